package com.huawei.vmf.adapter.extendpoint.tpoam.task;

import com.huawei.commextend.taskmgr.Task;

import net.quarania.fstru.FStruct;

/**
 * TP-OAM任务扩展点：注册在扩展点服务中的实现代替内置任务处理请求
 */
public interface ITPOamExtendTask
{
    /**
     * 处理一条TP-OAM命令
     *
     * @param req 请求
     * @param rsp 应答，由实现填写
     * @param task 任务
     */
    void doTask(FStruct req, FStruct rsp, Task task);
}
