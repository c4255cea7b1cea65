/*
 * Function-tree check that first requires the NE to exist in the NE list and then shows the
 * function only when the system is in RTN virtual status. The function ID, board type and element
 * are not consulted.
 */
package com.huawei.nglct.nemgr.device.rtn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import org.w3c.dom.Element;

public class TERTNVirtualFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface
{
    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        // A missing NE is logged at info level and hides the function, whatever the virtual
        // status.
        if (null == neObjPlaFo)
        {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }
        return TESysManagerBean.getInstance().isRTNVirtualStatus();
    }
}
