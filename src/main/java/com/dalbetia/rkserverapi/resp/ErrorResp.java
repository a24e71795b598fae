/*
 * Turns a raw Retrofit response into a BaseResp whose error is read from the JSON body.
 */
package com.dalbetia.rkserverapi.resp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 服务器返回的错误：从一个非 200 的原始响应中读出 error。
 */
public class ErrorResp extends BaseResp {

    public ErrorResp(Response<ResponseBody> response) {
        // The error body is used first and the normal body otherwise; string() reads and consumes
        // it, so build one ErrorResp per response.
        ResponseBody body = response.errorBody() != null ? response.errorBody() : response.body();
        if (body == null) {
            return;
        }
        try {
            // An empty body makes Gson return null, which leaves error unset.
            BaseResp resp = new Gson().fromJson(body.string(), BaseResp.class);
            if (resp != null) {
                setError(resp.getError());
            }
        } catch (IOException | JsonParseException e) {
            // No readable body: getError() stays null.
        }
    }
}
