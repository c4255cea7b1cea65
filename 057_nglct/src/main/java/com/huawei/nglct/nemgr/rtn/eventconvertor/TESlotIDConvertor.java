/*
 * Appends the board name to a numeric slot number, so "5" becomes "5-<board name>". The value is
 * returned unchanged when it is not numeric or when that slot holds no board.
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.util.string.TEStringUtils;

public class TESlotIDConvertor implements IEventCommentConvert {

    public String convertValue(String partVal, int neid) {
        if(!TEStringUtils.isNumeric(partVal)) {
            return partVal;
        }
        
        int slotID = Integer.parseInt(partVal);
        // The NE is looked up by neid, and its board for the parsed slot decides whether a name is
        // added.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard borad = neObj.getBoard(slotID);
        if (borad != null) {
            return partVal + "-" + borad.getBoardName();
        }
        
        return partVal;
    }

}
