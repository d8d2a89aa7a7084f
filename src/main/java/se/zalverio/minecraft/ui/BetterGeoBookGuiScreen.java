/*
 * Shows one geology book, or a browsable set of them, as a two-page spread drawn over the game.
 * The constructor picks the first stack, and updateBookContent loads its localized title, text,
 * icon stack and shelf type. The drawing method func_73863_a splits the text into two pages
 * whenever page one is empty, then draws the shelf-type texture, the pages, the title and the
 * icon. For a set, func_73866_w_ adds two NextPageButtons whose presses move currentBookPointer
 * and reload content, and Escape or Space sets closed and leaves the screen.
 */
package se.zalverio.minecraft.ui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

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

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelf;
import se.zalverio.minecraft.item.BetterGeoBook;
import se.zalverio.minecraft.recipe.BetterGeoBookRecipies;

@SideOnly(Side.CLIENT)
public class BetterGeoBookGuiScreen extends GuiScreen {
	
	private static final ResourceLocation book_metallurgy = new ResourceLocation("sgu:textures/gui/book_metallurgy.png");
	private static final ResourceLocation book_mineral = new ResourceLocation("sgu:textures/gui/book_mineral.png");
	private static final ResourceLocation book_rock = new ResourceLocation("sgu:textures/gui/book_rock.png");
	private static final ResourceLocation book_soil = new ResourceLocation("sgu:textures/gui/book_soil.png");
	private static final ResourceLocation bookGuiTextures = new ResourceLocation("textures/gui/book.png");
	
	/**
	 * Index of the last book in the list, so currentBookPointer ranges from 0 to this value.
	 */
	private int numberOfBookPointers;
	private int currentBookPointer;
	
	private ItemStack currentBook;
	
	private boolean bookCollection;
	private String bookTitle;
	private ItemStack bookItemstack;
	private String bookText;
	private String bookTextPage1;
	private String bookTextPage2;
	
	private int bookImageWidth = 139;
	private int bookImageHeight = 108;
	
	/**
	 * Set by the close keys so that func_73863_a stops drawing from then on.
	 */
	private boolean closed = false;
	
	private NextPageButton buttonNextPage;
	private NextPageButton buttonPreviousPage;
	
	private List<ItemStack> books;
	
	private BetterGeoBookShelf.Type bookType;
	
	public BetterGeoBookGuiScreen(List<ItemStack> books) {
		this.books = books;
		
		// With an empty list no book is selected, no content is loaded and, since bookCollection
		// stays false, no buttons are added.
		if(books.isEmpty()) {
			return;
		}
		
		// Only lists of two or more books are browsable; for three books the pointer runs from 0
		// to 2.
		if(books.size() > 1) {
			bookCollection = true;
			currentBookPointer = 0; 
			numberOfBookPointers = books.size() - 1;
		}
		
		currentBook = books.get(0);
		
		updateBookContent();
	}
	
	public void updateBookContent() {
		if(isValidBook(currentBook)) {
			String bookId = BetterGeoBook.getBookId(currentBook);
			BetterGeoBookRecipies.BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
			
			// Both keys share the suffix from getBookTitle, so a book needs a bettergeobook.text.*
			// and a bettergeobook.title.* translation under the same name.
			this.bookText = I18n.func_135052_a("bettergeobook.text." + bookContent.getBookTitle(), new Object[0]);
			this.bookTitle = I18n.func_135052_a("bettergeobook.title." + bookContent.getBookTitle(), new Object[0]);
			// The content item is looked up in Item.field_150901_e by the name BookContent
			// supplies and shown as a stack of one with the content's metadata.
			this.bookItemstack = new ItemStack((Item) Item.field_150901_e.func_82594_a(bookContent.getContentItem()), 1, bookContent.getMetadata());
			
			// Clearing the pages makes the next draw re-wrap the new text, since func_73863_a
			// repaginates only when page one is empty.
			bookTextPage1 = "";
			bookTextPage2 = "";
			
			this.bookType = bookContent.getBookshelfType();
		}	
	}
	
	@Override
	public void func_73866_w_(){
	
		super.func_73866_w_();
		
		if(bookCollection) {
			// For a 480-wide screen the next button sits at 240 - (139 - 232) = 333 and the
			// previous one at 240 - 169 + 52 = 123, both at y 196 below the book.
			int nextBookButtonX = this.field_146294_l / 2 - (this.bookImageWidth - 232);
			int previousBookButtonX = this.field_146294_l / 2 - (this.bookImageWidth + 30); 
			byte nextBookButtonY = 2;
			this.field_146292_n.add(this.buttonNextPage = new NextPageButton(1, nextBookButtonX, nextBookButtonY + 194, true));
			this.field_146292_n.add(this.buttonPreviousPage = new NextPageButton(2, previousBookButtonX + 52, nextBookButtonY + 194, false));
		}
		
	}

