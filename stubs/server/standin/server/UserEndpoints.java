/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): the
 * endpoints of UserApi.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class UserEndpoints {

    /** What users/detail tells about the account itself. */
    private static final String[] DETAIL = {"userId", "phoneNumber", "nickname", "headimgUrl", "gender", "realname",
            "identityNumber", "storeId", "idCardUrl", "obverseImage", "insideImage", "mailBox", "lat", "lon"};
    /** What others may see of an e-bike user. */
    private static final String[] PUBLIC = {"userId", "nickname", "headimgUrl", "lat", "lon"};
    /** The form fields PUT users/update sets on the account. */
    private static final String[] UPDATABLE = {"password", "realname", "identityNumber", "storeId", "idCardUrl",
            "obverseImage", "insideImage", "mailBox"};
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private UserEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("POST", "/auth/token", call -> {
            JsonObject body = call.jsonBody();
            JsonObject account = call.state().find("accounts", "phoneNumber", OrderEndpoints.string(body, "username"));
            if (account == null || !account.get("password").getAsString().equals(OrderEndpoints.string(body, "password"))) {
                throw new ApiServer.HttpError(401, "用户名或密码错误");
            }
            return signedIn(call, account);
        });
        server.route("POST", "/auth/open_platform", UserEndpoints::openPlatform);
        server.route("POST", "/auth/binding_phone", UserEndpoints::bindingPhone);
        server.route("GET", "/api-ebike/v3.0/auth/token", call -> {
            JsonObject resp = new JsonObject();
            resp.addProperty("token", call.state().issueToken(call.account()));
            return ApiServer.json(resp);
        });

        // A code is "sent" by keeping it in the list verifyCodes, one for each mobile.
        server.route("GET", "/api-user/v3.0/users/getVeriCode", UserEndpoints::sendCode);
        server.route("GET", "/api-user/v3.1/codes/sms/verify-code", UserEndpoints::sendCode);
        server.route("POST", "/api-user/v3.0/users/register", call -> {
            String mobile = call.field("mobile");
            checkCode(call, mobile, call.field("veriCode"));
            checkPhoneFree(call, mobile);
            JsonObject account = new JsonObject();
            account.addProperty("userId", nextId(call.state().list("accounts"), "userId", ""));
            account.addProperty("phoneNumber", mobile);
            account.addProperty("password", call.field("password"));
            call.state().list("accounts").add(account);
            return ApiServer.ok();
        });
        server.route("POST", "/api-user/v3.0/users/findPwd", call -> {
            checkCode(call, call.field("mobile"), call.field("veriCode"));
            JsonObject account = call.state().find("accounts", "phoneNumber", call.field("mobile"));
            if (account == null) {
                throw new ApiServer.HttpError(400, "该手机号未注册");
            }
            account.addProperty("password", call.field("password"));
            return ApiServer.ok();
        });
        server.route("GET", "/api-user/v3.0/users/changePwd", call -> {
            JsonObject account = call.account();
            if (!account.get("password").getAsString().equals(call.query("oldpassword"))) {
                throw new ApiServer.HttpError(400, "原密码错误");
            }
            account.addProperty("password", call.query("password"));
            return ApiServer.ok();
        });
        server.route("POST", "/api-user/v3.1/users/relation_tel", call -> {
            JsonObject account = call.account();
            checkCode(call, call.field("mobile"), call.field("veriCode"));
            checkPhoneFree(call, call.field("mobile"));
            account.addProperty("phoneNumber", call.field("mobile"));
            return ApiServer.ok();
        });

        server.route("GET", "/api-user/v3.1/users/detail", call -> ApiServer.json(copy(call.account(), DETAIL)));
        server.route("PUT", "/api-user/v3.1/users/update", call -> {
            JsonObject account = call.account();
            for (String key : UPDATABLE) {
                if (call.field(key) != null) {
                    account.addProperty(key, call.field(key));
                }
            }
            for (String key : new String[]{"lat", "lon"}) {
                if (call.field(key) != null) {
                    account.addProperty(key, Double.parseDouble(call.field(key)));
                }
            }
            return ApiServer.ok();
        });
        server.route("POST", "/api-user/v3.0/users/update_user_headimg", call -> {
            JsonObject account = call.account();
            account.addProperty("headimgUrl", requiredPart(parts(call), "file", "请选择头像"));
            return ApiServer.json(copy(account, "headimgUrl"));
        });
        server.route("GET", "/api-user/v3.0/users/update_user_nickname", call -> {
            call.account().addProperty("nickname", call.query("nickname"));
            return ApiServer.ok();
        });
        server.route("GET", "/api-user/v3.0/users/update_user_gender", call -> {
            call.account().addProperty("gender", Integer.parseInt(call.query("gender")));
            return ApiServer.ok();
        });
        // idNumFore is the front of the ID card, idNumBack its back (may be missing), idNum the
        // photo of the user holding it.
        server.route("POST", "/api-user/v3.1/users/certificationByIdNum", call -> {
            JsonObject account = call.account();
            Map<String, String> parts = parts(call);
            account.addProperty("obverseImage", requiredPart(parts, "idNumFore", "请上传身份证正面照片"));
            account.addProperty("idCardUrl", requiredPart(parts, "idNum", "请上传手持身份证照片"));
            account.addProperty("insideImage", parts.get("idNumBack"));
            return ApiServer.ok();
        });

        server.route("GET", "/api-user/v3.0/users/get_user_msg", call -> ApiServer.json(OrderEndpoints.listOf(ownMessages(call))));
        server.route("GET", "/api-user/v3.0/users/delete_user_msg", call -> deleteMessages(call, call.query("msgId")));
        server.route("GET", "/api-user/v3.0/users/delete_batch_user_msg", call -> deleteMessages(call, call.query("ids")));

        // A list, or a page of it: page and limit from 1, all of it without them.
        server.route("GET", "/api-user/v3.1/ebikestores/list", call -> {
            call.account();
            // A city is named with or without its "市" (the city picker gives "苏州" for 苏州市).
            String city = call.query("city");
            JsonArray stores = filter(call.state().list("stores"), call.query("bounds"), "city",
                    city == null || city.endsWith("市") ? city : city + "市");
            String types = call.query("types");
            JsonArray typed = new JsonArray();
            for (JsonElement store : stores) {
                if (types == null || ("," + types + ",").contains("," + store.getAsJsonObject().get("type").getAsString() + ",")) {
                    typed.add(store);
                }
            }
            return ApiServer.json(OrderEndpoints.listOf(page(typed, call.query("page"), call.query("limit"), 1)));
        });
        server.route("GET", "/api-user/v3.1/ebikestores/{storeId}", call -> {
            call.account();
            return ApiServer.json(store(call, call.path(1)));
        });
        // sort names a store field to order by, "-field" for descending order.
        server.route("GET", "/api-user/v3.1/ebikestores", call -> {
            call.account();
            List<JsonElement> stores = new ArrayList<>();
            filter(call.state().list("stores"), null, "province", call.query("province")).forEach(stores::add);
            String sort = call.query("sort");
            if (sort != null) {
                String key = sort.replaceFirst("^-", "");
                Comparator<JsonElement> order = Comparator.comparing(store -> OrderEndpoints.string(store.getAsJsonObject(), key));
                stores.sort(sort.startsWith("-") ? order.reversed() : order);
            }
            JsonArray sorted = new JsonArray();
            stores.forEach(sorted::add);
            return ApiServer.json(OrderEndpoints.listOf(page(sorted, call.query("page"), call.query("limit"), 1)));
        });
        server.route("POST", "/api-user/v3.1/users/upgrade2enterprise", call -> {
            JsonObject account = call.account();
            if (call.state().find("stores", "userId", account.get("userId").getAsString()) != null) {
                throw new ApiServer.HttpError(400, "已是电单车商家");
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", nextId(call.state().list("stores"), "id", "E"));
            store.add("userId", account.get("userId"));
            setStore(store, parts(call));
            call.state().list("stores").add(store);
            return ApiServer.json(store);
        });
        server.route("POST", "/api-user/v3.1/ebikestores/update", call -> {
            JsonObject account = call.account();
            Map<String, String> parts = parts(call);
            JsonObject store = store(call, parts.get("id"));
            if (!account.get("userId").equals(store.get("userId"))) {
                throw new ApiServer.HttpError(403, "无权修改该商家");
            }
            setStore(store, parts);
            return ApiServer.json(store);
        });
        // bounds is "south,west,north,east" in degrees; page and limit from 1.
        server.route("GET", "/api-user/v3.1/users", call -> {
            JsonArray users = new JsonArray();
            for (JsonElement account : filter(call.state().list("accounts"), call.query("bounds"), null, null)) {
                users.add(copy(account.getAsJsonObject(), PUBLIC));
            }
            return ApiServer.json(OrderEndpoints.listOf(page(users, call.query("page"), call.query("limit"), 1)));
        });

        // The signed-in user's UEs, pageNo from 0.
        server.route("GET", "/api-ebike/v3.0/ue/ue_list", call -> {
            JsonArray ues = filter(call.state().list("ues"), null, "userId", call.account().get("userId").getAsString());
            JsonObject resp = new JsonObject();
            resp.add("data5", page(ues, call.query("pageNo"), call.query("pageCount"), 0));
            return ApiServer.json(resp);
        });
        server.route("GET", "/api-ebike/v3.0/app/get_app_version", call -> {
            JsonObject app = call.state().find("apps", "packageName", call.query("packageName"));
            if (app == null) {
                throw new ApiServer.HttpError(404, "应用不存在");
            }
            return ApiServer.json(app);
        });
    }

    /**
     * Signs in an open-platform account, creating it at its first sign-in. An account that has
     * no phone number yet is answered with HTTP 403: it may sign in only after binding_phone. The
     * platform, openType, is required.
     */
    private static MockResponse openPlatform(Call call) {
        String openId = call.field("openId");
        if (call.field("openType") == null) {
            throw new ApiServer.HttpError(400, "缺少参数openType");
        }
        JsonObject account = call.state().find("accounts", "openId", openId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", nextId(call.state().list("accounts"), "userId", ""));
            account.addProperty("openType", call.field("openType"));
            account.addProperty("openId", openId);
            for (String key : new String[]{"nickname", "headimgUrl", "province", "city", "country"}) {
                account.addProperty(key, call.field(key));
            }
            account.addProperty("gender", Integer.parseInt(call.field("gender")));
            call.state().list("accounts").add(account);
        }
        if (!account.has("phoneNumber")) {
            throw new ApiServer.HttpError(403, "账号未绑定手机号");
        }
        return signedIn(call, account);
    }

    /** The Authorization header holds the openId of the account that gets the phone. */
    private static MockResponse bindingPhone(Call call) {
        JsonObject account = call.state().find("accounts", "openId", call.header("Authorization"));
        if (account == null) {
            throw new ApiServer.HttpError(400, "第三方账号不存在");
        }
        if (account.has("phoneNumber")) {
            throw new ApiServer.HttpError(400, "该账号已绑定手机号");
        }
        checkPhoneFree(call, call.field("phoneNumber"));
        account.addProperty("phoneNumber", call.field("phoneNumber"));
        account.addProperty("password", call.field("password"));
        return signedIn(call, account);
    }

    private static MockResponse signedIn(Call call, JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("sub", account.get("userId").getAsLong());
        JsonObject resp = new JsonObject();
        resp.addProperty("token", call.state().issueToken(account));
        resp.add("user", user);
        return ApiServer.json(resp);
    }

    private static MockResponse sendCode(Call call) {
        String mobile = call.query("mobile");
        JsonObject code = call.state().find("verifyCodes", "mobile", mobile);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("mobile", mobile);
            call.state().list("verifyCodes").add(code);
        }
        code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        return ApiServer.ok();
    }

    /** A code is good once. */
    private static void checkCode(Call call, String mobile, String code) {
        JsonObject sent = call.state().find("verifyCodes", "mobile", mobile);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            throw new ApiServer.HttpError(400, "验证码错误");
        }
        call.state().list("verifyCodes").remove(sent);
    }

    private static void checkPhoneFree(Call call, String mobile) {
        if (call.state().find("accounts", "phoneNumber", mobile) != null) {
            throw new ApiServer.HttpError(400, "该手机号已注册");
        }
    }

    private static JsonArray ownMessages(Call call) {
        return filter(call.state().list("messages"), null, "userId", call.account().get("userId").getAsString());
    }

    /** Deletes the signed-in user's messages of the comma-separated ids, all or none. */
    private static MockResponse deleteMessages(Call call, String ids) {
        JsonArray own = ownMessages(call);
        List<JsonElement> doomed = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonElement message = find(own, "id", id);
            if (message == null) {
                throw new ApiServer.HttpError(400, "消息不存在");
            }
            doomed.add(message);
        }
        doomed.forEach(call.state().list("messages")::remove);
        return ApiServer.ok();
    }

    private static JsonObject store(Call call, String id) {
        JsonObject store = call.state().find("stores", "id", id);
        if (store == null) {
            throw new ApiServer.HttpError(404, "商家不存在");
        }
        return store;
    }

    /** Sets the store fields a multipart request names; hours is "start-end". */
    private static void setStore(JsonObject store, Map<String, String> parts) {
        for (String key : new String[]{"name", "contactName", "contact", "province", "city", "address", "idCard",
                "bankAccount", "bankName", "remark", "logo"}) {
            if (parts.containsKey(key)) {
                store.addProperty(key, parts.get(key));
            }
        }
        for (String key : new String[]{"lat", "lon"}) {
            if (parts.containsKey(key)) {
                store.addProperty(key, Double.valueOf(parts.get(key)));
            }
        }
        if (parts.containsKey("type")) {
            store.addProperty("type", Integer.valueOf(parts.get("type")));
        }
        if (parts.containsKey("hours")) {
            String[] hours = parts.get("hours").split("-");
            store.addProperty("openStartTime", hours[0]);
            store.addProperty("openEndTime", hours[1]);
        }
    }

    /**
     * The parts of a multipart body: a field's text, or the URL the server keeps an uploaded file
     * under. An empty file is refused.
     */
    private static Map<String, String> parts(Call call) {
        String type = call.header("Content-Type");
        Map<String, String> parts = new HashMap<>();
        for (String part : call.body().split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (start < 0 || !name.find() || name.start() > start) {
                continue;
            }
            String value = part.substring(start + 4, part.length() - 2);
            Matcher file = FILE_NAME.matcher(part.substring(0, start));
            if (file.find()) {
                if (value.isEmpty()) {
                    throw new ApiServer.HttpError(400, "上传的图片为空");
                }
                value = call.request().getRequestUrl().resolve("/files/" + file.group(1)).toString();
            }
            parts.put(name.group(1), value);
        }
        return parts;
    }

    private static String requiredPart(Map<String, String> parts, String name, String msg) {
        if (!parts.containsKey(name)) {
            throw new ApiServer.HttpError(400, msg);
        }
        return parts.get(name);
    }

    /** The elements inside bounds ("south,west,north,east", or null for all) whose key has value (null for any). */
    private static JsonArray filter(JsonArray all, String bounds, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : all) {
            JsonObject object = element.getAsJsonObject();
            if (value != null && !value.equals(OrderEndpoints.string(object, key))) {
                continue;
            }
            if (bounds != null) {
                String[] b = bounds.split(",");
                if (!object.has("lat") || !object.has("lon")
                        || object.get("lat").getAsDouble() < Double.parseDouble(b[0]) || object.get("lat").getAsDouble() > Double.parseDouble(b[2])
                        || object.get("lon").getAsDouble() < Double.parseDouble(b[1]) || object.get("lon").getAsDouble() > Double.parseDouble(b[3])) {
                    continue;
                }
            }
            result.add(object);
        }
        return result;
    }

    private static JsonElement find(JsonArray all, String key, String value) {
        JsonArray found = filter(all, null, key, value);
        return found.size() == 0 ? null : found.get(0);
    }

    /** Page number page (counted from first) of limit elements; without them, all. */
    static JsonArray page(JsonArray all, String page, String limit, int first) {
        if (page == null || limit == null) {
            return all;
        }
        int size = Integer.parseInt(limit);
        JsonArray result = new JsonArray();
        for (int i = (Integer.parseInt(page) - first) * size; i >= 0 && i < all.size() && i < (Integer.parseInt(page) - first + 1) * size; i++) {
            result.add(all.get(i));
        }
        return result;
    }

    /** One more than the largest number among the ids (after their prefix). */
    private static String nextId(JsonArray all, String key, String prefix) {
        long max = 0;
        for (JsonElement element : all) {
            String id = OrderEndpoints.string(element.getAsJsonObject(), key);
            if (id != null && id.startsWith(prefix)) {
                max = Math.max(max, Long.parseLong(id.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }

    private static JsonObject copy(JsonObject source, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) {
                copy.add(key, source.get(key));
            }
        }
        return copy;
    }
}
