package com.huawei.core.alarm.overqx.flowcontrol;

/**
* 抽象类型.
* Project       TNMS
* Package       com.huawei.core.alarm.overqx.flowcontrol
* File          AbstractEventFlowControl.java
*/
public abstract class AbstractEventFlowControl implements IFlowControl
{

    /**
     * Builds the identity string and discards it, so construction has no lasting effect on the
     * object.
     */
    protected AbstractEventFlowControl()
    {
        String key = this.toString();
    }

}
