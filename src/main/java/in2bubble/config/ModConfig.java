package in2bubble.config;

import in2bubble.VeinMinerMod;

import net.minecraft.world.level.Level;

import java.io.*;
import java.nio.file.*;
import java.util.*;

/** The mod's settings, saved in the game directory's config folder and sent as properties text. */
public class ModConfig {
    private static final Path FILE = Path.of("config", VeinMinerMod.MOD_ID + ".properties");
    /** Block id to the most blocks one harvest of it may take. */
    public static final Map<String, Integer> customBlocks = new LinkedHashMap<>();
    public static boolean allowWorldDifficultySync = false;

    public static void load() {
        try {
            if (Files.exists(FILE)) deserializeAllSettings(Files.readString(FILE), true);
        } catch (IOException | RuntimeException e) {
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
        return "allowWorldDifficultySync=" + allowWorldDifficultySync + "\ncustomBlocks=" + getCustomBlocksText() + "\n";
    }

    /** Takes allowWorldDifficultySync only from this side's own data. */
    public static void deserializeAllSettings(String data, boolean own) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        setCustomBlocksText(properties.getProperty("customBlocks", ""));
        if (own) allowWorldDifficultySync = Boolean.parseBoolean(properties.getProperty("allowWorldDifficultySync"));
    }

    public static void clampCustomEntryCounts(Level level) {
        int max = allowWorldDifficultySync ? 512 >> level.getDifficulty().getId() : 512;
        customBlocks.replaceAll((id, count) -> Math.max(1, Math.min(count, max)));
    }

    public static String getCustomBlocksText() {
        StringJoiner text = new StringJoiner(",");
        customBlocks.forEach((id, count) -> text.add(id + "=" + count));
        return text.toString();
    }

    /** Drops entries without a whole-number count. */
    public static void setCustomBlocksText(String text) {
        customBlocks.clear();
        for (String entry : text.split(",")) {
            String[] idAndCount = entry.trim().split("\\s*=\\s*");
            if (idAndCount.length == 2 && idAndCount[1].matches("-?\\d{1,9}")) customBlocks.put(idAndCount[0], Integer.valueOf(idAndCount[1]));
        }
    }
}
