/*
 * Loads the mod as RoadBuilderExample does and checks both the client setup log lines and the
 * creative tab, which must hold exactly the road builder as item and icon, with 256 durability.
 */
package mc.rsts.fun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import mc.rsts.fun.item.ModCreativeModeTabs;
import mc.rsts.fun.item.ModItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class AutoRoadBuildTest {
    @Test
    void loadingRegistersTheRoadBuilderInItsTabAndLogsTheClientSetup() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error goes to a buffer only while load runs; the finally block restores it even
        // if load throws, and autoflush makes every write reach the buffer.
        System.setErr(new PrintStream(log, true));
        try {
            RoadBuilderExample.load("Dev");
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP"), log.toString());
        // The name comes from the User that load builds from its argument.
        assertTrue(log.toString().contains("MINECRAFT NAME >> Dev"), log.toString());

        CreativeModeTab tab = ModCreativeModeTabs.AUTO_ROAD_BUILD_TAB.get();
        List<ItemStack> items = tab.displayItems();
        // Component returns the translation key as its text, so the title equals the key itself.
        assertEquals("creativetab.autoroadbuild", tab.title.getString());
        assertEquals(1, items.size());
        assertEquals(ModItems.ROAD_BUILDER.get(), items.get(0).m_41720_());
        assertEquals(ModItems.ROAD_BUILDER.get(), tab.icon().m_41720_());
        assertEquals(256, ModItems.ROAD_BUILDER.get().durability);
    }
}
