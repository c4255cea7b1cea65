package com.huawei.trans.ptn.ptnclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;


import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * The part's activator in the start registers the clock task (commands over the message bus) and the clock fault
 * listeners. A PTP clock source's transmission delay compensation, kept in the database (MariaDB, through the
 * shipped mapping), is set on the device over NETCONF and read back from it; a time lock failure alarm reaches the
 * PTP fault listener, which stores the clock's lock state. The device (NE 1, of the stand-in type, whose supported
 * features and clock schema translation the mediation ships) is the NETCONF device stand-in, reached through the
 * program's device service and NETCONF client factory with the NETCONF parameters set by the program's own command.
 * The clock source is named after the NE's board in the slot, which 060 reads from the NE list and MO services of
 * the framework's registry: 082 puts them there only in an integrated deployment (its NE list exists only then),
 * and this start is stand-alone, so the NE and its board are still the test's services.
 */
class ClockTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2261, (char) 1);

    private static final int QUERY_TRANSMIT_WARP = 11536638;

    private static final int SET_TRANSMIT_WARP = 11536639;

    private static final int NEID = 1;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    /** The clock source name the code builds for slot 3, port 5. */
    private static String source;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_PtpSrcCompen, T_ClockStatus");
        }
        VmfDevice.record(NEID, "127.0.0.1");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, NEID, "127.0.0.1", device.getPort());
        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevName("PE-" + NEID);
        info.setDevTypeID(9000);
        info.setDevProductName("NE9000");
        info.setDevProductVersion("V800R008C10");
        // the NE and its board in slot 3 (type 1), as an integrated deployment's NE list and MO services would give
        // them (082 registers them in the framework's registry only there; this start is stand-alone)
        TETransNE ne = new TETransNE(info);
        BundleContext context = main.getFramework().getBundleContext();
        context.registerService(INEListService.class.getName(), proxy(INEListService.class,
            (method, args) -> "getNE".equals(method) && Integer.valueOf(NEID).equals(args[0]) ? ne : null),
            FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100)));
        context.registerService(IMOService.class.getName(), proxy(IMOService.class,
            (method, args) -> "getBoardBySlot".equals(method) ? Result.SUCESS(new TETransBoard(NEID, 0, 3, 1)) : null),
            FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100)));
        source = ClockUtil.getClockSourceName(NEID, 3, 5);

        // the compensation the device sync stored: none
        PtpSrcCompen compen = compen(PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME, 0);
        ClockStatus status = new ClockStatus();
        status.setDevID(NEID);
        status.setVrID(0);
        status.setClkTimeLockSta(1);
        Context synced = new Context();
        synced.addChangeRecord(PtpSrcCompen.class).addCreate(List.of(compen));
        synced.addChangeRecord(ClockStatus.class).addCreate(List.of(status));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, PtpSrcCompen.class, ClockStatus.class);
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

    private interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                : answer.answer(method.getName(), args)));
    }

    private static PtpSrcCompen compen(Integer changeType, Integer time) {
        PtpSrcCompen compen = new PtpSrcCompen();
        compen.setDevID(NEID);
        compen.setVrID(0);
        compen.setPtpClkSrcName(source);
        compen.setPtpChangeType(changeType);
        compen.setPtpChangeValueFlag(PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.POSITIVE);
        compen.setPtpTimeChangeValue(time);
        return compen;
    }

    private static QAsnPortIndex port() {
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = NEID;
        port.slotID = 3;
        port.portID = 5;
        return port;
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    @Test
    void compensationSetOnTheDeviceIsReadBackFromIt() {
        QAsnPortTransmitWarp warp = new QAsnPortTransmitWarp();
        warp.portKey = port();
        warp.iWarpMode = PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.TIME;
        warp.iWarpDirection = PtpSrcCompen.PTP_CHANGE_VALUE_FLAG_ENUM.POSITIVE;
        warp.iWarpValue = 40;
        QAsnSetTransmitWarpReq set = new QAsnSetTransmitWarpReq();
        set.lstPortTransmitWarp.add(warp);
        QAsnSetTransmitWarpRsp setRsp = new QAsnSetTransmitWarpRsp();
        send(SET_TRANSMIT_WARP, set, setRsp);
        assertEquals(0, setRsp.oResult.result);

        QAsnQueryTransmitWarpReq query = new QAsnQueryTransmitWarpReq();
        query.lstPortKey.add(port());
        query.iQueryActual = 1;
        QAsnQueryTransmitWarpRsp found = new QAsnQueryTransmitWarpRsp();
        send(QUERY_TRANSMIT_WARP, query, found);
        assertEquals(0, found.oResult.result);
        assertEquals(40, ((QAsnPortTransmitWarp) found.lstPortTransmitWarp.get(0)).iWarpValue);
    }

    @Test
    void timeLockFailureReachesThePtpFaultListener() throws Exception {
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        zero(fault);
        fault.strFdn = new NEUniResIDParser(NEID).serialize().getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(0x338C);
        fault.cFaultFlag = BigInteger.ONE;
        fault.strDetail = "CLOCK_ID=1, TIME_SOURCE=2".getBytes(StandardCharsets.UTF_8);
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        MSGHead head = MSGHeadBuilder.buildMSGHead(2251, SERVER);
        head.receiverModule = 3;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendAsyncMessage(head, faults, null));

        // the listener stores the lock state: time not locked
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (timeLockState() != 0) {
            assertTrue(System.nanoTime() < end, "time lock state stored");
            Thread.sleep(100);
        }
    }

    private static void zero(Object struct) throws IllegalAccessException {
        for (Field field : struct.getClass().getFields()) {
            Object value = field.get(struct);
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Optional.class)) {
                continue;
            }
            if (value == null && field.getType() == BigInteger.class) {
                field.set(struct, BigInteger.ZERO);
            } else if (value == null && field.getType() == byte[].class) {
                field.set(struct, new byte[0]);
            } else if (value instanceof BaseFStruct) {
                zero(value);
            }
        }
    }

    private static int timeLockState() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT clkTimeLockSta FROM T_ClockStatus WHERE devID=?")) {
            sql.setInt(1, NEID);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getInt(1);
            }
        }
    }
}
