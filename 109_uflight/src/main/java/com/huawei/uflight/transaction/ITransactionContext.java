package com.huawei.uflight.transaction;

import javax.transaction.Transaction;

/**
 * 事务上下文类
 */
public interface ITransactionContext
{
    /**
     * 返回JTA事务对象
     *
     * @return JTA事务对象
     */
    public Transaction getTransaction();

    /**
     * 判断当前事务是否已完成
     *
     * @return true 已完成
     */
    public boolean isCompleted();

    /**
     * 判断当前事务是否为回滚状态
     *
     * @return true 只回滚
     */
    public boolean isRollbackOnly();
}
