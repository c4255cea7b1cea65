/*
 * Binds a DS profile, given by dsName, to an interface, given by ifName, with a trust type code.
 * It is a VmfMO under the QOS feature whose identity is the dsName and ifName pair plus the
 * inherited state. trustType is left out of equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosDsApplyPort extends VmfMO
{
    public static final String DS_NAME = "dsName";

    public static final String IF_NAME = "ifName";

    public static final String TRUST_TYPE = "trustType";

    private static final long serialVersionUID = -6656161134240095089L;

    private String dsName;

    private String ifName;

    private Integer trustType;

    @Override
    public  FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dsName == null) ? 0 : dsName.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosDsApplyPort other = (QosDsApplyPort)obj;
        // The same interface under two DS names gives two distinct objects, and changing only
        // trustType leaves an object equal to its old copy.
        return Objects.equals(dsName, other.dsName) && Objects.equals(ifName, other.ifName);
    }

    public String getDsName()
    {
        return dsName;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Integer getTrustType()
    {
        return trustType;
    }

    public void setDsName(String dsName)
    {
        this.dsName = dsName;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setTrustType(Integer trustType)
    {
        this.trustType = trustType;
    }

    /**
     * Holds the codes for trustType: 1, 2, 4 and 5, with no 3. They differ from
     * PHB_ENCAP_TYPE_ENUM in QosDsEgressRel, where CVLAN is 0 and IP_DSCP is 3.
     */
    public static final class TRUST_TYPE_ENUM
    {
        public static final Integer CVLAN = 1;

        public static final Integer SVLAN = 2;

        public static final Integer IP_DSCP = 4;

        public static final Integer MPLS_EXP = 5;
    }
}
