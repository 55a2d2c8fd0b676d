/*
 * Client half of the settings sync. It keeps two flags from the last server message, which decide
 * whether the local player may change server settings, and applies incoming server settings to
 * ModConfig. It also sends either the full local settings or a config request to the server over
 * the shared channel. Before any server message arrives, the defaults (not server-controlled,
 * operator) leave the player free to configure.
 */
package in2bubble;

import in2bubble.config.ModConfig;
import in2bubble.gui.ModSettingsScreen;
import in2bubble.network.RequestServerConfigPayload;
import in2bubble.network.ServerConfigPayload;
import in2bubble.network.SyncCustomBlocksPayload;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = VeinMinerMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeinMinerClient {
    public static final Logger LOGGER = LoggerFactory.getLogger(VeinMinerMod.MOD_ID);
    /**
     * Set only from ServerConfigPayload, and true only when the server reports itself as
     * dedicated.
     */
    public static boolean serverControlled = false;
    public static boolean clientIsServerOperator = true;

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        LOGGER.info("All-in-One VeinMiner & TreeFeller v{} - Client Initialized (Forge 26.1+)", VeinMinerMod.MOD_VERSION);
        MinecraftForge.registerConfigScreen(ModSettingsScreen::new);
    }

    public static void handleServerConfig(ServerConfigPayload payload) {
        serverControlled = payload.serverControlled();
        clientIsServerOperator = payload.operator();
        // Passes false here, while the server handler passes true only when it is not a dedicated
        // server.
        ModConfig.deserializeAllSettings(payload.data(), false);
        if (serverControlled) {
            // Matches the dedicated-server handler, which also enables difficulty sync once
            // settings come from a dedicated server.
            ModConfig.allowWorldDifficultySync = true;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            if (mc.level != null) {
                // Clamping needs a level, so it is skipped when no world is loaded yet.
                ModConfig.clampCustomEntryCounts(mc.level);
            }
            // Re-open the settings screen so it shows the received values
            if (mc.screen instanceof ModSettingsScreen) {
                mc.setScreen(mc.screen);
            }
        }
    }

    public static void syncSettingsToServer() {
        // A non-operator on a dedicated server would be rejected anyway, so it asks for the
        // server's settings instead, which overwrites its local edits.
        if (serverControlled && !clientIsServerOperator) {
            requestServerConfig();
            return;
        }
        VeinMinerMod.CHANNEL.send(new SyncCustomBlocksPayload(ModConfig.serializeAllSettings()), PacketDistributor.SERVER.noArg());
    }

    public static void requestServerConfig() {
        VeinMinerMod.CHANNEL.send(new RequestServerConfigPayload(), PacketDistributor.SERVER.noArg());
    }

    public static boolean canConfigureServerSettings() {
        // For example, serverControlled false gives true for anyone, and serverControlled true
        // with operator false gives false.
        return !serverControlled || clientIsServerOperator;
    }
}
