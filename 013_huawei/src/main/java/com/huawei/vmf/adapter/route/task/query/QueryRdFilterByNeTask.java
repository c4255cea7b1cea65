/*
 * Returns all RD filter records for the NE IDs in a request, translated into ASN entries on the
 * response. The result code starts at success. An empty ID list, or a query that finds no rows,
 * returns early with success and an empty list. A VMFException from the query or the translation
 * puts that exception's error code in the response instead.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterByNEReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterTranslator;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryRdFilterByNeTask
        extends AbstractQTask<QAsnQueryIPRDFilterByNEReq, QAsnQueryIPRDFilterByNERsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryRdFilterByNeTask.class);

    private IAsnTranslationContext asnTranslationContext;

    @Override
    protected void executeTask(QAsnQueryIPRDFilterByNEReq request, QAsnQueryIPRDFilterByNERsp rsp, Task task) {
        // Success is set first, so both early returns below report success with no entries.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(request.neIDList)) {
            LOGGER.error("neIDList is empty.");
            return;
        }
        try {
            // Every RdFilter row of the listed NEs is fetched from the VMF database.
            Collection<RdFilter> rdFilters = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByNeID(RdFilter.class, request.neIDList, true);
            if (CollectionUtils.isEmpty(rdFilters)) {
                LOGGER.error("rdFilters is empty.");
                return;
            }
            Collection<QAsnIPRDFilterInfo> rdFilterInfoList =
                    new QAsnRdFilterTranslator().encode(rdFilters, getContext());
            // The translated entries are appended to the response's existing list.
            rsp.ipRDFilterInfoList.addAll(rdFilterInfoList);
        } catch (VMFException e) {
            rsp.result.result = e.getErrorCode();
            LOGGER.error("QAsnQueryIPRDFilterByNEReq failed", e);
        }
    }

    /**
     * The method is synchronized, so concurrent calls on one instance build the GET context once;
     * the instance reuses it afterward.
     */
    private synchronized IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
}
