package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

/**
 * 流控策略接口.
 * File          IFlowControl.java
 */
public interface IFlowControl
{
    
    /**
     * 是否收集用于生成drop对象的pdu.
     * @return boolean
     */
    boolean isNeedProcessPDU();
    
    /**
     * 判断告警是否需要处理.
     * 
     * @param alarmdata 告警对象
     * @return 处理标志
     */
    boolean isNeedProcessAlarm(AlarmData alarmdata);
    
    /**
     * 判断事件是否需要处理.
     * 
     * @param event 事件
     * @return 处理标志
     */
    boolean isNeedProcessEvent(EventData event);
  
    
}
