/*
 * Moves a player standing on the block to a stored destination after 40 server ticks on it, then
 * blocks that player from any such block for 100 ticks. The static tick method does the detection
 * and counting each server tick. The two cooldown helpers keep the wait as a "tp_cooldown:<end
 * tick>" tag on the player rather than in the block, so the cooldown follows the player between
 * blocks. The destination is set through setTargetPos and is saved and loaded as three ints.
 */
package com.tallarex.kanawoserver.block.entity;

import com.tallarex.kanawoserver.registry.KanawoBlockEntities;
import com.tallarex.kanawoserver.registry.KanawoSounds;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TeleportBlockEntity extends BlockEntity {

    /**
     * Destination block; BlockPos.ZERO and the block's own position both mean unset, and the
     * constructor starts it at the latter.
     */
    private BlockPos targetPos;
    // 40ティック（2秒）経過後にテレポート
    private int tickCounter = 0;

    // クールダウン管理用
    private static final long COOLDOWN_TICKS = 100;

    public TeleportBlockEntity(BlockPos pos, BlockState state) {
        super(KanawoBlockEntities.TELEPORT_BE.get(), pos, state);
        this.targetPos = pos; // 初期値
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TeleportBlockEntity blockEntity) {
        if (level.isClientSide()) return;

        // 少し広めに検知
        AABB area = new AABB(pos).move(0, 1.0, 0).expandTowards(0, -0.5, 0);
        // The box runs from half a block into this block to two blocks above it, so a player
        // standing on top is found.
        List<Player> players = level.getEntitiesOfClass(Player.class, area);

        boolean hasPlayer = false;

        for (Player player : players) {
            if (isCoolingDown(player, level.getGameTime())) continue;
            // Only the first player not on cooldown is handled per tick; a second one ends the
            // loop, even when the first was skipped for an unset target.
            if (hasPlayer) break;

            hasPlayer = true;

            // 目的地が未設定ならスキップ
            if (blockEntity.targetPos.equals(BlockPos.ZERO) || blockEntity.targetPos.equals(pos)) continue;

            // The counter belongs to the block, not the player, so it carries over if a different
            // player becomes the first eligible one; it resets only when no eligible player is
            // found.
            blockEntity.tickCounter++;

            if (blockEntity.tickCounter == 1) {
                // 乗った直後に効果音を再生
                player.playNotifySound(KanawoSounds.TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            if (blockEntity.tickCounter >= 40) {
                if (player instanceof ServerPlayer sp) {
                    // Lands on the centre of the block above the target, e.g. target (10, 64, -3)
                    // gives (10.5, 65, -2.5), keeping the player's facing.
                    sp.teleportTo((ServerLevel) level,
                            blockEntity.targetPos.getX() + 0.5,
                            blockEntity.targetPos.getY() + 1,
                            blockEntity.targetPos.getZ() + 0.5,
                            Set.of(),
                            player.getYRot(),
                            player.getXRot());
                    setCooldown(sp, level.getGameTime());
                }
                blockEntity.tickCounter = 0;
            }
        }

        if (!hasPlayer) {
            blockEntity.tickCounter = 0;
        }
    }

    private static boolean isCoolingDown(Player player, long currentGameTime) {
        Set<String> tags = player.getTags();
        boolean isCooldown = false;

        for (Iterator<String> it = tags.iterator(); it.hasNext(); ) {
            String tag = it.next();
            if (tag.startsWith("tp_cooldown:")) {
                try {
                    long endTime = Long.parseLong(tag.split(":")[1]);
                    if (currentGameTime < endTime) {
                        isCooldown = true;
                    } else {
                        // Expired or unparsable cooldown tags are removed through the iterator
                        // during the scan.
                        it.remove();
                    }
                } catch (NumberFormatException e) {
                    it.remove();
                }
            }
        }
        return isCooldown;
    }

    private static void setCooldown(Player player, long currentGameTime) {
        // With Long.MAX_VALUE every existing cooldown tag counts as expired and is removed, so one
        // tag remains; e.g. at game time 5000 it becomes "tp_cooldown:5100".
        isCoolingDown(player, Long.MAX_VALUE);
        long endTime = currentGameTime + COOLDOWN_TICKS;
        player.addTag("tp_cooldown:" + endTime);
    }

    public void setTargetPos(BlockPos pos) {
        this.targetPos = pos;
        this.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("TargetX", targetPos.getX());
        tag.putInt("TargetY", targetPos.getY());
        tag.putInt("TargetZ", targetPos.getZ());
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Absent keys read as 0, giving BlockPos.ZERO, which tick treats as unset.
        this.targetPos = new BlockPos(tag.getInt("TargetX"), tag.getInt("TargetY"), tag.getInt("TargetZ"));
    }
}
