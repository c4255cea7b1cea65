/*
 * Fills in the board-specific hooks of the two-round flow query: which port-flow commands run
 * first, and how one first-round output sets a result row's port, flow type and VLAN.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryFlowBean extends TEQueryFlowSuperBean
{
    @Override
    protected List getTBEOperationList()
    {
        // 第一轮
        List tbeOperNameList = new ArrayList();
        // The first round asks for both plain port flows and port-VLAN flows, and their outputs
        // supply the flowid values used by the second round.
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTFLOW");
        tbeOperNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");
        
        return tbeOperNameList;
    }
    
    @Override
    protected void setVlanParam(RowParams rowparams, Output[] tempOutput, int k)
    {
        rowparams.getParam("portid").setValue(tempOutput[k].getPart("portid").getValue());
        // Flow type defaults to 1; an output with a non-empty vlanid switches it to 2 and copies
        // the VLAN, and the log text later uses these two values to tell the flows apart.
        rowparams.getParam("flowtype").setValue("1");
        
        if(tempOutput[k].getPart("vlanid") != null && !"".equals(tempOutput[k].getPart("vlanid").getValue()))
        {
            rowparams.getParam("flowtype").setValue("2");
            rowparams.getParam("vlanid").setValue(tempOutput[k].getPart("vlanid").getValue());
        }
    }
}
