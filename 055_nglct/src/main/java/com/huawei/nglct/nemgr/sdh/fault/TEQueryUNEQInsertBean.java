/*
 * Queries a board's UNEQ insertion state from the NE. performBussinessProcess reads the slot, and
 * queryUNEQ builds two NSCMD_CFG_GET_INS_UNEQ operations that differ in bType and in the name of
 * their output part. Both are sent with the TIME_OUT value; on success they go to handleMessage,
 * and otherwise the send result becomes the error message. Because isNeedOperationlog returns
 * true, the operation log is written with detail text from getDetailStr.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 查询板卡的 UNEQ 插入状态
 */
public class TEQueryUNEQInsertBean extends TENEExplorerBean {

	/**
	 * This value is passed to sendCommand as the timeout; its unit is defined by TENECommMgr.
	 */
	private static final int TIME_OUT = 10;

	private static Logger log = TELogFactory.getNormalLogger();
	
	private TEResourceUtil res = null;
	
	/**
	 * 是否需要操作日志
	 */
	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		int result = -1;
		try
		{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
            String slotID = this.getSlotID();
            this.operationList = this.queryUNEQ(neid, slotID);
            // Both operations go out in a single sendCommand call, and a retCode of 0 means
            // success.
            result = TENECommMgr.getInstance().sendCommand(neid,
                	operationList, TIME_OUT).retCode;
			this.outputData = new Datainterface();
			
			if (result == 0)
			{
				this.handleMessage(neid, this.operationList, subFunc);
			} else
			{
				this.outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}
			if (isNeedOperationlog()) // 如果需要记录日志，记录日志
			{
				this.writeLog(neid, subFunc, inputData, user, ipAddress,
						this.outputData);
			}
		} catch (Exception e)
		{
			// Any exception is logged and answered with error message 2.
			log.error("query ne alarm property fail!", e);
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
			return this.outputData;
		}
		return this.outputData;
	}

	/**
	 * 获取输入参数中的槽位号，无输入行时返回 "0"
	 */
	private String getSlotID()
	{
		RowParams[] rowParams = this.inputData.getBussinessParams()
				.getRowParams();
		// When the input has no rows, slot "0" is used.
		if (rowParams.length > 0)
		{
			return rowParams[0].getParam("slotID")
					.getValue();
		} else
		{
			return "0";
		}
	}

	/**
	 * 查询 UNEQ 状态
	 * @param neID NE ID
	 * @param slotID 槽位号
	 * @return operationList
	 */
	public ArrayList queryUNEQ(int neID, String slotID)
	{
		// The first operation's bType defaults to 1 and becomes 4 for board type 1179; the second
		// operation always uses 2.
		int bType = 1;
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, Integer.parseInt(slotID));
		if(boardtype == 1179)
		{
			bType = 4;
		}
		ArrayList operationList = new ArrayList();
		try
		{
			Operation oper = TECreateObjectFactory.getOperation(neID,
							"NSCMD_CFG_GET_INS_UNEQ");
			if (null == oper) {
				log.info("The operation NSCMD_CFG_GET_INS_UNEQ is not found!");
				return null;
			}
			
			// 设置参数
			Input input = oper.getInput();
			Part part = input.getPart("slotID");
			part.setValue(slotID);
			part = input.getPart("pathID");
			part.setValue(String.valueOf(0));
			input = oper.getInput();
			part = input.getPart("bType");
			part.setValue(bType+"");
			Output out = oper.getOutput(0);
			// The output part is renamed R_TLOS before cloning, so the clone finds it under that
			// name and renames it PNOUSE, giving the two replies different part names.
			part = out.getPart("bSwitch");
			part.setName("R_TLOS");
			operationList.add(oper);
			
			// The clone inherits the slotID, the pathID of 0 and the renamed part, so it must be
			// made after the first operation is fully set up.
			Operation oper2 = (Operation)oper.clone(); 
			input = oper2.getInput();
			part = input.getPart("bType");
			part.setValue(String.valueOf(2));
			out = oper2.getOutput(0);
			part = out.getPart("R_TLOS");
			part.setName("PNOUSE");
			operationList.add(oper2);
			return operationList;
		} catch (Exception e)
		{
			// Any exception while building the operations yields null instead of a list.
			log.error("Parse Qx description file fail!", e);
			return null;
		}

	}

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuffer filePath=new StringBuffer();
		filePath.append("necommon")
		.append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("fault").append(File.separator)
		.append("stringsource_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		
		this.res = TEGetFilePath.getResource(this.neid, filePath);
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer strBuf = new StringBuffer();
		String boardString = res.getString("board");
		int boardType=-1;
		int slotID = -1;
		strBuf.append(boardString);
		// The text is the board label followed by the NE name, slot and board type name, joined by
		// "-", for example the label, then "NE1-5-", then the type name.
		slotID = Integer.parseInt(rowparams.getParam("slotID").getValue());
		boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		strBuf.append(TENEListMgr.getInstance().getNE(this.neid).getNEName()).append("-").append(slotID).append("-").append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
		return strBuf.toString();
	}

	
}
