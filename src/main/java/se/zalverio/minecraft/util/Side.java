/*
 * Lists six sides, each holding a unit vector along one axis (x for right and left, y for top and
 * bottom, z for front and back). offsetPosition combines a side's vector with integer coordinates.
 */
package se.zalverio.minecraft.util;

import net.minecraft.util.Vec3;

public enum Side
{

    RIGHT(Vec3.func_72443_a(1, 0, 0)),
    LEFT(Vec3.func_72443_a(-1, 0, 0)),
    FRONT(Vec3.func_72443_a(0, 0, 1)),
    BACK(Vec3.func_72443_a(0, 0, -1)),
    TOP(Vec3.func_72443_a(0, 1, 0)),
    BOTTOM(Vec3.func_72443_a(0, -1, 0)),;

    public Vec3 sideVector;

    public Vec3 offsetPosition(int x, int y, int z)
    {
        return this.sideVector.func_72441_c(x, y, z);
    }

    private Side(Vec3 sideVector)
    {
        this.sideVector = sideVector;
    }

}
