/*
 * Fills an ASN test-case result record from a stored Ethernet service result. encode runs a fixed
 * series of private steps, and each writes its own fields of out. Most steps copy values straight
 * from mo. One step queries the database for the step records of this run and folds them into a
 * configuration status, a performance status and an overall begin/end time window. The only state
 * kept between calls is one TestCaseUniResIDParser, whose fields are overwritten on every call
 * before serialize reads them.
 */
package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseRlt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * This class is SOP testCase result translator.
 */
public class QAsnY1564TestCaseResultTranslator {

    /**
     * Logger
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Type definition.
     */
    public static final Integer ROUND_TRIP = 0;

    /**
     * status.
     */
    public static final Integer FAILED = 1;

    /**
     * ParserUniResIDParser.
     */
    private final TestCaseUniResIDParser uniResIDParser;


    /**
     * QAsnY1564TestCaseResultTranslator.
     */
    public QAsnY1564TestCaseResultTranslator() {
        // Created once per translator and reused by every encode call on it.
        this.uniResIDParser = new TestCaseUniResIDParser();
    }

    /**
     * encode AO
     *
     * @param mo : AO
     * @param out ：PO
     */
    public void encode(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // No step reads a field that another step wrote, so the order of these calls does not
        // change the result.
        encodeOTestCaseKey(mo, out);
        encodeITestStatus(mo, out);
        encodeStrBeginAndEndTimeAndIConfStatusAndIPerfStatus(mo, out);
        encodeITestFlowCount(mo, out);
        encodeITestTypeMask(mo, out);
        encodeTestMode(mo, out);
        encodeITestNo(mo, out);
    }

    /**
     * testType.
     *
     * @param mo mo
     * @param out out
     */
    private void encodeITestTypeMask(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // Set to zero whatever mo holds.
        out.iTestTypeMask = 0;
    }

    /**
     * begin and end time and config status and perform status.
     *
     * @param mo mo
     * @param out out
     */
    private void encodeStrBeginAndEndTimeAndIConfStatusAndIPerfStatus(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        long beginTime = 0;
        long endTime = 0;
        // Configuration status starts at 0 and becomes FAILED if any configuration step failed; it
        // never returns to 0.
        int iConfStatus = 0;
        // -1 stays only if no performance step reported 0 or FAILED.
        int iPerfStatus = -1;
        // Step records are matched on both the run's RunningIndex and InstanceID.
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("RunningIndex");
        resIDPair.setValue(String.valueOf(mo.getRunningIndex()));
        criteria.add(resIDPair);
        resIDPair = new TEDaoNameValuePair();
        resIDPair.setName("InstanceID");
        resIDPair.setValue(String.valueOf(mo.getInstanceID()));
        criteria.add(resIDPair);
        TEDaoOperationResult result = TEY1564DBManager.queryMoFromDBOnCondition(mo.getDevID(), TETestStepInfo.class, criteria);
        // If the query fails or finds no rows, the status and time fields of out are left as they
        // were.
        if (null != result && result.getResult() == 0
                && result.getData().size() > 0) {
            List<Object> data = result.getData();
            int size = data.size();
            for (int j = 0; j < size; j++) {
                long begin = 0;
                long end = 0;
                TETestStepInfo stepInfo = (TETestStepInfo) data.get(j);
                if (stepInfo.getTestStage() == QAsnY1564TestCaseResultTranslator.TEST_STAGE_ENUM.CONFIGURATION_TEST) {
                    if (stepInfo.getTestResult() == FAILED) {
                        iConfStatus = FAILED;
                    }
                }
                // For performance, the last step reporting 0 or FAILED wins. For example, steps
                // [FAILED, 0] give 0 and [0, FAILED] give FAILED; other result values leave it
                // unchanged.
                if (stepInfo.getTestStage() == QAsnY1564TestCaseResultTranslator.TEST_STAGE_ENUM.PERFORMANCE_TEST) {
                    if (stepInfo.getTestResult() == FAILED) {
                        iPerfStatus = FAILED;
                    } else if (stepInfo.getTestResult() == 0) {
                        iPerfStatus = 0;
                    }
                }
                // A parse error is logged and only this step's times are skipped; its statuses
                // were already applied.
                try {
                    begin = Long.valueOf(stepInfo.getBeginTime());
                    end = Long.valueOf(stepInfo.getEndTime());
                    // Only steps with both times positive count. The window takes the earliest
                    // begin and the latest end. For example, steps (100,200) and (50,150) give
                    // begin 50 and end 200.
                    if (begin > 0 && end > 0) {
                        {
                            if (beginTime == 0 || begin < beginTime) {
                                beginTime = begin;
                            }
                            if (endTime == 0 || end > endTime) {
                                endTime = end;
                            }
                        }
                    }
                } catch (Exception e) {
                    normalLogger.error("Date format error");
                }
            }
            out.iConfStatus = iConfStatus;
            out.iPerfStatus = iPerfStatus;
            // The first counted step sets both bounds together, so these two values are either
            // both zero or both non-zero. If no step counted, empty strings are sent for both.
            if (beginTime == 0 || endTime == 0) {
                out.strBeginTime = TEY1564Util.convertToBytes("");
                out.strEndTime = TEY1564Util.convertToBytes("");
            } else {
                out.strBeginTime = TEY1564Util.convertToBytes(String.valueOf(beginTime));
                out.strEndTime = TEY1564Util.convertToBytes(String.valueOf(endTime));
            }
        }
    }

