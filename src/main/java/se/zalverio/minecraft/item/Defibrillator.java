/*
 * Models a one-shot item whose readiness is tracked both by a CharageableItemController and by the
 * stack's damage value. use places an EffectTileEntity at the given position and sends the player
 * a chat message. It then sets damage to 1 and empties the battery. The tile entity counts its own
 * update calls: on updates 1, 6 and 11 it spawns DefibrillatorEffect entities with doFireTick
 * switched off, every 15th update from the first it emits smoke on a server world, and after
 * update 120 it removes itself. For its whole life an OnLightningEvent registered on the Forge
 * event bus cancels lightning strikes on the user.
 */
package se.zalverio.minecraft.item;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Random;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUCreativeTab;
import se.zalverio.minecraft.entity.DefibrillatorEffect;

public class Defibrillator extends Item implements CharageableItem {

    private final CharageableItemController charageableItemController;
    /**
     * Shared by every EffectTileEntity to vary the smoke spread.
     */
    private final Random random;
    private IIcon unchargedIcon;
    private IIcon chargedIcon;

    public Defibrillator() {
        func_77637_a(SGUCreativeTab.instance);
        func_77655_b("Defibrillator");
        func_111206_d("sgu:defibrillator_uncharged");
        field_77777_bU = 1;
        this.charageableItemController = new CharageableItemController(1, 100);
        random = new Random();
    }

    /**
     * Marks the stack as used by writing damage 1; the controller's charge is emptied separately
     * in use.
     */
    public void decharge(ItemStack i){
        i.func_77964_b(1);
    }

    public boolean isCharged(ItemStack i) {
        // Reads the controller's full-charge test; decharge and setCharged change only the damage
        // value.
        return charageableItemController.hasFullCharge(i);
    }

    /**
     * Set the defribilator latest usage to fully charged state.
     */
    public void setCharged(ItemStack i){
        // Writes damage 0 and leaves the controller's stored charge as it is.
        i.func_77964_b(0);
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        unchargedIcon = iconRegister.func_94245_a("sgu:defibrillator_uncharged");
        chargedIcon = iconRegister.func_94245_a("sgu:defibrillator_charged");
    }

    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        // The icon follows the controller's full-charge test, so it switches once the battery is
        // refilled.
        if (charageableItemController.hasFullCharge(stack)) {
            return chargedIcon;
        }

