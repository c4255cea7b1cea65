package com.huawei.vmf.qat.nms.devmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 145's DeviceMgrIntegrationImpl at the start (bean deviceMgrIntegrationBean, setters wired by type, the device
 * service the program's): 134's displayPanelServlet asks it for the device's exact type first; the NE manager has
 * recorded no device 145, so the device service has none and the bean refuses, and the servlet goes on with the type
 * the request names and answers. The user comes from the platform's session service, answered at the process's
 * internal router (the stand-in's, as in PanelServletsTest).
 */
@Tag("nemgr_vmf")
class DeviceMgrIntegrationTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        // the session service confirms the token "devmgr-good" (user 7; the program keeps a verified token's user,
        // so the token is this test's own)
        app.router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            byte[] reply = String.valueOf("devmgr-good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
    }

    @AfterAll
    static void stop() {
        // Frees the path on the shared router for other tests that register their own verify
        // handler.
        app.router.removeContext("/rest/plat/ssm/v1/authorization/verify");
    }

    @Test
    void displayPanelServletAnswersThroughTheIntegrationBean() throws Exception {
        // Device 145 has not been recorded by the NE manager, so the bean refuses. The servlet
        // then answers with the deviceType given here.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + app.main.getPort()
            + "/vmt/devicepanel/displayPanelServlet?devId=145&deviceIP=127.0.0.1&deviceType=NE40E"
            + "&resID=NE%3D145&isDenpence=true&indentifier=NE40E;V800R011&language=en"))
            .header("Cookie", "bspsession=devmgr-good; token=devmgr-good").build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        // no version named: the resource with no chassis, configuration path or colour
        assertEquals("NE=145@value_value@@value_value@@value_value@", response.body());
    }
}
