// Stand-in for Minecraft's Property: a name; two properties are the same only when they are one object.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    public final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
