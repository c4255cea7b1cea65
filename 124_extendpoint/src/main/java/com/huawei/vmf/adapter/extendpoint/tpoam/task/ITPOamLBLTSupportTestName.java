package com.huawei.vmf.adapter.extendpoint.tpoam.task;

/**
 * 标识设备支持LB/LT测试名称的扩展点（无成员，实现即表示支持）
 */
public interface ITPOamLBLTSupportTestName
{
}
