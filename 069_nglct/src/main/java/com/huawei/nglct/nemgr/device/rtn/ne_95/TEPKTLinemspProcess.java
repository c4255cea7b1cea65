/*
 * Shows the packet linear MSP protection node only for NEs whose shelf type is 0x19 or 0x1A. The
 * NE is looked up in TENEListMgr.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，线性MSP（1+1）保护
 * 
 */
public class TEPKTLinemspProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjLine = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjLine) {
            // An NE missing from the list is logged at info level and treated as unsupported.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjLine.getShelfType();
        // 仅机型0x19、0x1A支持
        if (shelfType == 0x19 || shelfType == 0x1A) {
            return true;
        }
        // Other shelf types, including 0x12 and 0xC2, which the other linear MSP filter accepts,
        // hide this node.
        return false;
    }
}
