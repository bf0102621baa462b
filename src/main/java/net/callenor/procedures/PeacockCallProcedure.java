/*
 * Searches the server level's entities for one wearing the item registered as
 * nastyas_miracle_stones_mod:peacock_miraculous_camo and, on a match, sends it the caller's text,
 * optionally three position values, and a sound. The world-level found flag blocks further
 * attempts after a match and is reset at the end of every call, even when peacock_callable is
 * false. The sought item is written into the caller's player capability and read back from it for
 * the curio search.
 */
package net.callenor.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.callenor.init.CalleNorModGameRules;
import net.callenor.network.CalleNorModVariables;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class PeacockCallProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		CallerReturnProcedure.execute(entity);
		if (CalleNorModVariables.MapVariables.get(world).peacock_callable) {
			if (world instanceof ServerLevel _level) {
				for (Entity entityiterator : _level.m_8583_()) {
					if (entityiterator != null) {
						// The item is fixed, so the up to 100 attempts per entity repeat the same
						// search until found becomes true.
						for (int index0 = 0; index0 < 100; index0++) {
							if (!CalleNorModVariables.MapVariables.get(world).found) {
								{
									ItemStack _setval = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nastyas_miracle_stones_mod:peacock_miraculous_camo")));
									entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.miraculous = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entityiterator instanceof LivingEntity _livEnt) {
									// If the caller lacks the capability, a new PlayerVariables
									// stands in when reading miraculous here and caller below.
									for (SlotResult slotResult : CuriosApi.getCuriosHelper().findCurios(_livEnt, (entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CalleNorModVariables.PlayerVariables())).miraculous.m_41720_())) {
										ItemStack itemstackiterator = slotResult.stack();
										// found is only checked at the start of an attempt, so
										// every matching slot outside forge:blacklist in this
										// search repeats the messages and sound.
										if (!itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:blacklist")))) {
											if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
												_player.m_5661_(Component.m_237113_((entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CalleNorModVariables.PlayerVariables())).caller), false);
											// DecimalFormat "##" drops the fraction with half-even
											// rounding, so 12.6, 64.0 and -3.2 print as
											// "13/64/-3".
											if (world.m_6106_().m_5470_().m_46207_(CalleNorModGameRules.MIRACULOUS_CALLING_DISABLE_CORD_TEXT))
												if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
													_player.m_5661_(Component.m_237113_(
															new DecimalFormat("##").format(entity.m_20185_()) + "/" + new DecimalFormat("##").format(entity.m_20186_()) + "/" + new DecimalFormat("##").format(entity.m_20189_())), false);
											// Runs at permission level 4 with the found entity as
											// source, so @p resolves relative to that entity.
											if (!entityiterator.m_9236_().m_5776_() && entityiterator.m_20194_() != null)
												entityiterator.m_20194_().m_129892_().m_230957_(
														new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(), entityiterator.m_20155_(), entityiterator.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4,
																entityiterator.m_7755_().getString(), entityiterator.m_5446_(), entityiterator.m_9236_().m_7654_(), entityiterator),
														"/playsound miraculous_calling_function:miraculous_call voice @p");
											CalleNorModVariables.MapVariables.get(world).found = true;
											CalleNorModVariables.MapVariables.get(world).syncData(world);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Resetting found lets the next call search again; if it stayed true, every attempt of
		// later calls would be skipped.
		CalleNorModVariables.MapVariables.get(world).found = false;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
