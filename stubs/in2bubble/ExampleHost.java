// Example host. Arguments: custom blocks to type on the settings screen; the world's difficulty.
package in2bubble;

import in2bubble.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import java.nio.file.*;

public class ExampleHost {
    static final Minecraft mc = Minecraft.getInstance();
    static final Path CONFIG = ModConfig.FILE;

    public static void main(String[] args) throws Exception {
        new VeinMinerMod();
        VeinMinerClient.onClientSetup(new FMLClientSetupEvent());
        join(new MinecraftServer(false), "Player", 0, Difficulty.valueOf(args[1]));
        openSettings();
        typeAndClose(args[0]);
        System.out.println(Files.readString(CONFIG));
    }

    static ServerPlayer join(MinecraftServer server, String name, int permissionLevel, Difficulty difficulty) {
        mc.level = new Level(server, difficulty);
        mc.player = new ServerPlayer(name, mc.level, permissionLevel);
        server.getPlayerList().getPlayers().add(mc.player);
        return mc.player;
    }

    /** As the mods list's Config button does. */
    static void openSettings() { mc.setScreen(MinecraftForge.configScreen.apply(mc.screen)); }

    static void typeAndClose(String text) {
        ((EditBox) mc.screen.children().get(0)).insertText(text);
        mc.screen.onClose();
    }
}
