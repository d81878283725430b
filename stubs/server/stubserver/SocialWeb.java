// Stand-in for the QQ and WeChat web services that the app asks after a QQ or WeChat sign-in
// (graph.qq.com user/get_user_info; api.weixin.qq.com sns/oauth2/access_token and sns/userinfo),
// served by StubServer under qq/ and weixin/ (Api.QQ_BASEURL and Api.WEIXIN_BASEURL point there).
// The sign-in itself is the SocialApi stand-in's (stubs/libs): QQ hands the app an openid and an
// access token kept per install, WeChat a one-time code "<account>-<nonce>" of the install's account.
// Like the real services, errors are answered with 200 and an error code in the JSON.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class SocialWeb implements HttpHandler {
    private static final byte[] QQ_FIGURE = StubServer.png(40, 0x12b7f5);
    private static final byte[] WEIXIN_HEAD = StubServer.png(40, 0x07c160);

    private final StubServer server;
    /** QQ: the access token each openid signed in with (the first one it is asked with). */
    private final Map<String, String> qqTokens = new HashMap<>();
    /** WeChat: the openid each access token was handed out for. */
    private final Map<String, String> weixinTokens = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();

    SocialWeb(StubServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject in = new JsonObject();
        StubServer.formFields(ex.getRequestURI().getRawQuery(), in);
        JsonObject out;
        synchronized (this) {
            switch (path) {
                case "qq/user/get_user_info":
                    out = qqUserInfo(in);
                    break;
                case "weixin/sns/oauth2/access_token":
                    out = weixinToken(in);
                    break;
                case "weixin/sns/userinfo":
                    out = weixinUserInfo(in);
                    break;
                default:
                    out = null;
            }
        }
        System.out.println("[stub-social] " + path + (out == null ? "" : " " + in + " -> " + out));
        if (out != null) {
            StubServer.answer(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("qq/figure/") || path.startsWith("weixin/headimg/")) {
            StubServer.answer(ex, 200, "image/png", path.startsWith("qq/") ? QQ_FIGURE : WEIXIN_HEAD);
        } else {
            StubServer.answer(ex, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject qqUserInfo(JsonObject in) {
        String openId = StubServer.s(in, "openid");
        String token = StubServer.s(in, "access_token");
        String known = qqTokens.get(openId);
        if (openId.isEmpty() || StubServer.blank(token) || known != null && !known.equals(token)) {
            JsonObject o = new JsonObject();
            o.addProperty("ret", 100016);
            o.addProperty("msg", "access token check failed");
            return o;
        }
        qqTokens.put(openId, token);
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        o.addProperty("msg", "");
        o.addProperty("nickname", "QQ用户" + tail(openId));
        o.addProperty("figureurl_1", server.baseUrl() + "qq/figure/" + openId);
        return o;
    }

    private JsonObject weixinToken(JsonObject in) {
        String code = StubServer.s(in, "code");
        int dash = code.indexOf('-');
        if (dash < 1 || dash == code.length() - 1 || !usedCodes.add(code)) {
            return weixinError(40029, "invalid code");
        }
        String openId = code.substring(0, dash);
        String token = UUID.randomUUID().toString().replace("-", "");
        weixinTokens.put(token, openId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", openId);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private JsonObject weixinUserInfo(JsonObject in) {
        String openId = StubServer.s(in, "openid");
        if (!openId.equals(weixinTokens.get(StubServer.s(in, "access_token")))) {
            return weixinError(40001, "invalid credential, access_token is invalid or not latest");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", openId);
        o.addProperty("nickname", "微信用户" + tail(openId));
        o.addProperty("headimgurl", server.baseUrl() + "weixin/headimg/" + openId);
        return o;
    }

    private static JsonObject weixinError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    /** The last four characters of an openid, which tell one stand-in account's nickname from another. */
    private static String tail(String openId) {
        return openId.substring(Math.max(0, openId.length() - 4));
    }
}
