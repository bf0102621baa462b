/*
 * Opens one of nine call menus for a server player, chosen by the held item: seven item tags and
 * two exact items from another mod's namespace select ladybug, cat, butterfly, fox, bee, turtle,
 * wolf, spirit or peacock. Each branch also needs that hero's world-wide callable flag, the flag
 * its Press procedure toggles. The else-if chain is tested top-down and only the first matching
 * branch is entered, so if that branch's flag is off nothing opens, even when a later test would
 * also match. Every branch sends the given position with the menu.
 */
package net.callenor.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.callenor.network.CalleNorModVariables;
import net.callenor.world.inventory.BeeCallGuiMenu;
import net.callenor.world.inventory.BlackCatCallGuiMenu;
import net.callenor.world.inventory.ButterflyCallGuiMenu;
import net.callenor.world.inventory.FoxCallGuiMenu;
import net.callenor.world.inventory.LadybugCallGuiMenu;
import net.callenor.world.inventory.PeacockCallGuiMenu;
import net.callenor.world.inventory.SpiritCallGuiMenu;
import net.callenor.world.inventory.TurtleCallGuiMenu;
import net.callenor.world.inventory.WolfCallGuiMenu;

public class WeaponCallMiraculousHeroesOnKeyPressedProcedure {
	/**
	 * x, y and z serve only as the position sent with the menu; a null entity ends the call at
	 * once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The held stack is read only from a LivingEntity; any other entity tests the constant
		// stack from ItemStack instead. This expression is evaluated again in each else-if test.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:yoyos")))) {
			// With ladybug_callable off, a yoyo holder gets nothing, because the chain has already
			// committed to this branch.
			if (CalleNorModVariables.MapVariables.get(world).ladybug_callable) {
				// Anything other than a ServerPlayer, such as a mob or a client-side player
				// object, is shown no menu.
				if (entity instanceof ServerPlayer _ent) {
					// The same position goes into the server-side menu buffer and to openScreen,
					// which writes it for the client, so both sides build the menu from one
					// position.
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					// The anonymous MenuProvider supplies the title and builds the server-side
					// menu; Forge's openScreen opens it and carries the position as extra data.
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							// Title text for the opened menu; each branch uses its own fixed name.
							return Component.m_237113_("LadybugCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// A fresh buffer holding only the position matches the extra data the
							// client receives, so the menu constructor reads the same layout on
							// both sides.
							return new LadybugCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:cat_staff")))) {
			// Reached only when the held item lacks the yoyos tag; the cat_staff holder then needs
			// cat_callable.
			if (CalleNorModVariables.MapVariables.get(world).cat_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("BlackCatCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new BlackCatCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_canes")))) {
			// Butterfly cane branch, gated by butterfly_callable, tried only after the yoyo and
			// cat staff tests fail.
			if (CalleNorModVariables.MapVariables.get(world).butterfly_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("ButterflyCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new ButterflyCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:fox_flute")))) {
			// Fox flute branch, gated by fox_callable.
			if (CalleNorModVariables.MapVariables.get(world).fox_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("FoxCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new FoxCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:bee_spinning_tops")))) {
			// Bee spinning top branch, gated by bee_callable.
			if (CalleNorModVariables.MapVariables.get(world).bee_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("BeeCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new BeeCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_shields")))) {
			// Uses the same turtle_callable flag that TurtleCallProcedure checks and
			// TurtlePressProcedure flips.
			if (CalleNorModVariables.MapVariables.get(world).turtle_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("TurtleCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new TurtleCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod:wolf_spear")))) {
			// The wolf branch compares the held item by identity with one item looked up by id, so
			// no tag can extend what opens this menu.
			if (CalleNorModVariables.MapVariables.get(world).wolf_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("WolfCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new WolfCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod:spirit_ball")))) {
			// Spirit is matched by exact item like wolf, and both tests run before the peacock tag
			// is checked.
			if (CalleNorModVariables.MapVariables.get(world).spirit_callable) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("SpiritCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new SpiritCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_fans")))) {
			// Same pattern, gated by peacock_callable.
			if (CalleNorModVariables.MapVariables.get(world).peacock_callable) {
				// This is the last test; a held item that matches none of the nine checks makes
				// the key press do nothing.
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("PeacockCallGui");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PeacockCallGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
