package org.apache.jsp.v8index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The precompiled V8 index page at the start (/vmt/v8index.jsp, the path the function tree links and 060's V8
 * token check name), behind 141's VMT filters and TEVmfFuncFilter, which keeps the request's NE values in the
 * session the page reads them from.
 */
@Tag("nemgr_vmf")
class V8indexJspTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        // One app serves both tests.
        app = VmfApp.start();
    }

    private static HttpResponse<String> get(String query) throws Exception {
        // the V8 client's request of the page carries its token
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + app.main.getPort() + "/vmt/v8index.jsp?" + query)).header("token", "good")
            .build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void pageIsServedWithTheDeviceValuesOfTheLoggedInSession() throws Exception {
        // the login identifier [language;user;device] logs the session in; TEVmfFuncFilter keeps the NE's values
        HttpResponse<String> page = get("identifier=%5Ben_US%3B7%3B1%5D&neid=1&nename=NE%3C1%3E&lang=en_US");
        assertEquals(200, page.statusCode());
        String body = page.body();
        // the name encoded for the page script
        assertTrue(body.contains("var devName = 'NE&amp;lt;1\\\\&amp;gt;';"), body);
        assertTrue(body.contains("var devId = '1';"), body);
        assertTrue(body.contains("var language = 'en_US';"), body);
        // an NE the NE list doesn't hold gets no address
        assertTrue(body.contains("var deviceIp_URLParam = '255.255.255.255';"), body);
    }

    @Test
    void pageIsRefusedWithoutALogin() throws Exception {
        HttpResponse<String> refused = get("neid=1&nename=NE1&lang=en_US");
        // With no identifier the session is never logged in. Only the missing device value is
        // checked, not the status code.
        assertFalse(refused.body().contains("var devId"), refused.body());
    }
}
