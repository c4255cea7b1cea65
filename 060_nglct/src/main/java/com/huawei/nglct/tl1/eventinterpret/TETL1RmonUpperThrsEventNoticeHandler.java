/*
 * Parses RMON performance-threshold-crossing TL1 notices into a single abnormal event for the
 * reporting element. handleNotice reads the AID, monitor type, location, direction, date, time,
 * value and threshold parts from the output messages. It then looks up the event's name, severity
 * and type by the ID that getEventID returns. parseComment resolves the AID into a slot, board,
 * port and path summary and appends the value and threshold. The low-threshold subclass overrides
 * only getEventID, so both directions share this flow.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 性能监测超过门限事件的解析类
 */
public class TETL1RmonUpperThrsEventNoticeHandler implements TL1NoticeHandler {

    /**
     * TL1消息处理方法
     */
    public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
        int neID = (int) neid;
        // These locals live outside the loop, so each message overwrites them. A part missing from
        // a later message keeps the earlier message's value, and only one event is built after the
        // loop.
        String slotAid = "";
        String eventName = "";
        String eventDate = "";
        String eventTime = "";
        String location = "";
        String direction = "";
        String tmpValue = "";// 发生后的Performance value
        String tmpFthr = "";// 门限值
        Part part = null;
        OutMsg[] output = oper.getOutMsg();
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);

        if (ne == null) {
            return;
        }

        int len = output.length;
        // With zero output messages, the event below is still built from the initial empty
        // strings.
        for (int i = 0; i < len; i++) {

            HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[i]);

            part = (Part) partMap.get("AID");
            slotAid = part.getValue();// AID

            part = (Part) partMap.get("MONTYPE");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                eventName = part.getValue();// 告警名字
            }

            part = (Part) partMap.get("LOCN");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                location = part.getValue();// 告警位置
            }

            part = (Part) partMap.get("DIRN");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                direction = part.getValue();// 告警方向
            }

            part = (Part) partMap.get("OCRDAT");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                eventDate = part.getValue();// 告警时间 y-m-d
            }

            part = (Part) partMap.get("OCRTM");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                eventTime = part.getValue();// 告警时间 时分秒
            }

            part = (Part) partMap.get("VALUE");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                tmpValue = part.getValue();// 发生后的Performance value
            }

            part = (Part) partMap.get("FTHR");
            if ((part == null) || (part.getValue() == null)) {

            }
            else {
                String tmp = part.getValue();

                // The raw FTHR value goes through TETL1FaultUtil.subStringSpecial before it is
                // shown as the threshold.
                tmpFthr = TETL1FaultUtil.subStringSpecial(tmp);// 门限值
            }

        }

        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        // getEventID is called here instead of using a constant, so the subclass's override
        // selects the low-threshold ID.
        abnormalEvent.eventID = getEventID();

        TETL1EventData eventData = TEParseEventDatasXml.getInstance()
            .getEventData(getEventID());

        // If the event XML has no entry for this ID, nothing is recorded.
        if (eventData == null) {
            return;
        }

        abnormalEvent.eventName = eventData.getEvtName();// 告警名字
        abnormalEvent.location = TETL1FaultUtil.converAlarmLocation(location);// 告警位置
        abnormalEvent.direction = TETL1FaultUtil.convertAlarmDirection(direction);// 告警方向

        // slotAid can only be null here if the AID part's value was null, and in that case the
        // object string is left empty.
        if (slotAid == null) {
            abnormalEvent.objStr = "";
        }
        else {
            abnormalEvent.objStr = ne.getNEName();// 网元名字
        }

        // Both the display string and the numeric level come from the severity in the event data.
        abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(eventData.getEvtSeverity());
        abnormalEvent.severityLevel = eventData.getEvtSeverity();// 告警级别

        abnormalEvent.nodeType = ne.getNEType();// 网元类型
        abnormalEvent.evtType = eventData.getEvtType();// 告警事件类型

        // Unlike the IGMP handler, the time is rebuilt from the message's OCRDAT and OCRTM fields,
        // with the time passed first and the date second.
        Calendar calendar = TETL1FaultUtil.strToCalendarDateTime(eventTime,
            eventDate);
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);// 时间

        abnormalEvent.comment = parseComment(tmpValue, slotAid, neID, tmpFthr,
            eventName);
        TEEventBrowseMgr.getInstance()
            .addTL1AbNormalEvent(neID, abnormalEvent);
    }

    /**
     * 获取事件ID
     * 
     * @return 事件ID
     */
    protected int getEventID() {
        // This is the default ID for rising-threshold crossings, and
        // TETL1RmonLowThrsEventNoticeHandler replaces it.
        return TETL1EventConstants.RMONUPPERTHRS;
    }

    /**
     * 解析详细描述
     * 
     * @param value Performance value
     * @param fac AID
     * @param neid 网元ID
     * @param frth 门限值
     * @param eventName 事件的名称
     * @return 解析详细描述
     */
    private String parseComment(String value, String fac, int neid,
            String frth,
            String eventName) {
        // Builds the detail text. The numeric slot ID from the AID drives the board lookups, while
        // the shelf-slot name is what gets displayed.
        StringBuffer sb = new StringBuffer();

        String[] aid = TETL1CommonUtil.parseAID(fac, neid);
        int slotNMID = TETL1CommonUtil.getNMSlotStr(fac, neid);
        String showslotID = TETL1CommonUtil.getShelfSlotName(neid, slotNMID);
        int boardType = TEConfigurationDataMgr.getInstance()
            .getBoardType(neid, slotNMID);
        String boardName = TEConfigurationDataMgr.getInstance()
            .getBoardTypeName(neid, boardType);

        sb.append("Slot: ");
        sb.append(showslotID);
        sb.append("-");
        sb.append(boardName);
        sb.append(",");

        // AID indices 3 and 4 hold port and path, and -1 marks either as absent. A non-numeric
        // value throws NumberFormatException.
        int portID = Integer.parseInt(aid[3]);
        int pathID = Integer.parseInt(aid[4]);

        if (portID != -1) {
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0],
                slotNMID, portID, neid);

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

        // For example, eventName "X", value "12" and frth "10" end with "X Errors: Current
        // Performance value: 12, Perform Up-ThresHold: 10".
        sb.append(eventName + " Errors: Current Performance value: " + value
            + ", "
            + "Perform Up-ThresHold: " + frth);

        return sb.toString();

    }
}
