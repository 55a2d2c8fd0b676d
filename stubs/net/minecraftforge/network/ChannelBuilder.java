// Stand-in.
package net.minecraftforge.network;

import net.minecraft.resources.Identifier;

import java.util.function.BiPredicate;

public class ChannelBuilder {
    public static ChannelBuilder named(Identifier name) { return new ChannelBuilder(); }
    /**
     * Here the version and the acceptance tests are ignored; Forge checks them when a connection
     * is made.
     */
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public ChannelBuilder clientAcceptedVersions(BiPredicate<?, ?> test) { return this; }
    public ChannelBuilder serverAcceptedVersions(BiPredicate<?, ?> test) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
