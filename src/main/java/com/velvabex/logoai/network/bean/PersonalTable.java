/*
 * Maps one personal entry to a Room table row; Room reads and writes the public fields as columns,
 * and typeName is stored under type_name.
 */
package com.velvabex.logoai.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One personal entry. id 0 lets the database assign the next id on insert.
 */
@Entity
public class PersonalTable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long timeStamp;
    public String name;
    public String job;
    public String hobby;
    public String state;
    public int sort;
    public int order_num;
    public int default_order_num;
    public String describe;
    public String system;
    @ColumnInfo(name = "type_name")
    public String typeName;
    public String icon;
    public int type;
    public String sex;

    /**
     * The only accessor; every other field is read and written directly.
     */
    public int getId() {
        return id;
    }
}
