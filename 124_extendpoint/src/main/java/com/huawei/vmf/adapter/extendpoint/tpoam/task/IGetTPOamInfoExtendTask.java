package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 查询TP-OAM信息任务的扩展点
 */
public interface IGetTPOamInfoExtendTask extends ITPOamExtendTask
{
}
