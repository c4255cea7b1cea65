/*
 * Turns the list of deleted boards carried by the delete-board event into one AEData per board for
 * the inherited AbstractDelEventListener handling. Each entry holds the board's NE id, its slot id
 * as the only parameter, and a deletion FDN template.
 */
package com.huawei.core.alarm.intersender.eventlistener.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.eventlisenter.AbstractDelEventListener;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.IEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** 
 * 删除单板时的事件监听实现类，负责清除该删除对象下的所有告警。
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class DelBoardListener extends AbstractDelEventListener implements IEventListener {
    /**
     * This is an inner, non-static class whose instances carry deletion data: the NE id plus one
     * parameter, the slot id.
     */
    class DelCPData extends AEData {
        public DelCPData(Integer devID, int slotID) {
            setNeID(devID);
            addParam(slotID);
        }

        @Override
        public Object ConvertData() {
            return null;
        }

        @Override
        public boolean isCriticalLevel() {
            return false;
        }

        @Override
        public String getDelFDNTemplate() {
            // The template contains the NE placeholder and one numbered placeholder, with no CP or
            // port segment.
            return "NE=$NE$,$MULTISHELF_FDN_1$";
        }
    }

    @Override
    protected Collection<AEData> convertAEData(Object object) {
        // The payload must be a List of TETransBoard; any other element type fails with
        // ClassCastException inside the loop, and an empty list yields an empty collection.
        List<TETransBoard> boardList = (List<TETransBoard>) object;
        List<AEData> aelist = new ArrayList<AEData>(boardList.size());
        for (TETransBoard board : boardList) {
            AEData deldata = new DelCPData(board.getDevID(), board.getSlotid());
            aelist.add(deldata);
        }
        return aelist;
    }
}
