/*
 * Builds set operations through the inherited TEGenCfgSetBean logic, then overrides the reptype
 * input of alarm-threshold operations. The plain threshold command takes reptype from the first
 * input row. The OOP and CFP variants always get fixed values.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class OpticalPowerSetBean extends TEGenCfgSetBean
{
    private static final String OOP_REPTYPE = "145";
    
    private static final String OOP_CFP_REPTYPE = "154";

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        String reptype = null;
        
        // Reads reptype from row 0 only. When that row has no such parameter, reptype stays null
        // and the plain threshold command keeps the value super set.
        if(inputData.getBussinessParams().getRowParams(0).getParam("reptype")!=null)
        {
            reptype = inputData.getBussinessParams().getRowParams(0).getParam("reptype").getValue();
        }
        
        ArrayList operList = super.getSetOperationList(funCmd, inputData);
        
        Operation oper = null;
        
        int len = operList.size();
        
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operList.get(i);
            
            // 告警门限：使用输入数据中的上报类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH") && reptype != null)
            {
                oper.getInput().getPart("reptype").setValue(reptype);
            }
            
            // OOP告警门限：固定上报类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_OOP"))
            {
                // The fixed OOP and CFP values apply even when the input row supplies its own
                // reptype.
                oper.getInput().getPart("reptype").setValue(OOP_REPTYPE);
            }
            
            // CFP告警门限：固定上报类型
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_CFP"))
            {
                oper.getInput().getPart("reptype").setValue(OOP_CFP_REPTYPE);
            }
        }
        return operList;
    }

}
