/*
 * Mod entry point that loads the config and registers three messages on one channel. Clients push
 * their full settings, clients request the server's settings, and the server sends its settings
 * with per-player flags. A settings push is checked for permission, then applied, saved and
 * broadcast to every connected player so that all clients match. A rejected sender instead gets
 * the current server settings back, which reverts its edits. Only dedicated servers restrict
 * configuration to operators.
 */
package in2bubble;

import in2bubble.config.ModConfig;
import in2bubble.network.RequestServerConfigPayload;
import in2bubble.network.ServerConfigPayload;
import in2bubble.network.SyncCustomBlocksPayload;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.server.players.NameAndId;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(VeinMinerMod.MOD_ID)
public class VeinMinerMod {
    public static final String MOD_ID = "veinminer";
    public static final String MOD_VERSION = "1.1.5";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Both version predicates accept any remote version, so a protocol mismatch never refuses a
     * connection.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder.named(Identifier.fromNamespaceAndPath(MOD_ID, "main"))
            .networkProtocolVersion(1)
            .clientAcceptedVersions((s,v) -> true)
            .serverAcceptedVersions((s,v) -> true)
            .simpleChannel();

    public VeinMinerMod() {
        // Settings are loaded at construction, before any handler can serialize or overwrite them.
        ModConfig.load();
        CHANNEL.messageBuilder(SyncCustomBlocksPayload.class)
                .codec(SyncCustomBlocksPayload.STREAM_CODEC)
                .direction(PacketFlow.SERVERBOUND)
                .consumerMainThread((message, context) -> {
                    ServerPlayer player = context.getSender();
                    // A packet with no sending player is marked handled and nothing is applied.
                    if (player == null) {
                        context.setPacketHandled(true);
                        return;
                    }
                    MinecraftServer server = player.level().getServer();
                    if (server == null) {
                        context.setPacketHandled(true);
                        return;
                    }
                    if (!canPlayerConfigure(server, player)) {
                        // The rejected player is sent the server's current settings so its client
                        // drops the unauthorised changes.
                        sendServerConfig(server, player);
                        LOGGER.warn("Rejected config sync from non-OP player: {}", player.getName().getString());
                        context.setPacketHandled(true);
                        return;
                    }
                    // The second argument is true only on an integrated (non-dedicated) server.
                    ModConfig.deserializeAllSettings(message.data(), !server.isDedicatedServer());
                    if (server.isDedicatedServer()) {
                        ModConfig.allowWorldDifficultySync = true;
                    }
                    // Custom entry counts are clamped against the sender's level before saving, so
                    // the stored and broadcast values are already limited.
                    ModConfig.clampCustomEntryCounts(player.level());
                    ModConfig.save();
                    // The sender is included in the broadcast, and each player receives its own
                    // operator flag.
                    broadcastServerConfig(server);
                    LOGGER.info("Config synced from player: {}", player.getName().getString());
                    context.setPacketHandled(true);
                })
                .add();

        CHANNEL.messageBuilder(RequestServerConfigPayload.class)
                .codec(RequestServerConfigPayload.STREAM_CODEC)
                .direction(PacketFlow.SERVERBOUND)
                .consumerMainThread((message, context) -> {
                    // Any player may request the settings, because sendServerConfig tells a
                    // non-operator that it cannot change them.
                    ServerPlayer player = context.getSender();
                    if (player != null) {
                        MinecraftServer server = player.level().getServer();
                        if (server != null) {
                            sendServerConfig(server, player);
                        }
                    }
                    context.setPacketHandled(true);
                })
                .add();

        CHANNEL.messageBuilder(ServerConfigPayload.class)
                .codec(ServerConfigPayload.STREAM_CODEC)
                .direction(PacketFlow.CLIENTBOUND)
                .consumerMainThread((message, context) -> {
                    // The dist check keeps the client-only handler from being invoked on a
                    // dedicated server.
                    if (FMLEnvironment.dist == Dist.CLIENT) {
                        VeinMinerClient.handleServerConfig(message);
                    }
                    context.setPacketHandled(true);
                })
                .add();

        LOGGER.info("All-in-One VeinMiner & TreeFeller v{} by examplemaker - Focused Harvesting Mode Active (Forge 26.1+)", MOD_VERSION);
    }

    // Only dedicated servers restrict configuration to operators
    private static boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player) {
        // A null server or an integrated server lets any player configure, for example the host
        // and LAN guests in a single-player world.
        if (server == null || !server.isDedicatedServer()) return true;
        return hasOperatorPermission(server, player);
    }

    public static void sendServerConfig(MinecraftServer server, ServerPlayer player) {
        // On an integrated server this is false, so the client treats its own settings as
        // editable.
        boolean serverControlled = server != null && server.isDedicatedServer();
        boolean operator = canPlayerConfigure(server, player);
        // One payload is sent per player because the operator flag differs between players.
        CHANNEL.send(new ServerConfigPayload(serverControlled, operator, ModConfig.serializeAllSettings()), PacketDistributor.PLAYER.with(player));
    }

    public static void broadcastServerConfig(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendServerConfig(server, player);
        }
    }

    private static boolean hasOperatorPermission(MinecraftServer server, ServerPlayer player) {
        // Either the gamemaster command permission or an entry in the operator list is enough.
        return player.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER)
                || server.getPlayerList().isOp(new NameAndId(player.getGameProfile()));
    }
}
