package com.huawei.nglct.rest.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.security.WebLogin;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * A REST servlet of the start (the DAS port state resource, behind 060's login) refuses a request for an NE the NE
 * list does not hold with 400 and the error as JSON, before any business process. The login is a first login
 * of the shipped first user through TSLoginCheck (WebLogin).
 */
@Tag("nemgr_vmf")
class AbstractRestServletTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        // One started program serves every test of the class.
        app = VmfApp.start();
    }

    @Test
    void missingNeIsRefused() throws Exception {
        String weblct = "http://127.0.0.1:" + app.main.getPort() + "/weblct/";
        // Without a logged-in session the filters would redirect, and the request would never
        // reach the NE check.
        HttpClient client = WebLogin.login(weblct);
        // Neid 99 is not in the NE list.
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(
            URI.create(weblct + "portStateRestServlet?neid=99")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(400, response.statusCode());
        // The body is a JSON string whose content itself holds escaped quotes.
        assertEquals("\"error:\\\"The ne is null, neid:99\\\"\"", response.body());
    }
}
