/*
 * Builds one operation per row of the named block, in row order, without cloning or changing the
 * rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEDefaultMultiOperCreator implements TEEthOperationCreator
{
    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (rows == null)
        {
            // Null, not an empty list, signals that the block has no rows.
            return null;
        }
        int size = rows.size();
        List<Operation> opers = new ArrayList<Operation>(size);
        for (int i = 0; i < size; i++)
        {
            RowParams row = rows.get(i);
            Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
            // A null operation is added too, so the result always holds exactly one entry per row.
            opers.add(oper);
        }
        return opers;
    }
}
