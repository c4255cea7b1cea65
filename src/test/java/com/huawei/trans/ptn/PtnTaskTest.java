package com.huawei.trans.ptn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.task.ErpsCmdCode;
import com.huawei.trans.ptn.lmsp.task.LmspCmdCode;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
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
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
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
 * The part's activator in the start registers the ERPS and LMSP tasks, whose commands come over the message bus.
 * Enabling an ERPS ring's virtual channel and setting an LMSP group's parameters go to the device over NETCONF and
 * are read back from it into the database (MariaDB, through the shipped mapping), where the LMSP query finds them; a
 * device refusing the NETCONF login fails the set and the stored group stays as it was. The stored ring and groups
 * are the test's rows; the device is the NETCONF device stand-in, reached through a client factory and a device
 * service of the test; the ERPS and LMSP schema translators, which later parts bring, are the test's: one element per
 * ring with its ID and virtual channel state, one per group with its number and WTR time (a set is an edit of the
 * running configuration).
 */
class PtnTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2271, (char) 1);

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
        sql("DROP TABLE IF EXISTS T_Erps, T_LmspGroup, T_LmspPort");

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
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, PtnTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // the devices' supported features (the mediation part's): ERPS and LMSP
        main.getApplicationContext().registerBean("syncFeatureInfoMgrBean", ISyncFeatureInfoMgr.class,
            () -> proxy(ISyncFeatureInfoMgr.class, (method, args) -> "getSupportFeatures".equals(method)
                ? Set.of(FeatureName.ERPS, FeatureName.LMSP) : null));
        // as the framework's activator is handed the device service
        com.huawei.vmf.adapter.framework.Activator.getInstance().setDeviceService(
            main.getApplicationContext().getBean(IDeviceService.class));

        // ring 1 and LMSP group 1 (WTR 5 minutes, one port) of devices 1 and 2
        for (int devID = 1; devID <= REFUSING_DEVICE; devID++) {
            sql("INSERT INTO T_Erps (devID, vrID, ringID, isVirtualChannelEnable) VALUES (" + devID + ", 0, 1, 0)");
            sql("INSERT INTO T_LmspGroup (devID, vrID, groupID, protectType, switchMode, wtrMode, wtrTime, "
                + "sdEnableFlag, protocolType) VALUES (" + devID + ", 0, 1, 0, 0, 1, 5, 0, 0)");
            sql("INSERT INTO T_LmspPort (devID, vrID, groupID, ifName, protectType) VALUES (" + devID
                + ", 0, 1, 'GigabitEthernet0/1/0', 0)");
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

    private static void sql(String statement) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute(statement);
        }
    }

    /** A NETCONF client of the stand-in; the device that refuses logins is given a wrong password. */
    private static INetconfClient client(int devID) throws Exception {
        String pwd = devID == REFUSING_DEVICE
            ? PlatformCipherTool.encrypt("wrong".getBytes(StandardCharsets.UTF_8)) : password;
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", pwd, device.getPort(),
            "ptn-test");
    }

    /**
     * The ERPS and LMSP schema translators: a query reads all rings and groups; a set is an edit of the running
     * configuration; a reply's elements give the rings' virtual channel states and the groups' WTR times.
     */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            if (args[1] instanceof QuerySchemaTranslatorContext) {
                return new ReqMsg(NodeFactory.parse("<ptn/>", XMLInputFactory.newFactory()));
            }
            StringBuilder ptn = new StringBuilder();
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    if (mo instanceof Erps) {
                        ptn.append("<ring><ringID>").append(((Erps) mo).getRingID()).append("</ringID><channel>")
                            .append(((Erps) mo).getIsVirtualChannelEnable()).append("</channel></ring>");
                    } else if (mo instanceof LmspGroup) {
                        ptn.append("<group><groupID>").append(((LmspGroup) mo).getGroupID())
                            .append("</groupID><wtrTime>").append(((LmspGroup) mo).getWtrTime())
                            .append("</wtrTime></group>");
                    }
                }
            }
            return new ReqMsg(NodeFactory.parse("<edit-config><target><running/></target><config><ptn>" + ptn
                + "</ptn></config></edit-config>", XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode root : (Collection<INode>) args[0]) {
                for (INode node : root.getNodes("ring")) {
                    Erps key = new Erps();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setRingID(Integer.valueOf(node.getNode("ringID").getText()));
                    Erps found = (Erps) ctx.findPersistObject(key, node, ctx);
                    found.setIsVirtualChannelEnable(Integer.valueOf(node.getNode("channel").getText()));
                }
                for (INode node : root.getNodes("group")) {
                    LmspGroup key = new LmspGroup();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setGroupID(Integer.valueOf(node.getNode("groupID").getText()));
                    LmspGroup found = (LmspGroup) ctx.findPersistObject(key, node, ctx);
                    found.setWtrTime(Integer.valueOf(node.getNode("wtrTime").getText()));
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

    /** The WTR time of group 1 as the LMSP query answers it. */
    private static int storedWtrTime(int devID) {
        QAsnGetAllLMSPReq req = new QAsnGetAllLMSPReq();
        req.neIDList.add(devID);
        QAsnGetAllLMSPRsp rsp = new QAsnGetAllLMSPRsp();
        send(LmspCmdCode.QCmd_PTN_Lmsp_Query_AllPG, req, rsp);
        assertEquals(0, rsp.result.result);
        return rsp.pglist.get(0).pgPara.wtrtime;
    }

    /** Group 1 set to WTR 8 minutes. */
    private static QAsnErrInfoReturn setWtrTime(int devID) {
        QAsnLMSPInfo group = new QAsnLMSPInfo();
        group.pgInfo.neID = devID;
        group.pgInfo.pgNO = 1;
        group.pgPara.revertive = 1;
        group.pgPara.wtrtime = 8;
        QAsnSetLMSPParaReq req = new QAsnSetLMSPParaReq();
        req.pgInfoList.add(group);
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        send(LmspCmdCode.QCmd_PTN_Lmsp_Set_Para, req, rsp);
        return rsp;
    }

    @Test
    void erpsVirtualChannelEnabledOnTheDeviceIsReadBackAndStored() throws Exception {
        QAsnERPSIndex ring = new QAsnERPSIndex();
        ring.neID = 1;
        ring.erpsID = BigInteger.ONE;
        ring.erpsKey = new ErpsUniResIDParser(1, 0, 1).getErpsQAsnUniResID();
        QAsnERPSEnableVChnlReq req = new QAsnERPSEnableVChnlReq();
        req.erpsKeyList.add(ring);
        QAsnERPSEnableVChnlRsp rsp = new QAsnERPSEnableVChnlRsp();
        send(ErpsCmdCode.QCMD_ENABLE_ERPS_VCHANNEL, req, rsp);
        assertEquals(0, rsp.result.result);

        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement();
            ResultSet stored = sql.executeQuery("SELECT isVirtualChannelEnable FROM T_Erps WHERE devID = 1")) {
            stored.next();
            assertEquals(1, stored.getInt(1));
        }
    }

    @Test
    void lmspParametersSetOnTheDeviceAreReadBackAndStored() {
        assertEquals(0, setWtrTime(1).result);

        assertEquals(8, storedWtrTime(1));
    }

    @Test
    void lmspParametersSetOnADeviceRefusingTheLoginFailAndAreNotStored() {
        assertEquals(1107499878, setWtrTime(REFUSING_DEVICE).result);

        assertEquals(5, storedWtrTime(REFUSING_DEVICE));
    }
}
