/*
 * Sends ODU board settings to a network element and builds one output from the replies, with
 * repeated error codes removed. It also writes an operation-log entry. getOperation drops the
 * work-status command when the request has no work-status value. handleMessage converts the
 * replies itself instead of using the parent handling. writeLog must load resourceUtil before
 * getOperaStr reads label texts from it.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetODUInfo extends TENEExplorerBean {

	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
	private static final String STRING_SOURCE = BASE_PATH + File.separator + "ifoduconfig" + File.separator + "odures_"
			+ LANGUAGE + ".ini";
	
	/**
	 * Null until writeLog loads it, and getOperaStr depends on that order.
	 */
	private TEResourceUtil resourceUtil = null;

	// odu work status
	private static final String NSCMD_CFG_SET_ODU_WORK = "NSCMD_CFG_SET_ODU_WORK";
	private static final String W32BRD_ATTR_WORKSTATUS = "W32BRD_ATTR_WORKSTATUS";
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		TEOperationLogUtility.setOperaStr(getOperaStr());
		TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
	};
	
	@SuppressWarnings("rawtypes")
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, 
			Datainterface inputData,Datainterface memeryData){
		// Starts from the parent's operation list and removes at most one entry from it.
		ArrayList operations = super.getOperation(neid, subFunc, inputData,memeryData);
		
		BussinessParams businessparams = inputData.getBussinessParams();
		RowParams rowparams = null;
		Param tempParam = null;
		int rowlen = businessparams.getRowParamsCount();
		// Each pass overwrites tempParam, so only the last row's work-status parameter decides
		// what happens below. With no rows, tempParam stays null and the command is dropped.
		for (int row = 0; row < rowlen; row++) {
			rowparams = businessparams.getRowParams(row);
			tempParam = rowparams.getParam(W32BRD_ATTR_WORKSTATUS);
			
		}
		
		//if odu work status is not set, drop the odu work command
		if (null == tempParam){
			// Only the first operation named NSCMD_CFG_SET_ODU_WORK is removed, and the list is
			// returned at once.
			for (int row = 0; row < operations.size(); row++) {
				if (NSCMD_CFG_SET_ODU_WORK.equals(((Operation) operations.get(row)).getName())) {
					operations.remove(row);
					return operations;
				}
			}
			return operations;
		}
		
		return operations;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// The parent handleMessage is not called. outputData is replaced with the converted
		// replies and then filtered.
		outputData = TEDataConverter
				.convertToDatainterface(neid, subfunc, operationList);
		distinctErrorCodeItemFilter(outputData);
	}
	
	/**
	 * 过滤重复的错误
	 * @param output
	 */
	public void distinctErrorCodeItemFilter(Datainterface output) {
		// Only the errors of the last row are filtered. With no rows, the method returns without
		// changes.
		int Paramscount = output.getBussinessParams().getRowParamsCount();
		if (Paramscount <= 0) {
			return;
		}
		RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
		RowErrors[] rowErrors = rowParams.getRowErrors();
		int len = rowErrors.length;
		RowErrors tmp_rowerrors = null;
		RowErrors tmp_rowerrors_1 = null;
		// Each entry is compared with the later entries of the array snapshot, scanning from the
		// end. A later entry with the same error code is removed from the row, and the scan bound
		// shrinks by one. For example, codes A, B, A become A, B: at i=0 the scan finds the A at
		// index 2, removes it, and len drops to 2.
		for (int i = 0; i < len; i++) {
			tmp_rowerrors = rowErrors[i];
			for (int j = len - 1; j > i; j--) {
				tmp_rowerrors_1 = rowErrors[j];
				if (tmp_rowerrors.getErrorMessage().getErrorcode()
						.equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
					rowParams.removeRowErrors(rowErrors[j]);
					len--;
				}
			}
		}
	}
	
	/**
	 * Needs slotid, TRANSMITFRE, TRINTERVAL and TRANSMITPOWER in row 0; a missing one
	 * raises a NullPointerException that is not caught here. A bad number returns whatever text
	 * was built so far.
	 */
	private String getOperaStr() {
		// After a NumberFormatException or IndexOutOfBoundsException, the message is logged and
		// the text built so far is returned.
		String des = "";
		try {
			RowParams rowParams = null;
			rowParams = inputData.getBussinessParams().getRowParams(0);
			
			int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
			long W32BRD_ATTR_TRANSMITFRE = Long.parseLong(rowParams.getParam("W32BRD_ATTR_TRANSMITFRE").getValue());
			long W32BRD_ATTR_TRINTERVAL = Long.parseLong(rowParams.getParam("W32BRD_ATTR_TRINTERVAL").getValue());
			int W32BRD_ATTR_TRANSMITPOWER = Integer.parseInt(rowParams.getParam("W32BRD_ATTR_TRANSMITPOWER").getValue());
			Param workStatusParam = rowParams.getParam("W32BRD_ATTR_WORKSTATUS");
			// A missing work status becomes -1, which matches neither branch below, so no
			// work-status text is added.
			int W32BRD_ATTR_WORKSTATUS = (workStatusParam == null || workStatusParam.getValue() == null) ? -1
					: Integer.parseInt(workStatusParam.getValue());

			des = String.valueOf(slotid) + resourceUtil.getString("sep") + getBoardName(slotid) + " , ";
			// These divisions are integer divisions and truncate: a frequency of 7500999 is logged
			// as 7500, and a transmit power of 155 as 15.
			des += resourceUtil.getString("W32BRD_ATTR_TRANSMITFRE") + ":" + String.valueOf(W32BRD_ATTR_TRANSMITFRE / 1000) + " , ";
			des += resourceUtil.getString("W32BRD_ATTR_TRINTERVAL") + ":" + String.valueOf(W32BRD_ATTR_TRINTERVAL / 1000) + " , ";
			des += resourceUtil.getString("W32BRD_ATTR_TRANSMITPOWER") + ":" + String.valueOf(W32BRD_ATTR_TRANSMITPOWER / 10) + " , ";
			if(0 == W32BRD_ATTR_WORKSTATUS){
				des += resourceUtil.getString("WORKSTATUS") + ":" + resourceUtil.getString("closed") + ";";
			}else{
				if(1 == W32BRD_ATTR_WORKSTATUS){
					des += resourceUtil.getString("WORKSTATUS") + ":" + resourceUtil.getString("opened") + ";";
				}
			}

			if (rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDHIGH") != null
					&& rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDHIGH").getValue() != null) {
				int W32BRD_ATTR_TXTHRESHOLDHIGH = Integer
						.parseInt(rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDHIGH").getValue());
				// The thresholds use float division, so -155 is logged as -15.5. These entries end
				// in " ," instead of " , ".
				des += resourceUtil.getString("txthresholdhightx") + ":" + W32BRD_ATTR_TXTHRESHOLDHIGH / 10.0f + " ,";
			}
			if (rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDLOW") != null
					&& rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDLOW").getValue() != null) {
				int W32BRD_ATTR_TXTHRESHOLDLOW = Integer
						.parseInt(rowParams.getParam("W32BRD_ATTR_TXTHRESHOLDLOW").getValue());
				des += resourceUtil.getString("txthresholdlowtx") + ":" + W32BRD_ATTR_TXTHRESHOLDLOW / 10.0f + " ,";
			}
			if (rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDHIGH") != null
					&& rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDHIGH").getValue() != null) {
				int W32BRD_ATTR_RXTHRESHOLDHIGH = Integer
						.parseInt(rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDHIGH").getValue());
				des += resourceUtil.getString("rxthresholdhightx") + ":" + W32BRD_ATTR_RXTHRESHOLDHIGH / 10.0f + " ,";
			}
			if (rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDLOW") != null
					&& rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDLOW").getValue() != null) {
				int W32BRD_ATTR_RXTHRESHOLDLOW = Integer
						.parseInt(rowParams.getParam("W32BRD_ATTR_RXTHRESHOLDLOW").getValue());
				des += resourceUtil.getString("rxthresholdlowtx") + ":" + W32BRD_ATTR_RXTHRESHOLDLOW / 10.0f + " ,";
			}
		} catch (NumberFormatException npe) {
			TELogFactory.getNormalLogger().error(npe.getMessage());
		} catch (IndexOutOfBoundsException iobe) {
			TELogFactory.getNormalLogger().error(iobe.getMessage());
		}
		return des;
	}
	
	/**
	 * Returns an empty name when no board is configured in that slot.
	 */
	private String getBoardName(int slotid) {
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		if(board==null){
			return "";
		}
		int boardtype = board.getBoardType();
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		return boardname;
	}
	
}
