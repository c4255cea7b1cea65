/*
 * Checks that the NG-WDM domain bundle's activator publishes its services and that its SNCP task
 * and LLDP servlet answer. The service checks look each interface up in the running OSGi
 * framework's context and compare the implementation class. The SNCP tests send to module 5 and
 * read the filled reply. The LLDP test makes an HTTP request to the program's own port with an
 * issued token. One program, started once, serves every test.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.nglct.neinterface.model.TEOtnAlarmModelItf;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.nglct.nemgr.cache.TEMODynAttrsServiceImpl;
import com.huawei.nglct.nemgr.cache.impl.TEV8AttrsAdapterForSingle;
import com.huawei.nglct.nemgr.model.path.TEOtnAlarmModelImpl;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM domain bundle in the integrated nemgr_v8trans start: its activator publishes the OTN alarm model, the MO
 * dynamic attribute service and the V8 attribute adapter, and registers its SNCP task, which answers from the
 * message bus (task manager 5, set up by 112's communication configuration, which starts before the bundles).
 */
@Tag("nemgr_v8trans")
class NGWDMDomainBundleActivatorTest {
    /**
     * The started program is kept so tests can reach its OSGi framework and its HTTP port.
     */
    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start();
    }

    @Test
    void activatorPublishesItsServices() {
        // The system bundle's context sees every registered service, whichever bundle published
        // it.
        BundleContext context = app.main.getFramework().getBundleContext();
        // Looking up by interface returns one registered service, and the assertion pins the
        // implementation class the activator is expected to register.
        assertInstanceOf(TEOtnAlarmModelImpl.class,
            context.getService(context.getServiceReference(TEOtnAlarmModelItf.class)));
        assertInstanceOf(TEMODynAttrsServiceImpl.class,
            context.getService(context.getServiceReference(IMODynAttrsService.class)));
        assertInstanceOf(TEV8AttrsAdapterForSingle.class,
            context.getService(context.getServiceReference(ITEV8AttrsAdapter.class)));
    }

    @Test
    void sncpTaskAnswersACreateOfNoGroups() {
        QAsnCreateOTNPGReq req = new QAsnCreateOTNPGReq();
        req.userID = 1;
        QAsnGetOTNPGRsp rsp = new QAsnGetOTNPGRsp();
        // A create naming no groups is answered in the get-reply shape: result 0 and an empty
        // group list.
        V8Trans.send(0x00b02ddb, 5, req, rsp);
        assertEquals(0, rsp.errorInfo.result);
        assertTrue(rsp.pgList.isEmpty());
    }

    @Test
    void sncpQueryOfAnNeTheProgramDoesNotHoldAnswersItsError() {
        QAsnGetOTNPGReq req = new QAsnGetOTNPGReq();
        req.userID = 1;
        QAsnNEPair ne = new QAsnNEPair();
        // NE 4711 is unknown to the program, so the query returns no groups and an error entry
        // instead.
        ne.neID = 4711;
        ne.oneID = 4711;
        req.neIDList.add(ne);
        QAsnGetOTNPGRsp rsp = new QAsnGetOTNPGRsp();
        V8Trans.send(0x00b02dda, 5, req, rsp);
        assertTrue(rsp.pgList.isEmpty());
        QAsnErrInfo error = (QAsnErrInfo) rsp.errorInfo.errList.get(0);
        // The first error entry carries the code for the unknown NE.
        assertEquals(1090646019, error.errCode);
    }

    @Test
    void lldpInfoIsAnsweredAsJson() throws Exception {
        // The servlet checks the token's right, so it is issued for the system-monitor query
        // command.
        String token = MainControllerStandIn.issueToken(TERightCheckMgr.CMDID_SS_QUERY_SYSMONI);
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + app.main.getPort()
            + "/weblct/queryLLDPInfoServlet?ltpid=1&neid=4711&shelfid=0&slotid=3&portid=1")).header("token", token)
            .GET().build();
        HttpResponse<String> rsp = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, rsp.statusCode());
        // An absent header becomes an empty string, so the assertion below fails with a message
        // instead of throwing.
        String contentType = rsp.headers().firstValue("Content-Type").orElse("");
        assertTrue(contentType.startsWith("application/json"), contentType);
    }
}
