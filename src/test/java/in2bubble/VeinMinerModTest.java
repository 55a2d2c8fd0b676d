package in2bubble;

import in2bubble.config.ModConfig;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;

import org.junit.Test;

import java.nio.file.*;
import java.util.List;

import static in2bubble.ExampleHost.*;
import static net.minecraft.world.Difficulty.NORMAL;
import static org.junit.Assert.*;

public class VeinMinerModTest {
    @Test
    public void settingsAreSavedSyncedAndTakenFromOperatorsOnly() throws Exception {
        Path file = Path.of("config/veinminer.properties");
        Files.deleteIfExists(file);
        main(new String[] {"a=900", "NORMAL"});
        assertTrue(Files.readString(file).contains("a=512") && mc.player.received().size() == 1);

        mc.level = null;
        openSettings();
        typeAndClose("a=900,b=many");
        ModConfig.customBlocks.clear();
        new VeinMinerMod();
        assertEquals("a=900", ModConfig.getCustomBlocksText());

        Files.delete(file);
        MinecraftServer server = new MinecraftServer(true);
        ServerPlayer op = join(server, "Op", 0, NORMAL), gamemaster = join(server, "Gamemaster", 2, NORMAL);
        ServerPlayer guest = join(server, "Guest", 1, NORMAL);
        server.getPlayerList().ops().add(new NameAndId(op.getGameProfile()));
        openSettings();
        typeAndClose("a=5");
        openSettings();
        typeAndClose("a=6"); // refused before, the client is read-only and asks for the config instead
        assertFalse(guest.received().size() != 2 || Files.exists(file) || ModConfig.customBlocks.containsValue(6));
        for (ServerPlayer player : List.of(op, gamemaster)) {
            mc.player = player;
            openSettings();
            // The answer to this request re-opens the read-only screen as editable.
            VeinMinerClient.requestServerConfig();
            ModConfig.allowWorldDifficultySync = false;
            typeAndClose(player.getName().getString() + "=900");
            assertTrue(Files.readString(file).contains(player.getName().getString() + "=128"));
        }
        assertEquals(4, guest.received().size());
    }
}
