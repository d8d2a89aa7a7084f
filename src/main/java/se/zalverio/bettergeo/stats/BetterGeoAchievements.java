/*
 * Declares an empty class with no fields or methods.
 */
package se.zalverio.bettergeo.stats;

public class BetterGeoAchievements {
}
