/*
 * Builds a single operation from the first row of the named block; any further rows are ignored.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEDefaultOperCreator implements TEEthOperationCreator
{
    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID,
            String blockID)
    {
        RowParams row = TESMsgUtil.getRowParams(inputData, blockID, 0);
        if (row == null)
        {
            // Null is returned when that first row cannot be found; otherwise the list holds
            // exactly one entry.
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
        opers.add(oper);
        return opers;
    }
}
