/*
 * Handles a request to create Y.1564 test cases. Every case's device and SAP key are checked
 * before anything is written. Each case is then decoded into a TETestInstance and stored either
 * alone (reflector in full-reflection mode) or once per flow together with a TETestFlow. A case
 * that reaches a create helper is appended to the response with its own result, plus a key if it
 * succeeded. The shared errNum counter, raised by the helpers on failure or set to the case count
 * on abort, picks the overall return code after the loop.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCase;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseList;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnY1564CreateTestCaseRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564FlowTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.translation.asn.QAsnY1564TestCaseTranslator;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564StartUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class CreateY1564TestCaseTask extends TEWNEMgrHandler{

	/**
	 * 测试流转换对象
	 */
	private final QAsnY1564FlowTranslator qAsnY1564FlowTranslator = new QAsnY1564FlowTranslator();
	/**
	 * 测试实例转换对象
	 */
	private final QAsnY1564TestCaseTranslator qAsnY1564TestCaseTranslator = new QAsnY1564TestCaseTranslator();

	/**
	 * 日志对象
	 */
	private static final Logger normalLogger = TELogFactory.getNormalLogger();
	
    /**
     * 错误实例个数
     */
    private int errNum = 0;
	
	/**
	 * 处理新增Y.1564测试实例请求
	 * @param qReq
	 *            FStruct
	 * @param qRsp
	 *            FStruct
	 * @return int
	 */
	@Override
	protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
    	normalLogger.info("[CreateY1564TestCaseTask]handleRequestImpl: handle QAsnY1564CreateTestCaseReq begin.");
    	QAsnY1564CreateTestCaseReq req = (QAsnY1564CreateTestCaseReq) qReq;
        QAsnY1564CreateTestCaseRsp rsp = (QAsnY1564CreateTestCaseRsp) qRsp;
        rsp.lstCase.clear();
		rsp.oReturn.isSuccess = true;
		rsp.oReturn.retCode = 0;
		// A null or empty request returns success with the response list already cleared and no
		// cases.
		if(req == null || req.lstCase == null || req.lstCase.size() == 0) {
			normalLogger.info("[CreateY1564TestCaseTask]handleRequestImpl: QAsnY1564CreateTestCaseReq is empty!");
			return 0;
		}
        QAsnY1564TestCaseList qAsnY1564TestCaseList = new QAsnY1564TestCaseList();
        // The response gets a fresh list, so it lists only cases from this request.
        rsp.lstCase = qAsnY1564TestCaseList;
        try {
			// Validation covers the whole batch before any write, so one unknown device or bad SAP
			// key stops every case and its code becomes the overall result.
			int validRetCode = validTestCase(req);
			if(validRetCode != 0) {
                normalLogger.error("[CreateY1564TestCaseTask]valid failed! stop create.");
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = validRetCode;
                errNum = req.lstCase.size();
                return 0;				
			}
        	int count = 0;
            for (int i = 0,size = req.lstCase.size(); i < size; ++i) {
                QAsnY1564TestCase testCase = (QAsnY1564TestCase)req.lstCase.get(i);
                QAsnSingleReturn err = new QAsnSingleReturn();
                err.isSuccess = true;
                err.retCode = 0;
                // Each case starts with a success result; the create helpers overwrite it only
                // when a database write fails.
                testCase.poResult = err;
                TETestInstance nqaIfInfoOnFlow = new TETestInstance();
                qAsnY1564TestCaseTranslator.decode(testCase, nqaIfInfoOnFlow);

                // A case must either be a full-reflection reflector or carry at least one flow.
                // The first case failing this ends the loop: cases before it stay stored, and it
                // and later cases are neither stored nor returned. Since errNum then equals the
                // case count, the check after the loop replaces this code with the all-failed
                // code.
                if (!((TEY1564StartUtil.isReflector(nqaIfInfoOnFlow) && nqaIfInfoOnFlow.getIsFullRef() == 1)
                        || (testCase.lstFlow != null && !testCase.lstFlow.isEmpty()))) {
                	++count;
                    rsp.oReturn.isSuccess = false;
                    rsp.oReturn.retCode = 1091674544;
                    errNum = size;
                    break;
                }
                if (TEY1564StartUtil.isReflector(nqaIfInfoOnFlow) && (nqaIfInfoOnFlow.getIsFullRef() == 1)) {
                	crOnFullRef(rsp, testCase, nqaIfInfoOnFlow);
                } else {
                	crOnNormal(rsp, testCase, nqaIfInfoOnFlow);
                }
            }
            // The loop breaks right after incrementing, so count is at most 1.
            if (count >= 1) {
            	normalLogger.info("[CreateY1564TestCaseTask]handleRequestImpl: QAsnY1564FlowList is empty! Count=={}", count);
            }
        } catch (Exception e) {
        	// Any exception marks the whole batch as failed, even for cases already written.
        	normalLogger.error("[CreateY1564TestCaseTask]CreateY1564TestCaseTask failed!", e);
            errNum = req.lstCase.size();
        }

        // Example with 3 cases: errNum 3 gives the all-failed code; errNum 1 or 2 gives the
        // partial code below; errNum 0 leaves success.
        if (errNum == req.lstCase.size()) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650122;
        }

        if (req.lstCase.size() != errNum && errNum != 0) {
            rsp.oReturn.isSuccess = false;
            rsp.oReturn.retCode = 1090650121;
        }
        normalLogger.info("[CreateY1564TestCaseTask]handleRequestImpl: handle CreateY1564CaseTask end.");
        return 0;
	}

    /**
     * 创建一般测试实例和流
     * 
     * @param rsp 反馈信息
     * @param testCase 测试实例
     * @param nqaIfInfoOnFlow 解析后的测试实例
     */
    private void crOnNormal(QAsnY1564CreateTestCaseRsp rsp, QAsnY1564TestCase testCase, TETestInstance nqaIfInfoOnFlow) {
    	// For each flow, the instance is written again with that flow's id and then the flow
    	// itself is written. The earlier check guarantees the flow list is non-empty here.
    	TETestFlow testFlow = null;
        // 设备id
        int neId = nqaIfInfoOnFlow.getDevID();
        // One error holder is shared by both writes across all flows, and each failure check reads
        // it right after its write.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        for (int j = 0,size1=testCase.lstFlow.size(); j < size1 ; j++) {
            QAsnY1564Flow y1564Flow = (QAsnY1564Flow)testCase.lstFlow.get(j);
            testFlow = new TETestFlow();
            testFlow.setInstanceID(nqaIfInfoOnFlow.getInstanceID());
            testFlow.setDevID(nqaIfInfoOnFlow.getDevID());
            qAsnY1564FlowTranslator.decode(y1564Flow, testFlow);
            // The instance takes the current flow's id, so a case with two flows writes the
            // instance once per flow id.
            nqaIfInfoOnFlow.setTestFlowId(testFlow.getTestFlowId());
            
            TEY1564DBManager.createMo2DB(neId, nqaIfInfoOnFlow, errRet);
            if (errRet.isFailed()) {
                normalLogger.error("[CreateY1564TestCaseTask]create TETestInstance failed!neid: "
                    + nqaIfInfoOnFlow.getDevID() + ",InstanceID" + nqaIfInfoOnFlow.getInstanceID());
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = errRet.getErrcode();
                // The case is added here and the method returns, so a failed case appears once
                // in the response, without its key.
                rsp.lstCase.add(testCase);
                ++errNum;
                return;
            }

            // A flow failure also stops the remaining flows; the instance and flows written before
            // it stay stored.
            TEY1564DBManager.createMo2DB(neId, testFlow, errRet);
            if (errRet.isFailed()) {
                normalLogger.error("[CreateY1564TestCaseTask]create TETestFlow failed!neid: "
                    + testFlow.toString());
                testCase.poResult.isSuccess = false;
                testCase.poResult.retCode = errRet.getErrcode();
                rsp.lstCase.add(testCase);
                ++errNum;
                return;
            }
        }
        // The key is built only after every flow is stored. strFDN is the serialized device id,
        // instance id and name, and strMOC is the parser's MO type.
        TestCaseUniResIDParser testCaseResIDParser = new TestCaseUniResIDParser();
        testCaseResIDParser.setiDevID(neId);
        testCaseResIDParser.setTestCaseId(nqaIfInfoOnFlow.getInstanceID());
        testCaseResIDParser.setStrTestCaseName(nqaIfInfoOnFlow.getInstanceName());
        testCase.oTestCaseKey.strFDN = testCaseResIDParser.serialize().getBytes();
        testCase.oTestCaseKey.strMOC = testCaseResIDParser.getMOType().getBytes();
        testCase.oTestCaseKey.neID = neId;
        rsp.lstCase.add(testCase);
    }

    /**
     * 创建全反射模式测试实例
     * 
     * @param rsp 反馈信息
     * @param testCase 测试实例
     * @param nqaIfInfoOnFlow 解析后的测试实例
     */
    private void crOnFullRef(QAsnY1564CreateTestCaseRsp rsp,QAsnY1564TestCase testCase, TETestInstance nqaIfInfoOnFlow) {
        // 设备id
        int neId = nqaIfInfoOnFlow.getDevID();
        // Only the instance is stored here; any flows in the case are ignored.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // 创建测试实例
        TEY1564DBManager.createMo2DB(neId, nqaIfInfoOnFlow, errRet);
        if (errRet.isFailed()) {
            normalLogger.error("[CreateY1564TestCaseTask]create TETestInstance failed!neid: "
                + nqaIfInfoOnFlow.getDevID() + ",InstanceID" + nqaIfInfoOnFlow.getInstanceID());
            testCase.poResult.isSuccess = false;
            testCase.poResult.retCode = errRet.getErrcode();
            rsp.lstCase.add(testCase);
            ++errNum;
            return;
        }
        TestCaseUniResIDParser testCaseResIDParser = new TestCaseUniResIDParser();
        testCaseResIDParser.setiDevID(neId);
        testCaseResIDParser.setTestCaseId(nqaIfInfoOnFlow.getInstanceID());
        testCaseResIDParser.setStrTestCaseName(nqaIfInfoOnFlow.getInstanceName());
        testCase.oTestCaseKey.strFDN = testCaseResIDParser.serialize().getBytes();
        testCase.oTestCaseKey.strMOC = testCaseResIDParser.getMOType().getBytes();
        testCase.oTestCaseKey.neID = neId;
        rsp.lstCase.add(testCase);
    }
    
    /**
     * Returns 0 when every case passes, otherwise the code for the first failing case.
     */
    private int validTestCase(QAsnY1564CreateTestCaseReq req) {
    	int result = 0;
    	int size = req.lstCase.size();
    	for(int i=0; i< size; i++) {
            QAsnY1564TestCase testCase = (QAsnY1564TestCase)req.lstCase.get(i);
            // A missing SAP key or a non-positive NE id leaves -1 for the device lookup.
            int neId = -1;
            if (testCase.oSapKey != null && testCase.oSapKey.neID > 0) {
                neId = testCase.oSapKey.neID;
            }
            if(TENEListMgr.getInstance().getNE(neId) == null) {
            	result = 1090596385;
            	break;
            }
            TETestInstance nqaIfInfoOnFlow = new TETestInstance();
            qAsnY1564TestCaseTranslator.decodeOSapKey(testCase, nqaIfInfoOnFlow);
            // A negative service index or UNI id decoded from the SAP key rejects the batch.
            if(nqaIfInfoOnFlow.getServiceIndex() < 0 || nqaIfInfoOnFlow.getUniID() < 0) {
            	result = 1091674229;
            	break;
            }
    	}
		return result;
    }
}
