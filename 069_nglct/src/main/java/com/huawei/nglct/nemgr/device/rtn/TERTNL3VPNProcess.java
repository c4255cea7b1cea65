/*
 * Function-tree check that ignores `funcId`, `boardType` and `element`, and shows the function
 * only when `TEConfigModelUtil` reports L3VPN support for the NE under `FEATURE_ATTR_L3VPN`.
 */
package com.huawei.nglct.nemgr.device.rtn;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;

import org.w3c.dom.Element;

public class TERTNL3VPNProcess extends TENEExplorerBean implements TEFuncTreeInterface
{
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
        return TEConfigModelUtil.isNeSupportL3VPN(neid, "FEATURE_ATTR_L3VPN");
    }
}
