package com.huawei.trans.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the stand-alone deployment (in the integrated one 088_trans's TECommMgrTask takes the command) SecurityTask
 * logs the current user in to each NE by trying its NETCONF connection, through the program's device service and
 * NETCONF client factory with the NETCONF parameters set by the program's own command: NE 7 (of the stand-in type)
 * is the NETCONF device stand-in over SSH, NE 8 is recorded at 127.0.0.2, where no device listens.
 */
class LoginCurNeUserTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "CIPHER_KEY_DIR", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2254, (char) 1);

    private static final int LOGIN_CUR_NE_USER = 2117634;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        VmfDevice.record(7, "127.0.0.1");
        VmfDevice.record(8, "127.0.0.2");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 7, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 8, "127.0.0.2", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        device.close();
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void loginToEachNeTriesItsNetconfConnection() {
        AsnBulkRequest req = new AsnBulkRequest();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(7));
        req.neIdList.add(BigInteger.valueOf(8));
        AsnBulkReturn rsp = new AsnBulkReturn();
        MSGHead head = MSGHeadBuilder.buildMSGHead(LOGIN_CUR_NE_USER, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        AsnOneReturn seven = rsp.get(0);
        assertEquals(7, seven.id.intValue());
        assertTrue(seven.ret.isSuccess);
        AsnOneReturn eight = rsp.get(1);
        assertEquals(8, eight.id.intValue());
        assertFalse(eight.ret.isSuccess);
    }
}
