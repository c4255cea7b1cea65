package com.huawei.nglct.util.device.port;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEDataConstants;

/**
 * Port mode of a board: whether a board that can work with 2M optical ports is in its optical mode
 * (board mode optical rather than electrical).
 */
public final class TEPortModeUtil
{
    private TEPortModeUtil()
    {
    }
    
    /**
     * True when the board of this type in the NE's slot works in optical mode; false for an unknown
     * NE, an empty slot or a board of another type.
     */
    public static boolean isOpticalPortMode(int neid, int slotid, int boardType)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard board = (ne == null) ? null : ne.getBoard(slotid);
        // The board type is checked too, so a board of another type in that slot counts as not
        // optical even when it is in that mode.
        return board != null && board.getBoardType() == boardType
            && board.getBoardMode() == TEDataConstants.BDMODE_OPTICALRELAYMODE;
    }
}
