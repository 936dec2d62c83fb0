package com.selsavio.onyxattendance.Respository.LocalDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.LocationsDao;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.LocationsDao_Impl;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.UserDao;

/**
 * The app's Room database: the stored user and the allowed locations. One instance is shared by
 * every data provider (see BaseDataProvider).
 */
@Database(entities = {User.class, Locations.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // The database file's name; changing it opens a new, empty database and leaves the old file
    // behind.
    public static final String DATABASE_NAME = "onyx_attendance_db";

    // Volatile, so the double-checked creation in locationsDao() never hands out a partly built
    // DAO.
    private volatile LocationsDao locationsDao;

    // Implemented by Room.
    public abstract UserDao userDao();

    /**
     * Concrete on purpose: the Locations DAO is the kept LocationsDao_Impl, so Room does not
     * generate another one.
     */
    public LocationsDao locationsDao() {
        // Created lazily, one per database; the lock is only taken while no DAO exists yet.
        if (locationsDao == null) {
            synchronized (this) {
                if (locationsDao == null) locationsDao = new LocationsDao_Impl(this);
            }
        }
        return locationsDao;
    }
}
