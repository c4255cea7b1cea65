package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonTime;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeRsp;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.trans.ptn.vmtperformance.task.TEPerformanceTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PTN performance activator in the start publishes the performance services to the other parts. Its
 * TEPerformanceTask (task manager 7) registers only when integrated, so the test registers it as that branch does.
 * The task's NE reads go through the MO service, which has no PM schema translation for the NE's type (a PTN 7900):
 * each NE and period is answered with the mediation's error for a device without translators.
 */
class ActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int GET_NE_MON_TIME = 2101266;

    private static final int NE = 98001;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
                new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> device(method.getName(), proxy)));
        TaskDispatcherMgr.getInstance(SERVER).registerTask(TEPerformanceTask.class);
    }

    /** The device service: the NE is a PTN 7900 V100R006C00. */
    private static Object device(String method, Object proxy) {
        if ("getDevSysInfo".equals(method)) {
            DevSysInfo info = new DevSysInfo();
            info.setRealProductVersion("V100R006C00");
            return info;
        }
        if ("getDevTypeAndVersion".equals(method)) {
            DevTypeInfo type = new DevTypeInfo();
            type.setDevTypeName("PTN 7900");
            type.setCompDevTypeName("PTN 7900");
            return type;
        }
        return "hashCode".equals(method) ? System.identityHashCode(proxy) : null;
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void currentPerformanceServiceIsPublished() {
        assertNotNull(TEServiceManager.getInstance().getService(IGetCurPfmService.class.getName()));
    }

    @Test
    void monitoringTimeOfAnNeWithoutPmTranslatorFailsPerPeriod() {
        DevSysInfo ne = new DevSysInfo();
        ne.setDevID(NE);
        ne.setDevName("NE" + NE);
        TEDeviceCache.getInstance().addDevice(ne);
        AsnPfmGetBsMonTimeReq req = new AsnPfmGetBsMonTimeReq();
        req.userID = BigInteger.ONE;
        req.misID = BigInteger.ONE;
        req.neList.add(BigInteger.valueOf(NE));
        AsnPfmGetBsMonTimeRsp rsp = new AsnPfmGetBsMonTimeRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_NE_MON_TIME, SERVER);
        head.receiverModule = 7;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
        // one entry per period (15 min, 24 h), each refused: no PM schema translation for the NE's type
        assertEquals(2, rsp.monTimeList.size());
        for (Object entry : rsp.monTimeList) {
            AsnPfmBsMonTime time = (AsnPfmBsMonTime) entry;
            assertEquals(NE, time.neID.intValue());
            assertFalse(time.result.isSuccess);
            assertEquals(1107499871, time.result.retCode.intValue());
        }
    }
}
