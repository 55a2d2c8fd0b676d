// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.Level;

import java.util.*;

/**
 * received records the messages sent to this player; Minecraft's ServerPlayer has no such list.
 */
public record ServerPlayer(GameProfile getGameProfile, Level level, Permissions permissions, List<Object> received) {
    public ServerPlayer(String name, Level level, int permissionLevel) {
        this(new GameProfile(name), level, new Permissions(permissionLevel), new ArrayList<>());
    }

    public Component getName() { return Component.literal(getGameProfile.name()); }
}
