package com.huawei.vmf.qat.capabilitymgr.info.impl;

import com.huawei.vmf.qat.capabilitymgr.info.NECapabilityInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The PAF capabilities of one device type and version, one entry per neFlag.
 */
class NECapaInfoList
{
    private final Map<String, NECapabilityInfo> neCapaInfoMap = new HashMap<String, NECapabilityInfo>();

    public NECapabilityInfo getNECapaInfo(String neFlag)
    {
        // Null when no info was added for neFlag.
        return neCapaInfoMap.get(neFlag);
    }

    public void addNECapaInfo(NECapabilityInfo neCapaInfo, String neFlag)
    {
        // A second add for the same neFlag replaces the first.
        neCapaInfoMap.put(neFlag, neCapaInfo);
    }
}
