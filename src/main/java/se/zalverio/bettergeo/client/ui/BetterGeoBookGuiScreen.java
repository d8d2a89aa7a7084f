/*
 * Shows one or more geology books as a two-column page with an icon and a title, using a
 * background texture chosen by the book's shelf type. The constructor takes the first book and
 * loads its title, icon stack and text through updateBookContent. It turns on collection mode,
 * which adds the page buttons, when there are several books or the first book has a second page.
 * Page text comes from a translation key with the page number appended. A draw with an empty
 * bookTextPage1 lays the text out, so updatePage and updateBookContent only reset the columns to
 * "" and leave the layout to the next draw.
 */
package se.zalverio.bettergeo.client.ui;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BookContent;

@SideOnly(Side.CLIENT)
public class BetterGeoBookGuiScreen extends GuiScreen {

	private static final ResourceLocation book_metallurgy = new ResourceLocation("bettergeo:textures/gui/book_metallurgy.png");
	private static final ResourceLocation book_mineral = new ResourceLocation("bettergeo:textures/gui/book_mineral.png");
	private static final ResourceLocation book_rock = new ResourceLocation("bettergeo:textures/gui/book_rock.png");
	private static final ResourceLocation book_soil = new ResourceLocation("bettergeo:textures/gui/book_soil.png");
	private static final ResourceLocation bookGuiTextures = new ResourceLocation("textures/gui/book.png");
	/**
	 * Holds the last valid index into books, not a count, and is set only in collection mode;
	 * three books give 2.
	 */
	private int numberOfBookPointers;
	private int currentBookPointer;
	private ItemStack currentBook;
	private boolean bookCollection;
	private String bookTitle;
	private ItemStack bookItemstack;
	private String bookText;
	/**
	 * An empty string means the text has not been laid out yet, and the next draw fills both
	 * columns from bookText.
	 */
	private String bookTextPage1;
	private String bookTextPage2;
	private int bookImageWidth = 139;
	private int bookImageHeight = 108;
	private boolean closed = false;
	private BetterGeoBookGuiScreen.NextPageButton buttonNextPage;
	private BetterGeoBookGuiScreen.NextPageButton buttonPreviousPage;
	private List<ItemStack> books;
	private BetterGeoBookShelf.Type bookType;
	/**
	 * Counts pages within the current book from 1; page 1 uses the bare key, and page 3 appends
	 * "3".
	 */
	private int currentPage = 1;

	public BetterGeoBookGuiScreen(List<ItemStack> books) {
		this.books = books;
		// With no books, currentBook and every text field stay unset.
		if (books.isEmpty()) return;
		
		this.currentBook = books.get(0);
		this.updateBookContent();
		// A single book with a second page also counts as a collection, so its page buttons still
		// appear.
		if (books.size() > 1 || bookHasNextPage()) {
			this.bookCollection = true;
			this.currentBookPointer = 0;
			this.numberOfBookPointers = books.size()-1;
		}
	}

	public void updateBookContent() {
		// A stack that fails isValidBook (no tag, or a bookId string that fails the empty check)
		// leaves every content field unchanged.
		if (isValidBook(currentBook)) {
			String bookId = BetterGeoBook.getBookId(currentBook);
			BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
			this.bookText = getBookText();
			this.bookTitle = I18n.func_135052_a("bettergeobook.title." + bookContent.getBookTitle(), new Object[0]);
			// Builds a one-item icon stack from the item that the book content names, using the
			// content's metadata.
			this.bookItemstack = new ItemStack((Item) Item.field_150901_e.func_82594_a(bookContent.getContentItem()), 1, bookContent.getMetadata());
			this.bookTextPage1 = "";
			this.bookTextPage2 = "";
			this.bookType = bookContent.getBookshelfType();
		}
	}

	public void updatePage() {
		this.bookText = getBookText();
		this.bookTextPage1 = "";
		this.bookTextPage2 = "";
	}
	
	public String getBookText() {
		// Gives "bettergeobook.text.<title>" on page 1 and "bettergeobook.text.<title>2" on page
		// 2.
		String page = currentPage==1?"":""+currentPage;
		String bookId = BetterGeoBook.getBookId(currentBook);
		BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
		return I18n.func_135052_a("bettergeobook.text." + bookContent.getBookTitle()+page, new Object[0]);
	}

	public void goToPreviousPage() {
		currentPage--;
		updatePage();
	}
	
	public boolean bookHasNextPage() {
		// Bumps currentPage only so that getBookText builds the next page's key, then restores it.
		// A result that still starts with the key prefix counts as no next page.
		currentPage++;
		boolean hasNextPage = !getBookText().startsWith("bettergeobook.text");
		currentPage--;
		return hasNextPage;
	}
	
