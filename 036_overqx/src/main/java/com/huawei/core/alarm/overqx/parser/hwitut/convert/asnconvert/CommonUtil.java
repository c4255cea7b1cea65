/*
 * Static helpers used by AsnfbKeyConvert. One maps a network-management path ID to an NE path ID.
 * The other fetches a board's type ID through the TE MO service.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert;

import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

public class CommonUtil {
    
    /**
     * nmToNePathID
     * @param nmPathID int
     * @return int
     */
    public static int nmToNePathID(int nmPathID) {
        // IDs from 1280 to 4096 inclusive keep only their low 7 bits, so 1290 (0x50A) maps to 10.
        // All other IDs pass through unchanged.
        if (nmPathID >= 1280 && nmPathID <= 4096) {
            return nmPathID & 0x7F;
        } else {
            return nmPathID;
        }
    
    }
    
    /**
     * getBoardTypeID
     * @param neid int
     * @param subRackID int
     * @param slotID int
     * @return int
     */
    public static int getBoardTypeID(int neid, int subRackID, int slotID) {
        int result = 0;
        Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().
                getBoardBySlot(neid, subRackID, slotID);
        // Returns 0 when the lookup fails or finds no board. Callers therefore get 0, not -1, for
        // an unknown board.
        if (boardObj.isSucess() && boardObj.getResultObj() != null) {
            result = boardObj.getResultObj().getType();
        }
        return result;
    }
    
}
