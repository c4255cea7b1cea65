/*
 * Handles the reply to a sub-card delete. The slot and sub-slot are read from the first
 * operation's input, and the operation list is converted into outputData. Only when the overall
 * error code is "0" does it remove, from the cached board at that slot, the first sub-board whose
 * sub-slot ID matches. If no board is cached at the slot, or no sub-slot matches, memory is left
 * unchanged, but outputData is still set.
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

/****
 * 删除子卡，内存中也需要相应的删除子卡信息
 */
public class TEDelSubBoardAction extends TENEExplorerBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation delSubBoardOperation = (Operation)operationList.get(0);
        // Both IDs are parsed before the conversion, so a non-numeric value throws before
        // outputData is assigned.
        int slotid = Integer.parseInt(delSubBoardOperation.getInput().getPartValue("slotid"));
        int subslotid = Integer.parseInt(delSubBoardOperation.getInput().getPartValue("subcardid"));      
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if(outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {//如果成功，则删除内存中涉及的单板
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TEBoard board = neObj.getBoard(slotid);
            if(board != null)
            {
                TESubBoard subboard =  null;
                if (!board.getSubBoardList().isEmpty())
                {
                    int len = board.getSubBoardList().size();
                    for(int i = 0; i < len; i++)
                    {
                        subboard = (TESubBoard)board.getSubBoardList().get(i);
                        if(subboard.getSubSlotID() == subslotid)
                        {
                            // Breaking right after the removal stops the loop from indexing past
                            // the shrunk list with the stale len, and it means at most one
                            // sub-board is removed.
                            board.getSubBoardList().remove(i);
                            break;
                        }
                    }               
                }
            }
        }
    }

}
