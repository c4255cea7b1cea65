/*
 * Turns auto clear notices into TEAbNormalEvent records for TEEventBrowseMgr. handleNotice accepts
 * two command keys and ignores all others. Both keys go through interpretAutoClearEvent, which
 * parses operation type, slot, port and path from the notice parts and chooses a localized release
 * text by NE type and operation type. It then appends board, port and path text from
 * TEConfigurationDataMgr and adds the event with the current local time.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
 * Handle auto clear events 
 *
 */
public class TEAutoClearEventNoticeHandler implements NoticeHandler {

    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
        // Both accepted keys share one interpreter; cmdKey is passed twice, as cmdkey and as
        // cmdInd.
        switch(cmdKey) {
        case 16635:
        case 28538:
        	interpretAutoClearEvent (cmdKey, neID, operation, cmdKey);
            break;
        
        default:
            break;
        }

    }
    
    //Interpret and generate auto clear Event
    private void interpretAutoClearEvent (int cmdkey, int neID, Operation operation, int cmdInd) {
        // Below, the first %s in each of these resource texts is replaced by the board name, port
        // name or path number; a text without %s is appended unchanged.
        String boardRes = TENEListUtils.getString("NE_AUTO_RELEASE_boardRes");
        String portRes = TENEListUtils.getString("NE_AUTO_RELEASE_portRes");
        String pathRes = TENEListUtils.getString("NE_AUTO_RELEASE_pathRes");
        
        int operType = 0, slotID = 0, portID = 0, pathID = 0, boardType = 0;
        String autoID = null;
        
        StringBuffer description = new StringBuffer();

        Output[] outputs = operation.getOutput();
        
        for(Output output : outputs) {
            Part[] parts = output.getPart();
            for(Part part : parts) {
               String eleName = part.getName();
               String eleValue = part.getValue();
               
               // Names match ignoring case, and a field absent from the notice stays 0. A
               // non-numeric value makes parseInt throw out of handleNotice before any event is
               // added.
               if(eleName.equalsIgnoreCase("operType")) {
                   operType = Integer.parseInt(eleValue);
               } else if (eleName.equalsIgnoreCase("slotID")) {
                   slotID = Integer.parseInt(eleValue);
               } else if (eleName.equalsIgnoreCase("portID")) {
                   portID = Integer.parseInt(eleValue);
               } else if (eleName.equalsIgnoreCase("pathID")) {
                   pathID = Integer.parseInt(eleValue);
               }
            }
        }

        // Add this event to event browser manager
        TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
        
        //auto clear
        abnormalEvent.eventID = 53;
        // The event name is the resource looked up by the ID's text, "53".
        abnormalEvent.eventName = TENEListUtils.getString(String.valueOf(abnormalEvent.eventID));
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        abnormalEvent.objStr = ne.getNEName();
        abnormalEvent.nodeType = ne.getNEType();
        
        //for these NE types, operType 2 uses the RTN release text
        if ((abnormalEvent.nodeType == 54)
        || (abnormalEvent.nodeType == 55)
        || (abnormalEvent.nodeType == 60)) {
        	// For example, nodeType 55 with operType 2 gives "NE_AUTO_RELEASE_RTN_ID2", while any
        	// other NE type with operType 2 gives "NE_AUTO_RELEASE_ID2".
        	if (operType == 2) {
        		autoID = "NE_AUTO_RELEASE_RTN_ID" + operType;
        	} else {
            	autoID = "NE_AUTO_RELEASE_ID" + operType;
        	}
        } else {
        	autoID = "NE_AUTO_RELEASE_ID" + operType;
        }
        
        description.append(TENEListUtils.getString(autoID));
        
        // Board, port and path text are added only when slotID is positive, so a notice without a
        // slot yields only the release text; port and path text each also need their own positive
        // value.
        if (slotID > 0) {
        	boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
            // Slot 3 with board name X becomes "3-X" before it fills the board text.
            boardName = slotID + "-" + boardName;
            description.append(boardRes.replaceFirst("%s", boardName));
            
            //add port name
            if (portID > 0) {
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portID);
                description.append(portRes.replaceFirst("%s", portName));
            }
            
            if (pathID > 0) {
                description.append(pathRes.replaceFirst("%s", String.valueOf(pathID)));
            }
        }
        
        // The event time is taken at interpretation in the default time zone and locale.
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
        abnormalEvent.timeStr = calendar;
        abnormalEvent.severityLevel = 3;
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(abnormalEvent.timeStr);

        abnormalEvent.severityStr = TENEListUtils.getString(String
                .valueOf(abnormalEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        
        abnormalEvent.eventType = 1;
        abnormalEvent.typeStr = TENEListUtils.getString("alarmType"
                + abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);

        int len = description.length();
        // The comment is the assembled description minus its last character.
        abnormalEvent.comment = description.toString().substring(0, len -1);

        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
    }
}
