/*
 * Runs a butterfly call for the calling entity: when the world-wide butterfly_callable flag is set
 * on a server level, each entity is tested, with up to 100 random picks from the butterfly
 * miraculous slot tag stored on the caller's capability, for wearing that item as a curio. The
 * first match outside the blacklist tag messages the wearer and plays the call sound, and the
 * shared found flag stops later picks.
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

public class ButterflyCallProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This runs on every non-null call, even when the butterfly flag is off.
		CallerReturnProcedure.execute(entity);
		if ((CalleNorModVariables.MapVariables.get(world).butterfly_callable) && world instanceof ServerLevel _servLevel) {
			Iterable<Entity> allEntities = _servLevel.m_8583_();
			for (Entity entityiterator : allEntities) {
				if (!((entityiterator) == null)) {
					// Up to 100 picks per entity; each pick overwrites the capability's
					// miraculous, so after a failed search it holds the last pick.
					for (int index0 = 0; index0 < 100; index0++) {
						if (!CalleNorModVariables.MapVariables.get(world).found) {
							// An empty tag yields the fallback item rather than failing.
							ItemStack miraculous_item = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("curios:butterfly_miraculous_slot")))
								.getRandomElement(RandomSource.m_216327_())
								.orElseGet(() -> Items.f_41852_));
							{
								entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.miraculous = miraculous_item;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entityiterator instanceof LivingEntity _livingEnt) {
								// The search uses the item read back from the capability, which is
								// the one just stored when the capability is present.
								CuriosApi.getCuriosHelper()
										.findCurios(_livingEnt, entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CalleNorModVariables.PlayerVariables()).miraculous.m_41720_())
										.forEach(curiosItem -> {
											if (!curiosItem.stack().m_204117_(ItemTags.create(new ResourceLocation("forge:blacklist")))) {
												if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
													_player.m_5661_(Component.m_237113_(entity.getCapability(CalleNorModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CalleNorModVariables.PlayerVariables()).caller), false);
												// When this game rule reads true, the caller's
												// coordinates follow, rounded half-even to whole
												// numbers, so 10.5, 70.2, -3.5 is sent as 10/70/-4.
												if ((world.m_6106_().m_5470_().m_46207_(CalleNorModGameRules.MIRACULOUS_CALLING_DISABLE_CORD_TEXT))
														&& entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
													_player.m_5661_(Component.m_237113_(new DecimalFormat("##").format(entity.m_20185_()) + "/" + new DecimalFormat("##").format(entity.m_20186_()) + "/"
															+ new DecimalFormat("##").format(entity.m_20189_())), false);
												// The command runs from the matched entity's
												// position at permission level 4, so @p picks the
												// player nearest that entity.
												if (!entityiterator.m_9236_().m_5776_() && entityiterator.m_20194_() != null)
													entityiterator.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(), entityiterator.m_20155_(), entityiterator.m_9236_() instanceof ServerLevel _entLevel ? _entLevel : null, 4,
															entityiterator.m_7755_().getString(), entityiterator.m_5446_(), entityiterator.m_9236_().m_7654_(), entityiterator),
															"/playsound miraculous_calling_function:miraculous_call voice @p");
												// Later picks and entities are skipped, but further
												// matching curios in this same forEach still repeat
												// the message and sound.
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
		// Cleared on every path so the next call starts a fresh search.
		CalleNorModVariables.MapVariables.get(world).found = false;
		CalleNorModVariables.MapVariables.get(world).syncData(world);
	}
}
