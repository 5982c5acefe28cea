// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored here, so every change updates all six neighbours' shapes recursively;
     * the real method uses the flags to choose which updates and notifications happen.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) { blockEntities.put(pos, entityBlock.newBlockEntity(pos, state)); }
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            setBlock(neighborPos, getBlockState(neighborPos).updateShape(direction.getOpposite(), state, this, neighborPos, pos), flags);
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        // Only each entity's position is tested here, half-open on each axis, whereas the real
        // method takes any entity whose bounding box intersects the area.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> area.contains(e.position())).toList();
    }

    public void tick() {
        gameTime++;
        List.copyOf(blockEntities.values()).forEach(this::tickBlockEntity);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = getBlockState(blockEntity.getBlockPos());
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}
