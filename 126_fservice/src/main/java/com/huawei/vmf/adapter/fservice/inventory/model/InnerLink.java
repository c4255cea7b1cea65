/*
 * Models a physical-layer link inside one device. It holds the link's name and kind, the position
 * and kind of the chassis at each end, and its alarm and operational states. The String constants
 * are the property keys for those fields, and the nested classes list the Integer codes that the
 * kind, chassis, alarm and operational fields use. Equality and hashing add only linkName to the
 * superclass result, so two links with the same name match whatever their chassis or states.
 * getInnerLinkDN builds a colon-separated identifier from the device id, the link kind and both
 * chassis positions.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.ObjectUtils;

/**
 * 〈U2000内部业务与物理层映射〉
 */
public class InnerLink extends VmfMO {

    /**
     * linkType
     */
    public static final String LINK_TYPE = "linkType";
    /**
     * leftChassisType
     */
    public static final String LEFT_CHASSIS_TYPE = "leftChassisType";
    /**
     * rightChassisType
     */
    public static final String RIGHT_CHASSIS_TYPE = "rightChassisType";
    
    /**
     * Codes for rightChassisType; they are the same three values as LEFT_CHASSIS_TYPE_ENUM, kept
     * as a separate class so each end has its own constants.
     */
    public final static class RIGHT_CHASSIS_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0
         */
        public static final Integer OTHER = 0;
        
        /**
         * 1
         */
        public final static Integer CENTRAL_CHASSIS = 1;
        
