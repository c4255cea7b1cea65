package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 启动TP-OAM丢包测量任务的扩展点
 */
public interface IStartTPOamLMExtendTask extends ITPOamExtendTask
{
}