    /**
     * encode model mode.
     *
     * @param mo AO
     * @param out output
     */
    private void encodeTestMode(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // Mode 0 becomes "round-trip"; any other mode becomes an empty byte array.
        out.strTestMode = (convertEnumToStr(mo.getMode())).getBytes();
    }

    /**
     * encode test flow count.
     *
     * @param mo AO
     * @param out output
     */

    private void encodeITestFlowCount(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        out.iTestFlowCount = mo.getFlowNum();
    }

    /**
     * encode self-increment index.
     *
     * @param mo AO
     * @param out output
     */
    private void encodeITestNo(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // The running index also serves as the RunningIndex key in the step query above.
        out.iTestNo = mo.getRunningIndex();
    }

    /**
     * encode test status.
     *
     * @param mo AO
     * @param out output
     */
    private void encodeITestStatus(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // The overall status is copied as is and is independent of the step-derived statuses.
        out.iTestStatus = mo.getTestResult();
    }

    /**
     * encode test case key.
     *
     * @param mo AO
     * @param out output
     */
    private void encodeOTestCaseKey(TEEthSvcResult mo, QAsnY1564TestCaseRlt out) {
        // An existing key object on out is reused and its fields are overwritten.
        if (null == out.oTestCaseKey) {
            out.oTestCaseKey = new QAsnUniResID();
        }
        out.oTestCaseKey.neID = mo.getDevID();
        // All three parser fields must be set before serialize, or values left over from the
        // previous call would leak into this FDN.
        uniResIDParser.setiDevID(mo.getDevID());
        uniResIDParser.setTestCaseId(mo.getInstanceID());
        uniResIDParser.setStrTestCaseName(mo.getInstanceName());
        out.oTestCaseKey.strFDN = uniResIDParser.serialize().getBytes();
        out.oTestCaseKey.strMOC = uniResIDParser.getMOType().getBytes();
    }

    /**
     * test mode.
     *
     * @param mode mode
     * @return mode
     */
    private String convertEnumToStr(int mode) {
        String strTestMode = "";
        // Any value other than ROUND_TRIP falls through to the empty string.
        if (mode == QAsnY1564TestCaseResultTranslator.ROUND_TRIP) {
            strTestMode = "round-trip";
        }
        return strTestMode;
    }

    /**
     * Type definition.
     */
    static final class TEST_STAGE_ENUM {

        /**
         * config test
         */
        public static final Integer CONFIGURATION_TEST = 0;
        /**
         * performance test
         */
        public static final Integer PERFORMANCE_TEST = 1;
    }

}
