package com.huawei.trans.ptn.vmtperformance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECError;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfo;
import com.huawei.trans.ptn.vmtperformance.service.IGetCurPfmService;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * A board's ports' current performance (FEC after correction, the 15-minute task) read by the performance service
 * of the start through the MO service with feature PM: the device (NE 98, of the stand-in type, whose supported
 * features and PM schema translation the mediation ships) is the NETCONF device stand-in, reached through the
 * program's device service and NETCONF client factory with the NETCONF parameters set by the program's own command;
 * the translation encodes the query, the stand-in answers from the current data it holds (the query's task only),
 * and the service counts the ports with errors. A device that isn't reachable (NE 99, its NETCONF port closed) is
 * answered with the error of its board.
 */
@Tag("nemgr_vmf")
class CurrentPerformanceTest {
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int DEVICE = 98;

    private static final int UNREACHABLE = 99;

    private static NetconfDevice device;

    private static int closedPort;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD, "127.0.0.98");
        try (NetconfDevice gone = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD)) {
            closedPort = gone.getPort();
        }
        device.addState("<pm xmlns=\"http://www.huawei.com/netconf/vrp\"><currentDatas>"
            + data("sdh_15minute_default", "GigabitEthernet0/1/0", "fec_aft_cor_er", 0)
            + data("sdh_15minute_default", "GigabitEthernet0/1/1", "fec_aft_cor_er", 5)
            + data("sdh_15minute_default", "GigabitEthernet0/1/1", "fec_bef_cor_er", 9)
            + data("sdh_24hour_default", "GigabitEthernet0/1/0", "fec_aft_cor_er", 7)
            + "</currentDatas></pm>");
        VmfDevice.setNetconf(CLIENT, DEVICE, "127.0.0.98", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE, "127.0.0.2", closedPort);
    }

    private static String data(String task, String instance, String indicator, long value) {
        return "<currentData><taskName>" + task + "</taskName><instanceTypeName>port</instanceTypeName>"
            + "<instanceName>" + instance + "</instanceName><indicatorName>" + indicator + "</indicatorName>"
            + "<dataValue>" + value + "</dataValue><dataValidFlag>valid</dataValidFlag>"
            + "<startTime>2026-12-13T10:00:00Z</startTime></currentData>";
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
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
        AsnOpticalPowerFECError error = errors.get(0);
        assertEquals(UNREACHABLE, error.neID);
        assertEquals(1, error.slotID);
        assertEquals(0, info.totalOTUBitErrorPortNum);
    }
}
