package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 修改TP-OAM任务的扩展点
 */
public interface IModifyTPOamExtendTask extends ITPOamExtendTask
{
}
