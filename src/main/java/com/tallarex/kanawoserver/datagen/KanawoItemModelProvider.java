/*
 * Generates the item model JSON files for the kanawoserver mod during data generation. The
 * overridden registerModels method is the entry point. Every model is added through the
 * ItemModelProvider builders. Three items get flat generated models from basicItem, and the
 * decorative block items reuse block models as their parents. Each food item goes through the
 * private tomodachiItem helpers, which give it a generated model with its texture taken from an
 * item/tomodachi subfolder.
 */
package com.tallarex.kanawoserver.datagen;

import static com.tallarex.kanawoserver.registry.KanawoItems.KANAWO;
import static com.tallarex.kanawoserver.registry.KanawoItems.TELEPORT_LINKER;
import static com.tallarex.kanawoserver.registry.TomodachiItems.*;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Item model provider bound to the kanawoserver namespace; the models it registers are written out
 * when the provider runs as part of data generation.
 */
public class KanawoItemModelProvider extends ItemModelProvider {
    /**
     * The mod id passed to super becomes the namespace that modLoc resolves against, and the
     * namespace for model names given without one, such as "paving_stone_slab".
     */
    public KanawoItemModelProvider(PackOutput packOutput, ExistingFileHelper existingFileHelper) {
        super(packOutput, "kanawoserver", existingFileHelper);
    }
    
