/*
 * Registers the road_builder item in the autoroadbuild namespace as a RoadBuilderItem whose
 * properties are given the value 256; ROAD_BUILDER can be resolved only after the ITEMS register
 * has run.
 */
package mc.rsts.fun.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "autoroadbuild");

    public static final RegistryObject<Item> ROAD_BUILDER = ITEMS.register("road_builder",
            () -> new RoadBuilderItem(new Item.Properties().m_41499_(256)));
}
