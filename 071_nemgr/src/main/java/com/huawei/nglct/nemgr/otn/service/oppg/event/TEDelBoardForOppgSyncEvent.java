/*
 * Vetoes board deletion while a port protection group still uses the board. For a synchronous
 * pre-delete-board event it checks each board in the event against every group stored for that
 * board's NE, and puts the first error found into the response. The response code is 0 when the
 * event is not a MapEvent or no board is in use.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_DEL_BOARD_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEDelBoardForOppgSyncEvent implements IEventListener {

    @Override
    public EventResponse processEvent(IEvent event) {

        // v8 请求删除单板处理逻辑
        if (event instanceof MapEvent) {
            MapEvent delEvent = (MapEvent) event;

            // The board list is read under the key of ArrayList's class name, so the sender must
            // store it under exactly that key.
            List<TETransBoard> boardList = (List<TETransBoard>) delEvent.getObject(ArrayList.class.getName());

            for (TETransBoard board : boardList) {
                Result<List<TEWDMPortProtectionGroup>> ret = isCPUsedByOppg(board);
                // The first failing board ends the loop, so boards after it are not checked.
                if (ret.isFailed()) {
                    return new EventResponse(event, ret.getErrcode());
                }
            }

        }

        return new EventResponse(event, 0);
    }

    private Result<List<TEWDMPortProtectionGroup>> isCPUsedByOppg(TETransBoard board) {
        int neID = board.getDevID();
        int subrackID = board.getSubrackid();
        // Subrack and board slot are folded into the single slot number that the group records are
        // compared against.
        int slotID = TEBoardUtil.neToSlotIDNM(subrackID, board.getSlotid());

        Result<List<TEWDMPortProtectionGroup>> ret = TEOTNPortProtectionMo.getInstance().getAll(neID);
        if (ret.isFailed()) {
            return ret;
        }
        List<TEWDMPortProtectionGroup> oList = ret.getResultObj();
        for (TEWDMPortProtectionGroup o : oList) {

            // A group matches if its working, protection or control unit sits on this NE and slot.
            // Ports are not compared, so a group on any port of the board blocks the deletion.
            if ((o.getWorkUnitNEID().intValue() == neID && o.getWorkUnitSlotID().intValue() == slotID)
                    || (o.getPctUnitNEID().intValue() == neID && o.getPctUnitSlotID().intValue() == slotID)
                    || (o.getCtrlUnitNEID().intValue() == neID && o.getCtrlUnitSlotID().intValue() == slotID)) {
                // 操作失败，因单板被已有OPPG使用
                return new Result<List<TEWDMPortProtectionGroup>>(1090595188);
            }

        }
        return Result.SUCESS();
    }

}
