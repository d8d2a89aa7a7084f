package se.zalverio.bettergeo.advancements;

/**
 * Class for Better Geologys advancements triggers.
 *
 */
public class Triggers
{

	// For charging types of items
	public static final CustomTrigger CHARGE = new CustomTrigger("CHARGE");
	
	// For smelting items
	public static final CustomTrigger SMELT_ITEM = new CustomTrigger("SMELT_ITEM");
	// To indicate that slag has been created.
	public static final CustomTrigger SLAG = new CustomTrigger("SLAG");
	// To indicate that steel has been created.
	public static final CustomTrigger STEEL = new CustomTrigger("STEEL");
	// For high strength steel
	public static final CustomTrigger HIGHSTRENGTHSTEEL = new CustomTrigger("HIGH_STRENGTH_STEEL");
	// To indicate that brass has been created.
	public static final CustomTrigger BRASS= new CustomTrigger("BRASS");
	// To indicate that bronze has been created.
	public static final CustomTrigger BRONZE = new CustomTrigger("BRONZE");
	//For ride in lava
	public static final CustomTrigger RIDE_IN_LAVA = new CustomTrigger("RIDE_IN_LAVA");
	//For fire proximity suit
	public static final CustomTrigger FIREPROXIMITYSUIT= new CustomTrigger("FIRE_PROXIMITY_SUIT");
	//For geo suit
	public static final CustomTrigger GEOSUIT = new CustomTrigger("GEO_SUIT");
	//For prospectors pan
	public final static CustomTrigger PROSPECTORS_PAN = new CustomTrigger("PROSPECTORS_PAN");
	// For gold digger
	public final static CustomTrigger GOLD_DIGGER= new CustomTrigger("GOLD_DIGGER");
	// For rocker
	public final static CustomTrigger ROCKER= new CustomTrigger("ROCKER");
	// For mineral hunter
	public final static CustomTrigger MINERAL_HUNTER = new CustomTrigger("MINERAL_HUNTER");
	// For Alloyer
	public final static CustomTrigger ALLOYER = new CustomTrigger("ALLOYER");
	// for earthling
	public static final CustomTrigger EARTHLING = new CustomTrigger("EARTHLING");
	// For earth knower
	public static final CustomTrigger EARTH_KNOWER = new CustomTrigger("EARTH_KNOWER");
	// For green fingers
	public static final CustomTrigger GREEN_FINGERS = new CustomTrigger("GREEN_FINGERS");
	// For explosive block
	public static final CustomTrigger EXPLOSIVE_BLOCK = new CustomTrigger("EXPLOSIVE_BLOCK");

	/**
	 * Collects every trigger in one array so they can be handled together; a trigger declared
	 * above but left out of this array is not part of it, so new triggers must be added here too.
	 */
	public static final CustomTrigger[] TRIGGERS =
			{
					CHARGE,
					SMELT_ITEM,
					SLAG,
					STEEL,
					HIGHSTRENGTHSTEEL,
					BRASS,
					BRONZE,
					RIDE_IN_LAVA,
					FIREPROXIMITYSUIT,
					GEOSUIT,
					PROSPECTORS_PAN,
					GOLD_DIGGER,
					ROCKER,
					MINERAL_HUNTER,
					ALLOYER,
					EARTHLING,
					EARTH_KNOWER,
					GREEN_FINGERS,
					EXPLOSIVE_BLOCK
			};

}
