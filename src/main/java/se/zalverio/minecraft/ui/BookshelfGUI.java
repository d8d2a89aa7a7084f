/*
 * Shows the bookshelf's container screen, with a texture and title chosen from the tile entity's
 * type and a button that opens the shelf's books. The button is created when the screen is set up.
 * Each foreground draw then scans the tile entity's slots for books and enables the button only
 * while at least one is present. Clicking it scans again and passes the books found to the proxy
 * together with the tile entity's world and the player.
 */
package se.zalverio.minecraft.ui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelf;
import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelfTileEntity;
import se.zalverio.minecraft.item.SGUItems;

public class BookshelfGUI extends GuiContainer {

	public static final ResourceLocation alloyGUI = new ResourceLocation("sgu:textures/gui/container/bookshelf_alloy.png");
	public static final ResourceLocation mineralsGUI = new ResourceLocation("sgu:textures/gui/container/bookshelf_minerals.png");
	public static final ResourceLocation rocktypesGUI = new ResourceLocation("sgu:textures/gui/container/bookshelf_rocktypes.png");
	public static final ResourceLocation soilsGUI = new ResourceLocation("sgu:textures/gui/container/bookshelf_soils.png");
	
	/**
	 * The same tile entity backs the container, the slot scan, the title and the choice of
	 * texture.
	 */
	private final BetterGeoBookShelfTileEntity tileEntity;
	private GuiButton readBooks;
	private EntityPlayer player;
	/**
	 * Reused on every foreground draw and cleared before each fill, so it holds only the books
	 * present in that frame.
	 */
	private List<ItemStack> tempList = new ArrayList<ItemStack>();
	
	public BookshelfGUI(EntityPlayer player, BetterGeoBookShelfTileEntity tileEntity) 
	{
		super(new BookshelfContainer(player, tileEntity));
		this.player = player;
		// Sets the panel to 200 by 170; the button position, the title centring and the background
		// placement are all derived from these two values.
		field_146999_f = 200;
		field_147000_g = 170;
		this.tileEntity = tileEntity;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) 
	{
		// Relies on func_73866_w_ having already created readBooks, since an empty scan disables
		// the button.
		tempList.clear();
		getBooksFromContainer(tempList);
		this.readBooks.field_146124_l = !tempList.isEmpty();
		super.func_146979_b(mouseX, mouseY);
		
		BetterGeoBookShelf.Type type = this.tileEntity.getType();
		String s = I18n.func_135052_a("container." + type.toString().toLowerCase(), new Object[0]);
		// Centres the title on the panel: with the panel width of 200 and a title 60 wide, it is
		// drawn at 100 - 30 = 70, two pixels from the top.
		this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 2, 4210752);
	}

	private void getBooksFromContainer(List<ItemStack> books) 
	{
		int sizeInventory = tileEntity.func_70302_i_();
		for (int i = 0; i < sizeInventory; i++)
		{
			ItemStack stackInSlot = tileEntity.func_70301_a(i);
			// Collects only stacks whose item is SGUItems.betterGeoBook, in slot order; empty
			// slots and any other item are skipped.
			if (stackInSlot != null && stackInSlot.func_77973_b() != null && stackInSlot.func_77973_b().equals(SGUItems.betterGeoBook))
				books.add(stackInSlot);
		}
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		final String readBooks = I18n.func_135052_a("bettergeobookshelf.readbooks", new Object[0]);
		final int buttonWidth = 10 + field_146289_q.func_78256_a(readBooks);
		
		// Aligns the button's right edge with the panel's right edge: on a 400-wide screen the
		// panel ends at 300, and with text 50 wide the 60-wide button starts at 240.
		int x = (this.field_146294_l + this.field_146999_f) / 2;
		x -= buttonWidth;
		final byte buttonY = 2;
		this.field_146292_n.add(this.readBooks = new GuiButton(1, x, buttonY, readBooks));
		this.readBooks.field_146120_f = buttonWidth;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.equals(readBooks))
		{
			// Uses a fresh list rather than tempList, so the next foreground draw clearing
			// tempList cannot change what is handed to the proxy.
			List<ItemStack> books = new ArrayList<ItemStack>();
			getBooksFromContainer(books);
			SGUMain.proxy.openSGUBook(books, this.tileEntity.func_145831_w(), player);
		}
	}
	
	@Override
	public void func_146276_q_()
	{
		// Translucent dark overlay while in a world, the dirt background otherwise
		if (this.field_146297_k.field_71441_e != null)
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, Integer.MIN_VALUE, Integer.MIN_VALUE);
		else
			this.func_146278_c(1);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) 
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(getResourceLocation());
		final int left = (this.field_146294_l - this.field_146999_f) / 2;
		// Raises the panel five pixels above true vertical centre: on a screen 250 high, top is
		// (250 - 170) / 2 - 5 = 35.
		final int top = (this.field_146295_m - this.field_147000_g) / 2 - 5;
		this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	private ResourceLocation getResourceLocation()
	{
		// Each bookshelf type has its own texture; note that METALLURGY maps to the alloy texture.
		switch (tileEntity.getType())
		{
		case METALLURGY:
			return alloyGUI;
		case MINERAL:
			return mineralsGUI;
		case SOIL:
			return soilsGUI;
		case ROCK:
			return rocktypesGUI;
		}
		
		return null;
	}
}
