/*
 * Prepares the single row shown when editing radio board properties, mixing values cached in
 * TERTNFastConfigureSingletonBean with values read from the device. The board is picked in this
 * order: the cached protection work board, else the first cached board property, else the first
 * board of type 1219 or 1549. Its slot and port, parsed from the board string, drive up to four
 * device queries. Each query replaces the inherited operationList with one operation and calls
 * sendMessage. The NE id and sub-function are stored in inherited fields first because the query
 * helpers read them.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 
 *    获取当前设置的各板卡属性信息
 *    获取所有在位的ODU板信息
 *
 *
 */
public class TERTNConfigureBoardPropertyPreBean extends TENEExplorerBean
{
    public TERTNConfigureBoardPropertyPreBean()
    {
        super();
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		subfunc = subFunc;
    	RowParams rowparamsr7c01 = new RowParams();
    	String bd = "";
		int curwmode = 0;
		// No cached value sets curhc, so the hybrid capacity is always queried when a slot and
		// port are known.
		int curhc = -1;
		String wmode = "";
		// "0" stands for not yet known and makes the station be queried later.
		String hl_station = "0";
		TERTNFastConfigureSingletonBean cfgBeanR7c01=TERTNFastConfigureSingletonBean.getInstance();
		TERTNProtectionInfoBean protectionInfo=cfgBeanR7c01.getProtectionInfo(neid);
		// The param value is the chosen board and its options are the other selectable boards.
		Param bparam = new Param("board","");//板卡id(逻辑处理不允许为空)
		if(protectionInfo!=null)
		{
			int mode=protectionInfo.getProtectionMode();
			Param mparamr7c01 = new Param("mode",String.valueOf(mode));
			rowparamsr7c01.addParam(mparamr7c01);
			bd = protectionInfo.getWorkBoard();	
			bparam.setValue(bd);
			String pBoard=protectionInfo.getProtectionBoard();		
			Option option = new Option(pBoard);
			bparam.addOption(option);
		}
		
		TERTNBoardPropertyInfoBean[] boardProperties=cfgBeanR7c01.getBoardPropertyInfo(neid);
		if(boardProperties.length>0)
		{
			TERTNBoardPropertyInfoBean boardPropertyR7C01=boardProperties[0];
			
			// The second board is offered as an option only when bd was empty before the first
			// board was read.
			boolean noRefBoard = "".equals(bd);
			if(noRefBoard){//未配置基准单元时使用工作单元的板卡
				bd=boardPropertyR7C01.getIfBoard();
				bparam.setValue(bd);
			}
			String workmode=boardPropertyR7C01.getWorkMode();
			// A work mode list such as "3,4" keeps only its first entry, 3, as the current mode;
			// that entry must parse as an integer.
			if(-1 != workmode.indexOf(",")){
				curwmode = Integer.parseInt(workmode.substring(0,workmode.indexOf(",")));
			}else{
				curwmode = Integer.parseInt(workmode);
			}
			int linkId=boardPropertyR7C01.getLinkId();
			Param param=new Param("wlinkid", String.valueOf(linkId));
			rowparamsr7c01.addParam(param);
			wmode = boardPropertyR7C01.getAllMode();
			hl_station = String.valueOf(boardPropertyR7C01.getHighLowStation());
			param=new Param("station", hl_station);
			rowparamsr7c01.addParam(param);
			String tf=boardPropertyR7C01.getTransmitFrequency();
			param=new Param("wtf", tf);
			rowparamsr7c01.addParam(param);
			String tr=boardPropertyR7C01.getTrInterval();
			param=new Param("tr", tr);
			rowparamsr7c01.addParam(param);
			double tp=boardPropertyR7C01.getTransmitPower();
			param=new Param("tp", String.valueOf(tp));
			rowparamsr7c01.addParam(param);
			
			// plinkid and ptf are added only when exactly two board properties are cached; any
			// other count leaves them out.
			if(boardProperties.length==2){
				
				boardPropertyR7C01=boardProperties[1];
				if(noRefBoard){
					Option option= new Option(boardPropertyR7C01.getIfBoard());
					bparam.addOption(option);
				}
				
				linkId=boardPropertyR7C01.getLinkId();
				param=new Param("plinkid", String.valueOf(linkId));
				rowparamsr7c01.addParam(param);
				
				tf=boardPropertyR7C01.getTransmitFrequency();
				param=new Param("ptf", String.valueOf(tf));
				rowparamsr7c01.addParam(param);		
			}
		}
		
		if("".equals(bd)) {
			TEConfigurationDataMgr cfgDataMgr=TEConfigurationDataMgr.getInstance();
			// Boards of type 1219 come before those of type 1549, so a 1219 board wins when both
			// exist.
			List boardList =  cfgDataMgr.getBoardList(neid, 1219);
			boardList.addAll(cfgDataMgr.getBoardList(neid, 1549));
			if (!boardList.isEmpty()) {
				TEBoard board = (TEBoard) boardList.get(0);
				bd = board.getSlotID()+ "-" + board.getBoardTypeName()+ "-1";//获得板的逻辑，如3-ODU-1
			}
			
			bparam.setValue(bd);
		}
		
		rowparamsr7c01.addParam(bparam);
		
		String slotId = "";
		String portId = "";
		// Slot is the text before the first dash and port the text after the last, so "3-ODU-1"
		// gives 3 and 1. With no dash, both stay empty and every query below is skipped.
		if (-1 != bd.indexOf("-")) {
			slotId = bd.substring(0, bd.indexOf("-"));
			portId = bd.substring(bd.lastIndexOf("-") + 1, bd.length());
		}

		if ("".equals(wmode) && !"".equals(slotId) && !"".equals(portId)) {
			wmode = getAllIFMode(slotId,portId);
		}
		Param param = new Param("wmode",wmode);
		rowparamsr7c01.addParam(param);

		// 保护单元无法获取当前工作模式及混合容量
		if (curwmode <= 0 && !"".equals(slotId) && !"".equals(portId)) {
			curwmode = getCurIFMode(slotId,portId);
		}
		param = new Param("curwmode",String.valueOf(curwmode));// 设置工作模式
		rowparamsr7c01.addParam(param);

		if (curhc < 0 && !"".equals(slotId) && !"".equals(portId)) {
			curhc = getCurHybridCapacity(slotId,portId);
		}
		param = new Param("curhc",String.valueOf(curhc));// 设置混合容量
		rowparamsr7c01.addParam(param);

		// A cached station of 0 counts as unknown, just like the default.
		if ("0".equals(hl_station) && !"".equals(slotId)) {
			hl_station = getHLStation(slotId);
		}
		param = new Param("station",hl_station);// 设置高低站
		rowparamsr7c01.addParam(param);
		
		// The result is kept in the inherited outputData field as well as returned.
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		outputData.getBussinessParams().addRowParams(rowparamsr7c01);
    	return outputData;
    }
    
