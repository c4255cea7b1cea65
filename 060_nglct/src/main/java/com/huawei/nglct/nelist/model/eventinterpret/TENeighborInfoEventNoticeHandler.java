/*
 * Converts neighbor notices into abnormal-event records for the event browser. For every Output it
 * reads slot, port, a neighbor event code and a neighbor ID, and resolves board and port names
 * through TEConfigurationDataMgr. It then adds one TEAbNormalEvent per Output to TEEventBrowseMgr,
 * stamped with the local current time and the NE's name and type.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TENeighborInfoEventNoticeHandler implements NoticeHandler {

    /**
     * Synchronized, so one notice is handled at a time on this handler.
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        // 18539: cmd of the LLDP neighbor info event
        if (cmdKey == 18539) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Parse event data
     * 
     * @param cmdKey
     *            command key of the notice
     * @param neID
     *            ID of the reporting NE
     * @param oper
     *            reported operation
     */
    private void eventinterpretEvent(final int cmdKey, final int neID,
            Operation oper) {
        final StringBuffer des = new StringBuffer(50);
        TEAbNormalEvent neighborEvent = null;
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            des.setLength(0);
            // Parts read: 0 slot, 2 port, 3 event code, 4 neighbor ID; part 1 is skipped.
            // Byte.parseByte rejects codes outside -128..127, and Long.parseLong accepts IDs
            // beyond the int range. Any bad value throws and stops the loop.
            int slotID = Integer.parseInt(outputArr[i].getPart(0).getValue());
            int portID = Integer.parseInt(outputArr[i].getPart(2).getValue());
            byte eventType = Byte.parseByte(outputArr[i].getPart(3).getValue());
            long neighborID = Long
                    .parseLong(outputArr[i].getPart(4).getValue());
            neighborEvent = new TEAbNormalEvent();
            neighborEvent.eventID = cmdKey;
            // The board name needs two lookups: first the board type in that slot, then the name
            // for that type.
            int boardType = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neID, slotID);
            String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neID, boardType);
            String portName = TEConfigurationDataMgr.getInstance()
                    .getPortName(neID, slotID, portID);
            // Example: slot 5, board name B, port name P, code 1 and neighbor 42 give "5-B-P:",
            // then the text for neighbor_eventtype_1, then 42, with no separator before the ID.
            des.append(slotID).append("-").append(boardName).append("-");
            des.append(portName).append(":");
            des.append(TENEListUtils.getString("neighbor_eventtype_"+eventType));
            des.append(neighborID);
            neighborEvent.comment = des.toString();

            neighborEvent.eventName = TENEListUtils.getString("neighbor_eventname");

            // Severity is fixed at 4 here, unlike the NJ1 handlers, which use 2.
            neighborEvent.severityLevel = 4;
            neighborEvent.severityStr = TENEListUtils
                    .getString(String.valueOf(neighborEvent.severityLevel),
                            TENEListUtils.ALARM_SOURCE_FILE);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            neighborEvent.objStr = ne.getNEName();
            neighborEvent.nodeType = ne.getNEType();
            final Calendar startTime = new GregorianCalendar(TimeZone
                    .getDefault(), Locale.getDefault());
            neighborEvent.timeStr = startTime;
            neighborEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // The record's eventType is always 1; the reported byte code only selects description
            // text.
            neighborEvent.eventType = 1;
            neighborEvent.typeStr = TENEListUtils.getString("alarmType"
                    + neighborEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID,
                    neighborEvent);
        }
    }

}
