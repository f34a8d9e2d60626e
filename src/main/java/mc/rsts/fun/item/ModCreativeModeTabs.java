/*
 * Declares a deferred creative-mode tab register under the autoroadbuild namespace and one tab in
 * it, titled by the creativetab.autoroadbuild translation key, whose icon and only listed entry
 * are the road builder. Icon and contents are lambdas, so ModItems.ROAD_BUILDER.get() runs only
 * when they are invoked, and by then the item must already be registered.
 */
package mc.rsts.fun.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    // 为我们的 Mod 建立一个寄存器
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "autoroadbuild");

    // 创建我们 mod 专用的创造模式物品栏选项卡
    public static final RegistryObject<CreativeModeTab> AUTO_ROAD_BUILD_TAB =
            CREATIVE_MODE_TABS.register("auto_road_build_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.autoroadbuild")) // 对应语言文件中的名称
                    .m_257737_(() -> new ItemStack(ModItems.ROAD_BUILDER.get())) // 图标：筑路器
                    .m_257501_((pParameters, pOutput) -> {
                        // 将物品放入选项卡中
                        pOutput.m_246326_(ModItems.ROAD_BUILDER.get());
                    })
                    .m_257652_());
}
