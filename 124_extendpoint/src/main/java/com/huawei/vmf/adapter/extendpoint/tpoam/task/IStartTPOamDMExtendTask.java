package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 启动TP-OAM时延测量任务的扩展点
 */
public interface IStartTPOamDMExtendTask extends ITPOamExtendTask
{
}
