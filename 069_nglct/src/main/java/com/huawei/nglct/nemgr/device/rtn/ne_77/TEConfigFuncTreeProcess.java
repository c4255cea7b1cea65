/*
 * Filters a function-tree node by the board types in main control slots 7 and 8, which it reads
 * from TEConfigurationDataMgr. The node is reported unsupported when either slot holds type 4096.
 * In every other case it is supported, and the funcId, boardType and element arguments are not
 * used.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_77;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import org.w3c.dom.Element;

public class TEConfigFuncTreeProcess implements TEFuncTreeInterface {
    /** 主控槽位1 */
    private static final int MAIN_CONTROL_SLOT1 = 7;

    /** 主控槽位2 */
    private static final int MAIN_CONTROL_SLOT2 = 8;

    public boolean isSupportFunc(int neid, int funcId, String boardType,
            Element element) {
        // Starts as supported and becomes false only when the 4096 check matches.
        boolean isSupportFunc = true;
        // 获取主控槽位1板卡类型
        int slot7BoardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, MAIN_CONTROL_SLOT1);
        // 获取主控槽位2板卡类型
        int slot8BoardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, MAIN_CONTROL_SLOT2);
        
        // 任一主控槽位板卡类型为4096时不支持
        if (slot7BoardType == 4096 || slot8BoardType == 4096)
        {
        	isSupportFunc = false;
        }
        return isSupportFunc;
    }

}
