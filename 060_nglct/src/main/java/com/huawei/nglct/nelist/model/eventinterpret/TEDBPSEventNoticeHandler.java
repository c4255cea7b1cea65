/*
 * Converts DBPS switch notices into abnormal events, one per output row of the operation, for
 * command keys 16514 and 16562 only. Each row yields the DBPS id, slot, board state and port
 * count, and the board type name is resolved for the slot. The packed port list is decoded into
 * names, and a comma-separated description is built from localized labels. The event is then added
 * for the element to TEEventBrowseMgr. handleNotice is synchronized, so notices given to one
 * handler instance are processed one at a time.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEDBPSEventNoticeHandler implements NoticeHandler
{

    public synchronized void handleNotice(int cmdKey, int neID, Operation oper)
    {
        switch (cmdKey)
        {
            case 16514:
            case 16562:
                eventinterpretEvent(cmdKey, neID, oper);
                break;
            default:
                break;
        }
    }

    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int dbpsid = 0;
        int slotId = 0;
        String boardName = "";
        int boardstate = 0;
        int portNum = 0;
        String portList = "";
        TEAbNormalEvent dbpsEvent = null;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // One buffer serves all rows; setLength(0) at the top of each iteration clears the
        // previous row's text.
        StringBuffer des = new StringBuffer(50);

        Output[] outputArr = oper.getOutput();
        // Port ids at or above this value are named VCTRUNK and numbered from zero, while lower
        // ids are named PORT with the raw id.
        int VCTRUNK = 32768;

        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            des.setLength(0);
            portList = "";
            // Each part value must be decimal text, or parseInt throws NumberFormatException,
            // which ends the loop so later rows are not recorded.
            dbpsid = Integer.parseInt(outputArr[i].getPart("dbpsid").getValue());
            slotId = Integer.parseInt(outputArr[i].getPart("slotid").getValue());
            // The slot's board type is fetched first and then turned into its display name.
            boardName = mgr.getBoardTypeName(neID, mgr.getBoardType(neID, slotId));
            boardstate = Integer.parseInt(outputArr[i].getPart("boardstate").getValue());
            portNum = Integer.parseInt(outputArr[i].getPart("num").getValue());
            if (portNum > 0)
            {
                StringBuffer sb = new StringBuffer();
                // getBytes uses the platform default charset to turn the part string into the
                // bytes that are decoded below.
                byte[] bValue = outputArr[i].getPart("portlist").getValue().getBytes();

                // the port list is a sequence of 4-byte port ids
                byte[] bTmp;
                int nCount = 4;
                int nParaSize = bValue.length;
                int nPos = 0;
                // Only whole 4-byte groups are read, and fewer than four trailing bytes are
                // ignored; eight bytes holding ids 5 and 32770 give "PORT5,VCTRUNK2,".
                while ((nPos + nCount) <= nParaSize)
                {
                    bTmp = new byte[4];
                    System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                    int nValuePortId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    String portName = "";
                    if (nValuePortId < VCTRUNK)
                    {
                        portName = "PORT" + nValuePortId;
                    }
                    else
                    {
                        portName = "VCTRUNK" + (nValuePortId - VCTRUNK);
                    }
                    sb.append(portName).append(',');
                    nPos += nCount;
                }

                // Drops the trailing comma, so "PORT5,VCTRUNK2," becomes "PORT5,VCTRUNK2".
                portList = sb.substring(0, sb.length() - 1);
            }

            dbpsEvent = new TEAbNormalEvent();
            // Every row gets event id 297 whichever of the two command keys arrived; only the
            // event name below depends on the key.
            dbpsEvent.eventID = 297;
            // Row text is built in the order id, slot-board, localized state, then the port-list
            // lookup, joined by commas with a colon after each label.
            des.append(TENEListUtils.getString("DBPSID")).append(':');
            des.append(dbpsid);
            des.append(',')
                    .append(TENEListUtils.getString("DBPS_SLOT")).append(':');
            des.append(slotId).append('-').append(boardName);
            des.append(',')
                    .append(TENEListUtils.getString("DBPS_STATE")).append(':');
            // State text uses key "DBPS_STATE_" plus the raw state, so state 2 looks up
            // "DBPS_STATE_2".
            des.append(TENEListUtils.getString("DBPS_STATE_" + boardstate));
            des.append(',').append(TENEListUtils.getString("DBPS_SSI"))
                    .append(':');
            // portList is empty when num is 0, because it is reset for each row and set only inside
            // the if block above.
            des.append(TENEListUtils.getString(portList));
            dbpsEvent.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            dbpsEvent.timeStr = startTime;
            dbpsEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

            TENE ne = TENEListMgr.getInstance().getNE(neID);
            dbpsEvent.objStr = ne.getNEName();
            dbpsEvent.nodeType = ne.getNEType();
            // The name key carries the command key, so 16562 looks up "DBPS_EVENT_16562".
            dbpsEvent.eventName = TENEListUtils.getString("DBPS_EVENT_" + cmdKey);

            // Severity 1 maps to resource key "1" and type 1 to "alarmType1" in the alarm resource
            // file.
            dbpsEvent.severityLevel = 1;
            dbpsEvent.severityStr = TENEListUtils.getString(String.valueOf(dbpsEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
            dbpsEvent.eventType = 1;
            dbpsEvent.typeStr = TENEListUtils.getString(
                "alarmType" + dbpsEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dbpsEvent);
        }
    }
}
