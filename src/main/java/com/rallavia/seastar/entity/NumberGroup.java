/*
 * Shows a non-negative integer as a row of digit sprites that all use one tiled texture region,
 * each sprite's tile index being that digit's value. Construction builds one sprite and takes the
 * group's height and per-digit width from it. setNum adds or removes one sprite per recursive call
 * until the sprite count equals the digit count, then sets every tile and recomputes the group
 * width.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

import java.util.ArrayList;
import java.util.List;

public class NumberGroup extends EntityGroup {
	
	/**
	 * Sprites in left-to-right digit order; its size always equals mDigit once setNum returns.
	 */
	private List<AnimatedSprite> numSpriteList;
	private float perWidth,mHeight,mWidth;
	private String mNumTextureRegionName; 
	private char[] numbers;
	private int mDigit = 0;
	private float mGap = 0;
	
	public float getGap() {
		return mGap;
	}
	public void setGap(float gap) {
		this.mGap = gap;
	}
	public int getDigit() {
		return mDigit;
	}
	public String getNumTextureRegionName() {
		return mNumTextureRegionName;
	}
	public float getPerWidth() {
		return perWidth;
	}
	
	public NumberGroup(String pNumTextureRegionName,Scene pScene) {
		this(0, 0, pNumTextureRegionName,0,pScene);
	}
	
	public NumberGroup(String pNumTextureRegionName, int gap, Scene pScene) {
		this(0, 0, pNumTextureRegionName, gap, pScene);
	}
	
	public NumberGroup(float pX, float pY, String pNumTextureRegionName, int gap,Scene pScene) {
		// The oversized initial bounds are replaced in initView by the first sprite's width and
		// height.
		super(pX, pY,
				Integer.MAX_VALUE, Integer.MAX_VALUE, pScene);
		init(gap,pNumTextureRegionName);
	}
	
	private void init(float gap,String numTextureRegionName) {
		mGap = gap;
		mNumTextureRegionName = numTextureRegionName;
		numSpriteList = new ArrayList<AnimatedSprite>();
		initView();
	}
	
	private void initView() {
		mDigit = 1;
		AnimatedSprite numSprite = new AnimatedSprite(0, 0, mNumTextureRegionName,getVertexBufferObjectManager());
		attachChild(numSprite);
		numSpriteList.add(numSprite);
		perWidth = numSprite.getWidth();
		mHeight = numSprite.getHeight();
		
		setWidth(perWidth);
		setHeight(mHeight);
		
		resetScaleCenter();
		resetRotationCenter();
	}
	
	public void setNum(int num) {
		// Negative values are ignored and leave the current display as it was.
		if (num >= 0) {
			numbers = Integer.toString(num).toCharArray();
			int len = numbers.length;
			// Add or remove one digit sprite per call until the count matches
			if (len > mDigit) {
				// A new digit is placed at the right edge of the current last sprite plus the gap.
				// For example, going from 5 to 123 adds two sprites over two recursive calls, and
				// the third call sets tiles 1, 2 and 3.
				float pX = numSpriteList.get(mDigit-1).getRightX() + mGap;
				AnimatedSprite numSprite = new AnimatedSprite(pX, 0, mNumTextureRegionName,getVertexBufferObjectManager());
				attachChild(numSprite);
				numSpriteList.add(numSprite);
				mDigit++;
				setNum(num);
			} else if (len < mDigit) {
				// Only the rightmost sprite is removed, so the remaining sprites keep their
				// positions.
				detachChild(numSpriteList.get(mDigit-1));
				numSpriteList.remove(mDigit-1);
				mDigit--;
				setNum(num);
			} else {
				for (int i = 0 ; i < mDigit ; i++) {
					// A digit character becomes its numeric value, so '7' selects tile 7; the
					// region needs at least ten tiles.
					int index = Integer.valueOf(String.valueOf(numbers[i]));
					numSpriteList.get(i).setCurrentTileIndex(index);
				}
				// Example: 3 digits, perWidth 20 and gap 2 give 3*20 + 2*2 = 64.
				mWidth = (mDigit * perWidth) + (mGap * (mDigit - 1));
				setWidth(mWidth);
				resetScaleCenter();	
				resetRotationCenter();
			}
		}
	}

}
