// Stand-in for Minecraft's EntityPlayerMP: only what BetterGeo uses.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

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

	/**
	 * Forge's openGui on the server, then FML's open-GUI message to this player's client: when this
	 * is the client's player on the server (FMLCommonHandler.setClientPlayerOnServer) and the client
	 * has a player and world, the client player opens the same GUI there, and the client's
	 * container takes the server window's id.
	 */
	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Container before = field_71070_bA;
		super.openGui(mod, modGuiId, world, x, y, z);
		if (field_71070_bA == before || FMLCommonHandler.instance().getClientPlayerOnServer() != this) {
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g != null && mc.field_71441_e != null) {
			Object shown = mc.field_71462_r;
			mc.field_71439_g.openGui(mod, modGuiId, mc.field_71441_e, x, y, z);
			if (mc.field_71462_r != shown && mc.field_71462_r instanceof GuiContainer) {
				((GuiContainer) mc.field_71462_r).field_147002_h.field_75152_c = field_71070_bA.field_75152_c;
			}
		}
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
		// The game also sends the cursor stack as window -1, slot -1. That is not recorded here.
		for (int i = 0; i < stacks.size(); i++) {
			containerUpdates.add(new ContainerUpdate(container.field_75152_c, i, 0, stacks.get(i)));
		}
	}

	/** sendSlotContents */
	@Override
	public void func_71111_a(Container container, int slotIndex, ItemStack stack) {
		// The game skips crafting-result slots and quantity-only changes. Every call is recorded
		// here.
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
