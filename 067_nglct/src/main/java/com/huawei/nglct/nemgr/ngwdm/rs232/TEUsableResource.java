/*
 * Holds one RS232-capable board's slot, name, subboard, subrack name, and parallel port ID and
 * name lists, passing all of them to TEUsableResourceSuperBean.
 */
package com.huawei.nglct.nemgr.ngwdm.rs232;

import com.huawei.nglct.nemgr.necommon.gencfg.TEUsableResourceSuperBean;

import java.util.ArrayList;

/**
 * 保存RS232端口可选板卡信息
 */
public class TEUsableResource extends TEUsableResourceSuperBean {

    public TEUsableResource(int slotID, String boardName, int subboardId, String subboardName,
            ArrayList portidList, ArrayList portNameList) {
        super(slotID, boardName, subboardId, subboardName, portidList, portNameList);
    }

}
