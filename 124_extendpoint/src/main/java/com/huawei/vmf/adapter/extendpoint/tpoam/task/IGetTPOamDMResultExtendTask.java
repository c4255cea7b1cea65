package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 查询TP-OAM时延测量结果任务的扩展点
 */
public interface IGetTPOamDMResultExtendTask extends ITPOamExtendTask
{
}
