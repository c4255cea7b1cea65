/*
 * Queries hardware resource differences for a device form against a hardware spec. The result is
 * an OperResult pairing a HardSpecDiffData list with a String, and checkAllFlag marks a one-click
 * keyword match.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecEntity;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.List;

public interface HardDiffMgr {
    /**
     * 获取硬件资源差异
     * 
     * @param deviceForm
     * @param hardSpecEntity 硬件规格
     * @param checkAllFlag 是否是一键匹配关键字
     */
    OperResult<List<HardSpecDiffData>, String> queryHardDiffDataList(DeviceForm deviceForm,
        HardSpecEntity hardSpecEntity, boolean checkAllFlag);
}
