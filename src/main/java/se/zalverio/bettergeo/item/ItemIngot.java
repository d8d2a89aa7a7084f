/*
 * A bare Item subclass that adds no fields or behavior.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.item.Item;

public class ItemIngot extends Item
{
}
