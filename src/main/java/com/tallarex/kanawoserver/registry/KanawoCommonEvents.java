/*
 * Lets the teleport linker item record a source position by left-clicking a teleport block,
 * storing the block position in the held stack's custom data under SourcePos and reporting it to
 * the player in chat. Whenever the held item is a linker, the click event is cancelled on both
 * sides, so normal block breaking does not start. Only the server writes data and sends messages;
 * clicking any other block just reports an error.
 */
package com.tallarex.kanawoserver.registry;

import com.tallarex.kanawoserver.block.entity.TeleportBlockEntity;
import com.tallarex.kanawoserver.item.TeleportLinkerItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "kanawoserver")
public class KanawoCommonEvents {

    // ブロックを左クリックした時のイベント
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        ItemStack stack = event.getItemStack();

        // 対象のアイテムが TeleportLinkerItem の場合のみ動く
        if (stack.getItem() instanceof TeleportLinkerItem) {
            Level level = event.getLevel();
            BlockPos pos = event.getPos();
            Player player = event.getEntity();

            // クライアント（自分の画面）ではなく、サーバー側での処理
            if (!level.isClientSide) {
                // クリックされたのが TeleportBlockEntity の持ち主かチェック
                if (level.getBlockEntity(pos) instanceof TeleportBlockEntity) {

                    // NBT（CustomData）を取得して座標を記録
                    CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                    // copyTag returns a copy, so the edited tag keeps the stack's other keys and
                    // must be written back with set for the change to persist.
                    CompoundTag tag = customData.copyTag();
                    // A later left-click on another teleport block overwrites the earlier
                    // SourcePos.
                    tag.put("SourcePos", NbtUtils.writeBlockPos(pos));

                    // タグを道具に保存
                    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

                    player.sendSystemMessage(Component.literal("§a[A] 始点を設定しました: " + pos.toShortString()));
                    player.sendSystemMessage(Component.literal("§7次はリンク先のテレポートブロックを右クリックしてください。"));
                } else {
                    player.sendSystemMessage(Component.literal("§cテレポートブロックではありません。").withStyle(ChatFormatting.RED));
                }
            }

            // 通常の左クリック処理（ブロック破壊など）をキャンセルする
            event.setCanceled(true);
        }
    }
}
