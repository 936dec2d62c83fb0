/*
 * Builds a Retrofit client for the attendance service and runs its calls asynchronously, reporting
 * each outcome to a listener. The base URL is read from shared preferences, or a built-in default,
 * and gets a service path that depends on the build flavor. redefineServerUrl rebuilds the client
 * so a changed preference takes effect. callService checks connectivity, enqueues the call and
 * passes the response to handleResponse, which treats result codes 0 and 4 as success. Every
 * callService path hides the fragment progress indicator afterwards.
 */
package com.selsavio.onyxattendance.Respository.Server.Consumer;

import android.content.Context;
import android.widget.Toast;

import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Application.App;
import com.selsavio.onyxattendance.BuildConfig;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Utilities.NetworkUtil;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceConsumer {

    /**
     * Mixes URL parts, preference keys and flavor names; value holds the string each constant
     * stands for.
     */
    public enum Keys{

        DEFAULT_SERVER_URL("https://attendance-server.example"),
        SERVICE_PATH("/MobileAttendanceService/Service.svc/"),
        SERVICE_IX_PATH("/OnyxIxAtt/Service.svc/"),
        SERVER_KEY("server_url"),
        YEAR_KEY("year"),
        ULTIMATE_FLAVOR("ultimate"),
        ONYXIX_FLAVOR("onyxIX"),
        DEMO_FLAVOR("demo"),
        UNIT_KEY("unit");


        public String value;

        Keys(String value){
            this.value=value;
        }
    }

   /**
    * This field is left unchanged when buildRetrofit returns null. It is therefore null only if
    * the first build failed, and after a failed rebuild it still targets the previous server.
    */
   private MyApiEndpointInterface onyxAttendAPI ;

    private Retrofit retrofit;
    private Context context;
    private String baseServerUrl;

    public WebServiceConsumer()
    {

       defineRetrofit();
    }

    private void defineRetrofit()
    {
        this.context= App.getAppContext();
        baseServerUrl= SharedPreferenceHelper.getSharedPreferenceString(context, WebServiceConsumer.Keys.SERVER_KEY.value, WebServiceConsumer.Keys.DEFAULT_SERVER_URL.value);

        // The flavor match ignores case, and every other flavor, including ultimate and demo, gets
        // SERVICE_PATH.
        if(BuildConfig.FLAVOR.equalsIgnoreCase(Keys.ONYXIX_FLAVOR.value)){
            baseServerUrl += Keys.SERVICE_IX_PATH.value;

        }else{
            baseServerUrl += Keys.SERVICE_PATH.value;
        }

        this.retrofit =  buildRetrofit();

        if(this.retrofit!=null)
            this.onyxAttendAPI= retrofit.create(MyApiEndpointInterface.class);

    }

    /**
     * Call this after changing the server_url preference. An interface obtained earlier from
     * getOnyxAttendAPI keeps the old base URL, so fetch it again.
     */
    public void redefineServerUrl(){

        defineRetrofit();
    }

    public MyApiEndpointInterface getOnyxAttendAPI() {
        return onyxAttendAPI;
    }

    /**
     * The Call should come from getOnyxAttendAPI. T is bounded by ResponseObject so that
     * handleResponse can read getResult from the body.
     */
    public <T extends ResponseObject> void  callService(Call<T> call, final OnDataProviderResponseListener<T> onResponseListener)
    {
        // When there is no connection the call is never enqueued, and the listener gets the
        // no-connection message before callService returns.
        if(NetworkUtil.isConnectionAvaiable(context))
        {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {

                    handleResponse(response,onResponseListener);

                    BaseFragment.HideProgress();
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Connection errors, the 30-second timeouts and Gson conversion failures
                    // arrive here, and only the error message is filled in.
                    Result result = new Result();
                    result.setErrorMessage(t.getLocalizedMessage());
                    onResponseListener.onError(result);
                    BaseFragment.HideProgress();
                }
            });
        }
        else
        {
            Result result = new Result();
            result.setErrorMessage(context.getString(R.string.no_internet_connection));
            onResponseListener.onError(result);
            BaseFragment.HideProgress();
        }

    }


    private Retrofit buildRetrofit() {
        // Set the connect and read timeouts to 30 seconds

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Log request lines only, so credentials in request bodies stay out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();


        // baseUrl throws on a malformed URL. The exception is caught, a toast is shown and null is
        // returned, which defineRetrofit checks.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseServerUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.invalid_url, Toast.LENGTH_SHORT).show();
        }

        return retrofit;
    }


    /**
     * Maps a completed HTTP exchange to onSuccess or onError and catches any exception, so the
     * listener always hears back.
     */
    private  <T extends ResponseObject> void handleResponse(Response<T> response,
                                                         OnDataProviderResponseListener<T> onResponseListener) {
        try {

            if (response.isSuccessful()) {

                // A successful response can have a null body, for example on a 204. getResult then
                // throws, and the catch below reports that exception's message.
                ResponseObject fixedResponse = response.body();

                if (fixedResponse.getResult() != null) {
                    // Result codes 0 and 4 both deliver the whole body to onSuccess. Any other
                    // code passes the server's own Result to onError unchanged.
                    if (fixedResponse.getResult().getErrorNumber() == 0) {

                        onResponseListener.onSuccess(response.body());

                     }

                    else if(fixedResponse.getResult().getErrorNumber() == 4){

                        onResponseListener.onSuccess(response.body());
                    }
                    else
                    {
                        onResponseListener.onError(fixedResponse.getResult());
                    }


                } else {
                    // When the body has no Result, the HTTP status message becomes the error text.
                    Result result = new Result();
                    result.setErrorMessage(response.message());

                    onResponseListener.onError(result);
                }
            } else {

                // For a non-2xx status, the error body is read as text, which consumes it.
                // Response.toString is the fallback when there is no error body.
                Result result = new Result();
                if (response.errorBody() != null)
                    result.setErrorMessage(response.errorBody().string());
                else
                    result.setErrorMessage(response.toString());

                onResponseListener.onError(result);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // This catch also covers an IOException from reading the error body and any exception
            // thrown inside onSuccess, in which case onError follows onSuccess.
            Result result = new Result();
            result.setErrorMessage(e.getLocalizedMessage());
            onResponseListener.onError(result);
        }
    }
}
