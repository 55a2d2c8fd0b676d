/*
 * A settings screen with one text box for the custom block list. init fills the box from ModConfig
 * and makes it editable only when VeinMinerClient.canConfigureServerSettings() allows it. onClose
 * stores the normalized text in ModConfig. It then saves the file when no world is loaded, or
 * calls VeinMinerClient.syncSettingsToServer() otherwise, and goes back to the parent screen.
 */
package in2bubble.gui;

import in2bubble.VeinMinerClient;
import in2bubble.config.ModConfig;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModSettingsScreen extends Screen {
    private final Screen parent;
    private EditBox customBlocks;

    public ModSettingsScreen(Screen parent) {
        super(Component.literal("VeinMiner"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        customBlocks = addRenderableWidget(new EditBox(font, 10, 40, 300, 20, Component.literal("Custom blocks")));
        customBlocks.setValue(ModConfig.customBlocks);
        customBlocks.setEditable(VeinMinerClient.canConfigureServerSettings());
    }

    @Override
    public void onClose() {
        // This runs even when the box is read-only, so an unchanged list is still rewritten into
        // the id=count form.
        ModConfig.setCustomBlocks(customBlocks.getValue(), Integer.MAX_VALUE);
        if (minecraft.level == null) ModConfig.save();
        else VeinMinerClient.syncSettingsToServer();
        minecraft.setScreen(parent);
    }
}
