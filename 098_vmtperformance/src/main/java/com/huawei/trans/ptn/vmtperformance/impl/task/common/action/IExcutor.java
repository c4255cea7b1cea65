/*
 * Contract for running a list of query MOs against a device, appending the results and returning
 * error info keyed by MO.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.action;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;

/**
 * 执行接口
 */
public interface IExcutor<queryMo extends VmfMO, rstMO extends VmfMO> {
    public Map<queryMo, ErrorInfo> excute(final int iDevID, final List<queryMo> historyMo,
            final List<rstMO> listTempResult);
}
