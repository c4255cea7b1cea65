/*
 * Deletes a list of boards: listeners first get a synchronous check that can veto the request, the
 * boards are then deleted on the NE, and only boards the NE accepted are removed from the local
 * model. The NE's per-board outcome map is returned, with its error codes normalized to show which
 * boards were deleted.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8DelBoardBean {
    private final Logger logger = LoggerFactory.getLogger(TEV8DelBoardBean.class);

    /**
     * Compared with each board's NE error code; on a match the code is rewritten to 0 in the
     * returned map.
     */
    private static final int BOARD_NOT_EXIST = 6614;

    public Result<Map<TETransBoard, ErrorInfo>> delBoard(List<TETransBoard> boardList) {
        logger.debug("Start del board:" + boardList.toString());
        Result<Map<TETransBoard, ErrorInfo>> iret = Result.SUCESS();
        // Let listeners veto the deletion before anything is sent to the NE
        MapEvent preDelEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_DEL_BOARD_TOPIC");
        preDelEvent.setObject(boardList.getClass().getName(), boardList);
        iret = (Result<Map<TETransBoard, ErrorInfo>>) TEServiceCenter.getNemgrEventService().checkSyncEvent(preDelEvent);
        if (iret.isFailed()) {
            return iret;
        }
        List<TETransBoard> sucessBoardList = new ArrayList<>();
        if (!boardList.isEmpty()) {
            // All boards go in one request under the first board's NE id, so the list should hold
            // boards of a single NE.
            iret = TELogicEntityNetconf.getInstance().deleteLogicBoard(boardList.get(0).getNeid(), boardList);
            if (iret.isFailed()) {
                return iret;
            } else {
                Result<Map<TETransBoard, ErrorInfo>> allBoardInfo = iret;
                Set<TETransBoard> boardSet = allBoardInfo.getResultObj().keySet();
                if (!boardSet.isEmpty()) {
                    List<String> delBoardFailedList = new ArrayList<String>();
                    Iterator<TETransBoard> it = boardSet.iterator();
                    // Example: board A with code 0, B with 6614 and C with another code leave A
                    // and B in the success list with code 0 in the map, log C, and set error code
                    // 1 on the result.
                    while (it.hasNext()) {
                        TETransBoard board = it.next();
                        ErrorInfo errInfo = allBoardInfo.getResultObj().get(board);
                        // A board that no longer exists on the NE counts as deleted
                        if ((errInfo.getErrorCode() == 0) || (errInfo.getErrorCode() == BOARD_NOT_EXIST)) {
                            sucessBoardList.add(board);
                            errInfo.setErrorCode(0);
                        } else {
                            delBoardFailedList.add(board.toString() + "," + errInfo.toString());
                            iret.setErrcode(1);
                        }
                        iret.setResultObj(allBoardInfo.getResultObj());
                    }
                    if (!delBoardFailedList.isEmpty()) {
                        logger.info("TEV8DelBoardBean.delBoard():send del board to ne failed: delBoardFailedList={}",
                            delBoardFailedList);
                    }
                } else {
                    // An empty outcome map counts every requested board as deleted.
                    sucessBoardList.addAll(boardList);
                }
            }
        } else {
            sucessBoardList.addAll(boardList);
        }
        // Nothing is removed from the model when no board succeeded; an empty input list also ends
        // here, returning the pre-delete check result.
        if (sucessBoardList.isEmpty()) {
            logger.info("TEV8AddBoardBean.addBoard():no sucess del board");
            return iret;
        }
        TEServiceFactory.getTEMOService().delBoards(sucessBoardList);
        logger.debug("End del board:" + boardList.toString());
        return iret;
    }

}
