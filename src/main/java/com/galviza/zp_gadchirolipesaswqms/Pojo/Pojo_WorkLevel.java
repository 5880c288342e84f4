/*
 * Holds one level as an int id and a name, which Gson reads from the keys Level_Id and LevelName
 * into private fields that only the accessors expose.
 */
package com.galviza.zp_gadchirolipesaswqms.Pojo;

import com.google.gson.annotations.SerializedName;

public class Pojo_WorkLevel {

    /**
     * Stays 0 when Level_Id is missing or null.
     */
    @SerializedName("Level_Id")
    private int Level_Id;
    @SerializedName("LevelName")
    private String LevelName;

    public int getLevel_Id() {
        return Level_Id;
    }

    public void setLevel_Id(int level_Id) {
        Level_Id = level_Id;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }
}
