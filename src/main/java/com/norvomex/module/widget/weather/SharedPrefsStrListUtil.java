/*
 * Stores a list of strings in the "SharedPrefsStrList" preferences file as flat keys. The count
 * sits under key+"size" and the items sit under key+"0", key+"1" and so on. saveStringList removes
 * the old entries before writing, so a shorter list leaves no stale items behind. loadStringList
 * reads the count back and fetches each index in turn. Every write is committed at once, one key
 * per commit.
 */
package com.norvomex.module.widget.weather;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

//SharedPreferences存储List<String>的工具类
public class SharedPrefsStrListUtil
{
    /**
     * Writes to the separate "PositionList" file, so the list helpers' getInt does not see values
     * saved here.
     */
    public static void saveInt(Context context, String key, int v) {
        SharedPreferences sp = context.getSharedPreferences("PositionList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, v);
        editor.commit();
    }
    /**
     * A null list changes nothing, and an empty list removes the old entries and stores a size of
     * 0. Each item must be a String or the cast throws ClassCastException.
     */
    public static void saveStringList(Context context, String key, List list)
    {
        if (null == list)
        {
            return;
        }
        removeStringList(context, key);
        int size = list.size();
        // Example: key "current" with two items writes "currentsize"=2, then "current0" and
        // "current1".
        putInt(context, key + "size", size);

        for (int i = 0; i < size; i++)
        {
            putString(context, key + i, (String) list.get(i));
        }

    }

    public static void removeStringList(Context context, String key) {
        // With no stored count (default 0) there is nothing to remove, and the method returns at
        // once.
        int size = getInt(context, key + "size", 0);

        if (size == 0)
        {
            return;
        }

        removeString(context, key + "size");

        for (int i = 0; i < size; i++)
        {
            removeString(context, key + i);
        }

    }

    private static String getString(Context context, String key, String defValue)
    {
        SharedPreferences sp = context.getSharedPreferences("SharedPrefsStrList", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    private static int getInt(Context context, String key, int defValue)
    {
        SharedPreferences sp = context.getSharedPreferences("SharedPrefsStrList", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void removeString(Context context, String key)
    {
        SharedPreferences sp = context.getSharedPreferences("SharedPrefsStrList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    private static void putInt(Context context, String key, int value)
    {
        SharedPreferences sp = context.getSharedPreferences("SharedPrefsStrList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }



    private static void putString(Context context, String key, String value)
    {
        SharedPreferences sp = context.getSharedPreferences("SharedPrefsStrList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static List loadStringList(Context context, String key)
    {

        List list = new ArrayList();
        int size = getInt(context, key + "size", 0);

        for (int i = 0; i < size; i++)
        {
            // A missing item adds null, so the list length always equals the stored count.
            list.add(getString(context, key + i, null));
        }
        return list;

    }



}
