/*
 * Represents a static IGMP snooping group entry of an E-Tree instance, identified by address
 * family, instance name, group address, source address and VLAN. It carries the
 * EtreeIGMPSnpGrpPortCfg entries that join that group and reports under FeatureName.L2MC. equals
 * and hashCode use those five key fields on top of the base DeployableMO check. The port list
 * stays out of identity, so adding ports never changes how a group compares or hashes.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class EtreeIGMPSnpGrp extends DeployableMO {

    private static final long serialVersionUID = 1177821188707866946L;
    /**
     * Each String constant holds the exact name of the field it refers to, including the port
     * configuration collection.
     */
    public static final String ADDR_FAMILY = "addrFamily";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String GROUP_ADDR = "grpAddr";
    public static final String SRC_ADDR = "srcAddr";
    public static final String VLAN_ID = "vlanId";
    public static final String IGMP_SNP_GRP_PORT_CFG = "etreeIGMPSnpGrpPortCfgs";

    /**
     * With these defaults, IPv4 unicast (0) and VLAN 0, a group built without the matching setters
     * still has non-null key fields.
     */
    private Integer addrFamily = ADDR_FAMILY_ENUM.IPV4UNICAST;
    private String instanceName;
    private String grpAddr;
    private String srcAddr;
    private Integer vlanId = 0;
    private Collection<EtreeIGMPSnpGrpPortCfg> etreeIGMPSnpGrpPortCfgs;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2MC;
    }

    /**
     * Null or empty input returns without creating the list. Otherwise the list is made on first
     * use and the entries are appended. When the field came from setEtreeIGMPSnpGrpPortCfgs, the
     * entries go into that caller's collection.
     */
    public void addEtreeIGMPSnpGrpPortCfgs(Collection<EtreeIGMPSnpGrpPortCfg> etreeIGMPSnpGrpPortCfgs) {
        if (CollectionUtils.isEmpty(etreeIGMPSnpGrpPortCfgs)) {
            return;
        } else {
            if (this.etreeIGMPSnpGrpPortCfgs == null) {
                this.etreeIGMPSnpGrpPortCfgs = new ArrayList<>();
            }
            this.etreeIGMPSnpGrpPortCfgs.addAll(etreeIGMPSnpGrpPortCfgs);
        }

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each key field is folded in as 31 * result + hash, with null as 0, over the same fields
        // equals checks; with every key field null, the result is the base hash times 31^5.
        result = prime * result + ((addrFamily == null) ? 0 : addrFamily.hashCode());
        result = prime * result + ((grpAddr == null) ? 0 : grpAddr.hashCode());
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((srcAddr == null) ? 0 : srcAddr.hashCode());
        // A VLAN of 0 (the default) and a null VLAN both add 0 here, yet equals treats them as
        // different, so they only collide in a hash table.
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        return result;
    }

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
        EtreeIGMPSnpGrp other = (EtreeIGMPSnpGrp) obj;
        // Each block compares one key field null-safely: two nulls match, a single null fails, and
        // otherwise the field's equals decides.
        if (addrFamily == null) {
            if (other.addrFamily != null) {
                return false;
            }
        } else if (!addrFamily.equals(other.addrFamily)) {
            return false;
        }
        if (grpAddr == null) {
            if (other.grpAddr != null) {
                return false;
            }
        } else if (!grpAddr.equals(other.grpAddr)) {
            return false;
        }
        if (instanceName == null) {
            if (other.instanceName != null) {
                return false;
            }
        } else if (!instanceName.equals(other.instanceName)) {
            return false;
        }
        if (srcAddr == null) {
            if (other.srcAddr != null) {
                return false;
            }
        } else if (!srcAddr.equals(other.srcAddr)) {
            return false;
        }
        if (vlanId == null) {
            if (other.vlanId != null) {
                return false;
            }
        } else if (!vlanId.equals(other.vlanId)) {
            return false;
        }
        // Reached only when all five key fields match; the port configuration collection is never
        // compared.
        return true;
    }

    public Integer getAddrFamily() {
        return addrFamily;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getGrpAddr() {
        return grpAddr;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public Collection<EtreeIGMPSnpGrpPortCfg> getEtreeIGMPSnpGrpPortCfgs() {
        return etreeIGMPSnpGrpPortCfgs;
    }

    public void setAddrFamily(Integer addrFamily) {
        this.addrFamily = addrFamily;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setGrpAddr(String grpAddr) {
        this.grpAddr = grpAddr;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setEtreeIGMPSnpGrpPortCfgs(Collection<EtreeIGMPSnpGrpPortCfg> etreeIGMPSnpGrpPortCfgs) {
        this.etreeIGMPSnpGrpPortCfgs = etreeIGMPSnpGrpPortCfgs;
    }

    public static final class ADDR_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IPV4UNICAST = 0;
        public static final Integer IPV6UNICAST = 1;
    }

}
