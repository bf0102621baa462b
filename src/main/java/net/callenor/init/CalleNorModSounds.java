/*
 * Declares the mod's sound event register and its single entry, the call sound whose id the call
 * procedures play through a playsound command.
 */
package net.callenor.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CalleNorModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "miraculous_calling_function");
	/**
	 * The sound id repeats the register's namespace and this entry's name.
	 */
	public static final RegistryObject<SoundEvent> MIRACULOUS_CALL = REGISTRY.register("miraculous_call",
			() -> SoundEvent.m_262824_(new ResourceLocation("miraculous_calling_function", "miraculous_call")));
}
