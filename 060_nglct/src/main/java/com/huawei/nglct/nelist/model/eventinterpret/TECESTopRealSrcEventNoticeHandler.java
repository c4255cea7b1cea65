/*
 * Turns CESTop clock source change notices into events in the network element's event list.
 * handleNotice passes only command key 16677 to eventinterpretEvent. That method reads each output
 * row by part name and looks up the board type and name for the slot. It builds a description from
 * the slot, board name, clock number and PW index. Each event is stamped with the current local
 * time and the network element's name and type. It is added with severity 2 and type 3.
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The CESTop clock source changes notification processing class
 */
public class TECESTopRealSrcEventNoticeHandler implements NoticeHandler
{
	
    /**
     * handle Notice
     * 
     * @param cmdKey cmdkey
     * @param neID neId
     * @param oper Operation
     */
	public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // eventID = "NSEVT_CESTOP_REAL_SRC_CHANGE"
        
    	if (cmdKey == 16677)
    	{
    		// Notices with any other command key are dropped without creating an event.
    		this.eventinterpretEvent(cmdKey, neID, oper);
    	}
    }
    
	/**
	 * Adds one event per output row, so an empty output array adds nothing.
	 */
	private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
		Output output = null;
		// The event ID is the command key itself, which here is always 16677.
		int eventID = cmdKey;
		int slotId = 0;
		int boardType = 0;
		String boardName = "";
		
		TEAbNormalEvent abnormalEvent = null;
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		// One builder is reused for every row and cleared at the start of each pass.
		StringBuilder des = new StringBuilder();
		Output[] outputArr = oper.getOutput();
		int len = outputArr.length;
		for (int i = 0; i < len; i++)
		{
			des.setLength(0);
			output = outputArr[i];
		    
			// Parts are read by name here, so their order in the notice does not matter; a
			// non-numeric slotid throws NumberFormatException and stops the loop.
			slotId = Integer.parseInt(output.getPartValue("slotid"));
	        // Figure out board unit name
	        boardType = mgr.getBoardType(neID, slotId);
	        // The board type comes from the configuration held for this network element, not from
	        // the notice.
	        boardName = mgr.getBoardTypeName(neID, boardType);
	        
	        abnormalEvent = new TEAbNormalEvent();
	        abnormalEvent.eventID = eventID;
	        
	        // <input>
	        // <slotid>1<end>
	        // <cesclockno>0<end>
	        // <pwindex>2<end>
	        // </input>
	        des.append(TENEListUtils.getString("SLOTID")).append(":");
	        // Example: slotid 1, cesclockno 0 and pwindex 2 give the label for SLOTID, ":1-", the
	        // board name, then the cesclockno label, ":0", the pwindex label and ":2".
	        des.append(slotId).append("-").append(boardName);
	        des.append(TENEListUtils.getString("cesclockno")).append(":");
	        // The clock number and PW index are appended as raw strings, without parsing.
	        des.append(output.getPartValue("cesclockno"));
	        des.append(TENEListUtils.getString("pwindex")).append(":");
	        des.append(output.getPartValue("pwindex"));
	        
	        abnormalEvent.comment = des.toString();
	        
	        // get occur time
	        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
	        // The time recorded is when this handler runs.
	        abnormalEvent.timeStr = startTime;
	        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
	        
	        // get Base info of the ne
	        TENE ne = TENEListMgr.getInstance().getNE(neID);
	        abnormalEvent.objStr = ne.getNEName(); 
	        abnormalEvent.nodeType = ne.getNEType();
	        // The name comes from a fixed key rather than from the command key.
	        abnormalEvent.eventName = TENEListUtils.getString("NSEVT_CESTOP_REAL_SRC_CHANGE");
	        // Severity 2 is shown by looking up the key "2" in the alarm resource file.
	        abnormalEvent.severityLevel = 2;
	        abnormalEvent.severityStr =
	            TENEListUtils.getString(String.valueOf(abnormalEvent.severityLevel),
	                TENEListUtils.ALARM_SOURCE_FILE);
	        // Event type 3 gives the type text key "alarmType3".
	        abnormalEvent.eventType = 3;
	        abnormalEvent.typeStr =
	            TENEListUtils.getString("alarmType" + abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
	        
	        // add this event to alarm list
	        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
		}
	}
}
