/*
 * Answers a by-device query for extended community SoO filters by reading the local database, not
 * the device. executeTask loads the ExtCmntySoo rows stored for the requested device IDs. It
 * encodes them into ASN info records using a GET translation context that is created lazily, then
 * appends them to the response. The result code starts at 0 and only a VMFException's error code
 * replaces it. An empty device list, or no matching rows, ends with result 0 and an empty list.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooByNEReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCmntySooTranslator;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryExtCmntySooByNETask
    extends AbstractQTask<QAsnQryExtCommunityFilterSooByNEReq, QAsnQryExtCommunityFilterSooByNERsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryExtCmntySooByNETask.class);
    
    private IAsnTranslationContext asnTranslationContext;
    
    @Override
    protected void executeTask(QAsnQryExtCommunityFilterSooByNEReq req, QAsnQryExtCommunityFilterSooByNERsp rsp, Task task)
    {
        // Success is set first, so each early return below reports 0 rather than an unset value.
        rsp.result.result = 0;
        
        if (CollectionUtils.isEmpty(req.neIDList))
        {
            LOGGER.error("lstExtCmtyFilterNameIdx is empty.");
            return;
        }
        
        try
        {
            Collection<ExtCmntySoo> extCmntySoos =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByNeID(ExtCmntySoo.class, req.neIDList, true);
            
            if (CollectionUtils.isEmpty(extCmntySoos))
            {
                LOGGER.error("extCmntySoos is empty.");
                return;
            }
            
            Collection<QAsnExtCommunityFilterSooInfo> extCmntySooInfoList =
                new QAsnExtCmntySooTranslator().encode(extCmntySoos, getContext());
            
            // This runs only after the query and the encoding both finish, so a VMFException from
            // either leaves the list unchanged.
            rsp.extCmtyFilerSooInfoList.addAll(extCmntySooInfoList);
        }
        catch (VMFException e)
        {
            rsp.result.result = e.getErrorCode();
        }
    }
    
    /**
     * The context is built on the first call and reused by later calls on this task instance. The
     * method is synchronized, so concurrent callers on one instance get the same context.
     */
    private synchronized IAsnTranslationContext getContext()
    {
        if (null == asnTranslationContext)
        {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
    
}
