/*
 * Tidies the rows of a topology-detail query after the parent has parsed them into outputData. On
 * each row without errors, a port id of "0" with empty accompanying names is shown as blank, for
 * the local, brother and neighbour port alike. Both system MAC strings are also reformatted with
 * TEConvertUtil.strToMAC.
 */
package com.huawei.nglct.nemgr.ip.ptn.sepprotect;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.ArrayList;

public class TEQuerySepTopoDetailBean extends TENEExplorerBean {
    @Override
    @SuppressWarnings("unused")
    public void handleMessage(final int neid, ArrayList operationList, SubFunc subfunc){     
        super.handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());

        int size = this.outputData.getBussinessParams().getRowParamsCount();       
        for (int i = 0; i < size; i++) {
            RowParams rowParams = this.outputData.getBussinessParams().getRowParams(i);
            if( rowParams.getRowErrorsCount() == 0 )
            {
                if("".equals(rowParams.getParam("sysname").getValue())&&
                   "".equals(rowParams.getParam("portname").getValue())&&
                   "0".equals(rowParams.getParam("portid").getValue())){
                    rowParams.getParam("portid").setValue("");
                }
                
                // For the brother port, only its port name and id are checked, with no system
                // name.
                if("".equals(rowParams.getParam("brotherPortname").getValue())&&
                    "0".equals(rowParams.getParam("brotherPortid").getValue())){
                    rowParams.getParam("brotherPortid").setValue("");
                 }
                 
                 if("".equals(rowParams.getParam("nbrSysname").getValue())&&
                    "".equals(rowParams.getParam("nbrPortname").getValue())&&
                    "0".equals(rowParams.getParam("nbrPortid").getValue())){
                     rowParams.getParam("nbrPortid").setValue("");
                  }
                 
                 // The MAC conversion runs on every error-free row, whether or not any port id was
                 // blanked.
                 String sysmac = rowParams.getParam("sysmac").getValue();
                 rowParams.getParam("sysmac").setValue(TEConvertUtil.strToMAC(sysmac));
                 String nbrSysmac = rowParams.getParam("nbrSysmac").getValue();
                 rowParams.getParam("nbrSysmac").setValue(TEConvertUtil.strToMAC(nbrSysmac));
            }
        }
    }
}
