// Stand-in for Minecraft's Criterion: only what the stand-in needs (an advancement's condition).
package net.minecraft.advancements;

/** One criterion of an advancement: the trigger instance that grants it. */
public class Criterion {

	private final ICriterionInstance criterionInstance;

	public Criterion(ICriterionInstance criterionInstance) {
		this.criterionInstance = criterionInstance;
	}

	/** getCriterionInstance */
	public ICriterionInstance func_192143_a() {
		return criterionInstance;
	}
}
