/*
 * Describes a QoS sampling action for a named behavior: which flow family to sample (flowType) and
 * how (sampleType, with a numeric sampleValue). getFeatureName always answers FeatureName.QOS.
 * Identity is the superclass result plus behaviorName and flowType, while sampleType and
 * sampleValue are left out of equals and hashCode. The nested holders list the Integer codes for
 * the two type fields.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActNsSampler extends VmfMO {
    private static final long serialVersionUID = 6673397915479531327L;

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String FLOW_TYPE = "flowType";

    /**
     * The constant names read ASMPLE, but their key strings are sampleType and sampleValue,
     * matching the fields.
     */
    public static final String ASMPLE_TYPE = "sampleType";

    public static final String ASMPLE_VALUE = "sampleValue";

    private String behaviorName;

    private Integer flowType;

    private Integer sampleType;

    private Integer sampleValue;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds behaviorName, then flowType, into the superclass hash h with multiplier 31. For a null
     * name and flowType IPV6 (1), the result is 31*(31*h + 0) + 1 = 961*h + 1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.behaviorName == null) ? 0 : this.behaviorName.hashCode());
        result = prime * result + ((this.flowType == null) ? 0 : this.flowType.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosActNsSampler other = (QosActNsSampler) obj;
        if (!Objects.equals(this.behaviorName, other.behaviorName)) {
            return false;
        }
        // flowType is compared after the name; the boxed Integers go through Objects.equals, so
        // two separate Integer objects holding 1 still match.
        if (!Objects.equals(this.flowType, other.flowType)) {
            return false;
        }
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public Integer getSampleType() {
        return sampleType;
    }

    public Integer getSampleValue() {
        return sampleValue;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public void setSampleType(Integer sampleType) {
        this.sampleType = sampleType;
    }

    public void setSampleValue(Integer sampleValue) {
        this.sampleValue = sampleValue;
    }

    /**
     * Codes 0 to 2 for sampleType.
     */
    public static final class SAMPLE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： 每n个报文抽样一次 */
        public static final Integer FIX_PACKETS = 0;

        /** hiQos类型： 按时间间隔抽样 */
        public static final Integer FIX_TIME = 1;

        /** hiQos类型： 随机抽样 */
        public static final Integer RANDOM_PACKETS = 2;
    }

    /**
     * Codes for flowType: IPV4 is 0 and IPV6 is 1.
     */
    public static final class FLOW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： flow ipv4        */
        public static final Integer IPV4 = 0;

        /** hiQos类型： flow ipv6   */
        public static final Integer IPV6 = 1;
    }
}
