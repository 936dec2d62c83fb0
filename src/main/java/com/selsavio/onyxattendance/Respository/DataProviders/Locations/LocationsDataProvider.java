/*
 * Keeps the user's locations in the local database through the DAO from mDb. Both methods queue
 * their work on the inherited executor and return immediately. A save and a later read only see
 * each other's effect if the executor runs them in order.
 */
package com.selsavio.onyxattendance.Respository.DataProviders.Locations;

import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.LocationsDao;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;

import java.util.List;

public class LocationsDataProvider extends BaseDataProvider<LocationsDao> {

    @Override
    public LocationsDao getDao() {
        return mDb.locationsDao();
    }

    /**
     * Replaces the stored set: deleteAll runs before insert, so after the task the table holds
     * only the given list, and an empty list leaves it empty.
     */
    public void saveUserLocations(List<Locations> locationConfigurationList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDao().deleteAll();
                getDao().insert(locationConfigurationList);
            }
        });
    }

    public void getLocationsFrmDb(OnDataProviderResponseListener<List<Locations>> listOnDataProviderResponseListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The listener runs on the executor thread, not the caller's, and only onSuccess
                // is ever called.
                listOnDataProviderResponseListener.onSuccess(getDao().getLocations());
            }
        });
    }
}
