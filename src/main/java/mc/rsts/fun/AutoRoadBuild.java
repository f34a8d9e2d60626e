/*
 * Mod entry class: its constructor registers the item and creative-tab registries on the mod event
 * bus, then the network channel; RoadBuilderExample.load constructs it the way Forge does when
 * loading the mod.
 */
package mc.rsts.fun;

import mc.rsts.fun.item.ModCreativeModeTabs;
import mc.rsts.fun.item.ModItems;
import mc.rsts.fun.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Forge 加载模组时构造这个类
@Mod("autoroadbuild")
public class AutoRoadBuild {
    public static final Logger LOGGER = LoggerFactory.getLogger("autoroadbuild");

    public AutoRoadBuild() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册物品和创造模式物品栏
        ModItems.ITEMS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        // 注册网络通道
        ModNetwork.register();
    }
}
