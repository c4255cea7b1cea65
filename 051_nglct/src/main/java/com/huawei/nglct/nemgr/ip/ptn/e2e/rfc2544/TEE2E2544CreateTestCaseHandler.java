/*
 * Handles a batch request to create RFC 2544 test cases, writing each case to the database and
 * reporting a result for each one. For each case, handleRequestImpl validates the network element
 * ID taken from the SAP key and the service layer. It then converts the case to a test-case record
 * and stores it. Next it rebuilds the case key from the stored resource ID, then stores the
 * optional flow, delay, loss and TM parameters in that order. The first failing step marks the
 * case's poResult, adds it to errList and skips to the next case; after the loop, failure counts
 * are logged and the size of errList against the request size sets the overall return.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544CreateTestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544CreateTestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2E2544CreateTestCaseHandler extends TEWNEMgrHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Holds the poResult of every case that failed; handleRequestImpl compares its size with the
     * request size to choose the overall return code.
     */
    private List<QAsnSingleReturn> errList = new ArrayList<QAsnSingleReturn>();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq begin.");
        QAsn2544CreateTestCaseReq req = (QAsn2544CreateTestCaseReq) qReq;
        QAsn2544CreateTestCaseRsp rsp = (QAsn2544CreateTestCaseRsp) qRsp;

        // The response is reset to success with an empty case list before the request is checked,
        // so a null or empty request returns exactly that success response.
        rsp.lstCase.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        if (null == req || null == req.lstCase || 0 == req.lstCase.size()) {
            normalLogger.info("2544Log: handleRequestImpl: QAsn2544CreateTestCaseReq.lstCase is empty!");
            return 0;
        }
        // 统计服务层错返回错误额个数
        int poServiceLayerCount = 0;
        // 统计createTCInfoToDB错误的个数
        int createTCInfoToDBCount = 0;
        // 统计create错误的个数
        int createTCFlowToDBCount = 0;
        // Failure counters for delay, loss and TM parameter storage; like the counters above, they
        // only feed the summary log lines after the loop.
        int createDelayParaToDBCount = 0;
        int createLossParaToDBCount = 0;
        int createTMParaToDBCount = 0;
        int size = req.lstCase.size();
        for (int i = 0; i < size; i++) {
            QAsn2544TestCase testCase = (QAsn2544TestCase) req.lstCase.get(i);
            // Each case gets its own success result object, and later failure steps flip it in
            // place; that same object is what goes into errList.
            QAsnSingleReturn err = new QAsnSingleReturn();
            err.isSuccess = true;
            err.retCode = 0;
            testCase.poResult = err;
            // neId stays -1 unless a SAP key with a positive neID is present, so a missing SAP key
            // or a neID of 0 fails the case at the next check without touching the database.
            int neId = -1;
            if (null != testCase.oSapKey && testCase.oSapKey.neID > 0) {
                neId = testCase.oSapKey.neID;
            }
            if (neId < 0) {
                // 构建错误数组
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = 1090596385;
                rsp.lstCase.add(testCase);
                errList.add(testCase.poResult);
                continue;
            }
            // 只支持服务层1到4,服务层1、3、4还需要SAP键
            if (null == testCase.poServiceLayer
                    || (testCase.poServiceLayer.intValue() != 2
                            && testCase.poServiceLayer.intValue() != 3
                            && testCase.poServiceLayer.intValue() != 1
                            && testCase.poServiceLayer.intValue() != 4)
                    || ((testCase.poServiceLayer.intValue() == 3) && (null == testCase.oSapKey))
                    || ((testCase.poServiceLayer.intValue() == 1) && (null == testCase.oSapKey))
                    || ((testCase.poServiceLayer.intValue() == 4)
                            && (null == testCase.oSapKey))) {
                // Reached for a null service layer or any value outside 1 to 4, for example layer
                // 5, and counted for the summary log.
                poServiceLayerCount++;
                // 构建错误数组
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = 1090650122;
                rsp.lstCase.add(testCase);
                errList.add(testCase.poResult);
                continue;
            }
            // One error holder is shared by the record write and every later flow and parameter
            // write of this case; isFailed is checked right after each call.
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            // The converted record carries neId, and its resource ID and role are read back after
            // the write to link the flow and parameter records to this case.
            TE2544TCMOPO tcMopo = TEE2E2544Util.convertQAsnTestCaseToTCMopo(testCase, neId);
            // 调用DAO接口插入数据库
            TEE2E2544DBManager.createTCInfoToDB(neId, tcMopo, errRet);
            if (errRet.isFailed()) {
                createTCInfoToDBCount++;
                // 构建错误数组
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = errRet.getErrcode();
                rsp.lstCase.add(testCase);
                errList.add(testCase.poResult);
                continue;
            } else {
                int resId = tcMopo.getResID();
                int roleId = tcMopo.getRole();
                String testName = tcMopo.getName();
                // The serial number defaults to an empty string; getStr also yields an empty
                // string for a zero-length byte array.
                String poSerialNum = "";
                if (null != testCase.oTestCaseKey.poSerialNum) {
                    poSerialNum = getStr(testCase.oTestCaseKey.poSerialNum);
                }
                // The request's case key is replaced by one built from neId, the stored resource
                // ID, the name and the serial number. The response entry therefore carries the
                // created case's key even if a later flow or parameter step fails.
                testCase.oTestCaseKey = TEE2E2544Util.construct2544ResID(neId, resId, testName, poSerialNum);
                // 存储流
                if (null != testCase.poFlow) {
                    // Flow and each parameter set are optional; a null one is skipped and does not
                    // fail the case.
                    TE2544FlowMOPO tcFlowMOPO = TEE2E2544Util.convertQAsnTestCaseToTCFlowMopo(testCase.poFlow, resId,
                            roleId);
                    TEE2E2544DBManager.createTCFlowToDB(neId, tcFlowMOPO, errRet);
                    if (errRet.isFailed()) {
                        createTCFlowToDBCount++;
                        // 构建错误数组
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        rsp.lstCase.add(testCase);
                        errList.add(testCase.poResult);
                        continue;
                    }
                }
                // 存储delay参数
                if (null != testCase.poDelayPara) {
                    // The last argument selects the parameter kind passed to createTCParaToDB: 1
                    // for delay here, 2 for loss and 3 for TM below.
                    TE2544TCParaMOPO tcDelayParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo(
                            testCase.poDelayPara, resId, roleId, 1);
                    TEE2E2544DBManager.createTCParaToDB(neId, tcDelayParaMOPO, errRet);
                    if (errRet.isFailed()) {
                        createDelayParaToDBCount++;
                        // 构建错误数组
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        rsp.lstCase.add(testCase);
                        errList.add(testCase.poResult);
                        continue;
                    }
                }
                // 存储loss参数
                if (null != testCase.poLossPara) {
                    TE2544TCParaMOPO tcLossParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo(
                            testCase.poLossPara, resId, roleId, 2);
                    TEE2E2544DBManager.createTCParaToDB(neId, tcLossParaMOPO, errRet);
                    if (errRet.isFailed()) {
                        createLossParaToDBCount++;
                        // 构建错误数组
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        rsp.lstCase.add(testCase);
                        errList.add(testCase.poResult);
                        continue;
                    }
                }
                // 存储tm参数
                if (null != testCase.poTMPara) {
                    TE2544TCParaMOPO tcTMParaMOPO = TEE2E2544Util.convertQAsnTestCaseToTCParaMopo(testCase.poTMPara,
                            resId, roleId, 3);
                    TEE2E2544DBManager.createTCParaToDB(neId, tcTMParaMOPO, errRet);
                    if (errRet.isFailed()) {
                        createTMParaToDBCount++;
                        // 构建错误数组
                        testCase.poResult.isSuccess = false;
                        testCase.poResult.retCode = errRet.getErrcode();
                        rsp.lstCase.add(testCase);
                        errList.add(testCase.poResult);
                        continue;
                    }
                }
            }
            // Only cases that passed every stage reach this line. Failed cases were added inside
            // their own branch before continue, so each request case appears exactly once in
            // rsp.lstCase, in request order.
            rsp.lstCase.add(testCase);
        }
        // 打印日志

        if (poServiceLayerCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq testCase.poServiceLayer is error.count = "
                            + poServiceLayerCount);
        }
        if (createTCInfoToDBCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq createTCInfoToDB failed.count = "
                            + createTCInfoToDBCount);
        }
        if (createTCFlowToDBCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq createTCFlowToDB failed.count = "
                            + createTCFlowToDBCount);
        }
        if (createDelayParaToDBCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq createDelayParaToDB failed.count = "
                            + createDelayParaToDBCount);
        }
        if (createLossParaToDBCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq createLossParaToDB failed.count = "
                            + createLossParaToDBCount);
        }
        if (createTMParaToDBCount > 0) {
            normalLogger
                    .info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq createTMParaToDB failed.count = "
                            + createTMParaToDBCount);
        }

        // Any failure marks the whole response failed with this code, and the next check
        // overwrites it when every case failed. For example, 1 failure out of 3 cases keeps this
        // code, while 3 out of 3 yields the second one.
        if (errList.size() > 0) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        if (errList.size() == req.lstCase.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }

        normalLogger.info("2544Log: handleRequestImpl: handle QAsn2544CreateTestCaseReq end.");
        // Returns 0 on every path; success or failure is carried only in rsp.
        return 0;
    }

    /**
     * Turns a byte array into a String using the platform default charset, giving an empty string
     * for null or zero-length input.
     */
    private static String getStr(byte[] byteArr) {
        if (null == byteArr || 0 == byteArr.length) {
            return "";
        }
        return new String(byteArr);
    }
}
