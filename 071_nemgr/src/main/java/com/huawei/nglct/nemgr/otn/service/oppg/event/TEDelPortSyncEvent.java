/*
 * Vetoes port deletion while a port protection group still uses the port. For a synchronous
 * pre-delete-port event it checks each port against every group stored for the port's NE, and
 * returns the first error code in the response. Non-MapEvent events, and ports that no group uses,
 * give code 0.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_DEL_PORT_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEDelPortSyncEvent implements IEventListener {

    @Override
    public EventResponse processEvent(IEvent event) {

        // v8 请求删除端口处理逻辑
        if (event instanceof MapEvent) {
            MapEvent delEvent = (MapEvent) event;
            // Unlike the board handler, the port list is read under List's class name, so the
            // sender must use that key.
            List<TETransPort> portList = (List<TETransPort>) delEvent.getObject(List.class.getName());

            for (TETransPort port : portList) {
                Result<List<TEWDMPortProtectionGroup>> ret = isUsedByOPPG(port);
                // The first failing port ends the loop, and the remaining ports go unchecked.
                if (ret.isFailed()) {
                    return new EventResponse(event, ret.getErrcode());
                }
            }

        }

        return new EventResponse(event, 0);
    }

    private Result<List<TEWDMPortProtectionGroup>> isUsedByOPPG(TETransPort port) {
        int neID = port.getDevID();
        int subrackID = port.getSubrackid();
        // Subrack and board slot are folded into the slot number that the group records use.
        int slotID = TEBoardUtil.neToSlotIDNM(subrackID, port.getSlotid());
        int portID = port.getPortid();

        // A failed lookup of the NE's groups is returned as is, so its error code ends up in the
        // event response.
        Result<List<TEWDMPortProtectionGroup>> ret = TEOTNPortProtectionMo.getInstance().getAll(neID);
        if (ret.isFailed()) {
            return ret;
        }
        List<TEWDMPortProtectionGroup> oppgList = ret.getResultObj();
        for (TEWDMPortProtectionGroup o : oppgList) {

            // NE, slot and port must all match on a single unit. For example, a port at slot 3,
            // port 2 matches a group whose protection unit is on the same NE at slot 3, port 2,
            // even when the group's working unit is elsewhere.
            if ((o.getWorkUnitNEID().intValue() == neID && o.getWorkUnitSlotID().intValue() == slotID
                    && o.getWorkUnitPortID().intValue() == portID)
                    || (o.getPctUnitNEID().intValue() == neID && o.getPctUnitSlotID().intValue() == slotID
                            && o.getPctUnitPortID().intValue() == portID)
                    || (o.getCtrlUnitNEID().intValue() == neID && o.getCtrlUnitSlotID().intValue() == slotID
                            && o.getCtrlUnitPortID().intValue() == portID)) {
                // 端口被已有OPPG使用
                return new Result<List<TEWDMPortProtectionGroup>>(1090595040);
            }

        }
        return Result.SUCESS();
    }

}
