/*
 * Defines six creative inventory tabs, each created once when the class loads and exposed as a
 * public static field. Each tab gets a label string and overrides func_78016_d to supply a
 * one-item icon stack. Block-based icons choose a variant through metadata, while item-based icons
 * use a plain stack.
 */
package se.zalverio.bettergeo.creativetab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.rock.Kimberlite;
import se.zalverio.bettergeo.block.soil.TillType;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class BetterGeoCreativeTabs {
    public static CreativeTabs rockTab = new CreativeTabs("BetterGeoRocks") {
        // The icon method is client-only because only the client draws tabs.
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            // The DIAMOND variant's id, passed as metadata, makes the tab show that kimberlite
            // variant rather than the block's default.
            return new ItemStack(
                    Item.func_150898_a(BetterGeoBlocks.kimberlite), 1,
                    Kimberlite.EnumType.DIAMOND.getId());
        }
    };

    public static CreativeTabs soilsTab = new CreativeTabs("BetterGeoSoils") {
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            // The till icon uses the CLAY type's id as metadata in the same way.
            return new ItemStack(Item.func_150898_a(BetterGeoBlocks.till), 1,
                    TillType.CLAY.getId());
        }
    };

    public static CreativeTabs oreMaterialTab = new CreativeTabs(
            "BetterGeoOreAndMaterials") {
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(BetterGeoItems.silverIngot);
        }
    };

    public static CreativeTabs itemsTab = new CreativeTabs("BetterGeoItems") {
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(BetterGeoItems.steelProspectorsPan);
        }
    };

    public static CreativeTabs toolsTab = new CreativeTabs("BetterGeoTools") {
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(BetterGeoItems.steelPickaxe);
        }
    };

    public static CreativeTabs miscTab = new CreativeTabs("BetterGeoMisc") {
        @SideOnly(Side.CLIENT)
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(BetterGeoItems.limestoneDust);
        }
    };
}
