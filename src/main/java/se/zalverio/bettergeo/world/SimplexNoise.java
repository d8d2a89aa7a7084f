package se.zalverio.bettergeo.world;

import java.util.Random;

/**
 * Simplex noise in two and three dimensions. Values lie between about -1 and 1, and the same
 * coordinates always give the same value.
 */
public class SimplexNoise
{
	/**
	 * Gradient directions: the midpoints of the twelve edges of a cube. The 2D noise uses only
	 * their x and y.
	 */
	private static final int[][] GRAD3 = {
			{ 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 },
			{ 1, 0, 1 }, { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 },
			{ 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 } };

	/**
	 * The numbers 0..255 shuffled and written twice, so an index sum up to 511 needs no wrapping.
	 */
	private static final int[] PERM = new int[512];

	// Skew and unskew factors between the square (cube) grid and the triangle (tetrahedron) grid.
	private static final double F2 = 0.5D * (Math.sqrt(3.0D) - 1.0D);
	/**
	 * F2 is about 0.366 and G2 about 0.211; with F3 = 1/3 and G3 = 1/6 they map a point between
	 * the two grids and back, e.g. (1, 0) skews to (1.366, 0.366).
	 */
	private static final double G2 = (3.0D - Math.sqrt(3.0D)) / 6.0D;
	private static final double F3 = 1.0D / 3.0D;
	private static final double G3 = 1.0D / 6.0D;

	static
	{
		int[] p = new int[256];
		for (int i = 0; i < 256; i++)
		{
			p[i] = i;
		}
		// A fixed seed keeps the noise, and so the generated geology, the same on every start.
		Random random = new Random(0L);
		// Shuffles from the top down with j drawn from 0..i inclusive, so every order of the 256
		// values is equally likely.
		for (int i = 255; i > 0; i--)
		{
			int j = random.nextInt(i + 1);
			int swap = p[i];
			p[i] = p[j];
			p[j] = swap;
		}
		for (int i = 0; i < 512; i++)
		{
			// Here i & 255 is i mod 256, so entries 256..511 repeat entries 0..255.
			PERM[i] = p[i & 255];
		}
	}

	public static double noise(double x, double y)
	{
		// Find the triangle the point lies in: skew to the square grid, take the cell, unskew its
		// corner back.
		double s = (x + y) * F2;
		// This uses floor, not a cast: for x + s = -0.5 the cell must be -1, where a cast would
		// give 0.
		int i = floor(x + s);
		int j = floor(y + s);
		double t = (i + j) * G2;
		double x0 = x - (i - t);
		double y0 = y - (j - t);

		// The second corner is one step along x when the point lies below the diagonal, else
		// along y.
		int i1;
		int j1;
		if (x0 > y0)
		{
			i1 = 1;
			j1 = 0;
		}
		else
		{
			i1 = 0;
			j1 = 1;
		}

		double x1 = x0 - i1 + G2;
		double y1 = y0 - j1 + G2;
		// The third corner is one step along both axes, and unskewing that step adds 2 * G2.
		double x2 = x0 - 1.0D + 2.0D * G2;
		double y2 = y0 - 1.0D + 2.0D * G2;

		// Masking wraps negative cells too (-1 & 255 is 255), so the noise repeats every 256
		// cells; the largest index below is 255 + 1 + 255 = 511, the last entry of PERM.
		int ii = i & 255;
		int jj = j & 255;
		// PERM holds only 0..255, so % 12 always gives a valid GRAD3 row.
		int gi0 = PERM[ii + PERM[jj]] % 12;
		int gi1 = PERM[ii + i1 + PERM[jj + j1]] % 12;
		int gi2 = PERM[ii + 1 + PERM[jj + 1]] % 12;

		double n0 = corner(x0, y0, gi0);
		double n1 = corner(x1, y1, gi1);
		double n2 = corner(x2, y2, gi2);

		// Scales the sum to about -1..1.
		return 70.0D * (n0 + n1 + n2);
	}

	public static double noise(double x, double y, double z)
	{
		// Find the tetrahedron the point lies in, as in 2D.
		double s = (x + y + z) * F3;
		int i = floor(x + s);
		int j = floor(y + s);
		int k = floor(z + s);
		double t = (i + j + k) * G3;
		double x0 = x - (i - t);
		double y0 = y - (j - t);
		double z0 = z - (k - t);

		// The order of x0, y0 and z0 picks the second and third corners.
		int i1, j1, k1;
		int i2, j2, k2;
		if (x0 >= y0)
		{
			if (y0 >= z0)
			{
				i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0;
			}
			else if (x0 >= z0)
			{
				i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1;
			}
			else
			{
				i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1;
			}
		}
		else
		{
			if (y0 < z0)
			{
				i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1;
			}
			else if (x0 < z0)
			{
				i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1;
			}
			else
			{
				i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0;
			}
		}

		double x1 = x0 - i1 + G3;
		double y1 = y0 - j1 + G3;
		double z1 = z0 - k1 + G3;
		double x2 = x0 - i2 + 2.0D * G3;
		double y2 = y0 - j2 + 2.0D * G3;
		double z2 = z0 - k2 + 2.0D * G3;
		double x3 = x0 - 1.0D + 3.0D * G3;
		double y3 = y0 - 1.0D + 3.0D * G3;
		double z3 = z0 - 1.0D + 3.0D * G3;

		int ii = i & 255;
		int jj = j & 255;
		int kk = k & 255;
		int gi0 = PERM[ii + PERM[jj + PERM[kk]]] % 12;
		int gi1 = PERM[ii + i1 + PERM[jj + j1 + PERM[kk + k1]]] % 12;
		int gi2 = PERM[ii + i2 + PERM[jj + j2 + PERM[kk + k2]]] % 12;
		int gi3 = PERM[ii + 1 + PERM[jj + 1 + PERM[kk + 1]]] % 12;

		double n0 = corner(x0, y0, z0, gi0);
		double n1 = corner(x1, y1, z1, gi1);
		double n2 = corner(x2, y2, z2, gi2);
		double n3 = corner(x3, y3, z3, gi3);

		// Scales the sum to about -1..1.
		return 32.0D * (n0 + n1 + n2 + n3);
	}

	/**
	 * A corner's share in 2D: its gradient dotted with the offset, fading to 0 at distance 0.5.
	 */
	private static double corner(double x, double y, int gradient)
	{
		// t reaches 0 where the squared distance is 0.5; beyond that the corner adds nothing.
		double t = 0.5D - x * x - y * y;
		if (t < 0.0D)
		{
			return 0.0D;
		}
		// Squaring twice gives (0.5 - r squared) to the fourth power, which fades smoothly to 0 at
		// the edge.
		t *= t;
		return t * t * (GRAD3[gradient][0] * x + GRAD3[gradient][1] * y);
	}

	/**
	 * A corner's share in 3D, fading to 0 at distance 0.6.
	 */
	private static double corner(double x, double y, double z, int gradient)
	{
		double t = 0.6D - x * x - y * y - z * z;
		if (t < 0.0D)
		{
			return 0.0D;
		}
		t *= t;
		return t * t * (GRAD3[gradient][0] * x + GRAD3[gradient][1] * y + GRAD3[gradient][2] * z);
	}

	private static int floor(double value)
	{
		int i = (int) value;
		// A cast truncates toward zero, so negative non-integers step down one: -1.5 casts to -1,
		// which is above -1.5, giving -2, while -2.0 stays -2.
		return value < i ? i - 1 : i;
	}
}
