/*
 * Model object reporting FeatureName.SYSTEM that carries a single Integer task type, addressed by
 * the TASK_TYPE key. TASK_TYPE_ENUM defines only IBMS as 0, and setTaskType stores whatever
 * Integer it is given, null included.
 */
package com.huawei.vmf.adapter.fservice.system.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CreateFileCollectTask extends VmfMO
{
    
    private static final long serialVersionUID = 8163975114760857517L; 

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.SYSTEM;
    }
    
    public Integer getTaskType()
    {
        return taskType;
    }

    public void setTaskType(Integer taskType)
    {
        this.taskType = taskType;
    }

    /**
     * This is a plain constant holder rather than a Java enum, so task types travel as Integer and
     * should be compared with equals.
     */
    public static final class TASK_TYPE_ENUM
    {
        public static final Integer IBMS = 0;// IBMS文件采集（IBMS）
    }
    
    public static final String TASK_TYPE = "taskType"; 
    /**
     * 任务类型
     */
    private Integer taskType;
}
