/*
 * Answers a query for extended community SoO filters named by device, filter name and type,
 * reading them from the local database. executeTask turns each name index in the request into an
 * ExtCmntySoo condition object. It fetches the rows that match those conditions on the fields
 * listed in fieldNames. It then encodes the matches into ASN info records and appends them to the
 * response. The result code stays 0 unless a VMFException supplies its error code, so an empty
 * request or no match gives 0 with an empty list.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterNameIndex;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCmntySooTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryExtCmntySooTask
    extends AbstractQTask<QAsnQryExtCommunityFilterSooReq, QAsnQryExtCommunityFilterSooRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryExtCmntySooTask.class);
    
    private IAsnTranslationContext asnTranslationContext;
    
    @Override
    protected void executeTask(QAsnQryExtCommunityFilterSooReq req, QAsnQryExtCommunityFilterSooRsp rsp, Task task)
    {
        rsp.result.result = 0;
        // An empty or null index list returns at once with the preset result 0 and nothing added.
        if (CollectionUtils.isEmpty(req.lstExtCmtyFilterNameIdx))
        {
            LOGGER.error("lstExtCmtyFilterNameIdx is empty.");
            return;
        }
        
        // These three property names are the match keys passed to queryByFields. filterType is set
        // on each condition below but is not one of them.
        String[] fieldNames = new String[] {"devID", "vrID", "sooName"};
        // The list is sized to the request, and one condition is built per name index, in request
        // order.
        List<ExtCmntySoo> conditions = new ArrayList<ExtCmntySoo>(req.lstExtCmtyFilterNameIdx.size());
        
        for (Object extCmtyFilterNameIndex : req.lstExtCmtyFilterNameIdx)
        {
        
            // The request list's elements are typed Object. Each must be a
            // QAsnExtCommunityFilterNameIndex, or the cast throws ClassCastException.
            QAsnExtCommunityFilterNameIndex index = (QAsnExtCommunityFilterNameIndex)extCmtyFilterNameIndex;
            ExtCmntySoo extendCommunityFilter = new ExtCmntySoo();
            extendCommunityFilter.setDevID(index.neID);
            // The name index carries no vrID, so every condition uses 0 for the vrID key.
            extendCommunityFilter.setVrID(0);
            // The raw filter name goes through StringUtil.globalString before it is stored as
            // sooName, the third match key.
            extendCommunityFilter.setSooName(StringUtil.globalString(index.extCmtyFilterName));
            extendCommunityFilter.setFilterType(index.extCmtyFilterType);
            conditions.add(extendCommunityFilter);
        
        }
        
        try
        {
            Collection<ExtCmntySoo> extendCommunityFilters =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(ExtCmntySoo.class, fieldNames, conditions, true);
            
            // When nothing matches, this is logged and the method returns with result 0 and an
            // empty response list.
            if (CollectionUtils.isEmpty(extendCommunityFilters))
            {
                LOGGER.error("ExtCmntySoos is empty.");
                return;
            }
            
            Collection<QAsnExtCommunityFilterSooInfo> extCommunityFilterSooInfoList =
                new QAsnExtCmntySooTranslator().encode(extendCommunityFilters, getContext());
            
            // This is reached only after the query and the encoding succeed; a VMFException from
            // either skips it.
            rsp.extCmtyFilterSooInfoList.addAll(extCommunityFilterSooInfoList);
        }
        catch (VMFException e)
        {
            rsp.result.result = e.getErrorCode();
        }
        
    }
    
    /**
     * The GET translation context is created on the first call and the same instance is returned
     * afterwards.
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
