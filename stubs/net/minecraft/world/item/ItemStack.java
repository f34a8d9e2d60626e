// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private Item item;
    private CompoundTag tag;
    public int damage;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public <T extends Player> void m_41622_(int amount, T player, Consumer<T> onBroken) {
        damage += amount;
        // Creative players and unbreakable items are not spared here, as they are in Minecraft.
        if (damage >= item.durability) {
            onBroken.accept(player);
            item = null;
        }
    }
}
