/*
 * Turns an IGMP "dynamic members full" TL1 notice into abnormal-event records for the reporting
 * network element. The handler looks up the element by ID and then handles each output message
 * separately, reading its AID and MEMNUM parts. It builds one event per message with a fixed ID,
 * name and severity, and takes the time from the operation's date. A comment is assembled from the
 * slot, board, port and path resolved from the AID. Each event is handed to TEEventBrowseMgr under
 * that element's ID.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * 此类实现动态成员数超限上报。
 */
public class TETL1IgmpMemfullEventNoticeHandler implements TL1NoticeHandler {

    @Override
    public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
        String slotAid = "";
        String memnum = "";
        // The cast keeps only the low 32 bits of the long ID, and the resulting int is used for
        // every lookup below.
        int neID = (int) neid;
        Part part = null;
        OutMsg[] output = oper.getOutMsg();
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);

        // If the element is not in the NE list, no message is parsed and no event is recorded.
        if (ne == null) {
            return;
        }

        int len = output.length;
        for (int i = 0; i < len; i++) {

            HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[i]);

            // The AID value drives the slot, board, port and path lookups further down.
            part = (Part) partMap.get("AID");
            slotAid = part.getValue();// AID

            part = (Part) partMap.get("MEMNUM");
            // memnum is declared outside the loop, so a message without MEMNUM reuses the previous
            // message's count, or the empty string for the first message.
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                memnum = part.getValue();// 动态成员数
            }

            TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
            abnormalEvent.eventID = 55126;
            abnormalEvent.eventName = "The number of the dynamic members in IGMP is full";
            abnormalEvent.location = "-";
            abnormalEvent.direction = "-";

            abnormalEvent.objStr = ne.getNEName();

            abnormalEvent.severityStr = "Not Reported";
            abnormalEvent.severityLevel = 5;// 告警级别

            abnormalEvent.nodeType = ne.getNEType();// 网元类型
            abnormalEvent.evtType = 2;// 告警事件类型

            Calendar calendar = new GregorianCalendar();
            // The event time comes from the operation's date, not from any field inside the
            // message.
            calendar.setTime(oper.getDate());
            abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);// 时间

            StringBuffer sb = new StringBuffer();

            // From the parsed AID, index 0 is passed to the port-name lookup, and indices 3 and 4
            // are parsed as port and path. Integer.parseInt throws NumberFormatException if either
            // is not numeric.
            String[] aid = TETL1CommonUtil.parseAID(slotAid, neID);
            int slotNMID = TETL1CommonUtil.getNMSlotStr(slotAid, neID);

            int boardType = TEConfigurationDataMgr.getInstance()
                .getBoardType(neID, slotNMID);
            String boardName = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neID, boardType);

            // For example, slot 5 with port -1 and path 2 gives "Slot: 5-<board>,Path: 2,Detail
            // Description: ...", because a value of -1 leaves out its segment.
            sb.append("Slot: ");
            sb.append(slotNMID);
            sb.append("-");
            sb.append(boardName);
            sb.append(",");
            int portID = Integer.parseInt(aid[3]);
            int pathID = Integer.parseInt(aid[4]);

            if (portID != -1) {
                String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0],
                    slotNMID, portID, neID);
                sb.append("Port: ");
                sb.append(portName);
                sb.append(",");
            }
            if (pathID != -1) {
                sb.append("Path: ");
                sb.append(pathID);
                sb.append(",");
            }
            sb.append("Detail Description: ");

            sb.append("The number of the dynamic members in IGMP is full, the number of the dynamic members in IGMP is ").append(memnum);
            abnormalEvent.comment = sb.toString();
            // One event is added per output message, so a notice with three messages records three
            // events.
            TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID,
                abnormalEvent);
        }

    }

}
