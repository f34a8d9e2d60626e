/*
 * Opens a RoadConfigScreen for the given stack by passing it to the Minecraft client instance.
 */
package mc.rsts.fun.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ClientHooks {
    public static void openRoadConfigScreen(ItemStack stack) {
        Minecraft.m_91087_().m_91152_(new RoadConfigScreen(stack));
    }
}
