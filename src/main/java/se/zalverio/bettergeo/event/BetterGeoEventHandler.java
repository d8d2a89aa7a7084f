/*
 * Connects this mod's items and blocks to Forge game events. It revives a dying player with a
 * charged defibrillator, turns blocks hit by sandpaper or a drill into other blocks, pans sand for
 * rewards and cancels fall damage for jetpack wearers. It also fires advancement triggers and
 * edits drops, loot tables, recipes and cave generation. Building one BetterGeoEventHandler
 * creates one instance of each nested handler and registers it, so no handler runs before that
 * constructor has run. Inner handlers use the outer instance for the jetpack check and the
 * optional magma generator, while static fields hold the block-to-drilled-block map, a shared
 * Random and two time stamps that space out drill messages and sounds.
 */
package se.zalverio.bettergeo.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryModifiable;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.replacement.BetterGeoSand;
import se.zalverio.bettergeo.block.soil.Farmland;
import se.zalverio.bettergeo.block.soil.Till;
import se.zalverio.bettergeo.block.soil.TillGrass;
import se.zalverio.bettergeo.block.special.BrickBlock;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ChargeableItemController;
import se.zalverio.bettergeo.item.Defibrillator;
import se.zalverio.bettergeo.item.Drill;
import se.zalverio.bettergeo.item.Jetpack;
import se.zalverio.bettergeo.sound.BetterGeoSoundEvents;
import se.zalverio.bettergeo.util.ItemUtils;
import se.zalverio.bettergeo.util.PollutionDamageSource;
import se.zalverio.bettergeo.world.MagmaGenBase;

public class BetterGeoEventHandler {
    /**
     * Maps each source block to the block that replaces it when a drill harvests it; filled once
     * by the static initialiser and afterwards only read, by HarvestDrops.
     */
    private static Map<Block, Block> drilledBlockRegistry;
    /**
     * One generator shared by every handler instance; OnLivingDropEvent draws the witch book roll
     * from it.
     */
    private static Random random = new Random();
    /**
     * World time of the latest drill attempt made without charge; being static, one value serves
     * every player and every handler instance.
     */
    private static long timeSinceLastMessageCheck = 0;
    /**
     * World time of the latest drill attempt made with charge, compared against to space out the
     * drill sound; shared by all players like the stamp above.
     */
    private static long timeSinceLastDrillSoundCheck = 0;

    private OnItemCraftedEvent  onItemCraftedEvent;
    private EntityLivingDeath   entityLivingDeath;
    private OnLivingDropEvent   onLivingDropEvent;
    private OnLivingUpdate      onLivingUpdate;
    private OnBlockBreakEventHook onBlockBreakEventHook;
    private OnEntityItemPickupEvent onEntityItemPickupEvent;

    private HarvestDrops harvestDrops;

    private ItemSmeltedEvent onItemSmeltedEvent;
    private OnConfigEvent onConfigEvent;
    private OnLivingAttack onLivingAttack;
    private OnPlaySoundAtEntityEvent onPlaySoundAtEntityEvent;
    private OnLootTableLoadEvent onLootTableLoadEvent;
    private OnRegistryEvent onRegistryEvent;
    private OnUseHoeEvent onUseHoeEvent;
    private OnInitMapGenEvent onInitMapGenEvent;
    private OnPlayerInteractEvent onPlayerInteractEvent;


    /**
     * Stays null unless the magma option was on when the constructor ran; OnInitMapGenEvent swaps
     * the cave generator only when it is non-null.
     */
    private MagmaGenBase magmaGenBase;

    static {
        // Runs once when the class is initialised, so the BetterGeoBlocks fields are read at that
        // moment and later changes to them are not seen by the map.
        createDrilledBlockRegistry();
    }

    public BetterGeoEventHandler() {
        // The config is read only here, so changing the magma option later neither creates nor
        // drops the generator for this handler instance.
        if ( BetterGeo.modConfig.isMagmaEnabled() ) {
            magmaGenBase = new MagmaGenBase();
        }

        // Every handler below is a fresh object, so constructing this class twice would register
        // two of each and run every handler twice per event.
        entityLivingDeath = new EntityLivingDeath();
        onLivingDropEvent = new OnLivingDropEvent();
        onLivingUpdate = new OnLivingUpdate();
        onBlockBreakEventHook = new OnBlockBreakEventHook();
        onEntityItemPickupEvent = new OnEntityItemPickupEvent();
        onConfigEvent = new OnConfigEvent();
        onItemSmeltedEvent = new ItemSmeltedEvent();
        onItemCraftedEvent = new OnItemCraftedEvent();
        harvestDrops = new HarvestDrops();
        onLivingAttack = new OnLivingAttack();
        onPlaySoundAtEntityEvent = new OnPlaySoundAtEntityEvent();
        onLootTableLoadEvent = new OnLootTableLoadEvent();
        onRegistryEvent = new OnRegistryEvent();
        onPlayerInteractEvent = new OnPlayerInteractEvent();
        onUseHoeEvent = new OnUseHoeEvent();
        onInitMapGenEvent = new OnInitMapGenEvent();

        // Registration is what makes the @SubscribeEvent methods live; the non-static inner
        // handlers hold a reference to this outer object and use its method and field.
        MinecraftForge.EVENT_BUS.register(entityLivingDeath);
        MinecraftForge.EVENT_BUS.register(onLivingDropEvent);
        MinecraftForge.EVENT_BUS.register(onLivingUpdate);
        MinecraftForge.EVENT_BUS.register(onBlockBreakEventHook);
        MinecraftForge.EVENT_BUS.register(onEntityItemPickupEvent);
        MinecraftForge.EVENT_BUS.register(onConfigEvent);
        MinecraftForge.EVENT_BUS.register(onItemSmeltedEvent);
        MinecraftForge.EVENT_BUS.register(onItemCraftedEvent);
        MinecraftForge.EVENT_BUS.register(harvestDrops);
        MinecraftForge.EVENT_BUS.register(onLivingAttack);
        MinecraftForge.EVENT_BUS.register(onPlaySoundAtEntityEvent);
        MinecraftForge.EVENT_BUS.register(onLootTableLoadEvent);
        MinecraftForge.EVENT_BUS.register(onPlayerInteractEvent);
        MinecraftForge.EVENT_BUS.register(onRegistryEvent);
        MinecraftForge.EVENT_BUS.register(onUseHoeEvent);
        // Map generator events are posted on the separate terrain bus, not on EVENT_BUS, so this
        // handler is registered there.
        MinecraftForge.TERRAIN_GEN_BUS.register(onInitMapGenEvent);
    }


