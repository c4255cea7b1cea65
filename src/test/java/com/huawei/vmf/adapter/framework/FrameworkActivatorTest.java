package com.huawei.vmf.adapter.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.FtpServiceStandIn;
import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDCondition;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteEFDList;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteResp;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterSupport;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnDeviceCharSupport;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetDeviceCharSupportRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnAcquireReloadMutexRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnReleaseReloadMutexRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnNeUsedIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnSynUsedIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnSynUsedIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnUsedIpInfo;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabel;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.common.AsnFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnQuerySyncFeaturesReq;
import com.huawei.vmf.adapter.asn.common.AsnQuerySyncFeaturesRsp;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.translation.asn.model.NeSyncStatusEnum;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.quarania.fstru.FStruct;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The adapter framework's activator in the start: its tasks take their commands from the message
 * bus, a configuration-change trap reaches the fault listener it registered, the data-sync
 * scheduler runs its Quartz jobs (the start hands it the program's device service), and the cluster
 * status servlet keeps the status in the database (MariaDB from .ci/run, through the shipped mappings).
 * The devices are those the NE manager recorded (of the stand-in type, whose end-to-end capabilities the
 * mediation ships); 31 is in the sync table the program's earlier syncs left. Device 22 is played on the
 * network: it takes the TCP connection of the program's NETCONF client and holds it, never answering, until a
 * test lets it fail; its NETCONF parameters are set with the program's own command. Device 33 is the NETCONF device
 * stand-in, started by the test that syncs it.
 */
class FrameworkActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2201, (char) 1);

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The devices the NE manager recorded. */
    private static final int[] DEVICES = {7, 11, 22, 31, 33};

    /** Each played device a connection reached. */
    private static final Set<Integer> CONNECTED = ConcurrentHashMap.newKeySet();

    /** The fault service of the platform and its commands that register and unregister alarms. */
    private static final ProcessInfo FAULT_SERVICE = new ProcessInfo((char) 0x38, (char) 1);

    private static final int FAULT_CMD_LOGOUT_REGISTER_ALM = 0x1100 + 163;

    private static final int FAULT_CMD_REGISTER_ALM = 0x800 + 202;

    /** The alarms the process registered with the fault service. */
    private static final Set<Integer> REGISTERED_FAULTS = ConcurrentHashMap.newKeySet();

    /** The configuration-change alarm, whose group the activator gives its sync listener. */
    private static final int CONFIG_CHANGE_ALARM = 1100143;

    /** Holds the NETCONF connection of device 22 until a test lets it fail. */
    private static final CountDownLatch DEVICE_22_FAILS = new CountDownLatch(1);

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    private static final List<ServerSocket> PLAYED = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        clearTables();
        for (int devID : DEVICES) {
            VmfDevice.record(devID, ip(devID));
        }
        syncTable(31);
        int port22 = play(22);
        faultService();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        controller = MainControllerStandIn.start();

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 22, ip(22), port22);
    }

    @AfterAll
    static void stop() throws IOException {
        DEVICE_22_FAILS.countDown();
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        controller.stop(0);
        router.stop(0);
        for (ServerSocket device : PLAYED) {
            device.close();
        }
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static void clearTables() {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : new String[] {"DataSyncSNNode", "ClusterStatusInfo"}) {
                try {
                    sql.executeUpdate("delete from " + table);
                } catch (SQLException e) {
                    // not created yet: the framework creates it from the mappings
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the program's earlier syncs of the devices left in its sync table (through the shipped mapping). */
    private static void syncTable(int... devIDs) {
        try (SessionFactory db = new Configuration().configure("boot/home/app/nemgr/nemgr_vmf/conf/vmfdb.cfg.xml")
            .buildSessionFactory(); Session session = db.openSession()) {
            session.beginTransaction();
            for (int devID : devIDs) {
                session.saveOrUpdate(new DataSyncSNNode(devID));
            }
            session.getTransaction().commit();
        }
    }

    private static String ip(int devID) {
        return "127.0.1." + devID;
    }

    /**
     * The device on the network: a TCP port at its address that takes each connection and never answers it (device
     * 22's until DEVICE_22_FAILS and then half a second more, so that a login after the failure is broken off too once
     * the client's session is up; closed at once, the client could fail to connect instead), then closes it.
     */
    private static int play(int devID) throws IOException {
        ServerSocket device = new ServerSocket(0, 50, InetAddress.getByName(ip(devID)));
        PLAYED.add(device);
        Thread thread = new Thread(() -> {
            while (!device.isClosed()) {
                try (Socket connection = device.accept()) {
                    CONNECTED.add(devID);
                    if (devID == 22) {
                        DEVICE_22_FAILS.await(30, TimeUnit.SECONDS);
                        Thread.sleep(500);
                    }
                } catch (IOException | InterruptedException e) {
                    // closed
                }
            }
        }, "device-" + devID);
        thread.setDaemon(true);
        thread.start();
        return device.getLocalPort();
    }

    /** Waits up to 30 s for the condition. */
    private static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean()) {
            assertTrue(System.nanoTime() < end, what);
            Thread.sleep(100);
        }
    }

    private static void awaitConnection(int devID) throws InterruptedException {
        await(() -> CONNECTED.contains(devID), "NETCONF connection to device " + devID);
    }

    /** The fault service: takes the fault registrations of this process and accepts them. */
    private static void faultService() {
        IProxyService service = MsgProxy.getProxyService(FAULT_SERVICE);
        ILiteReceiver receiver = new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnOtherToFMRegisteEFDList conditions = new AsnOtherToFMRegisteEFDList();
                AsnCoder.deserialize(msg.getData(), conditions);
                if (msg.getCmdCode() == FAULT_CMD_REGISTER_ALM) {
                    for (Object condition : conditions) {
                        for (Object faultID : ((AsnOtherToFMRegisteEFDCondition) condition).lstFaultID) {
                            REGISTERED_FAULTS.add(((Number) faultID).intValue());
                        }
                    }
                }
                AsnOtherToFMRegisteResp rsp = new AsnOtherToFMRegisteResp();
                rsp.ucResult = BigInteger.ONE;
                service.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
                return true;
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
        service.addMessageListener(FAULT_CMD_LOGOUT_REGISTER_ALM, receiver);
        service.addMessageListener(FAULT_CMD_REGISTER_ALM, receiver);
    }

    private static int send(int cmdCode, int taskMgr, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = (byte) taskMgr;
        return MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 10);
    }

    private static QAsnSynUsedIPRsp queryUsedIPs(int devID) {
        QAsnSynUsedIPReq req = new QAsnSynUsedIPReq();
        req.nelist.add(devID);
        // the range the IP allocation asks about: the devices' addresses
        req.startIP = BigInteger.valueOf(0x7F000100L);
        req.endIP = BigInteger.valueOf(0x7F0001FFL);
        QAsnSynUsedIPRsp rsp = new QAsnSynUsedIPRsp();
        assertEquals(0, send(11537906, 5, req, rsp));
        return rsp;
    }

    @Test
    void deviceMutexHeldKeepsTheUsedIPQueryOutUntilReleased() {
        QAsnAcquireReloadMutexReq acquire = new QAsnAcquireReloadMutexReq();
        AsnUtil.setDefaultAsnValue(acquire);
        acquire.taskID = "reload-1".getBytes(StandardCharsets.UTF_8);
        acquire.timeout = 60;
        acquire.neIDList.add(7);
        QAsnAcquireReloadMutexRsp acquired = new QAsnAcquireReloadMutexRsp();
        assertEquals(0, send(11537569, 5, acquire, acquired));
        assertEquals(0, acquired.result.result);
        assertEquals(0, ((QAsnErrInfo) acquired.result.errList.get(0)).errCode);

        // the configuration lock of the device refuses the query of its used IPs
        QAsnSynUsedIPRsp refused = queryUsedIPs(7);
        assertEquals(1107499878, refused.result.result);
        assertEquals(1107329282, ((QAsnErrInfo) refused.result.errList.get(0)).errCode);

        QAsnReleaseReloadMutexReq release = new QAsnReleaseReloadMutexReq();
        AsnUtil.setDefaultAsnValue(release);
        release.taskID = acquire.taskID;
        release.neIDList.add(7);
        QAsnReleaseReloadMutexRsp released = new QAsnReleaseReloadMutexRsp();
        assertEquals(0, send(11537570, 5, release, released));
        assertEquals(0, released.result.result);
        assertEquals(0, queryUsedIPs(7).result.result);
    }

    @Test
    void usedIPsOfTheDeviceComeFromTheResourceLockers() {
        // the resource locker of the NEs' IPs (084's, registered at start): the device's own address
        QAsnSynUsedIPRsp rsp = queryUsedIPs(11);
        assertEquals(0, rsp.result.result);
        QAsnUsedIpInfo device = (QAsnUsedIpInfo) rsp.olstUsedIp.get(0);
        assertEquals(11, device.neID);
        assertEquals(1, device.olstUsedIp.size());
        assertEquals(0x7F00010BL, ((QAsnNeUsedIpInfo) device.olstUsedIp.get(0)).portIp.longValue());
    }

    @Test
    void featuresOfEachAdapterLabelAreAnswered() {
        QAsnGetDeviceCharSupportReq req = new QAsnGetDeviceCharSupportReq();
        for (String label : new String[] {"ne9000_v800r008c10", "broken"}) {
            QAsnDeviceAdaptLabel adaptLabel = new QAsnDeviceAdaptLabel();
            adaptLabel.devAdaptLabel = label.getBytes(StandardCharsets.UTF_8);
            req.devAdaptLabelList.add(adaptLabel);
        }
        QAsnGetDeviceCharSupportRsp rsp = new QAsnGetDeviceCharSupportRsp();
        assertEquals(0, send(11535705, 5, req, rsp));
        // the label without a version is refused, the other one answered
        assertEquals(1107499879, rsp.result.result);
        assertEquals(1, rsp.devCharSupportList.size());
        QAsnDeviceCharSupport support = (QAsnDeviceCharSupport) rsp.devCharSupportList.get(0);
        List<String> features = new ArrayList<>();
        for (Object character : support.charSupportList) {
            features.add(StringUtil.globalString(((QAsnCharacterSupport) character).characterName));
        }
        Collections.sort(features);
        assertEquals(List.of("OAM", "l3vpn", "pwe3"), features);
    }

    private static int syncState(int devID) {
        QAsnGetNEStateReq req = new QAsnGetNEStateReq();
        req.neList.add(devID);
        QAsnGetNEStateRsp rsp = new QAsnGetNEStateRsp();
        assertEquals(0, send(11544958, 5, req, rsp));
        assertEquals(0, rsp.result.result);
        return ((QAsnNEState) rsp.neStateList.get(0)).syncState;
    }

    /** The features the sync of the device collects, as the sync feature query answers them for the token. */
    private static List<String> syncFeatures(int devID, String token) {
        AsnQuerySyncFeaturesReq req = new AsnQuerySyncFeaturesReq();
        req.iDevID = BigInteger.valueOf(devID);
        MSGHead head = MSGHeadBuilder.buildMSGHead(11544913, SERVER);
        head.receiverModule = 5;
        head.setToken(token.getBytes(StandardCharsets.UTF_8));
        AsnQuerySyncFeaturesRsp rsp = new AsnQuerySyncFeaturesRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 10));
        List<String> features = new ArrayList<>();
        for (Object feature : rsp.oFeatureInfoList) {
            features.add(StringUtil.globalString(((AsnFeatureInfo) feature).iFeatureID));
        }
        return features;
    }

    @Test
    void syncFeaturesOfADeviceAreAnsweredOnlyToAUserWithTheRight() {
        // the platform's session service confirms the tokens, its user management holds their users' rights
        MainControllerStandIn.hostSignIn();
        router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("true".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        try {
            assertTrue(syncFeatures(7, MainControllerStandIn.issueToken(11544913)).contains("lldp"));
            assertEquals(List.of(), syncFeatures(7, MainControllerStandIn.issueToken()));
        } finally {
            router.removeContext("/rest/plat/ssm/v1/authorization/verify");
        }
    }

    @Test
    void manualSyncRunsUntilTheDeviceFailsAndItsStateIsReported() throws Exception {
        BlockingQueue<Integer> result = new LinkedBlockingQueue<>();
        Activator.getService(ISyncService.class).manualSyncDevice(22, (neID, progress, errorCode, detail) -> {
            if (progress == 100) {
                result.add(errorCode);
            }
        });
        awaitConnection(22);
        assertEquals(NeSyncStatusEnum.RUNNING.getStatus(), syncState(22));
        DEVICE_22_FAILS.countDown();
        // the NETCONF client's error for a login the device broke off
        assertEquals(-1, result.poll(30, TimeUnit.SECONDS));
        assertEquals(NeSyncStatusEnum.FINISH.getStatus(), syncState(22));
    }

    @Test
    void twoFeaturesTheDeviceRefusesAreBothReportedFailedNotSynced() throws Exception {
        // the platform's settings: the sync's FTP mode (the device uploads over SFTP only, so it refuses the sync-full)
        // and the switch that then collects each feature with a NETCONF get
        MainControllerStandIn.USER_CFG.put("IP_BASE/IPCOMMON_SYNC_FTP_MODE", "1");
        Path compatible = Path.of(PnpConstants.PNP_COMPATIBLEDEPTH_CONFIG);
        Files.createDirectories(compatible.getParent());
        Files.writeString(compatible, "supportNonFtpFullSync=true");
        try (NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD, ip(33));
            FtpServiceStandIn ftp = FtpServiceStandIn.start(dir.resolve("sftp/netmgr"), "ftpuser", "Ftp-pass1")) {
            Files.createDirectories(dir.resolve("sftp/netmgr/nemgr_vmf/syncRsp"));
            device.refuse("lldp");
            device.refuse("arp");
            VmfDevice.setNetconf(CLIENT, 33, ip(33), device.getPort());
            // the codes each feature is reported with while it is collected (up to 60 %)
            Map<String, List<Integer>> collected = new ConcurrentHashMap<>();
            BlockingQueue<Integer> result = new LinkedBlockingQueue<>();
            Activator.getService(ISyncService.class).manualSyncDevice(33, List.of("lldp", "arp"),
                (neID, progress, errorCode, detail) -> {
                    if (progress == 100) {
                        result.add(errorCode);
                    } else if (progress <= 60 && detail != null) {
                        collected.computeIfAbsent(detail, name -> new CopyOnWriteArrayList<>()).add(errorCode);
                    }
                });
            assertNotNull(result.poll(60, TimeUnit.SECONDS), "sync of device 33 ended");
            // failed (11) only, not also synced (30)
            assertEquals(List.of(11), collected.get("lldp"));
            assertEquals(List.of(11), collected.get("arp"));
        } finally {
            Files.delete(compatible);
            MainControllerStandIn.USER_CFG.put("IP_BASE/IPCOMMON_SYNC_FTP_MODE", "2");
        }
    }

    @Test
    void configChangeTrapReachesTheSyncListenerOfItsGroup() throws Exception {
        await(() -> REGISTERED_FAULTS.contains(CONFIG_CHANGE_ALARM), "alarm registered with the fault service");
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        zero(fault);
        fault.strFdn = new NEUniResIDParser(31).serialize().getBytes(StandardCharsets.UTF_8);
        fault.sFaultID = BigInteger.valueOf(CONFIG_CHANGE_ALARM);
        // without the platform's resources, the labels of the detail are their resource keys
        fault.strDetail = "ALARM_CFG_SERIAL=5, ALARM_CFG_BASETIME=2024-01-02 03:04:05".getBytes(StandardCharsets.UTF_8);
        AsnForwardFaultRptList faults = new AsnForwardFaultRptList();
        faults.add(fault);
        MSGHead head = MSGHeadBuilder.buildMSGHead(2251, SERVER);
        head.receiverModule = 3;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendAsyncMessage(head, faults, null));

        // the listener keeps the device's serial number from the trap
        await(() -> SyncNodeInfoMgr.getInstance().getDataSyncSNNode(31).getCurDevSerialNum() == 5,
            "serial number of device 31 taken from the trap");
    }

    @Test
    void postedClusterStatusReplacesTheStoredOne() throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        for (String status : new String[] {"standby", "active"}) {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + main.getPort() + "/clusterstatus"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"" + status + "\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals(200, response.statusCode());
            assertEquals("{\"return-info\":\"success\"}", response.body());
            assertEquals(List.of(status), storedClusterStatus());
        }
    }

    /** Gives the required members of a struct that are not set their zero values. */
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

    private static List<String> storedClusterStatus() throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement();
            ResultSet rs = sql.executeQuery("select cfgStatus from ClusterStatusInfo")) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }
}
