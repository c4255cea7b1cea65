/*
 * Builds the device operations that set a PTP MAC address on board slots, and the log text that
 * describes them. getPtpMacAddBoardSlotIdList collects the slots of an NE whose board type has the
 * PTP MAC attribute. getOperation hands the input rows to getSetPtpMacAddressOperation, which
 * turns each row into one NSCMD_CFG_SET_PTP_MAC operation. getDetailStr turns a row back into a
 * readable "subrack-slot-board" label followed by the MAC text.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESetPTPMACAddressBean extends TENEClockWriteLogBean {
	/**
	 * Adds the slot ID as a string only when the special-attribute lookup reports PTP MAC support
	 * for this board type. The list is the real output, and the boolean only repeats the outcome.
	 */
	private static boolean isSupportPtpMacAddressBorad(ArrayList<String> boardSlotIdList, int boardType, int slotID) {
		String slotIDStr = "" + slotID;

	    if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, 
	      "TE_FUNC_PTP_MAC", "OTN_ATTR_IS_SUPPORT_PTP_MAC"))
	    {
	      return false;
	    }

	    boardSlotIdList.add(slotIDStr);
	    return true;
	}
	  
	/**
	 * Returns null when the NE has no boards. Otherwise it returns a list that may be empty, with
	 * slot IDs in the order of the sorted board list.
	 */
	public static ArrayList getPtpMacAddBoardSlotIdList(int neid){
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();

        if ((boardList == null) || (boardList.size() == 0)) {
          return null;
        }

        // Sorts the NE's own board Vector in place, using TEBoard's natural ordering, before the
        // scan.
        Collections.sort(boardList);

        ArrayList<String> boardSlotIdList = new ArrayList();
        int size = boardList.size();
        for (int i = 0; i < size; ++i) {
          TEBoard board = (TEBoard)boardList.get(i);
          int boardType = board.getBoardType();
          int slotID = board.getSlotID();
	
	      isSupportPtpMacAddressBorad(boardSlotIdList, boardType, slotID);
        }

        return boardSlotIdList;
	}
	
	public static ArrayList getSetPtpMacAddressOperation(int neid, Datainterface inputData){
		
		try {
			String opertionStr = "NSCMD_CFG_SET_PTP_MAC";
			ArrayList templist = new ArrayList();

			// One Operation and its Input are reused for every row. Each row overwrites the slotid
			// and macaddress parts, then a clone of the operation is added, so two input rows give
			// two list entries.
			Operation oper = TECreateObjectFactory.getOperation(neid,
					opertionStr);
			RowParams rowparams = null;
			Param param = null;
			Input input = oper.getInput();

			int len = inputData.getBussinessParams().getRowParamsCount();

			for (int i = 0 ; i < len ; i++) {
				rowparams = inputData.getBussinessParams().getRowParams(i);
				
				param = rowparams.getParam("slotid");
				String slotid = param.getValue();
				input.setPartValue("slotid", slotid);

				String macaddress;
				param = rowparams.getParam("macaddress");
				macaddress = param.getValue();
				input.setPartValue("macaddress", macaddress);

				templist.add(oper.clone());
			}
			return templist;
		} catch (Exception e) {
			TELogFactory.getNormalLogger()
					.error("getOperation fail!", e);
			return null;
		}
	}

	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		ArrayList tempList = getSetPtpMacAddressOperation(neid, inputData);
		// A null from the builder becomes an empty list, so callers always get a list back.
		if (tempList == null) {
			return new ArrayList();
		}
		return tempList;
	}
	
	public String getDetailStr(RowParams rowparams) {
		StringBuilder detailStr = new StringBuilder();
		Param slotParam = rowparams.getParam("slotid");
		if(slotParam != null){
			// The slot value must be numeric, or Integer.valueOf throws. When slotid is absent the
			// method returns an empty string and ignores macaddress.
			int slotid = Integer.valueOf(slotParam.getValue());
			detailStr.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
			detailStr.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
			detailStr.append(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
			detailStr.append(" ");
			Param param = rowparams.getParam("macaddress");
			if (null != param) {
				detailStr.append(resourceUtil.getString("setmac")).append(param.getValue()).append(" ");
			}
		}
		return detailStr.toString();
	}
	
}
