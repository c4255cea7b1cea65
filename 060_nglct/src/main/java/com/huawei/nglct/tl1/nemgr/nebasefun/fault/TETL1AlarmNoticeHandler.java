/*
 * Turns TL1 alarm reports for one network element into TETL1Alarm objects and merges them into
 * that element's alarm list. handleNotice looks the element up by id and takes its list. It then
 * either hands "REPT_ALM_ENV" reports to parseEnvAlarmData or reads each output message's named
 * parts itself. Both paths look up static alarm data by alarm name, build the alarm and let
 * TETL1Alarm fill in further parameters. The alarm is added only when its SN is not "-1", not
 * already listed, and its level is not "CL".
 */
package com.huawei.nglct.tl1.nemgr.nebasefun.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.Vector;

public class TETL1AlarmNoticeHandler implements TL1NoticeHandler
{
    /**
     * Working values for the message being parsed. handleNotice overwrites them for each output
     * message, and synchronized keeps two notices from using them at once.
     */
    String slotAid = "";  //单板或者网元AID
    
    String slotAidType = "";  //AID类型
    
    String alarmLevel = ""; //告警等级
    
    String alarmName = ""; //告警名
    
    String alarmSRVEFF = ""; //告警影响业务
    
    String alarmDate = ""; //告警日期
    
    String alarmTime = ""; //告警时间
    
    String location = ""; //locn
    
    String direction = ""; //dirn
    
    String alarmCause = ""; //告警描述
    
    String alarmSN = ""; //SEQ
    
    String alarmReason = ""; //告警原因

    int alarmType = 0; //告警类型
    
    /**
     * Static table entry for the current alarm. When it is null, no entry matches the AID type,
     * location, direction and name, and the message is skipped.
     */
    TEAlarmData almData = null; //告警静态表数据
    
    Part part = null;
 
    /**
     * Set on each call from the element's getAlarmList. parseEnvAlarmData reads it, so
     * handleNotice must set it before that call.
     */
    private Vector alarmList = null;  
    
