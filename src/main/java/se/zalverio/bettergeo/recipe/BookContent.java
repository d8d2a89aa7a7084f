/*
 * Value holder for one book's content: the bookshelf type, the registry name of the item the book
 * describes, that item's metadata and the book title. Fields are set only by the constructor and
 * have no setters.
 */
package se.zalverio.bettergeo.recipe;

import net.minecraft.util.ResourceLocation;

import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;

public class BookContent
{
    private BetterGeoBookShelf.Type bookshelfType;
    private ResourceLocation contentItem;
    /**
     * Compared with a requested metadata in getBookByTitle, where the wildcard value matches any
     * request.
     */
    private int metadata;
    private String bookTitle;

    public BookContent(BetterGeoBookShelf.Type bookshelfType, ResourceLocation resourceLocation, int metadata, String bookTitle)
    {
        this.bookshelfType = bookshelfType;
        this.contentItem = resourceLocation;
        this.metadata = metadata;
        this.bookTitle = bookTitle;
    }

    public BetterGeoBookShelf.Type getBookshelfType()
    {
        return bookshelfType;
    }

    public ResourceLocation getContentItem()
    {
        return contentItem;
    }

    public int getMetadata()
    {
        return metadata;
    }

    public String getBookTitle()
    {
        return bookTitle;
    }
}
