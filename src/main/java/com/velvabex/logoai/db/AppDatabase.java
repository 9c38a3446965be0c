/*
 * Builds one process-wide Room database over four entity tables and hands out its DAOs through
 * static getters that forward to abstract providers on that single instance. initialize must run
 * before any getter, because every getter dereferences the stored instance.
 */
package com.velvabex.logoai.db;

import android.app.Application;

import com.velvabex.logoai.network.bean.FavoriteRecords;
import com.velvabex.logoai.network.bean.HistoryRecords;
import com.velvabex.logoai.network.bean.PersonalTable;
import com.velvabex.logoai.network.bean.PersonalTypeTable;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.FavoriteRecordsDao;
import unnamed.PersonalTableDao;
import unnamed.PersonalTypeQueries;
import unnamed.RecordDao;

/**
 * Schema version 2 must match the version given to the open helper delegate; exportSchema false
 * stops Room writing a schema JSON file.
 */
@Database(entities = {FavoriteRecords.class, HistoryRecords.class, PersonalTable.class, PersonalTypeTable.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Stays null until initialize runs, and is replaced by each later call.
    private static AppDatabase sInstance;

    /**
     * * 在Application中创建*
     */
    public static void initialize(Application application) {
        synchronized (AppDatabase.class) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            sInstance = Room.databaseBuilder(application, AppDatabase.class, "app.db")
                    .addCallback(new RoomDatabase.Callback() {})
                    .allowMainThreadQueries()
                    .build();
        }
    }

    //获取databaseDao
    abstract FavoriteRecordsDao provideHistoryDao();

    // Calling this or any other getter before initialize throws NullPointerException on the null
    // instance.
    public static FavoriteRecordsDao getHistoryDao() {
        return sInstance.provideHistoryDao();
    }

    //获取databaseDao
    abstract RecordDao providePersonalDao();

    public static RecordDao getPersonalDao() {
        return sInstance.providePersonalDao();
    }

    //获取databaseDao
    abstract PersonalTableDao provideFavoriteDao();

    public static PersonalTableDao getFavoriteDao() {
        return sInstance.provideFavoriteDao();
    }

    //获取databaseDao
    abstract PersonalTypeQueries providePersonalTypeDao();

    public static PersonalTypeQueries getPersonalTypeDao() {
        return sInstance.providePersonalTypeDao();
    }

}
