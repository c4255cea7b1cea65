/*
 * Builds and sends the three protocol commands that create MSTP port group 1 on a network element,
 * then sets its protocol mode and enable state. performBussinessProcess reads the mode and enable
 * values from input row 1 into fields and loads the protocol definitions. It then calls
 * getCreatePGOper, which fills the shared operationList in this order: add group, set mode, set
 * state. The list is sent as one batch, the replies are handled, and an operation log is written
 * when required. getDetailInfo turns the port rows into log text made of slot, board and port
 * names.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 创建MSTP端口组。<br/>
 * 
 */
public class TECreatePGBean  extends TECommonWriteLogBean
{   
    /**
     * 
     * 协议文件解析类的引用
     * 
     */
	private Definitions definitions = null;
	
	/**
	 * Subslot number that getDetailInfo treats as "no subslot", so the subslot and subboard parts
	 * are left out of that port's text.
	 */
	private static final int INVALID_VALUE = 255;
	
	/**
	 * Each call overwrites the "0" defaults of the mode and enable flag with the values from input
	 * row 1. getCreatePGOper reads them from these fields, so they must be set before it runs.
	 */
	String mstpType = "0";
	
	String isEnable = "0";
	
	/**
	 * 
	 * 业务处理接口，实现功能<br/>
	 * 1.创建MSTP端口组，并设置协议模式和使能状态。<br/>
	 * 
	 * @param neid 实现该接口依赖的网元id
	 * @param subFunc 实现该接口依赖的功能窗配置信息
	 * @param inputData 输入参数，第0行为端口数，第1行起每行为一个端口，第1行同时携带mstpType和isEnable
	 * @param memeryData 无需数据仓，可将memeryData置空处理
	 * @param user 操作该业务的用户名
	 * @param ipAddress 操作该业务的用户设备IP地址
	 * @return 输出数据容器
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		operationList = new ArrayList();
		outputData = new Datainterface();
		
		BussinessParams busiparams = inputData.getBussinessParams();
		// Row 1 is both the first port and the carrier of the group-wide settings, so a request
		// with only row 0 fails here before anything is sent.
		mstpType = busiparams.getRowParams(1).getParam("mstpType").getValue();
		isEnable = busiparams.getRowParams(1).getParam("isEnable").getValue();

		try
		{			
		    // If parsing fails, the error is only logged and processing goes on with definitions
		    // as it stands.
		    definitions = TECreateObjectFactory.parseQxDesFile(neid);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);

		}
		getCreatePGOper(busiparams);

		/**
		 * 检查操作列表
		 */
		if (null == operationList || operationList.size() == 0)
		{
			// Error code 0 is reported when no command was built.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}

		/**
		 * 下发消息
		 */
		int resultCode = sendMessage(neid, subFunc);
		// Replies are handled only when the whole batch was sent with result 0. Any other code
		// becomes the error message. The log is written in both cases.
		if (resultCode == 0)
		{
			handleMessage(neid, operationList, subFunc);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(resultCode));
		}
		if (isNeedOperationlog())
		{
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;

	}
	
	
	
	
	private void getCreatePGOper( BussinessParams bussinessparams ) 
	{		
		RowParams rowparams = null;
		// The add-group command uses idFlag 1 and the fixed group ID 1. portNumber is copied from
		// row 0, and the first port from row 1 goes into the parts the template already defines.
		Operation oper = definitions.getOperation("NSCMD_PTN_ADD_MSTPPORTGROUP");
		Input inputobj = oper.getInput();
		inputobj.setPartValue("idFlag", "1");
		inputobj.setPartValue("portGroupID", "1");
		rowparams = bussinessparams.getRowParams(0);
		inputobj.setPartValue("portNumber", rowparams.getParam("portNumber").getValue() );
		
		rowparams = bussinessparams.getRowParams(1);
		inputobj.setPartValue("slotid", rowparams.getParam("slotid").getValue());
		inputobj.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
		inputobj.setPartValue("port", rowparams.getParam("port").getValue());
		
		// 第2行起的其余端口追加为新的字段
		int len = bussinessparams.getRowParamsCount();
		// Each further port adds three parts to the end of the input: slotid (length 1, int),
		// subslotid (length 1, byte) and port (length 2, int). For rows "count, port 1, port 2",
		// only i = 2 runs, so three parts are added.
		for( int i=2;i<len;i++ )
		{
			rowparams = bussinessparams.getRowParams(i);
			Part partobj = new Part();
			partobj.setLength(1);
			partobj.setName("slotid");
			partobj.setType("int");
			partobj.setValue(rowparams.getParam("slotid").getValue());
			inputobj.addPart(partobj);
			partobj = new Part();
			partobj.setLength(1);
			partobj.setName("subslotid");
			partobj.setType("byte");
			partobj.setValue(rowparams.getParam("subslotid").getValue());
			inputobj.addPart(partobj);
			partobj = new Part();
			partobj.setLength(2);
			partobj.setName("port");
			partobj.setType("int");
			partobj.setValue(rowparams.getParam("port").getValue());
			inputobj.addPart(partobj);
		}
		
		operationList.add(oper);
		
		// The mode and state commands use idFlag 2 and the same group ID 1, so they act on the
		// group that the first command in this batch creates.
		oper = definitions.getOperation("NSCMD_PTN_SET_MSTPMODE");
		inputobj = oper.getInput();
		inputobj.setPartValue("idFlag", "2");
		inputobj.setPartValue("portGroupID", "1");	
		inputobj.setPartValue("protocolType", mstpType );	
		operationList.add(oper);
		
		oper = definitions.getOperation("NSCMD_PTN_SET_MSTPSTATE");
		inputobj = oper.getInput();
		inputobj.setPartValue("idFlag", "2");
		inputobj.setPartValue("portGroupID", "1");	
		inputobj.setPartValue("protocolEnable", isEnable );
		operationList.add(oper);
	}
	

