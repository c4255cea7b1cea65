/*
 * Passes a slot's board, subboard and port ID and name lists straight to
 * TEUsableResourceSuperBean, adding no fields or behaviour of its own.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.nemgr.necommon.gencfg.TEUsableResourceSuperBean;

import java.util.ArrayList;

public class TEUsableResource extends TEUsableResourceSuperBean {

    public TEUsableResource(int slotID, String boardName, int subboardId,
                            String subboardName, ArrayList portidList, ArrayList portNameList)
    {
        super(slotID, boardName, subboardId, subboardName, portidList,portNameList);
    }
}
