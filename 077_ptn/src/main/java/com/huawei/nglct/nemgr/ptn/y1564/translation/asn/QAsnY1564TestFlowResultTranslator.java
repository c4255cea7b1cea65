/*
 * Fills a Q-ASN Y1564 test flow result from a stored test step record, so a step's measurements
 * can be sent in ASN form. encode calls one helper per field, and each helper copies or converts
 * one value from the record into the target object. Rate, delay, delay-variation and time values
 * are sent as decimal text bytes, while test status, stage and unused time go as ints. The flow
 * key is built by looking up the flow's serial number in the database through
 * TEY1564DBManager.getFlowNumber and feeding it, with the device, instance and flow IDs, to a
 * parser kept as a field and reused on every call.
 */
package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestFlowResult;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestFlowUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;

public class QAsnY1564TestFlowResultTranslator
{
    /**
     * Integer test step codes 0 to 16 that convertEnumToStr matches against the value from
     * getTestType.
     */
    static final class TEST_STEP_ENUM
    {
        public static final int SIMPLE_CIR = 0;
        public static final int PERCENT_25_CIR = 1;
        public static final int PERCENT_50_CIR = 2;
        public static final int PERCENT_75_CIR = 3;
        public static final int PERCENT_100_CIR = 4;
        public static final int COLOR_BLIND_EIR = 5;
        public static final int COLOR_AWARE_EIR = 6;
        public static final int COLOR_BLIND_TRAFFIC_POLICING = 7;
        public static final int COLOR_AWARE_TRAFFIC_POLICING = 8;
        public static final int PERFORMANCE = 9;
        public static final int GREEN_EIR = 10;
        public static final int YELLOW_EIR = 11;
        public static final int TOTAL_EIR = 12;
        public static final int GREEN_TRAFFIC_POLICING = 13;
        public static final int YELLOW_TRAFFIC_POLICING = 14;
        public static final int TOTAL_TRAFFIC_POLICING = 15;
        public static final int INIT = 16;
    }

    /**
     * One parser per translator, reused by every encode call; encodeOFlowKey sets all four of its
     * inputs before serializing it.
     */
    private final TestFlowUniResIDParser uniResIDParser = new TestFlowUniResIDParser();

    /**
     * 编码MO到ASN对象
     * @param mo MO
     * @param asn 待填充的ASN对象
     */
    public void encode(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // Each helper writes a different field of asn, so their order does not change the values
        // written; fields not set here keep whatever asn already held.
        encodeOFlowKey(mo, asn);
        encodeTestStep(mo, asn);
        encodeTestStage(mo, asn);
        encodeBeginTime(mo, asn);
        encodeEndTime(mo, asn);
        encodeTestResult(mo, asn);
        encodeMinIr(mo, asn);
        encodeMaxIr(mo, asn);
        encodeMeanIr(mo, asn);
        encodeMinFtd(mo, asn);
        encodeMaxFtd(mo, asn);
        encodeMeanFtd(mo, asn);
        encodeMinFdv(mo, asn);
        encodeMaxFdv(mo, asn);
        encodeMeanFdv(mo, asn);
        encodeFlCount(mo, asn);
        encodeFlrString(mo, asn);
        encodeUnCount(mo, asn);
    }

    private void encodeFlCount(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
    	// The loss count goes through TEY1564Util.convertToBytes instead of the String.valueOf
    	// text used for the rate and delay fields.
    	asn.iFLCount = TEY1564Util.convertToBytes(mo.getFlCount());
    }

    private void encodeFlrString(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // Frame loss ratio is already a string and is sent as its bytes in the platform default
        // charset; a null value from getFlr makes getBytes throw NullPointerException.
        asn.strFlr = mo.getFlr().getBytes();
    }

    private void encodeMinFdv(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // String.valueOf renders the value as decimal text and getBytes stores it in the platform
        // default charset; the other measurement helpers below use the same conversion.
        asn.strMinFdv = String.valueOf(mo.getMinFdv()).getBytes();
    }

    private void encodeMaxFdv(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMaxFdv = String.valueOf(mo.getMaxFdv()).getBytes();
    }

    private void encodeMeanFdv(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMeanFdv = String.valueOf(mo.getMeanFdv()).getBytes();
    }

    private void encodeMinFtd(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMinFtd = String.valueOf(mo.getMinFtd()).getBytes();
    }

    private void encodeMaxFtd(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMaxFtd = String.valueOf(mo.getMaxFtd()).getBytes();
    }

    private void encodeMeanFtd(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMeanFtd = String.valueOf(mo.getMeanFtd()).getBytes();
    }

    private void encodeMeanIr(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMeanIR = String.valueOf(mo.getMeanIr()).getBytes();
    }

    private void encodeMaxIr(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMaxIR = String.valueOf(mo.getMaxIr()).getBytes();
    }

    private void encodeMinIr(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strMinIR = String.valueOf(mo.getMinIr()).getBytes();
    }

