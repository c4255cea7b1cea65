/*
 * Turns the reply to a PTP receive-source query into rows and labels each error-free row with the
 * subrack of its slot. handleMessage converts with whatever filter list it receives, and
 * getFilterErrorCodeList supplies five codes.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEPTPClockDBMgrBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryReceivesourceBean extends TEPTPClockDBMgrBean{
	
    /**
     * Always reports true for this query.
     */
    protected boolean isSingletonLog()
    {
        return true;
    }

	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
		
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		RowParams row = null;
		// Rows are walked last to first. Only rows with no row errors get a subrack, and only when
		// the lookup result is non-empty.
		for(int i = rows.length - 1; i >= 0; i--){
			row = rows[i];
			if(row.getRowErrorsCount() <= 0){
				//增加框号
				int slotid =Integer.parseInt(row.getParam("slotid").getValue());
				String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
				if(!subrack.equals("")){
					row.addParam("subrack",subrack);
				}
				
			}
		}
	}

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		ArrayList<Integer> filterArrayList = new ArrayList<Integer>();
		filterArrayList.add(38671); 
		filterArrayList.add(43224); 
		filterArrayList.add(43219);
		filterArrayList.add(39170);
        filterArrayList.add(39555);
		return filterArrayList;
	}
}
