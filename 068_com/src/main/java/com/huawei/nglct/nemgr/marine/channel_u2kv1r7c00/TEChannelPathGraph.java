/*
 * Answers a query for one board's channel path data. It reads slotID and requesType from the first
 * input row, finds the board type for that slot, and builds one output row per function block of
 * the board, sorted with TELCTFunBlockComparator. For each block it works out a top alarm level
 * from the NE's alarm list and adds it to the row. The boardtype, slotID and isDynPortBoardType
 * fields are set by performBussinessProcess and then read by getChannelData, geAlarmStatus and
 * getDetailStr, so those methods depend on it having run first for the same request.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nemgr.marine.TENE_MARINE_1600ST16;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEChannelPathGraph  extends TENEExplorerBean{
	/**
	 * Board type of the queried slot, -1 until a request sets it; it also selects the supported
	 * alarm function block list in geAlarmStatus and the board name in the log text.
	 */
	private int boardtype = -1;
	private int slotID =-1;

	private final static String GET_ALL="0";
	/**
	 * Passed to the channel data manager to choose the function block list and echoed as
	 * IsDynBoard in each row; it is recomputed only when requesType is "0", otherwise the value
	 * left by an earlier call on this instance, or false, is used.
	 */
	boolean isDynPortBoardType = false;//是否属于动态端口单板.
	
	/**
	* 函 数 名 :performBussinessProcess
	* 功能描述:查询单板的通道路径数据
	*/

	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress) {
		this.neid = neid ;
		this.subfunc = subFunc ;
		this.inputData = inputData ;
		outputData =  new Datainterface();
		/*
		 * 获取槽位参数
		 */		
		String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
		
		// parseInt throws NumberFormatException for a non-numeric slotID, and this method does not
		// catch it.
		slotID=Integer.parseInt(slotinfo);
		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		
		String requesType = inputData.getBussinessParams().getRowParams(0).getParam("requesType").getValue();
		if(requesType.equalsIgnoreCase(GET_ALL)){
			isDynPortBoardType = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardtype);
		}
		// getChannelData replaces outputData with a new object, so the error message has to be set
		// after this call or it would be lost.
		getChannelData(neid,slotID);
		// Error code 0 is reported whenever the method gets this far.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		
		//is to write operation log?to check whether it has been set the log flag
		if(isNeedOperationlog()){
			writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
		}
		return outputData ;
	}

	/**
	 * Rebuilds outputData with one row per function block; numeric fields are sent as text through
	 * String.valueOf, and topAlarmLevel stays 0 when no alarm matches the block.
	 */
	public void getChannelData(int neID,int slotID){
		List funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neID, slotID,isDynPortBoardType);
		TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
		// The list returned by the data manager is sorted in place.
		Collections.sort(funblockList, comparator);
		outputData =  new Datainterface();
		BussinessParams bussinessParams=new BussinessParams();
		outputData.setBussinessParams(bussinessParams);
		
		for (int i = 0; i<funblockList.size(); i++) {
			TELCTFunBlock fb = (TELCTFunBlock) funblockList.get(i);
			RowParams rowParam = new RowParams();

			rowParam.addParam("id", fb.id);
			rowParam.addParam("pid", fb.pid);	

			// For a name such as ODU15-2 the first five characters are replaced, giving ODU1.5-2.
			if(fb.name.indexOf("ODU15") != -1){
				rowParam.addParam("name", "ODU1.5"+fb.name.substring(5));
			}else
				rowParam.addParam("name", fb.name);
			
			rowParam.addParam("portID", String.valueOf(fb.portid));
			rowParam.addParam("pathID", String.valueOf(fb.pathid));
			rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
			rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
			
			rowParam.addParam("functionType", String.valueOf(fb.functionType));
			rowParam.addParam("loopback", String.valueOf(fb.loopback));
			rowParam.addParam("payload", String.valueOf(fb.payload));
			rowParam.addParam("portName", fb.portName);
			rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
			rowParam.addParam("usageState", String.valueOf(fb.usageState));
			rowParam.addParam("IsDynBoard", String.valueOf(isDynPortBoardType));				
			rowParam.addParam("logicPortInPosition", String.valueOf(fb.logicPortInPosition));
			rowParam.addParam("porttype", fb.portType);
			rowParam.addParam("portspeed", fb.portSpeed);

			fb.topAlarmLevel = 0;
			geAlarmStatus(neID,slotID,fb);

			rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
			
			outputData.getBussinessParams().addRowParams(rowParam);
		}
	}

	/**
	 * Scans every alarm of the NE and keeps the lowest level among the matching alarms, with the
	 * first match setting the value whatever its size; matching levels 3 then 1 give 3, then 1.
	 * The match rule depends on whether pathid is positive, zero or negative.
	 */
	private void geAlarmStatus(int neID,int slotID, TELCTFunBlock functionblock) {
		// The cast throws ClassCastException if the NE is not a TENE_MARINE_1600ST16.
		TENE_MARINE_1600ST16 neobj = (TENE_MARINE_1600ST16) TENEListMgr.getInstance().getNE(neID);
		Vector alarams=neobj.getAlarmList();	
		ArrayList SupportAlmList=TEAlarmDataMgr.getInstance().getAlarmFbList(boardtype);
		
		functionblock.topAlarmLevel = 0;	

		int size = alarams.size();
		for(int i=0;i<size;i++){
			TEAlarm alarm = (TEAlarm) alarams.get(i);
			int slot = alarm.getSlotID();
			int port = alarm.getPort();
			int path = alarm.getPath();
			int fbType = alarm.getFuncBlock();
			
			// A positive pathid needs a match on function type, port, slot and path. Once a level
			// is already held, a lower level replaces it and the scan goes on.
			if(functionblock.pathid>0){
				if(fbType==functionblock.functionType
						&& port==functionblock.portid
						&& slot==slotID
						&& path==functionblock.pathid){
					int AlarmLevel = alarm.getAlarmLevel();

					if(functionblock.topAlarmLevel >0){
						if(AlarmLevel < functionblock.topAlarmLevel){
							functionblock.topAlarmLevel = AlarmLevel;
							continue;
						}
					}else{
						functionblock.topAlarmLevel = AlarmLevel;
					}
				}
			}else if(functionblock.pathid==0){
				if(fbType==functionblock.functionType
						&& port==functionblock.portid
						&& slot==slotID){

					int size2 = SupportAlmList.size();

					for(int k=0;k<size2;k++){		
						TEAlmFBObj alarmFb=(TEAlmFBObj)SupportAlmList.get(k);

						if(alarmFb.m_usFBType==fbType
								&& alarmFb.m_usPortID==port
								&& alarmFb.m_usPathID==path){
							int AlarmLevel = alarm.getAlarmLevel();

							if(functionblock.topAlarmLevel >0){
								if(AlarmLevel < functionblock.topAlarmLevel)
									functionblock.topAlarmLevel = AlarmLevel;
							}else{
								functionblock.topAlarmLevel = AlarmLevel;
							}
						}
					}
				}				
			}else{
				if(slot==slotID && port==functionblock.portid){
					int AlarmLevel = alarm.getAlarmLevel();

					if(functionblock.topAlarmLevel >0){
						if(AlarmLevel < functionblock.topAlarmLevel)
							functionblock.topAlarmLevel = AlarmLevel;
					}else{
						functionblock.topAlarmLevel = AlarmLevel;
					}
				}
			}
		}
	}

	/**
	* 函 数 名 :getDetailStr
	* 功能描述:日志描述 
	 设备名称-槽位-board名称 
	 例如:BJ-7-SCG1  
	 7代表7号槽位  
	*/
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The text uses the NE name, or the numeric neid when the NE is not found, then the
		// subrack name with a trailing dash if there is one, the slot number derived from slotID,
		// and the board name.
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		if(!subrackName.equals(""))
			subrackName = subrackName+"-";
		if(null == neObj){
			return neid+"-"+subrackName+TEBoardUtil.getSlotIDFromSlot(neid, slotID)+"-"+boardName;
		}else{
			return neObj.getNEName()+"-"+subrackName+TEBoardUtil.getSlotIDFromSlot(neid, slotID)+"-"+boardName;
		}
	}

}
