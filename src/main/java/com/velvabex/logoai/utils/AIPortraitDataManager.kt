/*
 * Caches a list of AIPortraitBean in a private SharedPreferences file as one Gson JSON string,
 * together with the time it was saved. savePortraitData writes both keys, and the readers reopen
 * the same file on each call and parse again. So getPortraitByIndex deserializes the whole list
 * for every lookup. When the JSON is missing or cannot be parsed, the readers return null rather
 * than an empty list.
 */
package com.velvabex.logoai.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvabex.logoai.bean.AIPortraitBean

/**
 * AI形象数据管理工具类
 * 使用SharedPreferences缓存AI形象数据
 */
object AIPortraitDataManager {

    /**
     * Every method opens this one file, so clearData removes both the list and the timestamp.
     */
    private const val PREF_NAME = "ai_portrait_data"
    private const val KEY_PORTRAIT_LIST = "portrait_list"
    private const val KEY_TIMESTAMP = "timestamp"

    private val gson = Gson()

    /**
     * 保存AI形象数据
     */
    fun savePortraitData(context: Context, portraitList: List<AIPortraitBean>) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = gson.toJson(portraitList)
        // Both keys are written in one editor, so the list and its timestamp change together;
        // apply writes to disk asynchronously.
        sharedPref.edit()
            .putString(KEY_PORTRAIT_LIST, json)
            .putLong(KEY_TIMESTAMP, System.currentTimeMillis())
            .apply()
    }

    /**
     * 获取保存的AI形象数据
     */
    fun getPortraitData(context: Context): List<AIPortraitBean>? {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The null default tells "never saved" apart from a saved empty list, which parses to an
        // empty list.
        val json = sharedPref.getString(KEY_PORTRAIT_LIST, null)
        return if (json != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AIPortraitBean objects rather than plain maps.
                val type = object : TypeToken<List<AIPortraitBean>>() {}.type
                gson.fromJson(json, type)
            } catch (e: Exception) {
                // Malformed JSON is logged and reported the same way as no data.
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * 根据索引获取AI形象
     */
    fun getPortraitByIndex(context: Context, index: Int): AIPortraitBean? {
        val portraitList = getPortraitData(context)
        // With three saved items, index 3 or -1 gives null instead of throwing.
        return if (portraitList != null && index in portraitList.indices) {
            portraitList[index]
        } else {
            null
        }
    }

    /**
     * 获取数据缓存时间戳
     */
    fun getDataTimestamp(context: Context): Long {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns 0 if nothing was saved or after clearData.
        return sharedPref.getLong(KEY_TIMESTAMP, 0)
    }

    /**
     * 清除缓存数据
     */
    fun clearData(context: Context) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().clear().apply()
    }

    /**
     * 检查是否有缓存数据
     */
    fun hasData(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Checks only that the key exists, so this can be true while getPortraitData returns null
        // for bad JSON.
        return sharedPref.contains(KEY_PORTRAIT_LIST)
    }
}
