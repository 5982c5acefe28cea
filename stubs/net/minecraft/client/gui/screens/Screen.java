// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen {
    public int width;
    public int height;
    protected Minecraft minecraft;
    private final List<GuiEventListener> children = new ArrayList<>();

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
        // Only the Post event is posted here; NeoForge also posts a cancellable Pre event before
        // init().
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    protected void init() {}

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<GuiEventListener> children() { return children; }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children) {
            if (child instanceof AbstractWidget widget) widget.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }
}
