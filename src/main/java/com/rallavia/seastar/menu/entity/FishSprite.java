/*
 * A sprite that swims back and forth horizontally between turning points drawn at random from
 * fixed tables. move registers a PhysicsHandler and starts the sprite moving left at a random
 * speed. Each update, onManagedUpdate checks X against the bound for the current direction.
 * Crossing that bound reverses the velocity, mirrors the image, picks a new speed and its paired
 * frame duration, and draws a fresh bound for the opposite side. onDetached unregisters the
 * handler and releases it.
 */
package com.rallavia.seastar.menu.entity;

import com.kk.engine.handler.physics.PhysicsHandler;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.entity.PackageSprite;

import java.util.Random;

public class FishSprite extends PackageSprite {
	private static final float[] lefts={-100,-50,-30,-10,0, 50,70,90,120,150,200};  
	private static final float[] rights={550,490,450,420,400,350,300,250};  
	/**
	 * speeds and animateDurations are read with the same random index, so a faster swim gets
	 * shorter frames: index 0 pairs speed 30 with duration 180, and index 3 pairs 10 with 350.
	 */
	private static final float[] speeds={30,20,15,10};
	private static final long[] animateDurations={180,220,280,350};
	private boolean isLeftToRight=false;
	/**
	 * Both bounds are drawn once per instance here and redrawn at each turn. Every left value (at
	 * most 200) lies below every right value (at least 250), so the two turning points never
	 * cross.
	 */
	float right=rights[new Random().nextInt(rights.length)];
	float left=lefts[new Random().nextInt(lefts.length)]; 
	private PhysicsHandler mPhysicsHandler;

	public FishSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		this.mPhysicsHandler = new PhysicsHandler(this); 
	}
	
	public void move(){
		 registerUpdateHandler(mPhysicsHandler); 
		 int index=new Random().nextInt(speeds.length);
		 // The velocity is negative to match the initial isLeftToRight=false, so the first leg
		 // heads toward left.
		 mPhysicsHandler.setVelocityX(-speeds[index]);
		 animate(animateDurations[index]);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
	        super.onManagedUpdate(pSecondsElapsed);
	        if(isLeftToRight){
	        	if(getX()>right){
	        		 isLeftToRight=false;
	        		 setFlippedHorizontal(false);
	        		 int index=new Random().nextInt(speeds.length); 
	        		 mPhysicsHandler.setVelocityX(-speeds[index]);
	        		 stopAnimation();
	      		     animate(animateDurations[index]);
	      		     // Only the opposite bound is redrawn, so the next leftward leg ends at a new
	      		     // random point.
	      		     left=lefts[new Random().nextInt(lefts.length)]; 
	        	}
	        }else{
	        	if(getX()<left){
	        		 isLeftToRight=true;
	        		 setFlippedHorizontal(true);
	        		 int index=new Random().nextInt(speeds.length);
	        		 mPhysicsHandler.setVelocityX(speeds[index]);  
	        		 stopAnimation();
	     		     animate(animateDurations[index]);
	        		 right=rights[new Random().nextInt(rights.length)]; 
	        	}
	        }
	 }
	
	@Override
	public void onDetached() {
	        super.onDetached();
	        unregisterUpdateHandler(mPhysicsHandler);
	        mPhysicsHandler = null;
	}
}
