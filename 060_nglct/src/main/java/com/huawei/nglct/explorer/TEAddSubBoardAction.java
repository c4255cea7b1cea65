/*
 * Handles the reply to an add-sub-board request. It reads the slot, sub-slot and sub-board type
 * from the first operation's input and converts the operations into outputData. On a zero error
 * code it replaces any sub-board with the same sub-slot ID in the cached board's sub-board list
 * with a new TESubBoard. Nothing changes when the NE holds no board at that slot.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 添加子板卡的后处理
 */
public class TEAddSubBoardAction extends TENEExplorerBean {

    /**
     * 处理返回报文的业务
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation addSubBoardOperation = (Operation) operationList.get(0);

        // Non-numeric part values throw NumberFormatException before outputData is built.
        int slotid = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("slotid"));
        int subslotid = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("subcardid"));
        int subtype = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("subcardtype"));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TEBoard board = neObj.getBoard(slotid);
            if (board != null) {
                TESubBoard subboard = null;
                // Only the first sub-board with a matching sub-slot is removed. The break is
                // required because the removal shifts indices and makes len stale.
                if (!board.getSubBoardList().isEmpty()) {
                    int len = board.getSubBoardList().size();
                    for (int i = 0; i < len; i++) {
                        subboard = (TESubBoard) board.getSubBoardList().get(i);
                        if (subboard.getSubSlotID() == subslotid) {
                            board.getSubBoardList().remove(i);
                            break;
                        }
                    }
                }
                // The new sub-board is appended at the end, so a replaced entry moves to the end
                // of the list.
                subboard = new TESubBoard(board, neid, subslotid, subtype);
                board.getSubBoardList().add(subboard);
            }
        }
    }
}
