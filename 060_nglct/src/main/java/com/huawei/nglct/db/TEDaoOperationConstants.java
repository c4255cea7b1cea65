package com.huawei.nglct.db;

/**
 * Shared DAO results.
 */
public final class TEDaoOperationConstants
{
    /** Result returned when an operation can't be sent (bad arguments, unknown PO class). */
    public static final TEDaoOperationResult EXCEPTIONRESULT = new TEDaoOperationResult();

    static
    {
        // This is one shared instance, so setting its result or adding data changes it for every
        // caller.
        EXCEPTIONRESULT.setResult(1);
    }

    private TEDaoOperationConstants()
    {
    }
}
