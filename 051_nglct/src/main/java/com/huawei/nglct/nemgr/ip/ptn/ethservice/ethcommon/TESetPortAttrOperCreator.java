/*
 * Creates set-port-attribute operations for every row of the three add commands for vuni, pbvuni
 * and vnni ports, found through getParamRowsMulQX. The qxID and blockID arguments are not used.
 * Results follow a fixed order: all vuni rows, then pbvuni rows, then vnni rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESetPortAttrOperCreator implements TEEthOperationCreator
{
    
    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        List<RowParams> vuniRows = TESMsgUtil.getParamRowsMulQX(businessparams, "NSCMD_SERVICE_ADD_ETHVUNI_EX");
        List<RowParams> pbvuniRows = TESMsgUtil.getParamRowsMulQX(businessparams, "NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX");
        List<RowParams> vnniRows = TESMsgUtil.getParamRowsMulQX(businessparams, "NSCMD_SERVICE_ADD_ETHVNNI");
        
        // All three row lists must be non-null, since their sizes are read here. The sum only
        // presizes the list.
        List<Operation> opers = new ArrayList<Operation>(vuniRows.size() + pbvuniRows.size() + vnniRows.size());
        
        opers.addAll(TEEthUtil.createSetPortAttriOpers(neID, vuniRows));
        opers.addAll(TEEthUtil.createSetPortAttriOpers(neID, pbvuniRows));
        opers.addAll(TEEthUtil.createSetPortAttriOpers(neID, vnniRows));
        return opers;
    }
    
}
