/*
 * Applies a sub-board delete reply. handleMessage reads slotid and subcardid from the first
 * operation's input and converts the replies into outputData. Only on error code "0" does it
 * remove the first sub-board with that sub-slot id from the NE's board at that slot.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDelSubBoardAction extends TENEExplorerBean
{
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    { 
        Operation delSubBoardOperation = operationList.get(0);
        // Both ids are parsed before conversion, so a non-numeric value throws before outputData
        // is set.
        int slotid = Integer.parseInt(delSubBoardOperation.getInput().getPartValue("slotid"));
        int subslotid = Integer.parseInt(delSubBoardOperation.getInput().getPartValue("subcardid"));
        // 将得到的报文list链转换为Datainterface传递给超卓前台
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        if(outputData.getErrorMessage().getErrorcode().equals(
                String.valueOf(0)))
        {
            //在OMS中删除此子板
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TEBoard board = neObj.getBoard(slotid);
            if(board != null)
            {
                TESubBoard subboard = null;
                if (!board.getSubBoardList().isEmpty())
                {
                    int len = board.getSubBoardList().size();
                    for (int i = 0; i < len; i++)
                    {
                        subboard = (TESubBoard) board.getSubBoardList().get(i);
                        // Removes from the board's own sub-board list and stops at the first
                        // match; with no board or no match the model is left unchanged.
                        if (subboard.getSubSlotID() == subslotid)
                        {
                            board.getSubBoardList().remove(i);
                            break;
                        }
                    }
                }
            }
            
            
        }
        
    }
}
