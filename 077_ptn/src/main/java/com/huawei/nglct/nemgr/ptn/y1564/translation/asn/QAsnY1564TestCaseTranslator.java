package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCase;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCasePara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNServicekey;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestInfoUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.util.fdn.FDNTypeEnum;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * This class is SOP testcase transfer.
 */
public class QAsnY1564TestCaseTranslator {
    /**
     * Each flow Y1564 test mask.
     */
    public static final Object[][] z_QAsnY1564FlowMasks = new Object[][] {
    };
    /**
     * Translator QAsnY1564TestCasePara.
     */
    private final QAsnY1564TestCaseParaTranslator qAsnY1564TestCaseParaTranslator;
    /**
     * Parser UniResIDParser.
     */
    private final TestCaseUniResIDParser testCaseResIDParser;
    /**
     * UniParser for instance.
     */
    private final TestInfoUniResIDParser uniParser;
    /**
     * operation mask.
     */
    private static final int ADD_CHG = 1;
    /**
     * operation mask.
     */
    private static final int DELETE_CHG = 2;
    /**
     * operation mask.
     */
    private static final int RI_TESTPARA_CHG = 4;
    /**
     * operation mask.
     */
    private static final int RI_FLOWPARA_CHG = 8;

    /**
     * LOGGER.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * QAsnY1564TestCaseTranslator.
     */
    public QAsnY1564TestCaseTranslator() {
        this.qAsnY1564TestCaseParaTranslator = new QAsnY1564TestCaseParaTranslator();
        this.testCaseResIDParser = new TestCaseUniResIDParser();
        this.uniParser = new TestInfoUniResIDParser();

    }

