/*
 * Stand-in for the vendor's cloud API server (see README.md), which cannot be had here. Built on
 * okhttp3 MockWebServer: a Dispatcher routes each request to the handler of its endpoint, which
 * computes the answer from the request and the in-memory State seeded from seed.json. As a JUnit
 * rule it runs for the length of each test.
 */
package standin.server;

import com.dalbetia.rkserverapi.RKServerApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

public class ApiServer extends ExternalResource {

    static final Gson GSON = new Gson();

    /** Answers one endpoint. */
    public interface Handler {
        MockResponse handle(Call call);
    }

    /** An answer other than 200: becomes {"error": {"code": status, "msg": msg}}. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final State state = State.seed();

    public ApiServer() {
        OrderEndpoints.register(this);
        UserEndpoints.register(this);
        UeEndpoints.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ApiServer.this.dispatch(request);
            }
        });
    }

    /**
     * Adds an endpoint; "{name}" in the path stands for one path segment, read with Call.path(i).
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)")), handler));
    }

    /**
     * Starts on a free localhost port and points the library's base URL setting at it.
     */
    public String start() throws IOException {
        server.start();
        String url = server.url("/").toString();
        System.setProperty(RKServerApi.BASE_URL_PROPERTY, url);
        return url;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    @Override
    protected void before() throws IOException {
        start();
    }

    @Override
    protected void after() {
        try {
            shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public State state() {
        return state;
    }

    /** The requests answered so far, oldest first. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /** The next request, or null when none comes within timeout. */
    public RecordedRequest takeRequest(long timeout, TimeUnit unit) throws InterruptedException {
        return server.takeRequest(timeout, unit);
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(request.getMethod()) && matcher.matches()) {
                try {
                    synchronized (state) {
                        return route.handler.handle(new Call(request, matcher, state));
                    }
                } catch (HttpError e) {
                    return error(e.status, e.getMessage());
                }
            }
        }
        return error(404, "接口不存在: " + request.getMethod() + " " + path);
    }

    public static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    public static MockResponse ok() {
        return json(new JsonObject());
    }

    static MockResponse error(int status, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("msg", msg);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(body).setResponseCode(status);
    }
}
