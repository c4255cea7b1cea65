/*
 * Turns MOD2 TL1 notifications into event-browser records or into changes to the NE's alarm list.
 * For each output message, it reads named parts into handler fields, then looks up static alarm
 * data by location, direction and event name. Transient conditions (CONDEFF "TC") become
 * TETL1AbNormalEvent records passed to TEEventBrowseMgr. Other conditions become TETL1Alarm
 * objects that are merged into the NE's alarm list by SN. The per-message values are held in
 * fields, so every call on the same handler instance shares them.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1AlarmKey;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * MOD2事件监听器. 
 */
public class TECommonMOD2EventNoticeHandler implements TL1NoticeHandler
{
    /**
     * 板卡的AID.
     */
    String slotAid = "";

    /**
     * 板卡AID的类型.
     */
    String slotAidType = "";

    /**
     * 事件的名称.
     */
    String eventName = "";

    /**
     * 告警激活或清除标志.
     */
    String condeff = "";

    /**
     * 告警产生日期.
     */
    String eventDate = "";

    /**
     * 告警产生时间.
     */
    String eventTime = "";

    /**
     * 发生定位.
     */
    String location = "";

    /**
     * 告警发生方向.
     */
    String direction = "";

    /**
     * 告警描述.
     */
    String comment = "";

    /**
     * 告警的SN.
     */
    String eventSN = "";

    /**
     * 电平.
     */
    String monval = "";

    /**
     * 门限级别.
     */
    String thlev = "";

    /**
     * 温度.
     */
    String temper = "";

    /**
     * 备用参数.
     */
    String aidDet = "";

    /**
     * 静态数据中告警信息.
     */
    TEAlarmData almData = null;

    /**
     * 告警主键类.
     */
    TETL1AlarmKey alarmKey = null;

    /**
     * 告警原因.
     */
    String alarmReason = "";

    /**
     * 告警类型.
     */
    int alarmType = 0;
    
    /**
     * 告警列表类.
     */
    private Vector alarmList = null;

