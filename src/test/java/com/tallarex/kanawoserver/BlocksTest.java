/*
 * Places the mod's lights, turnstiles, vending machines and locker through their items in a server
 * level and checks the resulting states and shapes. place sets the player's yaw first, so facing
 * comes from where the player looks, and remove sets air so the tests can watch neighbours react.
 */
package com.tallarex.kanawoserver;

import static com.tallarex.kanawoserver.block.FluorescentLightBlock.*;
import static com.tallarex.kanawoserver.registry.KanawoBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tallarex.kanawoserver.block.TurnstileBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Yaw in degrees as Minecraft measures it: 0 looks south, 90 west, 180 north.
     */
    private static final float SOUTH = 0, WEST = 90, NORTH = 180;
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final BlockPos pos = new BlockPos(0, 5, 0);

    @BeforeAll
    static void load() throws Exception {
        TestGame.load("{}");
    }

    // The player, looking towards yaw, uses the block's item on the given face of pos.
    private InteractionResult place(DeferredBlock<Block> block, BlockPos at, Direction face, float yaw) {
        player.setYRot(yaw);
        // The item is fetched under the block's own id, so each placed block needs a block item of
        // the same name.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(block.getId())));
        return player.getItemInHand(InteractionHand.MAIN_HAND).getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, at, face));
    }

    private void remove(BlockPos at) {
        level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
    }

    private String connections(BlockPos at) {
        BlockState state = level.getBlockState(at);
        return state.getValue(FACE) + " " + state.getValue(FACING) + " " + state.getValue(CONNECTED_LEFT) + " " + state.getValue(CONNECTED_RIGHT);
    }

    @Test
    void lightsFollowNeighboursOfTheSameBlockFacingAndFace() {
        // pos is still air, so the light takes pos itself, and the clicked DOWN face makes it a
        // ceiling light.
        place(FLUORESCENT_LIGHT, pos, Direction.DOWN, NORTH);
        place(FLUORESCENT_LIGHT, pos.east(), Direction.DOWN, NORTH);
        // Looking north, east is on the right, so pos links right and its east neighbour links
        // left.
        assertEquals("CEILING NORTH false true", connections(pos));
        assertEquals("CEILING NORTH true false", connections(pos.east()));
        remove(pos.east());
        assertEquals("CEILING NORTH false false", connections(pos));
        // None of the next lights join. The emergency light is another block, the floor light has
        // another face, and the south-facing floor light has another facing.
        place(EMERGENCY_LIGHT_BRIGHT, pos.east(), Direction.DOWN, NORTH);
        place(FLUORESCENT_LIGHT, pos.west(), Direction.UP, NORTH);
        assertEquals("CEILING NORTH false false", connections(pos));
        assertEquals("FLOOR NORTH false false", connections(pos.west()));
        place(FLUORESCENT_LIGHT, pos.west().west(), Direction.UP, SOUTH);
        assertEquals("FLOOR NORTH false false", connections(pos.west()));
    }

    @Test
    void lightsAreThinPerFaceAndAxisWithoutCollisionAndBreakWithTheirSupport() {
        place(FLUORESCENT_LIGHT, pos, Direction.DOWN, NORTH);
        place(FLUORESCENT_LIGHT, pos.east(), Direction.UP, WEST);
        // pos now holds a light, so clicking its WEST face puts the wall light in pos.west();
        // pos.east() was air and took its light itself.
        place(EMERGENCY_LIGHT_DARK, pos, Direction.WEST, NORTH);
        // Each light is a 2/16-thick strip, 14/16 long across its facing, lying against its
        // support. The north-facing ceiling light runs along x, the west-facing floor light runs
        // along z, and the wall light hugs the east side of its cell, next to pos.
        assertEquals(new AABB(1 / 16.0, 14 / 16.0, 7 / 16.0, 15 / 16.0, 1, 9 / 16.0), level.getBlockState(pos).getShape(level, pos).bounds());
        assertEquals(new AABB(7 / 16.0, 0, 1 / 16.0, 9 / 16.0, 2 / 16.0, 15 / 16.0), level.getBlockState(pos.east()).getShape(level, pos).bounds());
        assertEquals("WALL WEST false false", connections(pos.west()));
        assertEquals(new AABB(14 / 16.0, 7 / 16.0, 1 / 16.0, 1, 9 / 16.0, 15 / 16.0), level.getBlockState(pos.west()).getShape(level, pos).bounds());
        assertTrue(level.getBlockState(pos).getCollisionShape(level, pos).isEmpty());
        remove(pos);
        // The wall light hangs on pos, so it breaks with it.
        assertTrue(level.getBlockState(pos.west()).is(Blocks.AIR));
    }

    @Test
    void turnstilePlacesABackHalfAndRemovingEitherHalfRemovesTheOther() {
        assertEquals(InteractionResult.SUCCESS, place(TURNSTILE_MK2_IC, pos, Direction.UP, NORTH));
        BlockState front = level.getBlockState(pos);
        // Placed while looking north, the front faces the player (south), and its back half goes
        // one block further north, equal to the front apart from IS_FRONT.
        assertEquals(Direction.SOUTH, front.getValue(FACING));
        assertEquals(front.setValue(TurnstileBlock.IS_FRONT, false), level.getBlockState(pos.north()));
        remove(pos);
        assertTrue(level.getBlockState(pos.north()).is(Blocks.AIR));
        place(TURNSTILE_MK2_IC, pos, Direction.UP, NORTH);
        remove(pos.north());
        assertTrue(level.getBlockState(pos).is(Blocks.AIR));
    }

    @Test
    void turnstileNeedsTheSpaceBehindAndItsBackHalfNeedsItsFront() {
        level.setBlock(pos.west(), PAVING_STONE.get().defaultBlockState(), 3);
        // Looking west, the back half would need pos.west(), which holds paving stone, so
        // placement fails and pos stays empty.
        assertEquals(InteractionResult.FAIL, place(TURNSTILE_MK1, pos, Direction.UP, WEST));
        assertTrue(level.getBlockState(pos).is(Blocks.AIR));
        BlockState front = TURNSTILE_MK1.get().defaultBlockState().setValue(FACING, Direction.EAST);
        BlockState back = front.setValue(TurnstileBlock.IS_FRONT, false);
        // An east-facing front has its back half on its west, so a back half at pos survives only
        // once that front stands at pos.east().
        assertFalse(back.canSurvive(level, pos));
        level.setBlock(pos.east(), front, 3);
        assertTrue(back.canSurvive(level, pos));
    }

    @Test
    void vendingMachinesAndLockerFaceThePlayer() {
        place(VENDING_MACHINE_SUICA, pos, Direction.UP, WEST);
        place(LOCKER, pos.north(), Direction.UP, SOUTH);
        // Looking west gives EAST and looking south gives NORTH, so both face the player.
        assertEquals(Direction.EAST, level.getBlockState(pos).getValue(FACING));
        assertEquals(Direction.NORTH, level.getBlockState(pos.north()).getValue(FACING));
    }
}
