/*
 * Client-side proxy that overrides the empty hooks of CommonProxy with client work. It registers
 * entity and tile entity renderers, the jetpack tick controller and GUI listener, block and item
 * render registration, and tint handlers for three grass blocks and two items. It also opens the
 * book screen and turns the fire suit post shader on or off, acting only for the client's own
 * field_71439_g player. Both shader methods compare the active shader group's name against the
 * same path the shader field loads, which is how they tell whether the fire suit shader is already
 * running.
 */
package se.zalverio.bettergeo.proxy;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.BlockRenderRegister;
import se.zalverio.bettergeo.block.rock.drilled.ExplosiveBlockPrimed;
import se.zalverio.bettergeo.client.model.JetpackModel;
import se.zalverio.bettergeo.client.ui.BetterGeoBookGuiScreen;
import se.zalverio.bettergeo.client.ui.JetpackGUI;
import se.zalverio.bettergeo.entity.EntityMetalBoat;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ItemRenderRegister;
import se.zalverio.bettergeo.item.ReeColor;
import se.zalverio.bettergeo.item.Slag;
import se.zalverio.bettergeo.jetpack.JetpackClientController;
import se.zalverio.bettergeo.render.entity.RenderExplosiveBlockPrimed;
import se.zalverio.bettergeo.render.entity.RenderMetalBoat;
import se.zalverio.bettergeo.render.tileentity.DisplayCaseRender;
import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;

public class ClientProxy extends CommonProxy {

    /**
     * A single model created with the proxy and returned by getJetpackModel, so every caller
     * shares the same instance.
     */
    private ModelBiped jetpackModel = new JetpackModel();
    private KeyBinding achievementsBinding;

    /**
     * Set only by registerJetpack; each call creates a new controller and registers it on the
     * event bus, so two calls would leave two listeners running every tick.
     */
    private JetpackClientController jetpackClientController;

    /**
     * Holds the same path as the string literals compared in showShader and disableShader;
     * changing one requires changing the others.
     */
    private static final ResourceLocation shader = new ResourceLocation("bettergeo:shader-post/sgu_firesuit.json");

    @Override
    public void registerRenderers() {
        // Runs the common registration first; in CommonProxy that method is empty.
        super.registerRenderers();

        ClientRegistry.bindTileEntitySpecialRenderer(DisplayCaseTileEntity.class, new DisplayCaseRender());

        // Register render for metal boat entity
		MetalBoatRenderFactory metalBoatRenderFactory = new MetalBoatRenderFactory();
		// Forge calls the factory later with a RenderManager to build each boat renderer.
		RenderingRegistry.registerEntityRenderingHandler(EntityMetalBoat.class, metalBoatRenderFactory);

        ExplosiveBlockPrimedRenderFactory explosiveBlockPrimedRenderFactory = new ExplosiveBlockPrimedRenderFactory();
        // Same pattern as the boat: the factory defers creating the renderer until a RenderManager
        // exists.
        RenderingRegistry.registerEntityRenderingHandler(ExplosiveBlockPrimed.class, explosiveBlockPrimedRenderFactory);
        
        // JetpackGUI is registered here as an event listener, separately from the controller
        // registered in registerJetpack.
        MinecraftForge.EVENT_BUS.register(new JetpackGUI());
        
        // Only the first registration step runs here; initalize runs later through
        // startBlockRenderRegister.
        BlockRenderRegister.preInitalize();

    }

    @Override
    public void registerJetpack() {
        jetpackClientController = new JetpackClientController();
        MinecraftForge.EVENT_BUS.register(jetpackClientController);
    }
    
    @Override
    public void startBlockRenderRegister() {
    	BlockRenderRegister.initalize();
    }
    
    @Override
    public void startItemRenderRegister() {
    	ItemRenderRegister.initalize();
    }

    /**
     * Custom Render Factory for MetalBoat render.
     */
    private final class MetalBoatRenderFactory implements IRenderFactory<EntityMetalBoat> {
        @Override
        public Render<? super EntityMetalBoat> createRenderFor(RenderManager manager) {
            return new RenderMetalBoat(manager);
        }
    }

    /**
     * Declared static, unlike MetalBoatRenderFactory, so it holds no reference to the enclosing
     * proxy.
     */
    private final static class ExplosiveBlockPrimedRenderFactory implements IRenderFactory<ExplosiveBlockPrimed> {

        @Override
        public Render<? super ExplosiveBlockPrimed> createRenderFor(RenderManager manager) {
            return new RenderExplosiveBlockPrimed(manager);
        }
    }
    
    /**
     * Open GUI with the given books for the local player.
     */
	@Override
	public void openBetterGeoBook(List<ItemStack> books, World world, EntityPlayer entityPlayer) {
 
        // The parameter is already an EntityPlayer, so this test only rejects null.
        if (entityPlayer instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityPlayer;
            
            // Calls for any player other than the client's field_71439_g do nothing, so only the
            // local player sees the screen.
            if (Minecraft.func_71410_x().field_71439_g.equals(player))
            {
            	Minecraft.func_71410_x().func_147108_a(new BetterGeoBookGuiScreen(books));
            }
        }
    }

