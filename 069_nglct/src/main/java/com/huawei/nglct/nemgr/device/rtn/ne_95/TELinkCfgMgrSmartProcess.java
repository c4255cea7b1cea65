/*
 * Shows a function-tree node only for NEs with shelf type 0x12 or 0x19. For listed NEs this is the
 * exact opposite of the normal link filter, so exactly one of the two nodes appears.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，仅机型0x12、0x19的网元显示该节点
 * 
 */
public class TELinkCfgMgrSmartProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjLink = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjLink) {
            // An NE missing from the list is logged at info level and hidden.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjLink.getShelfType();
        if (shelfType == 0x12 || shelfType == 0x19) {
            return true;
        }
        // Every other shelf type, including 0xC2 and 0xFFCC, hides the node.
        return false;
    }
}
