/*
 * Answers hardware difference queries by unpacking a DeviceForm into the separate values
 * HardSpecDiffMgr expects and returning its OperResult unchanged; setHardSpecMgr must run first.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecEntity;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecDiffMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.infomgr.HardDiffMgr;

import java.util.List;

/**
 * 硬件差异mnagerImpl
 */
public class HardDiffMgrImpl implements HardDiffMgr
{
    private HardSpecDiffMgr hardSpecMgr;
    
    @Override
    public OperResult<List<HardSpecDiffData>, String> queryHardDiffDataList(DeviceForm deviceForm,
            HardSpecEntity hsEntity, boolean isPreQuery)
    {
        // The device type is passed as its toString text, so deviceForm and its type must both be
        // non-null.
        return hardSpecMgr.queryHardSpecDiffDataList(deviceForm.getPnpForm(), deviceForm.getDeviceIp(),
                deviceForm.getDevId(), hsEntity, isPreQuery, deviceForm.getType().toString(), deviceForm.getVrId());
    }
    
    public void setHardSpecMgr(HardSpecDiffMgr hardSpecMgr)
    {
        this.hardSpecMgr = hardSpecMgr;
    }
}
