/*
 * Starts the whole program against NE 80, whose NETCONF device is run in this JVM, and drives the
 * trans inventory adapter through its bus commands and the fault reports it listens to. start()
 * sets system properties, encrypts the device password, clears NE 80's stored boards and the
 * TNF1LSX board type, records the NE, starts the controller, router and Main, then loads DEVM into
 * the device. The tests send requests from CLIENT to SERVER over MsgProxy or hand alarm lists to
 * TrapReceiver, then wait on an event handler or poll the circuit-pack query. All tests share the
 * one started program. stop() shuts everything down and clears the properties named in SETTINGS.
 */
package com.huawei.trans.adapter.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoRsp;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnCircuitpackTypeInfo;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.framework.trapadmin.internal.TrapReceiver;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The trans inventory adapter in the started program (stand-alone): its activator registers InventoryTask with
 * the command dispatcher, its board event handlers and its fault listener (group in faultconfig.properties).
 * NE 80 is an OSN9800 V100R001C30 (a transport NE, whose boards sit in shelf slots; its DEVM data decoded by 010's
 * translators) played by the NETCONF device stand-in, known to the program's device service as the NE manager
 * records it and reached by the program's NETCONF client factory with the NETCONF parameters set by the program's
 * own command; boards are stored through Inventory.hbm.xml (T_InvBoard), their types in T_BoardType.
 */
class InventoryActivatorTest {
    /**
     * Every name here is cleared in stop(), so properties this run leaves behind don't reach later
     * test classes in the same JVM.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "deploymentMode", "ds.AllowSystemExit", "imap.home",
        "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME",
        "IR_TRUST_CERT"};

    /**
     * The receiving process that both test requests are addressed to through buildMSGHead.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * The process the requests are sent from; setNetconf is also given it.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    /**
     * Used for the database cleanup, the NE record, the NETCONF parameters, the alarms' FDNs and
     * the port query, so every step refers to the same NE.
     */
    private static final int NEID = 80;

    /** The NE's physical entities: the board now in slot 5 of its shelf 0. */
    private static final String DEVM = "<devm xmlns=\"http://www.huawei.com/netconf/vrp\"><phyEntitys><phyEntity>"
        + "<entIndex>17039365</entIndex><entClass>lpuModule</entClass>"
        + "<position chassis=\"0\" slot=\"5\">shelf0/5</position><entName>LPU 5</entName>"
        + "<entVendorType>TNF1LSX</entVendorType><entOperState>normal</entOperState>"
        + "<entSystemOid>1.3.6.1.4.1.2011.2.25.0.8080</entSystemOid><entDescr>LPU 5 of NE 80</entDescr>"
        + "<entContainedIn>16908293</entContainedIn><entParentRelPos>5</entParentRelPos></phyEntity>"
        + "</phyEntitys></devm>";

    private static NetconfDevice device;

    /**
     * The device password in the cipher tool's encrypted form, which getNetconfClientBySSH is
     * given instead of the plain one.
     */
    private static String password;

