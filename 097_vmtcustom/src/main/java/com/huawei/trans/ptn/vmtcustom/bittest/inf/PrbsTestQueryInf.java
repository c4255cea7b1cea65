/*
 * Single-method contract taking a device form and PrbsTestInfo settings, returning an OperResult
 * whose first type parameter is Integer rather than String.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.inf;

import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

public interface PrbsTestQueryInf
{
    // 查询码型测试进度  
    OperResult<Integer, String> prbsTestQueryProgress(DeviceForm deviceForm, PrbsTestInfo prbsTestInfo);
}