    /**
     * Returns true when a Jetpack stack is among the stacks from func_184193_aE and its
     * func_77952_i value is below its func_77958_k value; e.g. 40 against 100 gives true, 100
     * against 100 gives false. When several Jetpack stacks are present, the last one iterated is
     * the one tested. The argument is cast straight to EntityPlayer before any check.
     */
    private boolean doesJetpackStopsFalldamage(Entity entity) {
        EntityPlayer player = (EntityPlayer) entity;
        if (player == null || player.field_71071_by == null) {
            return false;
        }

        boolean hasJetpack = false;
        ItemStack jetpack  = null;

        player.func_184193_aE();
        for(ItemStack armorItem :player.func_184193_aE())
        {
            if(armorItem != null && armorItem.func_77973_b() != null && armorItem.func_77973_b() instanceof Jetpack) {
                hasJetpack = true;
                jetpack = armorItem;
            }
        }

        if (!hasJetpack) {
            return false;
        }

        if (jetpack != null && jetpack.func_77952_i() < jetpack.func_77958_k()) {
            return true;
        }

        return false;
    }

    /**
     * Cancels a player's death when a charged defibrillator is in the main inventory: the first
     * charged stack found is used, health is set to the func_110138_aP value, and that slot is
     * given an uncharged defibrillator.
     */
    public class EntityLivingDeath {
        @SubscribeEvent
        public void onLivingDeath(LivingDeathEvent event) {

            if (event.getEntity() instanceof EntityPlayer) {
                EntityPlayer entityPlayer = (EntityPlayer) event.getEntity();

                // Check if inventory contains ANY charged defibrillator.
                if (entityPlayer.field_71071_by.func_70431_c(new ItemStack(BetterGeoItems.defibrillator_charged))) {

                    // Find one
                    ItemStack defribilatorItem = null;
                    // Starts at 0 but is read only after a charged stack was found, because the
                    // guard below returns when none was.
                    int defibrillatorSlot = 0;
                    NonNullList<ItemStack> mainInventory = entityPlayer.field_71071_by.field_70462_a;
                    // Stops at the first stack that both matches the charged item and passes
                    // isCharged; a matching stack that reports no charge is skipped, so a later
                    // one can still be used.
                    for (ItemStack itemStack : mainInventory) {
                        if (!itemStack.func_77969_a(new ItemStack(BetterGeoItems.defibrillator_charged))) {
                            continue;
                        }

                        Defibrillator defibrillator = (Defibrillator) BetterGeoItems.defibrillator_charged;
                        if (defibrillator.isCharged(itemStack)) {
                            defribilatorItem = itemStack;
                            // indexOf returns the first position holding an element equal to this
                            // stack; e.g. a charged stack third in the list gives slot 2, which is
                            // overwritten at the end.
                            defibrillatorSlot = mainInventory.indexOf(itemStack);
                            break;
                        }
                    }


                    // Nothing charged was found, or the found stack is not the charged item, so
                    // the death goes ahead untouched.
                    if (defribilatorItem == null || defribilatorItem.func_77973_b() != BetterGeoItems.defibrillator_charged) {
                        return;
                    }
                    Defibrillator defibrillator = (Defibrillator) BetterGeoItems.defibrillator_charged;
                    if (defibrillator.isCharged(defribilatorItem)) {
                        // Floors the entity position into block coordinates, with y one block
                        // below the position minus the func_70033_W offset; these values, the
                        // world and its field_72995_K flag are what Defibrillator.use receives.
                        int x = MathHelper.func_76128_c(event.getEntity().field_70165_t);
                        int y = MathHelper.func_76128_c(event.getEntity().field_70163_u - event.getEntity().func_70033_W() - 1);
                        int z = MathHelper.func_76128_c(event.getEntity().field_70161_v);
                        defibrillator.use(defribilatorItem, event.getEntity().func_130014_f_(), entityPlayer, x, y, z, event.getEntity().func_130014_f_().field_72995_K);

                        // Restore the player's health
                        entityPlayer.func_70606_j(entityPlayer.func_110138_aP());

                        // Mark the entity as alive again
                        entityPlayer.field_70128_L = false;

                        // Cancel and deny the event
                        event.setCanceled(true);
                        event.setResult(Event.Result.DENY);

                        // Replacing the slot with a new uncharged stack uses up the charge; it
                        // comes after use, so use still receives the charged stack.
                        mainInventory.set(defibrillatorSlot, new ItemStack(BetterGeoItems.defibrillator_uncharged));
                    }
                }
            }
        }
    }

