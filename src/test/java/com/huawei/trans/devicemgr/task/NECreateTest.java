package com.huawei.trans.devicemgr.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.commextend.frameutil.asn.AsnNEInst;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListReq;
import com.huawei.commextend.frameutil.asn.QAsnQueryNEListRsp;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;
import com.sun.net.httpserver.HttpsServer;
import net.quarania.fstru.FStruct;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The nemgr_v8trans app in its integrated deployment: an NE of the NE stand-in created (0x203000), with its NE ID
 * from the platform's NE access service and the platform's topology told of it; creating it again is refused. The NE
 * list (11534343) answers a gateway NE and an NE created under it, as the NE manager recorded them.
 */
class NECreateTest {
    /**
     * Includes names not set in this class, such as the trust store ones; clearing an unset
     * property does nothing.
     */
    private static final String[] SETTINGS = {"appName", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "roa.rest.scheme", "javax.net.ssl.trustStore",
        "javax.net.ssl.trustStorePassword"};

    /**
     * The receiver of every request; its task manager is removed again in stop.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 4027, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final long PHYSICAL_ID = 0x00090021L;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpsServer controller;

    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("appName", "nemgr_v8trans");
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.startHttps(dir, "{\"iEventID\":1,\"iProcID\":4027,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        // Created before the program starts; its port goes into every create request.
        ne = new NeStandIn(new QxNe(PHYSICAL_ID, 0x05010000, "public"));
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Both tables are emptied, so the run starts with no NE rows in either.
            sql.executeUpdate("delete from T_DevSysInfo");
            sql.executeUpdate("delete from T_CommuNE");
        }
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        ne.close();
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static AsnCreateNERsp create() {
        // A gateway of -1 is also what gne-west below uses; an NE under a gateway passes that
        // gateway's physical ID instead. 0x7F000001 is 127.0.0.1.
        return create(PHYSICAL_ID, "ne-east", 0x7F000001L, -1);
    }

    private static AsnCreateNERsp create(long physicalId, String name, long ip, int gatewayNe) {
        AsnCreateNEReq req = new AsnCreateNEReq();
        req.userID = BigInteger.ONE;
        req.type = BigInteger.valueOf(1992);
        req.neID = BigInteger.ZERO;
        req.phyID = BigInteger.valueOf(physicalId);
        req.name = name.getBytes(StandardCharsets.UTF_8);
        req.memo = new byte[0];
        req.neUser = "root".getBytes(StandardCharsets.UTF_8);
        // the NM sends the NE password encrypted for the framework
        req.password = FrameCipherUtil.encrypt("password".getBytes(StandardCharsets.UTF_8))
            .getBytes(StandardCharsets.UTF_8);
        req.neVersion = BigInteger.ZERO;
        req.tNodeType = new byte[0];
        req.parentSubmapID = new byte[0];
        req.parentViewID = new byte[0];
        req.posX = BigInteger.ZERO;
        req.posY = BigInteger.ZERO;
        req.odwdmNEID = BigInteger.ZERO;
        req.gateWaySetting.gateWayType = 0;
        req.gateWaySetting.gneIpAddress = ip;
        req.gateWaySetting.belongedGNE = gatewayNe;
        req.gateWaySetting.gneIpPort = ne.getPort();
        AsnCreateNERsp rsp = new AsnCreateNERsp();
        // 0 only means a response came back; whether the NE was created is in rsp.result.
        assertEquals(0, send(0x203000, req, rsp));
        return rsp;
    }

    private static int send(int command, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, SERVER);
        head.receiverModule = 5;
        return MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60);
    }

    @Test
    void anNeIsCreatedAndNotCreatedTwice() {
        AsnCreateNERsp rsp = create();
        // The return code is appended so a failing run shows why it failed.
        assertTrue(rsp.result.isSuccess, "create: " + rsp.result.retCode);
        // the platform's NE access service keeps it under the NE ID it gave out, and its topology was told of it
        int neId = MainControllerStandIn.NES.values().stream()
            .filter(ne -> String.valueOf(PHYSICAL_ID).equals(ne.getString("physical_id"))).findFirst().get()
            .getIntValue("neid");
        // TOPO_DEVICES maps the assigned NE ID to the name the topology was given.
        assertEquals("ne-east", MainControllerStandIn.TOPO_DEVICES.get(neId));

        // the platform's NE access service knows the physical ID now: refused before anything is stored
        AsnCreateNERsp again = create();
        assertFalse(again.result.isSuccess);
        // Compared as a long, the same way the expected value is written.
        assertEquals(0x41012102L, again.result.retCode.longValue());
    }

    @Test
    void theNeListAnswersAGatewayNeAndAnNeUnderIt() {
        // The gateway is created first, so its physical ID already exists when the next NE names
        // it as belongedGNE.
        assertTrue(create(0x00090022L, "gne-west", 0x7F000002L, -1).result.isSuccess);
        assertTrue(create(0x00090023L, "ne-west", 0xFFFFFFFFL, 0x00090022).result.isSuccess);
        // the NE manager (a host: the NE transport process) records the NEs as their NE login fills them
        NeTransStandIn transport = new NeTransStandIn(new ProcessInfo((char) 0x0FB9, (char) 1));
        MainControllerStandIn.NES.values().forEach(ne -> transport.record(ne.getIntValue("neid"),
            ne.getLongValue("physical_id"), ne.getString("name"), 1992, 0x054C060A));
        QAsnQueryNEListReq req = new QAsnQueryNEListReq();
        req.userID = BigInteger.ONE;
        QAsnQueryNEListRsp rsp = new QAsnQueryNEListRsp();
        assertEquals(0, send(11534343, req, rsp));

        assertEquals(BigInteger.ZERO, rsp.errCode);
        // Maps each NE's name to "neID address"; a duplicate name would overwrite the earlier
        // entry.
        Map<String, String> nes = new HashMap<>();
        for (Object each : rsp.nelist) {
            AsnNEInst ne = (AsnNEInst) each;
            nes.put(new String(ne.neName, StandardCharsets.UTF_8), ne.neID + " "
                + new String(ne.neAddr, StandardCharsets.UTF_8));
        }
        int gne = MainControllerStandIn.NES.values().stream().filter(ne -> "gne-west".equals(ne.getString("name")))
            .findFirst().get().getIntValue("neid");
        assertEquals(gne + " 0.0.0." + gne, nes.get("gne-west"));
        assertEquals((gne + 1) + " 0.0.0." + (gne + 1), nes.get("ne-west"));
    }
}
