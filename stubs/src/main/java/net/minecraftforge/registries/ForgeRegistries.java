// Stand-in for Forge's ForgeRegistries (stubs/): written from the mod's calls, not the real code.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import standin.Registry;

public class ForgeRegistries {
	/**
	 * Defaulted, as the game's: an unknown id gives the air item.
	 */
	public static final IForgeRegistry<Item> ITEMS = new Registry<>(() -> Items.f_41852_);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new Registry<>(() -> null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>(() -> null);
}
