/*
 * Handles an add-sub-board request. It reads the parent slot, sub-slot and sub-card type from the
 * first operation and sends the whole operation list through TEDataConverter. On a "0" error code
 * it mirrors the change in the cached board's sub-board list. The cache is left alone if the call
 * fails or no board sits at that slot.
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

public class TEAddSubBoardAction extends TENEExplorerBean {

    /**
     * 该网元的请求管理
     * 
     * @param neid 网元唯一id
     * @param operationList
     * @param subfunc
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        Operation addSubBoardOperation = operationList.get(0);
        // All three values must parse as integers, and the parsing happens before the request is
        // sent.
        int slotid = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("slotid"));
        int subslotid = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("subcardid"));
        int subtype = Integer.parseInt(addSubBoardOperation.getInput().getPartValue("subcardtype"));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // *****************内存处理-添加子单板 begin***************************/
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TEBoard board = neObj.getBoard(slotid);
            if (board != null) {
                TESubBoard subboard = null;
                // Removes only the first sub-board with the same sub-slot ID, then appends the new
                // one, so re-adding sub-slot 2 replaces it instead of duplicating it. The break
                // stops the index loop as soon as the list has shifted.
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
                subboard = new TESubBoard(board, neid, subslotid, subtype);
                board.getSubBoardList().add(subboard);
            }
        }
        // ****************内存处理-添加子单板 end****************************/
        
    }

}
