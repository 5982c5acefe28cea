// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress parseString(String address) {
        int colon = address.lastIndexOf(':');
        return colon < 0 ? new ServerAddress(address, 25565) : new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}
