/*
 * Accepts a file of MML commands for one network element and starts sending them in the
 * background. performBussinessProcess checks the file name, the file's existence, the parsed
 * commands and the built packets in turn. The first failing check sets an error message, writes
 * the log and returns. When every check passes it logs success and starts a NemMmlConfigSend
 * thread, so the returned result reports only that the job was accepted, not how sending ended.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.util.ArrayList;

/*********************************************************************
 * 描述: 下发MML配置参数业务
 * 输入: 文件中mml命令文件
 * 输出: 成功或错误信息
 *********************************************************************/

public class NeMmlConfig extends TENEExplorerBean {

	private static final int INVALID = 0xA882;
	private static final int FILE_NOT_FOUND = 0x4104001B;
	
	/**
	 * 下发MML配置命令
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc sub , Datainterface inputData, Datainterface moBean, String username, String ip) {
		this.neid = neid;
		this.subfunc = sub;
		this.inputData = inputData;
		this.outputData = new Datainterface();
		
		RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
		String fileName = rowparams.getParam("cmdfilename").getValue().trim();
		// The extension test is case-insensitive, so "CMD.TXT" passes; any other extension is
		// reported as invalid.
		if(!fileName.toLowerCase().endsWith(".ini") && !fileName.toLowerCase().endsWith(".txt") && !fileName.toLowerCase().endsWith(".cfg")){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(INVALID));
			super.writeLog(neid, sub, inputData, username, ip, outputData);
			return outputData;
		}
		File file = new File(fileName);
		if(!file.exists()) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_FOUND));
			super.writeLog(neid, sub, inputData, username, ip, outputData);
			return outputData;
		}
		ArrayList<String> cmds = CommonFunc.getCmdsFromFile(file);
		if(0 == cmds.size()) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(INVALID));
			super.writeLog(neid, sub, inputData, username, ip, outputData);
			return outputData;
		}
		
		TENE ne = TENEListMgr.getInstance().getNE(this.neid);
		// The gateway type decides whether the first command gets the serial-port delay and is
		// passed to packet building.
		int neConnectType = ne.getNEGWType();
		int dest = ne.getRealNEID();
		ArrayList<DataPacket> datapackets = this.getDatapackets(cmds, neConnectType, dest);
		if(0 == datapackets.size()) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(INVALID));
			super.writeLog(neid, sub, inputData, username, ip, outputData);
			return outputData;
		}
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		super.writeLog(neid, sub, inputData, username, ip, outputData);

		NemMmlConfigSend snc = new NemMmlConfigSend();
		snc.setNeid(neid);
		snc.setRowParams(rowparams);
		snc.setDataPacket(datapackets);
		snc.setMmlConfig(cmds);
		Thread td = new Thread(snc);
		td.start();
		return outputData;
	}
	
	/**
	 * Turns lines starting with ":" into packets and treats lines like "sleep 500ms;" as a delay
	 * for the next command. Other lines are dropped.
	 */
	private ArrayList<DataPacket> getDatapackets(ArrayList<String> cmds,int neConnectType,int dest) {
		DataPacket packet = null;
		//长度为0的表示转换失败，需要直接返回
		ArrayList<DataPacket> packets = new ArrayList<DataPacket>(0);
		try {
			long waitTime = 0;
			String temp = "";
			int index = 0;
			int len = cmds.size();
			for(; index < len; index++) {
				//第一条数据如果是串口命令则默认加工3秒sleep
				if(index == 0 && TESysManagerConstants.isSerialPort(neConnectType)) {
					waitTime = 3000;
				}
				temp = cmds.get(index);
				if(temp.startsWith(":")) {
					// A zero wait uses the overload without a delay.
					if(0 == waitTime){
						packet = CommonFunc.getPacket(temp,neConnectType,dest);
					}else {
						packet = CommonFunc.getPacket(temp, waitTime,neConnectType,dest);
						// The delay applies to one packet only and is then cleared.
						waitTime = 0;
					}
					packets.add(packet);
				} else if(temp.endsWith("ms;") && temp.startsWith("sleep")) {
					waitTime = Long.valueOf(CommonFunc.filteNumber(temp.substring("sleep".length(), 
							temp.indexOf("ms")).trim()));
				} 
			}
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("getDatapackets() fail!", ex);
			// Any failure empties the list, so the caller reports the whole file as invalid rather
			// than sending only part of it.
			packets.clear();
		}
		return packets;
	}
}