    private void encodeTestResult(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // The test result code is copied unchanged into the status field.
        asn.iTestStatus = mo.getTestResult();
    }

    private void encodeEndTime(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // Begin and end times are sent as the text form of the stored value, not converted to any
        // date format.
        asn.strEndTime = String.valueOf(mo.getEndTime()).getBytes();
    }

    private void encodeBeginTime(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.strBeginTime = String.valueOf(mo.getBeginTime()).getBytes();
    }

    private void encodeTestStage(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        asn.iTestStage = mo.getTestStage();
    }

    private void encodeUnCount(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // The unused-time count is stored as text and parsed as a decimal int; non-numeric text or
        // null throws NumberFormatException. Because this runs last, all other fields are already
        // set on asn when that happens.
        asn.iUnuseTime = Integer.parseInt(mo.getUnCount());
    }

    /**
     * 将测试步骤枚举转换为描述字符串
     * @param itemEnum 测试步骤枚举值
     * @return 描述字符串, 未知值返回null
     */
    private String convertEnumToStr(int itemEnum)
    {
        // Each known code maps to a fixed label; any other value, for example 17 or -1, falls to
        // default and null is returned so the caller can send the number itself.
        switch (itemEnum)
        {
            case TEST_STEP_ENUM.SIMPLE_CIR:
                return "CIR simple test";

            case TEST_STEP_ENUM.PERCENT_25_CIR:
                return "CIR test Step 1, 25% CIR";

            case TEST_STEP_ENUM.PERCENT_50_CIR:
                return "CIR test Step 2, 50% CIR";

            case TEST_STEP_ENUM.PERCENT_75_CIR:
                return "CIR test Step 3, 75% CIR";

            case TEST_STEP_ENUM.PERCENT_100_CIR:
                return "CIR test Step 4, 100% CIR";

            case TEST_STEP_ENUM.COLOR_BLIND_EIR:
                return "color_blind_eir";

            case TEST_STEP_ENUM.COLOR_AWARE_EIR:
                return "color_ware_eir";

            case TEST_STEP_ENUM.COLOR_BLIND_TRAFFIC_POLICING:
                return "color_blind_traffic_policing";

            case TEST_STEP_ENUM.COLOR_AWARE_TRAFFIC_POLICING:
                return "color_ware_traffic_policing";

            case TEST_STEP_ENUM.PERFORMANCE:
                return "Performance-test";

            case TEST_STEP_ENUM.GREEN_EIR:
                return "CIR/EIR test, Green";

            case TEST_STEP_ENUM.YELLOW_EIR:
                return "CIR/EIR test, Yellow";

            case TEST_STEP_ENUM.TOTAL_EIR:
                return "CIR/EIR test, Total";

            case TEST_STEP_ENUM.GREEN_TRAFFIC_POLICING:
                return "Traffic policing test, Green";

            case TEST_STEP_ENUM.YELLOW_TRAFFIC_POLICING:
                return "Traffic policing test, Yellow";

            case TEST_STEP_ENUM.TOTAL_TRAFFIC_POLICING:
                return "Traffic policing test, Total";

            case TEST_STEP_ENUM.INIT:
                return "--";

            default:
                break;
        }
        return null;
    }

    private void encodeTestStep(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // The step code is sent as an int and the test item as its display label. For example, 9
        // gives iStep 9 and strTestItem "Performance-test". An unknown code is sent as decimal text.
        asn.iStep = mo.getTestType();
        String testItem = convertEnumToStr(mo.getTestType());
        asn.strTestItem = (null == testItem ? String.valueOf(mo.getTestType()) : testItem).getBytes();
    }

    private void encodeOFlowKey(TETestStepInfo mo, QAsnY1564TestFlowResult asn)
    {
        // An existing key object is kept and only its neID, FDN and MOC are overwritten, so other
        // values already on it survive.
        if(null == asn.oFlowKey)
        {
            asn.oFlowKey = new QAsnUniResID();
        }
        asn.oFlowKey.neID = mo.getDevID();

        // The parser needs device, instance and flow IDs plus the serial number before serialize
        // can build the FDN.
        uniResIDParser.setDevID(mo.getDevID());
        uniResIDParser.setInstnceID(mo.getInstanceID());
        uniResIDParser.setFlowId(mo.getTestFlowId());

        // The serial number comes from a database query on the flow's instance, flow ID and
        // running index; when no row is found getFlowNumber returns an empty string and that is
        // what the parser receives.
        uniResIDParser.setNumber(TEY1564DBManager.getFlowNumber(mo.getDevID(),
        		mo.getInstanceID(),
        		mo.getTestFlowId(),
        		mo.getRunningIndex()));
        // FDN and MOC are both taken from the parser after all four setters have run, so they
        // describe the same flow.
        asn.oFlowKey.strFDN = uniResIDParser.serialize().getBytes();
        asn.oFlowKey.strMOC = uniResIDParser.getMOType().getBytes();
    }
}
