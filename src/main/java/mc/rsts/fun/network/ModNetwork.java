/*
 * Sets up the single Forge SimpleChannel autoroadbuild:main and registers RoadBuilderPacket on it,
 * so register() must run before that packet is sent or received.
 */
package mc.rsts.fun.network;

import mc.rsts.fun.AutoRoadBuild;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1.0";
    
    // 使用 SimpleChannel，并确保所有版本校验都指向 PROTOCOL_VERSION
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("autoroadbuild", "main"), 
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void register() {
        // Ids follow registration order from 0, so new messages go after this one to keep
        // RoadBuilderPacket at id 0 on both sides.
        int id = 0;
        INSTANCE.registerMessage(id++, RoadBuilderPacket.class, 
                RoadBuilderPacket::encode, 
                RoadBuilderPacket::new, 
                RoadBuilderPacket::handle);
                
        AutoRoadBuild.LOGGER.info("========== Forge 1.20.1 网络通道 main 注册成功！ ==========");
    }
}
