// Stand-in.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;

public record Level(MinecraftServer getServer, Difficulty getDifficulty) {
}