        return unchargedIcon;
    }

    @Override
    public IIcon func_77617_a(int damage) {
        // Only a damage of exactly 20 gives the uncharged icon; 0, and the 1 written by decharge,
        // both give the charged one.
        if (damage == 20){
            return unchargedIcon;
        }
        return chargedIcon;
    }

    @Override
    public IIcon func_77618_c(int damage, int pass) {
        // Same mapping as func_77617_a, with the pass ignored.
        if (damage == 20){
            return unchargedIcon;
        }
        return chargedIcon;
    }

    @Override
    public IIcon func_77650_f(ItemStack stack) {
        return getIcon(stack, 0);
    }

    @Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return getIcon(stack, 0);
    }

    @Override
    public CharageableItemController getController() {
        return charageableItemController;
    }

    @Override
    public void onCharge(ItemStack itemStack) {
        // Each charging call resets damage to 0, whatever the battery level.
        setCharged(itemStack);
    }

    @Override
    public boolean itemNeedCharge(ItemStack itemStack) {
        // Needs charge until the controller reports a full battery.
        return !isCharged(itemStack);
    }

    @Override
    public void normalizeCharge(ItemStack itemStack) {
        if (itemStack.func_77960_j() < 0) {
            setCharged(itemStack);
        }
    }

    @Override
    public void onFullCharge(ItemStack stack) {
        setCharged(stack);
    }

    /**
     * Order of effects: the tile entity is added at x, y, z with the user recorded, the chat
     * message is sent, and only then is the stack marked used and its battery emptied.
     */
    public void use(ItemStack i, World world, EntityPlayer p, int x, int y, int z, boolean isClientWorld) {
        world.addTileEntity(new EffectTileEntity(p, world, x,y,z));
        SGUMain.proxy.sendi18nChatMessageToPlayer(p, "defribilator.use");

        decharge(i);
        charageableItemController.emptyBattery(i);
    }


    /**
     * Non-static inner class, so it reads the item's random; it keeps the user and world to place
     * effects and to scope lightning protection.
     */
    private class EffectTileEntity extends TileEntity {
        private final EntityPlayer entityPlayer;
        private final World world;
        /**
         * Incremented at the start of each update, so the first update sees 1.
         */
        private int updateCounter;
        private final OnLightningEvent lightningEvent;

        public EffectTileEntity(EntityPlayer entityPlayer, World world, int x, int y, int z) {
            this.entityPlayer = entityPlayer;
            this.world = world;
            this.field_145851_c = x;
            this.field_145848_d = y;
            this.field_145849_e = z;
            this.func_145834_a(world);
            this.updateCounter = 0;
            this.lightningEvent = new OnLightningEvent(entityPlayer);
            // Registered here and unregistered when the tile entity is invalidated, at the end of
            // the lifetime, so the player stays protected from lightning during the whole effect.
            MinecraftForge.EVENT_BUS.register(lightningEvent);
        }

        @Override
        public void func_145845_h() {

            updateCounter++;
            double xOffset = 0.0;
            double zOffset = 0.0;


            // The effect is shifted horizontally by the x and z components of the user's look
            // vector; without a look vector it spawns straight above the block.
            if (entityPlayer.func_70040_Z() != null) {
                xOffset = entityPlayer.func_70040_Z().field_72450_a;
                zOffset = entityPlayer.func_70040_Z().field_72449_c;
            }

            // The rule is read and then forced off each tick so the effect cannot start fires. It
            // is restored at the end of the spawn check.
            boolean doFireTick = world.func_82736_K().func_82766_b("doFireTick");
            world.func_82736_K().func_82764_b("doFireTick", "false");

            // Spawns on updates 1, 6 and 11: the counter must be under 15 and leave remainder 1
            // when divided by 5.
            if (updateCounter < 15 && updateCounter % 5 == 1) {

                // One block above the stored position, moved by the look offsets.
                world.func_72942_c(new DefibrillatorEffect(world, this.field_145851_c + xOffset, this.field_145848_d + 1, this.field_145849_e + zOffset));
            }
            world.func_82736_K().func_82764_b("doFireTick", String.valueOf(doFireTick));

            // Smoke on updates 1, 16, 31 and so on up to 121, and only when field_145850_b is a
            // WorldServer, so other worlds get none.
            if (updateCounter % 15 == 1) {
                if (this.field_145850_b instanceof WorldServer) {
                    WorldServer worldServer = (WorldServer) this.field_145850_b;

                    // Three bursts of 20 largesmoke particles at y+1, y+2 and y; each spread value
                    // is 0.5 plus the random draw capped at 0.3, so a draw of 0.1 gives 0.6 and
                    // any draw from 0.3 up gives 0.8.
                    worldServer.func_147487_a("largesmoke", this.field_145851_c, this.field_145848_d + 1, this.field_145849_e, 20,
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.9);
                    worldServer.func_147487_a("largesmoke", this.field_145851_c, this.field_145848_d + 2, this.field_145849_e, 20,
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.1);
                    worldServer.func_147487_a("largesmoke", this.field_145851_c, this.field_145848_d, this.field_145849_e,20,
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.5 + Math.min(0.3, random.nextDouble()),
                            0.1);

                }
            }

            // Teardown: remove the tile entity at this position and mark it invalid, which stops
            // cancelling lightning.
            if (updateCounter > 120) {
                // First runs on update 121, right after that update's smoke burst.
                world.func_147475_p(this.field_145851_c, this.field_145848_d, this.field_145849_e);
                this.func_145843_s();
            }

        }

        @Override
        public void func_145843_s() {
            // Calls the parent first, then unregisters, so the listener is dropped whenever
            // func_145843_s is called, not only by the teardown above.
            super.func_145843_s();
            MinecraftForge.EVENT_BUS.unregister(lightningEvent);
        }
    }


    /**
     * Holds the protected player; each instance is tied to one EffectTileEntity by its register
     * and unregister calls.
     */
    public class OnLightningEvent {
        private final EntityPlayer entityPlayer;

        public OnLightningEvent(EntityPlayer entityPlayer) {
            this.entityPlayer = entityPlayer;
        }

        @SubscribeEvent
        public void onLightningStruck(EntityStruckByLightningEvent event) {
            // Matches the struck entity to the stored player by equals, so strikes on any other
            // entity pass through; both cancelling and a DENY result are applied.
            if (event.entity.equals(entityPlayer)) {
                event.setCanceled(true);
                event.setResult(Event.Result.DENY);
            }
        }
    }
}