    /**
     * 处理TL1事件通知.
     * @param cmdKey - String
     * @param neid - long
     * @param oper TL1操作.
     */
    public void handleNotice(String cmdKey, long neid, TL1Operation oper)
    {
        // The long id is narrowed to int because the NE list and configuration lookups take int
        // ids.
        int neID = (int)neid;
        try
        {
            Part part = null;
            OutMsg[] output = oper.getOutMsg();
            // An id with no NE object ends the notice before any message is read.
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neID);
            // flag records whether the current alarm's SN matched a stored alarm, and it is reset
            // before each search.
            boolean flag = false;
            if (ne == null)
            {
                return;
            }
            
            // The additions and removals below act on the list returned here.
            this.alarmList = ne.getAlarmList();
            int len = output.length;
            
            // 取得输出信息
            for (int i = 0; i < len; i++)
            {
                // These values live in fields, so the optional ones are reset for each message
                // and a part missing from one message does not keep an earlier value.
                HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[i]);
                this.eventName = "";
                this.condeff = "";
                this.eventDate = "";
                this.eventTime = "";
                this.location = "";
                this.direction = "";
                this.comment = "";
                this.aidDet = "";
                this.eventSN = "";

                // AID
                part = (Part)partMap.get("AID");
                // AID is read without a null check, so every message needs an AID part. If one
                // lacks it, the exception is caught at the end and the remaining messages are
                // skipped.
                this.slotAid = part.getValue();

                // AID类型
                this.slotAidType = oper.getMod2();

                // TL1事件名称
                part = (Part)partMap.get("CONDTYPE");
                // For each optional part, a missing part or a null value leaves the field at the
                // empty string set above.
                if ((part != null) && (part.getValue() != null))
                {
                    this.eventName = part.getValue();
                }

                // 告警是产生还是消失
                part = (Part)partMap.get("CONDEFF");
                if ((part != null) && (part.getValue() != null))
                {
                    this.condeff = part.getValue();
                }

                // 产生告警的日期
                part = (Part)partMap.get("OCRDAT");
                if ((part != null) && (part.getValue() != null))
                {
                    this.eventDate = part.getValue();
                }

                // 产生告警的时间
                part = (Part)partMap.get("OCRTM");
                if ((part != null) && (part.getValue() != null))
                {
                    this.eventTime = part.getValue();
                }

                // 发生位置
                part = (Part)partMap.get("LOCN");
                if ((part != null) && (part.getValue() != null))
                {
                    this.location = part.getValue();
                }

                // 方向
                part = (Part)partMap.get("DIRN");
                if ((part != null) && (part.getValue() != null))
                {
                    this.direction = part.getValue();
                }

                // 告警描述
                part = (Part)partMap.get("CONDDESCR");
                if ((part != null) && (part.getValue() != null))
                {
                    // CONDDESCR, and AIDDET below, are filtered through subStringSpecial, unlike
                    // the other parts, which are stored as received.
                    this.comment = TETL1FaultUtil.subStringSpecial(part.getValue());
                }

                // 备用参数
                part = (Part)partMap.get("AIDDET");
                if ((part != null) && (part.getValue() != null))
                {
                    this.aidDet = TETL1FaultUtil.subStringSpecial(part.getValue());
                }

                // 告警序号
                part = (Part)partMap.get("SN");
                if ((part != null) && (part.getValue() != null))
                {
                    this.eventSN = part.getValue();
                }

                // 根据定位和方向从静态数据中查找告警信息
                int almlocation = TETL1FaultUtil.getTL1AlarmLocation(this.location);
                int almdirection = TETL1FaultUtil.getTL1AlarmDirection(this.direction);
                // For "TC" the static lookup ignores the AID type, so the same event name matches
                // whatever slot type reported it. Other conditions also need slotAidType to match.
                if (this.condeff.equals("TC"))
                {
                    // 瞬时事件不区分AID类型
                    this.almData = TETL1FaultUtil.getAlarmDataFromStatic(almlocation, almdirection, this.eventName);
                }
                else
                {
                    this.almData = TETL1FaultUtil.getAlarmDataFromStatic(this.slotAidType, almlocation, almdirection,
                            this.eventName);
                }

                int fbType = -1;
                // A message with no matching static entry is dropped: neither an event nor an
                // alarm is recorded for it.
                if (null != this.almData)
                {
                	// alarmReason and alarmType are not reset between messages, but they are
                	// reassigned here before each use, and this branch is the only place they are
                	// read.
                	this.alarmReason = this.almData.getAeReasion();
                    this.alarmType = this.almData.getAeType();
                    fbType = this.almData.getAIDType();

                    if (this.condeff.equals("TC"))
                    {
                    	// 添加非告警缓存
                        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
                        int eventID = -1;
                        abnormalEvent.evtType = this.alarmType;
                        abnormalEvent.eventName = this.eventName;
                        // Event ids are chosen by name in this order. For example, "WKSWBK-VLAN"
                        // gives VLANSNCP, "XCONT-Y" contains "CONT-" and gives CONTROLALARM,
                        // "WKSWPR" gives SNCPSWITCH, and an unlisted name such as "ABC" falls
                        // through to PERFORMTHREVENT.
                        if (this.eventName.equals("WKSWBK-VLAN") || this.eventName.equals("WKSWBR-VLAN"))
                        {
                            eventID = TETL1EventConstants.VLANSNCP;
                        }
                        else if (this.eventName.indexOf("CONT-") != -1)
                        {
                            eventID = TETL1EventConstants.CONTROLALARM;
                        }
                        else if (this.eventName.equals("SECU-ALM"))
                        {
                            eventID = TETL1EventConstants.ILLEGALLOGIN;
                        }
                        else if (this.eventName.equals("WKSWBK") || this.eventName.equals("WKSWPR"))
                        {
                            eventID = TETL1EventConstants.SNCPSWITCH;
                        }
                        else if (eventName.equals("RMV-TO-MT") || eventName.equals("RST-FROM-MT") || eventName.equals("RMV_TO_MT_SONET") || eventName.equals("RST_FROM_MT_SONET"))
                        {
                            eventID = TETL1EventConstants.MASTATECHANGE;
                        }
                        else
                        {
                            eventID = TETL1EventConstants.PERFORMTHREVENT;
                        }
                        abnormalEvent.eventID = eventID;

                        abnormalEvent.location = TETL1FaultUtil.converAlarmLocation(location);
                        abnormalEvent.direction = TETL1FaultUtil.convertAlarmDirection(direction);

                        // An AID part with a null value gives the event an empty object string;
                        // otherwise the object string is the NE name.
                        if (null == this.slotAid)
                        {
                            abnormalEvent.objStr = "";
                        }
                        else
                        {
                            abnormalEvent.objStr = ne.getNEName();
                        }
                        // Every transient event is stored with the fixed severity text "Not
                        // Alarmed" and level 4.
                        abnormalEvent.severityStr = "Not Alarmed";
                        abnormalEvent.severityLevel = 4;
                        abnormalEvent.nodeType = ne.getNEType();
                        // The OCRTM and OCRDAT strings, empty if their parts were missing, are
                        // combined into a Calendar and reformatted for display.
                        Calendar calendar = TETL1FaultUtil.strToCalendarDateTime(this.eventTime, this.eventDate);
                        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
                        // The stored comment is not the raw description; parseComment wraps it
                        // with slot, port and path details decoded from the AID.
                        abnormalEvent.comment = parseComment(this.comment, this.slotAid, neID, this.aidDet);
                        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
                    }
                    else
                    {
                        // "SC" is rewritten to "NA" before the alarm is built. Other CONDEFF
                        // values, such as "CL", pass through unchanged.
                        if (this.condeff.equals("SC"))
                        {
                            this.condeff = "NA";
                        }

                        TETL1Alarm alarm = null;
                        alarm = new TETL1Alarm(this.slotAid,
                            this.slotAidType, this.eventName, this.condeff, "",
                            this.eventDate, this.eventTime, this.location,
                            this.direction, this.eventSN, this.comment,
                            this.alarmReason, this.alarmType, fbType, neID);
                        TETL1Alarm.parseAlarmParam(alarm, neID);

                        // 加入告警列表
                        // 遍历已有告警,匹配
                        if (!alarm.getAlarmSN().equals("-1"))
                        {
                            TETL1Alarm tmpAlm = null;
                            flag = false;
                            // size2 is read once, but the loop breaks right after any removal, so
                            // the shrunken list is never indexed past its end.
                            for (int n = 0, size2 = this.alarmList.size(); n < size2; n++)
                            {
                                tmpAlm = (TETL1Alarm)this.alarmList.get(n);

                                // 已有同SN的告警,清除告警时将其移除
                                if (tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
                                {
                                    // With stored SN 12, a new SN 12 alarm at level "CL" removes
                                    // the stored one. A new SN 12 at another level leaves the list
                                    // unchanged, so a repeated report is not duplicated.
                                    if (alarm.getAlarmLevel().equals("CL"))
                                    {
                                        this.alarmList.remove(tmpAlm);
                                    }
                                    flag = true;
                                    break;
                                }
                            }

                            if (!flag && !alarm.getAlarmLevel().equals("CL"))
                            {
                                // An SN not seen before is added, unless the alarm level is "CL".
                                this.alarmList.add(alarm);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception stops the whole notice. Messages after the failing one are not
            // processed, and changes already made to the alarm list remain.
            TELogFactory.getNormalLogger().error("handleNotice fail!", e);
        }
    }

    /**
     * Comment解释.
     * @param strDes - 描述
     * @param fac - 告警对象AID
     * @param neid - 网元ID
     * @param aiddet aiddet
     * @return String
     */
    private String parseComment(String strDes, String fac, int neid, String aiddet)
    {
        StringBuffer sb = new StringBuffer();
        // Entries 3 and 4 of the parsed AID are read as port and path numbers, with -1 meaning
        // absent. Entry 0 is passed on to the port-name lookup.
        String[] aid = TETL1CommonUtil.parseAID(fac, neid);
        // The NM slot id drives both the board-type lookup and the shelf-slot display name.
        int slotNMID = TETL1CommonUtil.getNMSlotStr(fac, neid);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
        String showslotID = TETL1CommonUtil.getShelfSlotName(neid, slotNMID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

        // The text takes the form "Slot: S-B,Port: P,Path: N,Comment: D,X". Port and Path are left
        // out when their id is -1, and the trailing X is left out when aiddet is empty. For
        // example, port -1, path 3 and aiddet "" give "Slot: S-B,Path: 3,Comment: D".
        sb.append("Slot: ");
        sb.append(showslotID);
        sb.append("-");
        sb.append(boardName);
        sb.append(",");

        // 端口
        int portID = Integer.parseInt(aid[3]);
        int pathID = Integer.parseInt(aid[4]);
        if (portID != -1)
        {
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0], slotNMID, portID, neid);
            sb.append("Port: ");
            sb.append(portName);
            sb.append(",");
        }

        // Path
        if (pathID != -1)
        {
            sb.append("Path: ");
            sb.append(pathID);
            sb.append(",");
        }

        // Comment描述
        sb.append("Comment: ");
        sb.append(strDes);

        // 备用参数
        if (!aiddet.equals(""))
        {
            sb.append(",");
            sb.append(aiddet);
        }

        return sb.toString();
    }
}
