/*
 * One 48-square star cell that stacks the star image, a hidden selection glow and a hidden effect
 * sprite, and stores the cell's colour code and grid indices. initStarColor turns the region name
 * into a colour code and the matching effect sprite. A touch-down is forwarded to the parent
 * StarGroup, and setSelect reveals the glow. playEf swaps the star for its effect animation and
 * then removes the whole cell from its parent.
 */
package com.rallavia.seastar.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.util.IConstant;

//星星组合
public class StarSpriteGroup extends EntityGroup implements IConstant {
    private VertexBufferObjectManager mVertexBufferObjectManager;
    private PackageSprite starSprite;
    private PackageSprite starSelectFrame;
    private PackageSprite starEfSprite;

    private int starColor = 0;  //星星颜色值
    private int indexOfColumn = 0; //列索引
    private int indexOfRow = 0; //行索引

    /**
     * StarGroup sets this to the same value as the column index when it creates a cell.
     */
    private int indexOfOldColumn = 0; //临时列


    public int getStarColor() {
        return starColor;
    }

    public void setStarColor(int pStarColor) {
        starColor = pStarColor;
    }

    public int getIndexOfColumn() {
        return indexOfColumn;
    }

    public void setIndexOfColumn(int pIndexOfColumn) {
        indexOfColumn = pIndexOfColumn;
    }

    public int getIndexOfRow() {
        return indexOfRow;
    }

    public void setIndexOfRow(int pIndexOfRow) {
        indexOfRow = pIndexOfRow;
    }

    public int getIndexOfOldColumn() {
        return indexOfOldColumn;
    }

    public void setIndexOfOldColumn(int pIndexOfOldColumn) {
        indexOfOldColumn = pIndexOfOldColumn;
    }

    public StarSpriteGroup(String pTextureRegionName, Scene pScene) {
        this(0, 0, pTextureRegionName, pScene);
    }

    public StarSpriteGroup(float pX, float pY, String pTextureRegionName, Scene pScene) {
        super(pX, pY, 48f, 48f, pScene);
        // Opts the group into touch handling, which onAreaTouched relies on.
        this.setIgnoreTouch(false);
        initView(pTextureRegionName);
    }


    private void initView(String pTextureRegionName) {
        mVertexBufferObjectManager = this.getVertexBufferObjectManager();
        starSprite = new PackageSprite(pTextureRegionName, mVertexBufferObjectManager);
        attachChild(starSprite);

        starSelectFrame = new PackageSprite("game_start_guang", mVertexBufferObjectManager);
        // The glow is centred on the star and stays hidden until setSelect.
        starSelectFrame.setCentrePosition(starSprite.getCentreX(), starSprite.getCentreY());
        starSelectFrame.setVisible(false);
        attachChild(starSelectFrame);
        // Must come after the star and glow are attached: it attaches the effect sprite last, so
        // the effect comes after both in child order.
        initStarColor(pTextureRegionName);
    }

    public void setSelect() {
        starSelectFrame.setVisible(true);
    }

    public void playEf() {
        // starEfSprite is never null here, because initStarColor creates one on every branch.
        starEfSprite.setVisible(true);
        // Plays once, since the loop flag is false; the listener does the cleanup at the start and
        // at the end.
        starEfSprite.animate(60, false, animationListener);
    }


    private AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener() {

        @Override
        public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
                                       int pInitialLoopCount) {
            // At the first frame the star and glow are removed, so only the effect stays visible.
            starSprite.detachSelf();
            starSelectFrame.detachSelf();
        }

        @Override
        public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
                                            int pRemainingLoopCount, int pInitialLoopCount) {

        }

        @Override
        public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
                                            int pOldFrameIndex, int pNewFrameIndex) {

        }

        @Override
        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
            // Removes this cell from its StarGroup once the effect ends; the table entry is not
            // changed here.
            StarSpriteGroup.this.detachSelf();

        }
    };

    @Override
    public void onDetached() {
        // Detaching the cell also detaches the effect sprite from it.
        starEfSprite.detachSelf();
    }


    private void initStarColor(String pTextureRegionName) {
        // Names not matching the first four, including unknown ones, become COLOR_RED. These names
        // match StarGroup.getRegionNameByColor, so a colour code round-trips.
        if (pTextureRegionName.equals("game_start_blue")) {
            starColor = COLOR_BLUE;
            starEfSprite = new PackageSprite("game_start_blue_ef", mVertexBufferObjectManager);
        } else if (pTextureRegionName.equals("game_start_green")) {
            starColor = COLOR_GREEN;
            starEfSprite = new PackageSprite("game_start_green_ef", mVertexBufferObjectManager);
        } else if (pTextureRegionName.equals("game_start_orange")) {
            starColor = COLOR_ORANGE;
            starEfSprite = new PackageSprite("game_start_orange_ef", mVertexBufferObjectManager);
        } else if (pTextureRegionName.equals("game_start_purple")) {
            starColor = COLOR_PURPLE;
            starEfSprite = new PackageSprite("game_start_purple_ef", mVertexBufferObjectManager);
        } else {
            starColor = COLOR_RED;
            starEfSprite = new PackageSprite("game_start_red_ef", mVertexBufferObjectManager);
        }
        starEfSprite.setVisible(false);
        attachChild(starEfSprite);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the press starts a star selection; moves and releases go only to the default
        // handling.
        if (pSceneTouchEvent.isActionDown()) {
            // Expects the parent to be a StarGroup; a cell with no parent skips the forward.
            StarGroup starGroup = (StarGroup) getParent();
            if (starGroup != null) {
                starGroup.onTouchStar(this);
            }
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);
    }
}
