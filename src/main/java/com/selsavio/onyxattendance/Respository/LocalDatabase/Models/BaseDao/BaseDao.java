package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * Writes shared by every DAO; insert replaces a row with the same primary key, so the data
 * providers use it to overwrite stored rows.
 */
public interface BaseDao<T> {
    /**
     * REPLACE deletes the row with the same key and inserts the new one, so an insert overwrites a
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> obj);

    /**
     * Deletes match rows by primary key; rows that are not stored are ignored.
     */
    @Delete
    void delete(T obj);

    @Delete
    void delete(List<T> obj);

    /**
     * Update changes only rows whose key already exists; it never inserts.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(T obj);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<T> obj);
}
