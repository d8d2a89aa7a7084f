package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

public class Magma extends BetterGeoBlock implements SGUBlock {

    protected Magma(Material material) {
        super(material);
        func_149647_a(SGUCreativeTab.instance);
        func_149663_c("Magma");
        func_149658_d("sgu:magma_still");
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        // Applies on every call with no cooldown: 2.0F damage, plus 3 passed to func_70015_d.
        entity.func_70097_a(DamageSource.field_76371_c, 2.0F);
        entity.func_70015_d(3);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149677_c(IBlockAccess blockAccess, int x, int y, int z) {
        int sum = blockAccess.func_72802_i(x, y, z, 0);
        int sum1 = blockAccess.func_72802_i(x, y + 1, z, 0);
        int n1 = sum & 255;
        int n2 = sum1 & 255;
        int n3 = sum >> 16 & 255;
        int n4 = sum1 >> 16 & 255;
        // Keeps the larger value from this block and the block above in bits 0–7 and in bits
        // 16–23. For example, 0x00F00020 and 0x00100080 give 0x00F00080.
        return (n1 > n2 ? n1 : n2) | (n3 > n4 ? n3 : n4) << 16;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149701_w() {
        return 0;
    }

    @Override
    public boolean canHarvestBlock(EntityPlayer player, int meta) {
        // No player can harvest it, at any metadata.
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149635_D() {
        // 16777215 is 0xFFFFFF, with all 24 low bits set. The same value is returned for every
        // position.
        return 16777215;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149720_d(IBlockAccess blockAccess, int x, int y, int z) {
        return 16777215;
    }

    @Override
    public int func_149645_b() {
        return 0;
    }

    @Override
    public boolean func_149747_d(IBlockAccess blockAccess, int x, int y, int z, int side) {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
        net.minecraft.block.Block block = blockAccess.func_147439_a(x, y, z);
        Material material = block.func_149688_o();

        // A face against a block of the same material is never drawn. Otherwise the top face
        // always is, and other faces follow super.
        return material == this.field_149764_J ? false : (side == 1 ? true : super.func_149646_a(blockAccess, x, y, z, side));
    }

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) {
        return target == this || (SGUMain.modConfig.isReplaceStoneOreGenEnabled() && target == Blocks.field_150348_b);
    }
}
