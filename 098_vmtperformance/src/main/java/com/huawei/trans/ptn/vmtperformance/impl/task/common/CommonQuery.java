package com.huawei.trans.ptn.vmtperformance.impl.task.common;

import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonQuery {

    /**
     * Queries one history MO on device iDevID as a method operation with a 2-second service
     * timeout, appends the returned rows to listTempResult and returns the error info. A
     * VMFException from polling is copied into a fresh ErrorInfo rather than thrown. Rows are
     * appended in both cases, so the caller must check the returned error code.
     */
    public static ErrorInfo queryHistoryPMByMo(int iDevID, PfmHistoryMethod historyMo,
            List<PfmHistoryData> listTempResult) {

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        IMOService queryService = new DefaultMOService(2, TimeUnit.SECONDS);
        ErrorInfo errorInfo = new ErrorInfo();
        queryContext.addQueryAttributes(FeatureName.PM, historyMo, null);
        queryContext.setOperationType(EOperationType.METHOD);
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
            errorInfo = queryService.getErrorInfo(historyMo);
        } catch (VMFException e) {
            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
        }

        listTempResult.addAll(queryContext.getQueryResult(PfmHistoryData.class));
        return errorInfo;

    }

}
