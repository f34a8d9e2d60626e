// Stand-in for Forge's Mod annotation.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Bus bus() default Bus.FORGE;

        /**
         * No default here; Forge defaults to both sides.
         */
        Dist[] value();

        enum Bus { FORGE, MOD }
    }
}
