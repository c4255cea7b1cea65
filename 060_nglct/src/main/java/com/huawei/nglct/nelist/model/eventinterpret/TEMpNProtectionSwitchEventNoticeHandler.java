/*
 * Interprets MPN protection-switch notices with command key 18528 into one abnormal event per
 * notice. interpretMpNSwitchEvent scans the parts of every Output by name and keeps the group ID
 * and the source and destination slot IDs. For each slot it asks TEConfigurationDataMgr for the
 * board type and its name, and TEBoardUtil for the slot text, to build the description. The event
 * is stamped with the current time and the NE's name and type, then added to TEEventBrowseMgr.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEMpNProtectionSwitchEventNoticeHandler implements NoticeHandler
{
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.uflight.qxprotocol.NoticeHandler#handleNotice(int, int,
     *      com.huawei.uflight.qxprotocol.definitions.Operation)
     */
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        //MPN倒换事件命令码
        if (cmdKey == 18528)
        {
            // Only key 18528 reaches the interpreter; notices with any other key produce nothing.
            interpretMpNSwitchEvent(cmdKey, neID, oper);
        }
    }
    
    /**
     * MPN保护倒换事件中内容解释为字符串
     * 
     * @param oper 事件内容
     */
    private void interpretMpNSwitchEvent(int cmdKey, int neID, Operation oper)
    {
        //MPN保护组ID
        int groupID = 0;
        // Slot IDs stay 0 if no part with that name arrives, and the board lookups then use slot
        // 0.
        int srcSlotID = 0;
        int dstSlotID = 0;
        int len = oper.getOutput().length;
        // Parts from all Outputs are written into the same variables, so when several Outputs
        // carry groupID the last one read wins. A single event is built after the loop, not one
        // per Output.
        for (int i = 0; i < len; i++)
        {
            Part[] partArry = oper.getOutput()[i].getPart();
            int size = partArry.length;
            for (int j = 0; j < size; j++)
            {
                Part part = partArry[j];
                String name = part.getName();
                String value = part.getValue();
                // Names are matched ignoring case, so "GROUPID" also matches; parts with other
                // names are skipped.
                if (name.equalsIgnoreCase("groupID"))
                {
                    groupID = Integer.parseInt(value);
                }
                else if (name.equalsIgnoreCase("srcSlotID"))
                {
                    srcSlotID = Integer.parseInt(value);
                }
                else if (name.equalsIgnoreCase("dstSlotID"))
                {
                    dstSlotID = Integer.parseInt(value);
                }
            }
        }

        //新建一个保护倒换事件
        TEAbNormalEvent mpnSwitchEvent = new TEAbNormalEvent();
        mpnSwitchEvent.eventID = cmdKey;
        mpnSwitchEvent.eventName = TENEListUtils.getString("mpnswitch");
        StringBuffer description = new StringBuffer();
        description.append(TENEListUtils.getString("protection_group_id"));
        description.append(groupID).append(',');
        // The board type is looked up by the raw slot ID and then turned into a type name for the
        // same NE.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, srcSlotID);
        String boardname =  TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, bdtype);
        // Each board is written as the slot text from getSlotIDFromSlot, a hyphen, then the board
        // name. The source entry ends with a comma and the destination entry does not.
        description.append(TENEListUtils.getString("srcBoard")).append(
                TEBoardUtil.getSlotIDFromSlot(neID, srcSlotID)).append("-").append(boardname).append(',');
        bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, dstSlotID);
        boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, bdtype);
        description.append(TENEListUtils.getString("dstBoard")).append(
                TEBoardUtil.getSlotIDFromSlot(neID, dstSlotID)).append("-").append(boardname);
        mpnSwitchEvent.comment = description.toString();
        // The event time is when this client interprets the notice, not a time from the notice.
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        mpnSwitchEvent.timeStr = startTime;
        mpnSwitchEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        mpnSwitchEvent.objStr = ne.getNEName();
        mpnSwitchEvent.nodeType = ne.getNEType();
        
        // Severity 2 and type 1 select the keys "2" and "alarmType1" in ALARM_SOURCE_FILE.
        mpnSwitchEvent.severityLevel = 2;
        mpnSwitchEvent.severityStr = TENEListUtils.getString(String.valueOf(mpnSwitchEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        mpnSwitchEvent.eventType = 1;
        mpnSwitchEvent.typeStr = TENEListUtils.getString("alarmType" + mpnSwitchEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, mpnSwitchEvent);
    }
}
