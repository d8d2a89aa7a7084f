package se.zalverio.bettergeo.advancements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.advancements.critereon.AbstractCriterionInstance;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

import se.zalverio.bettergeo.BetterGeo;

/**
 * An advancement trigger with no conditions: an advancement criterion that names its id
 * ("bettergeo:" and the lower-cased name) is granted when trigger is called for the player.
 */
public class CustomTrigger implements ICriterionTrigger<CustomTrigger.Instance>
{
	private final ResourceLocation id;

	/**
	 * The listeners of each player's advancements, as Minecraft's own triggers keep them.
	 */
	private final Map<PlayerAdvancements, Set<ICriterionTrigger.Listener<Instance>>> listeners = new HashMap<PlayerAdvancements, Set<ICriterionTrigger.Listener<Instance>>>();

	public CustomTrigger(String name)
	{
		this.id = new ResourceLocation(BetterGeo.MODID, name);
	}

	@Override
	public ResourceLocation func_192163_a()
	{
		return id;
	}

	@Override
	public void func_192165_a(PlayerAdvancements playerAdvancements, ICriterionTrigger.Listener<Instance> listener)
	{
		Set<ICriterionTrigger.Listener<Instance>> playerListeners = listeners.get(playerAdvancements);
		if (playerListeners == null)
		{
			playerListeners = new HashSet<ICriterionTrigger.Listener<Instance>>();
			listeners.put(playerAdvancements, playerListeners);
		}
		playerListeners.add(listener);
	}

	@Override
	public void func_192164_b(PlayerAdvancements playerAdvancements, ICriterionTrigger.Listener<Instance> listener)
	{
		Set<ICriterionTrigger.Listener<Instance>> playerListeners = listeners.get(playerAdvancements);
		if (playerListeners != null)
		{
			playerListeners.remove(listener);
			if (playerListeners.isEmpty())
			{
				listeners.remove(playerAdvancements);
			}
		}
	}

	@Override
	public void func_192167_a(PlayerAdvancements playerAdvancements)
	{
		listeners.remove(playerAdvancements);
	}

	@Override
	public Instance func_192166_a(JsonObject json, JsonDeserializationContext context)
	{
		return new Instance(id);
	}

	/**
	 * Grants the criterion to every listener of this player's advancements.
	 */
	public void trigger(EntityPlayerMP player)
	{
		PlayerAdvancements playerAdvancements = player.func_192039_O();
		Set<ICriterionTrigger.Listener<Instance>> playerListeners = listeners.get(playerAdvancements);
		if (playerListeners != null)
		{
			// Granting a criterion removes its listener, so the set is copied first.
			List<ICriterionTrigger.Listener<Instance>> toGrant = new ArrayList<ICriterionTrigger.Listener<Instance>>(playerListeners);
			for (ICriterionTrigger.Listener<Instance> listener : toGrant)
			{
				listener.func_192159_a(playerAdvancements);
			}
		}
	}

	public static class Instance extends AbstractCriterionInstance
	{
		public Instance(ResourceLocation id)
		{
			super(id);
		}
	}
}
