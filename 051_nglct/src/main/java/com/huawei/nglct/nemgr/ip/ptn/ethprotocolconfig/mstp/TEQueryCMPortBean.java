/*
 * Lists the ports of one MSTP port group, with each port's priority and path cost in a given MSTI.
 * queryPort sends the group query and unpacks its 10-byte port records. For each port it builds
 * one output row, with subrack, board, subboard and port names and empty priority and pathCost
 * params. It also queues one priority query and one path-cost query per port. queryPortProtocol
 * then sends that batch and writes each reply into the matching row. The two steps must run in
 * this order, because the second relies on both the queued operations and the rows the first
 * created.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryCMPortBean extends TENEExplorerBean {
	/**
	 * 
	 * rowErrorList 
	 */
	private ArrayList rowErrorList = new ArrayList();
	/**
	 * 无效子槽位号
	 */
	private final static int INVALIDVALUE = 0xFF;
	/**
	 * Reads portGroupID and mstiID from the first input row only. Runs the two query steps and
	 * sets the overall message, and writes the operation log on every path when logging is
	 * enabled.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		subfunc = subFunc;
		operationList = new ArrayList();
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		BussinessParams businessparams = inputData.getBussinessParams();
		RowParams rowparams = businessparams.getRowParams(0);
		String portGroupID = rowparams.getParam("portGroupID").getValue();
		String mstiID = rowparams.getParam("mstiID").getValue();
		int resultCode = -1;
		resultCode = queryPort(portGroupID,mstiID);
		if(resultCode == 0){
			// Runs only when queryPort returned 0, so the batch is never sent after a failed group
			// query.
			resultCode = queryPortProtocol(portGroupID);
		}
		if(resultCode != 0){
			// Every nonzero code, whether a send code or a device fault code, becomes 1 for the
			// top-level message. Device detail survives only in the row errors. These are appended
			// after any port rows already added.
			resultCode = 1;
			int size = rowErrorList.size();
			for(int i = 0; i < size; i++){
				RowParams rParam = new RowParams();
				RowErrors rError = (RowErrors) rowErrorList.get(i);
				rParam.addRowErrors(rError);
				outputData.getBussinessParams().addRowParams(rParam);
			}
		}
		ErrorMessage bigErr=TEErrorResourceUtil.getErrorMessage(resultCode);
		outputData.setErrorMessage(bigErr);
		if (isNeedOperationlog()) {
			writeLog(neid, subfunc, inputData,user,ipAddress, outputData);
		}
		return outputData;
	}
	
	/**
	 * 
	 * 查询端口相关信息
	 * @param portGroupID 端口组ID
	 * @param mstiID mstiID
	 * @return int 结果码
	 */
	private int queryPort( String portGroupID, String mstiID){
		RowParams cmPortRowparam = null;
		Param param = null;
		Part part = null;
		// Configuration data supplies board, subboard and port names. Nothing here is queried from
		// the device.
		TEConfigurationDataMgr cmPortMgr = TEConfigurationDataMgr.getInstance();
		Operation cmPortoper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPPORTGROUP");
		Input input = cmPortoper.getInput();
		input.setPartValue("portGroupID", portGroupID);
		operationList.add(cmPortoper);
		// Only the group query is in operationList here, and its reply is read back from that same
		// Operation after the send.
		int result = sendMessage(neid);
		if(0 != result){
			return result;
		}
		Operation tmpCmPortOper = (Operation)operationList.get(0);
		operationList.clear();
		Output[] outputArr = tmpCmPortOper.getOutput();
		for(Output cmPortoutput : outputArr){
			Fault[] faultArr = cmPortoutput.getFault();
			for(Fault fault : faultArr){
				int code = Integer.parseInt(fault.getCode());
				// A nonzero fault logs the code, records an error row keyed by portGroupID, and
				// returns the device code. The caller maps that code to 1.
				if(code != 0){
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,code));
					RowErrors rowError = new RowErrors();
					Param errorParam = new Param("portGroupID", portGroupID);
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
					rowErrorList.add(rowError);
					return code;
				}
				part = Definitions.getParam(cmPortoutput.getPart(), "portInfo");
				byte[] bValue = part.getValue().getBytes();
				int stepLength = 10;//port csi参数长度
				// Same stride rule as the other queries: a 25-byte value yields two records, and
				// the trailing 5 bytes are skipped.
				for(int i = 0; i + stepLength <= bValue.length; i += stepLength){
					cmPortRowparam = new RowParams();
					//portGroupID
					param = new Param("portGroupID",portGroupID);
					cmPortRowparam.addParam(param);
					byte[] bTmp = new byte[4];
					System.arraycopy(bValue, i + 0, bTmp, 0, 4);
					int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
					//slotid
					param = new Param("slotid", slotid+"");
					cmPortRowparam.addParam(param);

                    // Subrack id and name come from the slot number. The subrackname param is
                    // added only when the name is non-empty.
                    int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
                    param = new Param("subrackid", String.valueOf(subrackid));
                    cmPortRowparam.addParam(param);
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    if (!subrackname.equals(""))
                    {
                        param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
                        cmPortRowparam.addParam(param);
                    }

					//boardType
					int boardType = cmPortMgr.getBoard(neid, slotid).getBoardType();
					String boardName = cmPortMgr.getBoardTypeName(neid, boardType);
					param = new Param("boardname", boardName);
					cmPortRowparam.addParam(param);
					bTmp = new byte[2];
					System.arraycopy(bValue, i + 4, bTmp, 0, 2);
					int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
					//subslotid
					param = new Param("subslotid", "");
					cmPortRowparam.addParam(param);
					// subBoardType stays 0 when the subslot is 0xFF, and then the port name uses
					// the main board type. For example, subslot 255 means boardType is used, while
					// subslot 1 means that subboard's type is used.
					int subBoardType = 0;
					if(INVALIDVALUE != subslotid){
						cmPortRowparam.getParam("subslotid").setValue(subslotid+"");
						subBoardType = cmPortMgr.getSubboardType(neid, slotid, subslotid);
						String subBoardName = cmPortMgr.getBoardTypeName(neid, subBoardType);
						param = new Param("subBoardName",subBoardName);
						cmPortRowparam.addParam(param);
					}
					bTmp = new byte[4];
					System.arraycopy(bValue, i + 6, bTmp, 0, 4);
					int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
					//port
					param = new Param("port", port+"");
					cmPortRowparam.addParam(param);
					String portName = "";
					if(0 == subBoardType){
						portName = cmPortMgr.getPortNameForPTN(neid,slotid,boardType,port,16);
					}else{
						portName = cmPortMgr.getPortNameForPTN(neid,slotid,subBoardType,port,16);
					}
					param = new Param("portname",portName);
					cmPortRowparam.addParam(param);
					// Both values start empty. In queryPortProtocol an empty value marks a row
					// that still awaits its reply.
					param = new Param("priority","");
					cmPortRowparam.addParam(param);
					param = new Param("pathCost","");
					cmPortRowparam.addParam(param);
					//构造并发送下一条命令
					cmPortoper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPPORTPRI");
					input = cmPortoper.getInput();
					input.setPartValue("portGroupID", portGroupID);
					input.setPartValue("mstiID", mstiID);
					input.setPartValue("slotid",slotid+"");
					input.setPartValue("subslotid",subslotid+"");
					input.setPartValue("port",port+"");
					operationList.add(cmPortoper);
					//创建PortPath Oper
					cmPortoper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPPORTPATHCOST");
					input = cmPortoper.getInput();
					input.setPartValue("portGroupID", portGroupID);
					input.setPartValue("mstiID", mstiID);
					input.setPartValue("slotid",slotid+"");
					input.setPartValue("subslotid",subslotid+"");
					input.setPartValue("port",port+"");
					operationList.add(cmPortoper);
					//沉淀集合
					outputData.getBussinessParams().addRowParams(cmPortRowparam);
				}
			}
		}
		return 0;
	}
	
	/**
	 * 
	 * 查询端口协议相关信息
	 * @param portGroupID 端口组ID
	 * @return int 结果码
	 */
	private int queryPortProtocol(String portGroupID){
		RowParams rowparam = null;
		Param param = null;
		// The whole batch is sent directly with TIME_OUT rather than through sendMessage. A
		// nonzero retCode is returned as is.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,TIME_OUT);
		if (result.retCode 
				!= 0)
		{
			return result.retCode;
		}
		int len = operationList.size();
		for(int i = 0; i < len; i++){
			Operation tmpOper = (Operation)operationList.get(i);
			// Only the first output of each operation is examined.
			Output outputArr = tmpOper.getOutput()[0];
			Output output = outputArr;
			Fault[] faultArr = output.getFault();
			for(Fault fault : faultArr){
				int code = Integer.parseInt(fault.getCode());
				// The first nonzero fault ends the method with the device code. The values of any
				// later rows are then left empty.
				if(code != 0){
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,code));
					RowErrors rowError = new RowErrors();
					Param errorParam = new Param("portGroupID", portGroupID);
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));				
					rowErrorList.add(rowError);
					return code;
				}
			}
			String slotid = output.getPartValue("slotid");
			String subslotid = output.getPartValue("subslotid");
			// 255 is turned into "" so it compares equal to the subslotid stored for a row without
			// a subslot.
			if(INVALIDVALUE == Integer.parseInt(subslotid)){
				subslotid = "";
			}
			String port = output.getPartValue("port");
			// The operation name decides which param receives the value. Any command other than
			// the path-cost one is treated as priority.
			String partName = "priority";
			//如果是路径开销查询命令，则标签名为pathCost
			if("NSCMD_PTN_GET_MSTPPORTPATHCOST".equalsIgnoreCase(tmpOper.getName())){
				partName = "pathCost";
			}
			String partValue = output.getPartValue(partName);
			BussinessParams businessparams = outputData.getBussinessParams();
			int size = businessparams.getRowParamsCount();
			// Linear search for the first row whose target param is still empty and whose slot,
			// subslot and port match. For two identical rows (slot 3, subslot "", port 1), the
			// first priority reply fills row 0, and the second fills row 1 because row 0 is no
			// longer empty.
			for (int index = 0; index < size; ++index) {
				rowparam = businessparams.getRowParams(index);
				
				param = rowparam.getParam(partName);
				if(param.getValue().equals("") 
						&& rowparam.getParam("slotid").getValue().equals(slotid)
						&& rowparam.getParam("subslotid").getValue().equals(subslotid)
						&& rowparam.getParam("port").getValue().equals(port)){
					param.setValue(partValue);
					break;
				}
			}
		}
		// Cleared only on success, after every reply has been written into its row.
		operationList.clear();
		return 0;
	}
	
}
