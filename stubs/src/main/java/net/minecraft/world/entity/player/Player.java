// Stand-in for Minecraft's Player (stubs/): written from the mod's calls, not the real code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

/**
 * Keeps what the player is shown in chat and the sounds played to it, in order.
 */
public abstract class Player extends LivingEntity {
	public AbstractContainerMenu f_36096_;
	private final Inventory inventory = new Inventory(this);
	public final List<String> chat = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	protected Player(Level level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_5661_(Component message, boolean actionBar) {
		chat.add(message.getString());
	}

	public void m_6915_() {
		f_36096_ = null;
	}
}
