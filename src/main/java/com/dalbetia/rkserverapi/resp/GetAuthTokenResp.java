/*
 * Gson target of a login answer, holding the token and a user whose sub is read as a long.
 */
package com.dalbetia.rkserverapi.resp;

/**
 * 登录结果：token 和登录用户；失败时 token 为空，error 说明原因。
 */
public class GetAuthTokenResp extends BaseResp {

    private String token;

    private AuthUser user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AuthUser getUser() {
        return user;
    }

    public void setUser(AuthUser user) {
        this.user = user;
    }

    /**
     * The signed-in user as the token names it; sub is the user id.
     */
    public static class AuthUser {

        /**
         * A missing sub stays 0, and a number outside the long range makes Gson parsing fail.
         */
        private long sub;

        public long getSub() {
            return sub;
        }

        public void setSub(long sub) {
            this.sub = sub;
        }
    }
}
