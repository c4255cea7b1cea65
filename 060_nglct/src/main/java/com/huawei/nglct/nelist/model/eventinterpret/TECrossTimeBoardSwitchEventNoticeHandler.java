/*
 * Handles the master/slave board switch notice with command key 28533. It reads Master_Board and
 * Slave_Board numbers from the notice parts and adds a TEAbNormalEvent with event ID 26, severity
 * 2 and type 1 for the sending NE, stamped with the local time of handling. The comment is built
 * from resource strings plus the board numbers. A slave board of 0 is shown with the
 * not-in-position text instead of a number.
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

/**
 * Masterslave switch event NoticeHandler
 * 
 */
public class TECrossTimeBoardSwitchEventNoticeHandler implements NoticeHandler {

    @Override
    public void handleNotice(final int cmdKey, final int neID, final Operation oper) {

        // Notices with any other command key are ignored.
        if (cmdKey == 28533) {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }

    /**
     * Master/slave board switch: reports the master board and the slave board
     * 
     * @param cmdKey
     * @param neID
     * @param oper
     */
    private void eventinterpretEvent(final int cmdKey, final int neID, final Operation oper) {

        final int EV_M_ALL_ID = 26; // Event ID of the board switch event

        // Both default to 0 when their part is missing; for Slave_Board, 0 is the value that
        // selects the not-in-position wording below.
        int Master_Board = 0; // MasterBoard
        int Slave_Board = 0; // SlaveBoard
        StringBuffer des = new StringBuffer(); // description

        Output[] outputArr = oper.getOutput();

        for (int i = 0, len = outputArr.length; i < len; i++) {

            Part[] partArry = outputArr[i].getPart();

            for (int j = 0, size = partArry.length; j < size; j++) {

                Part part = partArry[j]; // A parameter in the parameter list: name and value

                String name = part.getName();

                String value = part.getValue();

                // Names match case-insensitively, and the last matching part wins. A non-numeric
                // value throws NumberFormatException before any event is created.
                if ("Master_Board".equalsIgnoreCase(name)) {

                    Master_Board = Integer.parseInt(value);
                }

                else if ("Slave_Board".equalsIgnoreCase(name)) {

                    Slave_Board = Integer.parseInt(value);
                }

            }
        }

        TEAbNormalEvent Event = new TEAbNormalEvent();

        Event.eventID = EV_M_ALL_ID; // Event ID

        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID)); // Event name

        // The NE must be present in TENEListMgr, since its name and type are read without a check.
        TENE ne = TENEListMgr.getInstance().getNE(neID); // NE

        Event.objStr = ne.getNEName(); // Managed object

        Event.nodeType = ne.getNEType(); // Node type

        Event.eventName = TENEListUtils.getString(String.valueOf(Event.eventID));

        Event.severityLevel = 2; // Severity Level

        Event.severityStr = TENEListUtils.getString(String.valueOf(Event.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);

        Event.eventType = 1; // Event Type

        Event.typeStr = TENEListUtils.getString("alarmType" + Event.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);

        // The event time is the handling moment in the default time zone and locale, not a time
        // sent by the NE.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        Event.timeStr = startTime; // 出现时间
        Event.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        // For example, Master_Board 7 and Slave_Board 8 give <PXC_SW text> <Switch text><semicolon
        // text><Master_Board text>7<DOT_FLAG text><Slave_Board text>8.
        des.append(TENEListUtils.getString("PXC_SW")); // 主备时钟板卡倒换
        des.append(' ').append(TENEListUtils.getString("Switch"));
        des.append(TENEListUtils.getString("TE_LOG_SEMICOLON")); // 原主用板卡
        des.append(TENEListUtils.getString("Master_Board")).append(Master_Board);
        des.append(TENEListUtils.getString("DOT_FLAG")); // 现主用板卡
        if (Slave_Board == 0) {
            des.append(TENEListUtils.getString("not_in_position ")); // not_in_position
        }
        else {
            des.append(TENEListUtils.getString("Slave_Board")).append(Slave_Board); // Slave_Board
        }

        Event.comment = des.toString();

        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, Event);

    }
}
