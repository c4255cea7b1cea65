/*
 * Describes one port, whose kind is coded by portType, that belongs to an IGMP snooping static
 * group of an E-Tree instance, and reports under FeatureName.L2MC. It repeats the group key fields
 * (address family, instance, VLAN, group and source address) beside its EtreeIGMPSnpGrp. Identity,
 * however, rests only on the port fields ifName, portType, pwType, remotePeer and vcId plus the
 * base DeployableMO check.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
*
* The class is the DO of the model of ETree ports that correspond to IGMP snooping static multi-join group
     */
public class EtreeIGMPSnpGrpPortCfg extends DeployableMO {

    private static final long serialVersionUID = 5937341586055559247L;
    /**
     * Each String constant holds the exact name of the field it refers to.
     */
    public static final String ADDR_FAMILY = "addrFamily";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String VLAN_ID = "vlanId";
    public static final String GROUP_ADDR = "grpAddr";
    public static final String SRC_ADDR = "srcAddr";
    public static final String PORT_TYPE = "portType";
    public static final String IFNAME = "ifName";
    public static final String REMOTEPEER = "remotePeer";
    public static final String VCID = "vcId";
    public static final String PW_TYPE = "pwType";
    public static final String PO_TYPE = "poType";

    /**
     * Reuses the address family codes of EtreeIGMPSnpGrp, so both classes share 0 for IPv4
     * unicast.
     */
    private Integer addrFamily = EtreeIGMPSnpGrp.ADDR_FAMILY_ENUM.IPV4UNICAST;
    private String instanceName;
    private Integer vlanId = 0;
    private String grpAddr;
    private String srcAddr;
    /**
     * Starts as null, with no default, unlike vlanId (0) and poType (1).
     */
    private Integer portType;
    private String ifName;
    private String remotePeer;
    private Long vcId;
    private Integer pwType;
    /**
     * Starts at 1; no holder class in this file lists poType codes.
     */
    private Integer poType = 1;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2MC;
    }

    /**
     * Folds in only the five port fields, in the order ifName, portType, pwType, remotePeer, vcId,
     * each as 31 * result + hash with null as 0. With all five null the result is the base hash
     * times 31^5, e.g. 28629151 for a base hash of 1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((portType == null) ? 0 : portType.hashCode());
        result = prime * result + ((pwType == null) ? 0 : pwType.hashCode());
        result = prime * result + ((remotePeer == null) ? 0 : remotePeer.hashCode());
        result = prime * result + ((vcId == null) ? 0 : vcId.hashCode());
        return result;
    }

    /**
     * Group addresses, VLAN, address family, instance name and poType are left out. Two entries
     * with the same port fields but different groups are therefore equal whenever the base check
     * passes, and a hash-based set would keep only one of them.
     */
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
        EtreeIGMPSnpGrpPortCfg other = (EtreeIGMPSnpGrpPortCfg) obj;
        // Every field uses the same null-safe pattern: both null matches, a single null fails, and
        // otherwise the values' equals decides.
        if (ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!ifName.equals(other.ifName)) {
            return false;
        }
        if (portType == null) {
            if (other.portType != null) {
                return false;
            }
        } else if (!portType.equals(other.portType)) {
            return false;
        }
        if (pwType == null) {
            if (other.pwType != null) {
                return false;
            }
        } else if (!pwType.equals(other.pwType)) {
            return false;
        }
        if (remotePeer == null) {
            if (other.remotePeer != null) {
                return false;
            }
        } else if (!remotePeer.equals(other.remotePeer)) {
            return false;
        }
        if (vcId == null) {
            if (other.vcId != null) {
                return false;
            }
        } else if (!vcId.equals(other.vcId)) {
            return false;
        }
        return true;
    }

    public Integer getAddrFamily() {
        return addrFamily;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public String getGrpAddr() {
        return grpAddr;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public Integer getPortType() {
        return portType;
    }

    public String getIfName() {
        return ifName;
    }

    public String getRemotePeer() {
        return remotePeer;
    }

    public Long getVcId() {
        return vcId;
    }

    public Integer getPwType() {
        return pwType;
    }

    public Integer getPoType() {
        return poType;
    }

    public void setAddrFamily(Integer addrFamily) {
        this.addrFamily = addrFamily;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setGrpAddr(String grpAddr) {
        this.grpAddr = grpAddr;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setRemotePeer(String remotePeer) {
        this.remotePeer = remotePeer;
    }

    public void setVcId(Long vcId) {
        this.vcId = vcId;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setPoType(Integer poType) {
        this.poType = poType;
    }

    /**
     * Integer code holders, not Java enums; pwType and portType accept any Integer, so values
     * outside these lists are not rejected here.
     */
    public static final class PW_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        无效
         */
        public static final Integer INVALID = 0;

        /**
        VLAN
         */
        public static final Integer VLAN = 1;

        /**
        ETHERNET
         */
        public static final Integer ETHERNET = 2;
    }
    /**
     * Codes start at 1, so 0 is not a listed port type, while PW_TYPE_ENUM does use 0.
     */
    public static final class PORT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
        AC端口
         */
        public static final Integer AC = 1;

        /**
        非AC端口中的PW端口
         */
        public static final Integer PW = 2;
    }

}
