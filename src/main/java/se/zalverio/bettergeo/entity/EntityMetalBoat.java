/*
 * Implements a rideable metal boat that floats in water or lava and keeps its rider fire immune
 * while aboard. Three values are synced through the entity's data manager: the hit timer, the
 * forward direction and the damage. They are registered in func_70088_a and accessed through the
 * getters and setters at the end. On the server, each tick samples the box for liquid, applies
 * buoyancy, rider thrust and a speed cap, clears two block types, moves, turns toward travel and
 * pushes nearby vanilla boats. The client instead interpolates toward server positions or
 * extrapolates from the last velocity. saveRiddenByEntity lets fire immunity be removed after
 * dismount, destruction or a hard landing.
 */
package se.zalverio.bettergeo.entity;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class EntityMetalBoat extends Entity
{
	  /**
	   * The time since the last hit, the forward direction (±1) and the damage taken; the getters
	   * and setters below use these keys.
	   */
	  private static final DataParameter<Integer> TIME_SINCE_HIT = EntityDataManager.func_187226_a(EntityMetalBoat.class, DataSerializers.field_187192_b);
	  private static final DataParameter<Integer> FORWARD_DIRECTION = EntityDataManager.func_187226_a(EntityMetalBoat.class, DataSerializers.field_187192_b);
	  private static final DataParameter<Float> DAMAGE_TAKEN = EntityDataManager.func_187226_a(EntityMetalBoat.class, DataSerializers.field_187193_c);

	  /**
	   * Thrust gain, kept between 0.07 and 0.35. It rises by 1/35 of the gap to 0.35 on each
	   * server tick the boat speeds up, and falls by 1/35 of its excess over 0.07 otherwise.
	   * Example: from 0.07, one accelerating tick gives 0.07 + 0.28/35 = 0.078.
	   */
	  private double speedMultiplier;
	  /**
	   * Client ticks left to reach boatX..boatPitch. Each interpolating tick covers 1/n of the
	   * remaining gap and then decrements n, so the last step lands exactly on the target.
	   */
	  private int boatPosRotationIncrements;
	  private double boatX;
	  private double boatY;
	  private double boatZ;
	  private double boatYaw;
	  private double boatPitch;
	  
	  /**
	   * Last velocity received through func_70016_h. func_180426_a copies it back into the motion
	   * fields, so extrapolation resumes from it once interpolation ends.
	   */
	  @SideOnly(Side.CLIENT)
	  private double velocityX;
	  @SideOnly(Side.CLIENT)  
	  private double velocityY;
	  @SideOnly(Side.CLIENT)  
	  private double velocityZ;  
	  
	  /**
	   * Used to keep track of the ridden entity. 
	   */
	  private Entity saveRiddenByEntity;
    
	  /**
	   * Starts the thrust gain at its 0.07 floor.
	   */
	  public EntityMetalBoat(World world)
	  {
	    super(world);
	    speedMultiplier = 0.07D;
	    
	    field_70156_m = true;
	    func_70105_a(1.5F, 0.6F);
	    
	    // The same field is written by name as isImmuneToFire in the reflection calls below, so
	    // the boat itself starts fire immune.
	    field_70178_ae = true;
	  }
  
	  @Override
	  protected boolean func_70041_e_() {
	    return false;
	  }
	  
	  /**
	   * Defaults for the three synced keys; the getters and setters require them to be registered
	   * first. Direction starts at 1, so the first hit flips it to -1.
	   */
	  @Override
	  protected void func_70088_a()
	  {
	    field_70180_af.func_187214_a(TIME_SINCE_HIT, Integer.valueOf(0));
	    field_70180_af.func_187214_a(FORWARD_DIRECTION, Integer.valueOf(1));
	    field_70180_af.func_187214_a(DAMAGE_TAKEN, Float.valueOf(0.0F));
	  }
	  
	  /**
	   * A colliding player who is a passenger gets the private fire-immunity field set by
	   * reflection, trying each listed field name. Any other player gets the default collision.
	   */
	  @Override
	  public void func_70100_b_(EntityPlayer player)
	  {
		  if (func_184196_w(player)) {
			  ReflectionHelper.setPrivateValue(Entity.class, player, true, new String[] { "isImmuneToFire", "field_70178_ae" });
		  } else {
			  super.func_70100_b_(player);
		  }
	  }

	  /**
	   * Left empty, so requests to burn this entity for some seconds have no effect.
	   */
	  @Override
	  public void func_70015_d(int seconds)
	  {
	  }
	  
	  @Override
	  protected void func_70044_A()
	  {
	  }
	  
	  @Override
	  public boolean func_90999_ad()
	  {
	    return false;
	  }
	  
	  /**
	   * Other entities collide against their own box, and the boat exposes its own box as solid.
	   */
	  @Override
	  public AxisAlignedBB func_70114_g(Entity entity)
	  {
	    return entity.func_174813_aQ();
	  }
	  
	  @Override
	  public AxisAlignedBB func_70046_E()
	  {
	    return func_174813_aQ();
	  }
	  
	  @Override
	  public boolean func_70104_M()
	  {
	    return true;
	  }
	  
	  /**
	   * Motion is zeroed and the previous position set to the spawn point, so the first tick's
	   * dx/dz yaw check sees no movement.
	   */
	  public EntityMetalBoat(World world, double x, double y, double z) {
	    this(world);
	    // The position is the bottom of the boat's box.
	    func_70107_b(x, y, z);

	    field_70159_w = 0.0D;
	    field_70181_x = 0.0D;
	    field_70179_y = 0.0D;
	    field_70169_q = x;
	    field_70167_r = y;
	    field_70166_s = z;
	  }
	  
	  @Override
	  public double func_70042_X()
	  {
	    // The rider sits at the bottom of the box, where the old offset of -0.3 from the box
	    // centre put them.
	    return 0.0D;
	  }
	  
	  /**
	   * Hits refused by either source check return false. On the client or once dead, a hit is
	   * accepted with no effect. Otherwise each hit flips direction, sets the timer to 10 and adds
	   * ten times the amount, while func_70071_h_ drains one damage per tick. Example with amount
	   * 1 per tick: 10, drained to 9, then 19, 18, 28, 27, 37, 36, 46; the fifth hit passes 40 and
	   * breaks the boat. A creative attacker breaks it at once.
	   */
	  @Override
	  public boolean func_70097_a(DamageSource source, float amount)
	  {
	    // Reasserts the boat's own fire immunity on every hit.
	    field_70178_ae = true;
	    
	    if ((func_180431_b(source)) || (source.func_76347_k()))
	    {
	      return false;
	    }
	    if ((field_70170_p.field_72995_K) || (field_70128_L))
	    {
	      return true;
	    }
	    setForwardDirection(-getForwardDirection());
	    setTimeSinceHit(10);
	    setDamageTaken(getDamageTaken() + amount * 10.0F);
	    func_70018_K();

	    boolean creativeAttacker = ((source.func_76346_g() instanceof EntityPlayer)) && (((EntityPlayer)source.func_76346_g()).field_71075_bZ.field_75098_d);
	    
	    if ((creativeAttacker) || (getDamageTaken() > 40.0F))
	    {
	      // Clears the rider's immunity before passengers are removed, while the rider is still
	      // found through getRider().
	      clearRiderFireImmunity();
	      func_184226_ay();
	      if (!creativeAttacker)
	      {
	    	  // Only a non-creative break drops the boat item.
	    	  func_145778_a(BetterGeoItems.metalBoat, 1, 0.0F);
	      }
	      func_70106_y();
	    }
	    
	    return true;
	  }
	  
	  /**
	   * Client hit animation; the damage is multiplied by 11, so 2 becomes 22 and 0 stays 0.
	   */
	  @Override
	  @SideOnly(Side.CLIENT)
	  public void func_70057_ab()
	  {
	    setForwardDirection(-getForwardDirection());
	    setTimeSinceHit(10);
	    setDamageTaken(getDamageTaken() * 11.0F);
	  }
	  
	  @Override
	  public boolean func_70067_L()
	  {
	    // Collidable only while alive.
	    return !field_70128_L;
	  }
	  
	  /**
	   * The client moves the boat toward each server position over the given increments plus 5
	   * ticks.
	   */
	  @Override
	  @SideOnly(Side.CLIENT)
	  public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
	  {
	    // Five extra ticks stretch the approach. Example: 3 increments give 8 ticks, which cover
	    // 1/8, then 1/7 and so on of the remaining gap.
	    boatPosRotationIncrements = (posRotationIncrements + 5);
	    
	    boatX = x;
	    boatY = y;
	    boatZ = z;
	    boatYaw = yaw;
	    boatPitch = pitch;
	    
	    // Restores the last server velocity, so extrapolation after interpolation starts from it
	    // rather than from zero.
	    field_70159_w = velocityX;
	    field_70181_x = velocityY;
	    field_70179_y = velocityZ;
	  }
	  
	  @Override
	  @SideOnly(Side.CLIENT)
	  public void func_70016_h(double x, double y, double z)
	  {
	    // Stored twice so func_180426_a can restore it later.
	    field_70159_w = (this.velocityX = x);
	    field_70181_x = (this.velocityY = y);
	    field_70179_y = (this.velocityZ = z);
	  }

	  /**
	   * The first passenger, or null when nobody rides.
	   */
	  private Entity getRider()
	  {
	    List<Entity> passengers = func_184188_bt();
	    // With several passengers, only index 0 counts as the rider.
	    return passengers.isEmpty() ? null : passengers.get(0);
	  }

	  /**
	   * Removes the rider's fire immunity, on dismount and before the boat goes away.
	   */
	  private void clearRiderFireImmunity()
	  {
	    Entity rider = getRider();
	    if (rider == null)
	    {
	      // After a dismount the list is empty, so the rider remembered by the tick is used
	      // instead.
	      rider = saveRiddenByEntity;
	    }
	    if (rider != null)
	    {
	      ReflectionHelper.setPrivateValue(Entity.class, rider, false, new String[] { "isImmuneToFire", "field_70178_ae" });
	      if (rider instanceof EntityPlayer) {
	        ((EntityPlayer)rider).func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100));
	      }
	    }
	    // Cleared so the tick's dismount check fires only once per ride.
	    saveRiddenByEntity = null;
	  }
	  
	  @Override
	  public void func_70071_h_()
	  {
	    super.func_70071_h_();
	    
	    boolean isWalkingOnLava = false;
	    Entity rider = getRider();
	    
	    if (rider != null)
	    {
	      // Remembers the current rider for clearRiderFireImmunity.
	      saveRiddenByEntity = rider;
	    }
	    
	    // Rider gone but remembered means a dismount happened since the last tick.
	    if ((rider == null) && (saveRiddenByEntity != null))
	    {
	    	clearRiderFireImmunity();
	    }
	    
	    if (getTimeSinceHit() > 0)
	    {
	      setTimeSinceHit(getTimeSinceHit() - 1);
	    }
	    if (getDamageTaken() > 0.0F)
	    {
	      setDamageTaken(getDamageTaken() - 1.0F);
	    }
	    // Previous position is saved before any movement; the yaw step later compares against it.
	    field_70169_q = field_70165_t;
	    field_70167_r = field_70163_u;
	    field_70166_s = field_70161_v;

	    // Splits the box height into 5 slices, each lowered by 0.125. Every slice touching either
	    // liquid adds 0.2 to submergedFraction. Example: a 0.6-high box gives 0.12-high slices, so
	    // three wet slices give 0.6.
	    byte sampleCount = 5;
	    double submergedFraction = 0.0D;
	    AxisAlignedBB box = func_174813_aQ();
	    
	    for (int i = 0; i < sampleCount; i++)
	    {
	      double sampleTop = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * (i + 0) / sampleCount - 0.125D;
	      double sampleBottom = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * (i + 1) / sampleCount - 0.125D;
	      AxisAlignedBB sampleBox = new AxisAlignedBB(box.field_72340_a, sampleTop, box.field_72339_c, box.field_72336_d, sampleBottom, box.field_72334_f);
	      
	      if ((field_70170_p.func_72875_a(sampleBox, Material.field_151586_h)) || (field_70170_p.func_72875_a(sampleBox, Material.field_151587_i)))
	      {
	        submergedFraction += 1.0D / sampleCount;
	        
	        if (field_70170_p.func_72875_a(sampleBox, Material.field_151587_i))
	        {
	        	// Either of the two liquid checks sets the lava flag used by the advancement
	        	// trigger.
	        	isWalkingOnLava = true;
	        }
	      }
	    }
	    
	    // Speed from before this tick's changes. It drives the particle threshold, the
	    // acceleration test and the friction guard below.
	    double horizontalSpeed = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
	    
	    if (horizontalSpeed > 0.26249999999999996D)
	    {
	      double cosYaw = Math.cos(field_70177_z * 3.141592653589793D / 180.0D);
	      double sinYaw = Math.sin(field_70177_z * 3.141592653589793D / 180.0D);
	      
	      // Spawns 1 + speed×60 particle attempts; at the 0.35 cap that is 22.
	      for (int j = 0; j < 1.0D + horizontalSpeed * 60.0D; j++)
	      {
	        double randomOffset = field_70146_Z.nextFloat() * 2.0F - 1.0F;
	        double sideOffset = (field_70146_Z.nextInt(2) * 2 - 1) * 0.7D;
	        
	        // The block below is found by casting coordinates to int.
	        Block blockUnderBoat = field_70170_p.func_180495_p(new BlockPos((int)field_70165_t, (int)field_70163_u - 1, (int)field_70161_v)).func_177230_c();
	        
	        if (blockUnderBoat.equals(Blocks.field_150355_j))
	        {
	          if (field_70146_Z.nextBoolean())
	          {
	            double splashX = field_70165_t - cosYaw * randomOffset * 0.8D + sinYaw * sideOffset;
	            double splashZ = field_70161_v - sinYaw * randomOffset * 0.8D - cosYaw * sideOffset;
	            field_70170_p.func_175688_a(EnumParticleTypes.WATER_SPLASH, splashX, field_70163_u - 0.125D, splashZ, field_70159_w, field_70181_x, field_70179_y, new int[0]);
	          }
	          else
	          {
	            double splashX = field_70165_t + cosYaw + sinYaw * randomOffset * 0.7D;
	            double splashZ = field_70161_v + sinYaw - cosYaw * randomOffset * 0.7D;
	            field_70170_p.func_175688_a(EnumParticleTypes.WATER_SPLASH, splashX, field_70163_u - 0.125D, splashZ, field_70159_w, field_70181_x, field_70179_y, new int[0]);
	          }
	        }
	        
	        if (blockUnderBoat.equals(Blocks.field_150353_l))
	        {
	        	isWalkingOnLava = true;
	        	
	        	// Over lava, each attempt has a 5% chance of a lava particle.
	        	if (field_70146_Z.nextFloat() < 0.05F)
	        	{
	        		double splashX = field_70165_t - cosYaw * randomOffset * 0.8D + sinYaw * sideOffset;
	        		double splashZ = field_70161_v - sinYaw * randomOffset * 0.8D - cosYaw * sideOffset;
	        		field_70170_p.func_175688_a(EnumParticleTypes.LAVA, splashX, field_70163_u - 0.125D, splashZ, field_70159_w, field_70181_x, field_70179_y, new int[0]);
	        	}
	        }
	      }
	    }
	    
	    // The client only interpolates, or dead-reckons, and skips the physics the server runs.
	    if (field_70170_p.field_72995_K)
	    {
	      if (boatPosRotationIncrements > 0)
	      {
	        // Each coordinate moves 1/n of the way to the target; yaw uses the wrapped difference,
	        // so it turns the short way.
	        double interpolatedX = field_70165_t + (boatX - field_70165_t) / boatPosRotationIncrements;
	        double interpolatedY = field_70163_u + (boatY - field_70163_u) / boatPosRotationIncrements;
	        double interpolatedZ = field_70161_v + (boatZ - field_70161_v) / boatPosRotationIncrements;
	        
	        double yawDelta = MathHelper.func_76138_g(boatYaw - field_70177_z);
	        
	        field_70177_z = ((float)(field_70177_z + yawDelta / boatPosRotationIncrements));
	        field_70125_A = ((float)(field_70125_A + (boatPitch - field_70125_A) / boatPosRotationIncrements));
	        
	        boatPosRotationIncrements -= 1;
	        func_70107_b(interpolatedX, interpolatedY, interpolatedZ);
	        func_70101_b(field_70177_z, field_70125_A);
	      }
	      else
	      {
	        // Dead reckoning uses the same ground halving and drag factors as the server.
	        double nextX = field_70165_t + field_70159_w;
	        double nextY = field_70163_u + field_70181_x;
	        double nextZ = field_70161_v + field_70179_y;
	        
	        func_70107_b(nextX, nextY, nextZ);
	        if (field_70122_E)
	        {
	          field_70159_w *= 0.5D;
	          field_70181_x *= 0.5D;
	          field_70179_y *= 0.5D;
	        }
	        field_70159_w *= 0.9900000095367432D;
	        field_70181_x *= 0.949999988079071D;
	        field_70179_y *= 0.9900000095367432D;
	      }
	    }
	    else
	    {
	      if (submergedFraction < 1.0D)
	      {
	        // Partial immersion f adds 0.04×(2f−1): f=0 gives −0.04, f=0.4 gives −0.008 and f=0.6
	        // gives +0.008, so the boat settles near half submerged.
	        double buoyancy = submergedFraction * 2.0D - 1.0D;
	        field_70181_x += 0.03999999910593033D * buoyancy;
	      }
	      else
	      {
	        // Fully submerged: downward speed is halved, then a small lift is added.
	        if (field_70181_x < 0.0D)
	        {
	          field_70181_x /= 2.0D;
	        }
	        field_70181_x += 0.007000000216066837D;
	      }
	      
	      if ((rider != null) && ((rider instanceof EntityLivingBase)))
	      {
	        EntityLivingBase livingRider = (EntityLivingBase)rider;
	        // Thrust follows the rider's yaw, turned 90 degrees per unit of field_70702_br and
	        // scaled by field_70701_bs. Example: gain 0.07 and input 1 add 0.07×0.05 = 0.0035 per
	        // tick.
	        float riderYaw = rider.field_70177_z + -livingRider.field_70702_br * 90.0F;
	        field_70159_w += -Math.sin(riderYaw * 3.1415927F / 180.0F) * speedMultiplier * livingRider.field_70701_bs * 0.05000000074505806D;
	        field_70179_y += Math.cos(riderYaw * 3.1415927F / 180.0F) * speedMultiplier * livingRider.field_70701_bs * 0.05000000074505806D;
	      }
	      
	      double speed = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
	      
	      if (speed > 0.35D)
	      {
	        // Scales the horizontal motion down to exactly 0.35; for example, speed 0.5 is scaled
	        // by 0.7.
	        double speedReduction = 0.35D / speed;
	        field_70159_w *= speedReduction;
	        field_70179_y *= speedReduction;
	        speed = 0.35D;
	      }
	      
	      // Acceleration is judged against the speed measured at the start of the tick.
	      if ((speed > horizontalSpeed) && (speedMultiplier < 0.35D))
	      {
	        speedMultiplier += (0.35D - speedMultiplier) / 35.0D;
	        if (speedMultiplier > 0.35D)
	        {
	          speedMultiplier = 0.35D;
	        }
	      }
	      else
	      {
	        speedMultiplier -= (speedMultiplier - 0.07D) / 35.0D;
	        if (speedMultiplier < 0.07D)
	        {
	          speedMultiplier = 0.07D;
	        }
	      }
	      
	      for (int k = 0; k < 4; k++)
	      {
	        // Checks four corner columns at ±0.4 from the centre, two layers up from the floor
	        // block. The first block type is removed and the second broken with the true flag;
	        // both clear the flag read by the friction step.
	        int blockX = MathHelper.func_76128_c(field_70165_t + (k % 2 - 0.5D) * 0.8D);
	        int blockZ = MathHelper.func_76128_c(field_70161_v + (k / 2 - 0.5D) * 0.8D);
	        
	        for (int y = 0; y < 2; y++)
	        {
	          int blockY = MathHelper.func_76128_c(field_70163_u) + y;
	          BlockPos blockPos = new BlockPos(blockX, blockY, blockZ);
	          Block block = field_70170_p.func_180495_p(blockPos).func_177230_c();
	          if (block == Blocks.field_150431_aC)
	          {
	        	  field_70170_p.func_175698_g(blockPos);
	        	  field_70123_F = false;
	          }
	          else if (block == Blocks.field_150392_bi)
	          {
	        	  field_70170_p.func_175655_b(blockPos, true);
	        	  field_70123_F = false;
	          }
	        }
	      }
	      
	      if (field_70122_E)
	      {
	        field_70159_w *= 0.5D;
	        field_70181_x *= 0.5D;
	        field_70179_y *= 0.5D;
	      }
	      
	      func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
	      
	      // Drag applies unless the flag is set and the start-of-tick speed exceeded 0.2.
	      if ((!field_70123_F) || (!(horizontalSpeed > 0.2D)))
	      {
	        field_70159_w *= 0.9900000095367432D;
	        field_70181_x *= 0.949999988079071D;
	        field_70179_y *= 0.9900000095367432D;
	      }
	      
	      field_70125_A = 0.0F;
	      double targetYaw = field_70177_z;
	      // Yaw targets the angle of previous-minus-current position. It is only updated when the
	      // squared movement exceeds 0.001 (about 0.032 blocks), and the turn is clamped to ±20
	      // degrees per tick.
	      double dx = field_70169_q - field_70165_t;
	      double dz = field_70166_s - field_70161_v;
	      
	      if (dx * dx + dz * dz > 0.001D)
	      {
	        targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D);
	      }
	      
	      double yawChange = MathHelper.func_76138_g(targetYaw - field_70177_z);
	      
	      if (yawChange > 20.0D)
	      {
	        yawChange = 20.0D;
	      }
	      if (yawChange < -20.0D)
	      {
	        yawChange = -20.0D;
	      }
	      
	      func_70101_b(field_70177_z += yawChange, field_70125_A);
	      
	      // Searches a box grown 0.2 sideways. Only vanilla boats other than the rider that report
	      // pushable are pushed.
	      List<Entity> nearbyEntities = field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));
	      
	      if ((nearbyEntities != null) && (!nearbyEntities.isEmpty()))
	      {
	        for (int n = 0; n < nearbyEntities.size(); n++)
	        {
	          Entity nearby = nearbyEntities.get(n);
	          if ((nearby != rider) && (nearby.func_70104_M()) && ((nearby instanceof EntityBoat)))
	          {
	            nearby.func_70108_f(this);
	          }
	        }
	      }

	      // Riding a player on lava fires the ride-in-lava advancement trigger.
	      if ((rider instanceof EntityPlayerMP) && (isWalkingOnLava)) {
	    	  Triggers.RIDE_IN_LAVA.trigger((EntityPlayerMP) rider);
	      }
	    }
	  }
	  
	  @Override
	  public void func_184232_k(Entity passenger)
	  {
	    if (func_184196_w(passenger))
	    {
	      // Seats the passenger 0.4 along the boat's yaw from the centre, at the boat's mount
	      // offset plus the passenger's own offset.
	      double xOffset = Math.cos(field_70177_z * 3.141592653589793D / 180.0D) * 0.4D;
	      double zOffset = Math.sin(field_70177_z * 3.141592653589793D / 180.0D) * 0.4D;
	      
	      passenger.func_70107_b(field_70165_t + xOffset, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v + zOffset);
	    }
	  }
	  
	  /**
	   * Nothing is written, so damage, hit timer and direction return to their defaults when
	   * reloaded.
	   */
	  @Override
	  protected void func_70014_b(NBTTagCompound compound)
	  {
	  }
	  
	  @Override
	  protected void func_70037_a(NBTTagCompound compound)
	  {
	  }
	  
	  /**
	   * If another player rides, the boat consumes the click without mounting. Otherwise the
	   * server mounts the player. Every path returns true.
	   */
	  @Override
	  public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	  {
	    Entity rider = getRider();
	    if ((rider != null) && ((rider instanceof EntityPlayer)) && (rider != player))
	    {
	      return true;
	    }

	    if (!field_70170_p.field_72995_K)
	    {
	      player.func_184220_m(this);
	    }
	    return true;
	  }
	  
	  @Override
	  protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos)
	  {
	    int blockX = MathHelper.func_76128_c(field_70165_t);
	    int blockY = MathHelper.func_76128_c(field_70163_u);
	    int blockZ = MathHelper.func_76128_c(field_70161_v);
	    
	    // Landing after more than 3 blocks of fall destroys the boat on the server, clearing rider
	    // immunity first and dropping two steel items. The fall distance resets either way.
	    if (onGround)
	    {
	      if (field_70143_R > 3.0F)
	      {
	        func_180430_e(field_70143_R, 1.0F);
	        
	        if ((!field_70170_p.field_72995_K) && (!field_70128_L))
	        {
	          clearRiderFireImmunity();
	          func_70106_y();
	          for (int o = 0; o < 2; o++)
	          {
	        	  func_145778_a(BetterGeoItems.steel, 1, 0.0F);
	          }
	        }
	        
	        field_70143_R = 0.0F;
	      }
	    }
	    else
	    {
	      Material materialBelow = field_70170_p.func_180495_p(new BlockPos(blockX, blockY - 1, blockZ)).func_185904_a();
	      // Fall distance grows only while moving down over a non-liquid block. Example: −0.5 per
	      // tick passes 3 after seven such ticks (3.5).
	      if ((materialBelow != Material.field_151586_h) && (materialBelow != Material.field_151587_i) && (y < 0.0D))
	      {
	        field_70143_R = ((float)(field_70143_R - y));
	      }
	    }
	  }
	  
	  /**
	   * Setters write through the data manager, which keeps the value in sync across sides.
	   */
	  public void setDamageTaken(float damageTaken)
	  {
	    field_70180_af.func_187227_b(DAMAGE_TAKEN, Float.valueOf(damageTaken));
	  }
	  
	  public float getDamageTaken()
	  {
	    return field_70180_af.func_187225_a(DAMAGE_TAKEN).floatValue();
	  }
	  
	  public void setTimeSinceHit(int timeSinceHit)
	  {
	    field_70180_af.func_187227_b(TIME_SINCE_HIT, Integer.valueOf(timeSinceHit));
	  }
	  
	  public int getTimeSinceHit()
	  {
	    return field_70180_af.func_187225_a(TIME_SINCE_HIT).intValue();
	  }
	  
	  public void setForwardDirection(int forwardDirection)
	  {
	    field_70180_af.func_187227_b(FORWARD_DIRECTION, Integer.valueOf(forwardDirection));
	  }
	  
	  public int getForwardDirection()
	  {
	    return field_70180_af.func_187225_a(FORWARD_DIRECTION).intValue();
	  }
	}
