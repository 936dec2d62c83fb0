/*
 * Receives either a parsed response or a Result describing why the call failed.
 */
package com.selsavio.onyxattendance.Respository.Server.Consumer;

import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;

public interface OnDataProviderResponseListener<T>
{
    void onSuccess(T dataList);
    void onError(Result result);
}
