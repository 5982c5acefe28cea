// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package com.mojang.serialization;

public class MapCodec<A> {
}
