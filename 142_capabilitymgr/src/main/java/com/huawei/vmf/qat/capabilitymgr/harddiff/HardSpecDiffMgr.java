/*
 * Declares the queries for a device's hardware specification differences and its hardware
 * specification indexes, keyed by device type and version, address and device ID.
 */
package com.huawei.vmf.qat.capabilitymgr.harddiff;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecEntity;
import com.huawei.vmf.qat.capabilitymgr.domain.NEHardSpecIndex;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.List;

/**
 * 功能描述:硬件规格差异管理，查询设备的硬件规格差异数据和规格索引
 */
public interface HardSpecDiffMgr
{
    OperResult<List<HardSpecDiffData>, String> queryHardSpecDiffDataList(PnpForm pnpForm, String deviceIp,
        String devId, HardSpecEntity hsEntity, boolean isPreQuery, String lrvrType, String vrId);

    /**
     * Returns nothing, and takes devId as an Integer, while queryHardSpecDiffDataList takes it as
     * a String.
     */
    void queryHardSpecIndexList(String deviceType, String deviceVersion, String deviceIp, Integer devId);

    /**
     * Takes the MO type and an array of XPaths rather than a device address or ID.
     */
    List<NEHardSpecIndex> queryNEHardSpecIndexList(String currentDeviceType, String currentDeviceVersion,
        MOType moType, String[] xpathList);
}
