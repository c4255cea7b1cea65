/*
 * Merges three link aggregation queries into one result. The port-priority command is converted
 * into the row set, while system priority and system MAC are folded into one extra row appended at
 * the end. Each failed priority or MAC command adds a row error carrying the NE name, the
 * command's inputs and the board name. The final error message combines the converter's code with
 * the two failure flags. neName and boardName are set at the start of handleMessage and read by
 * setRowErrors.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryLagParams extends TENEExplorerBean {

	/**
	 * Both fields stay empty until handleMessage sets them, and they are refreshed on every call.
	 */
	private String neName = "";
	private String boardName = "";
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		neName = mgr.getNE(neid).getNEName();
		
		// The slot is taken from the first input row and used only to resolve the board type name
		// for row errors.
		int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
		boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
		
		Operation oper = null;
		Output output = null;
		boolean sysFlag = false;
		boolean macFlag = false;
		RowParams rowParams = new RowParams();
		int m = operationList.size();

		for (int i = 0; i < m; i++) {
			oper = (Operation) operationList.get(i);
			String operName = oper.getName();

			// Each port-priority operation replaces outputData, so if several are present the last
			// conversion is kept.
			if (operName.equals("NSCMD_ETHN_GET_LINKAGGPORTPRIOR")) {
				ArrayList operList = new ArrayList();
				// Converting this command alone keeps the other two commands out of the
				// converter's rows.
				operList.add(oper.clone());
				outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
						operList, filterErrorCodeList);
			} else if (operName.equals("NSCMD_ETHN_GET_LINKAGGSYSPRIOR")) {
				output = oper.getOutput(0);
				if(output.getFault(0).getCode().equals("0")){
					Param param = new Param("LAGSystemPriority",output.getPartValue("LAGSystemPriority"));
					rowParams.addParam(param);
				}else{
					sysFlag = true;
					rowParams.addRowErrors(setRowErrors(oper));
				}
			} else if (operName.equals("NSCMD_ETHN_GET_LINKAGGSYSMAC")) {
				output = oper.getOutput(0);
				if(output.getFault(0).getCode().equals("0")){
					Param param = new Param("systemMAC",TELAGUtil.getMACforFormat(output.getPartValue("systemMAC")));
					rowParams.addParam(param);
				}else{
					macFlag = true;
					rowParams.addRowErrors(setRowErrors(oper));
				}
			} 
		}
		int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
		// The outcome works like a table. With converter code 0, a failed priority or MAC command
		// turns the result into the generic code 1. With a nonzero converter code, the converter's
		// message stays only when both commands failed; otherwise it becomes code 1.
		if(0==errorCode){
			if(sysFlag||macFlag){
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));//部分失败时只给出失败
			}
		}else{
			if(sysFlag&&macFlag){
				//全部失败，保留转换时给出的报错信息。
			}else{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));//部分失败时只给出失败
			}
		}
		// The extra row is appended after the converter rows even when it holds only errors or
		// nothing.
		outputData.getBussinessParams().addRowParams(rowParams);
	}

	@Override
	public String getDetailStr(RowParams rowparams) {
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		// For example, slot 3 gives "3-" followed by the board type name.
		String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
		return slotId+"-"+boardName;
	}
	
	/**
	 * Parameters are added in a fixed order: nename, then each input part, then boardname. The
	 * message comes from the first output's fault code, which must parse as an integer.
	 */
	private RowErrors setRowErrors(Operation oper){
		RowErrors rowErrors = new RowErrors();
		Input input = oper.getInput();
		//网元
		rowErrors.addParam(new Param("nename", neName));
		//输入参数
		int m = input.getPartCount();
		for(int i=0;i<m;i++){
			Part part = input.getPart(i);
			rowErrors.addParam(new Param(part.getName(),part.getValue()));
		}
		//单板
		rowErrors.addParam(new Param("boardname", boardName));
		
		rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(oper.getOutput(0).getFault(0).getCode())));
		return rowErrors;
	}
	
	@Override
	public ArrayList getFilterErrorCodeList() {
		// Builds a fresh list of two codes on each call.
		ArrayList list = new ArrayList();
		list.add(39185); //当前板卡类型与配置信息不匹配
		list.add(38662); //配置信息未获取
		return list;
	}

}
