// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import java.util.*;

public abstract class Screen {
    protected final Font font = new Font();
    private final List<Object> children = new ArrayList<>();
    protected Minecraft minecraft;

    /**
     * The title is dropped here; Minecraft's Screen stores it and returns it from getTitle.
     */
    protected Screen(Component title) { }
    protected abstract void init();
    public List<Object> children() { return children; }
    public void onClose() { minecraft.setScreen(null); }
    protected <T> T addRenderableWidget(T widget) { children.add(widget); return widget; }

    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        children.clear();
        init();
    }
}
