/*
 * Links pairs of teleport blocks. The stack's custom data is expected to hold a "SourcePos" block
 * position. Right-clicking another teleport block writes that block's position as the target of
 * the source block entity, and the component is then reset to empty. Sneak-right-clicking clears
 * the same component, and the tooltip reads it to show whether a source is set. State changes run
 * only on the server side.
 */
package com.tallarex.kanawoserver.item;

import com.tallarex.kanawoserver.block.entity.TeleportBlockEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TeleportLinkerItem extends Item {

    public TeleportLinkerItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Passes through to the base Item behavior unchanged, so hitting an entity does nothing
        // linking-related here.
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        BlockPos destinationPos = context.getClickedPos();
        ItemStack stack = context.getItemInHand();

        // All checks and the link write happen on the server only; on the client the method goes
        // straight to SUCCESS without validating anything, so the client result says nothing about
        // whether linking worked.
        if (!level.isClientSide) {
            // 1. NBTから始点(A)のデータを取り出す
            // getOrDefault を使って、データコンポーネントがない場合は EMPTY をデフォルトにする
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();

            if (!tag.contains("SourcePos")) {
                player.sendSystemMessage(Component.literal("§e先にテレポート元(A)を左クリックして設定してください。").withStyle(ChatFormatting.YELLOW));
                return InteractionResult.FAIL;
            }

            // 2. 終点(B)が正しいテレポートブロックかチェック
            BlockEntity destBE = level.getBlockEntity(destinationPos);
            // The destination must itself hold a TeleportBlockEntity, and this is checked before
            // the stored source position is even read.
            if (!(destBE instanceof TeleportBlockEntity)) {
                player.sendSystemMessage(Component.literal("§cリンク先(B)もテレポートブロックである必要があります。").withStyle(ChatFormatting.RED));
                return InteractionResult.FAIL;
            }

            // 3. リンク処理
            BlockPos sourcePos = NbtUtils.readBlockPos(tag, "SourcePos").orElse(BlockPos.ZERO);
            // If the key exists but cannot be read as a position, BlockPos.ZERO is used, so
            // linking then depends on whether a teleport block sits at 0,0,0; linking a block to
            // itself is refused.
            if (sourcePos.equals(destinationPos)) {
                player.sendSystemMessage(Component.literal("§c始点と終点が同じです。別のブロックを選択してください。"));
                return InteractionResult.FAIL;
            }

            // 始点(A)の座標に記録しに行く
            BlockEntity sourceBE = level.getBlockEntity(sourcePos);

            // The source is looked up by position at click time, so if the block at A was broken
            // or replaced the link fails and the stored position is kept for another try.
            if (sourceBE instanceof TeleportBlockEntity source) {
                source.setTargetPos(destinationPos);

                // After the target is set, the whole CUSTOM_DATA component is emptied, not just
                // SourcePos, so any other keys on the stack are dropped too.
                player.sendSystemMessage(Component.literal("§bリンク成功！ §f(" + sourcePos.toShortString() + " -> " + destinationPos.toShortString() + ")"));

                // 設定をクリア
                stack.set(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            } else {
                player.sendSystemMessage(Component.literal("§c始点(A)が見つかりません。近くにあるか確認してください。"));
                return InteractionResult.FAIL;
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // 手に持っているツールを取得
        ItemStack stack = player.getItemInHand(hand);

        // サーバー側で、かつプレイヤーがしゃがんでいれば実行
        if (!level.isClientSide && player.isShiftKeyDown()) {
            // NBT（カスタムデータ）を空の状態に上書きしてクリアする
            stack.set(DataComponents.CUSTOM_DATA, CustomData.EMPTY);

            player.sendSystemMessage(Component.literal("§7設定をクリアしました。")
                    .withStyle(ChatFormatting.GRAY));

            // Sneaking clears the whole component and consumes the click; without sneaking, or on
            // the client, the base use behavior applies.
            return InteractionResultHolder.success(stack);
        }

        return super.use(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        // The tooltip has two states keyed on whether SourcePos is present; coordinates print via
        // toShortString, e.g. "10, 64, -5", and an unreadable value shows as 0, 0, 0.
        if (tag.contains("SourcePos")) {
            BlockPos pos = NbtUtils.readBlockPos(tag, "SourcePos").orElse(BlockPos.ZERO);
            tooltipComponents.add(Component.literal("始点(A): " + pos.toShortString()).withStyle(ChatFormatting.GREEN));
            tooltipComponents.add(Component.literal("右クリックで終点(B)を設定してリンク").withStyle(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.literal("始点未設定").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.literal("左クリック: 始点(A)を設定").withStyle(ChatFormatting.BLUE));
            tooltipComponents.add(Component.literal("Shift+右クリック: クリア").withStyle(ChatFormatting.DARK_GRAY));
        }


        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }


}
