/*
 * Records DCS frequency changes as abnormal events, one per output row of the notice. It does not
 * filter on command key, so every notice delivered to it is interpreted. Each row's slot,
 * sub-slot, previous and current frequency are read through getPartValue. They are formatted into
 * a description with localized labels and channel names and added as a severity 2, type 1 event
 * for the element.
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

public class TEDcsFreqChangeEventNoticeHandler implements NoticeHandler
{
    
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // No switch on cmdKey here, and the builder does not use the key either.
        eventinterpretEvent(cmdKey, neID, oper);
    }
    
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        int slotid = 0;
        int subslotid = 0;
        int prevFrequency = 0;
        int curFrequency = 0;
        TEAbNormalEvent dcsStateChangeEvent = null;
        // Reused across rows and cleared at the start of each iteration.
        StringBuffer des = new StringBuffer(50);
        
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            des.setLength(0);
            slotid = getPartValue(outputArr[i], "slotid");
            subslotid = getPartValue(outputArr[i], "subrackid");
            prevFrequency = getPartValue(outputArr[i], "prevFrequency");
            curFrequency = getPartValue(outputArr[i], "curFrequency");
            
            dcsStateChangeEvent = new TEAbNormalEvent();
            // Fixed id 18737; the name is looked up with the operation name as its key.
            dcsStateChangeEvent.eventID = 18737;
            dcsStateChangeEvent.eventName = TENEListUtils.getString("NSEVT_DCS_FREQ_HOP_INFO");
            
            des.append(TENEListUtils.getString("SEPSLOTID"));
            des.append(slotid).append(',');
            // A sub-slot value of 255 leaves the sub-slot text out, so slot 4 gives just the slot
            // label, "4," and then the frequencies; a missing part reads as 0 and is printed.
            if (subslotid != 255)
            {
                des.append(TENEListUtils.getString("SEPSUBSLOTID"));
                des.append(subslotid).append(',');
            }

            // Frequencies become channel names by key, so prevFrequency 3 looks up
            // "convertChannel_3", and a missing frequency looks up "convertChannel_0".
            des.append(TENEListUtils.getString("prevFrequency")).append(
                TENEListUtils.getString("convertChannel_" + prevFrequency));
            des.append(',').append(TENEListUtils.getString("curFrequency"))
                    .append(TENEListUtils.getString("convertChannel_" + curFrequency));
            
            dcsStateChangeEvent.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            dcsStateChangeEvent.timeStr = startTime;
            dcsStateChangeEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            dcsStateChangeEvent.objStr = ne.getNEName();
            dcsStateChangeEvent.nodeType = ne.getNEType();
            
            // Severity 2 maps to resource key "2", and type 1 maps to "alarmType1".
            dcsStateChangeEvent.severityLevel = 2;
            dcsStateChangeEvent.severityStr = TENEListUtils.getString(String.valueOf(dcsStateChangeEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
            dcsStateChangeEvent.eventType = 1;
            dcsStateChangeEvent.typeStr = TENEListUtils.getString("alarmType"
                    + dcsStateChangeEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, dcsStateChangeEvent);
        }
    }
    
    /**
     * Returns 0 when getPart gives null or the value is empty; otherwise it parses the text, and
     * parseInt throws NumberFormatException on non-numeric text.
     */
    private int getPartValue(Output output, String name)
    {
        int value = 0;
        Part part = output.getPart(name);
        if (null != part && !"".equals(part.getValue()))
        {
            value = Integer.parseInt(part.getValue());
        }
        
        return value;
    }
}
