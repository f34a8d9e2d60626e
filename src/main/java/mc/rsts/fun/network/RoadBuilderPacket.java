/*
 * Carries three road-builder settings (a dashed flag, a length and a mode) and, on receipt, writes
 * them into the tag of the sending player's RoadBuilderItem stack. The buffer constructor and
 * encode must agree on field order; handle defers the tag writes to the main thread through
 * enqueueWork.
 */
package mc.rsts.fun.network;

import java.util.function.Supplier;

import mc.rsts.fun.item.RoadBuilderItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class RoadBuilderPacket {
    private final boolean isDashed;
    private final int roadLength;
    private final int buildMode;

    public RoadBuilderPacket(boolean isDashed, int roadLength, int buildMode) {
        this.isDashed = isDashed;
        this.roadLength = roadLength;
        this.buildMode = buildMode;
    }

    /**
     * Reads in the order encode writes, boolean then two ints; changing either side alone misreads
     * every field.
     */
    public RoadBuilderPacket(FriendlyByteBuf buf) {
        this.isDashed = buf.readBoolean();
        this.roadLength = buf.readInt();
        this.buildMode = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(isDashed);
        buf.writeInt(roadLength);
        buf.writeInt(buildMode);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no stack to update, so nothing is stored.
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            // Other items are ignored silently; the three keys below overwrite any values already
            // in the tag.
            if (!stack.m_41619_() && stack.m_41720_() instanceof RoadBuilderItem) {
                CompoundTag tag = stack.m_41784_();
                tag.m_128379_("isDashed", isDashed);
                tag.m_128405_("roadLength", roadLength);
                tag.m_128405_("buildMode", buildMode);
            }
        });
        // Marked handled at once; the queued lambda still runs later on the main thread.
        context.setPacketHandled(true);
    }
}