    /**
     * Reads the station from an ODU-info query and accepts only "5" or "10". A failed send, a
     * non-zero fault code or any other value yields "5". The slot sent is offset by 10, so slot
     * "3" goes out as "13".
     */
    private String getHLStation(String slotId) {
		String hl_station = "5";// 默认为5

		Operation operationr7c01 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_INFO");
		Input input = operationr7c01.getInput();
		
		// 下发的槽位号需偏移10
		input.setPartValue("slotid", Integer.toString(Integer.parseInt(slotId)+10));
		// A fresh list holding just this operation is what sendMessage sends; the reply is read
		// back from the same list at index 0.
		operationList = new ArrayList<>();
		operationList.add(operationr7c01);
		int result = sendMessage(neid);

		if (0 == result) {
			operationr7c01 = (Operation) operationList.get(0);
			Output outputtmp = operationr7c01.getOutput(0);
			if (null != outputtmp) {
				boolean flag = false;
				int faultCount = outputtmp.getFaultCount();
				// Any non-zero fault code discards the whole reply, and the default stays.
				for (int i = 0; i < faultCount; i++) {
					int errorCode = Integer.parseInt(outputtmp.getFault(i).getCode());
					if (0 != errorCode) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					hl_station = outputtmp.getPartValue("W32BRD_ATTR_HLSTATION");
				}
			}
		}

		if (!hl_station.equals("5") && !hl_station.equals("10")) {
			hl_station = "5";
		}
		return hl_station;
	}
   
    
    
