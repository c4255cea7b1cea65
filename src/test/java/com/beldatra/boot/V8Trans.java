package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.stub.ne.NeStandIn;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEListMgrImpl;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruct;

/**
 * The nemgr_v8trans app (process 4027) started in its integrated deployment beside the platform's main controller
 * stand-in, as its tests use it: commands sent to its process as the bus delivers them, and NEs of the stand-in NE
 * type (1992) created by the program (0x203000) with their Qx link opened.
 */
public final class V8Trans implements AutoCloseable {
    public static final ProcessInfo SERVER = new ProcessInfo((char) 4027, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final String[] SETTINGS = {"appName", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "roa.rest.scheme", "javax.net.ssl.trustStore",
        "javax.net.ssl.trustStorePassword"};

    public final Main main;

    /** The main controller stand-in's server, where a test can add a platform service the stand-in lacks. */
    public final HttpsServer controller;

    private V8Trans(Main main, HttpsServer controller) {
        this.main = main;
        this.controller = controller;
    }

    /**
     * Starts the app with its home under dir, after the main controller stand-in (subscribing the app's events), the
     * NE manager's records of earlier NEs cleared.
     */
    public static V8Trans start(Path dir) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            for (String table : new String[] {"T_DevSysInfo", "T_CommuNE"}) {
                if (db.getMetaData().getTables(null, null, table, null).next()) {
                    sql.executeUpdate("delete from " + table);
                }
            }
        }
        System.setProperty("appName", "nemgr_v8trans");
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpsServer controller = MainControllerStandIn.startHttps(dir, "{\"iEventID\":1,\"iProcID\":4027,"
            + "\"iProcHandle\":1,\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        return new V8Trans(Main.start(settings), controller);
    }

    @Override
    public void close() {
        main.stop();
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Sends a command to the app's process (to the given module) and decodes the reply into rsp. */
    public static void send(int command, int module, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, SERVER);
        head.receiverModule = (byte) module;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    /**
     * Creates an NE of the stand-in type at the NE stand-in (0x203000: its NE ID from the platform's NE access
     * service), opens its Qx link through the program's NE communication manager and marks it logged in, the part
     * of the NE login (2117634) that doesn't run in this start (README, "The integrated deployment"). Returns its ID.
     */
    public static int createNe(NeStandIn ne, long physicalId, int version, String name) throws Exception {
        AsnCreateNEReq req = new AsnCreateNEReq();
        req.userID = BigInteger.ONE;
        req.type = BigInteger.valueOf(1992);
        req.neID = BigInteger.ZERO;
        req.phyID = BigInteger.valueOf(physicalId);
        req.name = name.getBytes(StandardCharsets.UTF_8);
        req.memo = new byte[0];
        req.neUser = "root".getBytes(StandardCharsets.UTF_8);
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
        req.gateWaySetting.gneIpAddress = 0x7F000001L;
        req.gateWaySetting.gneIpPort = ne.getPort();
        AsnCreateNERsp rsp = new AsnCreateNERsp();
        send(0x203000, 5, req, rsp);
        assertTrue(rsp.result.isSuccess, "create: " + rsp.result.retCode);
        int id = MainControllerStandIn.NES.values().stream()
            .filter(it -> String.valueOf(physicalId).equals(it.getString("physical_id"))).findFirst().get()
            .getIntValue("neid");
        TENECommMgr.getInstance().putLogicNEID(physicalId, id);
        QxNEConnectInfo link = new QxNEConnectInfo();
        link.setLogicNeID(id);
        link.setPort(ne.getPort());
        link.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        link.setCommType(1);
        link.setNeVersion(version);
        assertEquals(0, TENECommMgr.getInstance().createConect(link));
        ((TEV8NEListMgrImpl) TENEListMgr.getInstance()).setNELoginStatus(id, 1);
        return id;
    }
}
