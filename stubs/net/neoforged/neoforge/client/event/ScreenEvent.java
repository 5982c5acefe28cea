// Stand-in: NeoForge 21.1 is not served by any registry here.
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;
    protected ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public abstract static class Init extends ScreenEvent {
        protected Init(Screen screen) { super(screen); }
        public List<GuiEventListener> getListenersList() { return getScreen().children(); }
        public void addListener(GuiEventListener listener) { getScreen().children().add(listener); }
        public void removeListener(GuiEventListener listener) { getScreen().children().remove(listener); }

        public static class Post extends Init {
            public Post(Screen screen) { super(screen); }
        }
    }

    public abstract static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        /**
         * Carries no mouse position or partial tick, which the real render event also holds.
         */
        protected Render(Screen screen, GuiGraphics guiGraphics) {
            super(screen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() { return guiGraphics; }

        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics) { super(screen, guiGraphics); }
        }
    }
}
