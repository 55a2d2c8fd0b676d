// Stand-in.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public record MinecraftServer(boolean isDedicatedServer, PlayerList getPlayerList) {
    /**
     * Minecraft's server class is abstract; here it is a record.
     */
    public MinecraftServer(boolean dedicated) { this(dedicated, new PlayerList()); }
}
