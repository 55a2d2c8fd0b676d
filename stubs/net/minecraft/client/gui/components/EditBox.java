// Stand-in: insertText is the user selecting all and typing.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { }
    public String getValue() { return value; }
    /**
     * No length cap here; Minecraft's EditBox cuts values to maxLength, which defaults to 32.
     */
    public void setValue(String value) { this.value = value; }
    public void setEditable(boolean editable) { this.editable = editable; }

    public void insertText(String text) { if (editable) value = text; }
}
