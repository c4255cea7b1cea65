/*
 * Starts the application once and keeps the handle, whose main server port the servlet test needs.
 * One test resolves each of four service interfaces through TEServiceManager and checks the
 * implementation class bound to it. The other logs into the web client, requests the NE boards
 * servlet with no parameters, and expects an OPER_NOK result in the XML body.
 */
package com.huawei.trans.cpportmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.security.WebLogin;
import com.huawei.trans.cpportmgr.impl.netconf.TENetconfProcForSingleV8;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TESubrackServiceImpl;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The control-plane port manager in the started program: its activator publishes the CP, port and subrack services
 * and the single-NE NETCONF operator (the part's Spring bean, its client factory the program's) with TEServiceManager;
 * its NE boards servlet answers behind 060's login.
 */
@Tag("nemgr_vmf")
class CpportmgrActivatorTest {
    /**
     * Set once in the start; the servlet test reads the started program's HTTP port from it.
     */
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @Test
    void activatorPublishesItsServices() {
        // Lookup is by interface class; assertInstanceOf fails both when nothing is bound (null)
        // and when another implementation is.
        TEServiceManager services = TEServiceManager.getInstance();
        assertInstanceOf(TECPServiceImpl.class, services.getService(ICPService.class));
        assertInstanceOf(TEPortServiceImpl.class, services.getService(IPortService.class));
        assertInstanceOf(TESubrackServiceImpl.class, services.getService(ISubrackService.class));
        assertInstanceOf(TENetconfProcForSingleV8.class, services.getService(Iv8NetconfOperForSingle.class));
    }

    @Test
    void neBoardsServletRefusesARequestWithoutNe() throws Exception {
        // The trailing slash matters, since the servlet name is appended straight after it.
        String weblct = "http://127.0.0.1:" + app.main.getPort() + "/weblct/";
        HttpClient client = WebLogin.login(weblct);

        // The request carries no query parameters, so no NE is named.
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(weblct + "getNEBoardsServlet"))
            .build(), HttpResponse.BodyHandlers.ofString());
        // The refusal arrives with HTTP 200; the failure is only visible in the body, which is
        // passed as the message so a failing run shows what came back.
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<resultType resType=\"OPER_NOK\"/>"), response.body());
    }
}
