/*
 * Declares the mod's items in a deferred register for the kanawoserver namespace: a plain item and
 * a teleport linker limited to one per stack. register must be given an event bus before the
 * entries are created.
 */
package com.tallarex.kanawoserver.registry;

import com.tallarex.kanawoserver.item.TeleportLinkerItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KanawoItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kanawoserver");

    /**
     * Used as the icon of KANAWO_TAB in KanawoTabs.
     */
    public static final DeferredHolder<Item, Item> KANAWO = ITEMS.register("kanawo", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, Item> TELEPORT_LINKER = ITEMS.register("teleport_linker",
            () -> new TeleportLinkerItem(new Item.Properties().stacksTo(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
