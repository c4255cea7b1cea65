package com.huawei.vmf.adapter.inventory.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * The part's REST servlets in the start: the NE information resource answers the devices the program's device
 * service knows (NE 147, of the stand-in type, as the NE manager records it), in the order asked and without the
 * unknown ones (NE 999: none); a request without a body is refused.
 */
@Tag("nemgr_vmf")
class InventoryRestTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        // Started only for its main port, which post() targets.
        app = VmfApp.start();
    }

    private static HttpResponse<String> post(String path, String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + app.main.getPort() + path)).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void neInfoOfKnownDevicesIsAnswered() throws Exception {
        // NE 147 is known to the device service; NE 999 is not.
        HttpResponse<String> rsp = post("/rest/inventory/v1/getneinfo", "{\"neids\":[{\"neid\":147},{\"neid\":999}]}");
        assertEquals(200, rsp.statusCode(), rsp.body());
        assertTrue(rsp.body().contains("\"devName\":\"PE-147\""), rsp.body());
        assertTrue(rsp.body().contains("\"devIP\":\"127.0.0.2\""), rsp.body());
        // An unknown NE is left out of the answer rather than failing the request; the status is
        // still 200.
        assertTrue(!rsp.body().contains("\"devID\":999"), rsp.body());
    }

    @Test
    void requestWithoutBodyIsRefused() throws Exception {
        // An empty body is refused with 400 instead of being treated as an empty list.
        assertEquals(400, post("/rest/inventory/v1/getneinfo", "").statusCode());
    }
}
