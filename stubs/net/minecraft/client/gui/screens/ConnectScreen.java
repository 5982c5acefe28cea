// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

public class ConnectScreen extends Screen {
    public final ServerAddress address;

    private ConnectScreen(ServerAddress address) { this.address = address; }

    /**
     * Only shows the address; unlike the game, never connects.
     */
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData serverData, boolean isQuickPlay, Object transferState) {
        minecraft.setScreen(new ConnectScreen(address));
    }
}
