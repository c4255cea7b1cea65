/*
 * Returns stored RFC 2544 results for the requested test case keys. Each key is split into its
 * element ID and the resource ID recovered from its FDN text. The result rows stored for that pair
 * are read from the database, and each row becomes one result entry in the response, with keys
 * handled in request order.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseRltRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544ResultMOPO;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>
 * Title: TEE2E2544GetTestCaseRltHandler
 * </p>
 * <p>
 * Description: 获取RFC2544测试用例结果操作
 * </p>
 *
 */
public class TEE2E2544GetTestCaseRltHandler extends TEWNEMgrHandler
{
    /**
     * 日志对象
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Every return path gives 0 and reports success; a key whose query fails or finds no rows
     * simply adds no entries.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseRltReq begin.");
        QAsnGet2544TestCaseRltReq req = (QAsnGet2544TestCaseRltReq)qReq;
        QAsnGet2544TestCaseRltRsp rsp = (QAsnGet2544TestCaseRltRsp)qRsp;
        // Cleared first so that the early return below sends an empty list rather than stale
        // entries.
        rsp.lstCaseResult.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        // A null request or an empty or missing key list is answered with success and no results.
        if (req == null || req.lstCaseKey == null || req.lstCaseKey.size() == 0)
        {
            normalLogger.info("2544Log: handleRequestImpl: QAsnGet2544TestCaseRltReq.lstCaseKey is empty!");
            return 0;
        }
        
        int size = req.lstCaseKey.size();
        for (int i=0;i<size;i++)
        {
            QAsnUniResID testCaseKey = (QAsnUniResID) req.lstCaseKey.get(i);
            int neId = testCaseKey.neID;
            // The element ID comes from the key itself and the resource ID is recovered from its
            // FDN text, decoded with the platform default charset; together they select the stored
            // result rows.
            int resId = TEE2E2544Util.getFDNResID(new String(testCaseKey.strFDN));
            TEDaoOperationResult dbResult = null;
            dbResult = TEE2E2544DBManager.queryTestCaseResultFromDB(neId,resId);
            if (dbResult != null && dbResult.getResult() == 0
                    && dbResult.getData().size() > 0)
            {
                
                List<Object> dbDataList = dbResult.getData();
                int size1 = dbDataList.size();
                // A key can produce several result entries, one for each stored row, in the order
                // the query returns them.
                for (int j=0;j<size1;j++)
                {
                    QAsn2544TestCaseRlt testCaseRlt = new QAsn2544TestCaseRlt();
                    TE2544ResultMOPO dataMO = (TE2544ResultMOPO) dbDataList.get(j);
                    // Every entry for a key references the same request key object rather than a
                    // copy.
                    testCaseRlt.oTestCaseKey = testCaseKey;
                    // Null begin and end times leave those fields unset, while the status fields
                    // and test number are copied as stored.
                    if (dataMO.getBeginTime() != null)
                    {
                        testCaseRlt.strBeginTime = dataMO.getBeginTime().getBytes();
                    }
                    testCaseRlt.iDelayStatus = dataMO.getDelayStatus();
                    if (dataMO.getEndTime() != null)
                    {
                        testCaseRlt.strEndTime = dataMO.getEndTime().getBytes();
                    }
                    testCaseRlt.iLossStatus = dataMO.getLossStatus();
                    testCaseRlt.iTestNo = dataMO.getTestNo();
                    testCaseRlt.iTestStatus = dataMO.getTestStatus();
                    testCaseRlt.iTMStatus = dataMO.getTMStatus();
                    rsp.lstCaseResult.add(testCaseRlt);
                    
                }
            }
        }
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseRltReq end.");
        return 0;
    }

}
