package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.stub.ne.NeStandIn;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
import com.huawei.wrap.WrapUtil;

import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruct;

/**
 * The nemgr_v8trans app (process 4027) started once in a test JVM in its integrated deployment, as its tests use it:
 * beside the main controller stand-in and the process's internal router stand-in, its home, the platform's cipher keys
 * (CIPHER_KEY_DIR), the stand-ins' keys and the platform's file service (hofs.store.dir) in a folder of the JVM, the
 * install's app conf file naming the router and the shipped MCDB entry, after the NE manager's records of the NEs the
 * tests use ({@link #recordAll}), which 014's device service reads at the start. Commands sent to its process as the
 * bus delivers them, and NEs of the stand-in NE type (1992) created by the program (0x203000) with their Qx link
 * opened. The test classes of surefire's nemgr_v8trans group (pom.xml) run in one JVM and share it; the JVM's end
 * stops it.
 */
public final class V8Trans {
    public static final ProcessInfo SERVER = new ProcessInfo((char) 4027, (char) 1);

    /**
     * The sender's address for send(); its proxy is the one that carries the command and waits for
     * the reply.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    /** The NE manager's transaction database */
    private static final String TRANS_DB = "jdbc:mysql://127.0.0.1:3306/nemgr_transDB_1?useSSL=false";

    /**
     * Set only once Main.start has returned. If any step of the start throws, it stays null and
     * the next call runs every step again.
     */
    private static V8Trans app;

    /** The JVM's folder of the app: its home, the keys and the file service's store (hofs). */
    public final Path dir;

    /**
     * The started program; tests reach its HTTP port and its stop through it.
     */
    public final Main main;

    /** The main controller stand-in's server, where a test can add a platform service the stand-in lacks. */
    public final HttpsServer controller;

    private V8Trans(Path dir, Main main, HttpsServer controller) {
        this.dir = dir;
        this.main = main;
        this.controller = controller;
    }

