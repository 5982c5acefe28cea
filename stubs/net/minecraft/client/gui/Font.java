// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.length() * 6; }
}
