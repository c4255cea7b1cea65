/*
 * Hides an MPLS function-tree node for NEs whose shelf type is 194 or 65484, and shows it for all
 * other listed NEs. For listed NEs it is the exact opposite of the MPLS filter that shows the
 * node.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_95;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 机型特性过滤，9052F、905S机型的网元屏蔽该MPLS节点
 * 
 */
public class TEMPLSFuncTreeProcess extends TENEExplorerBean implements
        TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjPlaFo) {
            // An NE missing from the list is logged at info level and hidden.
            TELogFactory.getNormalLogger().info(
                    "The NE Not Fount in NEList:" + neid);
            return false;
        }

        int shelfType = neObjPlaFo.getShelfType();
        // 9052F、905S机型
        if (shelfType == 194 || shelfType == 65484) {
            return false;
        }
        return true;
    }
}
