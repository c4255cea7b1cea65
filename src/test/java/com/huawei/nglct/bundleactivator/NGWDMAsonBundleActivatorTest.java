/*
 * Starts the integrated program once and shares it across the three checks. The first looks among
 * the framework's IFileRegisterer services for an instance of the activator. The second sends a
 * WDM port attribute request for NE 99 over the message bus and expects success with no errors.
 * The third posts an empty body to the link delay measurement REST resource on the program's port
 * and expects a 400 reply.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.nglct.util.string.IFileRegisterer;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM ASON bundle in the nemgr_v8trans start (integrated): its activator publishes its file registerer and
 * registers its OSPF IP task, which answers from the message bus; the TE link delay measurement resource rejects a
 * request without its link.
 */
@Tag("nemgr_v8trans")
class NGWDMAsonBundleActivatorTest {
    /**
     * Shared by all tests; it provides the framework context and the HTTP port.
     */
    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof NGWDMAsonBundleActivator));
    }

    /**
     * NE 99 with path 1 is the only entry; the reply must report result 0 and an empty error list
     * rather than a per-NE error.
     */
    @Test
    void ospfIpQuerySkipsAnNeWithoutCommands() {
        QAsnGetWDMPortAttrReq req = new QAsnGetWDMPortAttrReq();
        QAsnPathIndex path = new QAsnPathIndex();
        path.neID = 99;
        path.pathID = BigInteger.ONE;
        req.pathIndexList.add(path);
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        V8Trans.send(11537751, 0, req, rsp);
        assertEquals(0, rsp.result);
        assertTrue(rsp.errList.isEmpty());
    }

    @Test
    void delayMeasurementWithoutLinkIsRejected() throws Exception {
        // The body is empty, so no link is given; the resource must answer status 400 with exactly
        // errCode 2 as JSON.
        HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
            "http://127.0.0.1:" + app.main.getPort() + "/rest/nemgr_v8trans/v1/link/timedelay-measurement"))
            .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(400, reply.statusCode());
        assertEquals("{\"errCode\":2}", reply.body());
    }
}
