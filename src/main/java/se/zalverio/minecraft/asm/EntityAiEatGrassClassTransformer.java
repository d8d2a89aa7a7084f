/*
 * Patches EntityAIEatGrass as it loads so that its grass and dirt field reads point at BetterGeo
 * blocks. transform passes every other class through untouched and hands the matching class to
 * replaceGrassWithBetterGeoGrass. That method parses the bytes into an ASM tree and swaps
 * GETSTATIC instructions in the named methods. It writes the class back only once four swaps have
 * been counted; otherwise the original bytes come back.
 */
package se.zalverio.minecraft.asm;

import cpw.mods.fml.common.FMLLog;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class EntityAiEatGrassClassTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String className, String transformedName, byte[] bytes) {
        // The class is matched by its full name or by ud, and only className is compared, never
        // transformedName.
        boolean extend = className.equals("net.minecraft.entity.ai.EntityAIEatGrass") || className.equals("ud"); // ud = obf name
        if (!extend) {
            return bytes;
        }

        FMLLog.info("BetterGeo: ******** PATCHING EntityAIEatGrass *********" + className);
        FMLLog.info("BetterGeo: Patching EntityAIEatGrass to allow mobs to eat BetterGeo grass (only Till and not Peat)");
        FMLLog.info("BetterGeo: If there is issues with this patching");
        FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
        FMLLog.info("BetterGeo: inside the jar file and set (FMLCorePluginContainsFMLMod: false)");
        return replaceGrassWithBetterGeoGrass(bytes);
    }

    private byte[] replaceGrassWithBetterGeoGrass(byte[] bytes) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode,0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        boolean patchDone = false;
        // The counter starts at 3, so reaching 7 means four swaps in total; for example, two in
        // updateTask plus two in shouldExecute give 3 + 4 = 7.
        int changesDone = 3;
        while (methods.hasNext()) {
            MethodNode methodNode = methods.next();
            int fieldIndex = -1;
            byte[] bytesReturn = bytes;
            // Methods are picked by name alone, so every method called e or a is searched,
            // whatever its descriptor.
            if (methodNode.name.equals("updateTask") || methodNode.name.equals("e") || methodNode.name.equals("shouldExecute") || methodNode.name.equals("a")) { // deobfuscated and obfuscated names
                FMLLog.info("********* " + methodNode.name + " found *********");
                AbstractInsnNode targetNode = null;
                Iterator<AbstractInsnNode> iter = methodNode.instructions.iterator();
                int index = -1;
                while (iter.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iter.next();
                    // Opcode 178 is GETSTATIC, so only static field reads are candidates, and the
                    // name checks below decide which ones are replaced.
                    if (currentNode.getOpcode() == 178) { //getstatic
                        AbstractInsnNode instruction = methodNode.instructions.get(index);
                        if (instruction instanceof FieldInsnNode){
                            FieldInsnNode node = (FieldInsnNode)instruction;
                            FMLLog.info(node.toString() + " " + node.desc + " " + node.name + " " + node.getOpcode());

                            // The owner class is not checked, so a static read of any field named
                            // grass or c becomes a read of SGUBlocks.moraineGrass.
                            if(node.name.equals("grass") || node.name.equals("c")) {
                                FieldInsnNode grass = new FieldInsnNode(178, "se/zalverio/minecraft/block/sgublocks/SGUBlocks", "moraineGrass", "Lnet/minecraft/block/Block;");
                                methodNode.instructions.set(node, grass);
                                changesDone++;
                            }
                            // Likewise, any static read named dirt or d becomes SGUBlocks.moraine.
                            if(node.name.equals("dirt")  || node.name.equals("d")) {
                                FieldInsnNode till = new FieldInsnNode(178, "se/zalverio/minecraft/block/sgublocks/SGUBlocks", "moraine", "Lnet/minecraft/block/Block;");
                                methodNode.instructions.set(node, till);
                                changesDone++;
                            }
                        }
                    }
                }
            }

            // The total is checked only after a whole method has been scanned, so the loop stops
            // at the first method boundary where it equals 7.
            if(changesDone == 7) {
                patchDone = true;
                break;
            }
        }

        // Without the full count, the tree is discarded even if it was edited, and the input bytes
        // are returned.
        if(!patchDone) { FMLLog.warning("********* COULDN'T FIND updateTask or shouldExecute! ABORTING PATCHING OF EntityAIEatGrass");
            return bytes;
        }

        // Flags 3 are COMPUTE_MAXS plus COMPUTE_FRAMES, so ASM recalculates stack sizes and stack
        // map frames for the edited methods.
        ClassWriter writer = new ClassWriter(3);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }
}
