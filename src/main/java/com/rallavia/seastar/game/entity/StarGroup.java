/*
 * Holds the 10 by 10 grid of star cells and registers its table with GameUtil in the constructor,
 * so other code that reads it there sees the same array. createStars fills a board with random
 * colours, and recoverStars fills one from a saved string. reset empties both the children and the
 * table between boards. Touches reported by cells are forwarded to the star layer.
 */
package com.rallavia.seastar.game.entity;

import com.kk.entity.group.EntityGroup;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.layer.StarLayer;
import com.rallavia.seastar.util.IConstant;

import java.util.Random;

//游戏中的星星的容器
public class StarGroup extends EntityGroup implements IConstant {

    /**
     * Indexed as [row][column]; each cell is 48 square, so 10 cells span the group's 480 width and
     * height.
     */
    private StarSpriteGroup starTable[][] = new StarSpriteGroup[10][10];
    private StarLayer mStarLayer;


    public StarGroup(StarLayer pStarLayer) {
        super(480f, 480f, pStarLayer.getScene());
        mStarLayer = pStarLayer;
        GameUtil.getInstance().setStarTable(starTable);
    }


    //重置星星数据
    @Override
    public void reset() {
        this.detachChildren();
        for (int i = 0; i < starTable.length; i++) {
            // Both loops use the outer length, which works only because the table is square.
            for (int j = 0; j < starTable.length; j++) {
                starTable[j][i] = null;
            }
        }
    }

    public void createStars() {
        //每种颜色星星的文件名
        String regionName[] = {"game_start_blue", "game_start_green", "game_start_orange", "game_start_purple", "game_start_red"};
        Random random = new Random();
        for (int i = 0; i < starTable.length; i++) {
            for (int j = 0; j < starTable.length; j++) {
                // nextInt(5) picks one of the five region names with equal chance, and the cell
                // derives its colour code from that name.
                StarSpriteGroup starSpriteGroup = new StarSpriteGroup(regionName[random.nextInt(5)], getScene());
                starSpriteGroup.setY(j * 48);
                starSpriteGroup.setX(i * 48);
                //设置索引
                starSpriteGroup.setIndexOfRow(j);
                starSpriteGroup.setIndexOfColumn(i);
                starSpriteGroup.setIndexOfOldColumn(i);
                attachChild(starSpriteGroup);
                starTable[j][i] = starSpriteGroup;
            }
        }
    }


    public void recoverStars(String data) {
        // Expects at least 100 underscore-separated integers, read column by column: token i*10+j
        // is column i, row j, so token 12 is column 1, row 2. Fewer tokens or a non-number throw.
        String[] datas = data.split("_");
        int index = 0;
        for (int i = 0; i < starTable.length; i++) {
            for (int j = 0; j < starTable.length; j++) {
                StarSpriteGroup starSpriteGroup = null;
                int starColor = Integer.valueOf(datas[index]);
                // Colour 0 leaves the cell null, an empty slot in the table.
                if (starColor != 0) {
                    starSpriteGroup = new StarSpriteGroup(getRegionNameByColor(starColor), getScene());
                    starSpriteGroup.setX(i * 48);
                    starSpriteGroup.setY(j * 48);
                    starSpriteGroup.setIndexOfRow(j);
                    starSpriteGroup.setIndexOfColumn(i);
                    starSpriteGroup.setIndexOfOldColumn(i);
                    attachChild(starSpriteGroup);
                }
                starTable[j][i] = starSpriteGroup;
                index++;
            }
        }
    }

    //通过星星颜色 获得星星的RegionName
    private String getRegionNameByColor(int pColor) {
        String regionName = "game_start_blue";
        switch (pColor) {
            case COLOR_BLUE:
                regionName = "game_start_blue";
                break;
            case COLOR_GREEN:
                regionName = "game_start_green";
                break;
            case COLOR_ORANGE:
                regionName = "game_start_orange";
                break;
            case COLOR_PURPLE:
                regionName = "game_start_purple";
                break;
            case COLOR_RED:
                regionName = "game_start_red";
                break;
        }
        return regionName;
    }

    public void onTouchStar(StarSpriteGroup starSpriteGroup) {
        if (mStarLayer != null) {
            mStarLayer.onTouchStar(starSpriteGroup);
        }
    }

}
