/*
 * Turns each STP port-change notice reported by an NE into one abnormal event in the event
 * browser. handleNotice looks up the NE by ID and reads the AID and CONDTYPE parts of the notice's
 * output messages. It takes the event name, severity and type from the STPPORTCHANGE event
 * definition. The comment it builds gives the slot, board, VB, VBLP and port status. Nothing is
 * recorded when the NE is unknown or the event definition is missing. The class keeps no fields,
 * so a single instance can serve every NE.
 */
package com.huawei.nglct.tl1.eventinterpret.stp;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.eventinterpret.TEParseEventDatasXml;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventConstants;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventData;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.HashMap;

public class TESTPEventNoticeHandler implements TL1NoticeHandler
{
    /**
     * 处理主动上报消息
     */
    public void handleNotice(String cmdKey, long neid, TL1Operation oper)
    {
        // The long NE ID is narrowed to int because every lookup below takes an int ID.
        int neID = (int)neid;
        String slotAid = "";
        String type = "";
        
        StringBuffer comment = new StringBuffer();
        Part part = null;
        
        OutMsg[] output = oper.getOutMsg();
        
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neID);
        if(ne == null)
        {
            return;
        }
        
        int len = output.length;
        // Each message overwrites slotAid, but type only when CONDTYPE has a value, so with
        // several messages the last AID and the last non-null CONDTYPE win.
        for (int i = 0; i < len; i++)
        {
            HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[i]);
            
            //取出槽位号AID
            part = (Part)partMap.get("AID");
            slotAid = part.getValue();
            
            //取出端口状态
            part = (Part)partMap.get("CONDTYPE");
            if (part != null && part.getValue() != null)
            {
                type = part.getValue();
            }
        }

        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        //设置事件ID
        abnormalEvent.eventID = TETL1EventConstants.STPPORTCHANGE;
        
        TETL1EventData eventData = TEParseEventDatasXml.getInstance()
                .getEventData(TETL1EventConstants.STPPORTCHANGE);
        // Without a definition for STPPORTCHANGE there is no name or severity to show, so the
        // notice is dropped and no event is added.
        if(eventData == null)
        {
            return;
        }
        
        //设置事件名称
        abnormalEvent.eventName = eventData.getEvtName();
        
        //设置所在位置
        abnormalEvent.location = "-";
        //设置方向
        abnormalEvent.direction = "-";
        
        // The object column shows the NE name whenever an AID was read; otherwise it stays empty.
        if (slotAid == null)
        {
            abnormalEvent.objStr = "";
        }
        else
        {
            abnormalEvent.objStr = ne.getNEName();
        }
        
        //设置事件级别
        abnormalEvent.severityStr = TETL1FaultUtil.convertAlarmLevel(eventData.getEvtSeverity());
        abnormalEvent.severityLevel = eventData.getEvtSeverity();
        
        //设置设备类型
        abnormalEvent.nodeType = ne.getNEType();
        //设置事件分类
        abnormalEvent.evtType = eventData.getEvtType();
        //设置事件时间
        Calendar calendar = Calendar.getInstance();
        // The event time is taken from the notice's own date, not from the moment it is handled.
        calendar.setTimeInMillis(oper.getDate().getTime());
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
        
        //设置Comment
        //处理AID得到槽位,板卡,虚连接,参数等
        int slotID = TETL1CommonUtil.getNMSlotStr(slotAid, neID);
        String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotID);
        
        //获取板卡类型
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        //获取板卡的具体名称
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        
        comment.append("Slot: "
                +showSlot
                +"-"+boardName
                +" , ");
        
        // Elements 3 and 4 of the parsed AID are written into the comment as the VB and VBLP
        // values.
        String[] aids = TETL1CommonUtil.parseAID(slotAid, neID);
        comment.append("VB: "
                +aids[3]
                +" , ");
        comment.append("VBLP: "
                +aids[4]
                +" , ");
        
        //添加端口状态
        String[] typeParts = type.split("-");
        // Only the text after the first hyphen is kept: "A-B" gives "B", "A-B-C" also gives "B",
        // and a value with no hyphen is shown unchanged.
        if (typeParts.length > 1)
        {
            type = typeParts[1];
        }
        comment.append("Port Status: ").append(type);
        
        abnormalEvent.comment = comment.toString();
        
        // The finished event is filed under the NE's int ID.
        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
    }

}
