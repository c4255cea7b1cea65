package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 使能TP-OAM丢包测量任务的扩展点
 */
public interface IEnableTPOamLMExtendTask extends ITPOamExtendTask
{
}
