// Stand-in for Minecraft's CreativeTabs: only what BetterGeo uses.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

	/** Every tab, in creation order (index = tab index). */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

	public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151129_at);
		}
	};

	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
		// Minecraft's array starts with twelve slots, not empty.
		field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	/** The tab's icon. */
	public abstract ItemStack func_78016_d();

	@Override
	public String toString() {
		return "CreativeTabs(" + label + ")";
	}
}