	public void func_73866_w_() {
		super.func_73866_w_();
		if (this.bookCollection) {
			byte i = 2;
			// Button x positions hang off half the screen width: width 400 gives next at
			// 200-(139-232)=293 and previous at (200-169)+52=83, both at y 196.
			int k = (this.field_146294_l / 2) - (bookImageWidth - 232);
			int k1 = (this.field_146294_l / 2) - (bookImageWidth + 30);
			
			this.field_146292_n.add(this.buttonNextPage = new BetterGeoBookGuiScreen.NextPageButton(1, k, (i + 188)+6, true));
			this.field_146292_n.add(this.buttonPreviousPage = new BetterGeoBookGuiScreen.NextPageButton(2, k1+52, (i + 188)+6, false));
			// Hidden at first, because the reader opens on the first page of the first book.
			this.buttonPreviousPage.field_146125_m = false;
		}
	}

	@SuppressWarnings("unchecked")
	private void populatePages(String bookText) {

		// leading space, and a blank line after each sentence
		bookText = " " + bookText.replace(". ", ".\n\n");
		
		@SuppressWarnings("rawtypes")
		List list = this.field_146289_q.func_78271_c(bookText, 112);
		StringBuilder pb1 = new StringBuilder();
		StringBuilder pb2 = new StringBuilder();
		int lineCounter = 0;
		for (Object o : list) {
			if(o instanceof String){
				if (++lineCounter < 16 ) {
					pb1.append(o + "\n");
				} else {
					pb2.append(o + "\n");
				}
			}
		}
		this.bookTextPage1 = pb1.toString();
		this.bookTextPage2 = pb2.toString();
	}

	private boolean isValidBook(ItemStack bookStack) {
		// Valid only when the stack has a tag whose "bookId" string passes the empty-string check.
		return bookStack.func_77942_o() && !StringUtils.func_151246_b(bookStack.func_77978_p().func_74779_i("bookId"));
	}

	public void func_73876_c() {
		super.func_73876_c();
	}

	public void func_146270_b(int value) {
		// When that client field is set, a gradient covering the whole screen is drawn with
		// Integer.MIN_VALUE as both colors; otherwise the other background call is used.
		if (this.field_146297_k.field_71441_e != null) {
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, Integer.MIN_VALUE, Integer.MIN_VALUE);
		} else {
			this.func_146278_c(1);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		
		try {
			// Set by the key handler, so a draw that comes after closing does nothing.
			if (closed) return;
			this.func_146270_b(0);
			if (StringUtils.func_151246_b(this.bookTextPage1)) {
				this.populatePages(this.bookText);
			}
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			
			// The background is drawn at double scale, so its 139x108 region covers 278x216 screen
			// units; the x is halved to match, so width 400 gives ((200-139)/2)=30, which is 60 on
			// screen.
			GL11.glScalef(2.0F, 2.0F, 0.0F);
			byte i = 2;
			ResourceLocation bookTexture = null;
			
			switch (bookType) {
			case METALLURGY:
				bookTexture = book_metallurgy;
				break;
			case MINERAL:
				bookTexture = book_mineral;
				break;
			case ROCK:
				bookTexture = book_rock;
				break;
			case SOIL:
				bookTexture = book_soil;
				break;
			}
			// Without a texture nothing further is drawn; any exception in this block is
			// swallowed, which ends the frame's drawing early.
			if (bookTexture == null) return;
			
			this.field_146297_k.func_110434_K().func_110577_a(bookTexture);
			this.func_73729_b( ((this.field_146294_l /2) - bookImageWidth)/2  , i, 0, 0, bookImageWidth, bookImageHeight);
			// Returns to unit scale before the buttons and text are drawn.
			GL11.glScalef(0.5F, 0.5F, 0.0F);
			
			// Page buttons are drawn only in collection mode.
			if(this.bookCollection){
				super.func_73863_a(mouseX, mouseY, partialTicks);
			}
			
			
			int k1XText = (this.field_146294_l /2)-(bookImageWidth-16);
			int k1XTitle = k1XText+26;
			int k1YText = 56;
			int k1YTitle = 25;
			// Simplifies to half the width plus 10, so the right column starts just right of
			// centre.
			int k2XText = (this.field_146294_l /2)-(bookImageWidth-bookImageWidth-10);
			int k2YText = 20;
			
			this.field_146289_q.func_78279_b(bookTextPage1, k1XText, k1YText, 112, 0);
			this.field_146289_q.func_78279_b(bookTextPage2, k2XText, k2YText, 112, 0);
			this.field_146289_q.func_78279_b(bookTitle.toUpperCase(), k1XTitle, k1YTitle, 90, 0);
			
			final float scale = 1.5F;
			// Coordinates are divided by the 1.5 scale so the icon lands near (k1XText, 20) in
			// unscaled units; integer truncation shifts it slightly.
			GL11.glScalef(scale, scale, 0.0F);
			drawItemStack(this.bookItemstack, (int) ((int) k1XText/scale), (int) (20.0f/scale));
			
			if (!this.bookCollection){

			}
		} catch (Exception e) {	}
		
	}

