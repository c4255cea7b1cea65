/*
 * Lists the ports of selected boards on one network element as rows, without reading any input
 * parameters. performBussinessProcess must run first because it sets neid and creates the output
 * object that getAvaliablePort fills. The listing walks the element's sorted board list and keeps
 * boards with one of four fixed type codes. It emits one row per sorted logical port, skipping
 * port 9 on the board type 2339, and finishes by setting the message for code 0. Operation logging
 * is switched off.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1GetE1XCAvailablePortBean extends TETL1NEExplorerBean {
	
	/** TN96NS3类型号*/
	private static final int TN96NS3CPTYPE = 2347;
	
	/** TN96NS4类型号*/
	private static final int TN96NS4CPTYPE = 3067;
	/** TN97NS4类型号*/
	private static final int TN97NS4CPTYPE = 2880; 
	/** TN96EOWCPTYPE类型号*/
	private static final int TN96EOWCPTYPE = 2339;
	
	

	/** EOW单板最后一路 不包括*/
	private static final int EOW_UNSUP_PORTID = 9;
	
	/** 网元id*/
	private int neid = -1;
	
	/** 输出数据*/
	private Datainterface outputData = null;

	/** 数据管理器*/
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	/**
	 * 业务处理。<br>
	 * <br>
	 * @param neid 网元id
	 * @param subFunc 业务码
	 * @param inputData 输入数据
	 * @param memeryData 内存数据
	 * @param user 用户
	 * @param ipAddress 用户ip
	 * @return 输出结果
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
		Datainterface inputData, Datainterface memeryData, String user,
		String ipAddress)
	{
		// neid and outputData are instance fields, so each call replaces the state left by the
		// previous one before the listing runs.
		this.neid = neid;
		this.outputData = new Datainterface();
		this.getAvaliablePort();
		return this.outputData;
	}
	
	/**
	 * 得到可用的端口列表<br>
	 * <br>
	 */
	private void getAvaliablePort()
	{
		// A fresh BussinessParams is attached before the loop, so rows are only ever appended to
		// an empty set.
		outputData.setBussinessParams(new BussinessParams());
		RowParams rowparams = null;
		
		TEBoard board = null;
		int bdType = 0;
		int slotID = 0;
		int portId = 0;
		String bdName = "";
		Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList(); 
		// The sort uses the boards' natural ordering, so the rows come out grouped by board in
		// that order.
		Collections.sort(boardList);
		int m = boardList.size();
		for (int i = 0; i < m; i++)
		{
			board = (TEBoard)boardList.get(i);
			bdType = board.getBoardType();
			
			// Only these four type codes produce rows; boards of any other type are skipped.
			if (TN96NS3CPTYPE == bdType 
				|| TN96EOWCPTYPE == bdType
				|| TN96NS4CPTYPE == bdType
				|| TN97NS4CPTYPE == bdType)
			{
				slotID = board.getSlotID();
				bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
				ArrayList portList = TEQueryLogicPort.getLogicPortList(neid,slotID,bdType);
						
				// Ports come back as Integer objects and are sorted ascending; for example, 3, 1,
				// 2 becomes 1, 2, 3.
				Collections.sort(portList);
				int n = portList.size();
				for (int j = 0; j<n; j++)
				{
					portId = ((Integer)portList.get(j)).intValue();
					
					// On the board type 2339, port 9 is left out. A board reporting ports 1 to 9
					// therefore yields rows for ports 1 to 8 only.
					if (TN96EOWCPTYPE == bdType
						&& EOW_UNSUP_PORTID == portId)
					{
						continue;
					}
					
					// Each kept port gets its own row, and every value is stored as a string; for
					// example, slot 5 becomes "5".
					rowparams = new RowParams();
					
					rowparams.addParam("neid", String.valueOf(neid)); 
					rowparams.addParam("neName", //neName
							TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
					rowparams.addParam("shelfName", //shelfid
						TEBoardUtil.getSubrackNameFromSlot(neid,slotID)); 
					rowparams.addParam("slotId", //slotid
						String.valueOf(slotID)); 
					rowparams.addParam("boardName",	//boardname
						bdName);
					rowparams.addParam("boardType", String.valueOf(bdType)); //boardtype
					rowparams.addParam("portId", String.valueOf(portId)); //portid
					rowparams.addParam("portName", //portname
						TEConfigurationDataMgr.getInstance().getPortName(neid,
							slotID,bdType,portId));
					
					outputData.getBussinessParams().addRowParams(rowparams);
				}
			}
		}
		// This runs after the loop, so the message for code 0 is also set when no board matched
		// and no rows were added.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
	/**
	 * 是否需要记录操作日志<br>
	 * <br>
	 * @return boolean true：记录操作日志 false：不记录操作日志
	 */
	public boolean isNeedOperationlog() {
		// Returning false means this listing is not recorded as an operation.
		return false;
	}
}
