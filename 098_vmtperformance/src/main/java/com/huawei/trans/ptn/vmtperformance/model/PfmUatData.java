/*
 * Performance record that adds a start/end time window and chassis, board, subcard and port
 * positions to PerformData. The four position getters and setters override the base ones and read
 * and write fields held here. Three constructors cover copying a base record, copying one with a
 * time window, and building from an NE id with three names plus a time window. equals compares
 * base state, the three inherited names and both times. hashCode leaves out the times, so equal
 * objects still hash alike, while the position fields take part in neither method.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能数据表。
 *
 */
public class PfmUatData extends PerformData {

    /** 序列化 */
    private static final long serialVersionUID = -1179557210711227388L;

    /** 开始时间 **/
    private String startTime;
    
    /** 结束时间 **/
    private String endTime;
    
    /** 机框 **/
    private Integer chassis;

    /** 槽位 **/
    private Integer board;

    /** 子板 **/
    private Integer subcard;

    /** 端口 **/
    private Integer port;
    
    /** 复制构造函数。 **/
    public PfmUatData(PerformData data) {
        // Only the PerformData part is taken from data; the times and the four positions stay
        // null.
        super(data);
    }
    
    /** 复制构造函数。 **/
    public PfmUatData(PerformData data, String startTime, String endTime) {
        // Same base copy as above, with the time window filled in from the two extra arguments.
        super(data);
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    /** 构造函数。 **/
    public PfmUatData(int neID,               // 网元ID
                              String instanceType,    // 类型名
                              String instanceName,    // 对象名
                              String indicatorName, 
                              String startTime,
                              String endTime) {        
        // The base record is built from the NE id and the three names; the indicator name comes
        // from an argument while the times are stored here.
        super(neID, instanceType, instanceName, indicatorName);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * @MethodName: toString
     * @Description: tostring method
     * @return: String
     */
    @Override
    public String toString() {
        // Only the three inherited names are printed; times and positions are not shown.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PfmUatData [instanceTypeName = ");
        tmpStr.append(this.getInstanceTypeName());
        tmpStr.append(", instanceName = ");
        tmpStr.append(this.getInstanceName());
        tmpStr.append(", indicatorName = ");
        tmpStr.append(this.getIndicatorName());
        tmpStr.append("]");
        return tmpStr.toString();
    }

    /**
     * FeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and folds in indicator, instance and instance type names as 31
        // * result + hash, null as 0. For example, a base hash of 1 with all three null gives
        // 29791.
        int result = super.hashCode();
        result =
                prime * result
                        + ((this.getIndicatorName() == null) ? 0 : this.getIndicatorName().hashCode());
        result =
                prime * result + ((this.getInstanceName() == null) ? 0 : this.getInstanceName().hashCode());
        result =
                prime * result
                        + ((this.getInstanceTypeName() == null) ? 0 : this.getInstanceTypeName().hashCode());
        return result;
    }

    /**
     * equals
     * 
     * @param obj
     *            Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Base class state is checked first, and any mismatch there ends the comparison at once.
        if (!super.equals(obj)) {
            return false;
        }
        // Only an object of exactly this class can match.
        if (null != obj && this.getClass() != obj.getClass()) {
            return false;
        }
        PfmUatData other = (PfmUatData) obj;
        // Both null counts as a match for each name; otherwise this side's equals decides.
        if (this.getIndicatorName() == null) {
            if (other.getIndicatorName() != null) {
                return false;
            }
        }
        else if (!this.getIndicatorName().equals(other.getIndicatorName())) {
            return false;
        }
        if (this.getInstanceName() == null) {
            if (other.getInstanceName() != null) {
                return false;
            }
        }
        else if (!this.getInstanceName().equals(other.getInstanceName())) {
            return false;
        }
        if (this.getInstanceTypeName() == null) {
            if (other.getInstanceTypeName() != null) {
                return false;
            }
        }
        else if (!this.getInstanceTypeName().equals(other.getInstanceTypeName())) {
            return false;
        }
        // The time window takes part in equality even though hashCode omits it.
        if (this.startTime == null) {
            if (other.startTime != null) {
                return false;
            }
        }
        else if (!this.startTime.equals(other.startTime)) {
            return false;
        }
        if (this.endTime == null) {
            if (other.endTime != null) {
                return false;
            }
        }
        else if (!this.endTime.equals(other.endTime)) {
            return false;
        }
        return true;
    }

    // 默认构造函数
    public PfmUatData() {}

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public Integer getChassis() {
        return chassis;
    }

    @Override
    public Integer getBoard() {
        return board;
    }

    @Override
    public Integer getSubcard() {
        return subcard;
    }

    @Override
    public Integer getPort() {
        return port;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @param chassis the chassis to set
     */
    @Override
    public void setChassis(Integer chassis) {
        // Writes the field held in this class, and that field is what the overriding getter
        // returns.
        this.chassis = chassis;
    }

    /**
     * @param board the board to set
     */
    @Override
    public void setBoard(Integer board) {
        this.board = board;
    }

    /**
     * @param subcard the subcard to set
     */
    @Override
    public void setSubcard(Integer subcard) {
        this.subcard = subcard;
    }

    /**
     * @param port the port to set
     */
    @Override
    public void setPort(Integer port) {
        this.port = port;
    }
}