	private void populatePages(String bookText) {
        // The leading space indents the first line, and each ". " becomes a sentence end followed
        // by a blank line, so every sentence starts its own paragraph.
        String fullBookText = " " + bookText.replace(". ", ".\n\n");
        // Wrapped at 112 pixels, the same width the pages are drawn with.
        List<?> fullBookTextAsList = this.field_146289_q.func_78271_c(fullBookText, 112);
        StringBuilder pb1 = new StringBuilder();
        StringBuilder pb2 = new StringBuilder();
        
        int lineCounter = 0;
        for(Object lineOfText : fullBookTextAsList){
        	if(lineOfText instanceof String) {
        		if(++lineCounter < 16) {
        			pb1.append(lineOfText + "\n");
        		}
        		else {	
        			pb2.append(lineOfText + "\n");
        		}
        	}
        }
        
        bookTextPage1 = pb1.toString();
        bookTextPage2 = pb2.toString();        
	}
	
	/**
	 * Only a stack with a tag compound holding a usable "bookId" string loads content; otherwise
	 * updateBookContent keeps the previous fields.
	 */
	private boolean isValidBook(ItemStack book) {
		return (book.func_77942_o() && !StringUtils.func_151246_b(book.func_77978_p().func_74779_i("bookId")));
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();	
	}
	
	public void func_146270_b(int p_146270_1_){
		if(this.field_146297_k.field_71441_e != null){
			// With field_71441_e set, the whole screen gets a gradient whose top and bottom
			// colours are both Integer.MIN_VALUE, so one flat colour; otherwise func_146278_c
			// draws the other background.
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, Integer.MIN_VALUE, Integer.MIN_VALUE);
		}else{
			this.func_146278_c(1);
		}
		
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		try{
			if(this.closed){
				return;
			}
			
			func_146270_b(0);
			
			// Pagination happens here rather than in updateBookContent, on the first frame after a
			// book change.
			if(StringUtils.func_151246_b(bookTextPage1)) {
				populatePages(bookText);
			}
			
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// The page art is drawn at double scale, so the 139 by 108 region covers 278 by 216
			// screen pixels; the 0.5 scale after it undoes the doubling for the text.
			GL11.glScalef(2.0F, 2.0F, 0.0F);
			
			ResourceLocation bookTexture = null;
			
			// The shelf type chooses the page art; a type with no texture ends the frame before
			// any text or buttons are drawn.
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
				default:
					break;
			}
			
			if(bookTexture == null) return;
			
			this.field_146297_k.func_110434_K().func_110577_a(bookTexture);
			// x is in the doubled coordinate space: on a 480-wide screen (240 - 139) / 2 = 50,
			// which lands at 100 on screen.
			int i = (this.field_146294_l / 2 - this.bookImageWidth) / 2;
			byte j = 2;
			this.func_73729_b(i, j, 0, 0, this.bookImageWidth, this.bookImageHeight);
			GL11.glScalef(0.5F, 0.5F, 0.0F);
			
			// Only collections have buttons in the list, so the inherited drawing is needed only
			// then.
			if(bookCollection) {
				super.func_73863_a(mouseX, mouseY, partialTicks);
			}
			
			//Text
			int leftPageTextX = this.field_146294_l / 2 - (this.bookImageWidth - 16);
			// On a 480-wide screen the left text starts at 117, the title at 143 and the right
			// page at 240 - (139 - 139 - 10) = 250.
			int leftPageTitleX = leftPageTextX + 26;
			int secondaryPageTextX = this.field_146294_l / 2 - (this.bookImageWidth - this.bookImageWidth - 10);
			
			int textY = 56;
			int titleY = 25;
			
			int secondaryPageTextY = 20;
			this.field_146289_q.func_78279_b(bookTextPage1, leftPageTextX, textY, 112, 0);
			this.field_146289_q.func_78279_b(bookTextPage2, secondaryPageTextX, secondaryPageTextY, 112, 0);
			// The title is upper-cased and wrapped narrower, at 90 pixels, than the 112-pixel
			// pages.
			this.field_146289_q.func_78279_b(bookTitle.toUpperCase(), leftPageTitleX, titleY, 90, 0);
			
			float itemStackScale = 1.5F;
			
			// The coordinates passed below are divided by the same 1.5 factor, so the enlarged
			// icon's corner lands near x leftPageTextX and y 20 relative to the scale before it.
			GL11.glScalef(itemStackScale, itemStackScale, 0);
			