    /**
     * Drops a book the first time an item is smelted, tracked in the player's entity data, and
     * fires advancement triggers for the listed smelted items.
     */
    public class ItemSmeltedEvent {
        @SubscribeEvent
        public void onItemSmeltedEvent(PlayerEvent.ItemSmeltedEvent itemSmeltedEvent) {
            if (itemSmeltedEvent.smelting == null ||
                    itemSmeltedEvent.smelting.func_77973_b() == null) {
                return;
            }

            Item item = itemSmeltedEvent.smelting.func_77973_b();
            EntityPlayer entityPlayer = itemSmeltedEvent.player;

            //Drop book when smelting
            if( !entityPlayer.field_70170_p.field_72995_K && !entityPlayer.getEntityData().func_74767_n("got"+item.func_77658_a()) ){
                // Runs only when field_72995_K is false and the player's entity data has no true
                // boolean under "got" followed by the item's func_77658_a value.
                BetterGeoBook.dropBook(item, entityPlayer, entityPlayer.field_70170_p, entityPlayer.func_180425_c());
            }
            // Triggers need an EntityPlayerMP, so other player objects get no progress; the
            // branches are tested in order and at most one trigger fires per smelt, with
            // aluminumIngot and the listed ingots sharing SMELT_ITEM.
            if (entityPlayer instanceof EntityPlayerMP) {
                if (ItemUtils.matches(item, BetterGeoItems.aluminumIngot)) {
                    Triggers.SMELT_ITEM.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.titaniumIngot, BetterGeoItems.copperIngot, Items.field_151042_j,
                        BetterGeoItems.zincIngot, BetterGeoItems.tinIngot, BetterGeoItems.tantalumIngot,
                        BetterGeoItems.wolframIngot, BetterGeoItems.reeIngot)) {
                    Triggers.SMELT_ITEM.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.slag)) {
                    Triggers.SLAG.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.steel)) {
                    Triggers.STEEL.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.bronze)) {
                    Triggers.BRONZE.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.brass)) {
                    Triggers.BRASS.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.highStrengthSteel)) {
                    Triggers.HIGHSTRENGTHSTEEL.trigger((EntityPlayerMP) entityPlayer);
                } else if (ItemUtils.matches(item, BetterGeoItems.aluminumIngot)) {
                }
            }
        }
    }

    /**
     * Sets the damage of crafted drills on the event's crafting stack and fires PROSPECTORS_PAN
     * when either pan is crafted.
     */
    public class OnItemCraftedEvent {
        @SubscribeEvent
        public void OnItemCraftedEvent(PlayerEvent.ItemCraftedEvent itemCraftedEvent) {
            if (itemCraftedEvent.crafting == null ||
                    itemCraftedEvent.crafting.func_77973_b() == null) {
                return;
            }

            Item item = itemCraftedEvent.crafting.func_77973_b();

            // Crafted drills start at maximum damage
            if (item instanceof Drill) {
                // getMaxDamage is asked with the crafted stack itself, so a per-stack maximum is
                // respected.
                int maxDamage = item.getMaxDamage(itemCraftedEvent.crafting);
                itemCraftedEvent.crafting.func_77964_b(maxDamage);
            }

            EntityPlayer entityPlayer = itemCraftedEvent.player;
            if (entityPlayer instanceof EntityPlayerMP) {
                // Either pan fires the same trigger, and only EntityPlayerMP instances receive it.
                if (ItemUtils.matches(item, BetterGeoItems.steelProspectorsPan, BetterGeoItems.woodProspectorsPan)) {
                    Triggers.PROSPECTORS_PAN.trigger((EntityPlayerMP) entityPlayer);
                }
            }

        }
    }


    /**
     * Applies two independent rules. Deaths caused by a PollutionDamageSource lose every ItemFood
     * drop and gain one Items.field_151078_bh stack if any were removed. Any witch has a 20 in 100
     * chance to also drop the mod's book.
     */
    public class OnLivingDropEvent {
        @SubscribeEvent
        public void onLivingDropEvent(LivingDropsEvent livingDropsEvent) {

            DamageSource source = livingDropsEvent.getSource();
            if( source instanceof PollutionDamageSource ) {
                boolean addRottenFlesh = false;
                // Removal goes through the iterator, the supported way to delete from a collection
                // while looping over it.
                Iterator<EntityItem> iterator = livingDropsEvent.getDrops().iterator();
                while (iterator.hasNext()) {
                    EntityItem next = iterator.next();

                    if (next == null) continue;
                    ItemStack entityItem = next.func_92059_d();
                    if (entityItem == null || entityItem.func_77973_b() == null) continue;

                    if ( next.func_92059_d().func_77973_b() instanceof ItemFood ) {
                        iterator.remove();
                        addRottenFlesh = true;
                    }
                }
                // Several removed food drops still yield one stack; e.g. three food drops become a
                // single item entity at the dead entity's position.
                if( addRottenFlesh ) {
                    Entity entity = livingDropsEvent.getEntity();
                    EntityItem entityItem = new EntityItem(entity.func_130014_f_(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, new ItemStack(Items.field_151078_bh));
                    livingDropsEvent.getDrops().add(entityItem);
                }
            }

            // nextInt(100) gives 0 to 99, so values 0 to 19 pass, a 20 in 100 chance; the roll is
            // drawn for every death, witch or not.
            if( random.nextInt(100) < 20) {
                Entity entity = livingDropsEvent.getEntity();
                if( entity instanceof EntityWitch) {
                    EntityItem entityItem = new EntityItem(entity.func_130014_f_(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, new ItemStack(BetterGeoItems.betterGeoBook));
                    livingDropsEvent.getDrops().add(entityItem);
                }
            }
        }
    }

    /**
     * On every living update of a player, and only while shaders are enabled, checks the armour
     * stacks for the fire proximity helmet and calls proxy.disableShader when it is absent;
     * nothing here turns a shader on.
     */
    public class OnLivingUpdate {
        @SubscribeEvent
        public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {

            if( !BetterGeo.modConfig.isShadersEnabled() ) {
                return;
            }

            if( event.getEntity() != null && event.getEntity() instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.getEntity();
                Iterable<ItemStack> armorInventory = player.func_184193_aE();

                boolean helmetNotFound = true;
                if(armorInventory != null) {
                    for (ItemStack armorItem : armorInventory) {
                        if (armorItem == null) {
                            continue;
                        }
                        if (armorItem.func_77973_b() == null) {
                            continue;
                        }
                        if (armorItem.func_77973_b().equals(BetterGeoItems.fireProximitySuit_helmet)) {
                            helmetNotFound = false;
                        }
                    }

                    // Called on every update tick while no helmet is worn, not just once; skipped
                    // entirely when armorInventory is null.
                    if (helmetNotFound) {
                        BetterGeo.proxy.disableShader((EntityPlayer)event.getEntity());
                    }
                }
            }
        }
    }

    /**
     * When a player holding sandpaper breaks one of the listed stones or stone stairs, the break
     * is cancelled and the block is swapped in place for its brick form, costing one point of tool
     * damage.
     */
    public class OnBlockBreakEventHook {
        @SubscribeEvent
        public void onBlockBreakEvent(BlockEvent.BreakEvent breakEvent) {
            EntityPlayer player = breakEvent.getPlayer();
            if (player == null || player.field_71071_by == null || player.field_71071_by.func_70448_g() == null ||
                    player.field_71071_by.func_70448_g().func_77973_b() == null) {
                return;
            }
            Item currentItem = player.field_71071_by.func_70448_g().func_77973_b();
            if (currentItem == BetterGeoItems.sandpaper) {
                Block block = breakEvent.getState().func_177230_c();
                IBlockState blockState = breakEvent.getState();

                // type is set for plain stones and stairBlock for stairs; a block matching none of
                // the checks leaves both null, which makes the handler return below without
                // touching the event.
                BrickBlock.EnumType type = null;
                Block stairBlock = null;
                if(block == BetterGeoBlocks.andesite) {
                    type = BrickBlock.EnumType.ANDESITE;
                }
                if(block == BetterGeoBlocks.diabase) {
                    type = BrickBlock.EnumType.DIABASE;
                }
                if(block == BetterGeoBlocks.diorite) {
                    type = BrickBlock.EnumType.DIORITE;
                }
                if(block == BetterGeoBlocks.gneiss) {
                    type = BrickBlock.EnumType.GNEISS;
                }
                if(block == BetterGeoBlocks.granite) {
                    type = BrickBlock.EnumType.GRANITE;
                }
                if(block == BetterGeoBlocks.limestone) {
                    type = BrickBlock.EnumType.LIMESTONE;
                }
                if(block == BetterGeoBlocks.marble) {
                    type = BrickBlock.EnumType.MARBLE;
                }
                if(block == BetterGeoBlocks.quartz) {
                    type = BrickBlock.EnumType.QUARTZ;
                }
                if(block == BetterGeoBlocks.bettergeoSandStone) {
                    type = BrickBlock.EnumType.SANDSTONE;
                }
                if(block == BetterGeoBlocks.schist) {
                    type = BrickBlock.EnumType.SCHIST;
                }
                if(block == BetterGeoBlocks.shale) {
                    type = BrickBlock.EnumType.SHALE;
                }
                if(block == BetterGeoBlocks.gabbro) {
                    type = BrickBlock.EnumType.GABBRO;
                }

                if(block == BetterGeoBlocks.andesiteStair ) {
                    stairBlock = BetterGeoBlocks.andesiteBrickStair;
                }
                if(block == BetterGeoBlocks.diabaseStair ) {
                    stairBlock = BetterGeoBlocks.diabaseBrickStair;
                }
                if(block == BetterGeoBlocks.dioriteStair ) {
                    stairBlock = BetterGeoBlocks.dioriteBrickStair;
                }
                if(block == BetterGeoBlocks.gabbroStair ) {
                    stairBlock = BetterGeoBlocks.gabbroBrickStair;
                }
                if(block == BetterGeoBlocks.gneissStair ) {
                    stairBlock = BetterGeoBlocks.gneissBrickStair;
                }
                if(block == BetterGeoBlocks.limestoneStair ) {
                    stairBlock = BetterGeoBlocks.limestoneBrickStair;
                }
                if(block == BetterGeoBlocks.marbleStair ) {
                    stairBlock = BetterGeoBlocks.marbleBrickStair;
                }
                if(block == BetterGeoBlocks.schistStair ) {
                    stairBlock = BetterGeoBlocks.schistBrickStair;
                }
                if(block == BetterGeoBlocks.graniteStair ) {
                    stairBlock = BetterGeoBlocks.graniteBrickStair;
                }
                if(block == BetterGeoBlocks.shaleStair ) {
                    stairBlock = BetterGeoBlocks.shaleBrickStair;
                }

                // If brick block just put this in. Check for stair block then
                IBlockState newState;
                // Every plain stone becomes the same brickBlock, from its default state with only
                // VARIANT changed to the stone's type.
                if(type != null) {
                    newState = BetterGeoBlocks.brickBlock.func_176194_O().func_177621_b()
                            .func_177226_a(BrickBlock.VARIANT, type);
                }
                // We have stair block transform it in place
                else if(stairBlock != null) {
                    // Carries the stair's metadata over to the brick stair, so whatever that meta
                    // encodes is kept; e.g. a stair at meta 5 becomes the brick stair state built
                    // from meta 5.
                    int meta = block.func_176201_c(blockState);
                    newState = stairBlock.func_176203_a(meta);
                }
                else {
                    return;
                }

                // The new state is written with flag 2 before the event is cancelled; cancelling
                // stops the break itself, so the swapped block stays.
                breakEvent.getWorld().func_180501_a(breakEvent.getPos(), newState, 2);

                breakEvent.setCanceled(true);
                breakEvent.setResult(Event.Result.DENY);

                // Damage tool
                player.field_71071_by.func_70448_g();
                // Applies one point of damage to the held stack with the player as user; if that
                // leaves the stack empty, PlayerDestroyItemEvent is posted with a null hand.
                player.field_71071_by.func_70448_g().func_77972_a(1, breakEvent.getPlayer());
                if (player.field_71071_by.func_70448_g().func_190926_b()) {
                    MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, player.field_71071_by.func_70448_g(), null));
                }
            }
        }
    }

    /**
     * Stops hoeing on this mod's tilled, tilled-grass and farmland blocks.
     */
    public class OnUseHoeEvent {
        /**
         * The checks use instanceof, so subclasses of Till, TillGrass and Farmland are blocked
         * too; both DENY and cancel are set.
         */
        @SubscribeEvent
        public void onUseHoeEvent(UseHoeEvent useHoeEvent) {
            Block hoeBlock = useHoeEvent.getWorld().func_180495_p(useHoeEvent.getPos()).func_177230_c();

            if (
                    hoeBlock instanceof Till ||
                            hoeBlock instanceof TillGrass
                            || hoeBlock instanceof Farmland
                    ) {
                useHoeEvent.setResult(Event.Result.DENY);
                useHoeEvent.setCanceled(true);
            }
        }
    }

    /**
     * Changes drops at harvest time. Drills convert mapped blocks, and a prospector's pan on
     * natural sand under one of two block types may pay out in the right biome. Sand or sandstone
     * has a one in ten chance to drop only Items.field_151145_ak.
     */
    public class HarvestDrops {
        /**
         * Per-instance generator for the panning and sand rolls, separate from the outer class's
         * shared random.
         */
        private final Random rand = new Random();

        @SubscribeEvent
        public void onHarvestDrop(BlockEvent.HarvestDropsEvent event)
        {

            // A harvest without a harvester, or whose harvester holds nothing, keeps its drops,
            // and the sand roll below is skipped too.
            EntityPlayer player = event.getHarvester();
            if (player == null || player.field_71071_by == null || player.field_71071_by.func_70448_g() == null ||
                    player.field_71071_by.func_70448_g().func_77973_b() == null) {
                return;
            }

            Block blockHarvested = event.getState().func_177230_c();
            Item currentItem = player.field_71071_by.func_70448_g().func_77973_b();
            // Creative players skip this branch and fall through to the pan check and the sand
            // roll.
            if( currentItem instanceof Drill && !player.func_184812_l_() ) {
                World worldIn = event.getWorld();
                BlockPos pos = event.getPos();

                // Clears the drops and places the mapped block's default state at the same
                // position; blocks absent from the map keep their drops. The return means drill
                // harvests never reach the sand roll.
                if( drilledBlockRegistry.containsKey(blockHarvested) ) {
                    event.getDrops().clear();
                    Block drilledBlock = drilledBlockRegistry.get( blockHarvested );
                    worldIn.func_175656_a(pos, drilledBlock.func_176223_P() );
                }
                return;
            }
            else if ( currentItem != null && (currentItem == BetterGeoItems.woodProspectorsPan || currentItem == BetterGeoItems.steelProspectorsPan )){

                // Reads metadata through bettergeoSand whatever block was harvested; both
                // player-placed sand types end the handler with no message, no reward and no sand
                // roll.
                int metaFromState = BetterGeoBlocks.bettergeoSand.func_176201_c(event.getState());
                if(metaFromState == BetterGeoSand.EnumType.SAND_PLAYER_PLACED.getMetadata() ||
                    metaFromState == BetterGeoSand.EnumType.RED_SAND_PLAYER_PLACED.getMetadata()) {
                    return;
                }

                Biome biome = event.getWorld().getBiomeForCoordsBody(event.getPos());
                // The beach and river tests compare against the biomes held under IDs 16 and 7, in
                // biomeIsBeach and biomeIsRiver.
                boolean isBeachBiome = biomeIsBeach(biome);
                boolean isRiverBiome = biomeIsRiver(biome);
                boolean validBiome   = isBeachBiome || isRiverBiome;

                // If not valid biome check surrounding area
                if( !validBiome ) {
                    // Samples four points at y 0: x+12, x-16, z+20 and z-20. For example, a
                    // harvest at x 100, z 50 also checks (112,50), (84,50), (100,70) and (100,30),
                    // and any match turns its flag on.
                    BlockPos.PooledMutableBlockPos blockPos1 = BlockPos.PooledMutableBlockPos.func_185339_c(event.getPos().func_177958_n() + 12, 0, event.getPos().func_177952_p());
                    BlockPos.PooledMutableBlockPos blockPos2 = BlockPos.PooledMutableBlockPos.func_185339_c(event.getPos().func_177958_n() - 16, 0, event.getPos().func_177952_p());
                    BlockPos.PooledMutableBlockPos blockPos3 = BlockPos.PooledMutableBlockPos.func_185339_c(event.getPos().func_177958_n(), 0, event.getPos().func_177952_p() + 20);
                    BlockPos.PooledMutableBlockPos blockPos4 = BlockPos.PooledMutableBlockPos.func_185339_c(event.getPos().func_177958_n(), 0, event.getPos().func_177952_p() - 20);

                    Biome biome1 = event.getWorld().getBiomeForCoordsBody( blockPos1 );
                    Biome biome2 = event.getWorld().getBiomeForCoordsBody( blockPos2 );
                    Biome biome3 = event.getWorld().getBiomeForCoordsBody( blockPos3 );
                    Biome biome4 = event.getWorld().getBiomeForCoordsBody( blockPos4 );


                    // The four pooled positions are released only after all four lookups, since
                    // each lookup reads its position.
                    blockPos1.func_185344_t();
                    blockPos2.func_185344_t();
                    blockPos3.func_185344_t();
                    blockPos4.func_185344_t();

                    if( biomeIsRiver(biome1) ) {
                        isRiverBiome = true;
                    }
                    if( biomeIsRiver(biome2) ) {
                        isRiverBiome = true;
                    }
                    if( biomeIsRiver(biome3) ) {
                        isRiverBiome = true;
                    }
                    if( biomeIsRiver(biome4) ) {
                        isRiverBiome = true;
                    }
                    if( biomeIsBeach(biome1) ) {
                        isBeachBiome = true;
                    }
                    if( biomeIsBeach(biome2) ) {
                        isBeachBiome = true;
                    }
                    if( biomeIsBeach(biome3) ) {
                        isBeachBiome = true;
                    }
                    if( biomeIsBeach(biome4) ) {
                        isBeachBiome = true;
                    }

                    // A neighbour sample can set either flag, so both may end up true.
                    validBiome   = isBeachBiome || isRiverBiome;
                }

                // Not valid biome still?
                if(!validBiome) {
                    displayNoPanningChatmessage(event.getHarvester().field_70170_p, player);
                    return;
                }

                if( blockHarvested != null && blockHarvested == BetterGeoBlocks.bettergeoSand ) {
                    // Only bettergeoSand with one of the two listed Blocks fields directly above
                    // can pay out; another block above, or harvesting a different block, sends the
                    // refusal message instead.
                    Block blockAbove = event.getWorld().func_180495_p( event.getPos().func_177984_a() ).func_177230_c();
                    if( blockAbove != null ) {
                        if( blockAbove == Blocks.field_150358_i || blockAbove == Blocks.field_150355_j) {

                            // v is in [0, 1). Beach alone pays when v < 0.2: above 0.16 gives
                            // Items.field_151045_i (4%), otherwise Items.field_151074_bl (16%).
                            // River alone pays when v < 0.4: above 0.35 gives the first item (5%),
                            // otherwise the second (35%). With both flags, any v below 0.4 pays,
                            // and anything above 0.16 gives the first item; e.g. v = 0.3 yields
                            // it.
                            float v = rand.nextFloat();
                            if( isBeachBiome && v < 0.2 || isRiverBiome && v < 0.4) {

                                event.getDrops().clear();
                                if( isBeachBiome && v > 0.16 || isRiverBiome && v > 0.35 ) {
                                    event.getDrops().add( new ItemStack(Items.field_151045_i) );
                                }
                                else {
                                    event.getDrops().add( new ItemStack(Items.field_151074_bl) );
                                }

                                // Fires for either reward, only for EntityPlayerMP; a losing roll
                                // clears nothing and leaves the normal drops.
                                if (player instanceof EntityPlayerMP){
                                    Triggers.GOLD_DIGGER.trigger((EntityPlayerMP)player);
                                }
                            }
                        }
                        else {
                            displayNoPanningChatmessage(event.getHarvester().field_70170_p, player);
                        }
                    }
                }
                else {
                    displayNoPanningChatmessage(event.getHarvester().field_70170_p, player);
                }
            }
            player.func_184614_ca().func_77973_b();

            // Also runs after the pan branch, so the one in ten roll (nextInt(10) == 0) can
            // replace a pan reward with the single Items.field_151145_ak stack.
            if( ( blockHarvested == Blocks.field_150354_m || blockHarvested == Blocks.field_150322_A || blockHarvested == BetterGeoBlocks.bettergeoSand || blockHarvested == BetterGeoBlocks.bettergeoSandStone) &&
                    rand.nextInt(10) == 0) {
                List<ItemStack> drops = event.getDrops();
                drops.clear();
                drops.add( new ItemStack( Items.field_151145_ak ) );
            }
        }
        private void displayNoPanningChatmessage(World world, EntityPlayer player) {

            // Only EntityPlayerMP instances receive the "panning.notallowed" key.
            if(player instanceof EntityPlayerMP ){
                BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "panning.notallowed");
            }
        }

        /**
         * Compares against the biome held under ID 16 in Biome.field_185377_q, using equals on the
         * looked-up biome.
         */
        private boolean biomeIsBeach(Biome biome) {
            Biome fromBiomeID = Biome.field_185377_q.func_148754_a(16);
            return fromBiomeID.equals(biome);
        }

        private boolean biomeIsRiver(Biome biome) {
            Biome fromBiomeID = Biome.field_185377_q.func_148754_a(7);
            return fromBiomeID.equals(biome);
        }
    }

    /**
     * On every item pickup, a book stack goes to BetterGeoBook.handleBookPickup and any other item
     * goes to BetterGeoBook.dropBook with the picker's world and position.
     */
    public class OnEntityItemPickupEvent {
        @SubscribeEvent
        public void onPlayerPickupEvent(EntityItemPickupEvent event) {
            EntityPlayer entityPlayer = event.getEntityPlayer();
            if (entityPlayer == null || event.getItem() == null ||
                    event.getItem().func_92059_d() == null ||
                    event.getItem().func_92059_d().func_77973_b() == null && event.getItem().func_92059_d() == ItemStack.field_190927_a) {
                return;
            }

            Item item = event.getItem().func_92059_d().func_77973_b();
            if (item == null) {
                return;
            }

            if( ItemUtils.matches(item, BetterGeoItems.betterGeoBook) ) {
                BetterGeoBook.handleBookPickup(entityPlayer, event.getItem().func_92059_d());
            }
            else {
                BetterGeoBook.dropBook(item, entityPlayer, event.getEntity().field_70170_p, entityPlayer.func_180425_c());
            }
        }
    }

    /**
     * Client side only; re-syncs the config when the changed config belongs to the "bettergeo" mod
     * ID and ignores all others.
     */
    public class OnConfigEvent {
        @SideOnly(Side.CLIENT)
        @SubscribeEvent()
        public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {

            if (event.getModID().equals("bettergeo") ) {
                BetterGeo.modConfig.sync();
            }
        }
    }

    /**
     * Cancels an attack on a player when the damage type string is "fall" and
     * doesJetpackStopsFalldamage returns true for that entity.
     */
    public class OnLivingAttack {
        @SubscribeEvent
        public void onLivingAttackEvent(LivingAttackEvent event) {
            EntityLivingBase entityLiving = event.getEntityLiving();
            if(entityLiving instanceof EntityPlayer && event.getSource().func_76355_l().equals("fall") ) {
                if (doesJetpackStopsFalldamage( event.getEntity() )) {
                    event.setCanceled(true);
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    /**
     * Client side only; cancels the sound whose path is "entity.player.hurt" when the entity
     * passes the jetpack test. Only the sound path is checked, not its cause, so any hurt sound is
     * muted while the test passes.
     */
    public class OnPlaySoundAtEntityEvent {
        @SideOnly(Side.CLIENT)
        @SubscribeEvent
        public void soundEvent(PlaySoundAtEntityEvent event) {
            if( event.getSound().func_187503_a().func_110623_a().equals("entity.player.hurt") ) {
                Entity entity = event.getEntity();
                if( doesJetpackStopsFalldamage(entity) ) {
                    event.setCanceled(true);
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    /**
     * Replaces the cave generator with the magma generator when one was built.
     */
    public class OnInitMapGenEvent {
        /**
         * Only the CAVE type is replaced; other generator types are left as they are.
         */
        @SubscribeEvent
        public void initMapGenEvent(InitMapGenEvent event) {
            if(event.getType() == InitMapGenEvent.EventType.CAVE) {
                if(magmaGenBase != null) {
                    event.setNewGen( magmaGenBase );
                }
            }
        }
    }

    public class OnLootTableLoadEvent {
        @SubscribeEvent
        public void onLootTableLoadEven(LootTableLoadEvent event) {
            // Adds the book with weight 10 and quality 0 to the pool named "pool1", if there is
            // one, in every table whose path starts with "chest" and in the witch's table.
            if(event.getName().func_110623_a().startsWith("chest")) {
                LootPool pool = event.getTable().getPool("pool1");
                if(pool != null) {
                    pool.addEntry(new LootEntryItem(BetterGeoItems.betterGeoBook, 10, 0, new LootFunction[0], new LootCondition[0], "bettergeo:bettergeobook"));
                }
            }
            // This check is separate from the "chest" prefix check above, so a name meeting both
            // would get the entry twice.
            if(event.getName().equals(LootTableList.field_186432_n)) {
                LootPool pool = event.getTable().getPool("pool1");
                if(pool != null) {
                    pool.addEntry(new LootEntryItem(BetterGeoItems.betterGeoBook, 10, 0, new LootFunction[0], new LootCondition[0], "bettergeo:bettergeobook"));
                }
            }
        }
    }

    /**
     * Removes four vanilla sandstone recipes by name. The cast is needed because remove exists
     * only on IForgeRegistryModifiable.
     */
    public class OnRegistryEvent {
        @SubscribeEvent
        public void onRegistryEvent(RegistryEvent.Register<IRecipe> event) {
            // Each key uses the "minecraft" namespace, so only those vanilla entries are targeted.
            ResourceLocation chiseledSandstone = new ResourceLocation("minecraft:chiseled_sandstone");
            ResourceLocation sandStoneSlab = new ResourceLocation("minecraft:sandstone_slab");
            ResourceLocation sandStoneStairs = new ResourceLocation("minecraft:sandstone_stairs");
            ResourceLocation smoothSandstone = new ResourceLocation("minecraft:smooth_sandstone");

            IForgeRegistryModifiable modRegistry = (IForgeRegistryModifiable) event.getRegistry();
            modRegistry.remove(chiseledSandstone);
            modRegistry.remove(sandStoneStairs);
            modRegistry.remove(sandStoneSlab);
            modRegistry.remove(smoothSandstone);
        }
    }

    /**
     * Static, unlike the other handlers, so it uses only the static stamps. On a left click on a
     * block while holding a Drill outside creative, it cancels the click when the drill's
     * controller reports no charge. Otherwise it plays the drill sound, and each case is spaced
     * out by a time gap.
     */
    public static class OnPlayerInteractEvent {
        @SubscribeEvent
        public void onPlayerInteractEvent(PlayerInteractEvent.LeftClickBlock event) {

            EntityPlayer player = event.getEntityPlayer();
            Item heldItem = player.func_184614_ca().func_77973_b();

            // Block drilling when the battery is empty
            if( heldItem instanceof Drill && !player.func_184812_l_() ) {

                Drill drill = (Drill) player.func_184614_ca().func_77973_b();
                ItemStack drillStack = player.func_184614_ca();
                ChargeableItemController controller = ((Drill) drillStack.func_77973_b()).getController();
                // Whether charge remains is decided by the drill's ChargeableItemController, from
                // the held stack.
                boolean drillHasCharge = controller.hasCharge(drillStack);

                long currentTime = event.getWorld().func_72820_D();
                if( !drillHasCharge ) {
                    event.setCanceled(true);
                    if (player instanceof EntityPlayerMP) {

                        currentTime = event.getWorld().func_72820_D();
                        // Sends the message only when world time moved more than 65 since the
                        // previous uncharged attempt. The stamp updates on every attempt, so
                        // steady clicking keeps it silent. E.g. attempts at 100 and 150 differ by
                        // 50, so nothing is sent and the stamp becomes 150; a next attempt at 300
                        // differs by 150 and sends it.
                        if( currentTime - timeSinceLastMessageCheck > 65) {
                            BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "drill.nocharge");
                        }
                        timeSinceLastMessageCheck = currentTime;
                    }
                }
                else {
                    // Same scheme with a gap of 18 for the sound; the stamp updates on every
                    // charged attempt, on either side, so in a run of clicks each at most 18 apart
                    // only the first plays.
                    if( (currentTime - timeSinceLastDrillSoundCheck) > 18) {
                        player.func_184185_a(BetterGeoSoundEvents.drill, 1, 1);
                    }
                    timeSinceLastDrillSoundCheck = currentTime;
                }
            }
        }
    }

    /**
     * Keys are the natural stones, including two vanilla Blocks fields, and values are their
     * drilled counterparts; HarvestDrops places the value's default state where the key block
     * stood.
     */
    private static void createDrilledBlockRegistry() {
        drilledBlockRegistry = new HashMap<Block, Block>();

        drilledBlockRegistry.put(BetterGeoBlocks.alumShale,  BetterGeoBlocks.alumShaleDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.andesite,   BetterGeoBlocks.andesiteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.basalt,     BetterGeoBlocks.basaltDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.carbonatite,BetterGeoBlocks.carbonatiteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.diabase,    BetterGeoBlocks.diabaseDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.diorite,    BetterGeoBlocks.dioriteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.gabbro,     BetterGeoBlocks.gabbroDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.gneiss,     BetterGeoBlocks.gneissDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.granite,    BetterGeoBlocks.graniteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.kimberlite, BetterGeoBlocks.kimberliteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.limestone,  BetterGeoBlocks.limestoneDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.marble,     BetterGeoBlocks.marbleDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.pegmatite,  BetterGeoBlocks.pegmatiteDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.pumice,     BetterGeoBlocks.pumiceDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.quartz,     BetterGeoBlocks.quartzDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.schist,     BetterGeoBlocks.schistDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.shale,      BetterGeoBlocks.shaleDrilled);
        drilledBlockRegistry.put(BetterGeoBlocks.skarn,      BetterGeoBlocks.skarnDrilled);

        //VANILLA
        drilledBlockRegistry.put(Blocks.field_150343_Z, BetterGeoBlocks.obsidianDrilled);
        drilledBlockRegistry.put(Blocks.field_150348_b, BetterGeoBlocks.stoneDrilled);
    }
}
