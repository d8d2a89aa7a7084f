// Stand-in for Minecraft's Item: only what BetterGeo uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.NamespacedWrapper;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> {

	/** The item registry, read through Forge's item registry. */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new NamespacedWrapper<Item>(ForgeRegistries.ITEMS);

	/** Block to the ItemBlock made for it (the last one made wins). */
	private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<Block, Item>();

	protected static final Random field_77697_d = new Random();

	protected int field_77777_bU = 64;
	private int maxDamage;
	private boolean hasSubtypes;
	private Item containerItem;
	private CreativeTabs tabToDisplayOn;
	private String unlocalizedName;
	private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();

	public Item() {
	}

	static void registerItemBlock(Block block, Item item) {
		// Filled as each ItemBlock is built, where Forge maps a block to its item on registration.
		BLOCK_TO_ITEM.put(block, item);
	}

	/** The ItemBlock of the block, or the air item when the block has none. */
	public static Item func_150898_a(Block block) {
		Item air = Items.field_190931_a;
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? air : item;
	}

	/** The item's numeric id in the item registry (-1 when not registered). */
	public static int func_150891_b(Item item) {
		return item == null ? 0 : ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(item);
	}

	public Item func_77655_b(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack) {
		return "item." + unlocalizedName;
	}

	public Item func_77625_d(int maxStackSize) {
		this.field_77777_bU = maxStackSize;
		return this;
	}

	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	public Item func_77627_a(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	public boolean func_77614_k() {
		return hasSubtypes;
	}

	/** Block metadata placed for an item damage value. */
	public int func_77647_b(int damage) {
		return 0;
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.tabToDisplayOn = tab;
		return this;
	}

	public CreativeTabs func_77640_w() {
		return tabToDisplayOn;
	}

	public Item func_77642_a(Item containerItem) {
		this.containerItem = containerItem;
		return this;
	}

	public Item setNoRepair() {
		return this;
	}

	public boolean func_77645_m() {
		return maxDamage > 0 && (!hasSubtypes || field_77777_bU == 1);
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	/** Whether the stack shows the enchantment glint. */
	public boolean func_77636_d(ItemStack stack) {
		// Never glints, even when enchanted, unlike Minecraft.
		return false;
	}

	public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
		properties.put(key, getter);
	}

	/** The model property getter added under the key, or null. */
	public IItemPropertyGetter func_185045_a(ResourceLocation key) {
		return properties.get(key);
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
	}

	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
	}

	/** Lists the item's stacks for the creative tab. */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Only the item's own tab matches; Minecraft also lists it in the search tab.
		if (tab != null && tab == func_77640_w()) {
			items.add(new ItemStack(this));
		}
	}

	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
		return false;
	}

	/** canHarvestBlock: whether this item, not being the block's harvest tool, still harvests it. */
	public boolean func_150897_b(IBlockState state) {
		return false;
	}

	// Forge's item hooks

	/** The harvest level this item has as a tool of the class, -1 when it is not such a tool. */
	public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
		return -1;
	}

	public int getMaxDamage(ItemStack stack) {
		return maxDamage;
	}

	public int getDamage(ItemStack stack) {
		return stack.itemDamage;
	}

	public void setDamage(ItemStack stack, int damage) {
		stack.itemDamage = damage < 0 ? 0 : damage;
	}

	public boolean showDurabilityBar(ItemStack stack) {
		// Any damage above 0 shows the bar, even on items that take no damage; Forge needs the
		// item damageable.
		return stack.func_77952_i() > 0;
	}

	/** The share of the durability used up: damage / max damage. */
	public double getDurabilityForDisplay(ItemStack stack) {
		return (double) stack.func_77952_i() / (double) stack.func_77958_k();
	}

	/** A font of the item's own for its tooltip; null uses the default one. */
	public FontRenderer getFontRenderer(ItemStack stack) {
		return null;
	}

	/** What is left in the slot when one of the stack is used up (a bucket for a lava bucket). */
	public ItemStack getContainerItem(ItemStack stack) {
		return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
	}

	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
		return true;
	}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		return false;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return slotChanged || oldStack != newStack;
	}

	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
	}

	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity) {
		// Fits no slot here; Forge checks the slot Minecraft picks for the stack.
		return false;
	}

	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
		return null;
	}

	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack stack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
		return null;
	}

	@Override
	public String toString() {
		return getRegistryName() != null ? getRegistryName().toString() : func_77658_a();
	}

	/** Tool material: a final class rather than an enum, so EnumHelper can add materials. */
	public static final class ToolMaterial {
		public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
		public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
		public static final ToolMaterial DIAMOND = new ToolMaterial("DIAMOND", 3, 1561, 8.0F, 3.0F, 10);

		private final String name;
		private final int harvestLevel;
		private final int maxUses;

		public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
			// Efficiency, attack damage and enchantability are ignored.
			this.name = name;
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
		}

		public int func_77997_a() {
			return maxUses;
		}

		public int func_77996_d() {
			return harvestLevel;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
