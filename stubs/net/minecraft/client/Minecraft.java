// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public LocalPlayer player;
    public Screen screen;
    public boolean paused;
    public volatile boolean running = true;
    public static Minecraft getInstance() { return INSTANCE; }
    public boolean isPaused() { return paused; }
    /**
     * Runs the task at once here; the game queues off-thread calls.
     */
    public void execute(Runnable task) { task.run(); }
    public void stop() { running = false; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
