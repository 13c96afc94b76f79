// Stand-in for the game's SoundEvents: the stand-in knows a sound only by its field's name.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11871_"));

    private SoundEvents() {
    }
}
