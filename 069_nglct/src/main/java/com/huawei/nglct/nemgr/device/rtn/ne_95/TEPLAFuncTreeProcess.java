/*
 * Hides a function-tree node for NEs whose shelf type is 0x12, 0x19, 0x1A, 0xC2 or 0xFFCC, and
 * shows it for every other NE in the list. The NE is looked up in TENEListMgr.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，机型0x12、0x19、0x1A、0xC2、0xFFCC的网元屏蔽该节点
 * 
 */
public class TEPLAFuncTreeProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjPla = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjPla) {
            // An NE missing from the list is logged at info level and hidden.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjPla.getShelfType();
        if (shelfType == 0x12 || shelfType == 0x19 || shelfType == 0x1A
                || shelfType == 0xC2 || shelfType == 0xFFCC) {
            return false;
        }
        // Only shelf types outside the five listed values reach here, so the node is shown.
        return true;
    }
}
