/*
 * Client-side proxy that fills in the hooks CommonProxy leaves empty or zeroed. It registers
 * entity, tile-entity and block renderers, a key binding and two event handlers, and drives a
 * full-screen post shader and a placement outline for peat blocks. registerRenderers must run
 * before the render-id getters return anything but 0. initKeyhandler must run before key events
 * reach OnKeyInputEvent, which reads the binding it creates. The shader state lives in the
 * renderer's field_147707_d: showShader sets it, hideShader clears it and isShaderEnabled checks
 * it against the shader location, while the highlight handler calls drawOutlineBox to pick a
 * PeatBlock.Bounds entry from block metadata or player facing.
 */
package se.zalverio.minecraft;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.block.sgublocks.PeatBlock;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;
import se.zalverio.minecraft.entity.DisplayCaseEntity;
import se.zalverio.minecraft.item.EntityMetalBoat;
import se.zalverio.minecraft.jetpack.render.JetpackModel;
import se.zalverio.minecraft.render.block.DisplayCaseRender;
import se.zalverio.minecraft.render.block.FlueGasCleanerRender;
import se.zalverio.minecraft.render.block.MoraineGrassRender;
import se.zalverio.minecraft.render.block.PeatBlockRender;
import se.zalverio.minecraft.render.block.SphagnumRender;
import se.zalverio.minecraft.render.entity.RenderMetalBoat;
import se.zalverio.minecraft.ui.BetterGeoBookGuiScreen;
import se.zalverio.minecraft.ui.JetpackGUI;
import se.zalverio.minecraft.ui.SGUGuiAchievements;

public class ClientProxy extends CommonProxy {
    /**
     * One model instance, created with the proxy and returned by getJetpackModel on every call.
     */
    private ModelBiped jetpackModel = new JetpackModel();

    /**
     * Render ids stay 0 until registerRenderers stores the ids handed out by RenderingRegistry;
     * the matching getters below return these fields.
     */
    public int PEAT_BLOCK_RENDER_ID = 0;
    public int MORAINE_GRASS_RENDER_ID = 0;
    public int SPHAGNUM_RENDER_ID = 0;
    /**
     * Post shader definition, used both to build the ShaderGroup in showShader and, as a string,
     * to recognise that group in isShaderEnabled.
     */
    private static final ResourceLocation shader = new ResourceLocation("sgu:shader-post/sgu_firesuit.json"); //$NON-NLS-1$
    private int FLUE_GAS_CLEANER_RENDER_ID;
    @Override
    public void registerRenderers() {
        // Base registration runs first, then the client renderers are added.
        super.registerRenderers();
        MinecraftForge.EVENT_BUS.register(new JetpackGUI());

        RenderingRegistry.registerEntityRenderingHandler(EntityMetalBoat.class, new RenderMetalBoat());
        ClientRegistry.bindTileEntitySpecialRenderer(DisplayCaseEntity.class, new DisplayCaseRender());

        // Each block handler gets a fresh id that is stored before registering, so the id a block
        // asks for through its getter matches the handler that draws it.
        PEAT_BLOCK_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(PEAT_BLOCK_RENDER_ID, new PeatBlockRender());

        MORAINE_GRASS_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(MORAINE_GRASS_RENDER_ID, new MoraineGrassRender());

        SPHAGNUM_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(SPHAGNUM_RENDER_ID, new SphagnumRender());

        FLUE_GAS_CLEANER_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(FLUE_GAS_CLEANER_RENDER_ID, new FlueGasCleanerRender());

        // Kept in a field and registered on the Forge event bus, which delivers
        // DrawBlockHighlightEvent.
        onBlockHighlightEvent = new OnBlockHighlightEvent();
        MinecraftForge.EVENT_BUS.register(onBlockHighlightEvent);
    }
    private KeyBinding achievementsBinding;
    private OnKeyInputEvent onKeyInputEvent;
    private OnBlockHighlightEvent onBlockHighlightEvent;
    @Override
    public void initKeyhandler() {
        // 48 is the default key code. The binding must exist before the input handler is
        // registered, because OnKeyInputEvent reads it on every key event.
        achievementsBinding =  new KeyBinding("key.sguachievements", 48, "key.categories.bettergeo"); //$NON-NLS-1$ //$NON-NLS-2$
        ClientRegistry.registerKeyBinding(achievementsBinding);

        onKeyInputEvent = new OnKeyInputEvent();
        // Input events arrive on the FML bus, unlike the highlight handler, which sits on the
        // Forge bus.
        FMLCommonHandler.instance().bus().register(onKeyInputEvent);

    }

