/*
 * Six axis directions stored as unit vectors, used to find the neighbouring block on a side; FRONT
 * points toward negative z and BACK toward positive z.
 */
package se.zalverio.bettergeo.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;

public enum Side {
    RIGHT(new Vec3d(1, 0, 0)),
    LEFT(new Vec3d(-1, 0, 0)),
    FRONT(new Vec3d(0, 0, -1)),
    BACK(new Vec3d(0, 0, 1)),
    TOP(new Vec3d(0, 1, 0)),
    BOTTOM(new Vec3d(0, -1, 0));

    public Vec3d sideVector;

    public BlockPos offsetPosition(int x, int y, int z) {
        Vec3d vector = this.sideVector.func_72441_c(x, y, z);
        return new BlockPos(vector.field_72450_a, vector.field_72448_b, vector.field_72449_c);
    }

    Side(Vec3d sideVector) {
        this.sideVector = sideVector;
    }

    /**
     * All components are whole numbers, so nothing is lost; for example, BOTTOM gives (0, -1, 0).
     */
    public Vec3i getSideVector() {
        return new Vec3i(sideVector.field_72450_a, sideVector.field_72448_b, sideVector.field_72449_c);
    }
}