    /**
     * Disable the fire suit post shader unless another shader is active.
     */
    @Override
    public void disableShader(EntityPlayer player) {
        // Only acts for the client's own field_71439_g player.
        if (!player.equals(Minecraft.func_71410_x().field_71439_g)) {
            return;
        }
        
        // Returns early only when a shader group is loaded under a different name; with no group
        // loaded, func_181022_b at the end still runs.
        if (Minecraft.func_71410_x().field_71460_t != null
                && Minecraft.func_71410_x().field_71460_t.func_147706_e() != null
                && !Minecraft.func_71410_x().field_71460_t.func_147706_e().func_148022_b()
                        .equals("bettergeo:shader-post/sgu_firesuit.json")) {
            return;
        }

        Minecraft.func_71410_x().field_71460_t.func_181022_b();

    }

    /**
     * Show post shader.
     */
    @Override
    public void showShader(EntityPlayer player) {

        if (!player.equals(Minecraft.func_71410_x().field_71439_g)) {
            return;
        }

        // The fire suit shader is already active, so it is not loaded a second time.
        if (Minecraft.func_71410_x().field_71460_t != null
                && Minecraft.func_71410_x().field_71460_t.func_147706_e() != null
                && Minecraft.func_71410_x().field_71460_t.func_147706_e()
                        .func_148022_b().equals("bettergeo:shader-post/sgu_firesuit.json")) {
            return;
        }

        // Even when it is not active, loading also needs the client side, shaders enabled in the
        // mod config and OpenGlHelper.field_148824_g true.
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER || !BetterGeo.modConfig.isShadersEnabled()
                || !OpenGlHelper.field_148824_g) {
            return;
        }

        // Any exception while loading is printed and not rethrown, so the caller carries on as if
        // nothing happened.
        try {
            Minecraft.func_71410_x().field_71460_t.func_175069_a(shader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public ModelBiped getJetpackModel() {
        return jetpackModel;
    }

    @Override
    public void registerBlockColors()
    {
    	// Block tints are registered before item tints; both methods are static and reach the
    	// client through FMLClientHandler.
    	initalizeBlockColors();
    	initalizeItemColors();
    }
    
    public static void initalizeBlockColors()
    {
    	// One handler is shared by the three grass blocks, so all three take the same biome-based
    	// tint.
    	FMLClientHandler.instance().getClient().func_184125_al().func_186722_a(new IBlockColor() {

			@Override
			public int func_186720_a(IBlockState state, IBlockAccess worldIn,
					BlockPos pos, int tintIndex) {
				
                // Both worldIn and pos must be non-null; if either is missing, the tint falls back
                // to ColorizerGrass.func_77480_a with the fixed arguments 0.5 and 1.0.
                return worldIn != null && pos != null ? BiomeColorHelper.func_180286_a(worldIn, pos) : ColorizerGrass.func_77480_a(0.5D, 1.0D);

			}
        	
        }, BetterGeoBlocks.tillGrass, BetterGeoBlocks.peatGrass, BetterGeoBlocks.weatheredTropicalSoilGrass);
    	
    	// Item forms of the same three blocks have no position of their own, so they are tinted at
    	// the position from field_71439_g.func_180425_c() in field_71441_e.
    	FMLClientHandler.instance().getClient().getItemColors().func_186731_a(new IItemColor() {

			@Override
			public int func_186726_a(ItemStack stack, int tintIndex) {
				
				// Every link of the chain is null-checked, and if any is null the tint falls back
				// to the same fixed value the block handler uses.
				if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.func_180425_c() != null)
                {
                    return BiomeColorHelper.func_180286_a(Minecraft.func_71410_x().field_71441_e, Minecraft.func_71410_x().field_71439_g.func_180425_c());
                }
                else
                {
                    return ColorizerGrass.func_77480_a(0.5D, 1.0D);
                }
			}
        	
        }, BetterGeoBlocks.tillGrass, BetterGeoBlocks.peatGrass, BetterGeoBlocks.weatheredTropicalSoilGrass);
    }
    
    public static void initalizeItemColors()
    {
    	FMLClientHandler.instance().getClient().getItemColors().func_186730_a(new IItemColor() {

			@Override
			public int func_186726_a(ItemStack stack, int tintIndex) {
				
				// Checks that the stack's item is a Slag, but takes the color from the shared
				// BetterGeoItems.slag instance rather than from the stack's own item object.
				if (stack.func_77973_b() instanceof Slag)
				{
					return ((Slag)BetterGeoItems.slag).getItemColor(stack);
				}
				
				// 0xFFFFFF is white, which leaves the texture untinted.
				return 0xFFFFFF;
			}
        	
        }, BetterGeoItems.slag);
    	
    	FMLClientHandler.instance().getClient().getItemColors().func_186730_a(new IItemColor() {

			@Override
			public int func_186726_a(ItemStack stack, int tintIndex) {
				
				// Matches with equals against BetterGeoItems.ree; any other item gets white.
				if (stack.func_77973_b().equals(BetterGeoItems.ree))
				{
					return ReeColor.getItemColor(stack);
				}
				return 0xFFFFFF;
			}
        	
        }, BetterGeoItems.ree);
    }
}