        /**
         * 2
         */
        public final static Integer LINE_CHASSIS = 2;
        
    }
    
    /**
     * Codes for leftChassisType: 0 other, 1 central chassis, 2 line chassis.
     */
    public final static class LEFT_CHASSIS_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0
         */
        public static final Integer OTHER = 0;
        
        /**
         * 1
         */
        public final static Integer CENTRAL_CHASSIS = 1;
        
        /**
         * 2
         */
        public final static Integer LINE_CHASSIS = 2;
        
    }
    
    /**
     * Codes for linkType, the value that getInnerLinkDN writes into the identifier after the
     * device id.
     */
    public final static class LINK_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0 其他
         */
        public static final Integer OTHER = 0;
        
        /**
         * 1 控制通道
         */
        public final static Integer CONTROL_CHANNEL = 1;
        
        /**
         * 2 监视通道
         */
        public final static Integer MONITOR_CHANNEL = 2;
        
        /**
         * 3 转发通道
         */
        public final static Integer FORWARD_CHANNEL = 3;
        
    }
    
    /**
     * alarmState
     */
    public static final String ALARM_STATE = "alarmState";
    
    /**
     * Codes for alarmState, looked up through the ALARM_STATE key.
     */
    public final static class ALARM_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0 正常
         */
        public static final Integer NORMAL = 0;
        
        /**
         * 1 部分故障
         */
        public final static Integer PARTIAL_FAULT = 1;
        
        /**
         * 2
         */
        public final static Integer FAULT = 2; //故障
    }
    
    /**
     * operStatus
     */
    public static final String OPER_STATUS = "operStatus";
    
    /**
     * Codes for operStatus, reached through the OPER_STATUS key; they use the same values as
     * ALARM_STATE_ENUM.
     */
    public final static class OPER_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 0 正常
         */
        public static final Integer NORMAL = 0;
        
        /**
         * 1 部分故障
         */
        public final static Integer PARTIAL_FAULT = 1;
        
        /**
         * 2 故障
         */
        public final static Integer FAULT = 2; //故障
    }
    
    private static final long serialVersionUID = 7837087173553705366L;
    
    /**
     * linkName
     */
    private String linkName;
    
    /**
     * leftChassisPosition
     */
    private String leftChassisPosition;
    
    /**
     * rightChassisPosition
     */
    private String rightChassisPosition;
    
    /**
     * leftChassisType
     */
    private Integer leftChassisType;
    
    /**
     * Described by RIGHT_CHASSIS_TYPE_ENUM codes; no setter or constructor checks a value against
     * them.
     */
    private Integer rightChassisType;
    
    /**
     * linkType
     */
    private Integer linkType;
    
    /**
     * operStatus
     */
    private Integer operStatus;
    
    /**
     * alarmState
     */
    private Integer alarmState;
    
    /**
     * 无参构造方法
     */
    public InnerLink() {
    }
    
    /**
     * 拷贝构造方法
     * @param mo mo
     */
    public InnerLink (InnerLink mo) {
        // A null source leaves every field null, just as the no-argument constructor does.
        if (null == mo) {
            return;
        }
        
        // Copies the link's own fields through their getters; sharing the String and Integer
        // references is enough because those types are immutable.
        this.linkName = mo.getLinkName();
        this.linkType = mo.getLinkType();
        this.leftChassisPosition = mo.getLeftChassisPosition();
        this.leftChassisType = mo.getLeftChassisType();
        this.rightChassisPosition = mo.getRightChassisPosition();
        this.rightChassisType = mo.getRightChassisType();
        this.alarmState = mo.getAlarmState();
    }
    
    /**
     * equals，按linkName比较
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance is equal to itself, with no further checks.
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs first, so the fields it checks must also agree before
        // linkName is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // Requiring the exact same class stops an instance of a subclass from comparing equal to a
        // plain InnerLink.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        InnerLink other = (InnerLink)obj;
        
        // nullSafeEquals treats two null names as equal, which matches hashCode hashing a null
        // name as 0.
        if (!ObjectUtils.nullSafeEquals(linkName, other.linkName)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * featureName
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Groups this object under the DEVM feature.
        return FeatureName.DEVM;
    }
    
    /**
     * dn
     * @param bVCluster bVCluster
     * @return String
     */
    public String getInnerLinkDN(boolean bVCluster) {
        
        // Example: devID 10, linkType 1, left position "0/1" and right position "0/2" give
        // "PHY:10:1:0/1:0/2". Any null part is appended as the text "null".
        StringBuffer linkIDBuffer = new StringBuffer();
        linkIDBuffer.append("PHY:");
        linkIDBuffer.append(getDevID());
        linkIDBuffer.append(':');
        linkIDBuffer.append(getLinkType());
        linkIDBuffer.append(':');
        linkIDBuffer.append(getLeftChassisPosition());
        linkIDBuffer.append(':');
        linkIDBuffer.append(getRightChassisPosition());
        
        // The name is added only when the flag is true, giving "PHY:10:1:0/1:0/2:NAME:L1" for a
        // link named L1. Without it, two links of the same kind between the same positions get the
        // same identifier.
        if (bVCluster) {
            linkIDBuffer.append(":NAME:");
            linkIDBuffer.append(getLinkName());
        }
        
        return linkIDBuffer.toString();
    }
    
    /**
     * hashCode
     * @return int
     */
    @Override
    public int hashCode() {
        // Only linkName is mixed into the superclass hash, so this stays in step with equals.
        final int prime = 31;
        int result = super.hashCode();
        
        result = prime * result + ((linkName == null) ? 0 : linkName.hashCode());
        
        return result;
    }
    
    /**
     * toString
     * 
     * @return String
     */
    @Override
    public String toString() {
        // Null fields print as "null". The operStatus value is labelled operState here.
        StringBuilder builder = new StringBuilder();
        builder.append("InnerLink [devID=");
        builder.append(this.getDevID());
        builder.append(", linkName=");
        builder.append(this.linkName);
        builder.append(", linkType=");
        builder.append(this.linkType);
        builder.append(", leftChassisPosition=");
        builder.append(this.leftChassisPosition);
        builder.append(", leftChassisType=");
        builder.append(this.leftChassisType);
        builder.append(", rightChassisPosition=");
        builder.append(this.rightChassisPosition);
        builder.append(", rightChassisType=");
        builder.append(this.rightChassisType);
        builder.append(", operState=");
        builder.append(this.getOperStatus());
        builder.append(", alarmState=");
        builder.append(this.alarmState);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * @return alarmState
     */
    public Integer getAlarmState() {
        return alarmState;
    }
    
    /**
     * @return leftChassisPosition
     */
    public String getLeftChassisPosition() {
        return leftChassisPosition;
    }
    
    /**
     * @return leftChassisType
     */
    public Integer getLeftChassisType() {
        return leftChassisType;
    }
    
    /**
     * @return linkName
     */
    public String getLinkName() {
        return linkName;
    }

    
    /**
     * @return linkType
     */
    public Integer getLinkType() {
        return linkType;
    }

    
    /**
     * @return operStatus
     */
    public Integer getOperStatus() {
        return operStatus;
    }

    
    /**
     * @return rightChassisPosition
     */
    public String getRightChassisPosition() {
        return rightChassisPosition;
    }

    
    /**
     * @return rightChassisType
     */
    public Integer getRightChassisType() {
        return rightChassisType;
    }

    
    /**
     * @param alarmState alarmState
     */
    public void setAlarmState(Integer alarmState) {
        this.alarmState = alarmState;
    }

    
    /**
     * @param leftChassisPosition leftChassisPosition
     */
	public void setLeftChassisPosition(String leftChassisPosition) {
        this.leftChassisPosition = leftChassisPosition;
    }

    
    /**
     * @param leftChassisType leftChassisType
     */
	public void setLeftChassisType(Integer leftChassisType) {
        this.leftChassisType = leftChassisType;
    }

    
    /**
     * @param linkName linkName
     */
    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    
    /**
     * @param linkType linkType
     */
    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    
    /**
     * @param operStatus operStatus
     */
    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    
    /**
     * @param rightChassisPosition rightChassisPosition
     */
    public void setRightChassisPosition(String rightChassisPosition) {
        this.rightChassisPosition = rightChassisPosition;
    }

    
    /**
     * @param rightChassisType rightChassisType
     */
	public void setRightChassisType(Integer rightChassisType) {
        this.rightChassisType = rightChassisType;
    }
}
