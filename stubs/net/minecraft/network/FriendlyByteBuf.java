// Stand-in.
package net.minecraft.network;

import io.netty.buffer.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public String readUtf() { return readCharSequence(readInt(), UTF_8).toString(); }
    /**
     * Uses an int length prefix with no cap; Minecraft writes a VarInt and limits strings to 32767
     * characters.
     */
    public void writeUtf(String value) { writeInt(ByteBufUtil.utf8Bytes(value)).writeCharSequence(value, UTF_8); }
}
