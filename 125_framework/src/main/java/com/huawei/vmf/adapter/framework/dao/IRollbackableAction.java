package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;

/**
 * An action that can be undone after a later step fails. rollback must not throw.
 */
public interface IRollbackableAction<T>
{
    /**
     * 执行可回滚的动作
     *
     * @return 操作结果
     * @throws VMFException 执行异常，允许抛出VMFException
     */
    T execute() throws VMFException;

    /**
     * 回滚之前动作
     * 注意：回滚动作不应抛出异常
     */
    void rollback();
}
