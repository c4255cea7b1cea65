/*
 * Builds VLAN filter tag operations through TEEthUtil.buildVlanFilterTagOper, in row order, for
 * each row of the block whose flag is not "create". A missing block gives null instead of an empty
 * list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESetUNIVlanFilterOperCreator implements TEEthOperationCreator
{
    
    @Override
    public List<Operation> createOperation(Datainterface inputData,
            int neID,
            String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (null == rows)
        {
            return null;
        }
        
        List<Operation> opers = new ArrayList<Operation>();
        
        for (RowParams row : rows)
        {
            // flag must be present on every row. The trimmed value is compared case-sensitively,
            // so only exactly "create" is skipped.
            String flag = row.getParam("flag").getValue().trim();
            if(flag.equals("create") )
            {
                continue;
            }
            List<Operation> oneRowOperList = TEEthUtil.buildVlanFilterTagOper(neID, row, qxID);
            opers.addAll(oneRowOperList);
        }
        return opers;
    }
    
}
