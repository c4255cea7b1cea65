package com.huawei.trans.scriptservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckRsp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportRsp;
import com.huawei.network.qasn.m_asn_script.AsnNeScriptImportReq;
import com.huawei.network.qasn.m_asn_script.FAsnLineResult;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TECmdNameConvert;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.trans.scriptservice.service.TEScriptHandlerMgr;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the integrated deployment (nemgr_v8trans, bus process 4027; stand-alone, the program's command authority allows
 * every command) the part's activator registers the script task; an NE configuration script import sent over the bus
 * with a user's token is checked by the program's command authority (100's), which asks the platform's user
 * management process (3022, the test's stand-in) for the commands' rights and for the user's. With the right, it reads
 * the MML script from the file service and hands each command, in command-code order, to the script handler that
 * supports it, on the NE the inventory names for the request's physical ID, and answers the lines that failed. The
 * handlers and the command names come with later parts: the test gives its own.
 */
class ScriptImportTaskTest {
    private static final String[] SETTINGS = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
        "hofs.store.dir", "appName", "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 4027, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2101, (char) 1);

    /** The platform's user management process. */
    private static final ProcessInfo UM = new ProcessInfo((char) 3022, (char) 1);

    private static final int SCRIPT_IMPORT = 2171710;

    private static final int GET_CMD_RIGHTS = 2256916;

    private static final int CHECK_RIGHT = 0x48B;

    /** The right of the script import, on the NM application object (201/36). */
    private static final int SCRIPT_RIGHT = 1073745001;

    /** The users' tokens that hold the script import right. */
    private static final Set<String> RIGHTFUL = Set.of("operator-token");

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer inventory;

    private static HttpsServer router;

    private static final List<String> DONE = new ArrayList<>();

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool")
            .toString()));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "changeit"));
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void start() throws Exception {
        // the inventory service (HTTPS, as the part asks it): NE 9002 (physical ID) is device 2
        Path store = dir.resolve("is.p12");
        Path trust = dir.resolve("trust.p12");
        keytool("-genkeypair", "-alias", "is", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-keystore", store.toString());
        String cert = dir.resolve("is.cer").toString();
        keytool("-exportcert", "-alias", "is", "-keystore", store.toString(), "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "is", "-file", cert, "-keystore", trust.toString());
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        inventory = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        inventory.setHttpsConfigurator(new HttpsConfigurator(ssl));
        inventory.createContext("/rest/svc/neam/v2/nes/filter/phid", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = "[{\"neid\":2}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        inventory.start();
        System.setProperty("appName", "nemgr_v8trans");
        System.setProperty("ds.AllowSystemExit", "true");
        // the platform's file service, where the scripts are put
        System.setProperty("hofs.store.dir", dir.resolve("hofs").toString());
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":4027,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        router = InternalRouterStandIn.start(dir, "nemgr_v8trans");
        main = Main.start(settings);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo where devID = 2");
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus) values (2, 9002, 'ne-east', '127.0.0.1', 1992, 0,"
                + " 'OSN 1800', 'V100R019C00', 1)");
        }
        // the user management process: the script import's right, and which users hold it
        IProxyService um = MsgProxy.getProxyService(UM);
        um.addMessageListener(GET_CMD_RIGHTS, receiver(um, msg -> {
            AsnRightInfo right = new AsnRightInfo();
            right.rightCode = SCRIPT_RIGHT;
            right.cmdList.add(SCRIPT_IMPORT);
            right.objectTID = 201;
            right.objectSTID = 36;
            AsnGetCmdcodeRightMapRsp rights = new AsnGetCmdcodeRightMapRsp();
            rights.rightList.add(right);
            return rights;
        }));
        um.addMessageListener(CHECK_RIGHT, receiver(um, msg -> {
            AsniMapRightCheckReq check = new AsniMapRightCheckReq();
            check.deserialize(new FStruDecoder(msg.getData()));
            AsniMapRightCheckRsp granted = new AsniMapRightCheckRsp();
            granted.result = BigInteger.ZERO;
            granted.rightList.add(BigInteger.valueOf(RIGHTFUL.contains(new String(check.token,
                StandardCharsets.UTF_8)) ? 1 : 0));
            return granted;
        }));
        // the command names of the script enum file, and a handler of both commands (later parts)
        TECmdNameConvert.addCmdNameIDMap("cfg-set-neattr", 65537);
        TECmdNameConvert.addCmdNameIDMap("cfg-add-board", 65538);
        TEScriptHandlerMgr.getInstance().setScriptHandlerInstances(List.of(new TEScriptHandlerInf() {
            public List<TECmdIndex> getSupportCmdList(int scriptType) {
                return List.of(new TECmdIndex(65537, 0, 1), new TECmdIndex(65538, 0, 1));
            }

            public int doImport(int neID, int cmdID, TEScriptFile file) {
                List<TEScriptCmd> cmd = new ArrayList<>();
                file.getOneCommand(cmd);
                List<String> values = new ArrayList<>();
                cmd.get(0).getPara(cmdID == 65537 ? "name" : "board", values, false);
                DONE.add(neID + ":" + cmdID + ":" + values);
                return cmdID == 65538 ? 1090614058 : 0;
            }

            public int doExport(int neID, int scriptType, TEScriptFile file) {
                return 0;
            }

            public int getSequence() {
                return 1;
            }
        }));
    }

    private interface Answer {
        FStruct answer(MSGPacketExt msg) throws FStruException;
    }

    /** A command receiver of another process: replies what answer makes of the message. */
    private static ILiteReceiver receiver(IProxyService process, Answer answer) {
        return new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                try {
                    return process.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                        answer.answer(msg)) == 0;
                } catch (FStruException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        inventory.stop(0);
        router.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Sends the import of script ne2.txt of folder "scripts" for NE 9002 over the bus with the user's token. */
    private static AsnNeMgrScriptImportRsp importScript(String token) {
        AsnNeMgrScriptImportReq req = new AsnNeMgrScriptImportReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.valueOf(7);
        AsnNeScriptImportReq ne = new AsnNeScriptImportReq();
        ne.neID = BigInteger.valueOf(9002);
        ne.fileName = "ne2.txt".getBytes();
        req.reqList.add(ne);
        req.scriptScene = BigInteger.ZERO;
        req.scriptType = BigInteger.ONE;
        req.dirName = "scripts".getBytes();
        // the platform's REST calls of the task go to the inventory service
        System.setProperty("roa.rest.port", String.valueOf(inventory.getAddress().getPort()));
        MSGHead head = MSGHeadBuilder.buildMSGHead(SCRIPT_IMPORT, SERVER);
        head.receiverModule = 5;
        head.setToken(token.getBytes(StandardCharsets.UTF_8));
        AsnNeMgrScriptImportRsp rsp = new AsnNeMgrScriptImportRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        return rsp;
    }

    @Test
    void neConfigScriptImportRunsEachCommandOnTheNe() throws Exception {
        DONE.clear();
        Files.writeString(Files.createDirectories(dir.resolve("hofs/scripts")).resolve("ne2.txt"),
            "//{{script_version=2.1.3.2}}\n// NE Configuration Data Script\n"
            + ":cfg-add-board:{board=1-EM6FG4};\n/* the NE */\n:cfg-set-neattr:{name=\"ne-east\", id=2};\n");
        AsnNeMgrScriptImportRsp rsp = importScript("operator-token");

        // in command-code order; the board's version mismatch ends the file and its line is answered
        assertEquals(List.of("2:65537:[ne-east]", "2:65538:[1-EM6FG4]"), DONE);
        assertEquals(false, rsp.errorCode.isSuccess);
        assertEquals(1, rsp.importResultList.size());
        FAsnLineResult line = (FAsnLineResult) rsp.importResultList.get(0);
        assertEquals("ne2.txt", new String(line.fileName));
        assertEquals(1090614058, line.errorCode.retCode.intValue());
    }

    @Test
    void aUserWithoutTheRightImportsNothing() throws Exception {
        DONE.clear();
        AsnNeMgrScriptImportRsp rsp = importScript("guest-token");
        assertEquals(false, rsp.errorCode.isSuccess);
        assertEquals(1090615377, rsp.errorCode.retCode.intValue());
        assertEquals(List.of(), DONE);
    }
}
