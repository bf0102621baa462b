/*
 * Keeps two kinds of shared state. World-wide boolean flags live in the overworld's data storage,
 * and per-player values are attached to each Player as a capability; each kind has a packet that
 * copies it to clients. Server code fetches the flags with MapVariables.get, changes fields and
 * calls syncData to broadcast. Clients replace their clientSide copy whenever a
 * SavedDataSyncMessage arrives. Player values reach only their own player, and only when
 * syncPlayerVariables is called.
 */
package net.callenor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.callenor.CalleNorMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CalleNorModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// SavedDataSyncMessage is registered first, so it takes the lower of these two ids from
		// the shared counter.
		CalleNorMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CalleNorMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering PlayerVariables lets the token behind PLAYER_VARIABLES_CAPABILITY resolve to a
	 * usable capability.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * This nested class subscribes to the default Forge bus, unlike the enclosing class on the mod
	 * bus, because login events are posted there.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// A joining server player receives the current flags at once, so their clientSide copy
			// does not stay at defaults until the next syncData.
			if (event.getEntity() instanceof ServerPlayer player)
				CalleNorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
		}
	}

	/**
	 * The world-wide flags, kept in the overworld's data storage. A client reads the last copy the
	 * server sent it.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * get looks the flags up under this name, so renaming it points existing worlds at a
		 * different entry.
		 */
		public static final String DATA_NAME = "miraculous_calling_function_mapvars";
		public boolean ladybug_callable = false;
		public boolean cat_callable = false;
		public boolean butterfly_callable = false;
		public boolean fox_callable = false;
		public boolean bee_callable = false;
		public boolean turtle_callable = false;
		public boolean wolf_callable = false;
		public boolean spirit_callable = false;
		public boolean peacock_callable = false;
		public boolean found = false;

		/**
		 * Builds a fresh instance and fills it from the tag. get uses it for stored data, and the
		 * SavedDataSyncMessage decoder uses it for packet data.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Each key must match the one m_7176_ writes, or a flag would be saved under one name and
		 * read under another.
		 */
		public void read(CompoundTag nbt) {
			ladybug_callable = nbt.m_128471_("ladybug_callable");
			cat_callable = nbt.m_128471_("cat_callable");
			butterfly_callable = nbt.m_128471_("butterfly_callable");
			fox_callable = nbt.m_128471_("fox_callable");
			bee_callable = nbt.m_128471_("bee_callable");
			turtle_callable = nbt.m_128471_("turtle_callable");
			wolf_callable = nbt.m_128471_("wolf_callable");
			spirit_callable = nbt.m_128471_("spirit_callable");
			peacock_callable = nbt.m_128471_("peacock_callable");
			found = nbt.m_128471_("found");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("ladybug_callable", ladybug_callable);
			nbt.m_128379_("cat_callable", cat_callable);
			nbt.m_128379_("butterfly_callable", butterfly_callable);
			nbt.m_128379_("fox_callable", fox_callable);
			nbt.m_128379_("bee_callable", bee_callable);
			nbt.m_128379_("turtle_callable", turtle_callable);
			nbt.m_128379_("wolf_callable", wolf_callable);
			nbt.m_128379_("spirit_callable", spirit_callable);
			nbt.m_128379_("peacock_callable", peacock_callable);
			nbt.m_128379_("found", found);
			return nbt;
		}

		/**
		 * Calls m_77762_ on this instance and broadcasts a copy to all players only when the
		 * level's m_5776_ is false; for any other LevelAccessor no packet is sent.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				CalleNorMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Replaced wholesale by each incoming SavedDataSyncMessage; until the first one arrives,
		 * every flag is false.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a ServerLevelAccessor, it always resolves the level keyed Level.f_46428_, so every
		 * dimension shares one set of flags, produced from load or from the no-argument
		 * constructor. Any other accessor gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decoding builds a new MapVariables, so the receiver never shares an instance with
			// the sender.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		/**
		 * Keeps the live instance; its flags are turned into a tag only when buffer encodes the
		 * packet.
		 */
		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap runs on the main thread through enqueueWork, so readers of clientSide there
			// see either the old set or the new one.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolved through a type token; it is usable once the RegisterCapabilitiesEvent handler above
	 * has registered PlayerVariables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation(CalleNorMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the single playerVariables object, so every lookup on the same player returns the
		 * same instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Only PLAYER_VARIABLES_CAPABILITY is answered, whatever the side; every other
			// capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public ItemStack miraculous = ItemStack.f_41583_;
		public String caller = "";

		/**
		 * Only a ServerPlayer triggers a packet, and it goes to that player alone. Callers must
		 * invoke this after changing fields, or the client keeps its old values.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CalleNorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final ItemStack miraculous;
		private final String caller;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Reads the item stack and then the string, the same order buffer writes them.
			this.miraculous = buffer.m_130267_();
			this.caller = buffer.m_130277_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.miraculous = data.miraculous;
			this.caller = data.caller;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130055_(message.miraculous);
			buffer.m_130070_(message.caller);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Copies both values into the capability of the player reached through
			// Minecraft.m_91087_().f_91074_; if that capability is absent, ifPresent skips the
			// update.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.miraculous = message.miraculous;
				variables.caller = message.caller;
			}));
			context.setPacketHandled(true);
		}
	}
}
