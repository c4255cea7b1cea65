package com.huawei.trans.nativeeth.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListReq;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListRsp;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntry;
import com.huawei.trans.nativeeth.asn.QAsnVplsVsiPWPGInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsBind;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsProtectGroup;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsPwMember;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the native Ethernet task, whose commands come over the message bus.
 * The VPLS PW protection group query reads the VSI's protection groups and PWs from the device over NETCONF: a
 * group's work and protect PWs are answered; a VSI the device doesn't have is refused. The device is the NETCONF
 * device stand-in, reached through a client factory and a device service of the test; the VPLS schema translator,
 * which a later part brings, is the test's: one element per VSI with its PWs and protection groups.
 */
class TENativeEthTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2262, (char) 1);

    private static final int GET_VPLS_PW_APS_PG = 11546370;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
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
                return "getNetconfClient".equals(method) ? client() : null;
            }));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, TENativeEthTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // as the framework's activator is handed the device service
        com.huawei.vmf.adapter.framework.Activator.getInstance().setDeviceService(
            main.getApplicationContext().getBean(IDeviceService.class));

        // VSI vsi1 with PWs 100 (to 10.0.0.2) and 200 (to 10.0.0.3) in protection group 5
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name><pw><id>100</id><peer>10.0.0.2</peer><label>1100</label></pw>"
                + "<pw><id>200</id><peer>10.0.0.3</peer><label>1200</label></pw>"
                + "<group><name>5</name><member><pw>100</pw><role>0</role></member>"
                + "<member><pw>200</pw><role>1</role></member></group></instance></l2vpn>", null);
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

    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf",
            PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "nativeeth-test");
    }

    /** The VPLS schema translator: a query filter names the VSI; a reply's VSI gives its PWs and groups. */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            String xml = "<tpoam/>";
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    if (mo instanceof VplsInstance) {
                        xml = "<l2vpn><instance><name>" + ((VplsInstance) mo).getInstanceName()
                            + "</name></instance></l2vpn>";
                    }
                }
            }
            return new ReqMsg(NodeFactory.parse(xml, XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode root : (Collection<INode>) args[0]) {
                for (INode node : root.getNodes("instance")) {
                    VplsInstance key = new VplsInstance();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setInstanceName(node.getNode("name").getText());
                    VplsInstance found = (VplsInstance) ctx.findPersistObject(key, node, ctx);
                    VplsLdpInst ldp = new VplsLdpInst();
                    List<VplsLdpPw> pws = new ArrayList<>();
                    for (INode pwNode : node.getNodes("pw")) {
                        VplsLdpPw pw = new VplsLdpPw();
                        pw.setDevID(ctx.getDevID());
                        pw.setVrID(ctx.getVrID());
                        pw.setInstanceName(key.getInstanceName());
                        pw.setNegotiationPwId(Long.valueOf(pwNode.getNode("id").getText()));
                        pw.setPeerIp(pwNode.getNode("peer").getText());
                        pw.setTransmitLabel(Integer.valueOf(pwNode.getNode("label").getText()));
                        pw.setReceiveLabel(Integer.valueOf(pwNode.getNode("label").getText()));
                        pw.setEncapsulateType(5);
                        pw.setPwSignalType(1);
                        pw.setCtrlWord(VplsLdpPw.CTRL_WORD_ENUM.DISABLE);
                        pws.add(pw);
                    }
                    ldp.addVplsLdpPws(pws);
                    List<ApsProtectGroup> groups = new ArrayList<>();
                    for (INode groupNode : node.getNodes("group")) {
                        ApsProtectGroup group = new ApsProtectGroup();
                        group.setProtectGroupName(groupNode.getNode("name").getText());
                        ApsBind bind = new ApsBind();
                        bind.setApsId(Integer.valueOf(group.getProtectGroupName()));
                        group.setApsBind(bind);
                        List<ApsPwMember> members = new ArrayList<>();
                        for (INode memberNode : groupNode.getNodes("member")) {
                            ApsPwMember member = new ApsPwMember();
                            member.setPwId(Integer.valueOf(memberNode.getNode("pw").getText()));
                            member.setPwRole(Integer.valueOf(memberNode.getNode("role").getText()));
                            members.add(member);
                        }
                        group.setApsPwMembers(members);
                        groups.add(group);
                    }
                    ldp.addApsProtectGroups(groups);
                    found.setVplsLdpInst(ldp);
                }
            }
        }
        return null;
    }

    private static QAsnGetVplsVsiPWPGListRsp query(String vsi) {
        VplsInstance inst = new VplsInstance();
        inst.setDevID(1);
        inst.setVrID(0);
        inst.setInstanceName(vsi);
        QAsnGetVplsVsiPWPGListReq req = new QAsnGetVplsVsiPWPGListReq();
        req.vsiKeyList = new QAsnUniResIDList();
        req.vsiKeyList.add(new VplsVsiFdnParser().getUniResID(inst));
        QAsnGetVplsVsiPWPGListRsp rsp = new QAsnGetVplsVsiPWPGListRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(GET_VPLS_PW_APS_PG, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        return rsp;
    }

    @Test
    void protectionGroupOfTheVsiIsReadFromTheDevice() {
        QAsnGetVplsVsiPWPGListRsp rsp = query("vsi1");
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.vplsVsiPwPgList.size());
        QAsnPwPgEntry group = (QAsnPwPgEntry) ((QAsnVplsVsiPWPGInfo) rsp.vplsVsiPwPgList.get(0)).pwPgList.get(0);
        assertEquals(5, group.pgId);
        assertEquals(100, group.poWorkPw.pwIfID);
        assertEquals("10.0.0.2", new String(group.poWorkPw.peerIP, StandardCharsets.UTF_8));
        assertEquals(200, group.poProtectPw.pwIfID);
        assertEquals(1200, group.poProtectPw.trstLbl);
    }

    @Test
    void vsiTheDeviceDoesNotHaveIsRefused() {
        assertEquals(1107499878, query("vsi9").result.result);
    }
}
