package se.zalverio.bettergeo.asm;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.common.FMLLog;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * The following class uses the
 * objectweb ASM library.
 * This is to change the block that
 * changes when water or lava meet.
 *
 */
public class PumiceClassTransformer implements IClassTransformer {

    /**
     * Patches BlockLiquid and BlockDynamicLiquid, other classes are returned unchanged.
     * @param className is the class name (vanilla Minecraft)
     * @param transformedName is the base Minecraft transformed mappings,
     *                        which could be deobfuscated mappings
     * @param bytes is the original class
     * @return the patched class
     */
    @Override
    public byte[] transform(String className, String transformedName, byte[] bytes) {
        // Either the readable or the short runtime name is accepted for each class. Any class that
        // is neither liquid class leaves unchanged.
        if(!className.equals("net.minecraft.block.BlockLiquid") && !className.equals("aru")) {
            // If class is not BlockLiquid (deobfuscated or obfuscated name),
            // it is checked for BlockDynamicLiquid
            if(!className.equals("net.minecraft.block.BlockDynamicLiquid") && !className.equals("aqe")) {
                return bytes;
            }
            FMLLog.info("********* PATCHING BLOCKDYNAMICLIQUID *********" + className);
            FMLLog.info("BetterGeo: Patching BlockDynamicLiquid to drop Pumice instead of Stone");
            FMLLog.info("BetterGeo: If there is issues with this patching");
            FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
            FMLLog.info("BetterGeo: inside the jar file and set (FMLCorePluginContainsFMLMod: false)");
            return replaceStoneWithPumice(bytes);
        }
        FMLLog.info("BetterGeo: ******** PATCHING BLOCKLIQUID *********" + className);
        FMLLog.info("BetterGeo: Patching BlockLiquid to drop Pumice instead of Cobblestone");
        FMLLog.info("BetterGeo: If there is issues with this patching");
        FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
        FMLLog.info("BetterGeo: inside the jar file and set (FMLCorePluginContainsFMLMod: false)");
        return replaceCobblestoneWithPumice(bytes);
    }

    /**
     * This method patches BlockDynamicLiquid's updateTick,
     * replacing its last GETSTATIC with BetterGeoBlocks.pumice.
     * @param bytes with vanilla Minecraft code of BlockDynamicLiquid
     * @return the patched BlockDynamicLiquid which makes it now drop
     * pumice instead of stone when beeing eroded by water or lava.
     */
    private byte[] replaceStoneWithPumice(byte[] bytes) {
        // Parses the class into a tree so instructions can be replaced in place.
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();
        MethodNode currentMethodNode;
        AbstractInsnNode targetNode;
        int targetIndex;
        int index;

        while (methods.hasNext()) {
            currentMethodNode = methods.next();
            targetNode = null;
            targetIndex = -1;

            // We search for the updateTick method
            if (currentMethodNode.name.equals("updateTick") || currentMethodNode.name.equals("b")) {
                FMLLog.info("********* updateTick found *********");
                index = -1;

                // The last GETSTATIC within updateTick is the one that gets replaced
                Iterator<AbstractInsnNode> iterator = currentMethodNode.instructions.iterator();
                // Scans the whole method and keeps only the last GETSTATIC. Its position is what
                // decides the target, not the field it reads.
                while (iterator.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iterator.next();
                    if (currentNode.getOpcode() == Opcodes.GETSTATIC) {
                        targetNode = currentNode;
                        targetIndex = index;
                    }
                }
                // A method with no GETSTATIC stops the whole patch and returns the original bytes
                // at once, even though another method named "b" might come later.
                if(targetNode == null || targetIndex == -1) {
                    FMLLog.warning("********* COULDN'T FIND updateTick! ABORTING PATCHING OF BLOCKDYNAMICLIQUID");
                    return bytes;
                }
                AbstractInsnNode abstractInsnNode = currentMethodNode.instructions.get(targetIndex);
                // If the last GETSTATIC is not a field node, nothing is replaced and the search
                // goes on; if no method is patched, the class is still written back out without
                // changes.
                if((abstractInsnNode instanceof FieldInsnNode)) {
                    FieldInsnNode node = (FieldInsnNode) abstractInsnNode;
                    FieldInsnNode pumice = new FieldInsnNode(Opcodes.GETSTATIC,"se/zalverio/bettergeo/block/BetterGeoBlocks", "pumice", "Lnet/minecraft/block/Block;");
                    currentMethodNode.instructions.set(node, pumice);

                    FMLLog.info("********* updateTick PATCHED");
                    break;
                }
            }
        }

        // Frames and max stack are computed again; this is also reached when no swap was made.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES + ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }
    /**
     * This method patches BlockLiquid's checkForMixing,
     * replacing its last GETSTATIC with BetterGeoBlocks.pumice.
     */
    private byte[] replaceCobblestoneWithPumice(byte[] bytes) {

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();
        boolean patchDone = false;
        // We search for a specific obfuscated method, checkForMixing
        while (methods.hasNext()) {
            MethodNode currentMethodNode = methods.next();
            AbstractInsnNode targetNode = null;
            int targetIndex = -1;
            int index = -1;
            // Unlike the method above, a candidate with no GETSTATIC does not stop the search;
            // only the first candidate that gets a replacement counts.
            byte[] bytesReturn = bytes;

            // "e" is a short name that many methods may share, so each method with that name is
            // tried in turn.
            if (currentMethodNode.name.equals("checkForMixing") || currentMethodNode.name.equals("e")) {
                FMLLog.info("********* checkForMixing possibly found *********");

                Iterator<AbstractInsnNode> iterator = currentMethodNode.instructions.iterator();
                while (iterator.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iterator.next();
                    if (currentNode.getOpcode() == Opcodes.GETSTATIC) {
                        targetNode = currentNode;
                        targetIndex = index;
                    }
                }
                // If we didnt find node or index, this is not the method, so keep searching
                if(targetNode == null || targetIndex == -1) {
                    FMLLog.warning("********* THIS IS NOT checkForMixing! CONTINUE CHECKING FOR checkForMixing");
                    continue;
                }
                AbstractInsnNode abstractInsnNode = currentMethodNode.instructions.get(targetIndex);;
                if((abstractInsnNode instanceof FieldInsnNode)) {
                    FieldInsnNode node = (FieldInsnNode) abstractInsnNode;
                    FieldInsnNode pumice = new FieldInsnNode(Opcodes.GETSTATIC, "se/zalverio/bettergeo/block/BetterGeoBlocks", "pumice", "Lnet/minecraft/block/Block;");
                    currentMethodNode.instructions.set(node, pumice);
                    FMLLog.info("********* checkForMixing PATCHED");
                    patchDone = true;
                    // Stops after the first replacement, so at most one instruction in the class
                    // is changed.
                    break;

                }
            }
        }
        // Returns the original bytes when nothing was replaced, so a class that was not patched is
        // never written out again.
        if(!patchDone){
            FMLLog.warning("********* COULDN'T FIND checkForMixing! ABORTING PATCHING OF BLOCKLIQUID");
            return bytes;
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES + ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }


}