    /**
	 * 获得允许的工作模式
	 * 
	 * @param slotid
	 * @param portid
	 * @return
	 */
	private String getAllIFMode(String slotid,String portid) {
		// Asks the device, through the sub-function's first QX mapping, for the port's allowed
		// modes. Returns the trimmed W32PORT_ATTR_ALLWORKMODE, or "" if the send fails or a fault
		// is non-zero.
		String wifmode = "";
		operationList = new ArrayList<>();
		Operation operationifmode = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(0).getContent());
		Input input = operationifmode.getInput();
		input.setPartValue("slotid", slotid);
		input.setPartValue("portid", portid);
		operationList.add(operationifmode);// 只用到1个操作
		int result = sendMessage(neid);

		if(0 == result)
		{
			operationifmode = (Operation) operationList.get(0);
			Output output = operationifmode.getOutput(0);
			if(null != output){
				boolean flag = false;
				int faultCount = output.getFaultCount();
				for(int i=0;i<faultCount;i++){
					int errorCode = Integer.parseInt(output.getFault(i).getCode());
					if(errorCode != 0){
						flag = true;
						break;
					}
				}
				if(!flag){			
					wifmode = output.getPartValue("W32PORT_ATTR_ALLWORKMODE").trim();
				}
			}
		}	
		return wifmode;
	}
    
    
    /**
	 * 获得当前工作模式
	 * 
	 * @param slotid
	 * @param portid
	 * @return
	 */
	private int getCurIFMode(String slotid,String portid) {
		// Uses the second QX mapping. 0 comes back on any failure, and the caller passes it on as
		// curwmode 0.
		int curifmode = 0;
		operationList = new ArrayList<>();
		Operation allifmodeoper = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(1).getContent());
		Input input = allifmodeoper.getInput();
		input.setPartValue("slotid", slotid);
		input.setPartValue("portid", portid);
		operationList.add(allifmodeoper);
		int result = sendMessage(neid);
		
		if(0 == result)
		{
			allifmodeoper = (Operation) operationList.get(0);
			Output output = allifmodeoper.getOutput(0);
			if(null != output){
				boolean flag = false;
				int faultCount = output.getFaultCount();
				for(int i=0;i<faultCount;i++){
					int errorCode = Integer.parseInt(output.getFault(i).getCode());
					if(errorCode != 0){
						flag = true;
						break;
					}
				}
				if(!flag){
					curifmode = Integer.parseInt(output.getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
				}
			}
		}
		return curifmode;
	}
    
	/**
	 * 获得当前混合容量
	 */
	private int getCurHybridCapacity(String slotid,String portid) {
		// Uses the third QX mapping. -1 is kept on any failure, so curhc -1 means the capacity
		// could not be read.
		int hybridc = -1;
		operationList = new ArrayList<>();
		Operation hybridoper = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(2).getContent());
		Input input = hybridoper.getInput();
		input.setPartValue("slotid", slotid);
		input.setPartValue("portid", portid);
		operationList.add(hybridoper);
		int result = sendMessage(neid);

		if(0 == result)
		{
			hybridoper = (Operation) operationList.get(0);
			Output output = hybridoper.getOutput(0);
			if(null != output){
				boolean flag = false;
				int faultCount = output.getFaultCount();
				for(int i=0;i<faultCount;i++){
					int errorCode = Integer.parseInt(output.getFault(i).getCode());
					if(errorCode != 0){
						flag = true;
						break;
					}
				}
				if(!flag){					
					hybridc = Integer.parseInt(output.getPartValue("hybridnum"));
				}
			}
		}
		return hybridc;
	}
}
