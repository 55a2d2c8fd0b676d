// Stand-in.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

import java.util.*;

public record PlayerList(List<ServerPlayer> getPlayers, Set<NameAndId> ops) {
    public PlayerList() { this(new ArrayList<>(), new HashSet<>()); }
    public boolean isOp(NameAndId player) { return ops.contains(player); }
}
