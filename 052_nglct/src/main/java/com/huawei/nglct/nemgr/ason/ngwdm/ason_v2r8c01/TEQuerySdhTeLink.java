/*
 * Post-processes an SDH TE link query response for one network element. handleMessage checks the
 * fault code of the first operation and stops early on error. It then takes a node ID from an
 * optional third operation and lets the parent build outputData from the remaining operations.
 * Finally it rebuilds every error-free row into a fixed column set, with board and port names
 * resolved from configuration data. processSrcindexAndsinkindex normalises the source and sink
 * index columns before each row is copied, and the error-code filter list and timeout reach the
 * parent through overrides.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/*
 * 功非: --SDH TE 链路查询时，根据传来的网元ID，获取各个端口板类型代码，再从DB中获取板类型名称、端口名称
 */
public class TEQuerySdhTeLink extends TENEExplorerBean
{

	// 设置一开始的网元为空,需要在处理响应的时候赋值，并且传参时使用
	private TENE ne = null;
	private static final int TIME_OUT = 120;

	// 40 457:资源表对应数据不存在
	// 40 640:结果集为空
	private static final int	RESULT_NULL_1	= 0x9E09;
	private static final int	RESULT_NULL_2	= 0x9EC0;
	// 40 544:资源表对应的主键不存在
	private static final int    RESULT_NULL_3	= 0x9E60;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
	 Datainterface inputData, Datainterface memeryData, String user, 
	 String ipAddress)
	{
		return super.performBussinessProcess(neid, subFunc, inputData,
		 memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc
	 , ArrayList filterErrorCodeList)
	{
		// 第一条查询命令返回错误码时，移除该命令并直接返回
		Operation queryLinkCMD = (Operation)operationList.get(0);
		// Only the first fault of the first output is checked, and the code must be numeric for
		// parseInt. A nonzero code removes the operation and returns before super.handleMessage,
		// so no rows are built.
		if(0 != Integer.parseInt(queryLinkCMD.getOutput(0).getFault(0)
		 .getCode()))
		{
			operationList.remove(0);
			return;
		}
		/**
		 * 若存在第三条命令，从中取节点ID，并将其从列表中移除
		 */
		String nodeID = null;
		// The node ID operation is removed before delegating, so the parent turns only the
		// remaining operations into rows.
		if(operationList.size() >= 3)
		{
			Operation queryNodeIDCMD = (Operation)operationList.get(2);
			nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");
			operationList.remove(2);
		}
		super.handleMessage(neid, operationList, subfunc,
		 filterErrorCodeList);

		BussinessParams bp = outputData.getBussinessParams();
		RowParams[] rpArray = bp.getRowParams();
		ne = (TENE) TENEListMgr.getInstance().getNE(neid);

		ArrayList  rowParamList = new ArrayList();
		for (int i = 0; i < rpArray.length; i++)
		{
			// 添加板类型和端口名称
			RowParams rp = rpArray[i];

			RowParams rowParams = new RowParams();

			// Null rows and rows carrying any error are dropped, because only rows added to
			// rowParamList survive the setRowParams call below.
			if ((null != rp) && (rp.getRowErrorsCount() <= 0))
			{
		        // Must run before sourceindex and sinkindex are copied below, so the new row gets
		        // the prefixed or "-" values.
		        processSrcindexAndsinkindex(rp, "sourceindex", "sinkindex");
		        
				int slotId = Integer.valueOf((rp.getParam("slotid").getValue()))
				 .intValue();
				int portid = Integer.valueOf((rp.getParam("portid").getValue()))
				 .intValue();

				// 根据板类型代码，在配置数据中获取板类型名称
				int boardType = TEConfigurationDataMgr.getInstance()
				 .getBoardType(neid, slotId);
				String boardName = TEConfigurationDataMgr.getInstance()
				 .getBoardTypeName(neid, boardType);

				// 根据板类型代码和端口ID，在配置数据中获取端口名称
				String portName = TEConfigurationDataMgr.getInstance()
				 .getPortName(neid, slotId, boardType, portid);

				// 添加板类型和端口名称到rowparams
				rowParams.addParam(rp.getParam("nename"));
				rowParams.addParam(rp.getParam("slotid"));
				rowParams.addParam("boardname", boardName);
				rowParams.addParam("portname", portName);
				rowParams.addParam(rp.getParam("portid"));
				// When the third operation was present, its node ID is written to every row;
				// otherwise the element's own node ID is used.
				if(nodeID != null)
				{
					rowParams.addParam("nodeID", nodeID);
				}
				else
				{
					rowParams.addParam("nodeID", ne.getNodeID());
				}
				rowParams.addParam(rp.getParam("sourceindex"));
				rowParams.addParam(rp.getParam("sinknode"));
				rowParams.addParam(rp.getParam("sinkindex"));
				rowParams.addParam(rp.getParam("timeslot"));
				rowParams.addParam(rp.getParam("timeslotstring"));
				rowParamList.add(rowParams);
			}
		}
		// Replaces the parent's rows with the rebuilt list, which is empty when every row was
		// dropped.
		bp.setRowParams(rowParamList);
		
	}
	/**
	 * srcindex / sinkindex 表格值前面增加0x,没有值使用-
	 * @param rp 参数
	 * @param srcParamName 源参数名
	 * @param sinkParamName 宿参数名
	 */
	protected void processSrcindexAndsinkindex(RowParams rp, String srcParamName, 
			String sinkParamName)
	{
		// Edits the row in place: an existing value "1F" becomes "0x1F", and a missing param is
		// added with the value "-". Running it twice on one row would give "0x0x1F", so each row
		// passes through once.
		Param srcIndexParam = rp.getParam(srcParamName);
    	if(srcIndexParam == null )
    	{
    		srcIndexParam = new Param();
    		srcIndexParam.setName(srcParamName);
    		srcIndexParam.setValue("-");
    		rp.addParam(srcIndexParam);
    	}
    	else
    	{
    		String srcIndexValue = srcIndexParam.getValue();
    		srcIndexValue = "0x" + srcIndexValue;
    		srcIndexParam.setValue(srcIndexValue);
    	}
    	// The sink index gets the same handling, independent of what happened to the source index.
    	Param sinkIndexParam = rp.getParam(sinkParamName);
    	if(sinkIndexParam == null)
    	{
    		sinkIndexParam = new Param();
    		sinkIndexParam.setName(sinkParamName);
    		sinkIndexParam.setValue("-");
    		rp.addParam(sinkIndexParam);
    		
    	}
    	else
    	{
    		String sinkIndexValue = sinkIndexParam.getValue();
    		sinkIndexValue = "0x" + sinkIndexValue;
    		sinkIndexParam.setValue(sinkIndexValue);
    	}
	}
	
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// A new list is built on each call, holding the three RESULT_NULL codes.
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add(Integer.valueOf(RESULT_NULL_1));
		errorCodeList.add(Integer.valueOf(RESULT_NULL_2));
		errorCodeList.add(Integer.valueOf(RESULT_NULL_3));
		return errorCodeList;
	}

	@Override
	public int getTimeOut()
	{
		return TIME_OUT;
	}
}
