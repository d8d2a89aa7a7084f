// Stand-in for Minecraft's TextComponentBase: only what BetterGeo uses.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {

	@Override
	public String func_150260_c() {
		return func_150261_e();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + func_150260_c() + "}";
	}
}
