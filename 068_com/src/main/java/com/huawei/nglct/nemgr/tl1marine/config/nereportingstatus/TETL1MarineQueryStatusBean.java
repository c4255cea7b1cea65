/*
 * Reads an NE's alarm and performance reporting modes from the replies to RTRV-MSG-ALL and
 * RTRV-PMREPT-ALL. handleMessage takes the MODE value from each reply and lets the base class
 * build its usual output. When both values were found, it replaces that output with one row of
 * almStatus, perStatus and the NE name.
 */
package com.huawei.nglct.nemgr.tl1marine.config.nereportingstatus;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 功能描述： Marine NE上报状态查询类
 */
public class TETL1MarineQueryStatusBean extends TETL1NEExplorerBean {
    private static final String RTRV_MSG_ALL = "RTRV-MSG-ALL";
    
    private static final String RTRV_PMREPT_ALL = "RTRV-PMREPT-ALL";
    
    /**
     * 重写handleMessage实现针对RTRV-MSG-ALL及RTRV-PMREPT-ALL两个指令结果的分析处理
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        TL1Operation tmpOper = null;
        OutMsg outMsg = null;
        Part part = null;
        String almStatus = null;
        String perStatus = null;
        RowParams rowparams = null;
        int len = tl1OperList.size();
        for(int i = 0; i < len; i++) {
            tmpOper = (TL1Operation)tl1OperList.get(i);
            // Only the first output message of each operation is read, so each operation must have
            // at least one.
            outMsg = tmpOper.getOutMsg()[0];
            // The command key picks which status the MODE value belongs to; if a key occurs more
            // than once in the list, the later operation's value wins.
            if(tmpOper.getCmdKey().equals(RTRV_MSG_ALL)) {
                //告警上报状态参数
                part = outMsg.getMsgBlock().getPart("MODE");
                almStatus = part.getValue();
            }
            if(tmpOper.getCmdKey().equals(RTRV_PMREPT_ALL)) {
                //性能状态参数
                part = outMsg.getMsgBlock().getPart("MODE");
                perStatus = part.getValue();
            }
        }
        //告警与性能都查询成功了
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        if(almStatus != null && perStatus != null) {
            //清除其BussinessParams中的所有属性值
            outputData.getBussinessParams().clearRowParams();
            rowparams = new RowParams();
            rowparams.addParam("almStatus", almStatus);
            rowparams.addParam("perStatus", perStatus);
            rowparams.addParam("neName", TENEListMgr.getInstance().getNE(neid).getNEName());
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }
}
