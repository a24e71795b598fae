/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): one request
 * as a handler reads it.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class Call {

    private final RecordedRequest request;
    private final Matcher path;
    private final State state;
    private final String body;
    private HttpUrl form;

    Call(RecordedRequest request, Matcher path, State state) {
        this.request = request;
        this.path = path;
        this.state = state;
        this.body = request.getBody().readUtf8();
    }

    public State state() {
        return state;
    }

    public RecordedRequest request() {
        return request;
    }

    /** The i-th "{name}" segment of the route, from 1. */
    public String path(int i) {
        return path.group(i);
    }

    public String query(String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** A field of a form-urlencoded body. */
    public String field(String name) {
        if (form == null) {
            form = HttpUrl.get("http://form/?" + body);
        }
        return form.queryParameter(name);
    }

    public String body() {
        return body;
    }

    public JsonObject jsonBody() {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /**
     * The account that the Authorization header's token was issued to; an unknown or expired
     * token is answered with HTTP 401.
     */
    public JsonObject account() {
        JsonObject account = state.accountForToken(header("Authorization"));
        if (account == null) {
            throw new ApiServer.HttpError(401, "token无效或已过期");
        }
        return account;
    }
}
