/*
 * Decides whether a function-tree node is shown for an NE by looking the NE up in the NE list and
 * checking its shelf type.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 带过滤函数 <br>
 *
 */
public class TEPTNCESProcess extends TENEExplorerBean implements TEFuncTreeInterface {
    /**
     * Only neid affects the result; funcId, boardType and element are ignored.
     */
    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        TENE neObjLine = TENEListMgr.getInstance().getNE(neid);
        // An NE missing from the list is logged and reported as unsupported.
        if (null == neObjLine) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }
        // For example, shelf type 26 returns true, while 27 returns false.
        int meShelfType = neObjLine.getShelfType();
        // 只有特定的机框类型支持此节点
        if (meShelfType != 25 && meShelfType != 26 && meShelfType != 194) {
            return false;
        }
        return true;
    }
}
