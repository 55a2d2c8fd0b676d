// Stand-in.
package net.minecraftforge.common;

import net.minecraft.client.gui.screens.Screen;

import java.util.function.Function;

public class MinecraftForge {
    public static Function<Screen, Screen> configScreen;

    /**
     * Forge has no such method; it registers config screens as an extension point.
     */
    public static void registerConfigScreen(Function<Screen, Screen> factory) { configScreen = factory; }
}
