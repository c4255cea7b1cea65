/*
 * Answers a by-device query for basic extended community filter data from the local database. It
 * loads the ExtendCommunityFilter rows for the requested device IDs and encodes them with
 * QAsnExtCommunityFilterInfoTranslator under a cached GET context. The results are appended to the
 * response. The result code is preset to 0 and only a VMFException's error code overwrites it.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCommunityFilterInfoTranslator;

import java.util.Collection;

public class QueryExtCommunityFilterByNETask
    extends AbstractQTask<QAsnQryExtCommunityFilterBasicByNEReq, QAsnQryExtCommunityFilterBasicByNERsp>
{
    
    private IAsnTranslationContext asnTranslationContext;
    
    @Override
    protected void executeTask(QAsnQryExtCommunityFilterBasicByNEReq req, QAsnQryExtCommunityFilterBasicByNERsp rsp, Task task)
    {
        rsp.result.result = 0;
        
        try
        {
            // req.neIDList goes straight to the DAO with no emptiness check here. Whatever the DAO
            // returns for an empty or missing list is what gets encoded.
            Collection<ExtendCommunityFilter> extendCommunityFilter =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByNeID(ExtendCommunityFilter.class, req.neIDList, true);
            
            Collection<QAsnExtCommunityFilterBasicInfo> extCommunityFilterBasicInfoList =
                new QAsnExtCommunityFilterInfoTranslator().encode(extendCommunityFilter, getContext());
            
            // The list is appended only after encoding succeeds. A VMFException from the query or
            // the encoder skips this line and leaves the list untouched.
            rsp.extCmtyFilerBasicInfoList.addAll(extCommunityFilterBasicInfoList);
        }
        catch (VMFException e)
        {
            // This replaces the preset 0 so the caller sees the failure code.
            rsp.result.result = e.getErrorCode();
        }
    }
    
    /**
     * One context is kept per task instance, created on the first call and reused after that.
     */
    private IAsnTranslationContext getContext()
    {
        if (null == asnTranslationContext)
        {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
    
}
