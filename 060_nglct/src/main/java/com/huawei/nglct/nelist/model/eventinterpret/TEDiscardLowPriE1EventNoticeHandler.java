/*
 * Turns each output record of a received notice into one abnormal event and hands it to the event
 * browse manager. handleNotice filters on the command key, then eventinterpretEvent reads the slot
 * and port ids and resolves board type, board name and port name through the configuration data
 * manager. It builds a localized description and stamps the event with the current local time, the
 * NE's name and type, and fixed severity and type codes.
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

public class TEDiscardLowPriE1EventNoticeHandler implements NoticeHandler {
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // Notices with any other command key are ignored, and the same key is written into each
        // event as its id.
        if (cmdKey == 18438) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        int slotId = 0;
        int boardType = 0;
        String boardName = "";
        int portId = 0;
        String portName = "";

        TEAbNormalEvent discardE1NumEvent = null;
        Output output = null;
        Output[] outputArr = null;

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // One builder is reused for every record and is cleared at the top of each pass.
        StringBuilder des = new StringBuilder();

        outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // each event gets its own description
            des.setLength(0);
            output = outputArr[i];
            // slotid and portid must hold decimal integers, since Integer.parseInt throws
            // NumberFormatException otherwise and the remaining records of the notice are not
            // reached.
            slotId = Integer.parseInt(output.getPartValue("slotid"));
            // Board type is looked up first because the board name and port name lookups both take
            // it as a key.
            boardType = mgr.getBoardType(neID, slotId);
            boardName = mgr.getBoardTypeName(neID, boardType);
            portId = Integer.parseInt(output.getPartValue("portid"));
            portName = mgr.getPortName(neID, slotId, boardType, portId);

            discardE1NumEvent = new TEAbNormalEvent();
            discardE1NumEvent.eventID = 18438;
            des.append(TENEListUtils.getString("BOARD_PORT")).append(":");
            // For slot 3 the text reads like <BOARD_PORT label>:3-<board name>-<port
            // name>,<DISCARD_E1NUM label>:<count>, and the discard count is copied as the raw
            // string without parsing.
            des.append(slotId).append("-").append(boardName).append("-").append(portName);
            des.append(",");
            des.append(TENEListUtils.getString("DISCARD_E1NUM")).append(":");
            des.append(output.getPartValue("discarde1num"));
            discardE1NumEvent.comment = des.toString();
            // The event time is when the notice is processed here, not a time carried in the
            // record.
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            discardE1NumEvent.timeStr = startTime;
            discardE1NumEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            discardE1NumEvent.objStr = ne.getNEName();
            discardE1NumEvent.nodeType = ne.getNEType();
            discardE1NumEvent.eventName = TENEListUtils.getString("DISCARD_E1NUM_EVENT_18438");
            // Severity 2 and type 3 are also the keys for their display strings, looked up in the
            // alarm resource file as "2" and "alarmType3".
            discardE1NumEvent.severityLevel = 2;
            discardE1NumEvent.severityStr = TENEListUtils.getString(String.valueOf(discardE1NumEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            discardE1NumEvent.eventType = 3;
            discardE1NumEvent.typeStr = TENEListUtils.getString("alarmType" + discardE1NumEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, discardE1NumEvent);
        }
    }
}
