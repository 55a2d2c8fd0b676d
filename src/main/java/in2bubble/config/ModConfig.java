/*
 * Holds the mod's two settings in static fields and moves them between a properties file, a text
 * form used for sending, and a cleaned-up list of block counts. load reads the file only if it
 * exists and save writes it; both log I/O errors instead of throwing. serializeAllSettings writes
 * the key=value text that deserializeAllSettings parses. Inside this class, customBlocks is only
 * assigned through setCustomBlocks, and clampCustomEntryCounts runs it again with a cap that can
 * shrink with the world's difficulty.
 */
package in2bubble.config;

import in2bubble.VeinMinerMod;

import net.minecraft.world.level.Level;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ModConfig {
    public static final Path FILE = Path.of("config", VeinMinerMod.MOD_ID + ".properties");
    public static String customBlocks = "";
    public static boolean allowWorldDifficultySync = false;

    public static void load() {
        try {
            if (Files.exists(FILE)) deserializeAllSettings(Files.readString(FILE), true);
        } catch (IOException e) {
            VeinMinerMod.LOGGER.error("Could not read {}", FILE, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, serializeAllSettings());
        } catch (IOException e) {
            VeinMinerMod.LOGGER.error("Could not save {}", FILE, e);
        }
    }

    public static String serializeAllSettings() {
        // Properties.load splits each line at its first '=', so the '=' signs inside block entries
        // stay in the value. Example: "customBlocks=a=5,b=3" reads back as the value "a=5,b=3".
        return "allowWorldDifficultySync=" + allowWorldDifficultySync + "\ncustomBlocks=" + customBlocks + "\n";
    }

    /**
     * When own is false, only the custom block list is taken from the data, and the local
     * allowWorldDifficultySync keeps its value.
     */
    public static void deserializeAllSettings(String data, boolean own) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The cap is Integer.MAX_VALUE, so loaded counts are not shrunk. Only badly formed entries
        // are dropped, and counts below 1 are raised to 1.
        setCustomBlocks(properties.getProperty("customBlocks", ""), Integer.MAX_VALUE);
        // A missing key gives null, and Boolean.parseBoolean(null) is false.
        if (own) allowWorldDifficultySync = Boolean.parseBoolean(properties.getProperty("allowWorldDifficultySync"));
    }

    public static void clampCustomEntryCounts(Level level) {
        // The cap is 512 shifted right by the difficulty id: 512, 256, 128 and 64 for ids 0 to 3.
        // NORMAL's id is 2, which gives 128. With sync off, the cap is always 512.
        setCustomBlocks(customBlocks, allowWorldDifficultySync ? 512 >> level.getDifficulty().getId() : 512);
    }

    /** Keeps the entries with a whole-number count, each put into 1..max. */
    public static void setCustomBlocks(String text, int max) {
        StringJoiner kept = new StringJoiner(",");
        for (String entry : text.split(",")) {
            // The regex also removes spaces around '=', so " a = 900 " splits into ["a", "900"].
            // "a=b=3" gives three parts and "a=" gives one part, so neither is kept.
            String[] idAndCount = entry.trim().split("\\s*=\\s*");
            // At most nine digits fit in an int, so parseInt cannot overflow. "b=many" fails this
            // test. Empty text splits into one empty entry, so the result is "". Duplicate ids are
            // both kept.
            if (idAndCount.length == 2 && idAndCount[1].matches("-?\\d{1,9}")) {
                // Example: "a=900" with max 512 becomes a=512, and "a=-3" becomes a=1.
                kept.add(idAndCount[0] + "=" + Math.max(1, Math.min(Integer.parseInt(idAndCount[1]), max)));
            }
        }
        customBlocks = kept.toString();
    }
}