    /**
     * Static, so the whole class shares one directory for the key dir, imap.home and the router's
     * files.
     */
    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    @BeforeAll
    static void start() throws Exception {
        // The properties are set first, so the cipher tool and the start, called further down,
        // already see them.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        // the board handlers are asynchronous event handlers: delivered in-process by the event client of an
        // integrated deployment
        System.setProperty("deploymentMode", "integrated");
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Deleting the earlier run's boards and board type means the insert test can only pass on
        // a board stored during this run.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); PreparedStatement boards = db.prepareStatement("DELETE FROM T_InvBoard WHERE devID = ?");
            PreparedStatement types = db.prepareStatement("DELETE FROM T_BoardType WHERE boardTypeName = ?")) {
            boards.setInt(1, NEID);
            boards.executeUpdate();
            types.setString(1, "TNF1LSX");
            types.executeUpdate();
        } catch (SQLException absent) {
            // first run: the start creates the tables
        }
        // Recorded before Main.start, so the program's device service already finds NE 80 when it
        // comes up.
        VmfDevice.record(NEID, "127.0.0.1", 9800, "OSN9800", "V100R001C30");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the system pick a free port, which callers read back with getPort.
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        // Set only after Main.start, because the parameters are written by the program's own
        // command.
        VmfDevice.setNetconf(CLIENT, NEID, "127.0.0.1", device.getPort());
        INetconfClient client = client();
        // The client is closed in finally even if editConfig throws. The DEVM it loads is what the
        // insert handler later reads back as LPU 5.
        try {
            client.editConfig(TargetType.RDB, DEVM, null);
        } finally {
            client.close();
        }
    }

    /**
     * Each call opens a new SSH session on the device's port, and the caller must close it.
     */
    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "inventory-080-test");
    }

    @AfterAll
    static void stop() throws Exception {
        // main stays null if Main.start threw, so it is checked before stopping.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        router.stop(0);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * The query names NE 80's shelf 1, slot 3, port 1. No port of that NE is stored, so a
     * successful reply with an empty list is expected.
     */
    @Test
    void sdhPortQueryIsAnsweredByTheInventoryTask() {
        QAsnGetSDHPortInfoReq req = new QAsnGetSDHPortInfoReq();
        req.userID = 1;
        QAsnPortIndex port = new QAsnPortIndex();
        port.neID = NEID;
        port.shelfID = 1;
        port.slotID = 3;
        port.portID = 1;
        req.portIndexList.add(port);
        QAsnGetSDHPortInfoRsp rsp = new QAsnGetSDHPortInfoRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(0x280035, SERVER);
        head.receiverModule = 5;
        // The test expects 0 from sendMessage within its timeout of 30, before it looks at rsp.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));

        // no port of the NE is stored: no SDH port is found
        assertTrue(rsp.result.isSuccess);
        assertEquals(0, rsp.portInfoList.size());
    }

    @Test
    void boardStatusAlarmReachesTheBoardAlarmListeners() throws Exception {
        CompletableFuture<MapEvent> received = new CompletableFuture<>();
        TEServiceManager.getInstance().getService(NemgrEventManagerIF.class)
            .registerSyncEventHandler("com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT", "test",
                event -> {
                    received.complete((MapEvent) event);
                    return new EventResponse(event, 0);
                });
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        // zero fills every required BigInteger and byte[] first, so the struct is complete. Only
        // the fields the test cares about are then overwritten.
        zero(fault);
        // The FDN "NE=80,FR=1,S=3" is expected to come back as board neid 80, subrack 1, slot 3.
        fault.strFdn = ("NE=" + NEID + ",FR=1,S=3").getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(119);
        // Flag 1 reports a raised alarm; the begin event is what the handler above waits for. The
        // next test sends flag 0 to clear one.
        fault.cFaultFlag = BigInteger.ONE;
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        // the framework's fault command handler: over the bus, 2251 reaches 012's TETransL3vpnTask (last registered)
        new TrapReceiver().receivedFault(faults, null);

        MapEvent event = received.get(30, TimeUnit.SECONDS);
        assertEquals(119, event.getInt("alarmID"));
        TETransBoard board = (TETransBoard) event.getObject(TETransBoard.class.getName());
        assertEquals(NEID, board.getNeid());
        assertEquals(1, board.getSubrackid());
        assertEquals(3, board.getSlotid());
    }

    @Test
    void aBoardInsertedIsAnsweredAmongTheCircuitPacks() throws Exception {
        // the NE clears its "board not installed" alarm of slot 5: the board has been inserted
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        zero(fault);
        fault.strFdn = ("NE=" + NEID).getBytes(StandardCharsets.UTF_8);
        // Only the NE is in the FDN; the slot, 5, travels in the detail text.
        fault.strDetail = "slot=5".getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(625);
        fault.cFaultFlag = BigInteger.ZERO;
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        new TrapReceiver().receivedFault(faults, null);

        // the handler asks the NE after 5 s and stores the board it finds
        String found = "";
        // Polls at most 30 times, one second apart, which covers the handler's 5 s delay. The loop
        // stops as soon as the description appears.
        for (int i = 0; i < 30 && !found.contains("LPU 5 of NE 80"); i++) {
            Thread.sleep(1000);
            QAsnNmsGetCircuitpackTypeReq req = new QAsnNmsGetCircuitpackTypeReq();
            QAsnNmsGetCircuitpackTypeRsp rsp = new QAsnNmsGetCircuitpackTypeRsp();
            MSGHead head = MSGHeadBuilder.buildMSGHead(0xB00C04, SERVER);
            head.receiverModule = 5;
            assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
            // Rebuilt on each round, so only the latest reply is checked. Each pack adds
            // "type:description;", for example "TNF1LSX:LPU 5 of NE 80;".
            found = "";
            for (Object item : rsp.cpTypeInfo) {
                QAsnCircuitpackTypeInfo cp = (QAsnCircuitpackTypeInfo) item;
                found += new String(cp.cpTypeName, StandardCharsets.UTF_8) + ":"
                    + new String(cp.cpDescription, StandardCharsets.UTF_8) + ";";
            }
        }
        assertTrue(found.contains("TNF1LSX:LPU 5 of NE 80"), found);
    }

    /**
     * Walks the public fields recursively. Static fields and fields marked Optional are skipped. A
     * null BigInteger becomes ZERO and a null byte[] becomes an empty array. Values already set
     * are kept, and nested BaseFStruct fields are entered only when they are non-null. Fields of
     * any other type are left as they are.
     */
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
}
