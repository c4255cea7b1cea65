/*
 * Queries laser automatic shutdown settings for every port of one board. getOperation expands the
 * single input row into one row per port, using the board's port list or, for dynamic-port boards,
 * its logical port list. The superclass then builds the operations, and the list is filtered by
 * SDH domain. handleMessage converts the replies into output rows and appends a port name to each
 * one, with getFilterErrorCodeList supplying the error codes passed to that conversion.
 * getDetailInfo builds the log text from the element name, subrack, slot and board type.
 */
package com.huawei.nglct.nemgr.sdh.laserautoshutdown;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEQueryALSBean extends TECommonWriteLogBean {
	private static final String PORTISNOTIN = "40004";
	/* 国际化资源 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	/* 国际化文件路径前缀 */
	private static final String BASE_PATH = "sdh" + File.separator + "res"
			+ File.separator;

	/* 国际化资源文件路径 */
	private static final String STRING_SOURCE = BASE_PATH
			+ "laserautoshutdown" + File.separator + "laserals_" + LANGUAGE
			+ ".ini";

	/**
	 * Loaded in getDetailInfo from the language-specific laserals ini file.
	 */
	private TEResourceUtil resourceUtil = null;

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		// The first row, cloned, becomes a template with an empty portID; the original row is
		// removed so that only the per-port rows remain.
		RowParams rowParams = (RowParams) ((RowParams) inputData
				.getBussinessParams().getRowParams(0)).clone();
		rowParams.addParam("portID", "");
		inputData.getBussinessParams().removeRowParams(0);
		int slotId = Integer.valueOf(rowParams.getParam("slotid").getValue())
				.intValue();
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		List<Integer> portList = mgr.getBoardPortList(neid, mgr.getBoardType(
				neid, slotId));
		int boardType = mgr.getBoardType(neid, slotId);
		// Dynamic-port boards replace the static board port list with the slot's logical port
		// list.
		if (mgr.isDynPortBoardType(neid, boardType)) {
			portList.clear();
			portList = mgr.getLogicPortList(neid, slotId);
		}
		int m = portList.size();
		// Each port gets its own clone, because the template is changed on every pass; ports 1, 2
		// and 3 give three rows, and an empty list gives none.
		for (int i = 0; i < m; i++) {
			rowParams.getParam("portID").setValue(
					String.valueOf(portList.get(i)));
			inputData.getBussinessParams().addRowParams(
					(RowParams) rowParams.clone());
		}
		ArrayList operationList = super.getOperation(neid, subFunc, inputData,
				memeryData);
		filterOperationList(operationList, slotId, boardType);
		return operationList;
	}

	public void filterOperationList(List operationList, int slotid, int boardType) {
		TEGenCfgQueryBean.filterOprationBySDHDomain(operationList, neid, slotid, boardType);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		String slotID = "";
		String portid = "";
		int len1 = 0;
		String portname = "";
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, filterErrorCodeList);
		// With no output rows, nothing is named.
		if ((null != outputData) && (null != outputData.getBussinessParams())) {
			if (0 == outputData.getBussinessParams().getRowParamsCount()) {
				return;
			}
			RowParams rowparams = null;
			Param param = null;
			int i = 0;
			for (int len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
				rowparams = outputData.getBussinessParams()
						.getRowParams(i);

				len1 = rowparams.getParamCount();
				// A row without parameters ends the loop, so the rows after it get no port name.
				if (0 == len1) {
					return;
				}

				// A failed parse or lookup is logged and ends processing, leaving earlier rows
				// named and later ones not.
				try {
					slotID = ((Param) rowparams.getParam("slotid"))
							.getValue();
					portid = ((Param) rowparams.getParam("portID"))
							.getValue();
					portname = getPortName(Integer.parseInt(slotID),
							Integer.parseInt(portid));
					param = new Param("portname", portname);
					rowparams.addParam(param);
				} catch (Exception e) {
					TELogFactory.getNormalLogger().error(
							"performBussinessProcess fail!", e);
					return;
				}
			}
		}
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		// Codes handed to convertToDatainterface together with the replies; 38737 appears twice.
		ArrayList codeList = new ArrayList();
		codeList.add(Integer.valueOf("40004"));
		codeList.add(Integer.valueOf(38737));
		codeList.add(Integer.valueOf(38671));
		codeList.add(Integer.valueOf(38737));
		return codeList;
	}

	private String getPortName(int slotid, int portid) {
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
				slotid);
		int boardtype = board.getBoardType();
		String portname = TEConfigurationDataMgr.getInstance().getPortName(
				neid, slotid, boardtype, portid);
		return portname;
	}

	protected boolean isSingletonLog() {
		return true;
	}

	/**
	 * Uses only the first row, falls back to the element ID when the element is unknown, and for
	 * example yields "NE1-SR1-5-BOARD:" followed by the query text.
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		this.resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		String detailDes = "";
		TENE neObj = (TENE) TENEListMgr.getInstance().getNE(this.neid);
		if (null == neObj) {
			detailDes = String.valueOf(neid);
		} else {
			detailDes = neObj.getNEName();
		}
		if (null != rParamsArr[0].getParam("slotid")) {
			int slotid = Integer.parseInt(rParamsArr[0]
					.getParam("slotid").getValue());
			int boardtype = TEConfigurationDataMgr.getInstance()
					.getBoardType(this.neid, slotid);
			String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
			detailDes = detailDes + "-";
			// An empty subrack name is left out, giving "NE1-5-BOARD".
			if (!"".equals(subrackName)) {
				detailDes = detailDes + subrackName + "-";
			}  
			detailDes = detailDes + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
					+ TEConfigurationDataMgr.getInstance().getBoardTypeName(
							this.neid, boardtype);
		}

		String qurey_res = this.resourceUtil.getString("qureyAls");
		return detailDes + ":" + qurey_res;
	}
}
