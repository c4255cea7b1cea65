package com.huawei.trans.ptn.qos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosBandwidthLimitEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifierList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyRsp;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The QoS activator in the start registers QosTask with the QoS Q-layer dispatcher, through which the
 * profile processors reach it: a CAR policy added there goes to the device over NETCONF and into the
 * database (MariaDB, through the shipped mapping) under the first free name of the device, and its
 * detail is read back by that name. An ingress (traffic classification) policy added there, which the
 * QoS schema translation doesn't describe, is stored with its classifier and rule (through the shipped
 * mappings) under the device's first free name, and the policy query (2180568) reads it back by that
 * name. The device (NE 1, of the stand-in type, whose supported features and QoS schema translation
 * the mediation ships: a car element per policy) is the NETCONF device stand-in, reached through the
 * program's device service and NETCONF client factory with the NETCONF parameters set by the program's
 * own command.
 */
@Tag("nemgr_vmf")
class QosTaskTest {
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2281, (char) 1);

    private static final int ADD_CAR_POLICY = 2180573;

    private static final int GET_CAR_POLICY = 2180574;

    private static final int ADD_POLICY = 2180566;

    private static final int GET_POLICY = 2180568;

    /** The ingress (traffic classification) policy type of the policy base info. */
    private static final int INGRESS = 2;

    /** The CAR policy type of the policy base info. */
    private static final int CAR = 10;

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        clear();
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** NE 1's CAR and ingress policies, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_QosCar", "T_QosIngressPlcy", "T_QosIngressClassifier",
                "T_QosIngressRule"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID = ?")) {
                    sql.setInt(1, 1);
                    sql.executeUpdate();
                }
            }
        }
    }

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "qos-test");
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

    private static QAsnPTNQosGetPolicyRsp getPolicy(BigInteger id) {
        QAsnPTNQosGetPolicyReq req = new QAsnPTNQosGetPolicyReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.ONE;
        req.oPlcyBase.iType.value = INGRESS;
        req.oPlcyBase.iPlcyID = id;
        return PTNQosQLayerTaskDispather.getInstance().dispatch(GET_POLICY, req, new QAsnPTNQosGetPolicyRsp())
            .getRspContent();
    }

    @Test
    void ingressPolicyAddedIsReadBackWithItsClassifier() {
        QAsnPTNQosAddPolicyReq req = new QAsnPTNQosAddPolicyReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.ONE;
        req.oPlcyInfo.oPlcyBase.iType.value = INGRESS;
        req.oPlcyInfo.oPlcyBase.strPolicyName = "silver".getBytes(StandardCharsets.UTF_8);
        AsnPTNQosTrafficClassifier classifier = new AsnPTNQosTrafficClassifier();
        classifier.id = BigInteger.valueOf(3);
        classifier.iOrder = BigInteger.ONE;
        classifier.strRuleInfo = "dscp:46".getBytes(StandardCharsets.UTF_8);
        classifier.oTrafficAction.poiBindwidthLimit = new AsnPTNQosBandwidthLimitEnum(1);
        classifier.oTrafficAction.poCarInfo = new AsnPTNQosCarInfo();
        classifier.oTrafficAction.poCarInfo.iCIR = BigInteger.valueOf(500);
        classifier.oTrafficAction.poCarInfo.iCBS = BigInteger.valueOf(32);
        classifier.oTrafficAction.poCarInfo.iPIR = BigInteger.valueOf(800);
        classifier.oTrafficAction.poCarInfo.iPBS = BigInteger.valueOf(64);
        req.oPlcyInfo.poClassifierList = new AsnPTNQosTrafficClassifierList();
        req.oPlcyInfo.poClassifierList.add(classifier);
        QAsnPTNQosAddPolicyRsp rsp = PTNQosQLayerTaskDispather.getInstance()
            .dispatch(ADD_POLICY, req, new QAsnPTNQosAddPolicyRsp()).getRspContent();
        assertEquals(0, rsp.result.retCode.intValue());
        BigInteger id = rsp.oPlcyInfo.oPlcyBase.iPlcyID;

        QAsnPTNQosGetPolicyRsp policy = getPolicy(id);
        assertEquals(0, policy.result.retCode.intValue());
        assertEquals("silver", new String(policy.oPlcyInfo.oPlcyBase.strPolicyName, StandardCharsets.UTF_8));
        AsnPTNQosTrafficClassifier read = policy.oPlcyInfo.poClassifierList.get(0);
        assertEquals(3, read.id.intValue());
        assertEquals("dscp:46", new String(read.strRuleInfo, StandardCharsets.UTF_8));
        assertEquals(800, read.oTrafficAction.poCarInfo.iPIR.intValue());
        // a policy ID the device has no ingress policy under
        assertEquals(1107361792, getPolicy(id.add(BigInteger.ONE)).result.retCode.intValue());
    }
}
