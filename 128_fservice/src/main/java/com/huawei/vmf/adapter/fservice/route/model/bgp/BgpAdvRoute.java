/*
 * Describes the BGP route-advertisement settings for one VRF and address family as a VmfMO. Beyond
 * the base object, its identity is vrfName plus afType. The protocol, importMultipath and
 * advRouteMode settings are ignored by equals and hashCode but printed by toString.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BgpAdvRoute extends VmfMO
{
    /**
     * Integer codes for the protocol field; ALL, coded 1, is the only one defined.
     */
    public static final class PROTOCOL_ENUM
    {
        public static final Integer ALL = 1;
    }

    /**
     * Management-plane parameter names, each equal to the matching field name.
     */
    public static final String PROTOCOL = "protocol";
    public static final String IMPORTMULTIPATH = "importMultipath";
    public static final String ADVROUTEMODE = "advRouteMode";

    public static final String AF_TYPE = "afType";

    public static final String VRF_NAME = "vrfName";


    private static final long serialVersionUID = 5899047734824407422L;

    /**
     * These three fields can be read and written both directly and through the accessors below.
     */
    public Integer protocol;

    public Boolean importMultipath;

    public Integer advRouteMode;

    private String vrfName;

    private Integer afType;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }
    
    
    /**
     * After super.equals and an exact-class check, which must come before the cast, compares only
     * vrfName and afType using the null-tolerant Objects.equals.
     */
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

        BgpAdvRoute other = (BgpAdvRoute) obj;
        return Objects.equals(vrfName, other.vrfName)
                && Objects.equals(afType, other.afType);
    }


    /**
     * Mixes vrfName and then afType into the base hash, matching equals. Example: with base hash
     * h, a null vrfName and afType 1, the result is 31*(31*h + 0) + 1 = 961*h + 1.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        return result;
    }


    /**
     * Unlike equals, also lists the three advertisement settings, and closes with ']'.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", vrfName=")
                .append(vrfName).append(", afType=").append(afType)
                .append(", protocol=").append(protocol)
                .append(", importMultipath=").append(importMultipath)
                .append(", advRouteMode=").append(advRouteMode)
                .append(']');
        return sb.toString();
    }
    
    public Integer getProtocol()
    {
        return protocol;
    }

    public Boolean getImportMultipath()
    {
        return importMultipath;
    }

    public Integer getAdvRouteMode()
    {
        return advRouteMode;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public Integer getAfType()
    {
        return afType;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public void setImportMultipath(Boolean importMultipath)
    {
        this.importMultipath = importMultipath;
    }

    public void setAdvRouteMode(Integer advRouteMode)
    {
        this.advRouteMode = advRouteMode;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setAfType(Integer afType)
    {
        this.afType = afType;
    }

}
