package com.huawei.vmf.adapter.ifm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimit;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntry;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetPtpMacLimitRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mac.model.IfVlanMacLimit;
import com.huawei.vmf.adapter.fservice.mac.model.action.IfVlanLimitCreat;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

import javax.xml.stream.XMLInputFactory;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the interface tasks, whose commands come over the message bus. The
 * run status query lists the interfaces' states read from the device over NETCONF; a MAC limit set goes to the
 * device, is read back from it into the database (MariaDB, through the shipped mapping) and answered by the MAC
 * limit query; a device refusing the NETCONF login fails the set and nothing is stored. The device is the NETCONF
 * device stand-in, reached through a client factory and a device service of the test; the interface and MAC schema
 * translators, which later parts bring, are the test's: one element per interface with its name and state, one per
 * limit with its interface, VLANs, maximum and rate (a limit set is sent as an edit of the running configuration).
 */
class IfmTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2261, (char) 1);

    private static final int QUERY_RUN_STATUS = 11545869;

    private static final int QUERY_MAC_LIMIT = 11537916;

    private static final int SET_MAC_LIMIT = 11537917;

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
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_IfVlanMacLimit");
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
            () -> proxy(INetconfClientFactory.class, (method, args) -> {
                if ("close".equals(method)) {
                    ((INetconfClient) args[0]).close();
                }
                return "getNetconfClient".equals(method) ? client(((NetconfAccessInfo) args[0]).getDevId()) : null;
            }));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, IfmTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // as the framework's activator is handed the device service
        com.huawei.vmf.adapter.framework.Activator.getInstance().setDeviceService(
            main.getApplicationContext().getBean(IDeviceService.class));

        INetconfClient client = client(1);
        try {
            client.editConfig(TargetType.RDB, "<ifm xmlns=\"http://www.huawei.com/netconf/vrp\"><interface>"
                + "<name>GigabitEthernet0/1/0</name><oper-status>1</oper-status></interface><interface>"
                + "<name>GigabitEthernet0/1/1</name><oper-status>0</oper-status></interface></ifm>", null);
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
            "ifm-test");
    }

    /**
     * The interface and MAC schema translators: a query filter names each interface, or all MAC limits; a limit
     * set is an edit of the running configuration; a reply's elements give the interfaces' states and the limits.
     */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            StringBuilder ifm = new StringBuilder();
            StringBuilder mac = new StringBuilder();
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    if (mo instanceof Interface) {
                        ifm.append("<interface><name>").append(((Interface) mo).getIfName())
                            .append("</name></interface>");
                    } else if (mo instanceof IfVlanLimitCreat) {
                        IfVlanLimitCreat limit = (IfVlanLimitCreat) mo;
                        mac.append("<limit><ifName>").append(limit.getIfName()).append("</ifName><vlanBegin>")
                            .append(limit.getVlanBegin()).append("</vlanBegin><vlanEnd>").append(limit.getVlanEnd())
                            .append("</vlanEnd><maximum>").append(limit.getMaximum()).append("</maximum><rate>")
                            .append(limit.getRate()).append("</rate></limit>");
                    }
                }
            }
            String xml = ifm.length() > 0 ? "<ifm>" + ifm + "</ifm>" : mac.length() > 0
                ? "<edit-config><target><running/></target><config><mac>" + mac + "</mac></config></edit-config>"
                : "<mac/>";
            return new ReqMsg(NodeFactory.parse(xml, XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode root : (Collection<INode>) args[0]) {
                for (INode node : root.getNodes("interface")) {
                    Interface key = new Interface();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setIfName(node.getNode("name").getText());
                    Interface found = (Interface) ctx.findPersistObject(key, node, ctx);
                    found.setIfOperStatus(Integer.valueOf(node.getNode("oper-status").getText()));
                }
                for (INode node : root.getNodes("limit")) {
                    IfVlanMacLimit limit = new IfVlanMacLimit();
                    limit.setDevID(ctx.getDevID());
                    limit.setVrID(ctx.getVrID());
                    limit.setIfName(node.getNode("ifName").getText());
                    limit.setVlanBegin(Integer.valueOf(node.getNode("vlanBegin").getText()));
                    IfVlanMacLimit found = (IfVlanMacLimit) ctx.findPersistObject(limit, node, ctx);
                    found.setVlanEnd(Integer.valueOf(node.getNode("vlanEnd").getText()));
                    found.setMaximum(Integer.valueOf(node.getNode("maximum").getText()));
                    found.setRate(Integer.valueOf(node.getNode("rate").getText()));
                }
            }
        }
        return null;
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    /** A MAC limit of VLANs 10 to 20 created on the port. */
    private static QAsnSetPtpMacLimitRsp setMacLimit(QAsnUniResID port) {
        QAsnPtpMacLimitMaxEntry entry = new QAsnPtpMacLimitMaxEntry();
        entry.iMaxEntryCount = BigInteger.valueOf(100);
        entry.iRate = BigInteger.valueOf(5);
        entry.iOperType = BigInteger.ONE;
        entry.poVlanIDList = new QAsnTinyIntList();
        entry.poVlanIDList.add(10);
        entry.poVlanIDList.add(20);
        QAsnPtpMacLimit limit = new QAsnPtpMacLimit();
        limit.uniResID = port;
        limit.maxEntryCfgList.add(entry);
        QAsnSetPtpMacLimitReq req = new QAsnSetPtpMacLimitReq();
        req.ptpMacLimitList.add(limit);
        QAsnSetPtpMacLimitRsp rsp = new QAsnSetPtpMacLimitRsp();
        send(SET_MAC_LIMIT, req, rsp);
        return rsp;
    }

    private static QAsnPtpMacLimit queryMacLimit(QAsnUniResID port) {
        QAsnGetPtpMacLimitReq req = new QAsnGetPtpMacLimitReq();
        req.uniResIDList.add(port);
        QAsnGetPtpMacLimitRsp rsp = new QAsnGetPtpMacLimitRsp();
        send(QUERY_MAC_LIMIT, req, rsp);
        assertEquals(0, rsp.oResult.result);
        return (QAsnPtpMacLimit) rsp.ptpMacLimitList.get(0);
    }

    @Test
    void interfacesStatesAreListedFromTheDevice() {
        QAsnQryRunStatusReq req = new QAsnQryRunStatusReq();
        req.keyList.add(port(1, "GigabitEthernet0/1/0"));
        req.keyList.add(port(1, "GigabitEthernet0/1/1"));
        QAsnQryRunStatusRsp rsp = new QAsnQryRunStatusRsp();
        send(QUERY_RUN_STATUS, req, rsp);
        assertEquals(0, rsp.oResult.result);
        assertEquals(2, rsp.statusList.size());
        QAsnObjRunStatus first = (QAsnObjRunStatus) rsp.statusList.get(0);
        QAsnObjRunStatus second = (QAsnObjRunStatus) rsp.statusList.get(1);
        assertEquals(new String(port(1, "GigabitEthernet0/1/0").strFDN, StandardCharsets.UTF_8),
            new String(first.objKey.strFDN, StandardCharsets.UTF_8));
        assertEquals(1, first.totalStatus);
        assertEquals(0, second.totalStatus);
    }

    @Test
    void macLimitSetOnTheDeviceIsReadBackAndStored() {
        QAsnUniResID port = port(1, "GigabitEthernet0/1/0");
        assertEquals(0, setMacLimit(port).oResult.result);

        QAsnPtpMacLimit stored = queryMacLimit(port);
        QAsnPtpMacLimitMaxEntry entry = (QAsnPtpMacLimitMaxEntry) stored.maxEntryCfgList.get(0);
        assertEquals(100, entry.iMaxEntryCount.intValue());
        assertEquals(5, entry.iRate.intValue());
        assertEquals(11, entry.poVlanIDList.size());
    }

    @Test
    void macLimitSetOnADeviceRefusingTheLoginFailsAndIsNotStored() {
        QAsnUniResID port = port(REFUSING_DEVICE, "GigabitEthernet0/1/0");
        assertEquals(1107499878, setMacLimit(port).oResult.result);

        assertEquals(0, queryMacLimit(port).maxEntryCfgList.size());
    }
}
