/*
 * Turns the list of deleted ports carried by the delete-port event into one AEData per port for
 * the inherited AbstractDelEventListener handling. Each entry holds the port's NE id and three
 * parameters in a fixed order (slot, subslot, port id) alongside a deletion FDN template.
 */
package com.huawei.core.alarm.intersender.eventlistener.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.eventlisenter.AbstractDelEventListener;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.IEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** 
 * 删除端口时的事件监听实现类，负责清除该删除对象下的所有告警。
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class DelPortListener extends AbstractDelEventListener implements IEventListener {
    class DelPortData extends AEData {
        /**
         * The parameters are added in the order slot, subslot, port, so reordering these calls
         * changes what each position holds.
         */
        public DelPortData(Integer devID, int slotID, int subSlotID, int portID) {
            setNeID(devID);
            addParam(slotID);
            addParam(subSlotID);
            addParam(portID);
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
            // Unlike the board template, this one has a literal CP=-1 segment and a second
            // placeholder numbered 3.
            return "NE=$NE$,$MULTISHELF_FDN_1$,CP=-1,$OTNPORT_FDN_3$";
        }
    }

    @Override
    protected Collection<AEData> convertAEData(Object object) {
        // The payload must be a List of TETransPort, or the unchecked cast fails with
        // ClassCastException in the loop. The capacity matches the input size, and an empty list
        // gives an empty result.
        List<TETransPort> portList = (List<TETransPort>) object;
        List<AEData> aelist = new ArrayList<AEData>(portList.size());
        for (TETransPort port : portList) {
            AEData deldata =
                    new DelPortData(port.getDevID(), port.getSlotid(), port.getSubSlotid(), port.getPortid());
            aelist.add(deldata);
        }
        return aelist;
    }
}