    /**
     * Resolves the item's registry id and passes it on. requireNonNull turns a null key into a
     * NullPointerException here instead of a failure deeper inside the builder, so every item
     * passed in must already be registered.
     */
    private void tomodachiItem(Item item) {
        tomodachiItem(Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item)));
    }
    
    /**
     * Names the model by the full id and derives the texture from it. For example, an item with id
     * ns:onigiri gets parent item/generated and layer0 texture ns:item/tomodachi/onigiri. The
     * parent is wrapped in UncheckedModelFile, so its existence is not checked. The texture call
     * does check through the ExistingFileHelper, so a missing PNG under item/tomodachi fails data
     * generation.
     */
    private void tomodachiItem(ResourceLocation item) {
        getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/tomodachi/" + item.getPath()));
    }
    
    /**
     * Called by the provider during data generation. getBuilder reuses the builder for a name it
     * has already seen, so registering the same item twice reconfigures one model and does not
     * create a second one.
     */
    @Override
    protected void registerModels() {
        // basicItem uses the flat texture path <namespace>:item/<path>, not the tomodachi
        // subfolder, so textures for these three items sit directly in the item texture folder.
        basicItem(KANAWO.get());
        basicItem(TOMODACHI.get());
        basicItem(TELEPORT_LINKER.get());
        
        //to deco block model
        withExistingParent("paving_stone_slab", modLoc("block/paving_stone_slab"));
        // Like the stone slab above, this item model only inherits the block model with the same
        // name. withExistingParent checks that the parent exists, so the block model must be
        // generated or present before this model validates.
        withExistingParent("paving_dirt_slab", modLoc("block/paving_dirt_slab"));
        // cube_column from the minecraft namespace maps "end" to the top and bottom faces and
        // "side" to the four sides. Each bone tile therefore needs both a _top and a _side texture
        // in this mod's block folder.
        withExistingParent("bone_tile_plain", mcLoc("block/cube_column"))
                .texture("end", modLoc("block/bone_tile_plain_top"))
                .texture("side", modLoc("block/bone_tile_plain_side"));
        // Same column layout as bone_tile_plain; only the texture names change.
        withExistingParent("bone_tile_cream", mcLoc("block/cube_column"))
                .texture("end", modLoc("block/bone_tile_cream_top"))
                .texture("side", modLoc("block/bone_tile_cream_side"));
        // Same column layout, with ivory textures.
        withExistingParent("bone_tile_ivory", mcLoc("block/cube_column"))
                .texture("end", modLoc("block/bone_tile_ivory_top"))
                .texture("side", modLoc("block/bone_tile_ivory_side"));
        // Last of the bone tile variants, with the same end and side texture pairing.
        withExistingParent("bone_tile_beige", mcLoc("block/cube_column"))
                .texture("end", modLoc("block/bone_tile_beige_top"))
                .texture("side", modLoc("block/bone_tile_beige_side"));
        
        //generic food model
        tomodachiItem(ICE_CREAM_CONE.get());
        // Each food follows the same pattern. .get() resolves the registered item, and
        // tomodachiItem turns its id into a model plus a texture path under item/tomodachi. Adding
        // a food means adding a line here and a matching texture file.
        tomodachiItem(AOJIRU.get());
        tomodachiItem(APPLE_PIE.get());
        tomodachiItem(AYU_NO_SHIOYAKI.get());
        tomodachiItem(ANPAN.get());
        tomodachiItem(ICHIGO.get());
        tomodachiItem(INARIZUSHI.get());
        tomodachiItem(UNAJU.get());
        tomodachiItem(UMEBOSHI.get());
        tomodachiItem(ENERGY_DRINK.get());
        tomodachiItem(PRAWN_PILAF.get());
        tomodachiItem(DEEP_FRIED_PRAWN.get());
        tomodachiItem(OKOSAMA_RANCHI.get());
        tomodachiItem(OKONOMIYAKI.get());
        tomodachiItem(SASHIMI.get());
        tomodachiItem(OSECHI.get());
        tomodachiItem(KOCHA.get());
        tomodachiItem(OCHAZUKE.get());
        tomodachiItem(ODEN.get());
        tomodachiItem(ONIGIRI.get());
        tomodachiItem(OMELET.get());
        tomodachiItem(OMOCHI.get());
        tomodachiItem(OYAKODON.get());
        tomodachiItem(ORANGE_JUICE.get());
        tomodachiItem(KAKI.get());
        tomodachiItem(KAKIGORI.get());
        tomodachiItem(CASTELLA_CAKE.get());
        tomodachiItem(CHOCOLATE_GATEAU.get());
        tomodachiItem(CRAB.get());
        tomodachiItem(CHEWING_GUM.get());
        tomodachiItem(KARAAGE.get());
        tomodachiItem(CARBONARA.get());
        tomodachiItem(KARE_RAISU.get());
        tomodachiItem(QUICHE.get());
        tomodachiItem(KITSUNE_UDON.get());
        tomodachiItem(KINOKO.get());
        tomodachiItem(KIMCHI.get());
        tomodachiItem(CAVIAR.get());
        tomodachiItem(GYUDON.get());
        // The model is named by the full id, such as <namespace>:milk, so it is written under this
        // mod's namespace and does not overwrite the vanilla milk bucket model.
        tomodachiItem(MILK.get());
        tomodachiItem(GYOZA.get());
        tomodachiItem(BUTTER_COOKIE.get());
        tomodachiItem(GUMI.get());
        tomodachiItem(GRATIN.get());
        tomodachiItem(CREAM_STEW.get());
        tomodachiItem(CREPE.get());
        tomodachiItem(GRAPEFRUIT.get());
        tomodachiItem(CROISSANT.get());
        tomodachiItem(OCHA.get());
        tomodachiItem(KOHI.get());
        tomodachiItem(CORN_SOUP.get());
        tomodachiItem(GOHAN.get());
        tomodachiItem(KOROKKE.get());
        tomodachiItem(KONBINI_BENTO.get());
        tomodachiItem(SAKURANBO.get());
        tomodachiItem(SAZAE_NO_TSUBOYAKI.get());
        tomodachiItem(SALAD.get());
        tomodachiItem(ZARUSOBA.get());
        tomodachiItem(SANSHOKU_DANGO.get());
        tomodachiItem(SANDWICH.get());
        tomodachiItem(SANMA_NO_SHIOYAKI.get());
        tomodachiItem(JAGABATA.get());
        tomodachiItem(CREAM_PUFF.get());
        tomodachiItem(SHUMAI.get());
        tomodachiItem(SHORTCAKE.get());
        tomodachiItem(SHOKUPAN.get());
        tomodachiItem(SWEET_POTATO.get());
        tomodachiItem(SUIKA.get());
        tomodachiItem(SUIDOSUI.get());
        tomodachiItem(SUKIYAKI.get());
        tomodachiItem(SUSHI.get());
        tomodachiItem(STEAK.get());
        tomodachiItem(SUBUTA.get());
        tomodachiItem(ZENZAI.get());
        tomodachiItem(SOSEJI.get());
        tomodachiItem(SOFT_CREAM.get());
        tomodachiItem(TAI_NO_IKEZUKURI.get());
        tomodachiItem(TAIYAKI.get());
        tomodachiItem(TACOS.get());
        tomodachiItem(TAKOYAKI.get());
        tomodachiItem(TAMAGOYAKI.get());
        tomodachiItem(CHIKUWA.get());
        tomodachiItem(CHAHAN.get());
        tomodachiItem(CHANKO_NABE.get());
        tomodachiItem(CHOCOLATE.get());
        tomodachiItem(CHOCOLATE_PARFAIT.get());
        tomodachiItem(TEMPURA.get());
        tomodachiItem(TOGARASHI.get());
        tomodachiItem(TOFU.get());
        tomodachiItem(TOMOROKOSHI.get());
        tomodachiItem(DONUTS.get());
        tomodachiItem(DORAYAKI.get());
        tomodachiItem(NATTO.get());
        tomodachiItem(NIKUMAN.get());
        tomodachiItem(BANANA.get());
        tomodachiItem(HARUMAKI.get());
        tomodachiItem(HAMBURGER.get());
        tomodachiItem(HAMBAGU.get());
        // The order of these calls has no effect on the output, because each call writes its own
        // model file keyed by the item id.
        tomodachiItem(PIZZA.get());
        tomodachiItem(BISCUIT.get());
        tomodachiItem(BUDOU.get());
        tomodachiItem(FRIED_POTATO.get());
        tomodachiItem(PUDDING.get());
        tomodachiItem(BLUE_CHEESE.get());
        tomodachiItem(FRENCH_TOAST.get());
        tomodachiItem(PEROPERO_CANDY.get());
        tomodachiItem(POTATO_CHIPS.get());
        tomodachiItem(HONETSUKI_NIKU.get());
        tomodachiItem(MABO_TOFU.get());
        tomodachiItem(MACADAMIA_NUTS.get());
        tomodachiItem(MATSUTAKE.get());
        tomodachiItem(MEAT_SAUCE_PASTA.get());
        tomodachiItem(MIKAN.get());
        tomodachiItem(MISOSHIRU.get());
        tomodachiItem(MEDAMAYAKI.get());
        tomodachiItem(MENTAIKO.get());
        tomodachiItem(MOMO.get());
        tomodachiItem(YAKIIMO.get());
        tomodachiItem(YAKISOBA.get());
        tomodachiItem(YAKINATSU.get());
        tomodachiItem(YUDETAMAGO.get());
        tomodachiItem(YOKAN.get());
        tomodachiItem(RAMEN.get());
        tomodachiItem(RINGO.get());
        tomodachiItem(REBA.get());
        tomodachiItem(EDAMAME.get());
        tomodachiItem(MYOGA.get());
        tomodachiItem(SURUME.get());
        tomodachiItem(SENBEI.get());
        tomodachiItem(NIKUJAGA.get());
        tomodachiItem(TONKATSU.get());
        tomodachiItem(GOYA.get());
        tomodachiItem(TOMATO_JUICE.get());
        tomodachiItem(AVOCADO.get());
        tomodachiItem(BACON.get());
        tomodachiItem(BROCCOLI.get());
        tomodachiItem(IKA_RINGU.get());
        tomodachiItem(YAKIKURI.get());
        tomodachiItem(WATAAME.get());
        tomodachiItem(CAPUCCINO.get());
        tomodachiItem(COCONUT.get());
        tomodachiItem(CORN_FLAKES.get());
        tomodachiItem(FOIE_GRAS.get());
        tomodachiItem(BIRTHDAY_CAKE.get());
        tomodachiItem(CHEESECAKE.get());
        tomodachiItem(KIWI.get());
        tomodachiItem(LASAGNA.get());
        tomodachiItem(MACARON.get());
        tomodachiItem(MEATBALL.get());
        // The namespace in the model name also keeps this apart from the vanilla melon block item,
        // which lives in the minecraft namespace.
        tomodachiItem(MELON.get());
        tomodachiItem(MILLEFEUILLE.get());
        tomodachiItem(MUFFIN.get());
        tomodachiItem(NAMAGAKI.get());
        tomodachiItem(PAELLA.get());
        tomodachiItem(UCHUSHOKU.get());
        tomodachiItem(PEANUTS.get());
        tomodachiItem(YOUNASHI.get());
        tomodachiItem(PRETZEL.get());
        tomodachiItem(RISOTTO.get());
        tomodachiItem(ROAST_BEEF.get());
        tomodachiItem(SALAMI.get());
        tomodachiItem(ESCARGOT.get());
        tomodachiItem(PEPERONCINO.get());
        tomodachiItem(IKA_SUMI_SPAGHETTI.get());
        tomodachiItem(TIRAMISU.get());
        tomodachiItem(RINGO_AME.get());
        tomodachiItem(TRUFFLE.get());
        tomodachiItem(SHICHIMENDO.get());
        tomodachiItem(WAFFLE.get());
        tomodachiItem(YOGURT.get());
        tomodachiItem(JELLY.get());
        tomodachiItem(KORA.get());
        tomodachiItem(HOTCAKE.get());
        tomodachiItem(SOMEN.get());
        tomodachiItem(SEKIHAN.get());
        tomodachiItem(CUP_RAMEN.get());
        tomodachiItem(HAYASHI_RAISU.get());
        // Items for spoiled or failed food still use the same generated model. They differ from
        // the other foods only in their texture file.
        tomodachiItem(KABITA_PAN.get());
        tomodachiItem(KUSATTA_GYUNYU.get());
        tomodachiItem(BANANA_NO_KAWA.get());
        tomodachiItem(ROLL_CABBAGE.get());
        tomodachiItem(ISHIYAKI_BIBINBA.get());
        tomodachiItem(PROTEIN.get());
        tomodachiItem(TOMATO.get());
        tomodachiItem(APPLE_JUICE.get());
        tomodachiItem(MANGO.get());
        tomodachiItem(HOTDOG.get());
        tomodachiItem(CHEESE.get());
        tomodachiItem(NAMAHAMU.get());
        tomodachiItem(PINEAPPLE.get());
        tomodachiItem(SAKE_NO_MUNIERU.get());
        tomodachiItem(EBI_CHILI.get());
        tomodachiItem(PEKING_DUCK.get());
        tomodachiItem(KARE_PAN.get());
        tomodachiItem(TAKO.get());
        tomodachiItem(PIMAN.get());
        tomodachiItem(BEEF_STEW.get());
        tomodachiItem(TEZUKURI_CHOCO.get());
        tomodachiItem(POTOFU.get());
        // The texture path comes straight from the registry path, so renaming this item's id also
        // requires renaming its texture under item/tomodachi.
        tomodachiItem(SHIPPAI_SHITA_RYORI.get());
        tomodachiItem(CHAWANMUSHI.get());
        tomodachiItem(KONNYAKU.get());
        tomodachiItem(YAKINIKU.get());
        tomodachiItem(IKURA.get());
        tomodachiItem(FUGUSASHI.get());
        tomodachiItem(HIYASHI_CHUKA.get());
        tomodachiItem(KATSUDON.get());
        tomodachiItem(YAKITORI.get());
        tomodachiItem(MONJAYAKI.get());
        tomodachiItem(CHIRASHIZUSHI.get());
        tomodachiItem(OZONI.get());
        tomodachiItem(NAMA_HARUMAKI.get());
        tomodachiItem(OMURICE.get());
        tomodachiItem(ONION_GRATIN_SOUP.get());
        tomodachiItem(CHIJIMI.get());
        tomodachiItem(SERORI.get());
        tomodachiItem(EHOMAKI.get());
        tomodachiItem(FUKUMAME.get());
        tomodachiItem(TENDON.get());
        tomodachiItem(GIRI_CHOCO.get());
        tomodachiItem(KASUJIRU.get());
        tomodachiItem(KANKOKU_REIMEN.get());
        tomodachiItem(NEKOMAMMA.get());
        tomodachiItem(POPCORN.get());
        tomodachiItem(DURIAN.get());
        tomodachiItem(NINNIKU.get());
        tomodachiItem(UNI.get());
        tomodachiItem(OKAYU.get());
        tomodachiItem(GAKKO_KYUSHOKU.get());
        // Last food entry. The method adds no further models after this line, so a food that is
        // registered but not listed here gets no generated item model.
        tomodachiItem(MIX_JUICE.get());
    }
}
