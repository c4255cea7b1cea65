/*
 * Holds one current performance record: a task name, a Long value, a validity flag, a start time
 * and a chassis, board, subcard and port location, on top of the instance, instance type and
 * indicator names kept by PerformData. Records serve as query templates, are copied per task
 * before being queued, and come back as query results. Equality and hashing combine the superclass
 * result with the validity flag, value, indicator, instance, instance type and task name. Start
 * time and the four location fields are left out, so records that differ only there compare equal
 * whenever the rest matches.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.curpfm;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformData;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PfmCurrentData extends PerformData
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5487292030861943991L;
    
    private String taskName;
    
    /**
     * Nullable; equals and hashCode treat a null value as its own case rather than failing on it.
     */
    private Long dataValue;
    
    private String dataValidFlag;
    
    private String startTime;
    
    /**
     * The location fields are plain nullable Integers with no range checks, and equals, hashCode
     * and toString all ignore them.
     */
    private Integer chassis;
    
    private Integer board;
    
    private Integer subcard;
    
    private Integer port;
    
    public PfmCurrentData()
    {
        super();
    }
    
    /**
     * Takes the inherited state from the given PerformData through the superclass constructor;
     * every field declared in this class stays null.
     */
    public PfmCurrentData(PerformData data)
    {
        super(data);
    }
    
    /**
     * Copies every field declared here, then neid and the three inherited names. It starts from
     * super(), so no other inherited state comes from the source. A copy keeps its task name even
     * when the source's task name is changed later.
     */
    public PfmCurrentData(PfmCurrentData data)
    {
        super();
        this.taskName = data.taskName;
        this.dataValidFlag = data.dataValidFlag;
        this.dataValue = data.dataValue;
        this.startTime = data.startTime;
        this.chassis = data.chassis;
        this.board = data.board;
        this.subcard = data.subcard;
        this.port = data.port;
        this.neid = data.neid;
        this.setInstanceName(data.getInstanceName());
        this.setInstanceTypeName(data.getInstanceTypeName());
        this.setIndicatorName(data.getIndicatorName());
    }
    
    /**
     * toString
     * @return String
     */
    @Override
    public String toString()
    {
        // Prints the task, the three inherited names, the value and the validity flag under a
        // fixed label; start time and location are not printed.
        StringBuffer tmpStr = new StringBuffer();
        
        tmpStr.append("PmsCurrentPMData [taskName = ");
        tmpStr.append(this.taskName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(this.getInstanceTypeName());
        tmpStr.append(", instanceName = ");
        tmpStr.append(this.getInstanceName());
        tmpStr.append(", indicatorName = ");
        tmpStr.append(this.getIndicatorName());
        tmpStr.append(", dataValue = ");
        tmpStr.append(this.dataValue);
        tmpStr.append(", dataValidFlag = ");
        tmpStr.append(this.dataValidFlag);
        tmpStr.append("]");
        
        return tmpStr.toString();
    }
    
    /**
     * getFeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        // Always the PM feature, whatever the record holds.
        return FeatureName.PM;
    }
    
    /**
     * @return Returns the taskName.
     */
    public String getTaskName()
    {
        return taskName;
    }
    
    /**
     * @param taskName The taskName to set.
     */
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }
    
    public Long getDataValue()
    {
        return dataValue;
    }
    
    public void setDataValue(Long dataValue)
    {
        this.dataValue = dataValue;
    }
    
    /**
     * hashCode
     * @return int
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in the same six values that equals compares,
        // multiplying by 31 at each step and counting 0 for null, so equal records always get
        // equal hashes.
        int result = super.hashCode();
        result = prime * result + ((dataValidFlag == null) ? 0 : dataValidFlag.hashCode());
        result = prime * result + ((dataValue == null) ? 0 : dataValue.hashCode());
        result = prime * result + ((getIndicatorName() == null) ? 0 : getIndicatorName().hashCode());
        result = prime * result + ((getInstanceName() == null) ? 0 : getInstanceName().hashCode());
        result = prime * result + ((getInstanceTypeName() == null) ? 0 : getInstanceTypeName().hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }
    
    /**
     * equals
     * @param obj Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check runs first; only when it passes are the class and then the six
        // values compared one by one, with two nulls counting as a match.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a PfmCurrentData even with
        // the same values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PfmCurrentData other = (PfmCurrentData)obj;
        if (dataValidFlag == null)
        {
            if (other.dataValidFlag != null)
            {
                return false;
            }
        }
        else if (!dataValidFlag.equals(other.dataValidFlag))
        {
            return false;
        }
        if (dataValue == null)
        {
            if (other.dataValue != null)
            {
                return false;
            }
        }
        else if (!dataValue.equals(other.dataValue))
        {
            return false;
        }
        if (getIndicatorName() == null)
        {
            if (other.getIndicatorName() != null)
            {
                return false;
            }
        }
        else if (!getIndicatorName().equals(other.getIndicatorName()))
        {
            return false;
        }
        if (getInstanceName() == null)
        {
            if (other.getInstanceName() != null)
            {
                return false;
            }
        }
        else if (!getInstanceName().equals(other.getInstanceName()))
        {
            return false;
        }
        if (getInstanceTypeName() == null)
        {
            if (other.getInstanceTypeName() != null)
            {
                return false;
            }
        }
        else if (!getInstanceTypeName().equals(other.getInstanceTypeName()))
        {
            return false;
        }
        if (taskName == null)
        {
            if (other.taskName != null)
            {
                return false;
            }
        }
        else if (!taskName.equals(other.taskName))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 获取dataValidFlag
     * @return dataValidFlag
     */
    public String getDataValidFlag()
    {
        return dataValidFlag;
    }
    
    public void setDataValidFlag(String dataValidFlag)
    {
        this.dataValidFlag = dataValidFlag;
    }
    
    /**
     * 获取startTime
     * @return startTime
     */
    public String getStartTime()
    {
        return startTime;
    }
    
    /**
     * Kept as a string in whatever format the caller supplies; it takes no part in equals or
     * hashCode.
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
    
    /**
     * 设置chassis
     * @param chassis
     */
    public void setChassis(Integer chassis)
    {
        this.chassis = chassis;
    }
    
    /**
     * 获取chassis
     * @return chassis
     */
    public Integer getChassis()
    {
        return chassis;
    }
    
    /**
     * 设置board
     * @param board
     */
    public void setBoard(Integer board)
    {
        this.board = board;
    }
    
    /**
     * 获取board
     * @return board
     */
    public Integer getBoard()
    {
        return board;
    }
    
    /**
     * 设置subcard
     * @param subcard
     */
    public void setSubcard(Integer subcard)
    {
        this.subcard = subcard;
    }
    
    /**
     * 获取subcard
     * @return subcard
     */
    public Integer getSubcard()
    {
        return subcard;
    }
    
    /**
     * 设置port
     * @param port
     */
    public void setPort(Integer port)
    {
        this.port = port;
    }
    
    /**
     * 获取port
     * @return port
     */
    public Integer getPort()
    {
        return port;
    }
    
}
