package com.velvabex.logoai.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A history record of one type. recordID 0 lets the database assign the next id on insert.
 */
@Entity
public class HistoryRecords {
    @PrimaryKey(autoGenerate = true)
    public int recordID;
    public long timeStamp;
    public String record;
    public int type;
    public String json;
}