	@Override
	public String getDetailInfo(RowParams[] rParamsArr)
	{
		String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
		// The label text comes from res/ethprotocolconfig/MSTP_<language>.ini, where the language
		// is taken from the system manager.
		String MSTP_RES = "res" + File.separator + "ethprotocolconfig"
				+ File.separator + "MSTP_" + LANGUAGE + ".ini";
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
				MSTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("port")).append(":");
		
		RowParams rowparams = null;
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int size = rParamsArr.length;
		// The loop starts at 1 because row 0 holds the port count, not a port.
		for( int i=1;i<size;i++ )
		{
			rowparams = rParamsArr[i];
			int slotId = Integer.parseInt( rowparams.getParam("slotid").getValue() );
			int boardType = configurDataMgr.getBoardType(neid, slotId);
			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			int subslotid = Integer.parseInt( rowparams.getParam("subslotid").getValue() );
			
			
			// With subslot 255 a port prints as slot-board-port, for example "3-<board>-<port> ".
			// Otherwise the subslot number and subboard name go between the board and the port. In
			// both cases the port name is looked up with the slot's board type.
			if( INVALID_VALUE != subslotid )
			{
				int subboardType = configurDataMgr.getSubboardType(neid, slotId, subslotid);
				String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
				String port = rowparams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType, Integer.parseInt(port));
								
				operDesc.append( slotId ).append("-").append( boardName ).append("-")
				.append( subslotid ).append("-").append( subboardName ).append("-")
				.append(portName).append(" ");
			}
			else
			{
				String port = rowparams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType, Integer.parseInt(port));
				operDesc.append(slotId ).append("-").append( boardName ).append("-")
				.append(portName).append(" ");
			}
		}

		return operDesc.toString();
	}


	public List<TELogInfo> getLogInfoList(Datainterface inputData)
	{
		// Log entries come from getSingletonLogInfo, which is inherited.
		return getSingletonLogInfo(inputData);
	}
}
