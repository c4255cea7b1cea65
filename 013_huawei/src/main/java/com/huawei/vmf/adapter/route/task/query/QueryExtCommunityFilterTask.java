/*
 * Answers a query for basic extended community filters named by device, filter name and type,
 * reading them from the local database. executeTask builds one ExtendCommunityFilter condition per
 * name index and matches stored rows on devID, vrID and indexView. It encodes the matches with a
 * cached GET translation context and appends them to the response. The result code is 0 unless a
 * VMFException supplies an error code.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterNameIndex;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCommunityFilterInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QueryExtCommunityFilterTask
    extends AbstractQTask<QAsnQryExtCommunityFilterBasicReq, QAsnQryExtCommunityFilterBasicRsp>
{
    
    private IAsnTranslationContext asnTranslationContext;
    
    @Override
    protected void executeTask(QAsnQryExtCommunityFilterBasicReq req, QAsnQryExtCommunityFilterBasicRsp rsp, Task task)
    {
        rsp.result.result = 0;
        
        // The filter name is matched through the indexView property. filterType is set on each
        // condition but is not among these keys.
        String[] fieldNames = new String[] {"devID", "vrID", "indexView"};
        // req.lstExtCmtyFilterNameIdx must be non-null, because its size is read before anything
        // checks it. An empty list gives an empty condition list, which is still passed to the
        // DAO.
        List<ExtendCommunityFilter> conditions = new ArrayList<ExtendCommunityFilter>(req.lstExtCmtyFilterNameIdx.size());
        
        for (Object extCmtyFilterNameIndex : req.lstExtCmtyFilterNameIdx)
        {
        
            // Each element must be a QAsnExtCommunityFilterNameIndex, or the cast throws
            // ClassCastException.
            QAsnExtCommunityFilterNameIndex index = (QAsnExtCommunityFilterNameIndex)extCmtyFilterNameIndex;
            ExtendCommunityFilter extendCommunityFilter = new ExtendCommunityFilter();
            extendCommunityFilter.setDevID(index.neID);
            // The name index carries no vrID, so each condition uses 0.
            extendCommunityFilter.setVrID(0);
            // The name, after StringUtil.globalString, becomes indexView, the third key listed in
            // fieldNames.
            extendCommunityFilter.setIndexView(StringUtil.globalString(index.extCmtyFilterName));
            extendCommunityFilter.setFilterType(index.extCmtyFilterType);
            conditions.add(extendCommunityFilter);
        
        }
        
        try
        {
            Collection<ExtendCommunityFilter> extendCommunityFilter =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(ExtendCommunityFilter.class, fieldNames, conditions, true);
            
            // The DAO result goes to the encoder without an emptiness check.
            Collection<QAsnExtCommunityFilterBasicInfo> extCommunityFilterBasicInfoList =
                new QAsnExtCommunityFilterInfoTranslator().encode(extendCommunityFilter, getContext());
            
            rsp.extCmtyFilterBasicInfoList.addAll(extCommunityFilterBasicInfoList);
        }
        catch (VMFException e)
        {
            // This overwrites the preset 0 with the failure code, and the response list stays as
            // it was before the call.
            rsp.result.result = e.getErrorCode();
        }
        
    }
    
    private IAsnTranslationContext getContext()
    {
        if (null == asnTranslationContext)
        {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
    
}
