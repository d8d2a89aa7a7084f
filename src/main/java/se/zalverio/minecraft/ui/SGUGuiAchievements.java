package se.zalverio.minecraft.ui;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.achievement.GuiAchievements;
import net.minecraft.stats.StatFileWriter;
import net.minecraftforge.common.AchievementPage;

/**
 * Achievement screen that opens on the BetterGeo achievement page and labels
 * the page button with that page's name
 */
public class SGUGuiAchievements extends GuiAchievements {

	public SGUGuiAchievements(GuiScreen parent, StatFileWriter stats) {
		super(parent, stats);
	}

	@Override
	/**
	 * Selects the BetterGeo page through reflection and sets its name as the
	 * page button's text
	 */
	public void func_73866_w_() {
		// The parent's setup has to run first so the page button exists before its text is
		// replaced.
		super.func_73866_w_();
		int counter = 0;

		@SuppressWarnings("unchecked")
		Set<AchievementPage> achievementPages = AchievementPage
				.getAchievementPages();
		// counter counts the pages iterated before BetterGeo and stops once it is found. The
		// private fields at indices 21 and 22 of GuiAchievements follow its declaration order.
		// With no BetterGeo page, nothing changes.
		for (AchievementPage achievementPage : achievementPages) {
			if (achievementPage.getName().equals("BetterGeo")) {
				ReflectionHelper.setPrivateValue(GuiAchievements.class, this,
						counter, 21);
				GuiButton button = (GuiButton) ReflectionHelper
						.getPrivateValue(GuiAchievements.class, this, 22);
				button.field_146126_j = achievementPage.getName();
			} else {
				counter++;
			}
		}
	}
}
