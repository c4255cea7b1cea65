package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECError;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfo;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A board's ports' current performance (FEC after correction, the 15-minute task) read by the performance service
 * of the start through the MO service with feature PM: the shipped PM schema translation of the device's type
 * (NE9000 V800R008C10, for the test's device service) encodes the query, the NETCONF device stand-in answers from
 * the current data it holds (the query's task only), and the service counts the ports with errors. A device that
 * isn't reachable is answered with the error of its board.
 */
class CurrentPerformanceTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final int DEVICE = 98;

    private static final int UNREACHABLE = 99;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static int closedPort;

    private static String password;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        try (NetconfDevice gone = NetconfDevice.start("netconf", "Dev1ce-pass")) {
            closedPort = gone.getPort();
        }
        device.addState("<pm xmlns=\"http://www.huawei.com/netconf/vrp\"><currentDatas>"
            + data("sdh_15minute_default", "GigabitEthernet0/1/0", "fec_aft_cor_er", 0)
            + data("sdh_15minute_default", "GigabitEthernet0/1/1", "fec_aft_cor_er", 5)
            + data("sdh_15minute_default", "GigabitEthernet0/1/1", "fec_bef_cor_er", 9)
            + data("sdh_24hour_default", "GigabitEthernet0/1/0", "fec_aft_cor_er", 7)
            + "</currentDatas></pm>");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> proxy(IDeviceService.class, CurrentPerformanceTest::deviceService));
        // in place of the program's NETCONF client factory (079_trans's, which reaches the NEs over their Qx link)
        main.getApplicationContext().registerBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class,
            () -> proxy(INetconfClientFactory.class, (method, args) -> "getNetconfClient".equals(method)
                ? new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", password,
                    String.valueOf(args[0]).contains("devId=" + UNREACHABLE) ? closedPort : device.getPort(),
                    "pm-test") : null));
    }

    private static String data(String task, String instance, String indicator, long value) {
        return "<currentData><taskName>" + task + "</taskName><instanceTypeName>port</instanceTypeName>"
            + "<instanceName>" + instance + "</instanceName><indicatorName>" + indicator + "</indicatorName>"
            + "<dataValue>" + value + "</dataValue><dataValidFlag>valid</dataValidFlag>"
            + "<startTime>2026-12-13T10:00:00Z</startTime></currentData>";
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                : answer.answer(method.getName(), args)));
    }

    /** The device service: both devices are NE9000 V800R008C10 on this machine. */
    private static Object deviceService(String method, Object[] args) {
        switch (method) {
            case "getDevIPByID":
                return "127.0.0.1";
            case "getDevSysInfo":
                DevSysInfo info = new DevSysInfo();
                info.setDevID((Integer) args[0]);
                info.setDevName("PE-" + args[0]);
                info.setRealProductVersion("V800R008C10");
                return info;
            case "getDevTypeAndVersion":
                DevTypeInfo type = new DevTypeInfo();
                type.setDevTypeName("NE9000");
                type.setCompDevTypeName("NE9000");
                return type;
            default:
                return null;
        }
    }

    private static IGetCurPfmService service() {
        return (IGetCurPfmService) TEServiceManager.getInstance().getService(IGetCurPfmService.class.getName());
    }

    @Test
    void aBoardsPortsCurrentFecErrorsAreReadFromTheDevice() {
        AsnOpticalPowerFECInfo info = new AsnOpticalPowerFECInfo();
        AsnOpticalPowerFECErrorList errors = new AsnOpticalPowerFECErrorList();
        Result<?> result = service().queryCurPfmByIndicator(DEVICE, 1, 0, info, errors);
        assertTrue(result.isSucess(), String.valueOf(result.getErrcode()));
        assertTrue(errors.isEmpty());
        assertEquals(2, info.totalOTUBitErrorPortNum);
        assertEquals(1, info.invalidOTUBitErrorPortNum);
    }

    @Test
    void aDeviceThatIsNotReachableAnswersTheBoardsError() {
        AsnOpticalPowerFECInfo info = new AsnOpticalPowerFECInfo();
        AsnOpticalPowerFECErrorList errors = new AsnOpticalPowerFECErrorList();
        Result<?> result = service().queryCurPfmByIndicator(UNREACHABLE, 1, 0, info, errors);
        assertFalse(result.isSucess());
        // the NETCONF client's connection error
        assertEquals(1107495873, result.getErrcode());
        assertEquals(1, errors.size());
        AsnOpticalPowerFECError error = (AsnOpticalPowerFECError) errors.get(0);
        assertEquals(UNREACHABLE, error.neID);
        assertEquals(1, error.slotID);
        assertEquals(0, info.totalOTUBitErrorPortNum);
    }
}
