package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 删除TP-OAM任务的扩展点
 */
public interface IDeleteTPOamTaskExtend extends ITPOamExtendTask
{
}
