/*
 * Filters a function-tree node by the NE's shelf type, found through TENEListMgr. It hides the
 * node when the NE is not in the list or its shelf type is 0x12, and shows it otherwise.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，机型0x12的网元屏蔽ARP节点
 * 
 */
public class TEARPFuncTreeProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        // An NE missing from the list is logged at info level and treated as unsupported, not
        // shown.
        if (null == neObjPlaFo) {
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjPlaFo.getShelfType();
        // 该机型没有ARP
        if (shelfType == 0x12) {
            return false;
        }
        // Every shelf type other than 0x12 keeps the node. The funcId, boardType and element
        // arguments are not used.
        return true;
    }
}
