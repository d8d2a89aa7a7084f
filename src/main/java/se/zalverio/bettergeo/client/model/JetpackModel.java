/*
 * A biped armor model that adds two mirrored 4 by 10 by 3 boxes to the body part, one on each
 * side, so they move with the body when the biped is posed and drawn.
 */
package se.zalverio.bettergeo.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class JetpackModel extends ModelBiped {


	/**
	 * Both boxes share the texture region at (0, 16), so they show the same texture.
	 */
	private final ModelRenderer right;
	private final ModelRenderer left;

	public JetpackModel() {
		// Model size 1 inflates every box, and the texture is 64x32.
		super(1f,0f, 64, 32);
		this.right = new ModelRenderer(this, 0, 16);
		// The box spans x 1 to 5, y 1 to 11 and z 4 to 7.
		this.right.func_78789_a(1F, 1F,  4, 4, 10, 3);
		this.right.func_78793_a(0, 0, 0);
		this.right.func_78787_b(64, 32);
		this.right.field_78809_i = true;
		// Attached as a child of field_78115_e, so the box inherits that part's rotation and
		// position.
		field_78115_e.func_78792_a(this.right);
		
		this.left = new ModelRenderer(this, 0, 16);
		// Mirrors the right box across the centre line: x -5 to -1, leaving a 2-unit gap between
		// the two.
		this.left.func_78789_a(-5F, 1F,  4, 4, 10, 3);
		this.left.func_78793_a(0, 0, 0);
		this.left.func_78787_b(64, 32);
		this.left.field_78809_i = true;
		field_78115_e.func_78792_a(this.left);
		
	}
	


	
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
	} 
}
