/*
 * Shows the bookshelf screen for one bookshelf tile entity. The shelf's type picks the background
 * texture and the panel height, and a localized title is centered at the top. Every foreground
 * draw rescans the tile entity's slots for BetterGeo books and enables the read button only when
 * at least one is found. Clicking the button collects the books again and passes them, with the
 * world and player, to the proxy's book opener. The button is created in the init override, and
 * the foreground draw relies on that having run first.
 */
package se.zalverio.bettergeo.client.ui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;

public class BetterGeoBookshelfGUI extends  GuiContainer
{
	private EntityPlayer player;
	public final static ResourceLocation alloyGUI = new ResourceLocation("bettergeo:textures/gui/container/bookshelf_alloy.png");
	public final static ResourceLocation mineralsGUI = new ResourceLocation("bettergeo:textures/gui/container/bookshelf_minerals.png");
	public final static ResourceLocation rocktypesGUI = new ResourceLocation("bettergeo:textures/gui/container/bookshelf_rocktypes.png");
	public final static ResourceLocation soilsGUI = new ResourceLocation("bettergeo:textures/gui/container/bookshelf_soils.png");
	private final BetterGeoBookShelfTileEntity tileEntity;
	private GuiButton readBooks;

	//Reused each frame to check whether any books are present
	private List<ItemStack> tempList = new ArrayList<ItemStack>();

	public BetterGeoBookshelfGUI(EntityPlayer player, BetterGeoBookShelfTileEntity tileEntity)
	{
		super(new BetterGeoBookshelfContainer(player,tileEntity));
		this.player = player;
		this.field_146999_f = 200;
		// ROCK shelves get a 186 px tall panel and every other type gets 170 px; the background
		// blit and its vertical centering both use this height.
		this.field_147000_g = tileEntity.getType() == BetterGeoBookShelf.Type.ROCK ? 186 : 170;
		this.tileEntity = tileEntity;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Tooltips for the hovered slot are drawn after the screen and slots, so they appear on
		// top.
		this.func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Cleared first so that stacks found in the previous frame don't keep the button enabled
		// after the books are taken out.
		tempList.clear();
		getBooksFromContainer(tempList);
		readBooks.field_146124_l = !tempList.isEmpty();

		super.func_146979_b(mouseX, mouseY);

		BetterGeoBookShelf.Type type = this.tileEntity.getType();
		// The key comes from the lowercased type name, so type ROCK looks up "container.rock".
		String s = I18n.func_135052_a("container." + type.toString().toLowerCase(),new Object[0]);

		// Centers the title within the panel: with a panel 200 wide and text 60 wide, x = 100 - 30
		// = 70, at y 2.
		this.field_146289_q.func_78276_b(s, this.field_146999_f /2 - this.field_146289_q.func_78256_a(s)/2, 2, 4210752);
	}

	/**
	 * Appends to the caller's list rather than returning a new one; empty slots, stacks with no
	 * item and any item other than the BetterGeo book are skipped.
	 */
	private void getBooksFromContainer(List<ItemStack> books)
	{
		int sizeInventory = this.tileEntity.func_70302_i_();
		for(int i = 0; i < sizeInventory; i++) {
			final ItemStack stackInSlot = this.tileEntity.func_70301_a(i);
			if(stackInSlot != null) {
				if(stackInSlot.func_77973_b() != null && stackInSlot.func_77973_b().equals(BetterGeoItems.betterGeoBook)) {
					books.add(stackInSlot);
				}
			}
		}
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		final String readBooks = I18n.func_135052_a("bettergeobookshelf.readbooks");
		int buttonWidth =  field_146289_q.func_78256_a(readBooks) + 10;
		// (screen width + panel width) / 2 is the panel's right edge, so the button ends flush
		// with it: a 400 wide screen gives 300, and a 50 px label gives a 60 px button at x 240.
		int x = (field_146294_l + this.field_146999_f) / 2;
		x-= buttonWidth;
		// This y is a screen coordinate, so the button sits 2 px below the top of the screen, not
		// of the panel.
		byte buttonY = 2;

		field_146292_n.add(this.readBooks = new GuiButton(1, x, buttonY, readBooks));
		this.readBooks.field_146120_f = buttonWidth; //width

	}

	protected void func_146284_a(GuiButton button)
	{
		if (button.equals(readBooks))
		{
			// A fresh list, so the list handed to the proxy is not the one the foreground draw
			// clears every frame.
			List<ItemStack> books = new ArrayList<ItemStack>();
			getBooksFromContainer(books);

			BetterGeo.proxy.openBetterGeoBook(books, tileEntity.func_145831_w(), player);
		}
	}

	public void func_146276_q_()
	{
		if (this.field_146297_k.field_71441_e != null)
		{
			// With a world loaded, a gradient is drawn over the whole screen with
			// Integer.MIN_VALUE as both colours; without one, the tiled default background is
			// drawn instead.
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, Integer.MIN_VALUE, Integer.MIN_VALUE);
		}
		else
		{
			this.func_146278_c(1);
		}
	}

	//Background (center)
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(getResourceLocation());
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		// The panel is centered on screen and then lifted 5 px.
		int y = (this.field_146295_m - this.field_147000_g) / 2 - 5;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	private ResourceLocation getResourceLocation()
	{
		switch(tileEntity.getType())
		{
			case METALLURGY:
				return alloyGUI;
			case MINERAL:
				return mineralsGUI;
			case SOIL:
				return soilsGUI;
			case ROCK:
				return rocktypesGUI;
			default:
				return null;
		}
	}
}
