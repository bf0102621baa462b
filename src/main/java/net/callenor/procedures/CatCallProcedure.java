/*
 * Runs a cat call by setting the caller text, then searching the ServerLevel's m_8583_ entities
 * for one wearing a random item from the curios:cat_miraculous tag in a Curios slot. This only
 * happens while the map-wide cat_callable flag is on. The shared found flag ends the search at the
 * first holder reached and is cleared at the end, so every call starts from false.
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
import top.theillusivec4.curios.api.SlotResult;

public class CatCallProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Runs first so the caller text read further down matches the caller's current menu.
		CallerReturnProcedure.execute(entity);
		// With the flag off, nothing is searched, but found is still cleared below.
		if ((CalleNorModVariables.MapVariables.get(world).cat_callable)) {
			if (world instanceof ServerLevel _servLevel) {
				for (Entity entityiterator : _servLevel.m_8583_()) {
					if (entityiterator != null) {
						// up to 100 random picks from the tag until a holder has been found
						for (int index0 = 0; index0 < 100; index0++) {
							// found is shared map data, so once any entity matches, the remaining
							// picks for it and every later entity are skipped.
							if (!(CalleNorModVariables.MapVariables.get(world).found)) {
								{
									// A fresh random tag element each pass; if the tag is empty,
									// Items.f_41852_ is used instead.
									ItemStack _setval = new ItemStack((ForgeRegistries.ITEMS.tags()
											.getTag(ItemTags.create(new ResourceLocation("curios:cat_miraculous")))
											.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_)));
									entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).ifPresent(capability -> {
												capability.miraculous = _setval;
												capability.syncPlayerVariables(entity);
											});
								}
								if (entityiterator instanceof LivingEntity _entity) {
									// The item is read back from the capability it was just stored
									// in; orElse gives a default PlayerVariables when the
									// capability is absent.
									CuriosApi.getCuriosHelper().findCurios(_entity,
											(entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CalleNorModVariables.PlayerVariables())).miraculous
													.m_41720_())
											.forEach((SlotResult item) -> {
												ItemStack itemstackiterator = item.stack();
												// Stacks in forge:blacklist are passed over and do
												// not set found, so the search goes on.
												if (!itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("forge:blacklist")))) {
													if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
														_player
																.m_5661_(
																		Component.m_237113_(
																				(entity
																						.getCapability(
																								CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY,
																								null)
																						.orElse(new CalleNorModVariables.PlayerVariables())).caller),
																		false);
													// Coordinates are sent when this game rule reads
													// true; DecimalFormat("##") drops fractions with
													// half-even rounding, so x -103.6, y 64.0, z 27.2
													// becomes -104/64/27.
													if ((world.m_6106_().m_5470_()).m_46207_(CalleNorModGameRules.MIRACULOUS_CALLING_DISABLE_CORD_TEXT)
															&& entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
														_player.m_5661_(Component.m_237113_(
																new DecimalFormat("##").format(entity.m_20185_()) + "/" + new DecimalFormat("##").format(entity.m_20186_())
																		+ "/"
																		+ new DecimalFormat("##").format(entity.m_20189_())),
																false);
													// The command source is built from entityiterator at
													// permission level 4, so @p resolves to the player
													// nearest the holder.
													if (!entityiterator.m_9236_().m_5776_() && entityiterator.m_20194_() != null)
														entityiterator.m_20194_().m_129892_()
																.m_230957_(
																		new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(),
																				entityiterator.m_20155_(),
																				entityiterator.m_9236_() instanceof ServerLevel _level ? _level : null,
																				4, entityiterator.m_7755_().getString(), entityiterator.m_5446_(),
																				entityiterator.m_9236_().m_7654_(), entityiterator),
																		("/playsound miraculous_calling_function:miraculous_call voice @p"));
													// Every non-blacklisted slot on the same entity
													// repeats the message, sound and flag set, since
													// forEach completes before found is tested again.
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
		}
		// Cleared on every path, whether a holder was found, none was, or the flag was off.
		CalleNorModVariables.MapVariables.get(world).found = false;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
