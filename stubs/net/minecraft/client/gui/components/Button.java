// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) { this.button = button; }

        public Builder pos(int x, int y) {
            button.x = x;
            button.y = y;
            return this;
        }

        public Builder size(int width, int height) {
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * Every call returns the same button here; the game's build makes a new one.
         */
        public Button build() { return button; }
    }
}
