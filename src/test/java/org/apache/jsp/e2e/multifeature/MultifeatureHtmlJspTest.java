package org.apache.jsp.e2e.multifeature;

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
 * The precompiled multi-feature E2E page at the start: the page script gets the request's device values,
 * encoded for the page, the device type cut to word characters and hyphens.
 */
@Tag("nemgr_vmf")
class MultifeatureHtmlJspTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        // One app serves every test in the class.
        app = VmfApp.start();
    }

    @Test
    void pageIsServedWithTheRequestValues() throws Exception {
        // devName decodes to R<b>, and the page must show it HTML-escaped. deviceType decodes to
        // "NE40E X8;", and the space and the semicolon must be cut away. vrId is not given.
        HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
            "http://127.0.0.1:" + app.main.getPort() + "/e2e/multifeature/multifeaturehtml.jsp?primaryIP=10.1.1.1"
                + "&devName=R%3Cb%3E&deviceType=NE40E%20X8%3B&featureName=ospf&preLoadFlag=true")).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        String body = page.body();
        assertTrue(body.contains("var g_E2E_deviceIp = '10.1.1.1';"), body);
        assertTrue(body.contains("var devName = 'R&lt;b&gt;';"), body);
        assertTrue(body.contains("var g_E2E_deviceType = 'NE40EX8';"), body);
        assertTrue(body.contains("var g_E2E_featureName = 'ospf';"), body);
        // The preLoadFlag value is written straight into the page's condition.
        assertTrue(body.contains("if(\"true\" == \"true\")"), body);
        // a value not given is written as null
        assertTrue(body.contains("var g_E2E_vrId = 'null';"), body);
    }
}
