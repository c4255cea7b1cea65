/*
 * Checked exception thrown by TETimeBuffer when a value must be loaded but no refresher has been
 * set.
 */
package com.huawei.core.util.buffer;

public class UnkownRefresherException extends Exception
{
    private static final long serialVersionUID = 720487697326363391L;

    public UnkownRefresherException(String message)
    {
        super(message);
    }
    public UnkownRefresherException(Throwable cause)
    {
        super(cause);
    }
    public UnkownRefresherException(String message, Throwable cause)
    {
        super(message, cause);
    }
    public UnkownRefresherException()
    {
        super();
    }
    
}
