// The stand-in host (stubs/): loads the mod as Forge does and plays one integrated server and its
// players' clients. Not the game: it renders nothing and simulates no world.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class StandInHost {
	public static final int WIDTH = 427, HEIGHT = 240;
	public static final IEventBus MOD_BUS = new EventBus();
	private static String modId;
	private static StandInHost current;
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.m_129783_();
	private final Map<ServerPlayer, Minecraft> clients = new LinkedHashMap<>();
	private List<Runnable> toServer = new ArrayList<>(), toClients = new ArrayList<>();

	public static StandInHost get() {
		return current;
	}

	/**
	 * Loads the mod on the classpath once, as FML does, then starts a new world for it.
	 */
	public static synchronized StandInHost start() throws Exception {
		if (modId == null)
			loadMod();
		current = new StandInHost();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(current.server.m_129892_().m_82094_()));
		return current;
	}

	public static String modId() {
		return modId;
	}

	private static void loadMod() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL modsToml = loader.getResource("META-INF/mods.toml");
		if (modsToml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the classpath");
		String toml;
		try (InputStream in = modsToml.openStream()) {
			toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
		if (!id.find())
			throw new IllegalStateException("mods.toml declares no modId");
		String declared = id.group(1);
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : classNames(modsToml)) {
			Class<?> type = Class.forName(name, false, loader);
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(declared))
				modClass = type;
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(declared)))
				subscribers.add(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + declared);
		modClass.getDeclaredConstructor().newInstance();
		for (Class<?> type : subscribers) {
			Class.forName(type.getName(), true, loader);
			IEventBus bus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS;
			bus.register(type);
		}
		MOD_BUS.post(new RegisterEvent());
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		MOD_BUS.post(new FMLCommonSetupEvent());
		FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
		MOD_BUS.post(clientSetup);
		clientSetup.work.forEach(Runnable::run);
		MOD_BUS.post(new RegisterKeyMappingsEvent());
		modId = declared;
	}

	private static List<String> classNames(URL modsToml) throws Exception {
		List<String> names = new ArrayList<>();
		if (modsToml.getProtocol().equals("jar")) {
			((JarURLConnection) modsToml.openConnection()).getJarFile().stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
					.forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
		} else {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
						.forEach(n -> names.add(n.substring(0, n.length() - 6).replace(java.io.File.separatorChar, '.')));
			}
		}
		return names;
	}

	/**
	 * Registers an item of another mod, and binds it to the given tags, as that mod and a data
	 * pack would.
	 */
	public static Item item(String id, String... tags) {
		ResourceLocation key = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.containsKey(key) ? ForgeRegistries.ITEMS.getValue(key) : new Item(new Item.Properties());
		ForgeRegistries.ITEMS.register(key, item);
		for (String tag : tags)
			ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation(tag))).bind(item);
		return item;
	}

	/**
	 * A player logs in: it is made in the server level, its client is made, and the login event
	 * fires.
	 */
	public ServerPlayer join(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(server, level, name, x, y, z);
		level.addEntity(player);
		clients.put(player, new Minecraft(name, x, y, z));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public Minecraft client(ServerPlayer player) {
		return clients.get(player);
	}

	public void hold(ServerPlayer player, ItemStack stack) {
		player.mainHandItem = stack;
		client(player).f_91074_.mainHandItem = stack;
	}

	public void toServer(LocalPlayer from, Consumer<ServerPlayer> work) {
		ServerPlayer sender = clients.entrySet().stream().filter(e -> e.getValue().f_91074_ == from).findFirst().orElseThrow().getKey();
		toServer.add(() -> work.accept(sender));
	}

	public void toClient(ServerPlayer to, Runnable work) {
		toClients.add(() -> {
			Minecraft.use(clients.get(to));
			work.run();
		});
	}

	/**
	 * One tick: the server handles what reached it, the clients handle what reached them (what
	 * the server sent in this tick too), then each client ticks.
	 */
	public void tick() {
		List<Runnable> batch = toServer;
		toServer = new ArrayList<>();
		batch.forEach(Runnable::run);
		batch = toClients;
		toClients = new ArrayList<>();
		batch.forEach(Runnable::run);
		for (Minecraft client : clients.values()) {
			Minecraft.use(client);
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
		}
	}

	/**
	 * The player runs a command, as typed in chat.
	 */
	public int command(ServerPlayer player, String command) {
		CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), level, 4, player.m_7755_().getString(), player.m_5446_(), server, player);
		return server.m_129892_().m_230957_(source, command);
	}

	/**
	 * A key on the player's client: to the open screen, else to the key mappings on that key.
	 */
	public void key(ServerPlayer player, int keyCode) {
		Minecraft client = clients.get(player);
		Minecraft.use(client);
		if (client.f_91080_ != null)
			client.f_91080_.m_7933_(keyCode, 0, 0);
		else
			KeyMapping.press(keyCode);
	}

	/**
	 * A left click at a point of the player's screen.
	 */
	public void click(ServerPlayer player, double x, double y) {
		Minecraft client = clients.get(player);
		Minecraft.use(client);
		client.f_91080_.m_6375_(x, y, 0);
	}

	/**
	 * The player's screen drawn once, with the mouse outside it.
	 */
	public GuiGraphics frame(ServerPlayer player) {
		Minecraft client = clients.get(player);
		Minecraft.use(client);
		GuiGraphics graphics = new GuiGraphics();
		if (client.f_91080_ != null)
			client.f_91080_.m_88315_(graphics, -1, -1, 0);
		return graphics;
	}

	public void saveAndReload() {
		level.m_8895_().saveAndReload();
	}
}
