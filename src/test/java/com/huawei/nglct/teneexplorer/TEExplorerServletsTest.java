package com.huawei.nglct.teneexplorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.nglct.security.TERightCheckMgr;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 053's servlets in the nemgr_v8trans start, reached with the platform's token (issued by the sign-in service), for
 * an NE the program created (0x203000, its Qx link open) and 082's NE list holds: the NE explorer serves a function of
 * the NE from the shipped common function description, the dispatch servlet sends an FDN's port to the Ethernet
 * interface page, and the web-trans process group resource answers as JSON.
 */
@Tag("nemgr_v8trans")
class TEExplorerServletsTest {
    private static final long PHYSICAL_NEID = 0x00090053L;

    private static V8Trans app;

    private static NeStandIn ne;

    private static int neId;

    private static String token;

    private static String weblct;

    @BeforeAll
    static void start() throws Exception {
        // Created before the start; the same values are passed again to createNe.
        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, 0x05010000, "public"));
        app = V8Trans.start();
        // the platform's owner service: the owner groups of the web-trans processes (4045)
        app.controller.createContext("/rest/svc/neam/v2/owner/ownertype/4045", ex -> {
            byte[] body = "[{\"ownerhandle\":\"1\",\"ownergroup\":\"group-a\"}]".getBytes(StandardCharsets.UTF_8);
            // The length is sent before the body is written, so the body must be complete here.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        weblct = "http://127.0.0.1:" + app.main.getPort() + "/weblct/";
        // neId is the id the program assigned, not PHYSICAL_NEID. Every request below uses it.
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, 0x05010000, "ne-53");
        // Every request sends this token in the "token" header; the tests hold no session cookie.
        token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
    }

    @AfterAll
    static void stop() throws Exception {
        app.controller.removeContext("/rest/svc/neam/v2/owner/ownertype/4045");
        ne.close();
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(weblct + path)).header("token", token)
            .build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void explorerServesAFunctionOfTheNe() throws Exception {
        // inputdata is XML and must be URL-encoded.
        HttpResponse<String> response = get("neExlorerServlet?sfid=65537&neid=" + neId + "&inputdata="
            + URLEncoder.encode("<datainterface/>", StandardCharsets.UTF_8));
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<error-message errorcode=\"0\"")
            && response.body().contains("name=\"deviceType\" value=\"STANDIN_NE\""), response.body());
    }

    @Test
    void explorerRefusesAnNeTheListLacks() throws Exception {
        HttpResponse<String> response = get("neExlorerServlet?sfid=65537&neid=99&inputdata="
            + URLEncoder.encode("<datainterface/>", StandardCharsets.UTF_8));
        // The refusal comes as an error code in the XML body. The status code is not checked.
        assertTrue(response.body().contains("<error-message errorcode=\"1090629639\""), response.body());
    }

    @Test
    void dispatchSendsThePortToTheEthernetInterfacePage() throws Exception {
        // The slot comes from S=3 and the port from the PP part, as the slotid=3&portid=2 expected
        // below shows.
        HttpResponse<String> response = get("dispatchServlet?neid=" + neId + "&fdn="
            + URLEncoder.encode("NE=" + neId + ",FR=1,S=3,PP=||2|", StandardCharsets.UTF_8));
        // Visible only because HttpClient does not follow redirects by default.
        assertEquals(302, response.statusCode());
        assertTrue(response.headers().firstValue("Location").orElse("")
            .contains("/nemgr/ip/e2e/page/ethinterface/ethinterface.html?&neid=" + neId + "&slotid=3&portid=2"));
    }

    @Test
    void processGroupOfTheNeIsJson() throws Exception {
        HttpResponse<String> response = get("neWebtransProcGroupRestServlet?neID=" + neId);
        assertEquals(200, response.statusCode());
        // procID is the 4045 owner type from the stub's path; procHandle and group come from its
        // answer.
        assertEquals("{\"procID\":4045,\"procHandle\":1,\"group\":\"group-a\"}", response.body());
    }
}
