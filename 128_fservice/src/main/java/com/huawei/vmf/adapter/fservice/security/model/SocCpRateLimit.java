/*
 * Holds one control-CPU rate-limit rule for a port: an enhancement flag, a protocol type, CIR and
 * CBS values and VLAN ids. Unlike the mirror models, its identity rests on the port name alone.
 * equals and hashCode ignore every rate and VLAN field, so two rules for the same port with
 * different limits count as equal. It reports the SOC feature rather than NETMONITOR.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *   主控CPU限速配置表
 *
 */
public class SocCpRateLimit extends VmfMO {
    private static final long serialVersionUID = 1710936992697227616L;

    public static final String IF_NAME = "ifName";

    public static final String SOC_ENHANCE = "socEnhance";

    public static final String SOC_PROTOCOL_TYPE = "socProtocolType";

    public static final String SOC_CIR = "socCir";

    public static final String SOC_CBS = "socCbs";

    public static final String SOC_PE_VID = "socPeVid";

    public static final String SOC_CE_VID_BEGIN = "socCeVidBegin";

    public static final String SOC_CE_VID_END = "socCeVidEnd";

    /*上送主控CPU报文限速规则应用的端口，例如：2/0/1*/
    private String ifName;

    /*是否配置对CE带有外层VLAN报文限速*/
    private Boolean socEnhance;

    /*需要限速的协议类型*/
    private String socProtocolType;

    /*限速使用的CIR值*/
    private Integer socCir;

    /*限速使用的CBS值*/
    private Integer socCbs;

    /*PE的外层VLAN值*/
    private Integer socPeVid;

    /**
     * No ordering is enforced between socCeVidBegin and socCeVidEnd. Any pair of Integers,
     * including nulls, is stored as given.
     */
    private Integer socCeVidBegin;

    private Integer socCeVidEnd;

    /**
     * After the identity, superclass and exact-class checks, only ifName is compared. In a HashSet
     * or as a HashMap key, a later rule for the same port with new rates therefore matches the
     * existing entry when the superclass states are equal.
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

        SocCpRateLimit other = (SocCpRateLimit) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * The only model in this package that returns SOC instead of NETMONITOR.
     */
    public FeatureName getFeatureName() {
        return FeatureName.SOC;
    }

    /**
     * Hashes only ifName on top of super.hashCode(), matching equals. Any field added to equals
     * must be added here as well.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public Boolean getSocEnhance() {
        return socEnhance;
    }

    public String getSocProtocolType() {
        return socProtocolType;
    }

    public Integer getSocCir() {
        return socCir;
    }

    public Integer getSocCbs() {
        return socCbs;
    }

    public Integer getSocPeVid() {
        return socPeVid;
    }

    public Integer getSocCeVidBegin() {
        return socCeVidBegin;
    }

    public Integer getSocCeVidEnd() {
        return socCeVidEnd;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSocEnhance(Boolean socEnhance) {
        this.socEnhance = socEnhance;
    }

    public void setSocProtocolType(String socProtocolType) {
        this.socProtocolType = socProtocolType;
    }

    public void setSocCir(Integer socCir) {
        this.socCir = socCir;
    }

    public void setSocCbs(Integer socCbs) {
        this.socCbs = socCbs;
    }

    public void setSocPeVid(Integer socPeVid) {
        this.socPeVid = socPeVid;
    }

    public void setSocCeVidBegin(Integer socCeVidBegin) {
        this.socCeVidBegin = socCeVidBegin;
    }

    public void setSocCeVidEnd(Integer socCeVidEnd) {
        this.socCeVidEnd = socCeVidEnd;
    }
}
