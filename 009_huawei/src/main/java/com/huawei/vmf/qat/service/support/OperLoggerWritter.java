/*
 * Declares the operation-log contract: an accessor for the OperLogger and writeOperlogger
 * overloads that all share device name, operator, operation type, LRVRType, result, start and
 * error list arguments. The overloads differ only in whether they take one LightMO or a list of
 * them, and whether a SecondAuthResultInfo is added at the end.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface OperLoggerWritter {
    public OperLogger getOperlogger();

    /**
     * errorInfoList is declared with a wildcard bound, so a List of any OperErrorInfo subtype can
     * be passed as it is.
     */
    public void writeOperlogger(LightMO appMO, String deviceName, String operator, String operationType,
        LRVRType lrvrType, OperResultType operationResult, long start,
        List<? extends OperErrorInfo<?>> errorInfoList);

    public void writeOperlogger(LightMO appMO, String deviceName, String operator, String operationType,
        LRVRType lrvrType, OperResultType operationResult, long start,
        List<? extends OperErrorInfo<?>> errorInfoList, SecondAuthResultInfo secondAuthResultInfo);

    public void writeOperlogger(List<LightMO> appMOList, String deviceName, String operator, String operationType,
        LRVRType lrvrType, OperResultType operationResult, long start,
        List<? extends OperErrorInfo<?>> errorInfoList);

    public void writeOperlogger(List<LightMO> appMOList, String deviceName, String operator, String operationType,
        LRVRType lrvrType, OperResultType operationResult, long start,
        List<? extends OperErrorInfo<?>> errorInfoList, SecondAuthResultInfo secondAuthResultInfo);
}
