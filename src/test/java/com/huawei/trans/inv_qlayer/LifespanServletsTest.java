package com.huawei.trans.inv_qlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.huawei.nglct.security.TERightCheckMgr;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The inventory Q layer's lifespan servlets in the integrated nemgr_v8trans start, behind 060's service check: a
 * client reaches them with the platform's token (a header), which the sign-in service issued and whose user may use
 * the web pages (060's right of its servlets); without it, or with one the service didn't issue, it is refused.
 * The NE is not asked (no Qx descriptions of its type ship), so the answers carry what the code gives then.
 */
@Tag("nemgr_v8trans")
class LifespanServletsTest {
    private static V8Trans app;

    private static HttpClient http;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
        // after the start, which sets the trust store that the JVM's default SSL context takes when first made
        http = HttpClient.newHttpClient();
    }

    private static HttpResponse<String> post(String servlet, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + app.main.getPort()
            + "/weblct/" + servlet)).POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("token", token);
        }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void lifespansAreQueriedAndSetWithThePlatformsToken() throws Exception {
        String token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
        HttpResponse<String> query = post("queryLifespanServlet", token,
            "{\"resInfos\":[{\"nativeId\":\"NE=90,S=3,CP=1\"}]}");
        assertEquals(200, query.statusCode());
        assertTrue(query.body().startsWith("{\"lifespans\":[{\"nativeId\":\"NE=90,S=3,CP=1\""), query.body());

        HttpResponse<String> set = post("setLifespanServlet", token, "{\"lifespans\":[{\"nativeId\":"
            + "\"NE=90,S=3,CP=1\",\"startPointDate\":\"2020-05-01\",\"lifespan\":10}]}");
        assertEquals(200, set.statusCode());
        assertEquals("{\"errors\":[{\"nativeId\":\"NE=90,S=3,CP=1\",\"errorCode\":\"2\",\"errorDesc\":\"fail\"}]}",
            set.body());
    }

    @Test
    void aBoardIdWithoutACardGetsItsOwnErrorAndTheNextIdIsStillAnswered() throws Exception {
        String token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
        HttpResponse<String> query = post("queryLifespanServlet", token,
            "{\"resInfos\":[{\"nativeId\":\"NE=90,S=3\"},{\"nativeId\":\"NE=90,S=3,CP=1\"}]}");
        assertEquals(200, query.statusCode());
        assertTrue(query.body().startsWith("{\"lifespans\":[{\"nativeId\":\"NE=90,S=3\""), query.body());
        assertTrue(query.body().contains("{\"nativeId\":\"NE=90,S=3,CP=1\""), query.body());

        HttpResponse<String> set = post("setLifespanServlet", token, "{\"lifespans\":[{\"nativeId\":\"NE=90,S=3\","
            + "\"startPointDate\":\"2020-05-01\",\"lifespan\":10},{\"nativeId\":\"NE=90,S=3,CP=1\","
            + "\"startPointDate\":\"2020-05-01\",\"lifespan\":10}]}");
        assertEquals(200, set.statusCode());
        assertEquals("{\"errors\":[{\"nativeId\":\"NE=90,S=3\",\"errorCode\":\"-1\",\"errorDesc\":\"fail\"},"
            + "{\"nativeId\":\"NE=90,S=3,CP=1\",\"errorCode\":\"2\",\"errorDesc\":\"fail\"}]}", set.body());
    }

    @Test
    void aClientWithoutAnIssuedTokenIsRefused() throws Exception {
        String body = "{\"resInfos\":[{\"nativeId\":\"NE=90,S=3,CP=1\"}]}";
        assertEquals(404, post("queryLifespanServlet", null, body).statusCode());
        assertEquals(404, post("queryLifespanServlet", "not-issued", body).statusCode());
    }
}
