/*
 * Room DAO for the Locations table: a clear-all and a read-all query, on top of the inherited
 * BaseDao writes.
 */
package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations;

import androidx.room.Dao;
import androidx.room.Query;

import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao.BaseDao;

import java.util.List;

/**
 * Data access for the allowed locations; implemented by LocationsDao_Impl.
 */
@Dao
public interface LocationsDao extends BaseDao<Locations> {
    @Query("DELETE FROM Locations")
    void deleteAll();

    @Query("SELECT * FROM Locations")
    List<Locations> getLocations();
}
