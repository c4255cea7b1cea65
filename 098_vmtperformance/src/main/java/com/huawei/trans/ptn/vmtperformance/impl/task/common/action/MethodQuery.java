/*
 * Runs PM queries as method operations, one MO per service call, and gathers typed results while
 * memory allows. The single-MO overload does the work; the list overload loops over it and keeps
 * only the failures.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.action;

import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.HisDataUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 通用查询
 */
public class MethodQuery<queryMo extends VmfMO, rstMO extends VmfMO> extends AbstractExcutor<queryMo, rstMO> {

    public MethodQuery(Class<rstMO> rstClass) {
        super(rstClass);
    }

    /**
     * Uses a 2-second service timeout; a VMFException is turned into the returned ErrorInfo
     * instead of being thrown.
     */
    public ErrorInfo excute(final int iDevID, final queryMo historyMo, final List<rstMO> listTempResult) {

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
        // Rows are appended only when HisDataUtil.isMemoryNotFull passes for BASE_RATE_90.
        // Otherwise they are dropped while the error info is still returned, so a zero error code
        // does not prove that rows were added.
        if (HisDataUtil.isMemoryNotFull(HisDataUtil.BASE_RATE_90)) {
            listTempResult.addAll(queryContext.getQueryResult(getRstClass()));
        }
        return errorInfo;

    }

    /**
     * MOs run one after another into the same result list. The map holds only MOs whose error code
     * is nonzero, so an empty map means every query reported success.
     */
    @Override
    public Map<queryMo, ErrorInfo> excute(final int iDevID, final List<queryMo> historyMos,
            final List<rstMO> listTempResult) {
        Map<queryMo, ErrorInfo> errs = new HashMap<>();
        for (queryMo mo : historyMos) {
            ErrorInfo errinfo = excute(iDevID, mo, listTempResult);
            if (errinfo.getErrorCode() != 0) {
                errs.put(mo, errinfo);
            }
        }
        return errs;

    }

}
