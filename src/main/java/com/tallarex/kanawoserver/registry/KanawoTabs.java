/*
 * Registers two creative-mode tabs under the kanawoserver namespace, each titled by a translation
 * key and showing one item as its icon. Each tab lists every entry of one item deferred register,
 * KanawoItems.ITEMS or TomodachiItems.ITEMS, so items added to those registers appear in the
 * matching tab without further changes here. The icon and item lambdas run only when a tab is
 * built or displayed, which lets them call get() on deferred holders that would not yet hold
 * values when this class loads.
 */
package com.tallarex.kanawoserver.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KanawoTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kanawoserver");

    public static final Supplier<CreativeModeTab> KANAWO_TAB = CREATIVE_MODE_TABS.register("kanawo_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kanawo.tab")) // クリエイトタブのタイトルを設定
                    .icon(() -> new ItemStack(KanawoItems.KANAWO.get())) //タブに表示させるアイコン
                    .displayItems((itemDisplayParameters, output) -> { //クリエイトタブに表示させるアイテム
                        // Adds every entry of KanawoItems.ITEMS, including KANAWO and
                        // TELEPORT_LINKER, to this tab.
                        KanawoItems.ITEMS.getEntries().forEach(item -> output.accept(item.get()));
                    })
                    .build());
    public static final Supplier<CreativeModeTab> TOMODACHI_TAB = CREATIVE_MODE_TABS.register("tomodachi_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.tomodachi.tab")) // クリエイトタブのタイトルを設定
                    .icon(() -> new ItemStack(TomodachiItems.TOMODACHI.get())) //タブに表示させるアイコン
                    .displayItems((itemDisplayParameters, output) -> { //クリエイトタブに表示させるアイテム
                        TomodachiItems.ITEMS.getEntries().forEach(item -> output.accept(item.get()));
                    })
                    .build());

    /**
     * Must be called with an event bus for the tabs to be registered.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
