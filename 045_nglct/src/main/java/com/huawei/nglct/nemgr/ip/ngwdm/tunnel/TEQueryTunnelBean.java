/*
 * Post-processes tunnel query replies for display. handleMessage lets the inherited handler run
 * with the result-null code added to the filter list, then walks each output row. The hex next-hop
 * IP is rewritten in dotted form, and a row with a slotid gains neName and boardName params taken
 * from the NE list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.tunnel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * This class designed for get/query operation. 
 *
 */
public class TEQueryTunnelBean extends TENEExplorerBean {

	/**
	 * Added to the inherited filter list so that replies carrying this code are filtered like the
	 * inherited codes.
	 */
	private final int RESULT_NULL = 0x9706;

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

		// processAllData reads outputData after this call, so the order of the two calls matters.
		handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());

		// 对获得的消息报文进行处理
		processAllData();
	}

	private void processAllData() {
		TENEListMgrIF neListMgr = TENEListMgr.getInstance();
		TENE currentNE = neListMgr.getNE(neid);

		
		BussinessParams bp = outputData.getBussinessParams();
		// process data by rows.
		RowParams[] rpArray = bp.getRowParams();
		int len = rpArray.length;
		for (int i = 0; i < len; i++) {
			RowParams rp = rpArray[i];
			processNextHopIp(rp);
			processBoardName(rp,currentNE);
		}

	}

	private void processNextHopIp(RowParams rp) {

		Param nextHopIpParam = rp.getParam("nextHopIp");
		if (nextHopIpParam != null) {
			String hexIpValue = nextHopIpParam.getValue();
			String strIpValue = translateHexToIp(hexIpValue);
			
			nextHopIpParam.setValue(strIpValue);
		}
	}

	/**
	 * @param rp
	 * @param currentNE
	 */
	private void processBoardName(RowParams rp,TENE currentNE) {
		Param slotidParam = rp.getParam("slotid");
		if (slotidParam != null) {
			String slotid = slotidParam.getValue();
			String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid,
					Integer.valueOf(slotid));
			TEBoard board = currentNE.getBoard(Integer.parseInt(slotid));
			String boardName = board.getBoardName();
			String neName = currentNE.getNEName();
			// The subrack name is appended only when it is non-empty, e.g. "NE1" and "Sub2" give
			// "NE1-Sub2".
			if (!("".equals(subrackName))) {
				neName = neName + "-" + subrackName;
			}
			Param paramNeName = new Param();
			paramNeName.setName("neName");
			paramNeName.setValue(neName);
			rp.addParam(paramNeName);

			Param paramBoadName = new Param();
			paramBoadName.setName("boardName");
			paramBoadName.setValue(boardName);
			rp.addParam(paramBoadName);
		}
	}

	private String translateHexToIp(String hexValue) {
		if (hexValue == null || hexValue.length() == 0) {
			// A missing value is shown as "-".
			return "-";
		}

		// Left-pads to eight hex digits so each octet has two, e.g. "a0b0c" becomes "000a0b0c";
		// anything past eight digits is ignored.
		while (hexValue.length() < 8) {
			hexValue = "0" + hexValue;
		}

		String[] subStrArray = new String[4];
		String finalString = "";
		StringBuffer stringBuffer = new StringBuffer(finalString);

		for (int i = 0; i < 4; i++) {
			subStrArray[i] = hexValue.substring(i * 2, i * 2 + 2);
			subStrArray[i] = "" + Long.valueOf(subStrArray[i], 16);
			stringBuffer.append(subStrArray[i]).append(".");
		}
		finalString = stringBuffer.toString();
		// Drops the trailing dot left by the loop.
		finalString = finalString.substring(0, finalString.length() - 1);

		return finalString;
	}

	public ArrayList getFilterErrorCodeList() {
		ArrayList list = super.getFilterErrorCodeList();
		list.add(new Integer(RESULT_NULL)); //---result null 0x9706
		return list;
	}


}
