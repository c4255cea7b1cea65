/*
 * Produces a single operation from one row of the block, chosen by rowNum. Before building the
 * operation, index and uniID are written into that row through setTmpID. No mapping is recorded,
 * and the qxID passed in picks the command.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESetVUniQosPolicyOperCreator implements TEEthOperationCreator
{
    protected long index;

    protected int uniID;

    protected int rowNum;

    /**
     * The argument order is index, rowNum, uniID, so callers must not swap rowNum and uniID, since
     * both are int.
     */
    public TESetVUniQosPolicyOperCreator(long index, int rowNum, int uniID)
    {
        this.index = index;
        this.rowNum = rowNum;
        this.uniID = uniID;
    }

    @Override
    public List<Operation> createOperation(Datainterface inputData,
            int neID,
            String qxID,
            String blockID)
    {
        RowParams row = TESMsgUtil.getRowParams(inputData, blockID, rowNum);
        TESMsgUtil.setTmpID(row, 0, 0, index, null);
        TESMsgUtil.setTmpID(row, 0, 2, uniID, null);
        List<Operation> opers = new ArrayList<Operation>();
        opers.add(TESMsgUtil.createOperation(row, neID, qxID));
        return opers;
    }

}
