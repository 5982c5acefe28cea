// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final StateDefinition<Block, BlockState> stateDefinition;

    protected BlockBehaviour(Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        Map<Property<?>, Comparable<?>> defaults = new HashMap<>();
        builder.properties.forEach(property -> defaults.put(property, property.getDefaultValue()));
        // Only one state is built here, holding each property's default, whereas the real
        // definition creates a state for every combination of property values.
        stateDefinition = new StateDefinition<>(new BlockState((Block) this, defaults));
    }

    protected abstract MapCodec<? extends Block> codec();
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getShape(state, level, pos, context);
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }
        /**
         * Every setter in this stub ignores its argument and returns the same object, so strength,
         * sound, map colour, light, occlusion and spawn rules have no effect, unlike the real
         * properties.
         */
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties sound(SoundType soundType) { return this; }
        public Properties mapColor(MapColor mapColor) { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties isValidSpawn(StateArgumentPredicate<Object> isValidSpawn) { return this; }
    }
}
