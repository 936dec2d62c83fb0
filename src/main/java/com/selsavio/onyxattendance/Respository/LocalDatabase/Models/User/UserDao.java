/*
 * Adds to BaseDao's User operations a query clearing the table and one returning a single row, or
 * null when empty.
 */
package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User;

import androidx.room.Dao;
import androidx.room.Query;

import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao.BaseDao;

@Dao
public interface UserDao extends BaseDao<User> {
    @Query("DELETE FROM User")
    void deleteAll();

    @Query("SELECT * FROM User LIMIT 1")
    User getUser();
}
