/*
 * Looks up RD filters by (NE ID, index) pairs taken from the request, with the VR ID fixed at 0,
 * and translates the matches into ASN entries. The result code starts at success. An empty index
 * list, or a lookup that finds no matches, returns early with success and an empty list. A
 * VMFException from the query or the translation sets the response result to that exception's
 * error code. The translation context is built on first use and kept on the instance.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterNameIndex;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryRdFilterTask extends AbstractQTask<QAsnQueryIPRDFilterReq, QAsnQueryIPRDFilterRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryRdFilterTask.class);

    private IAsnTranslationContext asnTranslationContext;

    @Override
    protected void executeTask(QAsnQueryIPRDFilterReq request, QAsnQueryIPRDFilterRsp rsp, Task task) {
        // Success is set first, so both early returns below report success with no entries.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(request.lstIpRDFilterNameIndex)) {
            LOGGER.error("lstIpRDFilterNameIndex is empty.");
            return;
        }
        // vrID设置为0
        String[] fieldNames = {"devID", "vrID", "rdIndex"};
        // Each index entry becomes one condition matched on three fields. For example, neID 12
        // with index 4 gives devID 12, vrID 0 and rdIndex 4.
        List<RdFilter> conditions = new ArrayList<RdFilter>(request.lstIpRDFilterNameIndex.size());
        for (Object ipRDFilterNameIndex : request.lstIpRDFilterNameIndex) {
            // Every list entry is cast to QAsnIPRDFilterNameIndex.
            QAsnIPRDFilterNameIndex qasnIPRDFilterNameInde = (QAsnIPRDFilterNameIndex) ipRDFilterNameIndex;
            RdFilter rdFilter = new RdFilter();
            rdFilter.setDevID(qasnIPRDFilterNameInde.neID);
            rdFilter.setVrID(0);
            rdFilter.setRdIndex(qasnIPRDFilterNameInde.index);
            conditions.add(rdFilter);
        }
        try {
            Collection<RdFilter> rdFilters = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(RdFilter.class, fieldNames, conditions, true);
            // When no condition matches, the task logs the fact and the response keeps success
            // with an empty list.
            if (CollectionUtils.isEmpty(rdFilters)) {
                LOGGER.error("rdFilters is empty.");
                return;
            }
            Collection<QAsnIPRDFilterInfo> ipRdFilterInfoList =
                    new QAsnRdFilterTranslator().encode(rdFilters, getContext());
            rsp.ipRDFilterInfoList.addAll(ipRdFilterInfoList);
        } catch (VMFException e) {
            // The exception's own error code becomes the response result.
            rsp.result.result = e.getErrorCode();
            LOGGER.error("QAsnQueryIPRDFilterReq failed", e);
        }
    }

    /**
     * The GET context is built on the first call and returned unchanged by later calls on this
     * instance.
     */
    private IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }
}
