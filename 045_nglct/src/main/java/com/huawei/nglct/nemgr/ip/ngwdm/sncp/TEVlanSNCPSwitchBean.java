/*
 * Logs VLAN SNCP switch operations. writeLog gives a TEWriteLogCommonImpl a callback that
 * describes the operation as operObj followed by the shelf and board name of the slot from the
 * first request row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * 类功能说明:实现VlanSNCPSwitch的后台功能
 */
public class TEVlanSNCPSwitchBean extends TENEExplorerBean{

    
    private String operObj = "";
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData){
        new TEWriteLogCommonImpl(){
            @Override
            public String getOperationDescribtion(){
                return operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Reads the inherited inputData, so it needs at least one row with a numeric slotid param;
     * otherwise the indexing or the parse throws.
     */
    private String operationDescribtion(){
        StringBuffer operDesc = new StringBuffer();
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        int slotID = Integer.parseInt(rows[0].getParam("slotid").getValue());
        operDesc.append(operObj).append("-").append(TEBoardUtil.getShelfBoardName(neid, slotID));
        return operDesc.toString();
    }
}
