package se.zalverio.bettergeo.item;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Class handling common behaviour of all items in the mod
 */
public class CommonItem extends BetterGeoItem {

    /**
     * Used only to pick the colour of dropped REE.
     */
    private final Random random = new Random();

    /**
     * Creates a new item with the given name and creative tab
     * @param name Name of the item
     * @param tab Creative tab
     */
    public CommonItem(String name, CreativeTabs tab) {
        super(name, tab);
    }

	/* (non-Javadoc)
	 * @see net.minecraft.item.Item#onItemUse(net.minecraft.entity.player.EntityPlayer, net.minecraft.world.World, net.minecraft.util.math.BlockPos, net.minecraft.util.EnumHand, net.minecraft.util.EnumFacing, float, float, float)
	 */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn,
            BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {


        ItemStack stack = player.func_184586_b(hand);

        //Limestone dust works like bone meal
        if (isLimestoneDust(stack)) {
            // Fails when the player may not edit the clicked block face.
            if (!player.func_175151_a(pos, facing, stack)) {
                return EnumActionResult.FAIL;
            }
            boolean isApplied = ItemDye.applyBonemeal(stack, worldIn, pos, player, hand);
            if (isApplied) {
                if (!worldIn.field_72995_K) {
                }
                return EnumActionResult.SUCCESS;
            }

            return EnumActionResult.FAIL;
        }

        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }

    /**
     * Check if this is an REE item or REE ingot
     * @param stack the item in question
     * @return is REE
     */
    private boolean isRee(ItemStack stack) {
        return stack != null && stack.func_77973_b() != null
                && (stack.func_77973_b() == BetterGeoItems.ree || stack.func_77973_b() == BetterGeoItems.reeIngot);
    }

    /**
     * Check if this is a limestone dust
     * @param stack item stack
     * @return is limestone dust
     */
    private boolean isLimestoneDust(ItemStack stack) {
        return stack != null && stack.func_77973_b() != null && stack.func_77973_b() == BetterGeoItems.limestoneDust;
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#onDroppedByPlayer(net.minecraft.item.ItemStack, net.minecraft.entity.player.EntityPlayer)
     */
    @Override
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {

        if (isRee(item)) {

            // Dropped REE gets a random colour as damage value
            int maxValue = ReeColor.values().length - 1;
            int minValue = 0;
            int randomIntegerInRange = MathHelper.func_76136_a(random, minValue, maxValue);
            item.func_77964_b(randomIntegerInRange);

            return super.onDroppedByPlayer(item, player);
        }

        return super.onDroppedByPlayer(item, player);
    }

    /* (non-Javadoc)
     * @see net.minecraft.item.Item#onBlockDestroyed(net.minecraft.item.ItemStack, net.minecraft.world.World, net.minecraft.block.state.IBlockState, net.minecraft.util.math.BlockPos, net.minecraft.entity.EntityLivingBase)
     */
    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn,
            IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        super.func_179218_a(stack, worldIn, state, pos, entityLiving);
        // Each block broken with this item costs one damage.
        stack.func_77972_a(1, entityLiving);
        return true;
    }
}
