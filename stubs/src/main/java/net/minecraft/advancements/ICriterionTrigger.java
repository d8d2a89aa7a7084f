// Stand-in for Minecraft's ICriterionTrigger: only what BetterGeo uses.
package net.minecraft.advancements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T extends ICriterionInstance> {

	/** getId */
	ResourceLocation func_192163_a();

	/** addListener */
	void func_192165_a(PlayerAdvancements playerAdvancements, ICriterionTrigger.Listener<T> listener);

	/** removeListener */
	void func_192164_b(PlayerAdvancements playerAdvancements, ICriterionTrigger.Listener<T> listener);

	/** removeAllListeners */
	void func_192167_a(PlayerAdvancements playerAdvancements);

	/** deserializeInstance: the criterion's conditions from its JSON. */
	T func_192166_a(JsonObject json, JsonDeserializationContext context);

	/** One criterion of one advancement waiting for this trigger. */
	public static class Listener<T extends ICriterionInstance> {

		private final T criterionInstance;
		private final Advancement advancement;
		private final String criterionName;

		public Listener(T criterionInstance, Advancement advancement, String criterionName) {
			this.criterionInstance = criterionInstance;
			this.advancement = advancement;
			this.criterionName = criterionName;
		}

		/** grantCriterion: the player gets this criterion of the advancement. */
		public void func_192159_a(PlayerAdvancements playerAdvancements) {
			playerAdvancements.func_192750_a(advancement, criterionName);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (other == null || getClass() != other.getClass()) {
				return false;
			}
			Listener<?> listener = (Listener<?>) other;
			return criterionInstance.equals(listener.criterionInstance) && advancement.equals(listener.advancement)
					&& criterionName.equals(listener.criterionName);
		}

		@Override
		public int hashCode() {
			int result = criterionInstance.hashCode();
			result = 31 * result + advancement.hashCode();
			result = 31 * result + criterionName.hashCode();
			return result;
		}
	}
}
