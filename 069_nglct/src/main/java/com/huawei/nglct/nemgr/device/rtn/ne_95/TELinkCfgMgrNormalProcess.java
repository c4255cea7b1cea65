/*
 * Hides a function-tree node for NEs with shelf type 0x12 or 0x19, and shows it for every other NE
 * in the list. It is the exact opposite of the smart link filter for listed NEs.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，机型0x12、0x19的网元屏蔽该节点
 * 
 */
public class TELinkCfgMgrNormalProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjNormal = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjNormal) {
            // An NE missing from the list is logged at info level and hidden.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjNormal.getShelfType();
        if (shelfType == 0x12 || shelfType == 0x19) {
            return false;
        }

        // Any shelf type other than 0x12 and 0x19 reaches here, so the node is shown.
        return true;
    }
}
