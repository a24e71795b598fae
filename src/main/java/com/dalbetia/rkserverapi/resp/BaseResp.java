/*
 * Common base of the server answers; Gson fills error, and ErrorResp also sets it from a failed
 * raw response.
 */
package com.dalbetia.rkserverapi.resp;

public class BaseResp {

    private ErrorInfo error;

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}
