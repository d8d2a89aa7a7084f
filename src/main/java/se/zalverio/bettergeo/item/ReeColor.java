/*
 * Six fixed RGB colours. While a stack's func_77952_i() is 0, getItemColor stores a random index
 * with func_77964_b and returns that constant's colour; a random 0 is redrawn on the next call.
 */
package se.zalverio.bettergeo.item;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public enum ReeColor {
	
	SILVER(0xdbdbdb),
	BROWN(0x764800),
	LIGHT_YELLOW(0xfff77d),
	BLACK(0x000000),
	GRAY(0x878787),
	BRONZE(0xcd7f32);

	private final int color;

	private static Random random;

	static {
		random = new Random();
	}

	private ReeColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public static int getItemColor(ItemStack stack) {

		if (stack.func_77952_i() == 0) {
			int randomIntegerInRange = MathHelper.func_76136_a(random, 0, ReeColor.values().length - 1);
			stack.func_77964_b(randomIntegerInRange);
		}

		return ReeColor.values()[stack.func_77952_i()].getColor();
	}

}
