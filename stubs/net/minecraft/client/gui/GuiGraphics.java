// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Draw calls only append to this list here; unlike the game, nothing is rendered.
     */
    public final List<Drawn> drawn = new ArrayList<>();
    public int guiWidth() { return 427; }
    public int guiHeight() { return 240; }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add(new Drawn("fill " + (maxX - minX) + "x" + (maxY - minY), minX, minY, color));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { drawn.add(new Drawn(text, x, y, color)); }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        drawString(font, string, x - font.width(string) / 2, y, color, true);
    }

    public record Drawn(String text, int x, int y, int color) {}
}
