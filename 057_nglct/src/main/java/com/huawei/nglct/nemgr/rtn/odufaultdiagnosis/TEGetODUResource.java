/*
 * Lists every board of type 1405 on the given network element as one output row each, carrying its
 * display name, slot id and current diagnosis progress and state. Progress comes from the shared
 * cache in TEODUFaultDiagnosisProgressUtil, so each row shows whatever a diagnosis thread last
 * reported for that slot. The rows follow the sorted board order.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.Vector;

public class TEGetODUResource extends TENEExplorerBean  {
    
	TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		this.neid = neid;
		subfunc = subFunc;

		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		TEBoard board=null;
		String boardname = "";

		Vector boardVec= cfgMgr.getNE(neid).getClonedBoardList();
		// Sorting uses the boards' natural ordering, which fixes the order of the output rows.
		Collections.sort(boardVec);
		int m = boardVec.size();
		for (int i = 0; i < m; i++) {
			board = (TEBoard)boardVec.get(i);

			if(board.getBoardType() == 1405) {
                RowParams rowParams = new RowParams();
                // The display name joins slot and board name, so slot 3 with board name ABC gives
                // "3-ABC".
                boardname = board.getSlotID()+ "-" + board.getBoardName();
                rowParams.addParam(new Param("boardname", boardname));
                rowParams.addParam(new Param("slotid", String.valueOf(board.getSlotID())));
                TEODUFaultDiagnosisProgressUtil.TEODUFaultDiagnosisProgressInfo progressInfo = 
                         TEODUFaultDiagnosisProgressUtil.getInstance().getProgressInfo(neid, board.getSlotID());
                // A null entry means nothing was reported for this slot or its entry is two hours
                // old or more; it is shown as 0 and Is not started, the same defaults the
                // single-slot query uses.
                if(progressInfo != null) {
                    rowParams.addParam(new Param("progress", String.valueOf(progressInfo.getProgress())));
                    rowParams.addParam(new Param("state", progressInfo.getDetailInfo()));
                } else {
                    rowParams.addParam(new Param("progress", "0"));
                    rowParams.addParam(new Param("state", "Is not started"));
                }
                
                outputData.getBussinessParams().addRowParams(rowParams);
			}
    	}
		// The log is written after all rows are built, so it carries the full output.
		writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

		return outputData;
	}
    
}
