/*
 * Finds which board an alarm came from. The alarm's NE ID and its integer parameter at position 1
 * become a TETransBoard holding the NE, the relative shelf and the slot, provided the NE is in the
 * NE list.
 */
package com.huawei.trans.alarm.parser;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.service.IAlarmBoardParser;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;

public class TEUSPAlarmBoardParser implements IAlarmBoardParser
{
    private static final int BOARD_POS = 1; 
    @Override
    public TETransBoard parserBoard(AlarmData event) throws NemgrException
    {
        int neID = event.getNeID();
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        if (neobj != null)
        {
            // The board value is decoded only after the NE is confirmed to exist; the slot
            // decoding also takes the NE ID.
            int board = event.getParamInt(BOARD_POS);
            int shelfID = TEBoardUtil.getRelativeShelfID(board);
            int slotID = TEBoardUtil.getSlotIDFromSlot(neID, board);
            return new TETransBoard(neID, shelfID, slotID);
        }
        else
        {
            // An NE missing from the list is reported as a NemgrException, so no board is built
            // for an unknown NE.
            throw new NemgrException(1090596385);
        }
    }
}
