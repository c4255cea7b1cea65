package com.huawei.commextend.reliableevent;

/**
 * 
 * <p>
 * 可靠事件处理接口
 * </p>
 * 
 */
public interface ReliableEventHandler {

    /**
     * 参数1代表事件ID，参数2代表事件内容，eventParam 事件相关参数
     * 
     * @param eventID 事件ID
     * @param eventParam 事件相关参数
     * @return 处理结果
     */
    int process(int eventID, ReliableEventParam eventParam);

}
