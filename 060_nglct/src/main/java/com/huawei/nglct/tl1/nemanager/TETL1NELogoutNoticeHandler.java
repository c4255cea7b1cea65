/*
 * Turns a TL1 logout notice into a user-logged-out event and, when the notice names the NE's
 * current user, marks the NE logged out. handleNotice finds the NE by ID, takes the user name from
 * the first output message that carries CONDDESCR, adds the event to the event browser and then
 * compares names. Nothing happens at all for an unknown NE, and a missing event definition stops
 * the notice before both the event and the logout.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.eventinterpret.TEParseEventDatasXml;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventConstants;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventData;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * 登出类通知处理器。
 *
 */
public class TETL1NELogoutNoticeHandler implements TL1NoticeHandler
{
    /**
     * 通知处理器。
     * @param cmdKey 命令关键字
     * @param neid 被处理的网元号
     * @param operation 返回的命令结果
     */
    public void handleNotice(String cmdKey, long neid, TL1Operation operation)
    {
        int neID = (int)neid;
        String logoutUserName = "";
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
        if(ne == null )
        {
            return;
        }
        
        String desc = "";
        int len = operation.getOutMsgCount();
        // The first output message with a non-null CONDDESCR value wins, and later ones are
        // ignored.
        for (int i = 0; i < len; i++)
        {
            OutMsg outmsg = operation.getOutMsg(i);
            HashMap partmap = TETL1CommonUtil.getOutMsgPart(outmsg);
            Part part = (Part)partmap.get("CONDDESCR");
            if( part != null && part.getValue() != null )
            {
                // Drops the first 5 and last 7 characters: a 20-character value yields characters
                // 5 to 12, eight in all, exactly 12 characters give "", and fewer make substring
                // throw.
                logoutUserName = part.getValue().substring(5,part.getValue().length() - 7);
                desc = part.getValue();
                break;
            }
        }
        
        int eventID = TETL1EventConstants.USERLOGGEDOUT;
        TETL1EventData  eventData = TEParseEventDatasXml.getInstance().
                                    getEventData(eventID);
        if (eventData == null)
        {
            // Without a definition for USERLOGGEDOUT the notice is dropped, so the NE stays logged
            // in.
            return;
        }
        int evtSeverity = eventData.getEvtSeverity();
        
        TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
        abnormalEvent.eventID = eventID;
        abnormalEvent.eventName = eventData.getEvtName();
        abnormalEvent.location = "-";
        abnormalEvent.direction = "-";
        abnormalEvent.objStr = ne.getNEName();
        abnormalEvent.severityStr = "Not Alarmed";
        abnormalEvent.severityLevel = evtSeverity;
        abnormalEvent.nodeType = ne.getNEType();
        abnormalEvent.evtType = eventData.getEvtType();
        // 生成时间
        Calendar calendar = new GregorianCalendar();
        // The event time is the operation's date, not the time of handling.
        calendar.setTime(operation.getDate());
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
        abnormalEvent.comment = desc;
        //增加到事件浏览中
        TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
        
        TELogFactory.getInterfaceLogger().info("NE:"+ne.toString()+" logout notice" + "logoutUserName="+logoutUserName);
        
        //比较与当前用户名是否一样，不一样不作处理。
        if( !logoutUserName.equals(ne.getCurUser()))
        {
            return;
        }
        //清除告警和内存
        ne.setLogStatus(0);
        ne.setCurTopLevelAlm(-1);
        ne.afterLogoutNE();
    }   
}
