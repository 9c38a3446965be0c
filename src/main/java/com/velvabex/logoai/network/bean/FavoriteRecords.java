package com.velvabex.logoai.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favorite record. recordID 0 lets the database assign the next id on insert.
 */
@Entity
public class FavoriteRecords {
    @PrimaryKey(autoGenerate = true)
    public int recordID;
    public long timeStamp;
    public String record;
}
