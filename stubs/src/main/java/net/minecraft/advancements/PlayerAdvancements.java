// Stand-in for Minecraft's PlayerAdvancements: only what BetterGeo uses.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * One player's advancement progress: the criteria granted per advancement. The triggers of every
 * loaded advancement's criteria listen for the new player, as the game does for every advancement
 * not yet done when a player joins; a granted criterion stops listening.
 */
public class PlayerAdvancements {

	private final Map<Advancement, Set<String>> granted = new LinkedHashMap<Advancement, Set<String>>();

	/**
	 * Progress starts empty and lives only in memory, unlike the game, which loads and saves it
	 * for each player.
	 */
	public PlayerAdvancements(EntityPlayerMP player) {
		for (Advancement advancement : AdvancementManager.getAll()) {
			registerListeners(advancement);
		}
	}

	/**
	 * Each criterion of the advancement not granted yet gets a listener on the registered trigger
	 * named by its instance's id.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void registerListeners(Advancement advancement) {
		for (Map.Entry<String, Criterion> entry : advancement.func_192073_f().entrySet()) {
			if (getGrantedCriteria(advancement).contains(entry.getKey())) {
				continue;
			}
			ICriterionInstance instance = entry.getValue().func_192143_a();
			ICriterionTrigger trigger = CriteriaTriggers.func_192119_a(instance.func_192244_a());
			if (trigger != null) {
				trigger.func_192165_a(this, new ICriterionTrigger.Listener(instance, advancement, entry.getKey()));
			}
		}
	}

	/** grantCriterion: true if the criterion was not granted before; its listener is removed. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean func_192750_a(Advancement advancement, String criterionName) {
		Set<String> criteria = granted.get(advancement);
		if (criteria == null) {
			criteria = new LinkedHashSet<String>();
			granted.put(advancement, criteria);
		}
		if (!criteria.add(criterionName)) {
			return false;
		}
		// Finishing an advancement gives no rewards and no chat message here, unlike the game.
		Criterion criterion = advancement.func_192073_f().get(criterionName);
		if (criterion != null) {
			ICriterionInstance instance = criterion.func_192143_a();
			ICriterionTrigger trigger = CriteriaTriggers.func_192119_a(instance.func_192244_a());
			if (trigger != null) {
				trigger.func_192164_b(this, new ICriterionTrigger.Listener(instance, advancement, criterionName));
			}
		}
		return true;
	}

	/** Stand-in: the criteria of the advancement granted so far. */
	private Set<String> getGrantedCriteria(Advancement advancement) {
		Set<String> criteria = granted.get(advancement);
		return criteria == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(criteria);
	}

	/** Stand-in: whether each of the advancement's requirements has a granted criterion. */
	public boolean isDone(Advancement advancement) {
		Set<String> criteria = getGrantedCriteria(advancement);
		for (String[] requirement : advancement.getRequirements()) {
			if (Collections.disjoint(criteria, Arrays.asList(requirement))) {
				return false;
			}
		}
		return true;
	}
}
