/*
 * Reads a board's LAG settings from the network element results and merges them into one output
 * row. handleMessage first resolves the element name, board type name and subrack name from the
 * slot in the first input row. It then walks the returned operations: the port-priority query is
 * converted wholesale into outputData, while the system-priority and system-MAC queries each add
 * one parameter or, on a nonzero fault code, a RowErrors entry built by setRowErrors from those
 * resolved names. The overall error message is then reconciled and the collected row appended.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_r7c02;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.TELAGUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 *@description 查询盘的LAG参数<p>
 */
public class TEQueryLagParams extends TENEExplorerBean
{
	
	/**单板配置取值为空的错误码*/
	private static final int NSERR_CFG_GET_NULL = 38662;
	
	/**网元的名字*/
	private String neName = "";
	
	/**网元单板类型*/
	private String boardName = "";
	
	/**子架名*/
	private String subrackname = "";
	
	
	/**
	 * 重写业务层消息处理方法 
	 */
	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList)
	{
		//通过网元id，获取网元名
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		// These three fields must be filled before any setRowErrors call, since every error row
		// copies them.
		neName = mgr.getNE(neid).getNEName();
		
		//通过槽位号得到单板类型名
		int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
		boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
		subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
		
		
		Operation oper = null;
		Output output = null;
		boolean sysFlag = false;
		boolean macFlag = false;
		RowParams rowParams = new RowParams();
		
		int m = operationList.size();
		for(int i = 0;i < m;i++)
		{
			oper = (Operation)operationList.get(i);
			String operName = oper.getName();
			// Only this branch assigns outputData; if several port-priority operations are present
			// the last conversion wins, and the error reconciliation after the loop relies on this
			// branch having run.
			if(operName.equals("NSCMD_ETHN_CFG_GET_LAGPORTPRI"))//下发的是逻辑端口
			{
				ArrayList operList = new ArrayList();
				operList.add(oper.clone());
				this.outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operList,filterErrorCodeList);
			}
			else if(operName.equals("NSCMD_ETHN_CFG_GET_LAGSYSPRI"))
			{
				output = oper.getOutput(0);
				// Only the first fault of the first output is checked; a code of "0" counts as
				// success and anything else marks the system-priority query failed.
				if(output.getFault(0).getCode().equals("0"))
				{
					Param param = new Param("LAGSystemPriority",output.getPartValue("LAGSystemPriority"));
					rowParams.addParam(param);
				}
				else
				{
					sysFlag = true;
					rowParams.addRowErrors(setRowErrors(oper));
				}
			}
			else if(operName.equals("NSCMD_ETHN_GET_LINKAGGSYSMAC"))
			{
				output = oper.getOutput(0);
				if(output.getFault(0).getCode().equals("0"))
				{
					// The raw part value is reformatted by TELAGUtil before it is placed in the
					// row.
					Param param = new Param("systemMAC",TELAGUtil.getMACforFormat(output.getPartValue("systemMAC")));
					rowParams.addParam(param);
				}
				else
				{
					macFlag = true;
					rowParams.addRowErrors(setRowErrors(oper));
					
				}
			}
		}
		// Error code 1 is used whenever the outcomes differ. For example, port priority returns 0
		// but the MAC query fails, or port priority fails while at least one of the other two did
		// not. Only when port priority and both other queries fail is the converter's own error
		// message kept.
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		if (0 == errorCode) {
			if (sysFlag||macFlag) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
			}
		}
		else {
			if (!(sysFlag&&macFlag)) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
			}
		}
		// The row is appended even when it holds only errors, so error rows reach the caller
		// alongside the converted data.
		outputData.getBussinessParams().addRowParams(rowParams);
	}
	

	/**
	 * 重写获取表格中某条记录的主要信息
	 * 槽位号和单板型号
	 * 
	 *@return  String类型记录的信息。
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// Resolves the shelf and board label for the row's slot using the bean's neid field.
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());		
		return TEBoardUtil.getShelfBoardName(neid,slotId);
	}
	
	
	/**
	 * 设置命令执行失败的对象
	 * @param oper 命令对象
	 * @return RowErrors 错误对象
	 */
	private RowErrors setRowErrors(Operation oper)
	{
		// The error row lists the element name, then every input part of the failed command, then
		// the board and subrack names; the message comes from the first output's first fault code
		// parsed as an integer.
		RowErrors rowErrors = new RowErrors();
		Input input = oper.getInput();
		rowErrors.addParam(new Param("nename",neName));
		int m = input.getPartCount();
		for(int i = 0;i < m;i++)
		{
			Part part = input.getPart(i);
			rowErrors.addParam(new Param(part.getName(),part.getValue()));
		}
		rowErrors.addParam(new Param("boardname",boardName));
		rowErrors.addParam(new Param("subrackname",subrackname));
		rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(oper.getOutput(0).getFault(0).getCode())));
		return rowErrors;
	}
	
	/**
	 * 需要过滤掉的错误码。
	 * @return 需要过滤掉的错误码列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList list = new ArrayList();
		// Fault 38662 is handed to the base class as a code to filter out.
		list.add(new Integer(NSERR_CFG_GET_NULL));
		return list;
	}
}
