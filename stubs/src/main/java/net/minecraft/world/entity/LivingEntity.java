// Stand-in for Minecraft's LivingEntity (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	/**
	 * The host puts the held stack here.
	 */
	public ItemStack mainHandItem = ItemStack.f_41583_;

	protected LivingEntity(Level level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}

	public ItemStack m_21205_() {
		return mainHandItem;
	}
}
