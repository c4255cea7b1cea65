/*
 * Turns each input row of a port protection group change into a list of protocol operations and
 * sends the whole list to the NE in one command, then writes an operation log.
 * performBussinessProcess stores the call arguments in inherited fields, and createOperationList
 * builds the list from them. For each parameter present in a row, one builder method takes a fresh
 * Operation from the factory and points the shared input field at its Input. It then calls duan to
 * fill neId and groupId, sets its own parts and appends the operation. writeLog then rebuilds a
 * readable description from the first input row using a language-specific resource file.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEModifyPortProtectionGroup extends TENEExplorerBean 
{
	/**
	 * Passed unchanged as the timeout argument of the single sendCommand call.
	 */
	private static final int TIME_OUT = 20;
	/**
	 * These three values go into the "protectionUnit" part of NSCMD_PPS_SET_DELAYTIME, one per
	 * delay-time builder, so one command serves all three delays.
	 */
	private static final String WPROTECTIONUNIT = "2" ;     //工作保护单元
	private static final String PPROTECTIONUNIT = "1" ;     //保护单元
	private static final String CONTROLUNIT = "4" ;     //控制单元
	/**
	 * Reloaded on every writeLog call for the NE's resource path and the current language.
	 */
	private TEResourceUtil resource = null;
	/**
	 * Shared scratch state: every builder reassigns input before calling duan, because duan writes
	 * through this field rather than taking the Input as an argument.
	 */
	private Input input = null;
	private Part part = null;
	
	//创建工单下发的方法
	
	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) 
    {
        try 
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            int sendRet = -1;
           	createOperationList();
           	// The whole list goes out in one send; only retCode is kept, and 0 means the send
           	// succeeded.
           	sendRet = (TENECommMgr.getInstance().sendCommand(neid,operationList, TIME_OUT)).retCode;
        	// outputData is replaced after the send and before either result branch writes into
        	// it.
        	outputData = new Datainterface();
           	if(sendRet==0)
        	{
        		// A non-zero retCode skips this call and stores the error text for that code
        		// instead.
        		handleMessage(neid,operationList,subFunc);
		        	
		   	}
	       	else 
	       	{
	       		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sendRet));
	       	}            	
            
            // When enabled, the log is written for failed sends as well as successful ones.
            if (isNeedOperationlog()) 
		    {
            	writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		    }
            
        }catch (Exception e) 
        {
        	// The exception is only logged, and the method still returns whatever outputData holds
        	// at that point.
        	TELogFactory.getNormalLogger().error("Exception in the performBussinessProcess method" ,e);
        }
       	return outputData;
    }	
	
	/**
	 * Fills the neId and groupId parts of the Input currently held in the input field from row i.
	 * Callers must assign input first, or the previous operation's Input is written.
	 */
	private void duan(RowParams[] rParams,int i)
	{
		part = input.getPart("neId");
    	part.setValue(rParams[i].getParam("neId").getValue());
    	part = input.getPart("groupId");
    	part.setValue(rParams[i].getParam("groupId").getValue());
	}
	
	/**
	 * Splits the comma-separated sdAlarmList and adds one NSCMD_PPS_SET_SDEVENT operation per id
	 * with isSDEvent "1". For example, "3,7" adds two operations. An empty string still splits
	 * into one empty id and so adds one operation.
	 */
	private void duansdAlarmList(RowParams[] rParams,int i)
	{
		Operation oper;
		String[] eventStrArr = rParams[i].getParam("sdAlarmList").getValue().split(",");
		int arrLen = eventStrArr.length;
		for ( int j = 0 ; j <  arrLen; j ++)
		{
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
	    	input = oper.getInput();
	    	duan(rParams, i);
	    	part = input.getPart("sdAlarmId");
	    	part.setValue(eventStrArr[j]);
	    	part = input.getPart("isSDEvent");
	    	part.setValue("1");		    	
	    	
	    	operationList.add(oper);
		}
	}
	
	/**
	 * Same as the SD list above, but each id from unsdAlarmList is sent with isSDEvent "0".
	 */
	private void duanunsdAlarmList(RowParams[] rParams,int i)
	{
		Operation oper;
		String[] eventStrArr = rParams[i].getParam("unsdAlarmList").getValue().split(",");
		int arrLen = eventStrArr.length;
		for ( int j = 0 ; j <  arrLen; j ++)
		{
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
	    	input = oper.getInput();
	    	duan(rParams, i);
	    	part = input.getPart("sdAlarmId");
	    	part.setValue(eventStrArr[j]);
	    	part = input.getPart("isSDEvent");
	    	part.setValue("0");		    	
	    	
	    	operationList.add(oper);
		}
	}
	
	/**
	 * Adds one NSCMD_PPS_SET_SFEVENT operation per comma-separated id in sfAlarmList, each with
	 * isSFEvent "1".
	 */
	private void duansfAlarmList(RowParams[] rParams,int i)
	{
		Operation oper;
		String[] eventStrArr = rParams[i].getParam("sfAlarmList").getValue().split(",");
		int arrLen = eventStrArr.length;
		for ( int j = 0 ; j <  arrLen; j ++)
		{
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
	    	input = oper.getInput();
	    	duan(rParams, i);
	    	part = input.getPart("sfAlarmId");
	    	part.setValue(eventStrArr[j]);
	    	part = input.getPart("isSFEvent");
	    	part.setValue("1");		    	
	    	
	    	operationList.add(oper);
		}
	}
	
	/**
	 * SF counterpart that sends each unsfAlarmList id with isSFEvent "0".
	 */
	private void duanunsfAlarmList(RowParams[] rParams,int i)
	{
		Operation oper;
		String[] eventStrArr = rParams[i].getParam("unsfAlarmList").getValue().split(",");
		int arrLen = eventStrArr.length;
		for ( int j = 0 ; j <  arrLen; j ++)
		{
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
	    	input = oper.getInput();
	    	duan(rParams, i);
	    	part = input.getPart("sfAlarmId");
	    	part.setValue(eventStrArr[j]);
	    	part = input.getPart("isSFEvent");
	    	part.setValue("0");		    	
	    	
	    	operationList.add(oper);
		}
	}
	
	/**
	 * Sends the raw cdelayTime value; writeLog divides delay values by 10 for display, so 25 is
	 * logged as 2.5.
	 */
	private void duancdelayTime(RowParams[] rParams,int i)
	{
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
    	input = oper.getInput();
    	duan(rParams, i);
    	part = input.getPart("protectionUnit");
    	part.setValue(CONTROLUNIT);
    	part = input.getPart("delayTime");
    	part.setValue(rParams[i].getParam("cdelayTime").getValue());
    	operationList.add(oper);
	}
	
	private void duanpdelayTime(RowParams[] rParams,int i)
	{
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
    	input = oper.getInput();
    	duan(rParams, i);
    	part = input.getPart("protectionUnit");
    	part.setValue(PPROTECTIONUNIT);
    	part = input.getPart("delayTime");
    	part.setValue(rParams[i].getParam("pdelayTime").getValue());
    	operationList.add(oper);
	}
	
	private void duanwdelayTime(RowParams[] rParams,int i)
	{
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
    	input = oper.getInput();
    	duan(rParams, i);
    	part = input.getPart("protectionUnit");
    	part.setValue(WPROTECTIONUNIT);
    	part = input.getPart("delayTime");
    	part.setValue(rParams[i].getParam("wdelayTime").getValue());
    	operationList.add(oper);
	}
	
	/**
	 * One operation carries both revertiveMode and wtrTime, so a row with revertiveMode is read
	 * for wtrTime as well.
	 */
	private void duanrevertiveMode(RowParams[] rParams,int i)
	{
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
    	input = oper.getInput();
    	duan(rParams, i);
    	part = input.getPart("revertiveMode");
    	part.setValue(rParams[i].getParam("revertiveMode").getValue());
    	part = input.getPart("wtrTime");
    	part.setValue(rParams[i].getParam("wtrTime").getValue());
    	operationList.add(oper);
	}

	/**
	 * Adds one NSCMD_PPS_SET_SDFLAG operation with the row's SDEnable value passed through
	 * unchanged.
	 */
	private void duanSDEnable(RowParams[] rParams,int i)
	{
		String SDEnable = rParams[i].getParam("SDEnable").getValue();
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
    	input = oper.getInput();
    	duan(rParams, i);
    	part = input.getPart("SDEnable");
    	part.setValue(SDEnable);
    	operationList.add(oper);
	}
	  private void duanswitchDectTime(RowParams[] rParams,int i) {     
		    String switchDectTime = rParams[i].getParam("switchDectTime").getValue();
		    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
		    input = oper.getInput();
		    duan(rParams, i);
		    part = input.getPart("switchDectTime");
		    part.setValue(switchDectTime);
		    operationList.add(oper);
		  }
		  
		  private void duanswitchType(RowParams[] rParams,int i) {     
		    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SWITCHTYPE");
		    input = oper.getInput();
		    duan(rParams, i);
		    part = input.getPart("switchType");
		    part.setValue(rParams[i].getParam("switchType").getValue());
		    operationList.add(oper);
		  }
		  
		  private void duanapsChannel(RowParams[] rParams,int i) {     
		    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_MFASNUM");
		    input = oper.getInput();
		    duan(rParams, i);
		    part = input.getPart("apsChannel");
		    part.setValue(rParams[i].getParam("apsChannel").getValue());
		    operationList.add(oper);
		  }

	/**
	 * The order of the checks fixes the order of operations within a row: alarm lists, then
	 * control, protection and working delays, then the remaining settings. For example, a row with
	 * pdelayTime and switchType yields a delay operation followed by a switch-type operation. A
	 * row with none of these keys adds nothing, and an empty row array leaves the list empty.
	 */
	public void createOperationList()
	{
		// A new list on each call, so operations from an earlier request are not resent.
		operationList = new ArrayList<Operation>();
		Operation oper = new Operation();
		RowParams[] rParams= inputData.getBussinessParams().getRowParams();
		
		int i = 0,size=rParams.length;
		
		for( i = 0;i<size;i++ )
		{
	    	new Input();
	    	new Part();
	    	if (rParams[i].getParam("sdAlarmList")!=null)
	    	{
	    		duansdAlarmList( rParams,i);
	    	}
	    	if (rParams[i].getParam("unsdAlarmList")!=null)
	    	{
	    		duanunsdAlarmList( rParams,i);
	    	}
	    	if (rParams[i].getParam("sfAlarmList")!=null)
	    	{
	    		duansfAlarmList( rParams,i);
	    	}
	    	if (rParams[i].getParam("unsfAlarmList")!=null)
	    	{
	    		duanunsfAlarmList( rParams,i);
	    	}
	    	if (rParams[i].getParam("cdelayTime")!=null)
	    	{
	    		duancdelayTime( rParams,i);
	    	}
	    	if (rParams[i].getParam("pdelayTime")!=null)
	    	{
	    		duanpdelayTime( rParams,i);
	    	}
	    	if (rParams[i].getParam("wdelayTime")!=null)
	    	{
	    		duanwdelayTime( rParams,i);
	    	}
	    	if (rParams[i].getParam("revertiveMode")!=null)
	    	{
	    		duanrevertiveMode( rParams,i);
	    	}
	    	if (rParams[i].getParam("SDEnable")!=null)
	    	{
	    		duanSDEnable( rParams,i);
	    	}	    	
	    	if (rParams[i].getParam("switchDectTime")!=null)
	    	{
	    		duanswitchDectTime( rParams,i);
	    	}	    	
	    	if (rParams[i].getParam("switchType")!=null)
	    	{
	    		duanswitchType( rParams,i);
	    	}	
	    	if (rParams[i].getParam("apsChannel")!=null)
	    	{
	    		duanapsChannel( rParams,i);
	    	}	
		}	
		
	
    	
	}
	/**
	* 功能描述: <br> 日志写入 <br>
	*/
	@Override
	public void writeLog(int neid, SubFunc subfunc, 
							Datainterface inputData, String user, 
							String ipAddress, Datainterface outputData) 
	{
		try 
		{
			StringBuffer sb = new StringBuffer();
			// Builds "wdm", separator, profile path, "portprotection", separator, then
			// "portprotectionres_" plus the current language and ".ini".
			sb.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("portprotection").append(File.separator).append("portprotectionres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
			resource = TEGetFilePath.getResource(neid, sb);
			// The result code decides the log outcome below; for this one code the method returns
			// and no log entry is written.
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			if(errorCode == 1090646019)
			{
				return;
			}
			ArrayList loginfoList = new ArrayList();
			TELogInfo log = new TELogInfo();  
			log.setCmdID(subfunc.getCode());
			log.setLocation(ipAddress);
			log.setUserName(TESysManagerBean.getInstance().getSysUser());
			log.setOperateName(subfunc.getSubFuncDes(neid));
			log.setOperateObject("");
			// Falls back to the numeric NE id when the NE list has no entry for it.
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if(null == neObj)
			{
				log.setOperateObject(String.valueOf(neid));
			}
			else
			{
				log.setOperateObject(neObj.getNEName());
			}
			
			String desc="";
			// Only the first input row is described, even when several rows were sent.
			RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
			desc+= resource.getString("protection_group_name")+log.getOperateObject()+"-"+rowParams.getParam("groupId").getValue()+resource.getString("protection_type");
			
			// An unmatched protection type adds no type text. Client protection adds the
			// control-unit working path only when cwPath is non-empty.
			int protectionType = Integer.parseInt(rowParams.getParam("protectionType").getValue());
			String protectionTypeStr = "";
			String controlUnit="";
			switch (protectionType) 
			{
			case TEPortProtectionGroupConstants.BOARD_PROTECTION:
			{
				protectionTypeStr+= resource.getString("board_protection");
				break;
			}
			case TEPortProtectionGroupConstants.CLIENT_PROTECTION:
			{
				protectionTypeStr+= resource.getString("client_protection");
				if(!"".equals(rowParams.getParam("cwPath").getValue()))
				{
					controlUnit+= resource.getString("control_unit_working_path")+rowParams.getParam("cwPath").getValue();
				}
								
				break;
			}
			case TEPortProtectionGroupConstants.LINE_PROTECTION:
			{
				protectionTypeStr+= resource.getString("line_protection");
				break;
			}
			case TEPortProtectionGroupConstants.BOARD_PROTECTION_ENHANCED:
			{
				protectionTypeStr+= resource.getString("board_protection");
				protectionTypeStr+= resource.getString("protocolType");
				protectionTypeStr+= resource.getString("protocolType_1");
				break;
			}
			default:
				break;
			}
			// The working and protection delays are shown divided by 10f, so wdelayTime "25"
			// appears as 2.5. If any of these four parameters is absent or not numeric, the catch
			// below is reached and nothing is logged.
			desc+= protectionTypeStr+resource.getString("working_unit")+rowParams.getParam("workingUnit").getValue()+resource.getString("working_unit_delaytime")+(Integer.parseInt(rowParams.getParam("wdelayTime").getValue())/10f)+resource.getString("time_unit")+resource.getString("protection_unit")+rowParams.getParam("protectionUnit").getValue()+resource.getString("protection_unit_delaytime")+(Integer.parseInt(rowParams.getParam("pdelayTime").getValue())/10f)+resource.getString("time_unit")+controlUnit;
			
			if(rowParams.getParam("revertiveMode")!=null)
			{
				desc+= resource.getString("revertive_mode");
				int reveMode = Integer.parseInt(rowParams.getParam("revertiveMode").getValue());
				if(reveMode==TEPortProtectionGroupConstants.REVERTIVE_MODE)
				{
					desc+= resource.getString("revertive")+resource.getString("wtr_time")+rowParams.getParam("wtrTime").getValue()+resource.getString("time_unit");
				}
				else
				{
					desc+= resource.getString("non_revertive");
				}
			}
			
			// A row without "SDEnable" sets no SD flag, so the log leaves it out.
			if(rowParams.getParam("SDEnable")!=null)
			{
				desc+= resource.getString("sd_trigger_flag");
				int sdEnable = Integer.parseInt(rowParams.getParam("SDEnable").getValue());
				if(sdEnable==TEPortProtectionGroupConstants.SD_ENABLE_STATUS)
				{
					desc+= resource.getString("enabled");
				}
				else
				{
					desc+= resource.getString("disabled");
				}
			}
			
			if(rowParams.getParam("switchDectTime")!=null)
			{
				desc+=resource.getString("switchDectTime");
				desc+=rowParams.getParam("switchDectTime").getValue();
			}
			
			if(rowParams.getParam("switchType")!=null)
			{
				desc+=resource.getString("switchType");
				int switchMode = Integer.parseInt(rowParams.getParam("switchType").getValue());
				// The resource key is formed from the number: switchType "2" looks up
				// "switchType2".
				desc+= resource.getString("switchType"+switchMode);
			}
			
			if(rowParams.getParam("apsChannel")!=null)
			{
				desc+=resource.getString("apsChannel");
				int apsValue = Integer.parseInt(rowParams.getParam("apsChannel").getValue());
				// Parsing before appending normalises the text, so "05" is logged as 5.
				desc+=""+apsValue;
			}
			
			log.setOperateDesc(desc);
			if(errorCode == 0)
			{
				log.setResult(0);
				log.setErrCode(0);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(log);
			}
			else if(errorCode == 2 || 1==errorCode)
			{
				// For codes 1 and 2 the result mirrors the code. An entry is added only when an
				// output row has errors, and it takes the first error of the first such row.
				log.setResult(errorCode);
				if(null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) 
				{
					// With no output rows the overall code is used as the error code.
					log.setErrCode(errorCode);
				}
				int i = 0;
				int len = outputData.getBussinessParams().getRowParamsCount(); 
				for(i = 0; i < len; i ++)
				{
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();	
					if(rowErrors.length > 0)
					{
						log.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
						log.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
						loginfoList.add(log);
						break;
					}
				}//for out
			}//else
			else 
			{
				// Any other non-zero code is recorded as result 2 with the code's own text.
				log.setResult(2);
				log.setErrCode(errorCode);
				log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				loginfoList.add(log);
			}
			
			// At most one entry is ever added, so this loop writes zero or one log record.
			int size = loginfoList.size();
			for (int i=0; i<size; i++) 
			{
				TELogInfo logInfo = (TELogInfo)loginfoList.get(i);
				TELogMgr.writeLog(logInfo);
			}
		} catch (Exception e) 
		{
			// Failures while building the log are logged and swallowed, so they never change what
			// performBussinessProcess returns.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}
}
