// Stand-in for Minecraft's Player: the host sets what it holds, where it stands and looks.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public boolean shiftKeyDown;
    public Direction facing = Direction.NORTH;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    public BlockPos position = new BlockPos(0, 1, 0);

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public Direction m_6350_() {
        return facing;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public BlockPos m_20183_() {
        return position;
    }

    /**
     * Does nothing here; Minecraft animates the arm.
     */
    public void m_21190_(InteractionHand hand) {
    }
}
