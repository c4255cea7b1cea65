/*
 * Builds printable cross-connection rows for one network element from device replies.
 * handleMessage reads only the first operation in the list. Each output row must pass
 * TEDataConverter.handleRowError and carry only zero fault codes. Its source and sink slot, port,
 * band and wavelength number are then turned into display strings: "slot-boardTypeName", port
 * names from TEConfigurationDataMgr, band names from TEWDMOXCCommon and wavelength text from
 * TEWaveLengthInfoStaticData. Rows collect in the inherited outputData, which stays null when no
 * operations arrive.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEPrintSingleBoardBean extends TENEExplorerBean {
	/**
	 * The only code placed in the list that getFilterErrorCodeList returns.
	 */
	private static final int FIND_NULL_ERROR_CODE = 38662;

	/**
	 * A singleton fetched once per bean; it turns a band number plus a wavelength number into
	 * display text.
	 */
	TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

	/**
	 * 消息处理
	 * 
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            未处理的操作单列表
	 * @param subfunc
	 *            子功能
	 * @param filterErrorCodeList
	 *            要过滤的错误码列表
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		TENE ne = mgr.getNE(neid);

		// Null or empty input sets outputData to null rather than to an empty result.
		if (null == operationList || operationList.isEmpty()) {
			outputData = null;
			return;
		}

		// Runs on the whole list before index 0 is read; after that, only the first operation's
		// outputs become rows.
		TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

		Operation operation = null;
		RowParams rowparamsBoard = null;
		Output output = null;
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		boolean row_succ = false;
		operation = (Operation) operationList.get(0);
		TEDataConverter.handleSpecialStr(operation);
		int size = operation.getOutputCount();

		for (int row = 0; row < size; row++) {
			output = operation.getOutput(row);
			// Only rows that pass this check are examined further; the rest add nothing.
			row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
			if (row_succ) {
				boolean flag_board = false;
				int n = output.getFaultCount();
				// Any non-zero code skips the row; for example, codes 0, 0 and 5 drop it.
				// Integer.parseInt throws if a code is not numeric.
				for (int j = 0; j < n; j++) {
					String errorCode = output.getFault(j).getCode();
					if (Integer.parseInt(errorCode) != 0) {
						flag_board = true;
						break;
					}
				}
				if (!flag_board) {
					rowparamsBoard = new RowParams();
					String srcSlot = output.getPartValue("srcSlot");
					TEBoard srcBoard = ne.getBoard(Integer.parseInt(srcSlot));

					String srcBdTypeName = srcBoard.getBoardTypeName();
					// The slot text must parse as an int for the board lookup; slot 3 becomes "3-"
					// followed by that board's type name.
					String srcSlotStr = srcSlot + "-" + srcBdTypeName;
					Param param = new Param("srcSlot", srcSlotStr);
					rowparamsBoard.addParam(param);

					String srcPort = output.getPartValue("srcPort");
					String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, srcBoard.getSlotID(),
							srcBoard.getBoardType(), Integer.parseInt(srcPort));
					param = new Param("srcPort", srcPortName);
					rowparamsBoard.addParam(param);

					String srcWaveBand = output.getPartValue("srcBand");
					// The raw band number is kept because the wavelength lookup below needs it
					// together with the wavelength number.
					String srcBand = TEWDMOXCCommon.getBandName(Integer.parseInt(srcWaveBand));
					param = new Param("srcBand", srcBand);
					rowparamsBoard.addParam(param);

					String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
					String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(srcWaveBand),
							Integer.parseInt(srcWaveLenNOa));
					param = new Param("srcWaveLenNO", srcWaveLenInfo);
					rowparamsBoard.addParam(param);
					
					//sinkSlot
					String sinkSlot = output.getPartValue("sinkSlot");
					TEBoard sinkBoard = ne.getBoard(Integer.parseInt(sinkSlot));

					String sinkBdTypeName = sinkBoard.getBoardTypeName();
					String sinkSlotStr = sinkSlot + "-" + sinkBdTypeName;
					param = new Param("sinkSlot", sinkSlotStr);
					rowparamsBoard.addParam(param);
					
					String sinkPort = output.getPartValue("sinkPort");
					String sinkPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, sinkBoard.getSlotID(),
							sinkBoard.getBoardType(), Integer.parseInt(sinkPort));
					param = new Param("sinkPort", sinkPortName);
					rowparamsBoard.addParam(param);
					
					String sinkWaveBand = output.getPartValue("sinkBand");
					String sinkBand = TEWDMOXCCommon.getBandName(Integer.parseInt(sinkWaveBand));
					param = new Param("sinkBand", sinkBand);
					rowparamsBoard.addParam(param);
					
					String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
					String sinkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(sinkWaveBand),
							Integer.parseInt(sinkWaveLenNOa));
					param = new Param("sinkWaveLenNO", sinkWaveLenInfo);
					rowparamsBoard.addParam(param);
			
					// Skipped rows add nothing, so the result can have fewer rows than
					// getOutputCount.
					outputData.getBussinessParams().addRowParams(rowparamsBoard);
				}
			}
		}
	}

	/**
	 * 是否需要记录操作日志
	 * 
	 * @return 值为true表示需要记录操作日志，否则不需要
	 */
	public boolean isNeedOperationlog() {
		// Always false, so printing is never written to the operation log.
		return false;
	}

	public ArrayList getFilterErrorCodeList() {
		// A new list on each call, holding one Integer for FIND_NULL_ERROR_CODE.
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE));
		return errorCodeList;
	}
}
