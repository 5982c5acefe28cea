// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Buttons here do nothing when pressed, unlike Minecraft's title screen, whose buttons open
 * screens or quit and which also adds Realms, language and accessibility buttons.
 */
public class TitleScreen extends Screen {
    @Override
    protected void init() {
        int y = height / 4 + 48;
        addButton("menu.singleplayer", width / 2 - 100, y, 200);
        addButton("menu.multiplayer", width / 2 - 100, y + 24, 200);
        addButton("menu.options", width / 2 - 100, y + 72 + 12, 98);
        addButton("menu.quit", width / 2 + 2, y + 72 + 12, 98);
    }

    private void addButton(String key, int x, int y, int width) {
        addRenderableWidget(Button.builder(Component.translatable(key), b -> {}).pos(x, y).size(width, 20).build());
    }
}
