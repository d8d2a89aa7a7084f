package se.zalverio.bettergeo.util;

import net.minecraft.util.DamageSource;

/**
 * Extends damage source to make pollution damage.
 *
 */
public class PollutionDamageSource extends DamageSource {

    /**
     * Shared instance under the damage type name "pollution".
     */
    public static final DamageSource pollution = new PollutionDamageSource("pollution");

    public PollutionDamageSource(String damageType) {
        super(damageType);
    }
}
