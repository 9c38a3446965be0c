package com.velvabex.logoai.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One personal type. id 0 lets the database assign the next id on insert.
 */
@Entity
public class PersonalTypeTable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long timeStamp;
    @ColumnInfo(name = "type_name")
    public String name;
    @ColumnInfo(name = "type_icon")
    public String icon;
    public int type_id;
}
