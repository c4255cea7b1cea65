/*
 * Shows the linear MSP protection node only for NEs whose shelf type is 0x12, 0x19, 0x1A or 0xC2.
 * The NE is found through TENEListMgr.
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
public class TELinemspProcess extends TENEExplorerBean implements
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
        // 仅机型0x12、0x19、0x1A、0xC2支持
        if (shelfType != 0x12 && shelfType != 0x19 && shelfType != 0x1A
                && shelfType != 0xC2) {
            return false;
        }
        return true;
    }
}
