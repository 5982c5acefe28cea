/*
 * Checks the teleport linker, the linked teleport block and the client white fade. Before each
 * test two teleport blocks stand eight apart along x and the linker is in hand. Left clicks are
 * posted on the event bus as a player's would be, and right clicks go through useOn. Outcomes are
 * read from the player's messages and sounds, the tooltip and the block entity's saved tag.
 */
package com.tallarex.kanawoserver;

import static com.tallarex.kanawoserver.registry.KanawoBlocks.TELEPORT_BLOCK;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tallarex.kanawoserver.block.entity.TeleportBlockEntity;
import com.tallarex.kanawoserver.registry.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.*;

class TeleportTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack linker = new ItemStack(KanawoItems.TELEPORT_LINKER.get());
    private final BlockPos a = new BlockPos(0, 0, 0);
    private final BlockPos b = new BlockPos(8, 0, 0);

    @BeforeAll
    static void load() throws Exception {
        TestGame.load("{}");
    }

    @BeforeEach
    void placeTwoTeleportBlocks() {
        level.setBlock(a, TELEPORT_BLOCK.get().defaultBlockState(), 3);
        level.setBlock(b, TELEPORT_BLOCK.get().defaultBlockState(), 3);
        player.setItemInHand(MAIN_HAND, linker);
    }

    private boolean leftClick(BlockPos pos) {
        // True when a listener cancelled the event, which the tests expect for every linker left
        // click on a block, teleport block or not.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos)).isCanceled();
    }

    private InteractionResult rightClick(BlockPos pos) {
        return linker.getItem().useOn(new UseOnContext(player, MAIN_HAND, pos, Direction.UP));
    }

    private String lastMessage() {
        // Throws if the player has received no message yet.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private String tooltip() {
        List<Component> lines = new ArrayList<>();
        linker.getItem().appendHoverText(linker, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    private TeleportBlockEntity teleporter(BlockPos pos) {
        return (TeleportBlockEntity) level.getBlockEntity(pos);
    }

    @Test
    void linkerLinksTheLeftClickedTeleportBlockToTheRightClickedOneAndShiftUseClears() {
        assertTrue(leftClick(a));
        assertEquals("§a[A] 始点を設定しました: 0, 0, 0", player.messages.get(0).getString());
        assertEquals("始点(A): 0, 0, 0", tooltip());
        assertEquals(SUCCESS, rightClick(b));
        assertEquals("§bリンク成功！ §f(0, 0, 0 -> 8, 0, 0)", lastMessage());
        // The link lives in a's block entity as b's coordinates, so TargetX is 8, and the stored
        // source is cleared once used.
        assertEquals(8, teleporter(a).saveWithoutMetadata(null).getInt("TargetX"));
        assertEquals("始点未設定", tooltip());
        leftClick(a);
        // Using the linker without a block passes and keeps the source unless the player sneaks,
        // which clears it.
        assertEquals(PASS, linker.getItem().use(level, player, MAIN_HAND).result());
        assertEquals("始点(A): 0, 0, 0", tooltip());
        player.setShiftKeyDown(true);
        assertEquals(SUCCESS, linker.getItem().use(level, player, MAIN_HAND).result());
        assertEquals("始点未設定", tooltip());
    }

    @Test
    void linkerRefusesWithoutSourceOtherBlocksTheSameBlockAndAGoneSource() {
        // Each refusal sends a chat message naming the problem: no source yet, a source that is
        // not a teleport block (which stores nothing), a target that is not one, a target equal to
        // the source, or a source removed since it was stored.
        assertEquals(FAIL, rightClick(b));
        assertTrue(lastMessage().contains("先にテレポート元"));
        level.setBlock(a.south(), KanawoBlocks.PAVING_STONE.get().defaultBlockState(), 3);
        assertTrue(leftClick(a.south()));
        assertTrue(lastMessage().contains("テレポートブロックではありません"));
        assertEquals("始点未設定", tooltip());
        leftClick(a);
        assertEquals(FAIL, rightClick(a.south()));
        assertTrue(lastMessage().contains("リンク先(B)もテレポートブロック"));
        assertEquals(FAIL, rightClick(a));
        assertTrue(lastMessage().contains("始点と終点が同じ"));
        level.setBlock(a, Blocks.AIR.defaultBlockState(), 3);
        rightClick(b);
        assertTrue(lastMessage().contains("始点(A)が見つかりません"));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    @Test
    void linkedBlockTeleportsAfterFortyTicksThenCoolsDown() {
        teleporter(a).setTargetPos(b);
        level.addFreshEntity(player);
        player.setPos(0.5, 1, 0.5);
        tick(1);
        // The sound plays on the first tick spent on a, and the jump to the centre top of b comes
        // on the fortieth.
        assertEquals(List.of(KanawoSounds.TELEPORT.get()), player.sounds);
        tick(38);
        assertEquals(new Vec3(0.5, 1, 0.5), player.position());
        tick(1);
        assertEquals(new Vec3(8.5, 1, 0.5), player.position());
        assertEquals(List.of("tp_cooldown:140"), List.copyOf(player.getTags()));
        // The tag holds 140, and the next sound comes on exactly the 140th tick of this test. That
        // is 40 ticks to the jump, 60 on b (which has no target and stays silent), then 39 quiet
        // ticks back on a and one more.
        tick(60);
        assertEquals(1, player.sounds.size(), "an unlinked block does nothing");
        player.setPos(0.5, 1, 0.5);
        tick(39);
        assertEquals(1, player.sounds.size(), "cooling down");
        tick(1);
        assertEquals(2, player.sounds.size());
    }

    @Test
    void targetSurvivesSaveAndLoad() {
        teleporter(a).setTargetPos(new BlockPos(3, -4, 5));
        // The target, negative y included, survives b's save and load unchanged.
        teleporter(b).loadWithComponents(teleporter(a).saveWithoutMetadata(null), null);
        CompoundTag tag = teleporter(b).saveWithoutMetadata(null);
        assertEquals(List.of(3, -4, 5), List.of(tag.getInt("TargetX"), tag.getInt("TargetY"), tag.getInt("TargetZ")));
    }

    private static int fadeAlpha() {
        // Sums the alpha, the top byte of each ARGB colour, over every "fill 427x240" draw in one
        // rendered frame.
        return Main.renderFrame().drawn.stream().filter(drawn -> drawn.text().equals("fill 427x240")).mapToInt(drawn -> drawn.color() >>> 24).sum();
    }

    @Test
    void whiteFadeRisesOnATeleportBlockFallsOffItAndAWarpHoldsItOff() {
        List<ResourceLocation> layers = Main.guiLayers.stream().map(Map.Entry::getKey).toList();
        assertEquals(layers.indexOf(VanillaGuiLayers.CAMERA_OVERLAYS) + 1, layers.indexOf(ResourceLocation.fromNamespaceAndPath("kanawoserver", "white_fade")));
        Level client = new Level(true);
        client.setBlock(a, TELEPORT_BLOCK.get().defaultBlockState(), 3);
        client.setBlock(b, TELEPORT_BLOCK.get().defaultBlockState(), 3);
        LocalPlayer local = Minecraft.getInstance().player = new LocalPlayer(client);
        local.setPos(0.5, 1, 0.5);
        // Standing on a teleport block, the first frame draws alpha 1, and after 252 frames it has
        // reached 255.
        assertEquals(1, fadeAlpha());
        for (int i = 0; i < 250; i++) fadeAlpha();
        assertEquals(255, fadeAlpha());
        local.setPos(2.5, 1, 0.5);
        // One frame off the block drops it by 2. A frame 0.2 above the block counts as on it and
        // brings it back to 255.
        assertEquals(253, fadeAlpha());
        local.setPos(0.5, 1.2, 0.5);
        assertEquals(255, fadeAlpha());
        // Jumping to b counts as a warp. b is a teleport block too, yet the fade stays 0 for 599
        // frames and starts again at 1 on the 600th.
        local.setPos(8.5, 1, 0.5);
        for (int i = 0; i < 599; i++) assertEquals(0, fadeAlpha());
        assertEquals(1, fadeAlpha());
    }
}
