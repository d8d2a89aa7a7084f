/*
 * Binds an inventory model location to each item in BetterGeoItems.normalItems, with one binding
 * per metadata value for the multi-variant items. The mesher is fetched once from the client when
 * the class is first used.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemRenderRegister {

    private static ItemModelMesher itemModelMesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();

    public static void initalize()
    {
        for (Item item : BetterGeoItems.normalItems)
        {
            register(item, itemModelMesher);
        }
    }

    public static void register(Item item, ItemModelMesher itemModelMesher)
    {
        // ree and reeIngot get one binding per ReeColor value and slag one per Slag.names entry,
        // all to the same location. Every other item binds metadata 0 only.
        if (item == BetterGeoItems.ree || item == BetterGeoItems.reeIngot)
        {
            for (int i = 0; i < ReeColor.values().length; i++)
            {
            	// substring(5) drops the first five characters, so a name such as "item.slag"
            	// becomes "bettergeo:slag".
            	itemModelMesher.func_178086_a(item, i, new ModelResourceLocation("bettergeo:" + item.func_77658_a().substring(5), "inventory"));
            }
        }
        else if (item == BetterGeoItems.slag)
        {
            for (int i = 0; i < Slag.names.length; i++)
            {
            	itemModelMesher.func_178086_a(item, i, new ModelResourceLocation("bettergeo:" + item.func_77658_a().substring(5), "inventory"));
            }
        }
        else
        {
        	itemModelMesher.func_178086_a(item, 0, new ModelResourceLocation("bettergeo:" + item.func_77658_a().substring(5), "inventory"));
        }
    }
}
