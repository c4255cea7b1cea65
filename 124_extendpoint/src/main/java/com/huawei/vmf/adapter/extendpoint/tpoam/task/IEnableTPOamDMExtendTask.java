package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 使能TP-OAM时延测量任务的扩展点
 */
public interface IEnableTPOamDMExtendTask extends ITPOamExtendTask
{
}
