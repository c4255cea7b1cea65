package com.huawei.uflight.qxprotocol;

/**
 * Result of a Qx call: a return code plus a reason text. The same result type as the TL1 one.
 */
public class OperationResult extends com.huawei.uflight.tl1.OperationResult
{
    public OperationResult(int pRetCode, String pReason)
    {
        // Code and reason are stored by the TL1 result type unchanged.
        super(pRetCode, pReason);
    }
}