    /**
     * encode AO
     *
     * @param mo : AO
     * @param out ：PO
     */
    public void encode(TETestInstance mo, QAsnY1564TestCase out) {
        // Returns before building anything, so out keeps no poResult and callers cannot tell
        // success from this early exit.
        if (null == out || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        encodeOTestCaseKey(mo, out);
        encodeOSapKey(mo, out);
        encodeSvcKey(mo, out);
        encodeSvcLayer(mo, out);
        encodeIRole(mo, out);
        encodePoStatus(mo, out);
        encodePoStartTime(mo, out);

        // An existing parameter object is reused and overwritten rather than replaced.
        if (null == out.poTestPara) {
            out.poTestPara = new QAsnY1564TestCasePara();
        }
        qAsnY1564TestCaseParaTranslator.encode(mo, out.poTestPara);
        // poResult is always replaced and reported as successful once encoding reaches this point;
        // the parameter translator's outcome is not checked.
        out.poResult = new QAsnSingleReturn();
        out.poResult.isSuccess = true;
    }

    /**
     * encode service key.
     *
     * @param mo : AO
     * @param out : PO
     */
    private void encodeSvcKey(TETestInstance mo, QAsnY1564TestCase out) {
        // An invalid service FDN leaves poServiceKey untouched, so a key from an earlier use of
        // out would remain.
        if ((null == out) || (null == mo) || TEY1564Util.isInvalidValue(mo.getSvcFdn())) {
            return;
        }

        if (null == out.poServiceKey) {
            out.poServiceKey = new QAsnUniResID();
        }
        out.poServiceKey.neID = mo.getDevID();
        String fdn = mo.getSvcFdn();
        out.poServiceKey.strFDN = TEY1564Util.convertToBytes(fdn);
        out.poServiceKey.strMOC = TEY1564Util.convertToBytes(TEY1564Util.getFdnType(fdn));
    }

    /**
     * encode service layer.
     *
     * @param mo AO
     * @param out PO
     */
    private void encodeSvcLayer(TETestInstance mo, QAsnY1564TestCase out) {
        if (null == out || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }

        out.poServiceLayer = mo.getSvcLayer();
    }

    /**
     * encode role.
     *
     * @param mo AO
     * @param out PO
     */
    private void encodeIRole(TETestInstance mo, QAsnY1564TestCase out) {
        if (null == out || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }

        out.iRole = mo.getSapRole();
    }

    /**
     * encode SAP key.
     *
     * @param mo : AO
     * @param out : PO
     */
    public void encodeOSapKey(TETestInstance mo, QAsnY1564TestCase out) {
        if ((null == out) || (null == mo)) {
            LOGGER.error("TETestInstance is null");
            return;
        }

        if (null == out.oSapKey) {
            out.oSapKey = new QAsnUniResID();
        }
        out.oSapKey.neID = mo.getDevID();
        String fdn = mo.getIfFdn();
        out.oSapKey.strFDN = TEY1564Util.convertToBytes(fdn);
        out.oSapKey.strMOC = TEY1564Util.convertToBytes(TEY1564Util.getFdnType(fdn));
        // The flow serial number is sent as its decimal text.
        out.oSapKey.poSerialNum = TEY1564Util.convertToBytes(String.valueOf(mo.getFlowSerialNum()));
    }

    /**
     * encode test case key.
     *
     * @param mo : AO
     * @param out : PO
     */
    private void encodeOTestCaseKey(TETestInstance mo, QAsnY1564TestCase out) {
        if ((null == out) || (null == mo)) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        if (null == out.oTestCaseKey) {
            out.oTestCaseKey = new QAsnUniResID();
        }
        out.oTestCaseKey.neID = mo.getDevID();
        testCaseResIDParser.setiDevID(mo.getDevID());
        testCaseResIDParser.setTestCaseId(mo.getInstanceID());
        testCaseResIDParser.setStrTestCaseName(mo.getInstanceName());
        // getInstanceName must not return null here, or the whole encode stops with an exception.
        out.strTestCaseName = mo.getInstanceName().getBytes();
        out.oTestCaseKey.strFDN = testCaseResIDParser.serialize().getBytes();
        out.oTestCaseKey.strMOC = testCaseResIDParser.getMOType().getBytes();
    }

    /**
     * encode starttime.
     *
     * @param mo AO
     * @param out PO
     */
    private void encodePoStartTime(TETestInstance mo, QAsnY1564TestCase out) {
        if (null == out || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }

        out.poStartTime = TEY1564Util.convertToBytes(String.valueOf(mo.getStartTime()));
    }

    /**
     * encode Status.
     *
     * @param mo AO
     * @param out PO
     */
    private void encodePoStatus(TETestInstance mo, QAsnY1564TestCase out) {
        if (null == out || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }

        out.poStatus = mo.getStatus();
    }

    /**
     * decode PO
     *
     * @param out : PO
     * @param mo : AO
     */
    public void decode(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null == out) || (null == mo)) {
            LOGGER.error("QAsnY1564TestCase is null");
            return;
        }
        // Order matters: the test case key sets the device ID first, and the SAP key decoded
        // afterwards overwrites it with the SAP's NE ID and also sets the service layer, which
        // decodeSvcLayer may overwrite again when poServiceLayer is present.
        decodeOTestCaseKey(out, mo);
        decodeTestCaseName(out, mo);
        decodeOSapKey(out, mo);
        decodeIRole(out, mo);
        decodeSvcKey(out, mo);
        decodeSvcLayer(out, mo);
        qAsnY1564TestCaseParaTranslator.decode(out.poTestPara, mo);
    }

    /**
     * decode service key.
     *
     * @param out : PO
     * @param mo : AO
     */
    private void decodeSvcKey(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null == out) || (null == mo) || (null == out.poServiceKey)) {
            LOGGER.error("QAsnY1564TestCase.poServiceKey is null");
            return;
        }
        String serviceFdn = new String(out.poServiceKey.strFDN);
        mo.setSvcFdn(serviceFdn);
    }

    /**
     * decode SvcLayer.
     *
     * @param out PO
     * @param mo AO
     */
    private void decodeSvcLayer(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null == out) || (null == mo) || (null == out.poServiceLayer)) {
            LOGGER.error("QAsnY1564TestCase.poServiceLayer is null");
            return;
        }
        mo.setSvcLayer(out.poServiceLayer);
    }

    /**
     * decode role.
     *
     * @param out PO
     * @param mo AO
     */
    private void decodeIRole(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null == out) || (null == mo)) {
            LOGGER.error("QAsnY1564TestCase.iRole is null");
            return;
        }
        mo.setSapRole(Integer.valueOf(out.iRole));
    }

    /**
     * decode test case key.
     *
     * @param out : PO
     * @param mo : AO
     */
    private void decodeOTestCaseKey(QAsnY1564TestCase out, TETestInstance mo) {
        // out itself is not checked here; decode already rejected a null out before calling.
        if ((null == out.oTestCaseKey) || (null == mo)) {
            LOGGER.error("QAsnY1564TestCase.oTestCaseKey is null");
            return;
        }
        int devID = out.oTestCaseKey.neID;

        // A missing or non-positive NE ID in the test case key falls back to the SAP key's NE ID;
        // oSapKey must then be non-null.
        if (0 >= devID) {
            devID = out.oSapKey.neID;
        }
        mo.setDevID(devID);
        // Without an FDN a fresh instance ID is allocated for the device; with one, the ID is read
        // back out of the FDN.
        if (null == out.oTestCaseKey.strFDN || new String(out.oTestCaseKey.strFDN).equals("")) {
            mo.setInstanceID(TestCaseFactory.getInstance().get1564InstanceID(devID));
        } else {
            // the test case id is carried in the FDN
            testCaseResIDParser.deserialize(StringUtil.globalString(out.oTestCaseKey.strFDN));
            mo.setInstanceID(testCaseResIDParser.getTestCaseId());
        }
    }

    /**
     * decode test case name.
     *
     * @param out : PO
     * @param mo : AO
     */
    private void decodeTestCaseName(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null != out) && (null != mo) && null != out.strTestCaseName) {
            mo.setInstanceName(new String(out.strTestCaseName));
        } else {
            LOGGER.error("QAsnY1564TestCase.strTestCaseName is null");
        }
    }

    /**
     * decode SAP key.
     *
     * @param out : PO
     * @param mo : AO
     */
    public void decodeOSapKey(QAsnY1564TestCase out, TETestInstance mo) {
        if ((null == out) || (null == mo) || (null == out.oSapKey)) {
            LOGGER.error("QAsnY1564TestCase.oSapKey is null");
            return;
        }
        String sapFdn = new String(out.oSapKey.strFDN);
        mo.setDevID(out.oSapKey.neID);
        mo.setIfFdn(sapFdn);
        //get service layer and UNI ID from sapFdn
        if (sapFdn.indexOf(FDNTypeEnum.AP.strValue()) < 0) {
            LOGGER.error("no ap attribute!");
            return;
        }
        uniParser.deserialize(sapFdn);
        mo.setSvcLayer(uniParser.getSvcLayer());
        mo.setUniID(uniParser.getUniID());

        //query serviceIndex by the service ID from sapFdn
        final AsnPTNGetServiceIndexByIdReq req = new AsnPTNGetServiceIndexByIdReq();
        AsnPTNServicekey srckey = new AsnPTNServicekey();
        // The request asks the NE to map the service ID parsed from the SAP FDN to its service
        // index; service index 0 and user ID 0 are sent as placeholders in the key.
        srckey.neID = BigInteger.valueOf(mo.getDevID());
        srckey.serviceID = BigInteger.valueOf(uniParser.getServiceID());
        srckey.serviceIndex = BigInteger.ZERO;
        req.serviceKeyList.add(srckey);
        req.userID = BigInteger.ZERO;
        AsnPTNGetServiceIndexByIdRsp rsp = new AsnPTNGetServiceIndexByIdRsp();
        //send the request to the NE
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(mo.getDevID());
        // Message code 10 selects the service-index query; any non-zero return is treated as
        // failure and the service index is left unset.
        long ret = TEJNIFacadeUtil.sendJNIMessage(neInfo, 10, req, rsp);
        if (0L != ret) {
            LOGGER.error("get decodeSvcKey is failed !neID:%d, retCode:%d", mo.getDevID(), ret);
            return;
        }

        // Only the first returned key is used; an empty response list would throw here.
        srckey = (AsnPTNServicekey) rsp.serviceKeyList.get(0);
        mo.setServiceIndex(srckey.serviceIndex.longValue());
    }

    /**
     * is MO's operation mask marking a test parameter change.
     *
     * @param out PO
     * @return whether test parameters are changed or not.
     */
    public static boolean isModifyTestCase(QAsnY1564TestCase out) {
        // Bit 4 of the operation mask flags changed test parameters; a null mask means no change.
        return (null != out.poOperMask && (out.poOperMask & RI_TESTPARA_CHG) != 0);
    }

    /**
     * is MO's operation mask marking a test flow change.
     *
     * @param out PO
     * @return whether test flows are changed or not.
     */
    public static boolean isModifyTestFlow(QAsnY1564TestCase out) {
        // Bit 8 of the operation mask flags changed flow parameters; both bits may be set together
        // with the other mask bits.
        return (null != out.poOperMask && (out.poOperMask & RI_FLOWPARA_CHG) != 0);
    }
}
