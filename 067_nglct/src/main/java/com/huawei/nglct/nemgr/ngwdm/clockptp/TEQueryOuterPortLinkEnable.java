/*
 * Queries the link state of outer time ports 1 to 4 in a single round. getOperation builds the
 * operations, and handleMessage converts the replies and adds a subrack name to rows without
 * errors.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 获取外时间端口链路状态
 *
 */
public class TEQueryOuterPortLinkEnable extends TENEClockWriteLogBean {
  
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, 
            Datainterface inputData, Datainterface appendData) {
        
        // Port ids are the strings "1", "2", "3" and "4". A null result from PTPClockUtil becomes
        // an empty list, so this method never returns null.
        int len = 4;
        ArrayList<String> portList = new ArrayList<String>(len);
        for (int i = 1; i <= len; i++) {
            portList.add(i+"");
        }
        
        ArrayList tempList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid,portList);
        if (tempList == null) {
            tempList = new ArrayList();
        }
        return tempList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
    	outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList, filterErrorCodeList);
    	
    	RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // Rows with errors are skipped. slotid must parse as an int, and an empty subrack name
        // adds no parameter.
        for (int i = rows.length - 1; i >= 0; i--){
            row = rows[i];
            if(row.getRowErrorsCount() <= 0){
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if(!subrack.equals("")){
                    row.addParam("subrack", subrack);
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 38664 is 0x9708 written in decimal, the same value as NSERR_PTN_NOTSUPPORTBOARD_TYPE in
        // TEQueryOuterBMCBean.
        ArrayList errCodeList = new ArrayList();
        errCodeList.add(38671);
        errCodeList.add(38664); // 不支持当前单板的类型
        return errCodeList;
    }
}
