// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    public boolean active = true;
    int x;
    int y;
    int width = 150;
    int height = 20;
    private Component message;

    protected AbstractWidget(Component message) { this.message = message; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws only the label here, with no background or hover state, unlike the game's widgets.
        guiGraphics.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }
}
