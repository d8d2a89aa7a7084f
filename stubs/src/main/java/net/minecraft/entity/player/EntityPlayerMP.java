// Stand-in for Minecraft's EntityPlayerMP: only what BetterGeo uses.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * The server's player. It listens to its open container as the game's does; what the game would
 * send to the client (slot contents, window properties) is kept in order (getContainerUpdates).
 */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {

	private final PlayerAdvancements advancements = new PlayerAdvancements(this);
	/** Window ids run from 1 to 100. */
	private int currentWindowId;
	private final List<ContainerUpdate> containerUpdates = new ArrayList<ContainerUpdate>();

	public EntityPlayerMP(World world, String name) {
		super(world, name);
	}

	/** getAdvancements */
	public PlayerAdvancements func_192039_O() {
		return advancements;
	}

	@Override
	protected void containerOpened(Container container) {
		currentWindowId = currentWindowId % 100 + 1;
		container.field_75152_c = currentWindowId;
		container.func_75132_a(this);
	}

	/** sendAllContents */
	@Override
	public void func_71110_a(Container container, NonNullList<ItemStack> stacks) {
		for (int i = 0; i < stacks.size(); i++) {
			containerUpdates.add(new ContainerUpdate(container.field_75152_c, i, 0, stacks.get(i)));
		}
	}

	/** sendSlotContents */
	@Override
	public void func_71111_a(Container container, int slotIndex, ItemStack stack) {
		containerUpdates.add(new ContainerUpdate(container.field_75152_c, slotIndex, 0, stack));
	}

	/** sendWindowProperty */
	@Override
	public void func_71112_a(Container container, int id, int value) {
		containerUpdates.add(new ContainerUpdate(container.field_75152_c, id, value, null));
	}

	/** sendAllWindowProperties: every field of the inventory. */
	@Override
	public void func_175173_a(Container container, IInventory inventory) {
		for (int i = 0; i < inventory.func_174890_g(); i++) {
			func_71112_a(container, i, inventory.func_174887_a_(i));
		}
	}

	/** Stand-in: every container update this player was sent, oldest first. */
	public List<ContainerUpdate> getContainerUpdates() {
		return containerUpdates;
	}

	/** Stand-in: the last value sent for a window property of the open window, or null. */
	public Integer getWindowProperty(int id) {
		for (int i = containerUpdates.size() - 1; i >= 0; i--) {
			ContainerUpdate update = containerUpdates.get(i);
			if (update.isProperty() && update.windowId == field_71070_bA.field_75152_c && update.index == id) {
				return update.value;
			}
		}
		return null;
	}

	/** One update for the client: a slot's stack (stack set) or a window property (stack null). */
	public static final class ContainerUpdate {
		public final int windowId;
		/** Slot index, or property id. */
		public final int index;
		public final int value;
		public final ItemStack stack;

		ContainerUpdate(int windowId, int index, int value, ItemStack stack) {
			this.windowId = windowId;
			this.index = index;
			this.value = value;
			this.stack = stack;
		}

		public boolean isProperty() {
			return stack == null;
		}
	}
}
