/*
 * Base proxy with default behaviour: render hooks do nothing, render ids are 0, the shader is
 * reported off and book opening is a no-op, and ClientProxy overrides these. It also keeps an
 * in-memory set of player names that saveSpawnedData fills and hasPlayerSpawnedBefore queries.
 */
package se.zalverio.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class CommonProxy {
    /**
     * Holds names only, in memory, per proxy instance; a name added twice is kept once.
     */
    private final Set<String> spawnedplayers = new HashSet<String>();
    
    public int mineralBlockRenderType;
    public int renderPass;
    private int sphagnumRenderId;

    public void registerRenderers() {
    }

    public boolean isShaderEnabled() {
        return false;
    }

    public void showShader() {
        
    }

    public int getPeatBlockRenderId() {
        return 0;
    }

    public int getMoraineGrassRenderId() {
        return 0;
    }

    public int getSphagnumRenderId() {
        return 0;
    }

    public int getFlueGasCleanerRenderId() {
        return 0;
    }

    public void openSGUBook(List<ItemStack> books, World world, EntityPlayer reader) {

    }
    
    /**
     * Sends the translated text with no side check, unlike the client override.
     */
    public void sendi18nChatMessageToPlayer(EntityPlayer entityPlayer, String i18nKey) {
        String message = StatCollector.func_74838_a(i18nKey);
        entityPlayer.func_146105_b(new ChatComponentText(message));
    }
    
    // Remembers players whose entity data carries the SPAWNED tag
    public void saveSpawnedData(EntityPlayer entity) {
        if (entity.getEntityData().func_74764_b("SPAWNED")) {
            spawnedplayers.add(entity.func_70005_c_());

        }
        
    }
    /**
     * True only for names recorded by saveSpawnedData on this same instance.
     */
    public boolean hasPlayerSpawnedBefore(String name) {
        return spawnedplayers.contains(name);
    }
    public void hideShader() {
    }

    // do nothing on server-side
    public void drawOutlineBox(RenderGlobal context, EntityPlayer entityPlayer, MovingObjectPosition target, int i,
                               float partialTicks) {

    }

    public void initKeyhandler() {

    }
}
