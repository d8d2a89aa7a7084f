// Stand-in for Forge's OreDictionary: only what BetterGeo uses.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.Loader;

/**
 * Ore names to stacks and back. A stack registered with metadata WILDCARD_VALUE stands for every
 * metadata of its item. Names get ids in the order they are first used; getOres answers a live,
 * read-only list. The vanilla entries whose blocks and items the stand-in has are there from the
 * start, as Forge registers them.
 */
public class OreDictionary {

	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> idToName = new ArrayList<String>();
	private static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
	private static final List<List<ItemStack>> idToStack = new ArrayList<List<ItemStack>>();
	private static final List<List<ItemStack>> idToStackView = new ArrayList<List<ItemStack>>();
	private static final Map<String, Set<String>> namesByMod = new LinkedHashMap<String, Set<String>>();

	static {
		initVanillaEntries();
	}

	private static void initVanillaEntries() {
		vanilla("oreGold", Blocks.field_150352_o);
		vanilla("oreIron", Blocks.field_150366_p);
		vanilla("oreLapis", Blocks.field_150369_x);
		vanilla("oreDiamond", Blocks.field_150482_ag);
		vanilla("oreEmerald", Blocks.field_150412_bA);
		vanilla("oreCoal", Blocks.field_150365_q);
		vanilla("blockCoal", Blocks.field_150402_ci);
		vanilla("stone", Blocks.field_150348_b);
		vanilla("cobblestone", Blocks.field_150347_e);
		vanilla("gravel", Blocks.field_150351_n);
		vanilla("obsidian", Blocks.field_150343_Z);
		vanilla("glass", Blocks.field_150359_w);
		vanillaAnyMeta("sand", Item.func_150898_a(Blocks.field_150354_m));
		vanillaAnyMeta("sandstone", Item.func_150898_a(Blocks.field_150322_A));
		vanillaStack("gemDiamond", Items.field_151045_i, 0);
		vanillaStack("gemEmerald", Items.field_151166_bC, 0);
		vanillaStack("ingotIron", Items.field_151042_j, 0);
		vanillaStack("ingotGold", Items.field_151043_k, 0);
		vanillaStack("nuggetGold", Items.field_151074_bl, 0);
		vanillaStack("dustRedstone", Items.field_151137_ax, 0);
		vanillaStack("bone", Items.field_151103_aS, 0);
		vanillaStack("cropCarrot", Items.field_151172_bF, 0);
		vanillaStack("gemLapis", Items.field_151100_aR, 4);
		String[] dyes = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White" };
		for (int meta = 0; meta < dyes.length; meta++) {
			vanillaStack("dye" + dyes[meta], Items.field_151100_aR, meta);
			vanillaStack("dye", Items.field_151100_aR, meta);
		}
	}

	private static void vanilla(String name, Block block) {
		// A null block or item leaves its name unregistered, while Forge always registers these
		// vanilla names.
		if (block != null) {
			vanillaStack(name, Item.func_150898_a(block), 0);
		}
	}

	private static void vanillaAnyMeta(String name, Item item) {
		vanillaStack(name, item, WILDCARD_VALUE);
	}

	private static void vanillaStack(String name, Item item, int meta) {
		if (item != null) {
			register(name, new ItemStack(item, 1, meta), "minecraft");
		}
	}

	/** The item with metadata 0; a mod that means every metadata registers a WILDCARD_VALUE stack. */
	public static void registerOre(String name, Item ore) {
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, ItemStack ore) {
		register(name, ore, Loader.instance().activeModId());
	}

	/**
	 * Unlike Forge, no OreRegisterEvent is posted here, so nothing is told of a registration.
	 */
	private static synchronized void register(String name, ItemStack ore, String modId) {
		if (name == null || name.isEmpty() || ore == null || ore.func_190926_b()) {
			FMLLog.log.error("Invalid ore dictionary registration of {} under the name \"{}\", ignored", ore, name);
			return;
		}
		int id = getOreID(name);
		idToStack.get(id).add(ore.func_77946_l());
		Set<String> names = namesByMod.get(modId);
		if (names == null) {
			names = new LinkedHashSet<String>();
			namesByMod.put(modId, names);
		}
		names.add(name);
	}

	/** The id of this ore name, given to it now if it has none yet. */
	public static synchronized int getOreID(String name) {
		Integer id = nameToId.get(name);
		if (id == null) {
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			id = idToName.size();
			idToName.add(name);
			nameToId.put(name, id);
			idToStack.add(stacks);
			idToStackView.add(Collections.unmodifiableList(stacks));
		}
		return id;
	}

	public static synchronized String getOreName(int id) {
		return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown";
	}

	/** The stacks registered under this name: a live, read-only list (the name gets an id). */
	public static synchronized List<ItemStack> getOres(String name) {
		return idToStackView.get(getOreID(name));
	}

	/** The ids of every name under which this stack (its item, and its metadata or any) is registered. */
	public static synchronized int[] getOreIDs(ItemStack stack) {
		if (stack == null || stack.func_190926_b()) {
			throw new IllegalArgumentException("Stack can not be invalid!");
		}
		List<Integer> found = new ArrayList<Integer>();
		for (int id = 0; id < idToStack.size(); id++) {
			for (ItemStack ore : idToStack.get(id)) {
				if (itemMatches(ore, stack, false)) {
					found.add(id);
					break;
				}
			}
		}
		int[] ids = new int[found.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = found.get(i);
		}
		return ids;
	}

	/**
	 * True when input is target's item with target's metadata, or any metadata when target has
	 * WILDCARD_VALUE and not strict.
	 */
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (target == null || input == null) {
			return target == input;
		}
		if (target.func_190926_b() || input.func_190926_b()) {
			return target.func_190926_b() && input.func_190926_b();
		}
		return target.func_77973_b() == input.func_77973_b()
				&& ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}

	/** Stand-in extra: the ore names a mod registered stacks under ("minecraft" for the vanilla ones). */
	public static synchronized Set<String> getOreNamesRegisteredBy(String modId) {
		Set<String> names = namesByMod.get(modId);
		return names == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<String>(names));
	}
}
