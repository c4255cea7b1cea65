/*
 * Builds the reply that lists stored history test cases for each requested test case key, filling
 * the response's case list in request order. For every key it resolves the network element ID, a
 * resource ID parsed from the key's FDN string and a test number. When no test number is given, it
 * looks up the latest stored number, and a cached test case, if present, is returned in place of
 * stored data. Otherwise three database reads run in order: the test case rows build the case
 * objects, then flow rows and parameter rows are attached to each of those objects. Keys whose
 * case read fails or finds nothing add no entry, and the response always reports success.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544Flow;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544FlowPara;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseKey;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCasePara;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGetHistory2544TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGetHistory2544TestCaseInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544CacheManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaHisMOPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544GetHistoryTestCaseInfoHandler extends TEWNEMgrHandler{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Clears the response and marks it successful before reading the request, so a null request or
     * an empty key list still yields a success reply with no cases; the method returns 0 on every
     * path.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGetHistory2544TestCaseInfoReq begin.");
        QAsnGetHistory2544TestCaseInfoReq req = (QAsnGetHistory2544TestCaseInfoReq) qReq;
        QAsnGetHistory2544TestCaseInfoRsp rsp = (QAsnGetHistory2544TestCaseInfoRsp) qRsp;
        rsp.lstCase.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;

        if (req == null || req.lstTestCaseKey == null || req.lstTestCaseKey.isEmpty()) {
            normalLogger.info("2544Log: handleRequestImpl:req.lstTestCaseKey is empty.");
            return 0;
        } else {
            int size = req.lstTestCaseKey.size();
            QAsnUniResID index;
            int neid;
            int resId;
            int testNo;
            int testCaseInfoReqCount = 0;
            QAsn2544TestCaseKey testCaseKey;
            for (int i = 0; i < size; ++i) {
                testCaseKey = (QAsn2544TestCaseKey) req.lstTestCaseKey.get(i);
                index = testCaseKey.poTestCaseKey;
                neid = index.neID;
                // The FDN bytes are turned into a String with the platform default charset and
                // parsed into the resource ID; together with neid it keys every cache and database
                // lookup below.
                resId = TEE2E2544Util.getFDNResID(new String(index.strFDN));
                // -1 marks the test number as not given, and a supplied negative number is handled
                // the same way by the check below.
                testNo = -1;
                if (testCaseKey.poTestNo != null) {
                    testNo = (int) testCaseKey.poTestNo;
                }
                // Only a missing or negative test number consults the cache; a key with an
                // explicit number always goes to the history tables, even while a test is cached
                // for the same resource.
                if (testNo < 0) {
                    // The number read here is taken as the latest stored run; when nothing is
                    // cached, it is the run whose history is read below.
                    testNo = TEE2E2544DBManager.queryTestNoFromDB(neid, resId);
                    QAsn2544TestCase cacheTestCase = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neid, resId);
                    if (cacheTestCase != null) {
                        // a cached (running) test case gets the next test number after the latest history one
                        List<QAsn2544TestCase> testCaseListForNETemp = new ArrayList<QAsn2544TestCase>();
                        ++testNo;
                        // The incremented number is assigned to the object the cache manager
                        // returned; for example, a stored latest of 4 makes this reply carry test
                        // number 5 for the case, with no database read for it.
                        cacheTestCase.poTestNo = testNo;
                        testCaseListForNETemp.add(cacheTestCase);
                        rsp.lstCase.addAll(testCaseListForNETemp);
                        // The counter tracks only keys served from the cache and is used just for
                        // the closing log line.
                        ++testCaseInfoReqCount;
                        continue;
                    }
                }

                // Holds this key's cases so that flow and parameter rows can be attached to them
                // before they join the response.
                List<QAsn2544TestCase> testCaseListForNE = new ArrayList<>();
                TEDaoOperationResult dbResult = null;
                dbResult = TEE2E2544DBManager.queryHisTCInfoFromDB(neid, resId, testNo);
                // A failed or empty case query skips the key entirely, so the flow and parameter
                // queries run only when at least one case row exists, and the reply does not
                // signal the gap.
                if (dbResult != null && dbResult.getResult() == 0) {
                    if (dbResult.getData().size() <= 0) {
                        continue;
                    }
                    List<Object> dbDataList = dbResult.getData();
                    int size1 = dbDataList.size();
                    for (int j = 0; j < size1; ++j) {
                        QAsn2544TestCase testCase = new QAsn2544TestCase();
                        TE2544TCHisMOPO dataMO = (TE2544TCHisMOPO) dbDataList.get(j);
                        // Every case built for this key points to the same request key object
                        // instead of a new copy.
                        testCase.oTestCaseKey = index;
                        testCase.oSapKey.neID = neid;
                        // oSapKey gets an empty MOC and the row's interface name as its FDN.
                        testCase.oSapKey.strMOC = "".getBytes();
                        testCase.oSapKey.strFDN = dataMO.getIfName().getBytes();
                        testCase.poTestNo = testNo;
                        testCase.oTestCaseName = dataMO.getName().getBytes();
                        // Optional text columns are converted only when non-null and otherwise
                        // leave the field unset; getBytes uses the platform default charset.
                        if (dataMO.getStartTime() != null) {
                            testCase.poStartTime = dataMO.getStartTime().getBytes();
                        }
                        testCase.iRole = dataMO.getRole();
                        testCase.poStatus = dataMO.getStatus();
                        testCase.poServiceLayer = dataMO.getServiceLayer();
                        testCase.poDEI = dataMO.getDEI();
                        // A service key is built only when the row has service info, using the
                        // same neid and an empty MOC.
                        if (dataMO.getServiceInfo() != null) {
                            QAsnUniResID uniResID = new QAsnUniResID();
                            uniResID.strFDN = dataMO.getServiceInfo().getBytes();
                            uniResID.neID = neid;
                            uniResID.strMOC = "".getBytes();
                            testCase.poServiceKey = uniResID;
                        }
                        testCaseListForNE.add(testCase);
                    }
                } else {
                    continue;
                }

                // Flow rows are matched again on resId and testNo in memory; a failed query leaves
                // every case without a flow but still returns it.
                dbResult = TEE2E2544DBManager.queryHisTCFlowFromDB(neid, resId, testNo);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList1 = dbResult.getData();
                    for (QAsn2544TestCase testCasees : testCaseListForNE) {
                        int size11 = dbDataList1.size();
                        for (int j = 0; j < size11; ++j) {
                            TE2544FlowHisMOPO dataMO1o = (TE2544FlowHisMOPO) dbDataList1.get(j);
                            // Each matching row replaces poFlow, so with several matches the last
                            // one in result order wins, and every case of the key gets the same
                            // flow values.
                            if (resId == dataMO1o.getResID() && testNo == dataMO1o.getTestNo()) {
                                testCasees.poFlow = new QAsn2544Flow();
                                testCasees.poFlow.poCVlan = dataMO1o.getCVlan();
                                testCasees.poFlow.poSimAddressType = dataMO1o.getSimAddressType();
                                testCasees.poFlow.poSinkAddressType = dataMO1o.getSinkAddressType();
                                testCasees.poFlow.poSrcAddressType = dataMO1o.getSrcAddressType();
                                testCasees.poFlow.poSVlan = dataMO1o.getSVlan();
                                if (dataMO1o.getDescription() != null) {
                                    testCasees.poFlow.poDescription = dataMO1o.getDescription().getBytes();
                                }
                                if (dataMO1o.getSimulatorIP() != null) {
                                    testCasees.poFlow.poSimulatorIP = dataMO1o.getSimulatorIP().getBytes();
                                }
                                if (dataMO1o.getSinkAddress() != null) {
                                    testCasees.poFlow.poSinkAddress = dataMO1o.getSinkAddress().getBytes();
                                }
                                if (dataMO1o.getSinkMacAddress() != null) {
                                    testCasees.poFlow.poSinkMacAddress = dataMO1o.getSinkMacAddress().getBytes();
                                }
                                if (dataMO1o.getSrcAddress() != null) {
                                    testCasees.poFlow.poSrcAddress = dataMO1o.getSrcAddress().getBytes();
                                }
                                if (dataMO1o.getSrcMacAddress() != null) {
                                    testCasees.poFlow.poSrcMacAddress = dataMO1o.getSrcMacAddress().getBytes();
                                }
                                // Numeric flow parameters are copied as they are, with no null or
                                // range test, unlike the text fields above.
                                testCasees.poFlow.poFlowPara = new QAsn2544FlowPara();
                                testCasees.poFlow.poFlowPara.po8021pPriority = dataMO1o.getPriority();
                                testCasees.poFlow.poFlowPara.poSinkPortNum = dataMO1o.getSinkPortNum();
                                testCasees.poFlow.poFlowPara.poSrcPortNum = dataMO1o.getSrcPortNum();
                                testCasees.poFlow.poFlowPara.poTos = dataMO1o.getTos();
                            }
                        }
                    }
                }

                dbResult = TEE2E2544DBManager.queryHisTCParaFromDB(neid, resId, testNo);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList1 = dbResult.getData();
                    for (QAsn2544TestCase testCase1 : testCaseListForNE) {
                        int size11 = dbDataList1.size();
                        for (int j = 0; j < size11; ++j) {
                            TE2544TCParaHisMOPO dataMO1 = (TE2544TCParaHisMOPO) dbDataList1.get(j);
                            // A matching parameter row becomes a new parameter object, which is
                            // placed on the case according to its measure type below.
                            if (resId == dataMO1.getResID() && testNo == dataMO1.getTestNo()) {
                                QAsn2544TestCasePara testCasePara1 = new QAsn2544TestCasePara();
                                // Negative numeric values count as absent: only values of 0 or
                                // more are sent, as decimal text, so 100 becomes the bytes of
                                // "100".
                                if (dataMO1.getAgeTime() >= 0) {
                                    testCasePara1.poAgeTime = String.valueOf(dataMO1.getAgeTime()).getBytes();
                                }
                                if (dataMO1.getAutoCalTime() != null) {
                                    testCasePara1.poAutoCalTime = dataMO1.getAutoCalTime().getBytes();
                                }
                                testCasePara1.poDiscardPri = dataMO1.getDiscardPri();
                                if (dataMO1.getDurationTime() != null) {
                                    testCasePara1.poDurationTime = dataMO1.getDurationTime().getBytes();
                                }
                                testCasePara1.poFailPercent = dataMO1.getFailPercent();
                                if (dataMO1.getInterval() >= 0) {
                                    testCasePara1.poInterval = String.valueOf(dataMO1.getInterval()).getBytes();
                                }
                                if (dataMO1.getLayer2Rate() >= 0) {
                                    testCasePara1.poLayer2Rate = String.valueOf(dataMO1.getLayer2Rate()).getBytes();
                                }
                                if (dataMO1.getMaxRate() >= 0) {
                                    testCasePara1.poMaxRate = String.valueOf(dataMO1.getMaxRate()).getBytes();
                                }
                                if (dataMO1.getMinRate() >= 0) {
                                    testCasePara1.poMinRate = String.valueOf(dataMO1.getMinRate()).getBytes();
                                }
                                if (dataMO1.getPrecision() >= 0) {
                                    testCasePara1.poPrecision = String.valueOf(dataMO1.getPrecision()).getBytes();
                                }
                                if (dataMO1.getRate() >= 0) {
                                    testCasePara1.poRate = String.valueOf(dataMO1.getRate()).getBytes();
                                }
                                testCasePara1.poShareMode = dataMO1.getShareMode();
                                if (dataMO1.getLossPrec() >= 0) {
                                    testCasePara1.poLossPrec = String.valueOf(dataMO1.getLossPrec()).getBytes();
                                }

                                // The stored data length is a comma-separated list and empty
                                // pieces are skipped, so "64,,128" gives [64, 128]; a non-numeric
                                // piece makes Integer.valueOf throw NumberFormatException.
                                if (dataMO1.getDataLength() != null) {
                                    String strDataLength = dataMO1.getDataLength();
                                    String[] dataLengList = strDataLength.split(",");
                                    testCasePara1.poDataLengthList = new QAsnTinyIntList();
                                    int sizem = dataLengList.length;
                                    for (int m = 0; m < sizem; ++m) {
                                        if (dataLengList[m] != null && !dataLengList[m].isEmpty()) {
                                            testCasePara1.poDataLengthList.add(Integer.valueOf(dataLengList[m]));
                                        }
                                    }
                                }

                                // Measure type 1 fills the delay parameters, 2 the loss parameters
                                // and 3 the TM parameters; other types are dropped, and a later
                                // row of the same type overwrites an earlier one.
                                if (dataMO1.getMeasureType() == 0x1) {
                                    testCase1.poDelayPara = testCasePara1;
                                } else if (dataMO1.getMeasureType() == 0x2) {
                                    testCase1.poLossPara = testCasePara1;
                                } else if (dataMO1.getMeasureType() == 0x3) {
                                    testCase1.poTMPara = testCasePara1;
                                }
                            }
                        }
                    }
                }
                // Cases join the response only after both attachment passes, in the order of the
                // case rows.
                rsp.lstCase.addAll(testCaseListForNE);
            }

            if (testCaseInfoReqCount > 0) {
                normalLogger.info("2544Log: handleRequestImpl: handle QAsnGetHistory2544TestCaseInfoReq end11.count = " + testCaseInfoReqCount);
            }
        }
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGetHistory2544TestCaseInfoReq end.");
        return 0;
    }
}
