/*
 * Checks what the mod registers and what its data generation writes. Before all tests it confirms
 * that deferred holders are unreadable before registration, starts the test update server, then
 * runs the game's main in data mode with out as the output root. Registry tests read the
 * registries directly, and data tests parse the generated JSON back through at.
 */
package com.tallarex.kanawoserver;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tallarex.kanawoserver.item.TeleportLinkerItem;
import com.tallarex.kanawoserver.registry.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void loadAndGenerateData() throws Exception {
        // This must run before the game loads, while the holder is still unfilled.
        assertThrows(NullPointerException.class, KanawoItems.KANAWO::get, "read before its registry event");
        TestGame.serve("{}", false);
        Main.main(new String[] {"--gameDir", out.resolve("game").toString(), "data", out.toString()});
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("kanawoserver", path);
    }

    @Test
    void registersBlocksWithTheirItemsFoodsTabsBlockEntityAndSound() {
        // Each of the 42 blocks has a BlockItem under the same id, wrapping that exact block
        // instance.
        assertEquals(42, KanawoBlocks.BLOCKS.getEntries().size());
        for (var block : KanawoBlocks.BLOCKS.getEntries()) {
            assertSame(block.get(), ((BlockItem) BuiltInRegistries.ITEM.get(block.getId())).getBlock());
        }
        assertInstanceOf(TeleportLinkerItem.class, BuiltInRegistries.ITEM.get(id("teleport_linker")));
        assertEquals(231, TomodachiItems.ITEMS.getEntries().size());
        // 230 of the 231 Tomodachi items are food; the one without, TOMODACHI, is that tab's icon.
        assertEquals(230, TomodachiItems.ITEMS.getEntries().stream().filter(food -> new ItemStack(food.get()).has(DataComponents.FOOD)).count());
        assertFalse(new ItemStack(TomodachiItems.TOMODACHI.get()).has(DataComponents.FOOD));
        assertSame(TomodachiItems.MIX_JUICE.get(), BuiltInRegistries.ITEM.get(id("mix_juice")));
        assertSame(KanawoTabs.TOMODACHI_TAB.get(), BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB).get(id("tomodachi_tab")));
        assertSame(KanawoBlockEntities.TELEPORT_BE.get(), BuiltInRegistries.registry(Registries.BLOCK_ENTITY_TYPE).get(id("teleport_be")));
        assertSame(KanawoSounds.TELEPORT.get(), BuiltInRegistries.registry(Registries.SOUND_EVENT).get(id("teleport")));
        assertEquals(id("teleport"), KanawoSounds.TELEPORT.get().location());
    }

    @Test
    void creativeTabsListTheirRegistersUnderTheLangTitles() {
        assertTab(KanawoTabs.KANAWO_TAB.get(), "Kanawo", KanawoItems.KANAWO.get(), KanawoItems.ITEMS);
        assertTab(KanawoTabs.TOMODACHI_TAB.get(), "Tomodachi", TomodachiItems.TOMODACHI.get(), TomodachiItems.ITEMS);
    }

    private static void assertTab(CreativeModeTab tab, String title, Item icon, DeferredRegister<Item> items) {
        assertEquals(title, tab.getDisplayName().getString());
        assertSame(icon, tab.getIconItem().getItem());
        // Tab contents must match the register one to one and in registration order, so an item
        // added to one but not the other fails here.
        assertEquals(items.getEntries().stream().map(DeferredHolder::get).toList(), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    // The value at keys (object keys or array indexes) in a generated JSON file.
    private static String at(String file, String... keys) throws IOException {
        JsonElement element = JsonParser.parseString(Files.readString(out.resolve(file)));
        for (String key : keys) {
            // Arrays take the key as an index, so "0" is the first element. A missing object key
            // gives null, and the next step or the final check then throws.
            element = element.isJsonArray() ? element.getAsJsonArray().get(Integer.parseInt(key)) : element.getAsJsonObject().get(key);
        }
        // Strings and numbers come back bare, and objects and arrays come back as compact JSON
        // text, which some assertions compare whole.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    @Test
    void dataGenerationWritesBlockstatesAndModels() throws IOException {
        String models = "assets/kanawoserver/models/";
        // The empty variant key covers every state of a block without properties.
        assertEquals("kanawoserver:block/paving_dirt", at("assets/kanawoserver/blockstates/paving_dirt.json", "variants", "", "model"));
        assertEquals("kanawoserver:block/teleport_block", at(models + "block/teleport_block.json", "textures", "all"));
        // Lying along x uses the horizontal model, turned 90 degrees about x and y; that model
        // takes side and end textures, pillar style.
        assertEquals("{\"model\":\"kanawoserver:block/bone_tile_ivory_horizontal\",\"x\":90,\"y\":90}",
                at("assets/kanawoserver/blockstates/bone_tile_ivory.json", "variants", "axis=x"));
        assertEquals("{\"side\":\"kanawoserver:block/bone_tile_ivory_side\",\"end\":\"kanawoserver:block/bone_tile_ivory_top\"}",
                at(models + "block/bone_tile_ivory_horizontal.json", "textures"));
        // For each of the 16 dye colours, the framed light's block model uses one texture on all
        // faces, and its item model inherits that block model.
        for (DyeColor color : DyeColor.values()) {
            String name = color.getName() + "_framed_light";
            assertEquals("kanawoserver:block/" + name, at(models + "block/" + name + ".json", "textures", "all"));
            assertEquals("kanawoserver:block/" + name, at(models + "item/" + name + ".json", "parent"));
        }
        for (String item : new String[] {"kanawo", "tomodachi", "teleport_linker"}) {
            assertEquals("kanawoserver:item/" + item, at(models + "item/" + item + ".json", "textures", "layer0"));
        }
        assertEquals("kanawoserver:block/paving_stone_slab", at(models + "item/paving_stone_slab.json", "parent"));
        // The column block's item model uses the top texture as its end.
        assertEquals("kanawoserver:block/bone_tile_beige_top", at(models + "item/bone_tile_beige.json", "textures", "end"));
        for (var food : TomodachiItems.ITEMS.getEntries()) {
            // TOMODACHI is checked with the plain items above; the foods keep their textures under
            // item/tomodachi/.
            if (food != TomodachiItems.TOMODACHI) {
                String name = food.getId().getPath();
                assertEquals("kanawoserver:item/tomodachi/" + name, at(models + "item/" + name + ".json", "textures", "layer0"));
            }
        }
    }

    @Test
    void dataGenerationWritesSelfDroppingLootTablesAndTheToolAndSlabTags() throws IOException {
        for (var block : KanawoBlocks.BLOCKS.getEntries()) {
            String table = "data/kanawoserver/loot_table/blocks/" + block.getId().getPath() + ".json";
            // Every block drops itself: the first entry of its table's first pool names the
            // block's own id.
            assertEquals(block.getId().toString(), at(table, "pools", "0", "entries", "0", "name"));
        }
        String pickaxe = at("data/minecraft/tags/block/mineable/pickaxe.json", "values");
        assertTrue(pickaxe.contains("\"kanawoserver:paving_stone_slab\"") && pickaxe.contains("\"kanawoserver:black_framed_light\""));
        // Paving dirt and its slab belong to the shovel instead, whose tag lists exactly those
        // two, in that order.
        assertFalse(pickaxe.contains("paving_dirt"));
        assertEquals("[\"kanawoserver:paving_dirt\",\"kanawoserver:paving_dirt_slab\"]", at("data/minecraft/tags/block/mineable/shovel.json", "values"));
        String slabs = "[\"kanawoserver:paving_stone_slab\",\"kanawoserver:paving_dirt_slab\"]";
        // The block and item slab tags list the same two slabs in the same order.
        assertEquals(slabs, at("data/minecraft/tags/block/slabs.json", "values"));
        assertEquals(slabs, at("data/minecraft/tags/item/slabs.json", "values"));
    }
}
