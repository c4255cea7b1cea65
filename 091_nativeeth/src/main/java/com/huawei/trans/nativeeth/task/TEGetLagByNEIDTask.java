/*
 * Queries LAG records for the given devices through DefaultQueryByDevIDAndAttributesTask, with
 * TEQAsnLagTranslator as the translator for the Lag results. After the base query,
 * doExtendedProcAfterQuery marks the result successful and sets poResult to code 0. processError
 * instead stores the VMFException's error code, or a fixed code for other exceptions, and logs the
 * failure.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfoList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnLagTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetLagByNEIDTask extends DefaultQueryByDevIDAndAttributesTask<QAsnGetVlanPgInfoByNeReq, QAsnGetVlanPgInfoByNeRsp, Lag>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetLagByNEIDTask.class);
    
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    public TEGetLagByNEIDTask(Collection<Integer> devIDs, QAsnVlanPGInfoList srvList,
            QAsnErrInfoReturn operResult)
    {
        // Passes the device IDs, the Lag model class, the translator, the output list and the
        // result holder to the base task.
        super(devIDs, Lag.class, new TEQAsnLagTranslator(), srvList, operResult, true, true);
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnGetVlanPgInfoByNeReq req, 
            QAsnGetVlanPgInfoByNeRsp rsp, QueryResult result)
            throws VMFException
    {
        // Reports success without looking at the query result, so an empty LAG set still returns
        // code 0.
        result.setOperResult(EOperResultType.SUCCESS);
        rsp.poResult = new QAsnErrInfoReturn();
        rsp.poResult.result = 0;
    }

    @Override
    protected void processError(Exception ex, QAsnGetVlanPgInfoByNeRsp rsp)
    {
        
        // A new poResult object carries the error code, replacing any earlier one.
        rsp.poResult = new QAsnErrInfoReturn();
        
        if (ex instanceof VMFException)
        {
            rsp.poResult.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            rsp.poResult.result = 1107498880;
        }

        // 其他未知异常统一打印
        LOGGER.error("[TEGetLagByNEIDTask]create native eth failed!", ex);
    }

}