			//ITEMSTACK
			drawItemStack(this.bookItemstack, (int) (leftPageTextX / itemStackScale), (int) ((20) / itemStackScale), "");
			
			if(!bookCollection) {
			}
		}catch(Exception e){
		}
	}
	
	private void drawItemStack(ItemStack stack, int x, int y, String altText)
    {
		RenderHelper.func_74520_c();
        // Raising both z levels to 200 puts the item in front of the page art; resetting them to 0
        // afterwards keeps later drawing at the normal depth.
        this.field_73735_i = 200.0F;
        this.field_146296_j.field_77023_b = 200.0F;
        FontRenderer font = null;
        
        // An item may supply its own font through getFontRenderer; without one the screen's font
        // is used.
        if (stack != null) font = stack.func_77973_b().getFontRenderer(stack);
        if (font == null) font = this.field_146289_q;
        // The same font, texture manager, stack and position go to both item renderer calls, the
        // second also receiving altText.
        this.field_146296_j.func_82406_b(font, this.field_146297_k.func_110434_K(), stack, x, y);
        this.field_146296_j.func_94148_a(font, this.field_146297_k.func_110434_K(), stack, x, y, altText);
        this.field_73735_i = 0.0F;
        this.field_146296_j.field_77023_b = 0.0F;
    }
	
	@Override
	public void func_146274_d() {
		super.func_146274_d();
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		
		// Each press moves the pointer one step, held between 0 and numberOfBookPointers.
		if (button == this.buttonPreviousPage){
			if(currentBookPointer != 0){
				currentBookPointer--;
			}
        }
        else if (button == this.buttonNextPage){
        	if(currentBookPointer != numberOfBookPointers){
        		currentBookPointer++;
        	}
        }
		
		// field_146125_m gates NextPageButton drawing, so the arrow pointing past either end is
		// hidden; with three books, pressing next at index 1 gives 2, which hides next and shows
		// previous.
		if(currentBookPointer == 0){
			buttonPreviousPage.field_146125_m = false;
		}
		else {
			buttonPreviousPage.field_146125_m = true;
		}
		
		if(currentBookPointer == numberOfBookPointers){
			buttonNextPage.field_146125_m = false;
		}
		else {
			buttonNextPage.field_146125_m = true;
		}
		
		//Get new book
		currentBook = books.get(currentBookPointer);
		
		// Loads the newly selected stack; updateBookContent also clears the pages so they are
		// re-wrapped on the next frame.
		updateBookContent();
	}
	
	@Override
	protected void func_73869_a(char character, int keyCode) {
        //exit button
        if (keyCode == 1 || keyCode == 57){
        	// Key codes 1 and 57 are LWJGL's Escape and Space; closed is set first so nothing more
        	// is drawn while the screen is replaced with null.
        	this.closed = true;
        	this.field_146297_k.func_147108_a((GuiScreen)null);
        	this.field_146297_k.func_71381_h();
        }
	}
	
    public void func_146282_l(){
        // Only key-down events are passed to func_73869_a; releases are ignored.
        if(Keyboard.getEventKeyState()){
            this.func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
        if(this.field_146297_k != null){
            this.field_146297_k.func_152348_aa();
        }
    }
	
	/**
	 * Arrow button of 23 by 13 pixels with no label, drawn from Minecraft's textures/gui/book.png.
	 */
	@SideOnly(Side.CLIENT)
	@SuppressWarnings("unused")
	static class NextPageButton extends GuiButton
	{
	    private static final String __OBFID = "CL_00000745";
	    private final boolean isForward;

	    public NextPageButton(int buttonId, int x, int y, boolean isForward)
	    {
	        super(buttonId, x, y, 23, 13, "");
	        this.isForward = isForward;
	    }

	    /**
	     * Draws this button to the screen.
	     */
	    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	    {
	        if (this.field_146125_m)
	        {
	            // Hover test: the mouse lies inside the button's rectangle, left and top edges
	            // inclusive.
	            boolean flag = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	            mc.func_110434_K().func_110577_a(bookGuiTextures);
	            int k = 0;
	            int l = 192;

	            if (flag)
	            {
	                // Sprites sit at v 192 in book.png; hovering shifts u by 23 and the backward
	                // arrow shifts v by 13, so a hovered back arrow uses u 23, v 205.
	                k += 23;
	            }

	            if (!this.isForward)
	            {
	                l += 13;
	            }

	            this.func_73729_b(this.field_146128_h, this.field_146129_i, k, l, 23, 13);
	        }
	    }
	}
}
