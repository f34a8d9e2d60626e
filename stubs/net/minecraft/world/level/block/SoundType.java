// Stand-in for Minecraft's SoundType: m_56777_() is the place sound.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

/**
 * Only the place sound is kept.
 */
public record SoundType(SoundEvent m_56777_) {
}