	private void drawItemStack(ItemStack item, int x, int y) {
		RenderHelper.func_74520_c();
		RenderHelper.func_74519_b();
		// Raises the z level of both the screen and the item renderer to 200 for the item draw and
		// puts both back to 0 afterwards.
		this.field_73735_i = 200;
		this.field_146296_j.field_77023_b = 200;
		FontRenderer font = null;
		if (item != null) font = item.func_77973_b().getFontRenderer(item);
		if (font == null) font = this.field_146289_q;
		this.field_146296_j.func_180450_b(item, x, y);
		this.field_73735_i = 0;
		this.field_146296_j.field_77023_b = 0;
	}

	@SideOnly(Side.CLIENT)
	static class NextPageButton extends GuiButton {
		private final boolean isForward;
		private static final String __OBFID = "CL_00000745";

		public NextPageButton(int number, int x, int y, boolean isForward) {
			super(number, x, y, 23, 15, ">");
			this.isForward = isForward;
		}

		public void func_191745_a(Minecraft mc, int x, int y, float partial) {
			if (this.field_146125_m) {
				// Half-open bounds: the right and bottom edges do not count as hovering.
				boolean isHovering = x >= this.field_146128_h && y >= this.field_146129_i && x < this.field_146128_h + this.field_146120_f
						&& y < this.field_146129_i + this.field_146121_g;
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				mc.func_110434_K().func_110577_a(bookGuiTextures);
				int k = 0;
				int l = 192;

				if (isHovering) {
					// Texture offsets start at (0,192); hovering moves u by 23 and a backward
					// button moves v by 13, so a hovered back button uses (23,205).
					k += 23;
				}

				if (!this.isForward) {
					l += 13;
				}

				this.func_73729_b(this.field_146128_h, this.field_146129_i, k, l, 23, 15);
			}
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		// True means the button stays visible; each branch clears one of these to hide the
		// matching button.
		boolean firstPage = true;
		boolean lastPage = true;

		// actionPerformed turns pages
		if (button == this.buttonPreviousPage) {
			// On page 1, previous moves back one book; the currentPage==1 block below reloads it,
			// and reaching index 0 hides the button.
			if (currentPage == 1) {//Previous book
				if (currentBookPointer != 0){
					currentBookPointer--;
					if(currentBookPointer == 0){
						firstPage = false;
					}
				}
				
			}else if(currentPage == 2) {//goto book page one, not last page
				// Page 2 of the first book goes back to its page 1, which is the very first page,
				// so the button is hidden.
				if(currentBookPointer == 0){
					firstPage = false;
				}
				goToPreviousPage();
			}else{
				goToPreviousPage();
			}

		} else if (button == this.buttonNextPage) {
			// At the end of a book, next moves to page 1 of the following book; on the last book
			// it only hides the button.
			if( !bookHasNextPage()){//Go to next book
				//next book.
				if (currentBookPointer != numberOfBookPointers){
					currentBookPointer++;
					currentPage = 1;
					updatePage();
				}else
					lastPage = false;
			}else{//Next page
				currentPage++;
				updatePage();
				// After the move, if this is the last page of the last book, the next button is
				// hidden.
				if( !bookHasNextPage() && currentBookPointer == numberOfBookPointers ){//This is the last page of the last book.
					lastPage = false;
				}
			}
		}

		//update the book if in proper collection mode and new book needs to be displayed.
		if( (currentPage == 1)){
			// Runs whenever the reader ends on page 1, including a step back from page 2, and
			// reloads content for the book at the pointer.
			currentBook = books.get(currentBookPointer);
			this.updateBookContent();
			if( !bookHasNextPage() && currentBookPointer == numberOfBookPointers){//Last book
				lastPage = false;
			}
		}
		
		// Visibility is applied only after the pointer and page have settled.
		this.buttonPreviousPage.field_146125_m = firstPage;
		this.buttonNextPage.field_146125_m = lastPage;
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		// Escape and Space both close the book.
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_SPACE) {
			// Marked closed before the screen is cleared, so a draw that is still pending returns
			// early.
			closed = true;
			this.field_146297_k.func_147108_a((GuiScreen) null);
			this.field_146297_k.func_71381_h();
		}
	}

	public void func_146282_l() {
		// Only key-down events reach the key handler.
		if (Keyboard.getEventKeyState()) {
			this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}

		if (this.field_146297_k != null) {
			this.field_146297_k.func_152348_aa();
		}
	}
}
