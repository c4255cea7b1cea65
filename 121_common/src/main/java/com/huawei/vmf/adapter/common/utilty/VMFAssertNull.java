package com.huawei.vmf.adapter.common.utilty;

/**
 * Null checks that fail fast.
 */
public final class VMFAssertNull
{
    private VMFAssertNull()
    {
    }

    /**
     * @throws IllegalArgumentException when obj is null
     */
    public static void validateNullObject(Object obj)
    {
        if (null == obj)
        {
            // Unchecked, so callers need no throws clause for it.
            throw new IllegalArgumentException("object is null.");
        }
    }
}