    /**
     * The running app, started on the first call: its home in a folder of the JVM, after the main controller stand-in
     * (subscribing the app's events) and the internal router stand-in, the NE manager's records of earlier NEs
     * cleared and those of the tests' NEs written.
     */
    public static synchronized V8Trans start() throws Exception {
        // Synchronized and checked, so test classes of the group that call this together get one
        // app and one start.
        if (app == null) {
            Path dir = Files.createTempDirectory("nemgr_v8trans");
            System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
            System.setProperty("hofs.store.dir", dir.resolve("hofs").toString());
            try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
                "netmgr", "netmgr"); Statement sql = db.createStatement()) {
                // their sync records too: the start's sync of an NE it finds there leaves the NE list a miss for the ID
                for (String table : new String[] {"T_DevSysInfo", "T_CommuNE", "T_EthGne", "T_OTNPath",
                    "DataSyncSNNode"}) {
                    // A table missing from tempdb is skipped, so the cleanup never fails on a
                    // schema that lacks it.
                    if (db.getMetaData().getTables(null, null, table, null).next()) {
                        // The name is concatenated, which holds only because it comes from the
                        // fixed list above.
                        sql.executeUpdate("delete from " + table);
                    }
                }
            }
            // Started before install(), whose app conf file names the router.
            InternalRouterStandIn.start(dir, "nemgr_v8trans");
            install();
            // Written before Main.start, since 014's device service reads these records only at
            // the start.
            recordAll();
            // no window of 125's timed full sync, as in nemgr_vmf's start (VmfApp)
            MainControllerStandIn.USER_CFG.put("NEMGR_VMF/morningTimeEnd", "0");
            System.setProperty("appName", "nemgr_v8trans");
            System.setProperty("ds.AllowSystemExit", "true");
            Properties settings = Main.settings();
            settings.setProperty("imap.home", dir.resolve("home").toString());
            // Port 0 lets the system choose a free port; tests read the chosen one from the
            // program.
            settings.setProperty("http.port", "0");
            // The app's own process (4027/1) takes event 1 at the main controller.
            HttpsServer controller = MainControllerStandIn.startHttps(dir, "{\"iEventID\":1,\"iProcID\":4027,"
                + "\"iProcHandle\":1,\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
            app = new V8Trans(dir, Main.start(settings), controller);
        }
        return app;
    }

    /**
     * The install's app conf file: the router's address (the router stand-in's file) and the shipped MCDB entry, its
     * password written under the install's working key.
     */
    private static void install() throws Exception {
        ObjectMapper json = new ObjectMapper();
        // APP_CONF_FILE must be set by this point; Path.of fails on a null property.
        Path conf = Path.of(System.getProperty("APP_CONF_FILE"));
        // The cast needs the conf file's top level to be a JSON object.
        ObjectNode install = (ObjectNode) json.readTree(conf.toFile());
        try (InputStream in = V8Trans.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            // Replaces whatever databases the file held with those of the shipped
            // app_version.json.
            install.set("databases", json.readTree(in).get("databases"));
        }
        ((ObjectNode) install.get("databases").get("MCDB").get(0)).put("passwd",
            new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray())));
        // Overwrites the conf file in place, keeping its other fields.
        json.writeValue(conf.toFile(), install);
    }

    /**
     * Writes the NE manager's records (its transaction database, MCDB's nemgr_transDB_1) of the NEs of the stand-in
     * NE type that the tests of the group use, before the one start: NE ID, physical ID, name and version. The NEs
     * the program creates get the other IDs, the lowest free ones.
     */
    private static void recordAll() throws Exception {
        try (Connection db = DriverManager.getConnection(TRANS_DB, "netmgr", "netmgr");
            Statement sql = db.createStatement();
            PreparedStatement insert = db.prepareStatement(
                "INSERT INTO T_TransNE (neID, phyID, name, type, version) VALUES (?, ?, ?, 1992, ?)")) {
            // Created only if absent, so a schema that already has the table keeps it.
            sql.execute("CREATE TABLE IF NOT EXISTS T_TransNE (neID BIGINT PRIMARY KEY, phyID BIGINT, "
                + "name VARCHAR(255), type INT, version BIGINT)");
            // Cleared first, so a second run doesn't collide on the neID primary key.
            sql.execute("DELETE FROM T_TransNE");
            // NeManagerDevicesTest: within 014's R-version ranges (5.76.06.10, V100R006C00), and outside them (5.1)
            record(insert, 31, 0x00090071, "ne-in-range", 0x054C060A);
            record(insert, 32, 0x00090072, "ne-out-of-range", 0x05010000);
            // BoardJobsTest, ClockTaskTest, ErpsRingCreationTest, LldpTaskTest: the NE each creates with this ID
            record(insert, 33, 0x00090073, "ne-boards", 0x054C060A);
            record(insert, 34, 0x00090074, "ne-clock", 0x054C060A);
            record(insert, 35, 0x00090064, "ne-erps", 0x054C060A);
            record(insert, 36, 0x00090066, "ne-lldp", 0x054C060A);
        }
    }

    /**
     * Parameters 1 to 4 match the four placeholders of the insert. The type is fixed at 1992 in
     * the SQL itself.
     */
    private static void record(PreparedStatement insert, int neId, long physicalId, String name, long version)
        throws Exception {
        insert.setLong(1, neId);
        insert.setLong(2, physicalId);
        insert.setString(3, name);
        insert.setLong(4, version);
        insert.executeUpdate();
    }

    /** Sends a command to the app's process (to the given module) and decodes the reply into rsp. */
    public static void send(int command, int module, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(command, SERVER);
        // The module must fit in one byte; a larger value is truncated by the cast.
        head.receiverModule = (byte) module;
        // Any result other than 0 fails the calling test.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    /**
     * Creates an NE of the stand-in type at the NE stand-in (0x203000: its NE ID from the platform's NE access
     * service), opens its Qx link through the program's NE communication manager and marks it logged in, the part
     * of the NE login (2117634) that doesn't run in this start (README, "The integrated deployment"). Returns its ID.
     */
    public static int createNe(NeStandIn ne, long physicalId, int version, String name) throws Exception {
        // 0 asks for no particular ID, so the program gives the lowest free one.
        return createNe(ne, physicalId, version, name, 0);
    }

    /** The same, the NE ID asked for (0: none, the lowest free one), e.g. that of its record ({@link #recordAll}). */
    public static int createNe(NeStandIn ne, long physicalId, int version, String name, int neId) throws Exception {
        AsnCreateNEReq req = new AsnCreateNEReq();
        req.userID = BigInteger.ONE;
        req.type = BigInteger.valueOf(1992);
        req.neID = BigInteger.valueOf(neId);
        req.phyID = BigInteger.valueOf(physicalId);
        req.name = name.getBytes(StandardCharsets.UTF_8);
        req.memo = new byte[0];
        req.neUser = "root".getBytes(StandardCharsets.UTF_8);
        // The password goes out as the UTF-8 bytes of the encrypted text, not of the plain
        // password.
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
        // an address of its own (the program keeps one NE an IP): 127.x.y.z of its physical ID's lower bytes
        req.gateWaySetting.gneIpAddress = 0x7F000000L | physicalId & 0xFFFFFF;
        req.gateWaySetting.gneIpPort = ne.getPort();
        AsnCreateNERsp rsp = new AsnCreateNERsp();
        // Module 5 of process 4027 takes the create command.
        send(0x203000, 5, req, rsp);
        // On failure the message carries the program's return code.
        assertTrue(rsp.result.isSuccess, "create: " + rsp.result.retCode);
        int id = MainControllerStandIn.NES.values().stream()
            .filter(it -> String.valueOf(physicalId).equals(it.getString("physical_id"))).findFirst().get()
            .getIntValue("neid");
        // The physical ID is mapped to the logical ID before the link is created with that logical
        // ID.
        TENECommMgr.getInstance().putLogicNEID(physicalId, id);
        QxNEConnectInfo link = new QxNEConnectInfo();
        link.setLogicNeID(id);
        link.setPort(ne.getPort());
        link.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        link.setCommType(1);
        link.setNeVersion(version);
        // 0 means the link was created.
        assertEquals(0, TENECommMgr.getInstance().createConect(link));
        ((TEV8NEListMgrImpl) TENEListMgr.getInstance()).setNELoginStatus(id, 1);
        return id;
    }
}