    /**
     * Runs under the instance lock so the shared fields above belong to one notice at a time; arg
     * is the element id, narrowed to int.
     */
    public synchronized void handleNotice(String cmdkey, long arg, TL1Operation operation)
    {
    	int neID=(int)arg;
    	try{
    		//用于区别所属网元信息
        	TEConfigurationDataMgr.getInstance().setNEType(1);
        	
    		OutMsg[] output = operation.getOutMsg();
    		TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
    		boolean flag = false;
    		// An unknown element id ends handling with nothing recorded.
    		if (ne == null) {
    			return;
    		} else {
    			alarmList = ne.getAlarmList();
    		}
    		// Environment alarms use different part names and are parsed separately.
    		if (cmdkey.equals("REPT_ALM_ENV")) {
    			parseEnvAlarmData(operation,neID);
    		} else {
    			int len = output.length;
    			for (int i = 0; i < len; i++) {
    	    		HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[i]);
    	    		part = (Part) partMap.get("aid");
    	    		// Messages without an aid part or aid value are skipped. The other parts are
    	    		// read without null checks, so a missing one throws, and the catch below logs
    	    		// it and drops the remaining messages.
    	    		if (part != null) {
    	    			slotAid = part.getValue();
    	    			if(slotAid==null){
    	    				continue;
    	    			}
    	    		} else {
    	    			continue;
    	    		}
    	    		// The AID type comes from the operation's second modifier and is the same for
    	    		// every message in the notice.
    	    		slotAidType = operation.getMod2();
    	    		
    	    		part=(Part)partMap.get("ntfcncde");
    				alarmLevel=part.getValue();
    				part=(Part)partMap.get("condtype");
    				alarmName=part.getValue();
    				part=(Part)partMap.get("srveff");
    				alarmSRVEFF=part.getValue();
    				part=(Part)partMap.get("ocrdat");
    				alarmDate=part.getValue();
    				part=(Part)partMap.get("ocrtm");
    				alarmTime=part.getValue();
    				part=(Part)partMap.get("locn");
    				location=part.getValue();
    				part=(Part)partMap.get("dirn");
    				direction=part.getValue();
    				part=(Part)partMap.get("conddesc");
    				alarmCause=part.getValue();
    				part=(Part)partMap.get("SN");
    				alarmSN=part.getValue();
    				int almlocation=0;
    				int almdirection=0;
    				// Location and direction text are turned into codes so the static lookup can
    				// match them together with the AID type and alarm name.
    				almlocation=TETL1FaultUtil.getTL1AlarmLocation(location);
    				almdirection=TETL1FaultUtil.getTL1AlarmDirection(direction);
    				almData=TETL1FaultUtil.getAlarmDataFromStatic(slotAidType,almlocation,almdirection,alarmName);
    				int fbType=-1;
    				if(null != almData)
    				{
    				alarmReason = almData.getAeReasion();
    				alarmType = almData.getAeType();
    				fbType = almData.getAIDType();
    				TETL1Alarm tmpAlm = null;
    				TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName,
											    				alarmLevel, alarmSRVEFF, alarmDate,
											    				alarmTime, location, direction, 
											    				alarmSN, alarmCause, alarmReason, alarmType, fbType, neID);     
    				TETL1Alarm.parseAlarmParam(alarm,neID);
					// An SN of "-1" after parseAlarmParam skips the list update entirely.
					if(!alarm.getAlarmSN().equals("-1"))
					{
						flag = false;
						int n = 0;
						int size2 = alarmList.size();
		    			// Linear search by SN: a match stops the search, and the alarm is then not
		    			// added again.
		    			while(n<size2)
		    			{
		    				tmpAlm = (TETL1Alarm) alarmList.get(n);
		    				if(tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
		    				{
		    					if(alarm.getAlarmLevel().equals("CL"))
		    					{
		    						alarmList.remove(alarm);
		    					}
		    					flag = true;
		    					break;
		    				}
		    				n++;
		    			}
		    			// Only an unlisted SN that is not a clear (level "CL") is appended; a
		    			// clear for an unknown SN is dropped.
		    			if(!flag && !alarm.getAlarmLevel().equals("CL"))
		    			{
		    				alarmList.add(alarm);
		    			}
					}
    			}
    		}
    	}
        }catch (RuntimeException e)
        {
        // Errors are logged and not rethrown, so the caller sees a normal return.
        TELogFactory.getNormalLogger().error("TETL1AlarmNoticeHandler.handleNotice fail!", e);
        }

    }
    
    /**
     * Uses locals that shadow the fields, so slotAidType and alarmSRVEFF stay empty and location
     * and direction are passed as empty strings. Every part, including aid, is read without a null
     * check.
     */
    private  void parseEnvAlarmData(TL1Operation operation, int neID)
    {
    	OutMsg[] output = operation.getOutMsg();
		String slotAid = "";
		String slotAidType = "";
		String alarmLevel = "";
		String alarmName = "";
		String alarmSRVEFF = "";
		String alarmDate = "";
		String alarmTime = "";
		String almmsg = "";
		String alarmSN = "";
		String alarmReason = "";
		int alarmType = 0;
		int fbType = 0;
		TETL1Alarm tmpAlm = null;
		boolean flag = false;
		Part part = null;
		int len = output.length;
		TEAlarmData almData =null;
		for (int j = 0; j < len; j++) {
			HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[j]);
			part = (Part) partMap.get("aid");
			slotAid = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("ntfcncde");
			alarmLevel = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("almtype");
			alarmName = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("ocrdat");
			alarmDate = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("ocrtm");
			alarmTime = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("almmsg");
			almmsg = TETL1CommonUtil.isNull(part.getValue());
			part = (Part) partMap.get("SN");
			alarmSN = TETL1CommonUtil.isNull(part.getValue());
			// Environment alarms are looked up under AID type "ENV" with location and direction
			// both 0.
			almData=TETL1FaultUtil.getAlarmDataFromStatic("ENV",0,0,alarmName);

			if(null != almData){
			alarmReason = almData.getAeReasion();
			alarmType = almData.getAeType();
			fbType = almData.getAIDType();
			TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName,
					alarmLevel, alarmSRVEFF, alarmDate,
					alarmTime, "", "", alarmSN,almmsg,
					alarmReason,alarmType,fbType,neID);
			//用于区别所属网元信息
        	TEConfigurationDataMgr.getInstance().setNEType(1);
        	TETL1Alarm.parseENVAlarmParam(alarm,neID);
			// Same merge rule as handleNotice: skip SN "-1", skip an SN already listed, and add
			// only alarms that are not clears.
			if(!alarm.getAlarmSN().equals("-1"))
			{
				flag = false;
				int n = 0;
				int size2 = alarmList.size();
    			while(n<size2)
    			{
    				tmpAlm = (TETL1Alarm) alarmList.get(n);
    				if(tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
    				{
    					if(alarm.getAlarmLevel().equals("CL"))
    					{
    						alarmList.remove(alarm);
    					}
    					flag = true;
    					break;
    				}
    				n++;
    			}
    			if(!flag && !alarm.getAlarmLevel().equals("CL"))
    			{
    				alarmList.add(alarm);
    			}
			}
		}
	}

    }
}
