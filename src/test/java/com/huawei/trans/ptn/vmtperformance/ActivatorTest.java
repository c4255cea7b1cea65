package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsMonTime;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeRsp;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.trans.ptn.vmtperformance.task.TEPerformanceTask;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PTN performance activator in the start publishes the performance services to the other parts. Its
 * TEPerformanceTask (task manager 7) registers only when integrated, so the test registers it as that branch does.
 * The task's NE reads go through the MO service with feature PM: the NE (98001, of the stand-in type, whose supported
 * features and PM schema translation the mediation ships) is the NETCONF device stand-in, reached through the
 * program's device service and NETCONF client factory with the NETCONF parameters set by the program's own command;
 * each period's monitoring times are read from the device's statistics task of that period.
 */
class ActivatorTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int GET_NE_MON_TIME = 2101266;

    private static final int NE = 98001;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // the device's statistics tasks: the 15-minute one monitors from a start time on, the 24-hour one is stopped
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "pm-test");
        try {
            client.editConfig(TargetType.RDB, "<pm xmlns=\"http://www.huawei.com/netconf/vrp\"><statisticsTasks>"
                + task("sdh_15minute_default", "startAt", "2026-12-13", "10:15:00")
                + task("sdh_24hour_default", "stop", "2026-12-01", "00:00:00") + "</statisticsTasks></pm>", null);
        } finally {
            client.close();
        }
        VmfDevice.record(NE, "127.0.0.1");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, NE, "127.0.0.1", device.getPort());
        TaskDispatcherMgr.getInstance(SERVER).registerTask(TEPerformanceTask.class);
    }

    private static String task(String name, String startType, String startDate, String startTime) {
        return "<statisticsTask><taskName>" + name + "</taskName><startType>" + startType + "</startType>"
            + "<startDate>" + startDate + "</startDate><startTime>" + startTime + "</startTime>"
            + "<endType>no</endType></statisticsTask>";
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void currentPerformanceServiceIsPublished() {
        assertNotNull(TEServiceManager.getInstance().getService(IGetCurPfmService.class.getName()));
    }

    @Test
    void monitoringTimesOfAnNeAreReadPerPeriodFromTheDevice() {
        AsnPfmGetBsMonTimeReq req = new AsnPfmGetBsMonTimeReq();
        req.userID = BigInteger.ONE;
        req.misID = BigInteger.ONE;
        req.neList.add(BigInteger.valueOf(NE));
        AsnPfmGetBsMonTimeRsp rsp = new AsnPfmGetBsMonTimeRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_NE_MON_TIME, SERVER);
        head.receiverModule = 7;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
        // one entry per period (15 min, 24 h): a start time while the task monitors from one, none once it's stopped
        assertEquals(2, rsp.monTimeList.size());
        for (Object entry : rsp.monTimeList) {
            AsnPfmBsMonTime time = (AsnPfmBsMonTime) entry;
            assertEquals(NE, time.neID.intValue());
            assertTrue(time.result.isSuccess);
            assertNull(time.stopTime);
            if (time.period.intValue() == 1) {
                assertEquals(2026, time.startTime.year.intValue());
                assertEquals(15, time.startTime.minute.intValue());
            } else {
                assertNull(time.startTime);
            }
        }
    }
}
