/*
 * Searches the server's entities for one whose Curios slots hold an item drawn at random from the
 * turtle slot tag, and alerts the entities that match. Each draw overwrites the caller's
 * capability field miraculous. A match sends that entity the caller's caller text, optionally the
 * caller's coordinates, and a sound, then sets the world-wide flag found. Once found is set, later
 * draws are skipped, and found is cleared when the method ends so the next call starts fresh.
 */
package net.callenor.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.callenor.init.CalleNorModGameRules;
import net.callenor.network.CalleNorModVariables;

import top.theillusivec4.curios.api.CuriosApi;

public class TurtleCallProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Runs before the turtle_callable gate, so it happens even when turtle calling is switched
		// off.
		CallerReturnProcedure.execute(entity);
		if (CalleNorModVariables.MapVariables.get(world).turtle_callable) {
			if (world instanceof ServerLevel _level) {
				// An entity that is not a LivingEntity still uses its 100 passes, but only to
				// redraw the item, since the slot search needs a LivingEntity.
				for (Entity entityiterator : _level.m_8583_()) {
					if (entityiterator == null)
						continue;
					// Gives each entity up to 100 random draws; after found becomes true, the
					// remaining passes for this and every later entity do nothing.
					for (int index0 = 0; index0 < 100; index0++) {
						if (!(CalleNorModVariables.MapVariables.get(world).found)) {
							entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).ifPresent(capability -> {
										// Picks a random member of the tag, or the fallback item
										// if the tag yields none.
										capability.miraculous = new ItemStack(ForgeRegistries.ITEMS.tags()
												.getTag(ItemTags.create(new ResourceLocation("curios:turtle_miraculous_slot")))
												.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
										capability.syncPlayerVariables(entity);
									});
							if (entityiterator instanceof LivingEntity) {
								// Searches this entity's slots for the item just drawn; if the
								// caller has no capability, the miraculous of a fresh
								// PlayerVariables is used.
								CuriosApi.getCuriosHelper()
										.findCurios(
												(LivingEntity) entityiterator,
												(entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CalleNorModVariables.PlayerVariables())).miraculous.m_41720_())
										.forEach(slotResult -> {
											ItemStack itemstackiterator = slotResult.stack();
											// A stack in the forge:blacklist tag never counts as a
											// match.
											if (!(itemstackiterator
													.m_204117_(ItemTags.create(new ResourceLocation("forge:blacklist"))))) {
												if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
													_player.m_5661_(Component.m_237113_((entity
															.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new CalleNorModVariables.PlayerVariables())).caller), false);
												// The game rule adds coordinates;
												// DecimalFormat("##") rounds half-even to whole
												// numbers, e.g. 12.5 gives 12 and 13.5 gives 14.
												if (world.m_6106_().m_5470_().m_46207_(CalleNorModGameRules.MIRACULOUS_CALLING_DISABLE_CORD_TEXT)
														&& entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
													_player.m_5661_(Component.m_237113_(new DecimalFormat("##").format(entity.m_20185_()) + "/"
															+ new DecimalFormat("##").format(entity.m_20186_()) + "/"
															+ new DecimalFormat("##").format(entity.m_20189_())), false);
												// The command runs with the found entity as source
												// at permission level 4, so @p is resolved from that
												// entity's position.
												if (!entityiterator.m_9236_().m_5776_() && entityiterator.m_20194_() != null) {
													entityiterator.m_20194_().m_129892_()
															.m_230957_(new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(), entityiterator.m_20155_(),
																	entityiterator.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, entityiterator.m_7755_().getString(),
																	entityiterator.m_5446_(), entityiterator.m_9236_().m_7654_(), entityiterator), "/playsound miraculous_calling_function:miraculous_call voice @p");
												}
												CalleNorModVariables.MapVariables.get(world).found = true;
												CalleNorModVariables.MapVariables.get(world).syncData(world);
											}
										});
							}
						}
					}
				}
			}
		}
		// This reset runs on every path, including when turtle_callable is false or the world is
		// not a ServerLevel.
		CalleNorModVariables.MapVariables.get(world).found = false;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
