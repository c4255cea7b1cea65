/*
 * Turns the OTDR stop-abnormal notices that reach this listener into TEAbNormalEvent records for
 * the event browser. handleNotice filters by command key and passes matching notices to
 * eventinterpretEvent. That method reads line, test mode and test type from the notice outputs,
 * builds localized text through TENEListUtils and stamps the current local time. It then adds the
 * record to TEEventBrowseMgr under the notifying neID.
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TESLMOTDRStopAbnormalEventHandler implements NoticeHandler {
    /**
     * Default test mode and type, used when the notice has no output entries; they become the
     * resource keys testMode_3 and testType_5.
     */
    private static final int TESTMODE_NULLMODE = 3;
    private static final int TESTTYPE_NULLTYPE = 5;
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        switch (cmdKey) {
            case 16574:
            case 16575:
            case 16576:
            case 16577:
            case 16578:
            case 16579:
            case 16580:
            case 16581:
            case 16582:
            case 16583:
            case 16584:
            case 16585:
            case 16586:
            case 16587:
            case 16588:
            case 16589:
            case 16665:
            case 18448:
            case 18449:
            case 18451:
            case 18461:
            case 18485:
            	eventinterpretEvent(cmdKey, neID, oper);
            	break;
            default:
                break;
        }
    }

    
    /**
     * Builds and stores one event per notice. All outputs are read in order: lineId, testMode and
     * testType keep the values of the last entry, while desc gains one localized text per entry.
     * For two entries, desc holds the text twice and objStr shows the second entry's line. With no
     * entries, lineId stays 0, the defaults above apply and the comment is empty.
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
    	 
        TEAbNormalEvent otdrStopAbnormalEvent = null;
        StringBuffer des = new  StringBuffer();
        
        Output outputArr[] = oper.getOutput();
        
        int lineId = 0;
        String testMode = String.valueOf(TESTMODE_NULLMODE);
        String testType = String.valueOf(TESTTYPE_NULLTYPE);
        // The stored event ID is this fixed value for every accepted cmdKey; the key only selects
        // the text resource OTDR_STOP_ABNORMAL_EVENT_<cmdKey>.
        int tmpEventID = 16574;
        
		String desc = "";
		
		otdrStopAbnormalEvent = new TEAbNormalEvent();
		otdrStopAbnormalEvent.eventID = tmpEventID;
				
		int len = outputArr.length;
		
		for (int i = 0; i < len; i++){
			// indexID must hold a decimal integer, because Integer.parseInt throws
			// NumberFormatException otherwise and the event is not added.
			lineId = Integer.parseInt(outputArr[i].getPartValue("indexID"));
			testMode = outputArr[i].getPartValue("testMode");
			testType = outputArr[i].getPartValue("testType");
			desc += TENEListUtils.getString("OTDR_STOP_ABNORMAL_EVENT_"+ cmdKey);
		}

		des.append(desc);
		
        
        otdrStopAbnormalEvent.comment = des.toString() ;
		Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        otdrStopAbnormalEvent.timeStr = startTime ;
        otdrStopAbnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // getNE must find a node for neID, because its name and type are read below with no null
        // check.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        otdrStopAbnormalEvent.objStr = ne.getNEName();
        otdrStopAbnormalEvent.objStr = otdrStopAbnormalEvent.objStr + ", "+TENEListUtils.getString("lineID");
        otdrStopAbnormalEvent.objStr = otdrStopAbnormalEvent.objStr + ": "+ (lineId);
        otdrStopAbnormalEvent.objStr = otdrStopAbnormalEvent.objStr + ", "+TENEListUtils.getString("testMode_" + testMode);
        otdrStopAbnormalEvent.objStr = otdrStopAbnormalEvent.objStr + ", "+TENEListUtils.getString("testType_" + testType);
        otdrStopAbnormalEvent.nodeType = ne.getNEType();
        otdrStopAbnormalEvent.eventName = TENEListUtils.getString("OTDR_STOP_ABNORMAL_EVENT");
        // Severity 1 and type 2 are looked up in ALARM_SOURCE_FILE under the keys "1" and
        // "alarmType2" to get their display strings.
        otdrStopAbnormalEvent.severityLevel = 1;
        otdrStopAbnormalEvent.severityStr = TENEListUtils.getString(
            String.valueOf(otdrStopAbnormalEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        otdrStopAbnormalEvent.eventType = 2;
        otdrStopAbnormalEvent.typeStr = TENEListUtils.getString(
            "alarmType" + otdrStopAbnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, otdrStopAbnormalEvent);
		
		
    }    
    
}
