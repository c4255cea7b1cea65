/*
 * Processes TL1 alarm reports that an NE sends on its own initiative and records new alarms in
 * that NE's alarm list. handleNotice looks up the NE and takes its list. "REPT_ALM_ENV" reports go
 * to parseEnvAlarmData; for any other report, each output message is read part by part into alarm
 * fields. Each alarm is matched to a static definition, built as a TETL1Alarm and parsed. It is
 * added only when its serial number is not "-1", is not already in the list and its level is not
 * "CL". Parsed values are held in instance fields that each message overwrites.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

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

/**
 * TL1告警主动上报的处理类
 */
public class TETL1AlarmNoticeHandler  implements TL1NoticeHandler
{
	/**
	 * Values parsed from the message being handled; the next message overwrites them.
	 */
	String slotAid = "";
	String slotAidType = "";
	String alarmLevel = "";	
	String alarmName = "";
	String alarmSRVEFF = "";
	String alarmDate = "";
	String alarmTime = "";
	String location = "";
	String direction = "";
	String alarmCause = "";//条件描述
	String alarmSN = "";//告警标识
	String alarmReason = "";
	int alarmType = 0;
	TEAlarmData almData = null;
	Part part = null;
	/**
	 * Set from the NE at the start of handleNotice. parseEnvAlarmData reads it, so it is only
	 * valid after that assignment.
	 */
	private Vector alarmList = null;	
	
	

	/**
	 * The NE ID is narrowed from long to int by a cast before the lookup.
	 */
	public void handleNotice( String cmdkey, long neid, TL1Operation operation )
	{
		int neID = (int)neid;
		try
		{
			TEConfigurationDataMgr.getInstance().setNEType(1);
			OutMsg[] output = operation.getOutMsg();
			TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj( neID );
			boolean flag = false;
			
			// A notice for an NE not found in the NE list is dropped.
			if( ne == null )
			{
				return;
			}
			alarmList = ne.getAlarmList();			
					
			// Exact, case-sensitive match on the command key selects the environment-alarm format.
			if( cmdkey.equals("REPT_ALM_ENV") )
			{
				parseEnvAlarmData( operation, neID );
			}
			else
			{
				int len = output.length;
				for( int i = 0; i < len; i++ )
				{
					HashMap  partMap = TETL1CommonUtil.getOutMsgPart( output[i] );
					
					// Messages with no "aid" part, or with a null AID value, are skipped.
					part = (Part)partMap.get( "aid" );
					if(part != null)
					{
						slotAid = part.getValue();
					}
					else
					{
						continue;
					}
		            if( slotAid == null )
		            {
		                continue;
		            }
		            // The AID type comes from the operation's second modifier, so every message in
		            // one notice shares it.
		            slotAidType = operation.getMod2();
					// These parts are read without null checks. A missing part throws
					// NullPointerException, which the handler at the end catches, and the
					// remaining messages are abandoned.
					part = (Part)partMap.get( "ntfcncde" );
					alarmLevel = part.getValue();
					part = (Part)partMap.get( "condtype" );
					alarmName = part.getValue();
					part = (Part)partMap.get( "srveff" );
					alarmSRVEFF = part.getValue();
					part = (Part)partMap.get( "ocrdat" );
					alarmDate = part.getValue();
					part = (Part)partMap.get( "ocrtm" );
					alarmTime = part.getValue();
					part = (Part)partMap.get( "locn" );
					location = part.getValue();
					part = (Part)partMap.get( "dirn" );
					direction = part.getValue();
					part = (Part)partMap.get( "conddesc" );
					alarmCause = part.getValue();
					part = (Part)partMap.get( "SN" );
					alarmSN = part.getValue();

					int almlocation = TETL1FaultUtil.getTL1AlarmLocation( location );
					int almdirection = TETL1FaultUtil.getTL1AlarmDirection( direction );
					
					// The static definition is looked up by AID type, location code, direction
					// code and condition type. Messages with no definition are skipped.
					almData = TETL1FaultUtil.getAlarmDataFromStatic( slotAidType, almlocation,
						                                             			almdirection, alarmName);
					int fbType = -1;
					if( null != almData )
					{
						alarmReason = almData.getAeReasion();
						alarmType = almData.getAeType();
						fbType = almData.getAIDType();
					}
					else
					{
						continue;
					}

					TETL1Alarm alarm = new TETL1Alarm( slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
																 alarmDate, alarmTime, location, direction, alarmSN,
													             alarmCause, alarmReason, alarmType, fbType, neID );	

					// Parsing may set the serial number; an alarm whose serial number is "-1"
					// afterwards is never stored.
					TETL1Alarm.parseAlarmParam( alarm, neID );
					if ( !alarm.getAlarmSN().equals( "-1" ) )
					{
						TETL1Alarm tmpAlm = null;
						
						// Locks the NE's shared list so that the search and the add happen
						// together for code that locks the same list.
						synchronized ( alarmList )
						{
						    flag = false;
						    for ( int n = 0, size2 = alarmList.size(); n < size2; n++ )
	                        {
	                            tmpAlm = (TETL1Alarm)alarmList.get( n );
	                            if ( !tmpAlm.getAlarmSN().equals( alarm.getAlarmSN() ) )
	                            {
	                                continue;
	                            }
	                            else
	                            {
	                                // A matching "CL" report calls remove with the new report
	                                // object and still marks the serial number as found, so the
	                                // report is not added.
	                                if ( alarm.getAlarmLevel().equals( "CL" ) )
	                                {
	                                    alarmList.remove( alarm );
	                                }
	                                flag = true;
	                                break;
	                            }
	                        }

	                        
	                        // Only serial numbers not yet in the list are added, and never by a
	                        // "CL" report; a repeated non-clearing report leaves the stored alarm
	                        // unchanged.
	                        if ( !flag && !alarm.getAlarmLevel().equals( "CL" ) )
	                        {
	                            alarmList.add( alarm );
	                        }
						}
					}
				}
			
			}
		}
		catch ( RuntimeException e )
		{
			// Runtime failures are logged, not rethrown, so the caller sees a normal return.
			TELogFactory.getNormalLogger().error("TETL1AlarmNoticeHandler.handleNotice() RuntimeException!",e);
		}
	}


	
	
