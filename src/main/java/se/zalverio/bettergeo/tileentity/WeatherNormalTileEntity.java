package se.zalverio.bettergeo.tileentity;

public class WeatherNormalTileEntity extends WeatherTileEntity {

    /**
     * Constructor that sets the weather type
     */
    public WeatherNormalTileEntity() {
        super();
        // Normal weather adds 1 to the tick counter per tick, so a run happens every 3200 ticks.
        weatherType = WeatherType.NORMAL;
    }

}
