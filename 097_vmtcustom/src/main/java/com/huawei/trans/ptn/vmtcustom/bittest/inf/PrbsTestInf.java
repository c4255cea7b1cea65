/*
 * Single-method contract: implementations take a device form and PrbsTestInfo settings and return
 * an OperResult typed by two strings.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.inf;

import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

public interface PrbsTestInf
{
    // 启动停止码型测试  
    OperResult<String, String> prbsTest(DeviceForm deviceForm, PrbsTestInfo prbsTestInfo);
}
