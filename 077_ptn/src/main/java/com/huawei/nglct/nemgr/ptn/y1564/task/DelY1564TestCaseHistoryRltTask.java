/*
 * Deletes stored Y.1564 test results for a list of test case keys, each paired with a run number.
 * Every key's FDN must name a known device before anything is deleted. Each key is then parsed
 * into the shared parser, and result and step rows matching its instance id and run number are
 * deleted. On success the device's id cache is refreshed from the database. errNum counts failed
 * deletions and, with the key count, is passed to TEY1564Util.constructGloabErrCode to set the
 * overall result.
 */
package com.huawei.nglct.nemgr.ptn.y1564.task;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseKey;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnDelY1564TestCaseHistoryRltReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnDelY1564TestCaseHistoryRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564DBManager;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TEEthSvcResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestStepInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 删除Y1564测试历史处理类
 * 
 */
public class DelY1564TestCaseHistoryRltTask extends TEWNEMgrHandler{

	/**
	 * 日志对象
	 */
	private static final Logger LOGGER = TELogFactory.getNormalLogger();

	/**
	 * 测试实例解析（包含设备id)
	 */
	private final transient TestCaseUniResIDParser testCaseFdnParser = new TestCaseUniResIDParser();

	/**
	 * Failed deletions, raised once per key whose delete returns an error.
	 */
	private int errNum = 0;
	

	@Override
	protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		QAsnDelY1564TestCaseHistoryRltReq req = (QAsnDelY1564TestCaseHistoryRltReq) qReq;
		QAsnDelY1564TestCaseHistoryRltRsp rsp = (QAsnDelY1564TestCaseHistoryRltRsp) qRsp;
		LOGGER.info("[DelY1564TestCaseHistoryRltTask]DelY1564TestCaseHistoryRltTask begin......");
		rsp.oReturn = new QAsnSingleReturn();
		rsp.oReturn.isSuccess = true;
		rsp.oReturn.retCode = 0;

		// A null or empty key list returns success without touching the database.
		if (req != null && req.lstTestCaseKey != null && req.lstTestCaseKey.size() != 0) {
            // Validation runs over all keys first, so one unknown device stops every deletion.
            int validRetCode = validTestCase(req);
            if(validRetCode != 0) {
                LOGGER.error("[DelY1564TestCaseHistoryRltTask]valid failed! stop modify.");
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = validRetCode;
                return 0;				
            }
            try {
                for (Object obj : req.lstTestCaseKey) {
                    QAsnY1564TestCaseKey testCase = (QAsnY1564TestCaseKey)obj;
                    // A key without a run number is skipped: it is not counted as an error and not
                    // added to the response.
                    if (testCase.poTestNo == null) {
                        LOGGER.error("[DelY1564TestCaseHistoryRltTask]poTestNo is null!");
                        continue;
                    }
                    // This must come before the delete, because deleteTestCaseRltFromDB reads the
                    // instance id from this shared parser.
                    testCaseFdnParser.deserialize(new String(testCase.poTestCaseKey.strFDN));
                    int neID = testCaseFdnParser.getiDevID();
                    TEErrInfoReturn operationResult = deleteTestCaseRltFromDB(neID, testCase.poTestNo);
                    if (operationResult.isFailed()) {
                        ++errNum;
                    } else {
                        TestCaseFactory.getInstance().updateIDCacheFromDB(neID);
                    }
                    // Each key that reaches a delete is added here, whether or not the delete
                    // failed.
                    rsp.lstSucCaseKey.add(testCase);
                }
            } catch (Exception e) {
                // An exception returns a fixed failure code at once; deletions already done stay
                // done.
                LOGGER.error("[DelY1564TestCaseHistoryRltTask]DelY1564TestCaseHistoryRltTask failed!", e);
                rsp.oReturn.isSuccess = false;
                rsp.oReturn.retCode = 1091674185;
                return 0;
            }
            LOGGER.info("[DelY1564TestCaseHistoryRltTask]DelY1564TestCaseHistoryRltTask end");
            TEY1564Util.constructGloabErrCode(req.lstTestCaseKey.size(), errNum, rsp.oReturn);
		} else {
		    LOGGER.info("[DelY1564TestCaseHistoryRltTask]DeleteY1564 fail, data is null");
    		return 0;
	    }

		return 0;
	}
	
	/**
	 * 删除历史数据数据
	 * @param neID 设备id
	 * @param testNo 测试序号
	 * @return 错误码
	 */
	private TEErrInfoReturn deleteTestCaseRltFromDB(int neID,int testNo) {
		// Both tables are matched on the same pair: the instance id from the parsed FDN and the
		// run number.
		List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
		criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(testCaseFdnParser.getTestCaseId())));
		criteria.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(testNo)));
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		//1、删除测试结果,如果有失败，返回错误，不再返回TETestStepInfo删除结果
		errRet = new TEErrInfoReturn();
		// Results are deleted first; if that fails, the step rows are left and this error is
		// returned.
		TEY1564DBManager.deleteMoFromDBOnCondition(neID, TEEthSvcResult.class, criteria, errRet);
		if (errRet.isFailed()) {
			LOGGER.info("[DelY1564TestCaseHistoryRltTask]Delete TEEthSvcResult fail."+testCaseFdnParser.getLogStr());
			return errRet;
		}
		// 2、删除测试步骤信息
        errRet = new TEErrInfoReturn();
		// A step-info failure is returned as the key's error, even though its results are already
		// gone.
		TEY1564DBManager.deleteMoFromDBOnCondition(neID, TETestStepInfo.class, criteria, errRet);
        if (errRet.isFailed()) {
            LOGGER.info("[DelY1564TestCaseHistoryRltTask]Delete TETestStepInfo fail."+testCaseFdnParser.getLogStr());
        }
		return errRet;
	}

    /**
     * Returns the code for the first key whose device is unknown, or 0 if all are known; each
     * key's FDN is parsed into the shared parser.
     */
    private int validTestCase(QAsnDelY1564TestCaseHistoryRltReq req) {
    	int result = 0;
    	int size = req.lstTestCaseKey.size();
    	for(int i=0; i< size; i++) {
			QAsnY1564TestCaseKey testCaseInfo = (QAsnY1564TestCaseKey)req.lstTestCaseKey.get(i);
			testCaseFdnParser.deserialize(new String(testCaseInfo.poTestCaseKey.strFDN));
            int neId = testCaseFdnParser.getiDevID();
            if(TENEListMgr.getInstance().getNE(neId) == null) {
            	result = 1090596385;
            	break;
            }
    	}
		return result;
    }
}
