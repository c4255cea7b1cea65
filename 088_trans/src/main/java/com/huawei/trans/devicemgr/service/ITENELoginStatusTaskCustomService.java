/*
 * Declares one setter through which a TENELoginStatusTimelyTask implementation is handed to the
 * service.
 */
package com.huawei.trans.devicemgr.service;

import com.huawei.trans.devicemgr.timelytask.TENELoginStatusTimelyTask;

public interface ITENELoginStatusTaskCustomService {
    /**
     * 设置登录状态定时任务的实现
     */
    public void setTaksImpl(TENELoginStatusTimelyTask taskImpl);
}
