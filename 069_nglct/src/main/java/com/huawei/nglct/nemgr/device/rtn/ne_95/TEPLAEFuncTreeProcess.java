/*
 * Shows a function-tree node only for NEs whose shelf type is 0x19 or 0x1A, and hides it for every
 * other NE. The NE is found through TENEListMgr.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，仅机型0x19、0x1A的网元显示该节点
 * 
 */
public class TEPLAEFuncTreeProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjPlaFo) {
            // An NE missing from the list is logged at info level and hidden, not shown.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjPlaFo.getShelfType();
        if (shelfType == 0x19 || shelfType == 0x1A) {
            return true;
        }
        // Every shelf type other than 0x19 and 0x1A reaches here and hides the node.
        return false;
    }
}
