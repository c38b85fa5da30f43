/*
 * Player tokens, role bindings, balances and counters live in memory on one instance, and answer
 * is synchronized over them. Every request must carry the app id and the MD5 sign before the
 * protocol switch, and protocols 104 to 109 also need the token that 103 issued for the same open
 * id.
 */
package cn.mibetia.supersdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the SDK's server, a sign-in and billing service that can't be had here: one small
 * HTTP server on a free loopback port, started by the tests and the example. It answers each
 * request by its "protocol" param, with a body computed from the request, in the form the SDK's
 * parsers read (URL-encoded JSON: status 200 and the fields, or an error and errorMsg).
 */
public class SdkServer {

    private final HttpServer http;
    private final String appId;
    private final String signKey;
    /** The params of every request, in the order they came. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> bindings = new HashSet<>();
    private final Map<String, Integer> balances = new HashMap<>();
    private int activations;
    private int orders;

    private SdkServer(String appId, String signKey) throws IOException {
        this.appId = appId;
        this.signKey = signKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server that takes the requests of the game with this app id and sign key. */
    public static SdkServer start(String appId, String signKey) throws IOException {
        return new SdkServer(appId, signKey);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last request of a protocol, or null. */
    public Map<String, String> lastRequest(int protocol) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (String.valueOf(protocol).equals(requests.get(i).get("protocol"))) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> params = parse(query == null ? body : query + "&" + body);
        requests.add(params);
        String answer;
        try {
            answer = answer(params).toString();
        } catch (JSONException e) {
            answer = "{\"status\":500,\"error\":" + 102 + ",\"errorMsg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = URLEncoder.encode(answer, "UTF-8").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(Map<String, String> p) throws JSONException {
        if (!appId.equals(p.get("appid"))) {
            return error(102, "unknown app " + p.get("appid"));
        }
        if (!sign(p).equals(p.get("sign"))) {
            return error(102, "bad sign");
        }
        String openId = value(p, "openid");
        int protocol;
        try {
            protocol = Integer.parseInt(value(p, "protocol"));
        } catch (NumberFormatException e) {
            return error(102, "no protocol");
        }
        boolean tokenChecked = protocol >= 104 && protocol <= 109;
        if (tokenChecked && (tokens.get(openId) == null || !tokens.get(openId).equals(p.get("token")))) {
            return error(101, "token invalid");
        }
        String binding = openId + "|" + value(p, "roleid");
        switch (protocol) {
            case 101:
                return ok().put("linkId", appId + "-" + (++activations));
            case 102:
                return ok().put("payEnabled", true).put("notice", "1".equals(p.get("first")) ? "first launch of " + appId : "");
            case 103: {
                if (value(p, "tptoken").isEmpty()) {
                    return error(101, "channel token invalid");
                }
                String user = "u" + value(p, "tpopenid");
                String token = Integer.toHexString((value(p, "tptoken") + p.get("time")).hashCode());
                tokens.put(user, token);
                return ok().put("openId", user).put("token", token).put("userName", value(p, "tpopenid"));
            }
            case 104:
                return ok().put("openId", openId).put("userName", openId.substring(1)).put("bind", hasBinding(openId));
            case 105:
                bindings.add(binding);
                return ok().put("openId", openId).put("userName", openId.substring(1)).put("bind", true);
            case 106:
                if (!bindings.contains(binding)) {
                    return error(2003, "role not bound");
                }
                return ok().put("openId", openId).put("code", Integer.toHexString(binding.hashCode()));
            case 109: {
                boolean bound = bindings.contains(binding);
                return ok().put("bind", bound).put("uid", bound ? openId : "");
            }
            case 107:
            case 108:
            case 113:
            case 114:
                return ok();
            case 110:
                if (value(p, "roleid").isEmpty()) {
                    return error(2, "no role");
                }
                return ok().put("extra", value(p, "serverid") + ":" + value(p, "roleid"));
            case 111:
                return ok().put("payTypes", new JSONArray()
                        .put(new JSONObject().put("id", 1).put("name", "alipay"))
                        .put(new JSONObject().put("id", 2).put("name", "wechat")));
            case 112: {
                if (number(p, "price") <= 0 || number(p, "count") <= 0) {
                    return error(113, "bad price or count");
                }
                String orderId = value(p, "platformid") + String.format("%08d", ++orders);
                return ok().put("orderId", orderId).put("payUrl", getUrl() + "/pay?order=" + orderId).put("orderStatus", 1);
            }
            case 115:
                return ok().put("balance", balance(openId));
            case 116: {
                int amount = number(p, "amount");
                if (amount > balance(openId)) {
                    return error(109, "balance too low");
                }
                balances.put(openId, balance(openId) - amount);
                return ok();
            }
            default:
                return error(102, "unknown protocol " + protocol);
        }
    }

    private boolean hasBinding(String openId) {
        for (String b : bindings) {
            if (b.startsWith(openId + "|")) {
                return true;
            }
        }
        return false;
    }

    /** A new player's balance at a channel that pays from a balance. */
    private int balance(String openId) {
        Integer b = balances.get(openId);
        return b == null ? 1000 : b;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", 200);
    }

    private static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("status", 400).put("error", code).put("errorMsg", msg);
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int number(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(value(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MD5 of every other param, sorted by key as k=v joined with &, then the sign key. */
    private String sign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((sb + signKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
