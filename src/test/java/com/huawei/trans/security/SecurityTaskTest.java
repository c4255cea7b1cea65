package com.huawei.trans.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGetSftpKeyInfoReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGetSftpKeyInfoRsp;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnSftpKeyInfo;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDCUserInfo;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfo;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityGetDCUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetCurNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISecAuthService;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLoggerMgr;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The security part's activator in the start (integrated deployment) registers SecurityTask (task manager 5), whose
 * commands come over the message bus, and publishes its operation-log, user and secondary-authentication services
 * with TEServiceManager. The platform's NE and user services (HTTPS) and its security process (bus process 0x34,
 * the secondary authentication) are the test's stand-ins; the NE, its gateway and DC user are database rows, as is
 * an NE's NETCONF parameters in the platform's common database (ucommonDB). NEs 10061 and 10062 are one NETCONF
 * device stand-in holding the NE users the list from the NEs reads.
 * A switch of the current NE user goes to NE 10027 (of the stand-in type, as the NE manager records it), the NETCONF
 * device stand-in, through the program's device service and NETCONF client factory, with the NE's NETCONF
 * parameters set by the program's own command and kept by the platform's NE resource service (internal router).
 */
class SecurityTaskTest {
    /**
     * Names of system properties that stop clears after the class, including ones this file never
     * sets itself; the setup sets only deploymentMode, ds.AllowSystemExit, both trust store
     * properties and roa.rest.port.
     */
    private static final String[] SETTINGS = {"deploymentMode", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "javax.net.ssl.trustStore",
        "javax.net.ssl.trustStorePassword", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    /**
     * The bus process every command is addressed to; send builds each head for it, and stop
     * removes the task manager registered under it.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Sender of every bus command in the tests, and the process the NETCONF parameters are set
     * from in start.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2253, (char) 1);

    private static final ProcessInfo SECURITY = new ProcessInfo((char) 0x34, (char) 1);

    /**
     * Command codes are used as given, either in the head built by send or as a listener key in
     * serve.
     */
    private static final int GET_SFTP_KEY_INFO = 11536616;

    private static final int GET_DC_USER = 2183470;

    private static final int GET_NE_COMMU_INFO = 2172334;

    /**
     * No test sends this one; it is reached only through ISecAuthService, and the listener in
     * start answers it.
     */
    private static final int IS_NEED_SECONDARY_AUTH = 0x0684;

    private static final int SET_CUR_NE_USER = 2117639;

    private static final int GET_ALL_NE_USER_FROM_NM = 2117653;

    private static final int GET_ALL_NE_USER_FROM_NE = 2117906;

    private static NetconfDevice device;

    private static NetconfDevice users;

    /**
     * Static, so JUnit fills it before start runs; it holds the key stores, the exported
     * certificate and the program's home.
     */
    @TempDir
    static Path dir;

    /**
     * Stays null if the setup fails before Main.start returns, which is why stop checks it.
     */
    private static Main main;

    private static HttpServer controller;

    /**
     * Plays the platform's REST services over HTTPS on an ephemeral loopback port.
     */
    private static HttpsServer platform;

    private static HttpsServer router;

    /**
     * Runs keytool from the PATH with the PKCS12 store type and the fixed store password appended
     * to args, and fails the setup unless it exits with 0; redirectErrorStream merges its two
     * output streams.
     */
    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("keytool"));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "changeit"));
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void start() throws Exception {
        // the platform's REST services (HTTPS, as the part asks them)
        Path store = dir.resolve("rest.p12");
        Path trust = dir.resolve("trust.p12");
        keytool("-genkeypair", "-alias", "rest", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-keystore", store.toString());
        String cert = dir.resolve("rest.cer").toString();
        // Only the certificate goes into a separate trust store, which the next two properties
        // make the JVM's default trust store, so HTTPS clients in this JVM accept the self-signed
        // server.
        keytool("-exportcert", "-alias", "rest", "-keystore", store.toString(), "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "rest", "-file", cert, "-keystore", trust.toString());
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // The key store is loaded back to give the server its private key; null trust managers and
        // a null random source select the defaults.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 takes any free loopback port, read back later for roa.rest.port; backlog 0 leaves
        // the queue length to the system.
        platform = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        platform.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // the NE service: NE 7 is the NE of physical ID 9007
        platform.createContext("/rest/svc/neam/v2/nes/7", ex -> reply(ex, "{\"physical_id\":9007}"));
        // the user service: user 5 is alice, user 6 has no name
        platform.createContext("/rest/plat/uam/v1/_users/5", ex -> reply(ex, "{\"userName\":\"alice\"}"));
        // An empty JSON object with no userName, which the user name test expects to end in
        // NemgrException.
        platform.createContext("/rest/plat/uam/v1/_users/6", ex -> reply(ex, "{}"));
        platform.start();
        // NE 10027's device lets in the user the test switches to
        device = NetconfDevice.start("admin2", "New-pass1");
        // Records NE 10027 at the loopback address; its NETCONF port is set later through
        // setNetconf.
        VmfDevice.record(10027, "127.0.0.1");
        // One device answers for both NEs, so in the user-list test the two differ only in which
        // user their records name as current.
        users = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        VmfDevice.record(10061, "127.0.0.1");
        VmfDevice.record(10062, "127.0.0.1");
        // NE 7 (physical ID 9007, its own gateway, SSH on port 22) with DC user dcuser
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Clears rows from earlier runs so the inserts below don't collide, and keeps NE 8
            // absent from every table, which two tests rely on.
            sql.executeUpdate("delete from T_DCUser");
            for (String table : new String[] {"T_DevSysInfo", "T_CommuNE", "T_EthGne"}) {
                sql.executeUpdate("delete from " + table + " where devID in (7, 8)");
            }
            sql.executeUpdate("delete from T_CommuNE where devID = 10027");
            // NE 10027's communication row names netconf as its NE user; the switch test expects
            // admin2 there afterwards.
            sql.executeUpdate("insert into T_CommuNE (devID, devPhyID, devMainGneId, devGneType, devNEUser)"
                + " values (10027, 19027, 0, 1, 'netconf')");
            // NE 7 with physical ID 9007 and name ne-north, which the communication info test
            // reads back.
            sql.executeUpdate("insert into T_DevSysInfo (devID, devPhyID, devName, devIP, devTypeID, devVersionID,"
                + " devProductName, devProductVersion, operStatus)"
                + " values (7, 9007, 'ne-north', '127.0.0.1', 1992, 0, 'OSN 1800', 'V100R019C00', 1)");
            sql.executeUpdate("insert into T_CommuNE (devID, devPhyID, devMainGneId, devGneType)"
                + " values (7, 9007, 0, 1)");
            // Gateway row for NE 7 on port 22, which the communication info test expects to see
            // reported as SSH.
            sql.executeUpdate("insert into T_EthGne (devID, devPhyID, devGneType, devIP, devPort)"
                + " values (7, 9007, 1, '127.0.0.1', 22)");
            try (PreparedStatement user = db.prepareStatement(
                "insert into T_DCUser (devID, neUser, password, connMode) values (7, 'dcuser', ?, 0)")) {
                // The DC user's password is stored encrypted with the platform cipher; the DC user
                // test expects it back encrypted with the frame cipher instead.
                user.setString(1, PlatformCipherTool.encrypt("Changeme_123".getBytes(StandardCharsets.UTF_8)));
                user.executeUpdate();
            }
        }
        System.setProperty("deploymentMode", "integrated");
        System.setProperty("ds.AllowSystemExit", "true");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        Properties settings = Main.settings();
        // Program home under the temporary directory and HTTP port 0, so the program binds any
        // free port.
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
        System.setProperty("roa.rest.port", String.valueOf(platform.getAddress().getPort()));
        // the NE service process (bus process 0x0fc9) takes the switch for each NE first
        serve(new ProcessInfo((char) 0x0fc9, (char) 1), SET_CUR_NE_USER, new AsnSetCurNeUserReq(), req -> {
            // One success entry with return code zero for each NE ID, in the request's order;
            // neIdList holds BigInteger values, hence the cast.
            AsnBulkReturn rsp = new AsnBulkReturn();
            for (Object ne : req.neIdList) {
                AsnOneReturn one = new AsnOneReturn();
                one.id = (BigInteger) ne;
                one.ret.isSuccess = true;
                one.ret.retCode = BigInteger.ZERO;
                rsp.add(one);
            }
            return rsp;
        });
        // the platform's security process: an operation on the NE class needs a secondary authentication
        serve(SECURITY, IS_NEED_SECONDARY_AUTH, new AsnIsNeedSecondaryAuthReq(), req -> {
            // Result 1 when the access names the object class NE, otherwise 0; the secondary
            // authentication test sends NE and expects 1.
            AsnIsNeedSecondaryAuthRsp rsp = new AsnIsNeedSecondaryAuthRsp();
            rsp.result = BigInteger.valueOf("NE".equals(new String(req.access.objectClassName,
                StandardCharsets.UTF_8)) ? 1 : 0);
            return rsp;
        });
        // NE 10027's NETCONF parameters name the user it logs in with now
        VmfDevice.setNetconf(CLIENT, 10027, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 10061, "127.0.0.1", users.getPort());
        VmfDevice.setNetconf(CLIENT, 10062, "127.0.0.1", users.getPort());
    }

    /** Hosts a command of another process: decodes the request into req and replies what answer makes of it. */
    private static <Q extends FStruct> void serve(ProcessInfo process, int cmdCode, Q req,
        java.util.function.Function<Q, FStruct> answer) {
        // Registers on the named process's proxy service, so bus messages for cmdCode addressed to
        // that process arrive here.
        IProxyService service = MsgProxy.getProxyService(process);
        service.addMessageListener(cmdCode, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                try {
                    // Decodes into the req instance given to serve, reused for every message; a
                    // decode failure becomes an IllegalStateException.
                    req.deserialize(new FStruDecoder(msg.getData()));
                } catch (FStruException e) {
                    throw new IllegalStateException(e);
                }
                // The reply carries the request head turned into a response head; the listener
                // reports success only when sendResponseMessage returns 0.
                return service.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    answer.apply(req)) == 0;
            }

            // Timeouts are ignored.
            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        platform.stop(0);
        router.stop(0);
        device.close();
        users.close();
        // Removes the task manager registered under SERVER during the start.
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * Sends status 200 with the UTF-8 byte count as the content length; closing the exchange ends
     * the response.
     */
    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * Sends req from CLIENT to module 5 of SERVER with a timeout of 30 and fills rsp; the test
     * fails unless sendMessage returns 0.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    @Test
    void sftpKeyInfoNamesThePhysicalIdOfEachNe() {
        QAsnGetSftpKeyInfoReq req = new QAsnGetSftpKeyInfoReq();
        req.neIDList.add(7);
        QAsnGetSftpKeyInfoRsp rsp = new QAsnGetSftpKeyInfoRsp();
        send(GET_SFTP_KEY_INFO, req, rsp);
        assertEquals(0, rsp.result);
        QAsnSftpKeyInfo key = rsp.passPhraseList.get(0);
        assertEquals(7, key.iNeID.intValue());
        assertEquals(9007, key.iPhysicsID.intValue());
    }

    @Test
    void userNameComesFromThePlatformAndANamelessUserFails() throws Exception {
        // Taking the service by class relies on the activator having published it during
        // Main.start.
        ISmService users = TEServiceManager.getInstance().getService(ISmService.class);
        assertEquals("alice", users.getUserName(5));
        assertThrows(NemgrException.class, () -> users.getUserName(6));
    }

    @Test
    void secondaryAuthenticationIsAskedOfThePlatformSecurityProcess() throws Exception {
        ISecAuthService auth = TEServiceManager.getInstance().getService(ISecAuthService.class);
        SECURITYAccess access = new SECURITYAccess();
        access.objectClassName = "NE".getBytes(StandardCharsets.UTF_8);
        access.accessName = "delete".getBytes(StandardCharsets.UTF_8);
        List<Integer> result = new ArrayList<>();
        // The returned 0 is the call's status; the platform's answer is added to result.
        assertEquals(0, auth.IsNeedSecondaryAuth("token".getBytes(StandardCharsets.UTF_8), access,
            new SECURITYOperationConditionList(), result));
        assertEquals(List.of(1), result);
    }

    @Test
    void dcUserOfEachNeIsReadFromTheDatabase() {
        AsnBulkRequest get = new AsnBulkRequest();
        get.userId = BigInteger.ONE;
        get.neIdList.add(BigInteger.valueOf(7));
        get.neIdList.add(BigInteger.valueOf(8));
        AsnSecurityGetDCUserRsp users = new AsnSecurityGetDCUserRsp();
        send(GET_DC_USER, get, users);
        assertTrue(users.result.isSuccess);
        // Entries come back in request order, one for each requested NE, including NE 8, which has
        // no row.
        AsnDCUserInfo seven = users.userInfoList.get(0);
        assertEquals(7, seven.neID.intValue());
        assertEquals("dcuser", new String(seven.userName, StandardCharsets.UTF_8));
        // the password goes to the client encrypted with the frame's key
        assertEquals("Changeme_123", new String(FrameCipherUtil.decrypt(new String(seven.psd, StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8));
        // NE 8 has no DC user: an empty entry
        AsnDCUserInfo eight = users.userInfoList.get(1);
        assertEquals(8, eight.neID.intValue());
        assertEquals(0, eight.userName.length);
    }

    @Test
    void communicationInfoOfAnNeNamesItsGatewayAndDcUser() {
        AsnGetNeComInfoReq req = new AsnGetNeComInfoReq();
        req.neIDList.add(BigInteger.valueOf(7));
        req.neIDList.add(BigInteger.valueOf(8));
        AsnGetNeComInfoRsp rsp = new AsnGetNeComInfoRsp();
        send(GET_NE_COMMU_INFO, req, rsp);
        assertTrue(rsp.errCode.isSuccess);
        // NE 8 is not known: left out
        assertEquals(1, rsp.neComInfoList.size());
        AsnGetNeComInfo ne = rsp.neComInfoList.get(0);
        // iNeID carries the physical ID 9007, not the NE ID 7 that was asked for.
        assertEquals(9007, ne.iNeID.intValue());
        assertEquals("ne-north", new String(ne.strNeName, StandardCharsets.UTF_8));
        assertTrue(ne.bIsGateway);
        assertEquals("127.0.0.1", new String(ne.strGatewayIP, StandardCharsets.UTF_8));
        assertEquals("dcuser", new String(ne.strUserName, StandardCharsets.UTF_8));
        // Follows from the gateway row's port 22 inserted in start.
        assertTrue(ne.bUseSSH);
    }

    @Test
    void operationLogHidesTheKeyCodeAndDropsRecordsWithoutLocation() {
        IOperCmdService operLog = TEServiceManager.getInstance().getService(IOperCmdService.class);
        // Writes the same record twice, first with an empty location, then with an address; only
        // the second may be stored.
        for (String location : new String[] {"", "10.1.1.9"}) {
            OperLogInfo log = new OperLogInfo();
            log.setCmdID(2180610);
            log.setUserID(4711);
            log.setLocation(location);
            log.setOperateDesc("Key code=s3cret,Encode=1");
            operLog.writeOperLog(log);
        }
        // Filters on user ID 4711 so that records written by other tests don't count.
        List<OperLogInfo> written = OperLoggerMgr.queryLog(null).stream().filter(log -> log.getUserID() == 4711)
            .collect(java.util.stream.Collectors.toList());
        assertEquals(1, written.size());
        assertEquals("10.1.1.9", written.get(0).getLocation());
        // Only the key code's value is masked; the rest of the description is unchanged.
        assertEquals("Key code=********,Encode=1", written.get(0).getOperateDesc());
    }

    @Test
    void switchOfTheCurrentNeUserLogsInWithItAndStoresItForTheNe() throws Exception {
        AsnSetCurNeUserReq req = new AsnSetCurNeUserReq();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(10027));
        req.neUser = "admin2".getBytes(StandardCharsets.UTF_8);
        // The new password travels over the bus encrypted with the frame cipher, as the bytes of
        // the resulting string.
        req.pwd = FrameCipherUtil.encrypt("New-pass1".getBytes(StandardCharsets.UTF_8))
            .getBytes(StandardCharsets.UTF_8);
        AsnBulkReturn rsp = new AsnBulkReturn();
        send(SET_CUR_NE_USER, req, rsp);
        AsnOneReturn ne = rsp.get(0);
        assertEquals(10027, ne.id.intValue());
        // the device let the new user in (it knows no other)
        assertTrue(ne.ret.isSuccess);
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); ResultSet row = db.createStatement().executeQuery(
                "select devNEUser, devEncryptPassword from T_CommuNE where devID = 10027")) {
            assertTrue(row.next());
            assertEquals("admin2", row.getString(1));
            // The row keeps the password encrypted with the platform cipher, so it is decrypted
            // before comparing.
            assertEquals("New-pass1", new String(PlatformCipherTool.decrypt(row.getString(2)), StandardCharsets.UTF_8));
        }
    }

    @Test
    void neUsersReadFromTheNesAndStoredAreMarkedWithTheUserEachNeIsLoggedInWith() throws Exception {
        // NE 10061's NETCONF parameters (user ops) in the platform's common database: the program only changes them
        NetConfPara para = new NetConfPara();
        para.setDevID(10061);
        para.setUserName("ops");
        // Uses Hibernate with the program's ucommonDB configuration, so the row lands in the
        // common database the program reads NETCONF parameters from.
        try (SessionFactory common = new Configuration().configure(
            "boot/home/app/nemgr/nemgr_vmf/conf/ucommonDB.cfg.xml").buildSessionFactory();
            Session session = common.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(para);
            session.getTransaction().commit();
        }
        // NE 10062's communication record names admin
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // Clears stored NE users from earlier runs, so the manager's list can only hold what
            // the NE read stores in this run.
            sql.executeUpdate("delete from T_User where devID in (10061, 10062)");
            sql.executeUpdate("delete from T_CommuNE where devID = 10062");
            sql.executeUpdate("insert into T_CommuNE (devID, devPhyID, devMainGneId, devGneType, devNEUser)"
                + " values (10062, 20062, 0, 1, 'admin')");
        }
        // the NEs' device holds the users ops and admin
        users.answer("<rpc message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\"><edit-config><target>"
            + "<running/></target><config><aaa xmlns=\"http://www.huawei.com/netconf/vrp\"><user><userName>ops</userName>"
            + "<userGroupName>admin</userGroupName></user><user><userName>admin</userName><userGroupName>admin"
            + "</userGroupName></user></aaa></config></edit-config></rpc>");
        AsnGetAllNeUserReq req = new AsnGetAllNeUserReq();
        req.userInfo.userId = BigInteger.ONE;
        req.userInfo.neIdList.add(BigInteger.valueOf(10061));
        req.userInfo.neIdList.add(BigInteger.valueOf(10062));
        req.missionID = BigInteger.ZERO;
        // the list from the NEs reads the device's users and stores them, the one from the manager answers the stored
        for (int cmdCode : new int[] {GET_ALL_NE_USER_FROM_NE, GET_ALL_NE_USER_FROM_NM}) {
            AsnGetAllNeUserRsp rsp = new AsnGetAllNeUserRsp();
            send(cmdCode, req, rsp);
            List<Map<String, Boolean>> nes = new ArrayList<>();
            for (AsnGetAllNeUserOneRsp ne : rsp) {
                assertTrue(ne.oneRet.ret.isSuccess);
                Map<String, Boolean> neUsers = new HashMap<>();
                for (AsnGetNeUserOneRet user : ne.listNeUser) {
                    neUsers.put(new String(user.neUser, StandardCharsets.UTF_8), user.isCurrent);
                }
                nes.add(neUsers);
            }
            // NE 10061's by its NETCONF parameters, NE 10062's by its communication record (not by 10061's parameters)
            assertEquals(List.of(Map.of("ops", true, "admin", false), Map.of("admin", true, "ops", false)), nes);
        }
    }
}
