/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): the
 * endpoints of UeApi.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

final class UeEndpoints {

    private static final String[] FAULTS = {"电机故障", "控制器故障", "转把故障", "刹车故障", "电池故障"};
    private static final List<String> COMMANDS = Arrays.asList("poweroff", "poweron", "restart", "openbox");
    private static final String UES = "/api-ebike/v3.1/ues/{ueId}";
    private static final String STATISTICS = "/api-ebike/v3.1/statistics/";

    private UeEndpoints() {
    }

    static void register(ApiServer server) {
        // 车辆：seed "ues" 的 ebikeReportData、fault（十六进制位）、carVersion、dataUnit、services
        server.route("GET", UES + "/car-info", call -> {
            JsonObject carInfo = member(ownUe(call), "ebikeReportData").deepCopy();
            carInfo.addProperty("fault", faultBits(carInfo));
            return ApiServer.json(with("carInfo", carInfo));
        });
        server.route("GET", UES + "/faults", call -> {
            int bits = faultBits(member(ownUe(call), "ebikeReportData"));
            JsonArray faults = new JsonArray();
            for (int i = 0; i < FAULTS.length; i++) {
                if ((bits >> i & 1) != 0) {
                    faults.add(FAULTS[i]);
                }
            }
            return ApiServer.json(with("faults", faults));
        });
        server.route("GET", UES + "/version", call -> ApiServer.json(member(ownUe(call), "carVersion")));
        server.route("POST", UES + "/version", call -> {
            ownUe(call).add("carVersion", call.jsonBody());
            return ApiServer.ok();
        });
        server.route("GET", UES + "/data-unit", call -> ApiServer.json(member(ownUe(call), "dataUnit")));
        server.route("PUT", UES + "/services", call -> {
            member(ownUe(call), "services").addProperty(call.field("serviceType"), Integer.parseInt(call.field("isCarService")));
            return ApiServer.ok();
        });

        // 绑定：未绑定的设备（userId 为 null）凭 bindCode 绑定到当前用户
        server.route("GET", UES, call -> {
            call.account();
            return ApiServer.json(info(ue(call, call.path(1))));
        });
        server.route("POST", UES + "/bind", call -> {
            JsonObject account = call.account();
            JsonObject ue = ue(call, call.path(1));
            if (!ue.get("userId").isJsonNull()) {
                throw new ApiServer.HttpError(400, "设备已被绑定");
            }
            if (!ue.has("bindCode") || !ue.get("bindCode").getAsString().equals(call.field("bindCode"))) {
                throw new ApiServer.HttpError(400, "绑定码错误");
            }
            ue.add("userId", account.get("userId"));
            return ApiServer.json(info(ue));
        });
        server.route("DELETE", UES, call -> {
            ownUe(call).add("userId", JsonNull.INSTANCE);
            return ApiServer.ok();
        });
        server.route("POST", UES + "/clear-other-users", call -> {
            JsonObject ue = ownUe(call);
            int cleared = ue.has("sharedUserIds") ? ue.getAsJsonArray("sharedUserIds").size() : 0;
            ue.add("sharedUserIds", new JsonArray());
            JsonObject resp = new JsonObject();
            resp.addProperty("cleared", cleared);
            return ApiServer.json(resp);
        });
        server.route("GET", "/api-ebike/v3.1/auth/authorize-code", call -> {
            JsonObject account = call.account();
            account.addProperty("authCode", String.format("%06d", new Random().nextInt(1000000)));
            return ApiServer.json(with("code", account.get("authCode")));
        });
        server.route("POST", UES + "/commands/{command}", call -> {
            JsonObject ue = ownUe(call);
            if (!COMMANDS.contains(call.path(2))) {
                throw new ApiServer.HttpError(404, "指令不存在");
            }
            JsonObject resp = with("ueSn", ue.get("ueSn"));
            resp.addProperty("command", call.path(2));
            return ApiServer.json(resp);
        });

        // 电单车租用：seed "ebikes"（rentalFlag 1 为已租出）和 "ebikeOrders"
        server.route("POST", "/api-ebike/v3.1/ebikes/rent", call -> {
            String userId = ownUe(call, call.field("ueId")).get("userId").getAsString();
            rent(call, call.field("ebikeCode"));
            JsonObject order = new JsonObject();
            order.addProperty("orderCode", "EO" + (call.state().list("ebikeOrders").size() + 1));
            order.addProperty("ueId", call.field("ueId"));
            order.addProperty("ebikeCode", call.field("ebikeCode"));
            order.addProperty("userId", userId);
            order.addProperty("status", "RIDING");
            call.state().list("ebikeOrders").add(order);
            return ApiServer.json(order);
        });
        server.route("POST", "/api-ebike/v3.1/ebikes/end", call -> {
            JsonObject order = ridingOrder(call, "orderCode", call.field("orderCode"));
            ebike(call, order.get("ebikeCode").getAsString()).addProperty("rentalFlag", 0);
            order.addProperty("status", "ENDED");
            return ApiServer.json(order);
        });
        server.route("POST", "/api-ebike/v3.1/ebikes/replace", call -> {
            JsonObject order = ridingOrder(call, "ebikeCode", call.field("oldEbikeCode"));
            rent(call, call.field("newEbikeCode"));
            ebike(call, call.field("oldEbikeCode")).addProperty("rentalFlag", 0);
            order.addProperty("ebikeCode", call.field("newEbikeCode"));
            return ApiServer.json(order);
        });
        server.route("GET", "/api-ebike/v3.1/ebikes", call -> {
            call.account();
            List<JsonObject> ebikes = new ArrayList<>();
            for (JsonElement element : call.state().list("ebikes")) {
                JsonObject ebike = element.getAsJsonObject();
                if ((call.query("hasEbike") == null || Boolean.parseBoolean(call.query("hasEbike")) == (ebike.get("rentalFlag").getAsInt() == 0))
                        && (call.query("isOnline") == null || Boolean.parseBoolean(call.query("isOnline")) == ebike.get("online").getAsBoolean())) {
                    ebikes.add(ebike);
                }
            }
            if ("distance".equals(call.query("sortType"))) {
                double lon = Double.parseDouble(call.query("longitude"));
                double lat = Double.parseDouble(call.query("latitude"));
                Comparator<JsonObject> byDistance = Comparator.comparingDouble(e ->
                        Math.hypot(e.get("lon").getAsDouble() - lon, e.get("lat").getAsDouble() - lat));
                ebikes.sort("desc".equals(call.query("sortOrder")) ? byDistance.reversed() : byDistance);
            }
            int size = Integer.parseInt(call.query("pageSize"));
            int from = (Integer.parseInt(call.query("pageNum")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < ebikes.size() && i < from + size; i++) {
                page.add(ebikes.get(i));
            }
            return ApiServer.json(with("list", page));
        });
        server.route("GET", "/api-ebike/v3.1/ebikes/orders/latest", call -> {
            JsonElement userId = call.account().get("userId");
            JsonObject latest = new JsonObject();
            for (JsonElement order : call.state().list("ebikeOrders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("userId").equals(userId) && o.get("ueId").getAsString().equals(call.query("ueId"))) {
                    latest = o;
                }
            }
            return ApiServer.json(latest);
        });
        server.route("GET", "/api-ebike/v3.1/ebikes/{ueId}", call -> {
            call.account();
            return ApiServer.json(ebike(call, call.path(1)));
        });
        server.route("GET", "/api-ebike/v3.1/products/ue/{ueSn}", call -> {
            call.account();
            JsonObject ue = call.state().find("ues", "ueSn", call.path(1));
            JsonObject product = ue == null ? null : call.state().find("products", "id", ue.get("productId").getAsString());
            return ApiServer.json(product == null ? new JsonObject() : product);
        });

        // 行车记录：seed "rideRecords"，date 为今天减去 daysAgo
        server.route("GET", UES + "/ride-records", call -> {
            String ueSn = ownUe(call).get("ueSn").getAsString();
            String limitDate = call.query("limitDate");
            boolean after = "after".equals(call.query("action"));
            int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
            JsonArray list = new JsonArray();
            for (JsonObject record : records(call)) {
                String time = record.get("date").getAsString() + " " + record.get("keyTime").getAsString();
                if (record.get("ueSn").getAsString().equals(ueSn) && list.size() < limit
                        && (limitDate == null || limitDate.isEmpty() || (after ? time.compareTo(limitDate) > 0 : time.compareTo(limitDate) < 0))) {
                    record.remove("points");
                    list.add(record);
                }
            }
            return ApiServer.json(with("list", list));
        });
        server.route("GET", UES + "/ride-records/detail", call -> {
            String ueSn = ownUe(call).get("ueSn").getAsString();
            for (JsonObject record : records(call)) {
                if (record.get("ueSn").getAsString().equals(ueSn) && record.get("date").getAsString().equals(call.query("date"))
                        && record.get("keyTime").getAsString().equals(call.query("keyTime"))) {
                    return ApiServer.json(with("list", record.has("points") ? record.get("points") : new JsonArray()));
                }
            }
            throw new ApiServer.HttpError(404, "行程不存在");
        });

        // 骑行统计：当前用户所有设备的行车记录
        server.route("GET", STATISTICS + "day-used-time", call -> ApiServer.json(byKey(records(call), "date", "usedTime", false)));
        server.route("GET", STATISTICS + "day-miles", call -> ApiServer.json(byKey(records(call), "date", "miles", false)));
        server.route("GET", STATISTICS + "day-power", call -> ApiServer.json(byKey(records(call), "date", "power", false)));
        server.route("GET", STATISTICS + "day-speed", call -> ApiServer.json(byKey(records(call), "date", "maxSpeed", true)));
        server.route("GET", STATISTICS + "today", call -> {
            List<JsonObject> today = today(call);
            JsonObject resp = new JsonObject();
            resp.addProperty("rideCount", today.size());
            for (String field : new String[] {"miles", "usedTime", "power"}) {
                resp.addProperty(field, total(today, field, false));
            }
            resp.addProperty("maxSpeed", total(today, "maxSpeed", true));
            return ApiServer.json(resp);
        });
        server.route("GET", STATISTICS + "today-power", call -> ApiServer.json(today(call)));
        server.route("GET", STATISTICS + "today-speed", call -> ApiServer.json(today(call)));
        server.route("GET", STATISTICS + "ride-day", call -> {
            List<JsonObject> records = records(call);
            JsonObject resp = new JsonObject();
            resp.addProperty("rideDays", byKey(records, "date", "miles", false).size());
            resp.addProperty("rideCount", records.size());
            resp.addProperty("miles", total(records, "miles", false));
            resp.addProperty("usedTime", total(records, "usedTime", false));
            return ApiServer.json(resp);
        });
        server.route("GET", STATISTICS + "ride-miles", call -> ApiServer.json(bands(records(call), "miles", new int[] {5, 10}, "公里")));
        server.route("GET", STATISTICS + "ride-speed", call -> ApiServer.json(bands(records(call), "maxSpeed", new int[] {15, 25}, "km/h")));
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /** The fault bits of a UE's report data, whose "fault" is a hex string. */
    private static int faultBits(JsonObject reportData) {
        JsonElement fault = reportData.get("fault");
        return fault == null ? 0 : Integer.parseInt(fault.getAsString(), 16);
    }

    /** An object member, added empty when missing. */
    private static JsonObject member(JsonObject object, String key) {
        if (!object.has(key)) {
            object.add(key, new JsonObject());
        }
        return object.getAsJsonObject(key);
    }

    private static JsonObject info(JsonObject ue) {
        JsonObject info = with("ueSn", ue.get("ueSn"));
        info.add("productId", ue.get("productId"));
        info.addProperty("bound", !ue.get("userId").isJsonNull());
        return info;
    }

    private static JsonObject ue(Call call, String ueSn) {
        JsonObject ue = call.state().find("ues", "ueSn", ueSn);
        if (ue == null) {
            throw new ApiServer.HttpError(404, "设备不存在");
        }
        return ue;
    }

    private static JsonObject ownUe(Call call) {
        return ownUe(call, call.path(1));
    }

    /** A UE bound to the signed-in user. */
    private static JsonObject ownUe(Call call, String ueSn) {
        JsonObject account = call.account();
        JsonObject ue = ue(call, ueSn);
        if (!ue.get("userId").equals(account.get("userId"))) {
            throw new ApiServer.HttpError(400, "设备不属于当前用户");
        }
        return ue;
    }

    private static JsonObject ebike(Call call, String ueSn) {
        JsonObject ebike = call.state().find("ebikes", "ueSn", ueSn);
        if (ebike == null) {
            throw new ApiServer.HttpError(404, "电单车不存在");
        }
        return ebike;
    }

    private static void rent(Call call, String ebikeCode) {
        JsonObject ebike = ebike(call, ebikeCode);
        if (ebike.get("rentalFlag").getAsInt() != 0) {
            throw new ApiServer.HttpError(400, "电单车已被租用");
        }
        ebike.addProperty("rentalFlag", 1);
    }

    /** The riding order of the form's ueId (a UE of the signed-in user) whose key has value. */
    private static JsonObject ridingOrder(Call call, String key, String value) {
        JsonElement userId = ownUe(call, call.field("ueId")).get("userId");
        for (JsonElement element : call.state().list("ebikeOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userId").equals(userId) && order.get("ueId").getAsString().equals(call.field("ueId"))
                    && order.get(key).getAsString().equals(value) && "RIDING".equals(order.get("status").getAsString())) {
                return order;
            }
        }
        throw new ApiServer.HttpError(400, "订单不存在或已结束");
    }

    /** Copies of the ride records of the signed-in user's UEs, with their date, newest first. */
    private static List<JsonObject> records(Call call) {
        JsonElement userId = call.account().get("userId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : call.state().list("rideRecords")) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            JsonObject ue = call.state().find("ues", "ueSn", record.get("ueSn").getAsString());
            if (ue != null && ue.get("userId").equals(userId)) {
                record.addProperty("date", LocalDate.now().minusDays(record.remove("daysAgo").getAsInt()).toString());
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> r.get("date").getAsString() + r.get("keyTime").getAsString()).reversed());
        return records;
    }

    private static List<JsonObject> today(Call call) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject record : records(call)) {
            if (record.get("date").getAsString().equals(LocalDate.now().toString())) {
                record.remove("points");
                today.add(record);
            }
        }
        return today;
    }

    /** The rows' values of field added up, or the largest of them. */
    private static double total(List<JsonObject> rows, String field, boolean max) {
        double total = 0;
        for (JsonObject row : rows) {
            double value = row.get(field).getAsDouble();
            total = max ? Math.max(total, value) : total + value;
        }
        return total;
    }

    /** One row a value of key, in the rows' order, with the total of field over its rows. */
    private static JsonArray byKey(List<JsonObject> rows, String key, String field, boolean max) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            groups.computeIfAbsent(row.get(key).getAsString(), k -> new ArrayList<>()).add(row);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(key, group.getKey());
            item.addProperty(field, total(group.getValue(), field, max));
            result.add(item);
        }
        return result;
    }

    /** How many rows have field in each range between the limits. */
    private static JsonArray bands(List<JsonObject> rows, String field, int[] limits, String unit) {
        JsonArray result = new JsonArray();
        for (int i = 0; i <= limits.length; i++) {
            int count = 0;
            for (JsonObject row : rows) {
                double value = row.get(field).getAsDouble();
                if ((i == 0 || value >= limits[i - 1]) && (i == limits.length || value < limits[i])) {
                    count++;
                }
            }
            JsonObject band = new JsonObject();
            band.addProperty("range", i == limits.length ? limits[i - 1] + unit + "以上" : (i == 0 ? 0 : limits[i - 1]) + "-" + limits[i] + unit);
            band.addProperty("count", count);
            result.add(band);
        }
        return result;
    }
}
