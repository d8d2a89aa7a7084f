/*
 * Rewrites two liquid classes at load time so that the last static field read in one target method
 * of each becomes SGUBlocks.pumice. transform sends BlockLiquid to replaceCobblestoneWithPumice
 * and BlockDynamicLiquid to replaceStoneWithPumice, and returns any other class's bytes as given.
 * Both helpers take the same steps. Each parses the class into an ASM tree and finds the first
 * method with a target name. It then replaces that method's last GETSTATIC and writes the class
 * back out.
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

public class PumiceClassTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String className, String transformedName, byte[] bytes) {
        // BlockLiquid is matched by its full name or by alw, and a match returns here, so a class
        // never receives both patches.
        boolean extend = className.equals("net.minecraft.block.BlockLiquid") || className.equals("alw"); // alw = obf name
        if (extend) {
            FMLLog.info("BetterGeo: ******** PATCHING BLOCKLIQUID *********" + className);
            FMLLog.info("BetterGeo: If there is issues with this patching");
            FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
            FMLLog.info("BetterGeo: inside the jar file (FMLCorePluginContainsFMLMod: false)");
            return replaceCobblestoneWithPumice(bytes);
        }

        // BlockDynamicLiquid is matched by its full name or by akr.
        boolean extendDynamic = className.equals("net.minecraft.block.BlockDynamicLiquid") || className.equals("akr"); // akr = obf name
        if (extendDynamic) {
            FMLLog.info("********* PATCHING BLOCKDYNAMICLIQUID *********" + className);
            FMLLog.info("BetterGeo: If there is issues with this patching");
            FMLLog.info("BetterGeo: it can be disabled by editing META-INF/MANIFEST.MF");
            FMLLog.info("BetterGeo: inside the jar file (FMLCorePluginContainsFMLMod: false)");
            return replaceStoneWithPumice(bytes);
        }
        return bytes;
    }

    /**
     * The BlockDynamicLiquid patch works on the first method named updateTick or a, whatever its
     * descriptor.
     */
    private byte[] replaceStoneWithPumice(byte[] bytes) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode,0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while (methods.hasNext()) {
            MethodNode methodNode = methods.next();
            int fieldIndex = -1;
            if (methodNode.name.equals("updateTick") || methodNode.name.equals("a")) { // a = obf name
                FMLLog.info("********* updateTick found *********");
                AbstractInsnNode targetNode = null;
                Iterator<AbstractInsnNode> iter = methodNode.instructions.iterator();
                int index = -1;
                // Each GETSTATIC overwrites targetNode and fieldIndex, so after the loop they hold
                // the last one. If updateTick reads three static fields, only the third is
                // replaced.
                while (iter.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iter.next();
                    if (currentNode.getOpcode() == 178) { //getstatic
                        targetNode = currentNode;
                        fieldIndex = index;
                    }
                }
                // A matching method with no GETSTATIC aborts the whole patch and returns the input
                // bytes unchanged.
                if (targetNode == null || fieldIndex == -1) {
                    FMLLog.warning("********* COULDN'T FIND updateTick! ABORTING PATCHING OF BLOCKDYNAMICLIQUID");
                    return bytes;
                }

                AbstractInsnNode instruction = methodNode.instructions.get(fieldIndex);
                if (!(instruction instanceof FieldInsnNode)) continue;
                FieldInsnNode node = (FieldInsnNode)instruction;
                // Only the read instruction is swapped, and whatever the method does with the
                // loaded value is left as it was.
                FieldInsnNode pumice = new FieldInsnNode(178, "se/zalverio/minecraft/block/sgublocks/SGUBlocks","pumice", "Lnet/minecraft/block/Block;");
                methodNode.instructions.set(node, pumice);
                FMLLog.info("********* updateTick PATCHED");

                // The break ends the search after the first matching method, so any later method
                // with the same name is left alone.
                break;
            }
        }

        // If no method matched, the loop ends without edits and the class is still re-serialized
        // here. Flags 3 make ASM recompute maximum stack sizes and frames.
        ClassWriter writer = new ClassWriter(3);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }

    /**
     * The BlockLiquid patch applies the same procedure to the first method named func_149805_n or
     * n.
     */
    private byte[] replaceCobblestoneWithPumice(byte[] bytes) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode,0);
        Iterator<MethodNode> methods = classNode.methods.iterator();

        while (methods.hasNext()) {
            MethodNode methodNode = methods.next();
            int fieldIndex = -1;
            if (methodNode.name.equals("func_149805_n") || methodNode.name.equals("n")) {
                FMLLog.info("********* func_149805_n found *********");
                AbstractInsnNode targetNode = null;
                Iterator<AbstractInsnNode> iter = methodNode.instructions.iterator();
                int index = -1;
                while (iter.hasNext()) {
                    index++;
                    AbstractInsnNode currentNode = iter.next();
                    if (currentNode.getOpcode() == 178) { //getstatic
                        targetNode = currentNode;
                        fieldIndex = index;
                    }
                }

                if (targetNode == null || fieldIndex == -1) {
                    FMLLog.warning("********* COULDN'T FIND func_149805_n! ABORTING PATCHING OF BLOCKLIQUID");
                    return bytes;
                }

                AbstractInsnNode instruction = methodNode.instructions.get(fieldIndex);
                if (!(instruction instanceof FieldInsnNode)) continue;
                FieldInsnNode node = (FieldInsnNode)instruction;
                FieldInsnNode pumice = new FieldInsnNode(178, "se/zalverio/minecraft/block/sgublocks/SGUBlocks", "pumice", "Lnet/minecraft/block/Block;");
                methodNode.instructions.set(node, pumice);
                FMLLog.info("********* func_149805_n PATCHED");

                break;
            }
        }

        ClassWriter writer = new ClassWriter(3);
        classNode.accept(writer);
        FMLLog.info("********* APPLYING PATCH CHANGES");
        return writer.toByteArray();
    }
}
