// Stand-in for Forge's ForgeRegistries: a registry is named by its ResourceLocation here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final ResourceLocation ITEMS = new ResourceLocation("minecraft", "item");
}
