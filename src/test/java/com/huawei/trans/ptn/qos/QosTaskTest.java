package com.huawei.trans.ptn.qos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailRsp;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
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
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The QoS activator in the start registers QosTask with the QoS Q-layer dispatcher, through which the
 * profile processors reach it: a CAR policy added there goes to the device over NETCONF and into the
 * database (MariaDB, through the shipped mapping) under the first free name of the device, and its
 * detail is read back by that name. The device is the NETCONF device stand-in, reached through a client
 * factory and a device service of the test; the QoS schema translator, which a later part brings, is the
 * test's too: a car element per policy.
 */
class QosTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final int ADD_CAR_POLICY = 2180573;

    private static final int GET_CAR_POLICY = 2180574;

    /** The CAR policy type of the policy base info. */
    private static final int CAR = 10;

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
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false", "netmgr",
            "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_QosCar");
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
                ? client() : null));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, QosTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // the devices' supported features (the mediation part's): QoS
        main.getApplicationContext().registerBean("syncFeatureInfoMgrBean", ISyncFeatureInfoMgr.class,
            () -> proxy(ISyncFeatureInfoMgr.class,
                (method, args) -> "getSupportFeatures".equals(method) ? Set.of(FeatureName.QOS) : null));
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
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

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", password,
            device.getPort(), "qos-test");
    }

    /** The QoS schema translator: a car element per CAR policy, with its name and rates. */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            StringBuilder xml = new StringBuilder("<qos>");
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    QosCar car = (QosCar) mo;
                    xml.append("<car><name>").append(car.getCarName()).append("</name><cir>").append(car.getCir())
                        .append("</cir><pir>").append(car.getPir()).append("</pir></car>");
                }
            }
            return new ReqMsg(NodeFactory.parse(xml.append("</qos>").toString(), XMLInputFactory.newFactory()));
        }
        return null;
    }

    private static AsnPTNGetCarPlcyDetailRsp getCar(BigInteger id) {
        AsnPTNGetCarPlcyDetailReq req = new AsnPTNGetCarPlcyDetailReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.ONE;
        req.oPlcyBase.iType.value = CAR;
        req.oPlcyBase.iPlcyID = id;
        req.oPlcyBase.strPolicyName = "gold".getBytes(StandardCharsets.UTF_8);
        return PTNQosQLayerTaskDispather.getInstance().dispatch(GET_CAR_POLICY, req, new AsnPTNGetCarPlcyDetailRsp())
            .getRspContent();
    }

    @Test
    void carPolicyAddedOnTheDeviceIsReadBackByItsName() throws Exception {
        AsnPTNAddCarPlcyReq req = new AsnPTNAddCarPlcyReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.ONE;
        req.oPlcyInfo.oPlcyBase.iType.value = CAR;
        req.oPlcyInfo.oPlcyBase.strPolicyName = "gold".getBytes(StandardCharsets.UTF_8);
        req.oPlcyInfo.oCarInfo.iCIR = BigInteger.valueOf(1000);
        req.oPlcyInfo.oCarInfo.iCBS = BigInteger.valueOf(64);
        req.oPlcyInfo.oCarInfo.iPIR = BigInteger.valueOf(2000);
        req.oPlcyInfo.oCarInfo.iPBS = BigInteger.valueOf(128);
        AsnPTNAddCarPlcyRsp rsp =
            PTNQosQLayerTaskDispather.getInstance().dispatch(ADD_CAR_POLICY, req, new AsnPTNAddCarPlcyRsp()).getRspContent();
        assertEquals(0, rsp.result.retCode.intValue());
        BigInteger id = rsp.oPlcyInfo.oPlcyBase.iPlcyID;
        INetconfClient client = client();
        try {
            String config = client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
            assertTrue(config.contains("<car><name>" + id + "</name><cir>1000</cir><pir>2000</pir></car>"), config);
        } finally {
            client.close();
        }

        AsnPTNGetCarPlcyDetailRsp detail = getCar(id);
        assertEquals(0, detail.result.retCode.intValue());
        assertEquals(2000, detail.oPlcyInfo.oCarInfo.iPIR.intValue());
        // a name the device has no policy under
        assertEquals(1107361792, getCar(id.add(BigInteger.ONE)).result.retCode.intValue());
    }
}
