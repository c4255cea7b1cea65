/*
 * Turns SEP neighbour-state and forwarding-state notices into abnormal events for the event
 * browser. handleNotice accepts only command keys 18677 and 18679 and passes them to
 * eventinterpretEvent, which makes one TEAbNormalEvent for each Output in the notice. For each one
 * it reads numeric parts through getPartValue, builds a localised description, stamps the current
 * local time, adds the network element's name and type, and hands the event to TEEventBrowseMgr.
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

public class TESepNbrStateChangeEventNoticeHandler implements NoticeHandler
{
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // Any other command key is dropped without a message, so a notice with another key that
        // reaches this handler produces no event.
        if (cmdKey == 18677
            || cmdKey == 18679)
        {
            eventinterpretEvent(cmdKey, neID, oper);
        }
    }
    
    /**
     * 解析SEP状态变化通知并生成异常事件
     * @param cmdKey
     * @param neID
     * @param oper
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int sepid = 0;

        int slotid = 0;

        int subslotid = 0;

        int portid = 0;

        int nbrstatus = 0;

        int fwdstatus = 0;

        TEAbNormalEvent erpsStateChangeEvent = null;

        StringBuffer des = new StringBuffer(50);
        
        // An Output array with no entries produces no events, and each entry is turned into its
        // own event in array order.
        Output[] outputArr = oper.getOutput();
        
        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            // The buffer is reused across entries, so it is cleared before each description is
            // built.
            des.setLength(0);
            sepid = getPartValue(outputArr[i], "sepID");
            slotid = getPartValue(outputArr[i], "slotid");
            subslotid = getPartValue(outputArr[i], "subrackid");
            portid = getPartValue(outputArr[i], "portid");
            
            // 组包
            erpsStateChangeEvent = new TEAbNormalEvent();

            // The key decides both the event name key and which status part is read. With 18677
            // the name comes from SEPNBRSTATE_EVENT_18677 and the status from the nbrstatus part.
            if (cmdKey == 18677)
            {
                erpsStateChangeEvent.eventID = 18677;
                erpsStateChangeEvent.eventName = TENEListUtils.getString("SEPNBRSTATE_EVENT_" + cmdKey);
                
                nbrstatus = getPartValue(outputArr[i], "nbrstatus");
            }
            else if (cmdKey == 18679)
            {
                erpsStateChangeEvent.eventID = 18679;
                erpsStateChangeEvent.eventName = TENEListUtils.getString("SEPFWDSTATE_EVENT_" + cmdKey);

                fwdstatus = getPartValue(outputArr[i], "fwdstatus");

            }

            // 组织事件描述内容
            des.append(TENEListUtils.getString("SEPID"));
            // Example for key 18677 with sepID 3, slotid 5, subrackid 255, portid 1 and nbrstatus
            // 2: the text is the SEPID text, 3, a comma, the SEPSLOTID text, 5, a comma, the
            // SEPPORTID text, 1, a comma, the SEPNBRSTATE text, then the SEPNBRSTATE_2 text. There
            // is no subslot part.
            des.append(sepid);
            des.append(',');
            des.append(TENEListUtils.getString("SEPSLOTID"));
            des.append(slotid).append(',');
            
            // 255表示无子架
            if (subslotid != 255)
            {
                // A missing subrackid part reads as 0, which is not 255, so it is still printed as
                // subslot 0.
                des.append(TENEListUtils.getString("SEPSUBSLOTID"));
                des.append(subslotid).append(',');
            }
            des.append(TENEListUtils.getString("SEPPORTID"));
            des.append(portid);
            
            if (cmdKey == 18677)
            {
                des.append(',').append(TENEListUtils.getString("SEPNBRSTATE"));
                // The status number is appended to the resource key, so each status value needs
                // its own SEPNBRSTATE_n entry.
                des.append(TENEListUtils.getString("SEPNBRSTATE_" + nbrstatus));
            }
            else if (cmdKey == 18679)
            {
                des.append(',').append(TENEListUtils.getString("SEPFWDSTATE"));
                des.append(TENEListUtils.getString("SEPFWDSTATE_" + fwdstatus));
            }
            erpsStateChangeEvent.comment = des.toString();
            
            // 组织发生时间
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            
            // The time comes from when the notice is handled, not from the notice itself. timeStr
            // keeps the Calendar and timeRiseStr keeps its text form from TEDateUtils.
            erpsStateChangeEvent.timeStr = startTime;
            erpsStateChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

            // 网元名，网元类型
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The network element is looked up by the neID that came with the notice, and its name
            // and type are read at handling time.
            erpsStateChangeEvent.objStr = ne.getNEName();
            erpsStateChangeEvent.nodeType = ne.getNEType();

            // Severity is fixed at 2 for both keys, and its display text is the resource key "2"
            // in the alarm source file.
            erpsStateChangeEvent.severityLevel = 2;
            erpsStateChangeEvent.severityStr =
                TENEListUtils.getString(String.valueOf(erpsStateChangeEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            
            // Event type is fixed at 1, shown through the resource key alarmType1 in the same
            // file.
            erpsStateChangeEvent.eventType = 1;
            erpsStateChangeEvent.typeStr =
                TENEListUtils.getString("alarmType" + erpsStateChangeEvent.eventType,
                    TENEListUtils.ALARM_SOURCE_FILE);
        
    
            // 通知事件浏览管理器处理
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, erpsStateChangeEvent);
        }
    }
    
    /**
     * 获取参数值
     * 
     * @param output notice消息
     * @param name 参数名称
     * @return 参数值
     */
    private int getPartValue(Output output, String name)
    {
        // Returns 0 when the part is absent or its value is empty, so a missing sepID, slotid or
        // portid shows as 0 in the description.
        int value = 0;
        
        Part part = output.getPart(name);
        
        if (null != part && !"".equals(part.getValue()))
        {
            // A non-numeric or null value makes Integer.parseInt throw NumberFormatException. That
            // ends handling of the whole notice, including any entries not yet reached.
            value = Integer.parseInt(part.getValue());
        }
        
        return value;
    }
    
}
