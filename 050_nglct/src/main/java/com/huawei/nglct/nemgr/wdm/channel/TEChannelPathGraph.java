/*
 * Builds the channel path graph of one board. performBussinessProcess reads the slot from the
 * request and looks up the board type and whether its ports are dynamic. getChannelData then turns
 * the slot's sorted function blocks into one output row each. For each block, geAlarmStatus scans
 * the NE's alarm list and records the smallest non-zero matching level. The fields neid, slotID,
 * boardtype and isDynPortBoardType are set per request and shared by these methods and by
 * getDetailInfo, so performBussinessProcess must run first.
 */
package com.huawei.nglct.nemgr.wdm.channel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nemgr.wdm.TENE_WDM;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEChannelPathGraph extends TECommonWriteLogBean
{
    private int boardtype = -1;

    private int slotID = -1;
    
    /**
     * Set per request; it is passed to the function block query and echoed in every row as
     * IsDynBoard.
     */
    boolean isDynPortBoardType = false;
    /**
     * 第一次查询
     */
    private static final String FIRST_QUERY = "0";
    
    public TEChannelPathGraph()
    {
        
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
    }
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        // Only row 0 of the request is read, and a non-numeric slotID makes parseInt throw
        // NumberFormatException.
        String slotinfo =inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        slotID = Integer.parseInt(slotinfo);
        // boardtype must be set before getChannelData runs, because geAlarmStatus looks up the
        // supported alarms by it.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // A request without a requesType parameter is treated as a first query.
        String requesType = FIRST_QUERY;
        if(null != inputData.getBussinessParams().getRowParams(0).getParam("requesType"))
        {
            requesType =inputData.getBussinessParams().getRowParams(0).getParam("requesType").getValue();
        }
        isDynPortBoardType = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid,boardtype);
        // getChannelData replaces outputData, so the error message is set on its result afterwards
        // rather than on the object created above.
        getChannelData(neid,slotID);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // The operation log is written only for a first query, so later requests marked otherwise
        // are not logged.
        if(isNeedOperationlog() && FIRST_QUERY.equals(requesType))
        {
            writeLog(neid, subfunc,inputData, user, ipAddress, outputData);
        }
        return outputData;
        
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    public void getChannelData(int neID, int slotID)
    {
    	List funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neID, slotID, isDynPortBoardType);
    	TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
    	// Rows come out in the comparator's order, not in the order the data manager returned the
    	// blocks.
    	Collections.sort(funblockList, comparator);
    	outputData = new Datainterface(); 
    	outputData.setBussinessParams(new BussinessParams());
    	int size1 = funblockList.size();
    	for(int i=0; i< size1;i++)
    	{
    		TELCTFunBlock fb = (TELCTFunBlock)funblockList.get(i);
    		RowParams rowParam = new RowParams();
    		rowParam.addParam("id", fb.id);
    		rowParam.addParam("pid", fb.pid);
    		// The first five characters are replaced by ODU1.5; for example, a name "ODU15-2" is
    		// sent as "ODU1.5-2".
    		if (fb.name.indexOf("ODU15") != -1)
    		{
    			rowParam.addParam("name", "ODU1.5"+fb.name.substring(5));
    		}
    		else
    		{
    			rowParam.addParam("name", fb.name);
    		}
    		rowParam.addParam("portID", String.valueOf(fb.portid));
    		rowParam.addParam("pathID", String.valueOf(fb.pathid));	
    		rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
    		rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
    		rowParam.addParam("functionType", String.valueOf(fb.functionType));
    		rowParam.addParam("loopback",  String.valueOf(fb.loopback));
    		rowParam.addParam("payload",  String.valueOf(fb.payload));
    		rowParam.addParam("portName", fb.portName);
    		rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
    		rowParam.addParam("usageState", String.valueOf(fb.usageState));
    		rowParam.addParam("IsDynBoard", String.valueOf(isDynPortBoardType));
    		rowParam.addParam("logicPortInPosition", String.valueOf(fb.logicPortInPosition));
    		rowParam.addParam("porttype", fb.portType);
    		rowParam.addParam("portspeed", fb.portSpeed);
    		//告警
    		fb.topAlarmLevel = 0;
    		geAlarmStatus(neID,slotID,fb);
    		rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
    		rowParam.addParam("boardType",String.valueOf(boardtype));
    		outputData.getBussinessParams().addRowParams(rowParam);   		
    	}
    }
    
    private void geAlarmStatus(int neID,int slotID,TELCTFunBlock functionblock)
    {
    	// The NE is cast to TENE_WDM, and its alarm list is the source scanned for this block.
    	TENE_WDM neobj = ((TENE_WDM)TENEListMgr.getInstance().getNE(neID));
		Vector alarams = neobj.getAlarmList();
		ArrayList SupportAlmList = TEAlarmDataMgr.getInstance().getAlarmFbList(boardtype);		
		if (SupportAlmList == null)
		{
			return ;
		}	
		// Zero means no matching alarm yet. The first matching level replaces it, and after that
		// only smaller levels do, so matches at levels 3, 1 and 2 leave 1.
		functionblock.topAlarmLevel = 0;
		TEAlarm alarm;
			
		int size = alarams.size();
		for (int i = 0; i < size; i++)
		{
			alarm = (TEAlarm) alarams.get(i);
			int slot = alarm.getSlotID();
			int port = alarm.getPort();				
			int path = alarm.getPath();
			int fbType = alarm.getFuncBlock();
			// Alarms on other slots are ignored. The matching rules below depend on whether the
			// block has a path ID above 0, a path ID of 0, or a negative path ID.
			if (slot == slotID)
			{
				//路径告警
				if (functionblock.pathid > 0)
				{
					// An alarm on a path block must match the block's function type, port and path
					// exactly.
					if ((fbType == functionblock.functionType) && (port ==  functionblock.portid) && (path == functionblock.pathid))
					{
						int AlarmLevel = alarm.getAlarmLevel();
						if (functionblock.topAlarmLevel > 0)
						{
							if (AlarmLevel < functionblock.topAlarmLevel)
							{
								functionblock.topAlarmLevel = AlarmLevel;
								// Moves on to the next alarm, so alarms later in the list are
								// still checked for this path.
								continue;
							}
						}
						else
						{
							functionblock.topAlarmLevel = AlarmLevel;
						}
					}
				}
				//端口OTU,ETH
				else if (functionblock.pathid == 0)
				{
					// A block whose port ID is not positive takes every alarm of its function type
					// on the slot, whatever the alarm's port.
					if (functionblock.portid <= 0)
					{						
						if (fbType == functionblock.functionType)
						{
							int AlarmLevel = alarm.getAlarmLevel();
							if (functionblock.topAlarmLevel > 0)
							{
								if (AlarmLevel < functionblock.topAlarmLevel)
								{
									functionblock.topAlarmLevel = AlarmLevel;
								}
							}
							else
							{
								functionblock.topAlarmLevel = AlarmLevel;
							}
						}						
					}
					else if ((fbType == functionblock.functionType) && (port ==  functionblock.portid))
					{						
						// An alarm of matching type and port counts only if the board type's
						// supported alarm list has an entry with the same type, port and path.
						// Several such entries apply the same level again and change nothing.
						int size2 = SupportAlmList.size();
						for (int k = 0; k < size2; k++)
						{
							  TEAlmFBObj alarmFb = (TEAlmFBObj)SupportAlmList.get(k);			 
							  if((alarmFb.m_usFBType == fbType) && (alarmFb.m_usPortID == port) && (alarmFb.m_usPathID == path))
							  {
								  int AlarmLevel = alarm.getAlarmLevel();
									if (functionblock.topAlarmLevel > 0)
									{
										if (AlarmLevel < functionblock.topAlarmLevel)
										{
											functionblock.topAlarmLevel = AlarmLevel;
										}
									}
									else
									{
										functionblock.topAlarmLevel = AlarmLevel;
									}
							  }			
						}						
					}
				}
				//其他
				else 
				{
					// A block with a negative path ID matches on the alarm's port alone, whatever
					// the alarm's function type and path.
					if (port == functionblock.portid)
					{
						int AlarmLevel = alarm.getAlarmLevel();
						if (functionblock.topAlarmLevel > 0)
						{
							if (AlarmLevel < functionblock.topAlarmLevel)
							{
								functionblock.topAlarmLevel = AlarmLevel;
							}
						}
						else
						{
							functionblock.topAlarmLevel = AlarmLevel;
						}
					}
				}				
			}
		}
    }

    public String getDetailInfo(RowParams[] rParamsArr)
    {
    	// Uses the neid and slotID of the last performBussinessProcess call to name the board.
    	return TEBoardUtil.getShelfBoardName(neid, slotID);
    }
}
