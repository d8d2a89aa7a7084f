// Stand-in for Minecraft's ItemStack: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {

	/** The empty stack: no item, count 0. Compared by identity all over BetterGeo. */
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int count;
	int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int count) {
		this(block, count, 0);
	}

	public ItemStack(Block block, int count, int meta) {
		this(Item.func_150898_a(block), count, meta);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.itemDamage = meta < 0 ? 0 : meta;
	}

	/** Reads a stack written by func_77955_b; an unknown item id gives an empty stack. */
	public ItemStack(NBTTagCompound compound) {
		String id = compound.func_74779_i("id");
		// Unlike Minecraft, a numeric id is not looked up.
		this.item = id.isEmpty() ? null : Item.field_150901_e.func_82594_a(new ResourceLocation(id));
		this.count = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10)) {
			this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
		}
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
	}

	/** The item, or the air item when the stack is empty. */
	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int size) {
		if (this != field_190927_a) {
			count = size;
		}
	}

	public void func_190917_f(int amount) {
		func_190920_e(count + amount);
	}

	public void func_190918_g(int amount) {
		func_190917_f(-amount);
	}

	public int func_77976_d() {
		return func_77973_b().field_77777_bU;
	}

	public int func_77952_i() {
		return func_77973_b().getDamage(this);
	}

	public int func_77960_j() {
		return itemDamage;
	}

	public void func_77964_b(int meta) {
		if (this != field_190927_a) {
			func_77973_b().setDamage(this, meta);
		}
	}

	public int func_77958_k() {
		return func_77973_b().getMaxDamage(this);
	}

	/**
	 * Adds damage, unless the entity is a player in creative mode or the item takes no damage.
	 * Worn past its max damage, the stack loses one item and the damage starts again at 0.
	 */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
			return;
		}
		if (func_190926_b() || func_77958_k() <= 0) {
			return;
		}
		// No Unbreaking chance, break effect or stat, unlike Minecraft.
		func_77964_b(func_77952_i() + amount);
		if (func_77952_i() > func_77958_k()) {
			func_190918_g(1);
			itemDamage = 0;
		}
	}

	public boolean func_77942_o() {
		return !func_190926_b() && stackTagCompound != null;
	}

	public NBTTagCompound func_77978_p() {
		return stackTagCompound;
	}

	public void func_77982_d(NBTTagCompound compound) {
		stackTagCompound = compound;
	}

	/** A copy with its own tag; the copy of an empty stack is the empty stack. */
	public ItemStack func_77946_l() {
		if (func_190926_b()) {
			return field_190927_a;
		}
		ItemStack copy = new ItemStack(item, count, itemDamage);
		if (stackTagCompound != null) {
			copy.stackTagCompound = stackTagCompound.func_74737_b();
		}
		return copy;
	}

	/** Takes up to amount items off this stack into a new one. */
	public ItemStack func_77979_a(int amount) {
		if (func_190926_b()) {
			return field_190927_a;
		}
		int taken = Math.min(amount, count);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}

	/** Writes id, Count, Damage and tag into the compound and returns it. */
	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		ResourceLocation name = func_77973_b().getRegistryName();
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		compound.func_74774_a("Count", (byte) func_190916_E());
		compound.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null) {
			compound.func_74782_a("tag", stackTagCompound.func_74737_b());
		}
		return compound;
	}

	/** Same item and same damage. */
	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && this.item == other.item && this.itemDamage == other.itemDamage;
	}

	/** Both empty (the same stack), or both hold the same item with the same damage. */
	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		if (a == b) {
			return true;
		}
		return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a.func_190926_b() && b.func_190926_b()) {
			return true;
		}
		if (a.func_190926_b() || b.func_190926_b()) {
			return false;
		}
		// Forge's capability comparison is left out.
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	/** Whether the stack hangs in an item frame; the stand-in has none. */
	public boolean func_82839_y() {
		return false;
	}

	@Override
	public String toString() {
		// Minecraft prints the unlocalized name without the tag.
		return func_190916_E() + "x" + func_77973_b() + "@" + itemDamage + (stackTagCompound != null ? stackTagCompound.toString() : "");
	}
}
