package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * Implementations turn the rows of one block into device operations. Several of them return null
 * when the block is absent, so callers must allow for that.
 */
public interface TEEthOperationCreator
{
    /**
     * Creates the operations for one block of the input data
     * @param inputData input data
     * @param neID NE id
     * @param qxID qx id
     * @param blockID block id
     * @return the created operations
     */
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID,
            String blockID);
}
