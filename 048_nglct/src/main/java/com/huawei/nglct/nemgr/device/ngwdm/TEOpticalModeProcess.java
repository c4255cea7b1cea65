/*
 * Decides whether the OpticalMode function node applies to a slot. It finds the board in that slot
 * of the NE, then shows the node unless that board type supports the 2M optical processing
 * attribute while its port is not in optical mode.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.port.TEPortModeUtil;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * OpticalMode功能点特殊处理类
 * 
 */
public class TEOpticalModeProcess implements TEFuncTreeInterface {

    @Override
    public boolean isSupportFunc(int neid, int funcId, String slotid, Element element) {
        // A null slot string falls back to slot 0.
        int slotId = 0;
        if (slotid != null) {
            slotId = Integer.parseInt(slotid);
        }
        TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = neObjMgr.getClonedBoardList();
        // Stays -1 when no board sits in the slot, and -1 is then passed to both checks below.
        int boardType = -1;

        for (TEBoard board : boardList) {
            if (slotId == board.getSlotID()) {
                boardType = board.getBoardType();
                break;
            }
        }

        return !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_NE_ATTRIBUTE",
                "ATTR_PROCESSING_BOARD_SUPPORT_2M_OPTICAL")
                || TEPortModeUtil.isOpticalPortMode(neid, slotId, boardType);
    }

}
