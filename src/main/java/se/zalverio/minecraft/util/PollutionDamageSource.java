/*
 * Defines a damage source of type "pollution", shared through one static instance.
 */
package se.zalverio.minecraft.util;

import net.minecraft.util.DamageSource;

public class PollutionDamageSource extends DamageSource
{
    public static final DamageSource pollution = new PollutionDamageSource("pollution");

    public PollutionDamageSource(String damageType)
	{
		super(damageType);
	}

}
