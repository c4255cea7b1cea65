/*
 * Interprets ERPS state change notices into abnormal events for the event browser. handleNotice,
 * synchronized on the handler, passes two accepted command keys to eventinterpretEvent. That
 * method reads four integer fields per output record through getPartValue and builds a localized
 * description from them. It stamps each event with the current local time, the NE's name and type
 * and fixed severity and type codes, and it builds the event name key from the command key.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEErpsStateChangeEventNoticeHandler implements NoticeHandler {

    /**
     * Only these two keys are interpreted, and other notices reaching this handler are dropped.
     */
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if ((cmdKey == 16664) ||
            (cmdKey == 16668)) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        int slotid = 0;
        int erpsid = 0;
        int erpsreq = 0;
        int erpsst = 0;

        TEAbNormalEvent erpsStateChangeEvent = null;

        StringBuffer des = new StringBuffer(50);

        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // each event gets its own description
            des.setLength(0);
            // Missing or empty parts read as 0 instead of failing, so every field always has a
            // value.
            slotid = getPartValue(outputArr[i], "slotid");
            erpsid = getPartValue(outputArr[i], "erpsid");
            erpsreq = getPartValue(outputArr[i], "erpsreq");
            erpsst = getPartValue(outputArr[i], "erpsst");

            erpsStateChangeEvent = new TEAbNormalEvent();
            // The event id is a fixed value, not the incoming command key, which shows up only in
            // the event name.
            erpsStateChangeEvent.eventID = 65534;

            // A slot id of 0, which is also what a missing slotid part yields, leaves the slot
            // segment out entirely.
            if (0 != slotid) {
                des.append(TENEListUtils.getString("ERPSSLOTID")).append(':');
                des.append(slotid).append(',');
            }

            des.append(TENEListUtils.getString("ERPSID")).append(':');
            des.append(erpsid);
            des.append(',').append(TENEListUtils.getString("ERPSRQ")).append(':');
            // Request and state codes select resource keys, so erpsreq 5 and erpsst 1 look up
            // ERPSRQ_5 and ERPSST_1, and with no slot the text reads
            // <ERPSID>:<id>,<ERPSRQ>:<request text>,<ERPSST>:<state text>.
            des.append(TENEListUtils.getString("ERPSRQ_" + erpsreq));
            des.append(',').append(TENEListUtils.getString("ERPSST")).append(':');
            des.append(TENEListUtils.getString("ERPSST_" + erpsst));
            erpsStateChangeEvent.comment = (des.toString());
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            erpsStateChangeEvent.timeStr = startTime;
            erpsStateChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            erpsStateChangeEvent.objStr = ne.getNEName();
            erpsStateChangeEvent.nodeType = ne.getNEType();
            // For command key 16664 the name key is ERPSTSTATUS_EVENT_16664.
            erpsStateChangeEvent.eventName = TENEListUtils.getString("ERPSTSTATUS_EVENT_" +
                                                                     cmdKey);
            erpsStateChangeEvent.severityLevel = 2;
            erpsStateChangeEvent.severityStr =
                TENEListUtils.getString(String.valueOf(erpsStateChangeEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            // Type 1 and severity 2 also key their display strings in the alarm resource file.
            erpsStateChangeEvent.eventType = 1;
            erpsStateChangeEvent.typeStr =
                    TENEListUtils.getString("alarmType" + erpsStateChangeEvent.eventType,
                                            TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, erpsStateChangeEvent);
        }

    }

    /**
     * Returns 0 when the part is absent or its value is the empty string, and any other value must
     * be a decimal integer or parseInt throws NumberFormatException.
     */
    private int getPartValue(Output output, String name) {
        int value = 0;
        Part part = output.getPart(name);
        if (null != part) {
            if (!("".equals(part.getValue()))) {
                value = Integer.parseInt(part.getValue());
            }
        }
        return value;
    }
}
