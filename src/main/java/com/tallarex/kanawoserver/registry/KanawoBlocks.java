/*
 * Declares every block of the mod in one deferred register, with a matching block item under the
 * same name for each. Every field goes through registerBlock, which adds the block supplier to
 * BLOCKS and a BlockItem supplier to KanawoItems.ITEMS; nothing is constructed until the registers
 * fire on the event bus. Entries differ in their Block subclass and in properties such as
 * hardness, sound, map colour or a fixed light level. The framed lights are generated in a loop,
 * one per dye colour, and collected in FRAMED_LIGHTS. Static fields initialise in textual order,
 * so this is the order in which entries are added.
 */
package com.tallarex.kanawoserver.registry;

import com.tallarex.kanawoserver.block.FluorescentLightBlock;
import com.tallarex.kanawoserver.block.TeleportBlock;
import com.tallarex.kanawoserver.block.TurnstileBlock;
import com.tallarex.kanawoserver.block.VendingMachineBlock;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registry handles; the DeferredBlock fields exist once the class loads, but
 * get() on them works only after registration has run.
 */
public class KanawoBlocks {
    // 全てのブロックはこの「倉庫」に格納されます
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("kanawoserver");

    // 舗装石ブロックの登録
    public static final DeferredBlock<Block> PAVING_STONE = registerBlock("paving_stone",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(1.5f, 10.0f)
                    .isValidSpawn((blockState, blockGetter, blockPos, entityType) -> false)
                    .sound(SoundType.STONE)
                    .mapColor(MapColor.STONE)));

    // 舗装石ハーフブロックの登録
    public static final DeferredBlock<Block> PAVING_STONE_SLAB = registerBlock("paving_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5f, 10.0f)
                    .isValidSpawn((blockState, blockGetter, blockPos, entityType) -> false)
                    .sound(SoundType.STONE)
                    .mapColor(MapColor.STONE)));

    // 舗装土ブロックの登録
    public static final DeferredBlock<Block> PAVING_DIRT = registerBlock("paving_dirt",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(1.5f, 10.0f)
                    .isValidSpawn((blockState, blockGetter, blockPos, entityType) -> false)
                    .sound(SoundType.GRAVEL)
                    .mapColor(MapColor.DIRT)));

    // 舗装土ハーフブロックの登録
    public static final DeferredBlock<Block> PAVING_DIRT_SLAB = registerBlock("paving_dirt_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5f, 10.0f)
                    .isValidSpawn((blockState, blockGetter, blockPos, entityType) -> false)
                    .sound(SoundType.GRAVEL)
                    .mapColor(MapColor.DIRT)));

    // 自販機（Plain）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_PLAIN = registerBlock("vending_machine_plain",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（コカ・コーラ）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_COCACOLA = registerBlock("vending_machine_cocacola",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（サントリー）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_SUNTORY = registerBlock("vending_machine_suntory",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（ダイドー）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_DYDO = registerBlock("vending_machine_dydo",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（伊藤園）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_ITOUEN = registerBlock("vending_machine_itouen",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（SUICA）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_SUICA = registerBlock("vending_machine_suica",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 自販機（マックスコーヒー）の登録
    public static final DeferredBlock<Block> VENDING_MACHINE_MAX_COFFEE = registerBlock("vending_machine_max_coffee",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // ロッカーの登録
    public static final DeferredBlock<Block> LOCKER = registerBlock("locker",
            () -> new VendingMachineBlock(BlockBehaviour.Properties.of()));

    // 蛍光灯
    public static final DeferredBlock<Block> FLUORESCENT_LIGHT = registerBlock("fluorescent_light",
            () -> new FluorescentLightBlock(BlockBehaviour.Properties.of()
                    .lightLevel(state -> 15)));

    // 非常灯（明るい）
    public static final DeferredBlock<Block> EMERGENCY_LIGHT_BRIGHT = registerBlock("emergency_light_bright",
            () -> new FluorescentLightBlock(BlockBehaviour.Properties.of()
                    .lightLevel(state -> 7)));

    // 非常灯（暗い）
    public static final DeferredBlock<Block> EMERGENCY_LIGHT_DARK = registerBlock("emergency_light_dark",
            () -> new FluorescentLightBlock(BlockBehaviour.Properties.of()
                    .lightLevel(state -> 3)));

    // マグロキッカー（通常）
    public static final DeferredBlock<Block> TURNSTILE_MK1 = registerBlock("turnstile_mk1",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // マグロキッカー（IC）
    public static final DeferredBlock<Block> TURNSTILE_MK1_IC = registerBlock("turnstile_mk1_ic",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // マグロキッカー（MK2）
    public static final DeferredBlock<Block> TURNSTILE_MK2 = registerBlock("turnstile_mk2",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // マグロキッカー（MK2 ＋ IC）
    public static final DeferredBlock<Block> TURNSTILE_MK2_IC = registerBlock("turnstile_mk2_ic",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // マグロキッカー（MK3）
    public static final DeferredBlock<Block> TURNSTILE_MK3 = registerBlock("turnstile_mk3",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // マグロキッカー（MK3 ＋ IC）
    public static final DeferredBlock<Block> TURNSTILE_MK3_IC = registerBlock("turnstile_mk3_ic",
            () -> new TurnstileBlock(BlockBehaviour.Properties.of()));

    // テレポートブロックの登録
    public static final DeferredBlock<Block> TELEPORT_BLOCK = registerBlock("teleport_block",
            () -> new TeleportBlock(BlockBehaviour.Properties.of()));

    // 骨ブロックのバリエーション（全4種）を登録
    public static final DeferredBlock<Block> BONE_TILE_PLAIN = registerBlock("bone_tile_plain",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(1.5f, 10.0f).sound(SoundType.BONE_BLOCK)));

    /**
     * The four bone tiles share identical properties and differ only by registry name; as
     * RotatedPillarBlock they carry an axis state.
     */
    public static final DeferredBlock<Block> BONE_TILE_CREAM = registerBlock("bone_tile_cream",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(1.5f, 10.0f).sound(SoundType.BONE_BLOCK)));

    public static final DeferredBlock<Block> BONE_TILE_IVORY = registerBlock("bone_tile_ivory",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(1.5f, 10.0f).sound(SoundType.BONE_BLOCK)));

    public static final DeferredBlock<Block> BONE_TILE_BEIGE = registerBlock("bone_tile_beige",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(1.5f, 10.0f).sound(SoundType.BONE_BLOCK)));




    // 染料の色ごとの額縁ライト
    public static final Map<DyeColor, DeferredBlock<Block>> FRAMED_LIGHTS = new EnumMap<>(DyeColor.class);

    static {
        // The map is declared above this block, so it is already initialised when the loop fills
        // it.
        for (DyeColor color : DyeColor.values()) {
            // Names come from the dye's lowercase name, e.g. LIGHT_BLUE gives
            // "light_blue_framed_light", so each colour yields a distinct registry name.
            String blockName = color.getName() + "_framed_light";
            // Every colour gets the same properties: hardness 0.5, resistance 10.0, light 15 in
            // every state and glass sound. The supplier runs later during registration, not on
            // each loop pass.
            DeferredBlock<Block> block = registerBlock(blockName,
                    () -> new Block(BlockBehaviour.Properties.of()
                            .strength(0.5f, 10.0f)
                            .lightLevel(state -> 15)
                            .sound(SoundType.GLASS)
                    ));
            // Keyed by colour so callers can look up the holder for a dye; iteration over the
            // EnumMap follows DyeColor declaration order.
            FRAMED_LIGHTS.put(color, block);
        }
    }

    /**
     * Registers a block and its item under one name, used unchanged as the path in both the block
     * register and KanawoItems.ITEMS, so a name reused by another item there would clash.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // register returns a holder at once; the supplier that builds the block is stored and
        // called only when the register fires.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // アイテムとしても登録（アイテムがないとインベントリに置けません）
        registerBlockItem(name, toReturn);
        // Returns the block holder only; the item holder is not kept anywhere in this class.
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() sits inside the supplier because the block does not exist yet when this line
        // runs, so calling it eagerly would fail. The item supplier is evaluated when the item
        // registry is filled, which comes after blocks.
        KanawoItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    // FML（ModEventBus）に登録を依頼する
    public static void register(IEventBus eventBus) {
        // Only BLOCKS is attached here; the block items were added to KanawoItems.ITEMS, which has
        // to be attached to the bus separately for them to appear.
        BLOCKS.register(eventBus);
    }
}