    @Override
    public int getMoraineGrassRenderId() {
        return MORAINE_GRASS_RENDER_ID;
    }
    @Override
    public int getPeatBlockRenderId() {
        return PEAT_BLOCK_RENDER_ID;
    }
    @Override
    public int getSphagnumRenderId() {
        return SPHAGNUM_RENDER_ID;
    }
    @Override
    public int getFlueGasCleanerRenderId() {
        return FLUE_GAS_CLEANER_RENDER_ID;
    }

    @Override
    public boolean isShaderEnabled() {
        // The server side always reports false without touching any client classes.
        if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
            return false;
        }
        // True only when a shader group is set and its func_148022_b name equals the string form
        // of the shader location, so a group set by other code counts as off.
        return Minecraft.func_71410_x().field_71460_t.field_147707_d != null && (shader.toString()).equals(Minecraft.func_71410_x().field_71460_t.field_147707_d.func_148022_b());
    }

    @Override
    public void showShader() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            IResourceManager rman = mc.func_110442_L();
            // A new TextureManager over the current resource manager is passed to the ShaderGroup
            // together with the shader location.
            TextureManager tman = new TextureManager(rman);
            Minecraft.func_71410_x().field_71460_t.field_147707_d = new ShaderGroup(tman, rman, mc.func_147110_a(), shader);
            // The new group is then called with mc.field_71443_c and mc.field_71440_d before it is
            // used.
            mc.field_71460_t.field_147707_d.func_148026_a(mc.field_71443_c, mc.field_71440_d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void hideShader() {
        final EntityRenderer entityRenderer = Minecraft.func_71410_x().field_71460_t;
        // The group from func_147706_e is released through func_148021_a only when present. The
        // field is cleared in every case, so isShaderEnabled then reports false and a repeated
        // call does nothing more.
        if (entityRenderer.func_147706_e() != null) {
            entityRenderer.func_147706_e().func_148021_a();
        }
        entityRenderer.field_147707_d = null;
    }

    @Override
    public void openSGUBook(List<ItemStack> books, World world, EntityPlayer reader) {
        if (reader instanceof EntityPlayer) {
            EntityPlayer entityplayer = reader;

            // The book screen opens only for the reader equal to Minecraft's field_71439_g; any
            // other player gets no screen.
            if (Minecraft.func_71410_x().field_71439_g.equals(reader)) {

                Minecraft.func_71410_x().func_147108_a(new BetterGeoBookGuiScreen(books));

            }
        }
    }
    @Override
    public void sendi18nChatMessageToPlayer(EntityPlayer entityPlayer, String i18nKey) {
        // Sends only when the player's world has field_72995_K false; otherwise nothing happens,
        // unlike the base version, which always sends.
        if(!entityPlayer.field_70170_p.field_72995_K){

            String message = StatCollector.func_74838_a(i18nKey);
            entityPlayer.func_146105_b(new ChatComponentText(message));
        }
    }
    public ModelBiped getJetpackModel() {
        return jetpackModel;
    }

    /**
     * Non-static inner class, so it can read the enclosing proxy's achievementsBinding.
     */
    public class OnKeyInputEvent {
        @SubscribeEvent
        public void onKeyInput(InputEvent.KeyInputEvent event) {
            // When func_151468_f on the binding is true, the achievements screen opens with the
            // current screen field_71462_r and the player's func_146107_m value.
            if (achievementsBinding.func_151468_f()) {
                Minecraft.func_71410_x().func_147108_a(new SGUGuiAchievements(Minecraft.func_71410_x().field_71462_r, Minecraft.func_71410_x().field_71439_g.func_146107_m()));
            }
        }
    }

    public class OnBlockHighlightEvent {
        @SubscribeEvent
        public void onBlockHighlightEvent(DrawBlockHighlightEvent event)
        {

            // Player, held stack and item are each checked for null before use. The outline is
            // drawn only when the held item's block is a PeatBlock, and the event is not
            // cancelled.
            if(event.player != null && event.player.func_71045_bC() != null && event.player.func_71045_bC().func_77973_b() != null ) {
                Item item = event.player.func_71045_bC().func_77973_b();
                if ((Block.func_149634_a(item) instanceof PeatBlock)) {
                    drawOutlineBox(event.context, event.player, event.target, 0, event.partialTicks);
                }
            }
        }
    }

    @Override
    public void drawOutlineBox(RenderGlobal context, EntityPlayer entityPlayer, MovingObjectPosition target, int i,
                               float partialTicks) {
        // Draws only when i is 0 and the target type is BLOCK; the highlight handler always passes
        // 0.
        if (i == 0 && target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {


            // GL state changed here (blend on, texture off, depth writes off) is undone after
            // drawing, so later rendering is unaffected.
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
            GL11.glLineWidth(2.0F);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDepthMask(false);
            float boxExpand = 0.002F;
            // Yaw is scaled to quarter turns and masked with & 3, so the result is 0 to 3 even for
            // negative values; an int of -1, for example, becomes 3.
            int playerFacingDirection = MathHelper.func_76128_c(entityPlayer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;


            Block mouseOverBlock = entityPlayer.field_70170_p
                    .func_147439_a(target.field_72311_b, target.field_72312_c, target.field_72309_d);

            PeatBlock.Bounds bounds = null;
            int yOffset = 0;
            // A target whose material is Material.field_151579_a leaves bounds null, so nothing is
            // drawn.
            if (mouseOverBlock.func_149688_o() != Material.field_151579_a) {
                if(mouseOverBlock.equals(SGUBlocks.peatBlock)) {
                    int blockMetadata = entityPlayer.field_70170_p.func_72805_g(target.field_72311_b, target.field_72312_c, target.field_72309_d);
                    // The bounds index is metadata + 1, so metadata 4 uses entry 5 with no
                    // vertical offset. Metadata 2, 5, 8 and so on leave a remainder of 2 and
                    // instead show the facing-based shape one block higher.
                    bounds = PeatBlock.bounds.get(blockMetadata + 1);
                    if(blockMetadata % 3 == 2) {
                        yOffset = 1;
                        bounds = setBoundsBasedOnDirection(playerFacingDirection, bounds);
                    }
                } else{
                    // Any other block gets the facing-based shape one block above the target.
                    yOffset = 1;
                    bounds = setBoundsBasedOnDirection(playerFacingDirection, bounds);
                }
            }
            if (bounds != null) {

                // Player position interpolated for the current frame
                double interpX = entityPlayer.field_70142_S + (entityPlayer.field_70165_t - entityPlayer.field_70142_S) * partialTicks;
                double interpY = entityPlayer.field_70137_T + (entityPlayer.field_70163_u - entityPlayer.field_70137_T) * partialTicks;
                double interpZ = entityPlayer.field_70136_U + (entityPlayer.field_70161_v - entityPlayer.field_70136_U) * partialTicks;

                // Define the box and draw it to the screen
                AxisAlignedBB axisalignedbb = AxisAlignedBB.func_72330_a(bounds.minX + target.field_72311_b, bounds.minY + target.field_72312_c + yOffset, bounds.minZ + target.field_72309_d,
                        bounds.maxX + target.field_72311_b, bounds.maxY + target.field_72312_c + yOffset, bounds.maxZ + target.field_72309_d);
                RenderGlobal.func_147590_a(
                        axisalignedbb.func_72314_b(boxExpand,
                                boxExpand, boxExpand)
                                .func_72325_c(-interpX, -interpY, -interpZ), -1);

            }

            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
        }

    }

    /**
     * Maps facing 0 to 3 onto entries 0, 3, 6 and 9, three times the facing. Because
     * drawOutlineBox masks the facing to 0 to 3, one branch always applies and the passed-in
     * bounds, null or not, is replaced.
     */
    private PeatBlock.Bounds setBoundsBasedOnDirection(int playerFacingDirection, PeatBlock.Bounds bounds) {
        if (playerFacingDirection == 0) {
            bounds = PeatBlock.bounds.get(0);
        }

        if (playerFacingDirection == 1) {
            bounds = PeatBlock.bounds.get(3);
        }

        if (playerFacingDirection == 2) {
            bounds = PeatBlock.bounds.get(6);
        }

        if (playerFacingDirection == 3) {
            bounds = PeatBlock.bounds.get(9);
        }
        return bounds;
    }

}
