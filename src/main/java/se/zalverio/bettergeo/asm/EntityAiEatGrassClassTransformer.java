/*
 * Rewrites the bytecode of the grass-eating AI class as it loads, so that its grass and dirt field
 * reads point at BetterGeo's tillGrass and till blocks instead. transform filters by class name
 * and passes matching bytes to replaceGrassWithBetterGeoGrass. That method edits a parsed ASM tree
 * and writes new bytes only when the expected number of replacements was made; otherwise the
 * original bytes pass through untouched.
 */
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

public class EntityAiEatGrassClassTransformer implements IClassTransformer {
    @Override
    public byte[] transform(String className, String transformedName, byte[] bytes) {
        // Every other class passes through unchanged; only the two listed names for the
        // grass-eating AI class are patched.
        if(!className.equals("net.minecraft.entity.ai.EntityAIEatGrass") && !className.equals("wx")) {
            return bytes;
        }

        FMLLog.info("BetterGeo: ******** PATCHING EntityAIEatGrass *********" + className);
        FMLLog.info("BetterGeo: Patching EntityAIEatGrass to allow mobs to eat BetterGeo grass (only Till and not Peat)");
        FMLLog.info("BetterGeo: If there is issues with this patching");
        FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
        FMLLog.info("BetterGeo: inside the jar file and set (FMLCorePluginContainsFMLMod: false)");

        return replaceGrassWithBetterGeoGrass(bytes);
    }

    /**
     * The edits exist only in classNode, so any path that returns the original bytes drops them
     * entirely.
     */
    private byte[] replaceGrassWithBetterGeoGrass(byte[] bytes){
        // Because changesDone starts at 3, reaching 7 takes four replacements across the matched
        // methods, for example one grass read and one dirt read in each of two methods.
        final int NUMBER_OF_CHANGES_NEEDED_TO_DO = 7;
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);
        Iterator<MethodNode> methods = classNode.methods.iterator();
        AbstractInsnNode targetNode;
        int targetIndex;
        int index;
        boolean patchDone = false;
        // The counter starts at 3; the patch counts as done once it reaches NUMBER_OF_CHANGES_NEEDED_TO_DO
        int changesDone = 3;
        while (methods.hasNext()) {
            MethodNode methodNode = methods.next();
            targetNode = null;
            targetIndex = -1;
            byte[] bytesReturn = bytes;
            // Both methods are matched under either of their two names, so the scan works
            // whichever naming the loaded class uses.
            if (methodNode.name.equals("updateTask") || methodNode.name.equals("e") || methodNode.name.equals("shouldExecute") || methodNode.name.equals("a")) {
                FMLLog.info("********* " + methodNode.name + " found *********");
                index = -1;
                targetNode = null;
                Iterator<AbstractInsnNode> iter = methodNode.instructions.iterator();
                while (iter.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iter.next();
                    if (currentNode.getOpcode() == Opcodes.GETSTATIC) {
                        // index advances once per iterated instruction, so this lookup returns the
                        // same node as currentNode.
                        AbstractInsnNode abstractInsnNode = methodNode.instructions.get(index);
                        if (abstractInsnNode instanceof FieldInsnNode) {
                            FieldInsnNode node = (FieldInsnNode) abstractInsnNode;
                            FMLLog.info(node.toString() + " " + node.desc + " " + node.name + " " + node.getOpcode());
                            // Blocks.GRASS becomes BetterGeoBlocks.tillGrass
                            if (node.name.equals("GRASS") || node.name.equals("c")) {
                                FieldInsnNode grass = new FieldInsnNode(Opcodes.GETSTATIC, "se/zalverio/bettergeo/block/BetterGeoBlocks", "tillGrass", "Lnet/minecraft/block/Block;");
                                // set replaces the node in place in the instruction list, so the
                                // new read keeps the old one's position in the code.
                                methodNode.instructions.set(node, grass);
                                changesDone++;
                            }
                            // Blocks.DIRT becomes BetterGeoBlocks.till
                            if (node.name.equals("DIRT") || node.name.equals("d")) {
                                FieldInsnNode till = new FieldInsnNode(Opcodes.GETSTATIC, "se/zalverio/bettergeo/block/BetterGeoBlocks", "till", "Lnet/minecraft/block/Block;");
                                methodNode.instructions.set(node, till);
                                changesDone++;
                            }
                        }
                    }
                }
            }
            // The count is compared only after a whole method has been scanned, and only an exact
            // match stops the scan and marks the patch done.
            if(changesDone == NUMBER_OF_CHANGES_NEEDED_TO_DO){
                patchDone = true;
                break;
            }
        }
        // With too few replacements, the partly edited tree is discarded and the class loads as it
        // was.
        if(!patchDone) {
            FMLLog.warning("********* COULDN'T FIND updateTask or shouldExecute! ABORTING PATCHING OF EntityAIEatGrass");
            return bytes;
        }

        // COMPUTE_FRAMES and COMPUTE_MAXS make ASM recompute the stack map frames and the stack
        // and local sizes for the edited methods.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES + ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }
}
