/*
 * Runs as a synchronous handler on the pre-delete-board topic. It reads the boards being deleted
 * from the map event and, for each one, loads every stored cross-connection of that board's NE and
 * subrack from TEOTNExcMo. The first board whose converted slot is a source or sink slot puts that
 * error code in the response; otherwise the response carries 0.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rejects deleting a board while cross-connections still use one of its slots.
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_DEL_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEDelBoardSyncEvent implements IEventListener {

    @SuppressWarnings("unchecked")
    @Override
    public EventResponse processEvent(IEvent event) {
        
        // Events that are not MapEvent instances skip all checks and get response code 0.
        if (event instanceof MapEvent) {
            MapEvent delEvent = (MapEvent) event;
            // The board list is stored in the map under the ArrayList class name as its key.
            List<TETransBoard> boardList = (List<TETransBoard>) delEvent
                    .getObject(ArrayList.class.getName());
            // Checking stops at the first failing board: its error code becomes the response code,
            // and later boards are not examined.
            for (TETransBoard board : boardList) {
                Result<List<TEWDMEXC>> ret = isCPUsedByDynamicEXC(board);
                if (ret.isFailed()) {
                    return new EventResponse(event, ret.getErrcode());
                } 
            }
        }
        
        return new EventResponse(event, 0);
    }
    
    private Result<List<TEWDMEXC>> isCPUsedByDynamicEXC(TETransBoard board) {
        int neID = board.getDevID();
        int subrackID = board.getSubrackid();
        // The slot is converted together with the subrack so it can be compared with the slot IDs
        // held by stored cross-connections.
        int slotID = TEBoardUtil.neToSlotIDNM(subrackID, board.getSlotid());
        // A failed query is passed back unchanged, so its error code ends up in the event
        // response.
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neID, subrackID);
        if (ret.isFailed()) {
            return ret;
        }
        
        List<TEWDMEXC> exclist = ret.getResultObj();
        for (TEWDMEXC exc : exclist) {
            if ((exc.getSrcSlotID() == slotID)
                    || (exc.getSnkSlotID() == slotID)){
                // the board is still used as source or sink of a cross-connection
                return new Result<List<TEWDMEXC>>(1090592813);
            }
        }
        return Result.SUCESS();
    }


}