	/**
	 * Environment reports use different part names (almtype, almmsg), and every value passes
	 * through TETL1CommonUtil.isNull. The AID type and service-effect stay "", and location and
	 * direction are passed as "". Local variables shadow the same-named fields, but almData still
	 * writes the field.
	 */
	private void parseEnvAlarmData( TL1Operation operation, int neID)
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
			boolean flag = false;			
			Part part = null;

			int len = output.length;
			for( int j = 0; j < len; j++ )
			{
				HashMap  partMap = TETL1CommonUtil.getOutMsgPart( output[j] );				
				// Unlike the main path, no part is checked for null here. A missing part throws,
				// and handleNotice catches and logs the exception.
				part = (Part)partMap.get("aid");
				slotAid = TETL1CommonUtil.isNull(part.getValue());

				part = (Part)partMap.get( "ntfcncde" );
				alarmLevel = TETL1CommonUtil.isNull(part.getValue());
				
				part = (Part)partMap.get( "almtype" );
				alarmName = TETL1CommonUtil.isNull(part.getValue());

				part = (Part)partMap.get( "ocrdat" );
				alarmDate = TETL1CommonUtil.isNull(part.getValue());
				
				part = (Part)partMap.get( "ocrtm" );
				alarmTime = TETL1CommonUtil.isNull(part.getValue());
				
				part = (Part)partMap.get( "almmsg" );
				almmsg = TETL1CommonUtil.isNull(part.getValue());
				
				part = (Part)partMap.get( "SN" );
				alarmSN = TETL1CommonUtil.isNull(part.getValue());

				// Environment definitions are looked up under the fixed type "ENV" with location
				// and direction codes 0.
				almData = TETL1FaultUtil.getAlarmDataFromStatic("ENV", 0, 0, alarmName);
				
				if( null != almData )
				{
					alarmReason = almData.getAeReasion();
					alarmType = almData.getAeType();
					fbType = almData.getAIDType();
				}
				else
				{
					continue;
				}
				
				TETL1Alarm alarm = new TETL1Alarm( slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
						                           alarmDate, alarmTime, "", "", alarmSN,
									               almmsg, alarmReason, alarmType, fbType, neID );								
            TEConfigurationDataMgr.getInstance().setNEType(1);
				TETL1Alarm.parseENVAlarmParam( alarm, neID );
				// Same rule as the main path: store only a serial number that is not "-1" and not
				// yet listed, and never store a "CL" report.
				if( !alarm.getAlarmSN().equals( "-1" ))
				{
					TETL1Alarm tmpAlm = null;
					flag = false;
                    for (int n = 0, size2 = alarmList.size(); n < size2; n++)
                    {
                        tmpAlm = (TETL1Alarm) alarmList.get(n);
                        if (!tmpAlm.getAlarmSN().equals(alarm.getAlarmSN()))
                        {
                            continue;
                        } else
                        {
                            if (alarm.getAlarmLevel().equals("CL"))
                            {
                                alarmList.remove(alarm);
                            }
                            flag = true;
                            break;
                        }
                    }

					
					if( !flag && !alarm.getAlarmLevel().equals( "CL" ) )
					{
						alarmList.add( alarm );
					}
				}
			}
	}

}
