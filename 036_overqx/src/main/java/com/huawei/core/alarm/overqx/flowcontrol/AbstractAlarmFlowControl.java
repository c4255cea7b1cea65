package com.huawei.core.alarm.overqx.flowcontrol;

/**
* 抽象类型.
* Project       TNMS
* Package       com.huawei.core.alarm.overqx.flowcontrol
* File          AbstractAlarmFlowControl.java
*/
public abstract class AbstractAlarmFlowControl implements IFlowControl
{
    /**
     * Builds the identity string and discards it, so construction has no lasting effect on the
     * object.
     */
    protected AbstractAlarmFlowControl()
    {
        String key = this.toString();
    }

}
