package com.huawei.commextend.reliableevent;

import net.quarania.fstru.FStruct;

/**
 * 
 * <p>
 * 控制可靠事件的状态
 * </p>
 * 
 */
public interface EventStateReg {

    /**
     * 获取事件状态
     * 
     * @param eventID 事件ID
     * @param eventContext 事件数据上下文
     * @return 0 正常上报
               1 DM模式下上报
     */
    int getEventState(int eventID, FStruct eventContext);

}
