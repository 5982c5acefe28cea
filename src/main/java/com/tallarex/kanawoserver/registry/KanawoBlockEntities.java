/*
 * Registers the teleport block entity type for the kanawoserver namespace. Its supplier ties the
 * type to KanawoBlocks.TELEPORT_BLOCK, and it calls get() only when registration runs, so the
 * block must be registered by then.
 */
package com.tallarex.kanawoserver.registry;

import com.tallarex.kanawoserver.block.entity.TeleportBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KanawoBlockEntities {
    // ブロックエンティティを登録するための倉庫
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "kanawoserver");

    // テレポート用ブロックエンティティの登録
    public static final Supplier<BlockEntityType<TeleportBlockEntity>> TELEPORT_BE =
            BLOCK_ENTITIES.register("teleport_be",
                    () -> BlockEntityType.Builder.of(
                            TeleportBlockEntity::new,
                            KanawoBlocks.TELEPORT_BLOCK.get()
                    ).build(null)
            );

    /**
     * Must be called with the mod event bus during setup; until then TELEPORT_BE holds no value.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
