/*
 * Models an SRv6 TE redirect action of a QoS behavior as a mutable bean holding a behavior name,
 * end point, color and SID data, tagged FeatureName.QOS by getFeatureName. Equality and hashing
 * rest on the parent VmfMO plus behaviorName alone, so endPoint, color, sidType and sidIp do not
 * affect whether two instances are equal.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SRv6TE重定向行为
 */
public class QosActRdrSRv6Te extends VmfMO {
    private static final long serialVersionUID = 1L;
    /**
     * key属性:行为名称
     */
    public static final String BEHAVIOR_NAME = "behaviorName";
    /**
     * 必选属性：终点IP地址or策略组名称
     */
    public static final String END_POINT = "endPoint";
    /**
     * 必选属性：颜色值
     */
    public static final String COLOR = "color";
    /**
     * 只读属性：SID类型
     */
    public static final String SID_TYPE = "sidType";
    /**
     * 只读属性：SID的IP
     */
    public static final String SID_IP = "sidIp";
    //行为名称
    private String behaviorName;
    //终点
    private String endPoint;
    //颜色值
    private Long color;
    //SID类型
    private Integer sidType;
    //SID的IP
    private String sidIp;

    public boolean equals(Object o) {
        if (this == o) {return true;}
        // The null and class checks come before the parent comparison and the cast, so a null or
        // foreign object returns false without reaching super.equals.
        if (o == null || getClass() != o.getClass()) {return false;}
        if (!super.equals(o)) {
            return false;
        }
        QosActRdrSRv6Te that = (QosActRdrSRv6Te) o;
        return Objects.equals(behaviorName, that.behaviorName);
    }

    public int hashCode() {
        // Objects.hash yields 31*(31 + parentHash) + the behaviorName hash, with 0 for a null
        // name; it matches equals, which also uses only behaviorName beyond the parent.
        return Objects.hash(super.hashCode(), behaviorName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Prints every field plus the parent's toString, unlike equals, so two equal instances can
     * print differently.
     */
    public String toString() {
        return "QosActRdrSRv6Te["
            + super.toString()
            + "behaviorName='" + behaviorName + ", "
            + "endPoint='" + endPoint + ", "
            + "color=" + color + ", "
            + "sidType=" + sidType + ", "
            + "sidIp='" + sidIp + "]";
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public Long getColor() {
        return color;
    }

    public Integer getSidType() {
        return sidType;
    }

    public String getSidIp() {
        return sidIp;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setColor(Long color) {
        this.color = color;
    }

    public void setSidType(Integer sidType) {
        this.sidType = sidType;
    }

    public void setSidIp(String sidIp) {
        this.sidIp = sidIp;
    }

    /**
     * SID类型
     */
    public static final class SID_TYPE_ENUM {
        /**
         * SID = 0 and VPN_SID = 1 are the codes for sidType; setSidType stores any Integer without
         * checking it against them.
         */
        public static final Integer SID = 0;
        public static final Integer VPN_SID = 1;
    }
}
