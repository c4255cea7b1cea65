package com.huawei.vmf.qat.common.vmtext;

import com.huawei.vmf.qat.common.domain.vmtext.VmtExtendInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * vmText capability extension management interface.
 *
 */
public interface VmtExtendMgr
{

    /**
     * Obtain vmText capability extension management information by moduleKey<br>
     *
     * @param moduleKey module name
     * @return capability extension management Information
     */
    OperResult<VmtExtendInfo, Void> getVmtExtendInfo(String moduleKey);
}
