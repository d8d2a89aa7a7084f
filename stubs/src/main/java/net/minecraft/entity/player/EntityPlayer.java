// Stand-in for Minecraft's EntityPlayer: only what BetterGeo uses.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * A player: name, inventory, capabilities, the open window (a container), and the chat messages
 * received, kept in order (getChatMessages).
 */
public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase {

	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** inventoryContainer: the player's own window */
	public Container field_71069_bz;
	/** openContainer: the window open now (inventoryContainer when no other is) */
	public Container field_71070_bA;
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

	private final List<ITextComponent> chatMessages = new ArrayList<ITextComponent>();

	/** The stand-in has no GameProfile: a player is made from a world and a name. */
	protected EntityPlayer(World world, String name) {
		super(world);
		this.field_71069_bz = new ContainerPlayer(field_71071_by, this);
		this.field_71070_bA = field_71069_bz;
	}

	/** sendMessage: the message is kept (getChatMessages). */
	public void func_145747_a(ITextComponent component) {
		chatMessages.add(component);
	}

	/** Stand-in: every chat message this player received, oldest first. */
	public List<ITextComponent> getChatMessages() {
		return chatMessages;
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return field_71071_by.field_70460_b;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		if (slot == EntityEquipmentSlot.MAINHAND) {
			return field_71071_by.func_70448_g();
		}
		if (slot == EntityEquipmentSlot.OFFHAND) {
			return field_71071_by.field_184439_c.get(0);
		}
		return field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot == EntityEquipmentSlot.MAINHAND) {
			if (field_71071_by.field_70461_c >= 0 && field_71071_by.field_70461_c < 9) {
				field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
			}
		} else if (slot == EntityEquipmentSlot.OFFHAND) {
			field_71071_by.field_184439_c.set(0, stack);
		} else {
			field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
		}
	}

	/** getEyeHeight */
	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	/** A player whose capabilities disable damage (creative mode) takes none. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Blocks even out-of-world damage, which the game lets through in creative.
		if (field_71075_bZ.field_75102_a) {
			return false;
		}
		return super.func_70097_a(source, amount);
	}

	/** isCreative */
	public boolean func_184812_l_() {
		return field_71075_bZ.field_75098_d;
	}

	/** canPlayerEdit */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
		// Only allowEdit counts. The game also lets a stack through that can be placed on the
		// block or edit it.
		return field_71075_bZ.field_75099_e;
	}

	/**
	 * dropItem: the stack is spawned as an item in the world 0.3 below the player's eyes and
	 * returned; nothing for an empty stack.
	 */
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		if (stack.func_190926_b()) {
			return null;
		}
		// Unlike the game, no pickup delay and no throw motion.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	/**
	 * Forge's openGui. Server side (world not remote): the mod's GUI handler gives the container,
	 * which becomes the open one (the window open before is closed). Client side: it gives the
	 * screen, which the client shows.
	 */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null) {
			return;
		}
		if (!world.field_72995_K) {
			Object element = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
			if (element instanceof Container) {
				func_71053_j();
				field_71070_bA = (Container) element;
				containerOpened(field_71070_bA);
			}
		} else {
			Object element = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
			if (element instanceof GuiScreen) {
				Minecraft.func_71410_x().func_147108_a((GuiScreen) element);
			}
		}
	}

	/** Stand-in hook: a container opened by openGui became the open one. */
	protected void containerOpened(Container container) {
	}

	/** closeScreen: the open window closes and the player's own is open again. */
	public void func_71053_j() {
		field_71070_bA.func_75134_a(this);
		field_71070_bA = field_71069_bz;
	}
}
