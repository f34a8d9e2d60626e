/*
 * On client setup, writes two info lines through AutoRoadBuild.LOGGER: a fixed greeting, then a
 * value taken from the Minecraft client instance through a chain of three calls, which is
 * substituted into the {} placeholder.
 */
package mc.rsts.fun;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

// 由 @EventBusSubscriber 注解在后台自动注册
// value = Dist.CLIENT 意味着这些代码只有在物理客户端（也就是用户玩游戏的电脑）上才会运行，如果运行在Minecraft服务器时会忽略这个类。
@Mod.EventBusSubscriber(modid = "autoroadbuild", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AutoRoadBuildClient {
    // 在客户端设置阶段被调用
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code 客户端代码在这里
        AutoRoadBuild.LOGGER.info("HELLO FROM CLIENT SETUP");
        AutoRoadBuild.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
    }
}
