/*
 * Loads the game with a manifest listing no mods and waits for the check. It then confirms that
 * Connect takes the multiplayer button's place, the version is drawn in the corner, and pressing
 * Connect opens a connection to the mod's server address.
 */
package com.tallarex.kanawoserver;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class TitleScreenTest {
    @Test
    void connectTakesTheMultiplayerButtonsPlaceAndTheCornerShowsTheVersions() throws Exception {
        TestGame.load("{\"mods\": []}");
        Main.awaitBackgroundWork();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(new TitleScreen());
        Button connect = (Button) minecraft.screen.children().get(3);
        assertEquals("Connect", connect.getMessage().getString());
        // In TitleScreen's layout, multiplayer sat at x = width / 2 - 100 = 113 and y = height / 4
        // + 48 + 24 = 132, which is where Connect now is.
        assertEquals(List.of(113, 132, 200, 20), List.of(connect.getX(), connect.getY(), connect.getWidth(), connect.getHeight()));
        assertEquals(4, minecraft.screen.children().size());
        List<GuiGraphics.Drawn> drawn = Main.renderFrame().drawn;
        assertEquals(List.of("menu.singleplayer", "menu.options", "menu.quit", "Connect", "KanawoServer-1.21.1-1.0.0"), drawn.stream().map(GuiGraphics.Drawn::text).toList());
        assertEquals(List.of(273, 220), List.of(drawn.get(4).x(), drawn.get(4).y()));
        connect.onPress();
        assertEquals(Kanawoserver.KANAWO_SERVER_IP, ((ConnectScreen) minecraft.screen).address.host());
    }
}
