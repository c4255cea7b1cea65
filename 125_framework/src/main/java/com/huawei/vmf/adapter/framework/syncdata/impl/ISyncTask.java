/*
 * Defines a sync task that handles one job of type T and may throw VMFException.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;

/**
 * 同步任务基础接口
 */
public interface ISyncTask<T>
{
    public void handle(T syncJob)throws VMFException;
}
