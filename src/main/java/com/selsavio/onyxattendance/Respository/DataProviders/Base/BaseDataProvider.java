package com.selsavio.onyxattendance.Respository.DataProviders.Base;

import android.content.Context;

import androidx.room.Room;

import com.selsavio.onyxattendance.Application.App;
import com.selsavio.onyxattendance.Respository.LocalDatabase.AppDatabase;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base of every data provider. The web-service consumer, the database and the executor are one
 * each for the whole app: a server change reaches every provider, and database work runs in the
 * order it was queued.
 */
public abstract class BaseDataProvider<T> {
    private static WebServiceConsumer sharedWebServiceConsumer;
    private static AppDatabase sharedDatabase;
    /**
     * One thread, so queued database tasks run one at a time in the order they were submitted.
     */
    private static final Executor sharedExecutor = Executors.newSingleThreadExecutor();

    protected WebServiceConsumer webServiceConsumer;
    protected AppDatabase mDb;
    protected Executor executor;
    protected Context context;

    /**
     * Must run after App.onCreate, since the context and the database both come from
     * App.getAppContext().
     */
    public BaseDataProvider() {
        context = App.getAppContext();
        webServiceConsumer = getWebServiceConsumer();
        mDb = getDatabase();
        executor = sharedExecutor;
    }

    /**
     * Created on first use, so it reads the server URL stored at that time.
     */
    public static synchronized WebServiceConsumer getWebServiceConsumer() {
        // Synchronized, so providers built at the same time still share one consumer.
        if (sharedWebServiceConsumer == null) sharedWebServiceConsumer = new WebServiceConsumer();
        return sharedWebServiceConsumer;
    }

    /**
     * Built once per process; every later call returns the same instance.
     */
    private static synchronized AppDatabase getDatabase() {
        if (sharedDatabase == null)
            sharedDatabase = Room.databaseBuilder(App.getAppContext(), AppDatabase.class, AppDatabase.DATABASE_NAME).build();
        return sharedDatabase;
    }

    /**
     * Providers that keep nothing locally return null.
     */
    public abstract T getDao();
}
