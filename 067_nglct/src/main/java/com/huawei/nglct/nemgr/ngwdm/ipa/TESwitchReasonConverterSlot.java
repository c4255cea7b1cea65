/*
 * Turns the slot number in a switch-reason event into text made of the subrack name, a slot label,
 * the slot number converted by TESlotUtil, the slot label again and the board name. Input that is
 * not a number gives an empty string.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.util.convert.TESlotUtil;

/**
 * 倒换原因中的槽位转换器，将槽位号转换为子架、槽位及单板名称描述
 */
public class TESwitchReasonConverterSlot implements IEventCommentConvert {

    @Override
    public String convertValue(String slot, int neID) {
        if(TEStringUtils.isNumber(slot)) {
            StringBuffer des = new StringBuffer();
            // The number as given is used to look up the subrack and the board; only the number
            // shown in the text is converted.
            int bigSlotID = Integer.parseInt(slot);
            String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, bigSlotID);
            int smallSlotID = TESlotUtil.bigSlotToSmall(bigSlotID);
            // No null check is made on the element or on the board in that slot, and nothing is
            // caught in this method.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String boardName = ne.getBoard(bigSlotID).getBoardName();
            des.append(shelfName);
            // The same "slot" label is added before the slot number and again before the board
            // name.
            des.append(TENEListUtils.getString("slot"));
            des.append(smallSlotID);
            des.append(TENEListUtils.getString("slot"));
            des.append(boardName);
            return String.valueOf(des);
        }
        return "";
    }

}
