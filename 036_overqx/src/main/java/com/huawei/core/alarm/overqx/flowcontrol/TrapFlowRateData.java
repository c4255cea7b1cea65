package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.trans.util.cfg.TaskConfigMgr;

/**
* 网元流量统计类.
* File          TrapFlowRateData.java
*/
public class TrapFlowRateData extends StatisticData
{
    
    /**
     * CommonDropStrategy.
     */
    final static IFlowControl COMMON_DROP_STRATEGY = new DropFlowControl();

    /**
     * V8DropStrategy.
     */
    final static IFlowControl V8_DROP_STRATEGY = new V8DropFlowControl();
    
    private static final String DROP_FLOW_CONTROL_STRATEGY_CFG = "isV8DropFlowControl";

    /**
     * FlowCount.
     */
    double flowCount = 0;
    
    /**
     * The flow control strategy.
     */
    IFlowControl flowcontrol = null;
    
    /**
     * 
     * This is the contructor of TrapFlowRateData
     */
    public TrapFlowRateData()
    {
        super();
        // Each instance registers the config key, so every new NE repeats the registration.
        TaskConfigMgr.registryRefresh(DROP_FLOW_CONTROL_STRATEGY_CFG);
    }
    
    /**
     * Increase flow class.
     */
    public void incFlowControlLevel()
    {
        if (flowcontrol == null)
        {
            // The strategy is chosen once, when throttling starts; a config change applies only
            // after release and re-throttle. A missing key means the V8 strategy.
            boolean isV8DropFlowControl = TaskConfigMgr.get(DROP_FLOW_CONTROL_STRATEGY_CFG)
                    .orElse("true").equals("true");
            if(isV8DropFlowControl){
                flowcontrol = V8_DROP_STRATEGY;
            } else {
                flowcontrol = COMMON_DROP_STRATEGY;
            }
            
        }
        
    }
    
    /**
     * Dec increase flow class.
     */
    public void decFlowControlLevel()
    {
        // Drops straight back to unrestricted whatever level was reached, since there is only one
        // level.
        flowcontrol = null;
    }
    
    /**
     * Get the flow control data.
     * @return IFlowControl
     */
    public IFlowControl getFlowControl()
    {
        return flowcontrol;
    }
    
    /**
     * Add flow count and the last count.
     */
    public void addFlowCount()
    {
        flowCount++;
    }
    
   
    /**
     * Add period value of flow count.
     */
    @Override
    public void addPeriodValue()
    {
        // Must run exactly once per period; it resets the counter so each sample holds one
        // period's count.
        this.addPeriodValue((double) flowCount);
        flowCount = 0;
    }
    
    /**
     * Get flow count.
     * @return the flowCount
     */
    public double getFlowCount()
    {
        return flowCount;
    }
    
   
}
