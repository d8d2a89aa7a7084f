// Stand-in for Forge's Loader: finds the @Mod class on the class path and loads it (instance,
// proxy, pre-init, JSON recipes, init, post-init, advancements), keeping the active mod id; driven by LaunchWrapper's Launch.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Loader {

	private static final Loader INSTANCE = new Loader();

	private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String INSTANCE_DESC = "Lnet/minecraftforge/fml/common/Mod$Instance;";
	private static final String PROXY_DESC = "Lnet/minecraftforge/fml/common/SidedProxy;";

	/** Vanilla classes set up before the mod, as the game's bootstrap does (the ones the stand-in has). */
	private static final String[] BOOTSTRAP = { "net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.init.SoundEvents",
			"net.minecraft.init.Biomes", "net.minecraft.world.biome.Biome", "net.minecraft.item.crafting.FurnaceRecipes",
			"net.minecraft.item.crafting.CraftingManager", "net.minecraft.advancements.CriteriaTriggers", "net.minecraftforge.oredict.OreDictionary" };

	private Side side = Side.CLIENT;
	private volatile String activeModId;
	private final List<ModInfo> mods = new ArrayList<ModInfo>();
	private String summary;

	/** A loaded mod: its @Mod values and instance. */
	public static final class ModInfo {
		public final String modId;
		public final String name;
		public final String version;
		public final Class<?> modClass;
		public final Object instance;

		ModInfo(Mod mod, Class<?> modClass, Object instance) {
			this.modId = mod.modid();
			this.name = mod.name().isEmpty() ? mod.modid() : mod.name();
			this.version = mod.version();
			this.modClass = modClass;
			this.instance = instance;
		}
	}

	public static Loader instance() {
		return INSTANCE;
	}

	/** The mod whose code the loader is running (lifecycle events, construction), else "minecraft". */
	public String activeModId() {
		// Gives a mod id, and "minecraft" when no mod's code is running, whereas Forge's
		// Loader.activeModContainer gives the running mod's container, or null.
		String id = activeModId;
		return id == null ? "minecraft" : id;
	}

	/** The side the game was loaded as (client until a load says otherwise). */
	public Side getSide() {
		return side;
	}

	public synchronized String getSummary() {
		return summary;
	}

	/**
	 * Loads every @Mod class of the class path folders: answers the (first) mod's instance. Runs
	 * inside the LaunchClassLoader, after the coremods are set up.
	 */
	public synchronized Object loadMods(String sideName, File gameDir) throws Exception {
		if (!mods.isEmpty()) {
			return mods.get(0).instance;
		}
		side = Side.valueOf(sideName.toUpperCase());
		ClassLoader loader = getClass().getClassLoader();
		File configDir = new File(gameDir, "config");
		configDir.mkdirs();

		for (String name : BOOTSTRAP) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				// the stand-in has no such class
			}
		}

		Scan scan = scan(loader);
		if (scan.mods.isEmpty()) {
			throw new IllegalStateException("No class annotated @Mod in the class path folders " + scan.folders);
		}
		Snapshot before = new Snapshot(loader);

		for (String className : scan.mods) {
			Class<?> modClass = Class.forName(className, false, loader);
			Mod mod = modClass.getAnnotation(Mod.class);
			activeModId = mod.modid();
			try {
				Class.forName(className, true, loader);
				mods.add(new ModInfo(mod, modClass, modClass.getDeclaredConstructor().newInstance()));
			} finally {
				activeModId = null;
			}
		}
		for (ModInfo mod : mods) {
			injectInstances(mod, scan.instanceFields, loader);
		}
		injectProxies(scan.proxyFields, loader);

		runPhase(FMLPreInitializationEvent.class, new PhaseEvent() {
			@Override
			public Object create(ModInfo mod) {
				return new FMLPreInitializationEvent(LogManager.getLogger(mod.modId), configDir);
			}
		});
		loadRecipes(loader);
		postRegistryEvents();
		runPhase(FMLInitializationEvent.class, new PhaseEvent() {
			@Override
			public Object create(ModInfo mod) {
				return new FMLInitializationEvent();
			}
		});
		runPhase(FMLPostInitializationEvent.class, new PhaseEvent() {
			@Override
			public Object create(ModInfo mod) {
				return new FMLPostInitializationEvent();
			}
		});
		loadAdvancements(loader);
		if (side == Side.CLIENT) {
			for (ModInfo mod : mods) {
				createGuiFactory(mod, loader);
			}
		}
		summary = summarize(gameDir, before, new Snapshot(loader));
		return mods.get(0).instance;
	}

	private interface PhaseEvent {
		Object create(ModInfo mod);
	}

	/** Calls each mod's @Mod.EventHandler methods that take this event, with the mod active. */
	private void runPhase(Class<?> eventType, PhaseEvent events) throws Exception {
		for (ModInfo mod : mods) {
			Object event = null;
			for (Method method : mod.modClass.getDeclaredMethods()) {
				if (method.getAnnotation(Mod.EventHandler.class) == null || method.getParameterTypes().length != 1 || method.getParameterTypes()[0] != eventType) {
					continue;
				}
				if (event == null) {
					event = events.create(mod);
				}
				method.setAccessible(true);
				activeModId = mod.modId;
				try {
					method.invoke(Modifier.isStatic(method.getModifiers()) ? null : mod.instance, event);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw new LoaderException(mod.name + " failed in " + method.getName() + " (" + eventType.getSimpleName() + ")", e.getCause());
				} finally {
					activeModId = null;
				}
			}
		}
	}

	/** Each mod's JSON recipes (assets/<modid>/recipes), after pre-init, before the recipe registry's event, as Forge loads them. */
	private void loadRecipes(ClassLoader loader) throws IOException {
		for (ModInfo mod : mods) {
			activeModId = mod.modId;
			try {
				CraftingHelper.loadRecipes(mod.modId, loader);
			} finally {
				activeModId = null;
			}
		}
	}

	/** Each mod's advancements (assets/<modid>/advancements), once its triggers are registered, as the game loads them. */
	private void loadAdvancements(ClassLoader loader) throws IOException {
		for (ModInfo mod : mods) {
			// Advancements are read once here, while the mods load, whereas the game reads them
			// when its server sets up a world.
			AdvancementManager.load(mod.modId, loader);
		}
	}

	/** RegistryEvent.Register for each registry, after pre-init, as Forge fires them. */
	private void postRegistryEvents() {
		activeModId = mods.size() == 1 ? mods.get(0).modId : null;
		try {
			for (IForgeRegistry<?> registry : registries().values()) {
				postRegister(registry);
			}
		} finally {
			activeModId = null;
		}
	}

	private static <T extends IForgeRegistryEntry<T>> void postRegister(IForgeRegistry<T> registry) {
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(registry));
	}

	/**
	 * Only these five registries get a Register event in this stub, whereas Forge also posts one
	 * for its other registries, such as potions, enchantments and entities.
	 */
	private static Map<String, IForgeRegistry<?>> registries() {
		Map<String, IForgeRegistry<?>> all = new LinkedHashMap<String, IForgeRegistry<?>>();
		all.put("blocks", ForgeRegistries.BLOCKS);
		all.put("items", ForgeRegistries.ITEMS);
		all.put("biomes", ForgeRegistries.BIOMES);
		all.put("sound events", ForgeRegistries.SOUND_EVENTS);
		all.put("recipes", ForgeRegistries.RECIPES);
		return all;
	}

	private void injectInstances(ModInfo mod, List<String[]> fields, ClassLoader loader) throws Exception {
		for (String[] owner : fields) {
			Class<?> type = Class.forName(owner[0], false, loader);
			Field field = type.getDeclaredField(owner[1]);
			Mod.Instance annotation = field.getAnnotation(Mod.Instance.class);
			String wanted = annotation.value();
			if (wanted.isEmpty() ? type != mod.modClass : !wanted.equals(mod.modId)) {
				continue;
			}
			field.setAccessible(true);
			field.set(Modifier.isStatic(field.getModifiers()) ? null : mod.instance, mod.instance);
		}
	}

	/** Fills each @SidedProxy field with a new object of the class named for this side. */
	private void injectProxies(List<String[]> fields, ClassLoader loader) throws Exception {
		for (String[] owner : fields) {
			Class<?> type = Class.forName(owner[0], false, loader);
			Field field = type.getDeclaredField(owner[1]);
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			String className = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
			if (className.isEmpty()) {
				throw new LoaderException("@SidedProxy " + type.getName() + "." + field.getName() + " names no " + side + " class", null);
			}
			Object target = null;
			// A proxy field that is not static is filled here when it belongs to a mod class,
			// whereas Forge rejects any @SidedProxy field that is not static.
			if (!Modifier.isStatic(field.getModifiers())) {
				for (ModInfo mod : mods) {
					if (mod.modClass == type) {
						target = mod.instance;
					}
				}
				if (target == null) {
					throw new LoaderException("@SidedProxy " + type.getName() + "." + field.getName() + " is not static", null);
				}
			}
			activeModId = mods.get(0).modId;
			try {
				Object instance = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
				field.setAccessible(true);
				field.set(target, instance);
			} finally {
				activeModId = null;
			}
		}
	}

	/** On the client, creates the mod's guiFactory (an IModGuiFactory) and calls its initialize(Minecraft). */
	private void createGuiFactory(ModInfo mod, ClassLoader loader) throws Exception {
		String className = mod.modClass.getAnnotation(Mod.class).guiFactory();
		if (className.isEmpty()) {
			return;
		}
		activeModId = mod.modId;
		try {
			Object factory = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
			if (!(factory instanceof IModGuiFactory)) {
				throw new LoaderException("The guiFactory " + className + " is no IModGuiFactory", null);
			}
			((IModGuiFactory) factory).initialize(Minecraft.func_71410_x());
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new LoaderException(mod.name + " failed creating its guiFactory " + className, e.getCause());
		} finally {
			activeModId = null;
		}
	}

	public static class LoaderException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public LoaderException(String message, Throwable cause) {
			super(cause == null ? message : message + ": " + cause, cause);
		}
	}

	// ---- finding the mod: class files of the class path folders, read with ASM ----

	private static final class Scan {
		final List<String> folders = new ArrayList<String>();
		final List<String> mods = new ArrayList<String>();
		final List<String[]> instanceFields = new ArrayList<String[]>();
		final List<String[]> proxyFields = new ArrayList<String[]>();
	}

	/**
	 * Only the LaunchClassLoader's directory URLs are searched, and jar files are skipped, whereas
	 * Forge also finds mods packed in jars on the class path and in the mods folder.
	 */
	private static Scan scan(ClassLoader loader) throws IOException {
		Scan scan = new Scan();
		if (!(loader instanceof LaunchClassLoader)) {
			return scan;
		}
		for (URL url : ((LaunchClassLoader) loader).getURLs()) {
			if (!"file".equals(url.getProtocol())) {
				continue;
			}
			File folder;
			try {
				folder = new File(url.toURI());
			} catch (Exception e) {
				continue;
			}
			if (folder.isDirectory()) {
				scan.folders.add(folder.getPath());
				scanFolder(folder, scan);
			}
		}
		// Mods are constructed and run their phases in class-name order here, whereas Forge orders
		// them by their declared dependencies.
		Collections.sort(scan.mods);
		return scan;
	}

	private static void scanFolder(File folder, Scan scan) throws IOException {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				scanFolder(file, scan);
			} else if (file.getName().endsWith(".class")) {
				scanClass(Files.readAllBytes(file.toPath()), scan);
			}
		}
	}

	private static void scanClass(byte[] bytes, final Scan scan) {
		final ClassReader reader;
		try {
			reader = new ClassReader(bytes);
		} catch (RuntimeException e) {
			return;
		}
		final String className = reader.getClassName().replace('/', '.');
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				if (MOD_DESC.equals(descriptor)) {
					scan.mods.add(className);
				}
				return null;
			}

			@Override
			public FieldVisitor visitField(int access, final String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
						if (INSTANCE_DESC.equals(annotation)) {
							scan.instanceFields.add(new String[] { className, name });
						} else if (PROXY_DESC.equals(annotation)) {
							scan.proxyFields.add(new String[] { className, name });
						}
						return null;
					}
				};
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	// ---- the summary ----

	/** What the game holds at one moment, for telling the mod's registrations apart. */
	private static final class Snapshot {
		final Set<String> tileEntities = new LinkedHashSet<String>();
		final Set<String> entities = new LinkedHashSet<String>();
		final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
		final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
		final Set<String> channels = new LinkedHashSet<String>();
		final Map<String, List<String>> listeners = new LinkedHashMap<String, List<String>>();
		final int smelting;
		final Set<String> triggers;
		final Set<String> craftingRecipes;

		Snapshot(ClassLoader loader) {
			tileEntities.addAll(GameRegistry.getTileEntities().keySet());
			for (EntityRegistry.EntityRegistration entry : EntityRegistry.instance().getRegistrations()) {
				entities.add(entry.getRegistryName() + " (" + entry.getEntityName() + ", id " + entry.getModEntityId() + ")");
			}
			worldGenerators.addAll(GameRegistry.getWorldGenerators());
			fuelHandlers.addAll(GameRegistry.getFuelHandlers());
			for (Object channel : NetworkRegistry.INSTANCE.getChannels().values()) {
				channels.add(channel.toString());
			}
			for (EventBus bus : new EventBus[] { MinecraftForge.EVENT_BUS, MinecraftForge.TERRAIN_GEN_BUS }) {
				listeners.put(bus.getName(), bus.getListenerNames());
			}
			smelting = smeltingCount(loader);
			triggers = triggerIds(loader);
			craftingRecipes = craftingRecipeNames(loader);
		}
	}

	private String summarize(File gameDir, Snapshot before, Snapshot after) {
		StringBuilder out = new StringBuilder();
		for (ModInfo mod : mods) {
			out.append(mod.name).append(' ').append(mod.version).append(" (").append(mod.modId).append(") loaded on the ")
					.append(side.name().toLowerCase()).append(" side, game folder ").append(gameDir.getPath()).append('\n');
		}
		Set<String> modIds = new LinkedHashSet<String>();
		for (ModInfo mod : mods) {
			modIds.add(mod.modId);
		}
		for (Map.Entry<String, IForgeRegistry<?>> registry : registries().entrySet()) {
			if (registry.getKey().equals("recipes")) {
				continue;
			}
			line(out, registry.getKey(), ownKeys(registry.getValue().getKeys(), modIds));
		}
		line(out, "tile entities", added(before.tileEntities, after.tileEntities));
		line(out, "entities", added(before.entities, after.entities));
		line(out, "world generators", classNames(addedObjects(before.worldGenerators, after.worldGenerators)));
		line(out, "fuel handlers", classNames(addedObjects(before.fuelHandlers, after.fuelHandlers)));
		Set<String> oreNames = new TreeSet<String>();
		for (String modId : modIds) {
			oreNames.addAll(OreDictionary.getOreNamesRegisteredBy(modId));
		}
		line(out, "ore dictionary names", oreNames);
		Set<String> recipes = new TreeSet<String>(ownKeys(ForgeRegistries.RECIPES.getKeys(), modIds));
		if (after.craftingRecipes != null) {
			for (String name : after.craftingRecipes) {
				if (modIds.contains(domain(name))) {
					recipes.add(name);
				}
			}
		}
		line(out, "crafting recipes", recipes);
		out.append("  smelting recipes: ").append(after.smelting < 0 ? "n/a" : Integer.toString(after.smelting - before.smelting)).append('\n');
		if (after.triggers == null) {
			out.append("  triggers: n/a\n");
		} else {
			line(out, "triggers", added(before.triggers, after.triggers));
		}
		List<String> advancements = new ArrayList<String>();
		for (Advancement advancement : AdvancementManager.getAll()) {
			advancements.add(advancement.getId().toString());
		}
		line(out, "advancements", advancements);
		line(out, "network channels", added(before.channels, after.channels));
		List<String> guiHandlers = new ArrayList<String>();
		for (ModInfo mod : mods) {
			Object handler = NetworkRegistry.INSTANCE.getGuiHandler(mod.instance);
			if (handler != null) {
				guiHandlers.add(handler.getClass().getName());
			}
		}
		line(out, "GUI handlers", guiHandlers);
		for (Map.Entry<String, List<String>> bus : after.listeners.entrySet()) {
			List<String> added = new ArrayList<String>(bus.getValue());
			for (String old : before.listeners.get(bus.getKey())) {
				added.remove(old);
			}
			line(out, "event listeners on " + bus.getKey(), added);
		}
		return out.toString().trim();
	}

	private static void line(StringBuilder out, String what, Collection<String> names) {
		out.append("  ").append(what).append(" (").append(names.size()).append(')');
		if (!names.isEmpty()) {
			out.append(": ").append(String.join(", ", names));
		}
		out.append('\n');
	}

	private static List<String> ownKeys(Set<ResourceLocation> keys, Set<String> modIds) {
		List<String> own = new ArrayList<String>();
		for (ResourceLocation key : keys) {
			if (modIds.contains(domain(key.toString()))) {
				own.add(key.toString());
			}
		}
		return own;
	}

	private static String domain(String name) {
		int colon = name.indexOf(':');
		return colon < 0 ? "minecraft" : name.substring(0, colon);
	}

	private static List<String> added(Set<String> before, Set<String> after) {
		List<String> added = new ArrayList<String>(after);
		added.removeAll(before);
		return added;
	}

	private static <T> List<T> addedObjects(List<T> before, List<T> after) {
		List<T> added = new ArrayList<T>(after);
		added.removeAll(before);
		return added;
	}

	private static List<String> classNames(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object object : objects) {
			names.add(object.getClass().getName());
		}
		return names;
	}

	// Other owners' members reached by reflection, so that the summary only reports what they offer.

	/** FurnaceRecipes.func_77602_a().func_77599_b().size(), or -1. */
	private static int smeltingCount(ClassLoader loader) {
		try {
			Class<?> furnace = Class.forName("net.minecraft.item.crafting.FurnaceRecipes", true, loader);
			Object recipes = furnace.getMethod("func_77602_a").invoke(null);
			return ((Map<?, ?>) furnace.getMethod("func_77599_b").invoke(recipes)).size();
		} catch (Exception e) {
			return -1;
		}
	}

	/** The ids (func_192163_a) of CriteriaTriggers.func_192120_a(), or null. */
	private static Set<String> triggerIds(ClassLoader loader) {
		try {
			Class<?> triggers = Class.forName("net.minecraft.advancements.CriteriaTriggers", true, loader);
			Iterable<?> all = (Iterable<?>) triggers.getMethod("func_192120_a").invoke(null);
			Set<String> ids = new LinkedHashSet<String>();
			for (Object trigger : all) {
				Method getId = trigger.getClass().getMethod("func_192163_a");
				getId.setAccessible(true);
				ids.add(String.valueOf(getId.invoke(trigger)));
			}
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/** The keys of CraftingManager.field_193380_a (func_148742_b), or null. */
	private static Set<String> craftingRecipeNames(ClassLoader loader) {
		try {
			Class<?> manager = Class.forName("net.minecraft.item.crafting.CraftingManager", true, loader);
			Object registry = manager.getField("field_193380_a").get(null);
			Set<String> names = new LinkedHashSet<String>();
			for (Object key : (Set<?>) registry.getClass().getMethod("func_148742_b").invoke(registry)) {
				names.add(String.valueOf(key));
			}
			return names;
		} catch (Exception e) {
			return null;
		}
	}
}
