/*
 * Hides a function-tree node for NEs whose shelf type is 0xC2, and shows it for every other NE in
 * the list. The NE is looked up in TENEListMgr.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，RTN9052F机型的网元屏蔽该节点
 * 
 */
public class TEIsNotRTN9052FFuncTreeProcess extends TENEExplorerBean implements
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
        // 机型9052F
        if (shelfType == 0xC2) {
            return false;
        }
        // All other shelf types keep the node, and the function and board arguments are not used.
        return true;
    }
}
