package com.huawei.uflight.transaction;

/**
 * 事务异常: thrown by ITransactionManager when a transaction cannot be set up, committed or rolled
 * back.
 */
public class TransactionException extends Exception
{
    private static final long serialVersionUID = 4170561326128362713L;

    public TransactionException(String message)
    {
        super(message);
    }

    public TransactionException(Throwable cause)
    {
        super(cause);
    }
}
