/*
 * Works out which Ethernet ports of a board can be offered as main ports and as south ports.
 * handleMessage first loads the board's port list from the boardType and slotid in row 0 of
 * inputData. It then reads each reply: NSCMD_ETHN_GET_LINKAGG and NSCMD_ETHN_GET_LINKAGG_EX
 * replies add their main and member ports to usedLagPortSet, and NSCMD_ETHN_SET_MCLAG_ASSPORT
 * replies add their listed ports to usedSouthPortSet. constructOutputData then builds one row with
 * a mainPort option for each board port and a southPort option for each port in neither set.
 * isNeedOperationlog returns false for this query.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEQueryMCLagPort extends TENEExplorerBean {
	/**
	 * These command IDs are compared with Operation.getCmdid() to choose how each reply is parsed.
	 */
	private static final int NSCMD_ETHN_GET_LINKAGG_EX = 34211;

	private static final int NSCMD_ETHN_GET_LINKAGG = 34226;

	private static final int NSCMD_ETHN_SET_MCLAG_ASSPORT = 38013;

	// TN51TEM28单板类型
	private static final int BDTYPE_TN51TEM28 = 0x08F4;

	/**
	 * Port IDs above this value are left out of the mainPort options when the board type is
	 * BDTYPE_TN51TEM28.
	 */
	private static final int VCTRUNK_BASE = 0x8000;

	/**
	 * 已使用的链路聚合和聚合组端口
	 */
	private Set usedLagPortSet = new HashSet();

	/**
	 * 已使用的南向端口
	 */
	private Set usedSouthPortSet = new HashSet();

	/**
	 * 单板的以太网端口列表
	 */
	private List ethnPortList = new ArrayList();

	/**
	 * @param neid
	 *            网元ID
	 * @param lists
	 *            查询命令列表
	 * @param subfunc
	 *            子功能
	 */
	@Override
	public void handleMessage(int neid, ArrayList lists, SubFunc subfunc) {
		// 先获取输入入参
		getPortAndVCtrunk(neid, inputData);

		// 解析获取到的数据
		Operation oper = null;

		Output output = null;
		// Replies are processed in list order. A command ID not matched here is logged at info
		// level and skipped.
		for (int i = 0, m = lists.size(); i < m; i++) {
			oper = (Operation) lists.get(i);

			switch (oper.getCmdid()) {
			case NSCMD_ETHN_GET_LINKAGG_EX:
			case NSCMD_ETHN_GET_LINKAGG: {
				for (int j = 0, n = oper.getOutputCount(); j < n; j++) {
					output = oper.getOutput(j);
					// Only outputs whose first fault code is "0" contribute ports.
					if (output.getFault(0).getCode().equals("0")) {
						// 获取聚合组端口mainPort
						usedLagPortSet.add(Integer.valueOf(output
								.getPartValue("mainPort")));

						// 组成员端口（物理端口，VC端口）
						int branchPortNum = Integer.parseInt(output
								.getPartValue("branchPortNum"));
						if (branchPortNum > 0) {
							// 处理branchPort
							byte[] bValue = output.getPartValue("branchPort")
									.getBytes();
							// branchPort is read as 6-byte records, and the port ID is the 4 bytes
							// at offset 2 of each record. Example: a 12-byte value yields IDs from
							// bytes 2-5 and 8-11. Leftover bytes shorter than a record are
							// ignored.
							final int nCount = 6;
							int nParaSize = bValue.length;
							for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
								byte[] bTmp = new byte[4];
								System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
								// IDs are stored as Integer so that removeAll on the Integer port
								// list matches them by value.
								usedLagPortSet.add(new Integer(IOStreamConvertor
										.readPositiveInt(bTmp, 0)));
							}
						}
					}
				}
				break;
			}
			case NSCMD_ETHN_SET_MCLAG_ASSPORT: {
				for (int k = 0, t = oper.getOutputCount(); k < t; k++) {
					output = oper.getOutput(k);
					if (output.getFault(0).getCode().equals("0")) {
						int portNum = Integer.parseInt(output
								.getPartValue("portNum"));
						if (portNum > 0) {
							byte[] bValue = output.getPartValue("portList").getBytes();
							// portList is read as consecutive 4-byte port IDs. portNum only
							// decides whether the list is read at all.
							final int nCount = 4;
							int nParaSize = bValue.length;
							for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
								byte[] bTmp = new byte[nCount];
								System.arraycopy(bValue, nPos + 0, bTmp, 0, nCount);
								usedSouthPortSet.add(new Integer(IOStreamConvertor
										.readPositiveInt(bTmp, 0)));
							}
						}
					}
				}

				break;
			}
			default: {
				TELogFactory.getNormalLogger().info(
						"TEQueryMCLagPort.handleMessage() getCmdid:"
								+ oper.getCmdid() + " not in case!");
				break;
			}
			}
		}

		// 构建出参
		constructOutputData();
	}

	/**
	 * 根据查询结果构建出参
	 */
	private void constructOutputData() {
		outputData.setBussinessParams(new BussinessParams());
		// Row 0 of inputData must carry a numeric slotid. Its board type is compared with
		// BDTYPE_TN51TEM28 below.
		String slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotID));

		// With no board ports, the business params stay empty and no row is added.
		if (ethnPortList.size() > 0)
		{
			RowParams rowParams = new RowParams();
			// combobox
			Param param = new Param("mainPort", "");
			int mm = ethnPortList.size();
			for (int ii = 0; ii < mm; ii++)
			{
				Integer portId = (Integer)ethnPortList.get(ii);
				// TN51TEM28单板去除虚拟端口
	            if (boardType == BDTYPE_TN51TEM28 && portId.intValue() > VCTRUNK_BASE)
	            { 
	                continue;
	            } 
				Option option = new Option(String.valueOf(portId));
				param.addOption(option);
			}
			rowParams.addParam(param);

			// Removing the used ports also shrinks ethnPortList itself, so it no longer holds the
			// full port set afterwards.
			ethnPortList.removeAll(usedLagPortSet);
			ethnPortList.removeAll(usedSouthPortSet);
            
			// 南向可用端口
			param = new Param("southPort", "");
			int nn = ethnPortList.size();
			for (int jj = 0; jj < nn; jj++)
			{
				Integer portId = (Integer)ethnPortList.get(jj);
				Option option = new Option(String.valueOf(portId));

				param.addOption(option);
			}
			rowParams.addParam(param);
			outputData.getBussinessParams().addRowParams(rowParams);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNeedOperationlog() {
		// Returning false marks this query as needing no operation log.
		return false;
	}

	/**
	 * 根据入参中的单板类型和槽位获取以太网端口列表
	 * 
	 * @param neid
	 *            网元ID
	 * @param inputData
	 *            输入参数
	 */
	private void getPortAndVCtrunk(int neid, Datainterface inputData) {
		// boardType and slotid are read from row 0, and both must be present and numeric. The
		// ports found are appended to whatever ethnPortList already holds.
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		Param boardTypeParam = Datainterface.getParam(params, "boardType");
		int boardType = Integer.parseInt(boardTypeParam.getValue());

		boardTypeParam = Datainterface.getParam(params, "slotid");
		int slotId = Integer.parseInt(boardTypeParam.getValue());

		ethnPortList.addAll(TENGWDMIPUtil.getEthPortList(neid, slotId, boardType));
	}

}
