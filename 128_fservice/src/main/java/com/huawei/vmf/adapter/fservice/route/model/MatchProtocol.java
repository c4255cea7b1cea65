/*
 * Holds a protocol match: an Integer protocolType, whose codes PROTOCOL_TYPE_ENUM lists, keyed by
 * name and nodeSequence. Unlike MatchGroupAddr and MatchTag, the extra value takes part in equals,
 * hashCode and toString. It joins name, nodeSequence and the VmfMO parent's comparison, so two
 * entries that differ only in protocol are distinct. getFeatureName returns RTP.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MatchProtocol extends VmfMO {
    private static final long serialVersionUID = 3974939888822251221L;

    public static final String NAME = "name";

    public static final String NODE_SEQUENCE = "nodeSequence";

    public static final String PROTOCOL_TYPE = "protocolType";

    private String name;

    private Long nodeSequence;

    private Integer protocolType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MatchProtocol other = (MatchProtocol) obj;
        // All three fields are compared with Objects.equals, so nulls on both sides match and a
        // null against a value does not.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence)
                && Objects.equals(protocolType, other.protocolType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With super hash 1, name null, nodeSequence 5L and protocolType BGP (3): 31, then 31*31+5
        // = 966, then 31*966+3 = 29949.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.nodeSequence == null ? 0 : this.nodeSequence.hashCode());
        result = prime * result + (this.protocolType == null ? 0 : this.protocolType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nodeSequence=");
        builder.append(this.nodeSequence);
        builder.append(", protocolType=");
        builder.append(this.protocolType);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return 获取属性 name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return 获取属性 nodeSequence
     */

    public Long getNodeSequence() {
        return this.nodeSequence;
    }

    /**
     * @return 获取属性 protocolType
     */

    public Integer getProtocolType() {
        return this.protocolType;
    }

    /**
     * @param name 设置属性name为name
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param nodeSequence 设置属性nodeSequence为nodeSequence
     */

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * @param protocolType 设置属性protocolType为protocolType
     */

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Codes 1 to 9 for protocolType, one per constant with no gaps or repeats. setProtocolType
     * accepts any Integer, including null, so a value outside this range is stored as given.
     */
    public static final class PROTOCOL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer STATIC = 1;

        public static final Integer RIP = 2;

        public static final Integer BGP = 3;

        public static final Integer OSPFV3 = 4;

        public static final Integer RIPNG = 5;

        public static final Integer UNR = 6;

        public static final Integer DIRECT = 7;

        public static final Integer OSPF = 8;

        public static final Integer ISIS = 9;
    }
}
