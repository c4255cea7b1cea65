/*
 * Answers creation-style requests with a new, empty Datainterface, ignoring the NE id and the
 * executed batches.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;

import java.util.List;

/**
 * Produces the output for creation requests.
 *
 */
public class TECreationOutProducer implements TEOutputProducer
{
    @Override
    public Object produceOutput(int neID, List<TEBatchOperations> batches)
    {
        return new Datainterface();
    }
}
