package se.zalverio.bettergeo.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The coremod's start, named by FMLCorePlugin in the jar manifest. It only names the two class
 * transformers. It has no sorting index above 1000: the transformers match the obfuscated names,
 * which exist only before FML's deobfuscation runs.
 */
public class BetterGeoLoadingPlugin implements IFMLLoadingPlugin
{
	@Override
	public String[] getASMTransformerClass()
	{
		return new String[] {
				"se.zalverio.bettergeo.asm.PumiceClassTransformer",
				"se.zalverio.bettergeo.asm.EntityAiEatGrassClassTransformer"
		};
	}

	@Override
	public String getModContainerClass()
	{
		return null;
	}

	@Override
	public String getSetupClass()
	{
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data)
	{
	}

	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
}
