// Stand-in.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

public record NameAndId(GameProfile profile) { }
