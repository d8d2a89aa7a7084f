package se.zalverio.bettergeo.tileentity;

public class WeatherTropicalTileEntity extends WeatherTileEntity {

    /**
     * Constructor that sets the weather type
     */
    public WeatherTropicalTileEntity() {
        super();
        // Tropical weather counts 2 per tick, so a run happens every 1600 ticks.
        weatherType = WeatherType.TROPICAL;
    }
}
