package com.huawei.uflight.transaction;

/**
 * 事务管理类
 */
public interface ITransactionManager
{
    /**
     * 开始一个事务
     * @return 事务上下文对象
     * @throws TransactionException 事务异常
     */
    public ITransactionContext begin() throws TransactionException;

    /**
     * 提交事务
     * @param context 事务上下文
     * @throws TransactionException 事务异常
     */
    public void commit(ITransactionContext context) throws TransactionException;

    /**
     * 回滚事务
     * @param context 事务上下文
     * @throws TransactionException 事务异常
     */
    public void rollback(ITransactionContext context) throws TransactionException;

    /**
     * 获取当前线程的事务
     * @return 事务上下文
     */
    public ITransactionContext getCurrentThreadTransactionCtx();

}
