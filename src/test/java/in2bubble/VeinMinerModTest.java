/*
 * Runs the mod through ExampleHost in one scenario. It types on the settings screen, checks what
 * is saved to the config file, reloads the file, and then, on a dedicated server, checks which
 * players' edits take effect.
 */
package in2bubble;

import in2bubble.config.ModConfig;

import net.minecraft.server.MinecraftServer;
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
        Files.deleteIfExists(CONFIG);
        main(new String[] {"a=900", "NORMAL"});
        // The expected 512 is the cap with difficulty sync off, since the file was deleted and the
        // flag defaults to false. With sync on, NORMAL would give 128.
        assertTrue(Files.readString(CONFIG).contains("a=512") && mc.player.received().size() == 1);

        // With no world loaded, closing the screen saves to the file instead of syncing to the
        // server.
        mc.level = null;
        openSettings();
        // "b=many" has no number and is dropped. Clearing the field and then constructing the mod
        // again checks that the saved list is read back.
        typeAndClose("a=900,b=many");
        ModConfig.customBlocks = "";
        new VeinMinerMod();
        // The count is 900, not 512, because loading from the file uses no cap.
        assertEquals("a=900", ModConfig.customBlocks);

        Files.delete(CONFIG);
        var server = new MinecraftServer(true);
        var op = join(server, "Op", 0, NORMAL);
        var gamemaster = join(server, "Gamemaster", 2, NORMAL);
        var guest = join(server, "Guest", 1, NORMAL);
        // Only Op is added to the operator list. Gamemaster has permission level 2 instead, and
        // Guest, at level 1, has neither.
        server.getPlayerList().ops().add(new NameAndId(op.getGameProfile()));
        openSettings();
        typeAndClose("a=5");
        openSettings();
        typeAndClose("a=6"); // read-only once refused
        // Guest joined last, so it is the current player here. Its two edits must give it exactly
        // two messages, create no file, and never store the 6.
        assertFalse(guest.received().size() != 2 || Files.exists(CONFIG) || ModConfig.customBlocks.contains("6"));
        for (var player : List.of(op, gamemaster)) {
            mc.player = player;
            openSettings();
            // The answer re-opens the screen editable.
            VeinMinerClient.requestServerConfig();
            ModConfig.allowWorldDifficultySync = false;
            typeAndClose(player.getName().getString() + "=900");
            // 128 is 512 >> 2, with 2 being NORMAL's id. So the assertion expects the difficulty
            // cap, even though the client flag was just cleared.
            assertTrue(Files.readString(CONFIG).contains(player.getName().getString() + "=128"));
        }
        // The two loop passes add two messages for Guest, raising its count from 2 to 4.
        assertEquals(4, guest.received().size());
    }
}
