/*
 * Turns protection-switch notices from a network element into abnormal-event records for the event
 * browser. handleNotice routes command key 28567 to the detailed handler and 28531 to the older
 * one, and ignores any other key. Both handlers read named integer parts from the operation's
 * outputs and build a description from localized strings via TENEListUtils.getString. Each record
 * is stamped with the current local time, given the NE's name and type from TENEListMgr, and added
 * under the NE id through TEEventBrowseMgr. Because handleNotice is synchronized, one handler
 * instance processes notices one at a time.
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

public class TESDHSNCPSwitchEventHandler implements NoticeHandler{	
	@Override
	public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        if (cmdKey == 28567){
        	eventinterpretEvent(cmdKey, neID, oper);
        }
        if (cmdKey == 28531){
        	oldEventInterpretEvent(cmdKey, neID, oper);
        }
	}
	
	
	private void oldEventInterpretEvent(int cmdKey, int neID, Operation oper) {
    	// Values stay 0 when their part is absent, so a notice without pgno reports group 0; a
    	// non-numeric value makes Integer.parseInt throw and no event is added.
    	int pgno=0,SwtichState=0; 
		StringBuffer des=new StringBuffer();

		
		Output[] output=oper.getOutput();
        int len=output.length;
        // Parts from every output feed the same two variables, so if a name repeats, the last
        // value read wins, and only one event is built after the loop.
        for(int i=0;i<len;i++){
        	Part[] partArry=output[i].getPart();
        	int size=partArry.length;
            for(int j=0;j<size;j++){
            	Part part=partArry[j];
            	String name=part.getName();
            	String value=part.getValue();
            	// Names match ignoring case, and each check is separate, so one part can set at
            	// most one variable.
            	if(name.equalsIgnoreCase("pgno")){
                	pgno=Integer.parseInt(value);
                }
            	if(name.equalsIgnoreCase("SwtichState")){
                	SwtichState=Integer.parseInt(value);
                }                

            }
        }

		TEAbNormalEvent SDHSNCPEvent = new TEAbNormalEvent();	
		// The old-style notice is recorded under the same event ID as the detailed one; its text
		// key and severity level 1 are what set it apart.
		SDHSNCPEvent.eventID=28567;			
		SDHSNCPEvent.eventName=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.eventID));	                		   
		des.append(TENEListUtils.getString("SDH_SNCP"));		
		des.append(TENEListUtils.getString("PROTECT_GROUP"));
		des.append(pgno);
		des.append(TENEListUtils.getString("Switch"));
		des.append(TENEListUtils.getString("DOT_FLAG"));
		// For example, SwtichState 3 looks up the key "OldSdhSncp3".
		des.append(TENEListUtils.getString("OldSdhSncp"+SwtichState));
		SDHSNCPEvent.comment = des.toString();	
		
		// The time is taken when the notice is handled, not from any field of the notice.
		Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());	
		SDHSNCPEvent.timeStr = startTime;
		SDHSNCPEvent.timeRiseStr=TEDateUtils.calendarToStr(startTime);
		

		TENE ne = TENEListMgr.getInstance().getNE(neID);
		SDHSNCPEvent.objStr = ne.getNEName();
		SDHSNCPEvent.nodeType = ne.getNEType();
		SDHSNCPEvent.eventName=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.eventID));	                
		SDHSNCPEvent.severityLevel=1;
		// Severity and type texts come from the alarm resource file, here with the keys "1" and
		// "alarmType1".
		SDHSNCPEvent.severityStr=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.severityLevel),TENEListUtils.ALARM_SOURCE_FILE);
		SDHSNCPEvent.eventType = 1;
		SDHSNCPEvent.typeStr=TENEListUtils.getString("alarmType"+SDHSNCPEvent.eventType,TENEListUtils.ALARM_SOURCE_FILE);

		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID , SDHSNCPEvent);
		
	}

	/**
	 * Unlike the old-style handler, builds and adds one event for each Output in the operation.
	 */
	private void eventinterpretEvent(int cmdKey,int neID,Operation oper){
        // Declared outside the loop, so an output lacking a part reuses the value read from an
        // earlier output, or 0 if none had it.
        int pgno=0,CurWorkPath=0,SwtichState=0,SncXCWorkState=0,SncXCProState=0;
		// des is created once outside the loop and cleared before each output's text is built.
		StringBuffer des=new StringBuffer(100);

		
		Output[] output=oper.getOutput();
        int len=output.length;
        for(int i=0;i<len;i++){
        	Part[] partArry=output[i].getPart();
        	int size=partArry.length;
            for(int j=0;j<size;j++){
            	Part part=partArry[j];
            	String name=part.getName();
            	String value=part.getValue();
            	if(name.equalsIgnoreCase("pgno")){
                	pgno=Integer.parseInt(value);
                }
            	if(name.equalsIgnoreCase("SwtichState")){
                	SwtichState=Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("CurWorkPath")){
                	CurWorkPath=Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("SncXCWorkState")){
                	SncXCWorkState=Integer.parseInt(value);
                }
                if(name.equalsIgnoreCase("SncXCProState")){
                	SncXCProState=Integer.parseInt(value);
                } 
            }
	        TEAbNormalEvent SDHSNCPEvent = new TEAbNormalEvent();
	        // Clearing the shared buffer keeps the previous output's text out of this event's
	        // comment.
	        des.setLength(0);
			SDHSNCPEvent.eventID=28567;			
			SDHSNCPEvent.eventName=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.eventID));				                	                		   
			des.append(TENEListUtils.getString("SDH_SNCP"));		
			des.append(TENEListUtils.getString("PROTECT_GROUP"));
			des.append(pgno);
			des.append(TENEListUtils.getString("Switch"));
			des.append(TENEListUtils.getString("DOT_FLAG"));
			// With SwtichState 2 and CurWorkPath 1, the keys looked up are "SWITCH_REQUEST2" and
			// "SDHSNCP_CurrentWorkPath1", each field separated by the DOT_FLAG text.
			des.append(TENEListUtils.getString("SWITCH_REQUEST"+SwtichState));
			des.append(TENEListUtils.getString("DOT_FLAG"));
			des.append(TENEListUtils.getString("SDHSNCP_CurrentWorkPath"+CurWorkPath));
			des.append(TENEListUtils.getString("DOT_FLAG"));
			des.append(TENEListUtils.getString("SDHSNCP_MainPathState"+SncXCWorkState));
			des.append(TENEListUtils.getString("DOT_FLAG"));
			des.append(TENEListUtils.getString("SDHSNCP_BackPathState"+SncXCProState));
			SDHSNCPEvent.comment = des.toString();	
			
			Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());		
			SDHSNCPEvent.timeStr = startTime;
			SDHSNCPEvent.timeRiseStr=TEDateUtils.calendarToStr(startTime);
			

			// The same NE is looked up again for each output, since every event refers to the one
			// neID.
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			SDHSNCPEvent.objStr = ne.getNEName();
			SDHSNCPEvent.nodeType = ne.getNEType();
			SDHSNCPEvent.eventName=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.eventID));	                
			// Level 2 here versus 1 in the old-style handler, which changes the looked-up severity
			// text.
			SDHSNCPEvent.severityLevel=2;
			SDHSNCPEvent.severityStr=TENEListUtils.getString(String.valueOf(SDHSNCPEvent.severityLevel),TENEListUtils.ALARM_SOURCE_FILE);
			SDHSNCPEvent.eventType = 1;
			SDHSNCPEvent.typeStr=TENEListUtils.getString("alarmType"+SDHSNCPEvent.eventType,TENEListUtils.ALARM_SOURCE_FILE);

			// Several outputs in one notice add several events for the same NE.
			TEEventBrowseMgr.getInstance().addAbNormalEvent(neID , SDHSNCPEvent);			
        }	
	}
}
