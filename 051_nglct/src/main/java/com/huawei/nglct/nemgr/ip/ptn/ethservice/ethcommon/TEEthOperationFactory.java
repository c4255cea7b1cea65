package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import java.util.List;

/**
 * Creates operation batches and their output producers.
 *
 */
public abstract class TEEthOperationFactory
{
    /**
     * The NE that every operation created by the subclasses targets.
     */
    protected int neID;
    
    public TEEthOperationFactory(int neID)
    {
        this.neID = neID;
    }
    
    /**
     * Creates the operation batches for a sub-function
     * 
     * @param subFuncID sub-function id
     * @return the operation batches
     */
    public abstract List<TEBatchOperations> createOperations(int subFuncID);
    
    /**
     * Creates the producer of the output for a sub-function
     * 
     * @param funcID sub-function id
     * @return the output producer
     */
    public abstract TEOutputProducer createQxResultProcessor(int funcID);
    
}
