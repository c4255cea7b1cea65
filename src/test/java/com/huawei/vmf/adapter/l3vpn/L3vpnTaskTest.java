package com.huawei.vmf.adapter.l3vpn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfRsp;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.impl.CapabilityInfoMgr;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The L3VPN task, registered with the command dispatcher by the part's activator in the start, takes its
 * commands over the message bus. The run status query reads the VRFs' states from the device over NETCONF,
 * answers with them and keeps them in the database (MariaDB, through the shipped mapping). A VRF created (and
 * deployed) is configured on the device and stored, answered by the VRF query, and deleted from both. The VRFs
 * live on the NETCONF device stand-in, reached through a client factory and a device service of the test; the
 * L3VPN schema translator, which no part brings yet, is the test's too: one VRF element per VRF with its name
 * and IPv4 state; so are the devices' capabilities and supported features.
 */
class L3vpnTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    private static final int GET_L3VPN_STATUS_FROM_DEV = 11536194;

    private static final int CREATE_L3VPN_FOR_5G = 11546005;

    private static final int GET_VRF = 11535868;

    private static final int DELETE_L3VPN = 11535861;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device whose NETCONF login the stand-in refuses. */
    private static final int REFUSING_DEVICE = 2;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static String password;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_L3vpnInstance, T_L3vpnVpnInstAF, T_L3vpnIf, T_Nvo3Vni2Vrf");
        }

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> proxy(IDeviceService.class, (method, args) -> "getDevIPByID".equals(method) ? "127.0.0.1" : null));
        // in place of the program's NETCONF client factory (079_trans's)
        main.getApplicationContext().registerBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class,
            () -> proxy(INetconfClientFactory.class, (method, args) -> "getNetconfClient".equals(method)
                ? client(((NetconfAccessInfo) args[0]).getDevId()) : null));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, L3vpnTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // the devices' capabilities, which the mediation part's capability files would give: VRFs and address
        // families without the diff-serv mode
        CapabilityInfo capability = new CapabilityInfo();
        capability.addMoAttrCapabilityInfo("L3vpnInstance", new AttrCapabilityInfo("vrfName", "string", null, null));
        capability.addMoAttrCapabilityInfo("VpnInstAF", new AttrCapabilityInfo("vrfName", "string", null, null));
        main.getApplicationContext().registerBean(CapabilityInfoMgr.class, () -> new CapabilityInfoMgr() {
            @Override
            public CapabilityInfo getAdapterService(FeatureAdapterInfo adapterInfo) {
                return capability;
            }
        });
        // the devices' supported features (the mediation part's): L3VPN
        main.getApplicationContext().registerBean("syncFeatureInfoMgrBean", ISyncFeatureInfoMgr.class,
            () -> proxy(ISyncFeatureInfoMgr.class,
                (method, args) -> "getSupportFeatures".equals(method) ? Set.of(FeatureName.L3VPN) : null));

        // the VRFs the device sync stored, IPv4 down; the device has vpn1 up
        Context synced = new Context();
        synced.addChangeRecord(L3vpnInstance.class).addCreate(List.of(vrf(1, "vpn1"), vrf(REFUSING_DEVICE, "vpn2")));
        synced.addChangeRecord(VpnInstAF.class).addCreate(List.of(ipv4(1, "vpn1"), ipv4(REFUSING_DEVICE, "vpn2")));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, L3vpnInstance.class, VpnInstAF.class);
        INetconfClient client = client(1);
        try {
            client.editConfig(TargetType.RDB, "<l3vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><l3vpnInstance>"
                + "<vrfName>vpn1</vrfName><vrfStatus>1</vrfStatus></l3vpnInstance></l3vpn>", null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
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

    /** A NETCONF client of the stand-in; the device that refuses logins is given a wrong password. */
    private static INetconfClient client(int devID) throws Exception {
        String pwd = devID == REFUSING_DEVICE
            ? PlatformCipherTool.encrypt("wrong".getBytes(StandardCharsets.UTF_8)) : password;
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", pwd, device.getPort(),
            "l3vpn-test");
    }

    private static L3vpnInstance vrf(int devID, String name) {
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(devID);
        vrf.setVrID(0);
        vrf.setVrfName(name);
        vrf.setDeployStatus(1);
        return vrf;
    }

    private static VpnInstAF ipv4(int devID, String name) {
        VpnInstAF af = new VpnInstAF();
        af.setDevID(devID);
        af.setVrID(0);
        af.setVrfName(name);
        af.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        af.setVrfStatus(VpnInstAF.VRF_STATUS_ENUM.DOWN);
        return af;
    }

    /**
     * The L3VPN schema translator: a query filter or an edit names each VRF (a deleted one with operation
     * delete); a reply's VRF elements give the IPv4 address families' states.
     */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            StringBuilder xml = new StringBuilder("<l3vpn>");
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    if (mo instanceof L3vpnInstance) {
                        boolean delete = args[1] instanceof EncodeSchemaTranslationContext
                            && ((EncodeSchemaTranslationContext) args[1]).isDelete(mo);
                        xml.append(delete ? "<l3vpnInstance operation=\"delete\">" : "<l3vpnInstance>")
                            .append("<vrfName>").append(((L3vpnInstance) mo).getVrfName())
                            .append("</vrfName></l3vpnInstance>");
                    }
                }
            }
            return new ReqMsg(NodeFactory.parse(xml.append("</l3vpn>").toString(), XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode l3vpn : (Collection<INode>) args[0]) {
                for (INode node : l3vpn.getNodes("l3vpnInstance")) {
                    VpnInstAF key = ipv4(ctx.getDevID(), node.getNode("vrfName").getText());
                    key.setVrID(ctx.getVrID());
                    key.setVrfStatus(null);
                    VpnInstAF found = (VpnInstAF) ctx.findPersistObject(key, node, ctx);
                    found.setVrfStatus(Integer.valueOf(node.getNode("vrfStatus").getText()));
                }
            }
        }
        return null;
    }

    private static QAsnUniResID key(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strFDN = new L3vpnInstanceFdnParser().getFdn(vrf(devID, name)).getBytes(StandardCharsets.UTF_8);
        key.strMOC = "VRF".getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnGetL3vpnStatusFromDevRsp queryRunStatus(int devID, String name) {
        QAsnGetL3vpnStatusFromDevReq req = new QAsnGetL3vpnStatusFromDevReq();
        req.l3vpnKeyList.add(key(devID, name));
        QAsnGetL3vpnStatusFromDevRsp rsp = new QAsnGetL3vpnStatusFromDevRsp();
        send(GET_L3VPN_STATUS_FROM_DEV, req, rsp);
        return rsp;
    }

    private static QAsnGetVrfRsp queryVrf(int devID, String name) {
        QAsnGetVrfReq req = new QAsnGetVrfReq();
        req.l3vpnKeyList.add(key(devID, name));
        QAsnGetVrfRsp rsp = new QAsnGetVrfRsp();
        send(GET_VRF, req, rsp);
        return rsp;
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client(1);
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static int storedVrfStatus(String name) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT vrfStatus FROM T_L3vpnVpnInstAF WHERE vrfName=?")) {
            sql.setString(1, name);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getInt(1);
            }
        }
    }

    @Test
    void runStatusReadFromTheDeviceIsAnsweredAndStored() throws Exception {
        QAsnGetL3vpnStatusFromDevRsp rsp = queryRunStatus(1, "vpn1");
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.l3vpnList.size());
        assertEquals(1, ((QAsnRoutingInstance) rsp.l3vpnList.get(0)).runningStatus);
        assertEquals(1, storedVrfStatus("vpn1"));
    }

    @Test
    void aDeviceRefusingTheLoginFailsTheVrfAndKeepsTheStoredStatus() throws Exception {
        QAsnGetL3vpnStatusFromDevRsp rsp = queryRunStatus(REFUSING_DEVICE, "vpn2");
        assertFalse(((QAsnRoutingInstance) rsp.l3vpnList.get(0)).poOperResult.isSuccess);
        assertEquals(0, storedVrfStatus("vpn2"));
    }

    @Test
    void anL3vpnCreatedOnTheDeviceIsAnsweredAndDeletedFromIt() throws Exception {
        QAsnRoutingInstance vrf = new QAsnRoutingInstance();
        vrf.l3vpnKey = key(1, "vpn-created");
        vrf.vrfName = "vpn-created".getBytes(StandardCharsets.UTF_8);
        vrf.vrfRD = "100:1".getBytes(StandardCharsets.UTF_8);
        vrf.description = new byte[0];
        QAsnCreateL3vpnReq create = new QAsnCreateL3vpnReq();
        create.vrfList.add(vrf);
        QAsnCreateL3vpnRsp created = new QAsnCreateL3vpnRsp();
        send(CREATE_L3VPN_FOR_5G, create, created);
        assertEquals(0, created.result.result);
        assertTrue(deviceConfig().contains("<vrfName>vpn-created</vrfName>"));

        QAsnGetVrfRsp found = queryVrf(1, "vpn-created");
        assertEquals(0, found.result.result);
        assertEquals("vpn-created", new String(((QAsnRoutingInstance) found.l3vpnList.get(0)).vrfName,
            StandardCharsets.UTF_8));

        QAsnDeleteL3vpnReq delete = new QAsnDeleteL3vpnReq();
        delete.l3vpnKeyList.add(key(1, "vpn-created"));
        QAsnDeleteL3vpnRsp deleted = new QAsnDeleteL3vpnRsp();
        send(DELETE_L3VPN, delete, deleted);
        assertEquals(0, deleted.result.result);
        assertFalse(deviceConfig().contains("vpn-created"));
        assertTrue(queryVrf(1, "vpn-created").l3vpnList.isEmpty());
    }
}
