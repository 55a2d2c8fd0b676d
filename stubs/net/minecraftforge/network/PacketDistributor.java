// Stand-in: a target with no player is the server.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    SERVER, PLAYER;

    public PacketTarget noArg() { return new PacketTarget(null); }
    public PacketTarget with(ServerPlayer player) { return new PacketTarget(player); }

    public record PacketTarget(ServerPlayer player) { }
}
