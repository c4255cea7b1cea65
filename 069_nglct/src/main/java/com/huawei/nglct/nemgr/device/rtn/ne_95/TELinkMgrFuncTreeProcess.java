/*
 * Hides the link management node for NEs whose shelf type is 0x10, 0x12, 0x19 or 0xFFCC, and shows
 * it for all other listed NEs. The NE is looked up in TENEListMgr.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，LMP链路节点屏蔽
 * 
 */
public class TELinkMgrFuncTreeProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjMgr) {
            // An NE missing from the list is logged at info level and hidden.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjMgr.getShelfType();
        if (shelfType == 0x10 || shelfType == 0x12 || shelfType == 0x19
                || shelfType == 0xFFCC) {
            return false;
        }

        // The remaining shelf types, such as 0x1A and 0xC2, keep the node.
        return true;
    }
}
