/*
 * Sends requests through the api2 classes to SdkServer and checks what the callback receives and
 * what the server recorded. It also checks how QueryRoleBindParser reads raw answers. Rec keeps
 * the latest outcome in volatile fields, which await polls through done. A test that reuses a Rec
 * must reset done itself.
 */
package cn.mibetia.supersdk.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.mibetia.supersdk.SdkTestBase;
import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.bean.RoleBindData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.data.SdkConstants.Protocol;
import cn.mibetia.supersdk.data.SdkConstants.ServerUrls;
import cn.mibetia.supersdk.parser.QueryRoleBindParser;

import org.junit.Test;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** Requests through HttpSender to the server stand-in and back; the answers' parsing. */
public class RequestTest extends SdkTestBase {

    /**
     * Each callback overwrites the other field, so data and error always describe only the latest
     * outcome. done stays true until a test resets it.
     */
    static class Rec<T> implements ApiCallback<T> {
        volatile boolean done;
        volatile T data;
        volatile String error;

        public void onSuccess(T d) {
            data = d;
            error = null;
            done = true;
        }

        public void onError(int code, String message) {
            data = null;
            // The code and message are joined by one space: code 101 with "channel token invalid"
            // gives "101 channel token invalid".
            error = code + " " + message;
            done = true;
        }
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        // Reads the arguments as alternating keys and values. An odd count throws when the last
        // key has no value.
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    private Rec<UserData> login(String token) {
        Rec<UserData> r = new Rec<>();
        // Logs in as channel player p1 with the given token. An empty token is how
        // userApiLoginError gets error 101.
        new UserApi(app, Protocol.LOGIN, r).request(ServerUrls.PAY_CENTER_INTERFACE_URL,
                params("tpopenid", "p1", "tptoken", token, "tpid", "1"));
        await(() -> r.done);
        return r;
    }

    private Rec<Void> send(BaseApi2 api, Rec<Void> r, String... kv) {
        // Parameters must be set before request. The answer goes to the Rec given to the api's
        // constructor, which is the same r that send waits on.
        api.setParams(params(kv));
        api.request(ServerUrls.PAY_CENTER_INTERFACE_URL);
        await(() -> r.done);
        return r;
    }

    @Test
    public void userApiLogin() {
        UserData u = login("t1").data;
        assertEquals("up1", u.getOpenId());
        assertEquals("p1", u.getUserName());
        assertEquals("7001", server.lastRequest(Protocol.LOGIN).get("packetid"));
    }

    @Test
    public void userApiLoginError() {
        assertEquals("101 channel token invalid", login("").error);
    }

    @Test
    public void reportOnlineTime() {
        Rec<Void> r = new Rec<>();
        assertNull(send(new ReportOnlineTimeApi(app, Protocol.ONLINE_TIME, r), r, "openid", "up1", "onlinetime", "60").error);
        assertEquals("60", server.lastRequest(Protocol.ONLINE_TIME).get("onlinetime"));
    }

    @Test
    public void reportOnlineTimeRetriesThenFails() {
        Rec<Void> r = new Rec<>();
        // Protocol 999 is refused with error 102. The four recorded requests show that
        // ReportOnlineTimeApi sent the request again before reporting the error.
        assertEquals("102 unknown protocol 999", send(new ReportOnlineTimeApi(app, 999, r), r, "openid", "up1").error);
        assertEquals(4, server.requests.size());
    }

    @Test
    public void submitTxPayResult() {
        Rec<Void> r = new Rec<>();
        assertNull(send(new SubmitTxPayResultApi(app, Protocol.TX_PAY_RESULT, r), r, "openid", "net-tx", "amount", "600").error);
        // done is reset so the second send waits for its own answer rather than the first one.
        r.done = false;
        assertEquals("109 balance too low", send(new SubmitTxPayResultApi(app, Protocol.TX_PAY_RESULT, r), r, "openid", "net-tx", "amount", "600").error);
        // Two sends give two requests, so a refused pay result is not sent again, unlike the
        // online-time report above.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void parseAnswers() throws Exception {
        Rec<RoleBindData> r = new Rec<>();
        QueryRoleBindParser p = new QueryRoleBindParser(app, Protocol.QUERY_ROLE_BIND, r);
        p.parse("{\"status\":200,\"bind\":true,\"uid\":\"u1\"}");
        assertEquals("u1", r.data.getUid());
        // The parser also accepts a URL-encoded answer, and a uid containing a space and an
        // ampersand comes through decoding intact.
        p.parse(URLEncoder.encode("{\"status\":200,\"bind\":false,\"uid\":\"a b&c\"}", "UTF-8"));
        assertEquals("a b&c", r.data.getUid());
        p.parse("{\"status\":400,\"error\":2003,\"errorMsg\":\"no role\"}");
        assertEquals("2003 no role", r.error);
        // Unreadable text and a success answer that lacks uid both end in the same error, 2002.
        p.parse("<html>");
        assertEquals("2002 The server's answer could not be read.", r.error);
        p.parse("{\"status\":200,\"bind\":true}");
        assertEquals("2002 The server's answer could not be read.", r.error);
    }
}
