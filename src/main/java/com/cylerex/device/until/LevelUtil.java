/*
 * Maps a user-grade string to its badge drawable: "2" to "10" get their own badge, and every other
 * value, including null, empty and "1", falls back to the level-1 badge.
 */
package com.cylerex.device.until;

import com.cylerex.device.R;

/**
 * 用户等级徽章
 */
public class LevelUtil {

    /**
     * 等级对应的徽章图片
     *
     * @param userGrade 用户等级 "1"~"10"
     */
    public static int getLevelImg(String userGrade) {
        // Null is turned into the empty string because a switch on a null String throws; the empty
        // string then lands in default.
        switch (userGrade == null ? "" : userGrade) {
            case "2":
                return R.drawable.ic_level_2;
            case "3":
                return R.drawable.ic_level_3;
            case "4":
                return R.drawable.ic_level_4;
            case "5":
                return R.drawable.ic_level_5;
            case "6":
                return R.drawable.ic_level_6;
            case "7":
                return R.drawable.ic_level_7;
            case "8":
                return R.drawable.ic_level_8;
            case "9":
                return R.drawable.ic_level_9;
            case "10":
                return R.drawable.ic_level_10;
            default:
                return R.drawable.ic_level_1;
        }
    }
}
