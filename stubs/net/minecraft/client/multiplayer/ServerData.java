// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.multiplayer;

public record ServerData(String name, String ip, Type type) {
    public enum Type {
        OTHER
    }
}
