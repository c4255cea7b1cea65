package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 查询TP-OAM丢包测量结果任务的扩展点
 */
public interface IGetTPOamLMResultExtendTask extends ITPOamExtendTask
{
}
