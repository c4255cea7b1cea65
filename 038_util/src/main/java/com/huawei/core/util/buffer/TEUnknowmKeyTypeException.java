/*
 * Checked exception that refreshers may throw and the buffers' get methods pass on.
 */
package com.huawei.core.util.buffer;

public class TEUnknowmKeyTypeException extends Exception
{
    private static final long serialVersionUID = 1437181615007738980L;

    public TEUnknowmKeyTypeException(String msg)
    {
        super(msg);
    }
}
