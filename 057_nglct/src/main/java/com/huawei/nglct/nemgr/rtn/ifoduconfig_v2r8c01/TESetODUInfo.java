/*
 * Builds the description of an ODU board configuration change and filters the error list returned
 * from the device. getDetailStr reads the first business row of the input data and scales the raw
 * integer attributes into decimal values. It looks up each label in a language-specific resource
 * file and appends the values in a fixed order. handleMessage turns the returned operation list
 * into output data and then removes error entries that repeat an error code. getBoardName resolves
 * a slot to its board type name through the configuration data manager.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetODUInfo extends TENEExplorerBean{
	/**
	 * Read once, when the class loads, so a language change after that does not change which
	 * resource file is used.
	 */
	private static final String			LANGUAGE			= TESysManagerBean.getInstance()
																	.getlanguage();
	/**
	 * Relative resource path whose file name ends in "_" plus the current language and ".ini". It
	 * is resolved for each NE in getDetailStr.
	 */
	private static final String			STRING_SOURCE		= "rtn"
																	+ File.separator + File.separator
																	+ "res"
																	+ File.separator
																	+ "ifoduconfig"
																	+ "_"
																	+ LANGUAGE
																	+ ".ini";

	/**
	 * The rowparams argument is not read; the values always come from row 0 of inputData. Any
	 * missing or non-numeric parameter throws inside the try block. That exception is logged, and
	 * the text built up to that point is returned, so the result can be partial or empty.
	 */
	public String getDetailStr(RowParams rowparams) {
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		StringBuffer operDesc = new StringBuffer();
		boolean isSetTRANSMITFRE = false;
		try {
			RowParams rowParams = null;
			rowParams = this.inputData.getBussinessParams().getRowParams(0);
			int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
			long W32BRD_ATTR_TRANSMITFRE = 0;
			// The transmit frequency is optional; its label and value are appended only when the
			// parameter is present.
			if (null != rowParams.getParam("W32BRD_ATTR_TRANSMITFRE")) {
				W32BRD_ATTR_TRANSMITFRE = Long.parseLong(rowParams.getParam("W32BRD_ATTR_TRANSMITFRE").getValue());
				isSetTRANSMITFRE = true;
			}
			long W32BRD_ATTR_TRINTERVAL = Long.parseLong(rowParams.getParam("W32BRD_ATTR_TRINTERVAL").getValue());
			int W32BRD_ATTR_TRANSMITPOWER = Integer
					.parseInt(rowParams.getParam("W32BRD_ATTR_TRANSMITPOWER").getValue());
			int W32BRD_ATTR_WORKSTATUS = Integer.parseInt(rowParams.getParam("W32BRD_ATTR_WORKSTATUS").getValue());
			int W32BRD_ATTR_TXTHRESHOLDHIGH = Integer
					.parseInt(rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDHIGH").getValue());
			int W32BRD_ATTR_TXTHRESHOLDLOW = Integer
					.parseInt(rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDLOW").getValue());
			int W32BRD_ATTR_RXTHRESHOLDHIGH = Integer
					.parseInt(rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDHIGH").getValue());
			int W32BRD_ATTR_RXTHRESHOLDLOW = Integer.parseInt(rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDLOW")
					.getValue());
			int W32BRD_ATTR_MAXTRANSMITPOWER = Integer.parseInt(rowParams.getParam("W32BRD_ATTR_MAXTRANSMITPOWER")
					.getValue());

			// Starts the text with the slot number, a localized separator and the board type name.
			// The name is empty when the board is not in the local data.
			operDesc.append(slotid).append(resourceUtil.getString("sep")).append(getBoardName(slotid)).append(" , ");
			if (isSetTRANSMITFRE) {
				operDesc.append(resourceUtil.getString("W32BRD_ATTR_TRANSMITFRE")).append(":")
						.append(W32BRD_ATTR_TRANSMITFRE/1000f).append(" , ");
			}
			operDesc.append(resourceUtil.getString("W32BRD_ATTR_TRINTERVAL")).append(":")
					.append(W32BRD_ATTR_TRINTERVAL/1000f).append(" , ")
					.append(resourceUtil.getString("sendpwtx")).append(":")
					.append(W32BRD_ATTR_TRANSMITPOWER / 10f).append(" , ");
			// Only the work-status values 0 and 1 get text; any other value leaves the status out
			// of the description entirely.
			if (0 == W32BRD_ATTR_WORKSTATUS) {
				operDesc.append(resourceUtil.getString("odustatx")).append(":")
						.append(resourceUtil.getString("notWork")).append(" , ");
			} else if (1 == W32BRD_ATTR_WORKSTATUS) {
				operDesc.append(resourceUtil.getString("odustatx")).append(":")
						.append(resourceUtil.getString("Work")).append(" , ");
			}
			operDesc.append(resourceUtil.getString("txthresholdhightx"))
					.append(":")
					.append(W32BRD_ATTR_TXTHRESHOLDHIGH / 10f)
					.append(" , ")
					.append(resourceUtil.getString("txthresholdlowtx"))
					.append(":")
					.append(W32BRD_ATTR_TXTHRESHOLDLOW / 10f)
					.append(" , ")
					.append(resourceUtil.getString("rxthresholdhightx"))
					.append(":")
					.append(W32BRD_ATTR_RXTHRESHOLDHIGH / 10f)
					.append(" , ")
					.append(resourceUtil.getString("rxthresholdlowtx"))
					.append(":")
					.append(W32BRD_ATTR_RXTHRESHOLDLOW / 10f)
					.append(" , ")
					.append(resourceUtil.getString("maxTsPwTx")).append(":")
					.append(W32BRD_ATTR_MAXTRANSMITPOWER / 10f).append(";");
		} catch (Exception e) {
			// The exception is logged only, so callers get whatever prefix was built and no error
			// signal.
			TELogFactory.getNormalLogger().info("program inner error：\n", e);
		}
		return operDesc.toString();
	}

	@Override
	public void handleMessage(int neid, @SuppressWarnings("rawtypes") ArrayList operationList, SubFunc subfunc) {
		// The output must be converted before filtering, because the filter reads outputData's
		// business rows.
		this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		DistinctErrorCodeItemFilter(this.outputData);
	}
	
	/**
	 * Only the last business row is examined. Each error is compared with the ones after it by
	 * error code, and each later match is removed from the row through removeRowErrors. The loop
	 * reads from the array taken before any removal, with len counted down on each removal. It
	 * returns at once when there are no rows.
	 */
	public void DistinctErrorCodeItemFilter(Datainterface output){
		int Paramscount_rtn = output.getBussinessParams().getRowParamsCount();
		if(Paramscount_rtn<=0){
			return;
		}
		RowParams rowParams_rtn = output.getBussinessParams().getRowParams()[Paramscount_rtn-1];
		RowErrors[] rowErrors = rowParams_rtn.getRowErrors();
		int len = rowErrors.length;
		RowErrors tmp_rowerrors = null;
		RowErrors tmp_rowerrors_1 = null;
		for(int i=0;i<len;i++){
			tmp_rowerrors = rowErrors[i];
			for(int j=len-1;j>i;j--){
				tmp_rowerrors_1 = rowErrors[j];
				if(tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())){
					rowParams_rtn.removeRowErrors(rowErrors[j]);
					len--;
				}
			}
		}
	}
	private String getBoardName(int slotid) {
		// get board from local data base
		TEBoard board_rtn = TEConfigurationDataMgr.getInstance().getBoard(
				this.neid, slotid);
		// A slot with no board in the local configuration data gives an empty name rather than
		// null.
		if (board_rtn == null) {
			return "";
		}

		int boardtype = board_rtn.getBoardType();
		String boardname = TEConfigurationDataMgr.getInstance()
				.getBoardTypeName(this.neid, boardtype);
		return boardname;
	}
}
