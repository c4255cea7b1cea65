/*
 * Models one ATM PVC on an interface, keyed by interface name together with vpi and vci, along
 * with its name, state codes, mapped vpi and vci, inbound and outbound service names, description
 * and shutdown setting. Equality and hashing combine all three keys with the superclass result.
 * getFdn builds an identifier string by asking InterfaceFdnParser for the owning interface's FDN
 * and appending the vci and vpi pair. The nested classes list the integer codes for the state,
 * direction and shutdown fields, and getFeatureName reports IFMATM.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.atm;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AtmPvc extends DeployableMO
{

    private static final long serialVersionUID = 8578377492377746477L;

    public static final String IF_NAME = "ifName";

    public static final String VPI = "vpi";

    public static final String VCI = "vci";

    public static final String ATM_PVC_NAME = "atmPvcName";

    public static final String IF_STATE = "ifState";

    public static final String ATM_PVC_STATE = "atmPvcState";

    public static final String ATM_BIDIRECTIONAL = "atmBidirectional";

    public static final String MAP_VPI = "mapVpi";

    public static final String MAP_VCI = "mapVci";

    public static final String ATM_IN_SERVICE_NAME = "atmInServiceName";

    public static final String ATM_OUT_SERVICE_NAME = "atmOutServiceName";

    public static final String DESCRIPTION = "description";

    public static final String ATM_PVC_SHUTDOWN = "atmPvcShutdown";

    private String ifName;

    /**
     * vpi and vci, with ifName, identify the PVC; all three feed equals, hashCode and getFdn, so
     * changing them while the object sits in a hash-based collection makes it unfindable there.
     */
    private Long vpi;

    private Long vci;

    private String atmPvcName;

    private Integer ifState;

    private Integer atmPvcState;

    private Integer atmBidirectional;

    private Long mapVpi;

    private Long mapVci;

    /**
     * The inbound and outbound service names are plain strings; no lookup or check is done on them
     * here.
     */
    private String atmInServiceName;

    private String atmOutServiceName;

    private String description;

    private Integer atmPvcShutdown;

    public FeatureName getFeatureName()
    {
        return FeatureName.IFMATM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        // Chains the three keys in order ifName, vpi, vci; for example with superclass hash s,
        // name hash h, vpi 1 and vci 32 the result is 31*(31*(31*s+h)+1)+32, since a small Long
        // hashes to its own value. A null key adds 0.
        result = prime * result + (vpi == null ? 0 : vpi.hashCode());
        result = prime * result + (vci == null ? 0 : vci.hashCode());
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
        AtmPvc other = (AtmPvc) obj;
        // A PVC equals another only when interface name, vpi and vci all match, after the
        // superclass check passes.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.vpi, other.vpi)
                && Objects.equals(this.vci, other.vci);
    }

    public String getFdn()
    {
        // A throwaway Interface carries just device id, VR id and interface name, which is all the
        // parser is given here to build the interface part of the FDN.
        Interface ifm = new Interface();
        ifm.setDevID(this.getDevID());
        ifm.setVrID(this.getVrID());
        ifm.setIfName(this.getIfName());
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // The suffix puts vci before vpi: with vpi 1 and vci 32 the result is the interface FDN
        // followed by ,FLOWPARA=32|1. A null vpi or vci is written as the text null by string
        // concatenation.
        return interfaceFdnParser.getFdn(ifm) + ",FLOWPARA=" + this.vci + "|" + this.vpi;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Long getVpi()
    {
        return vpi;
    }

    public Long getVci()
    {
        return vci;
    }

    public String getAtmPvcName()
    {
        return atmPvcName;
    }

    public Integer getIfState()
    {
        return ifState;
    }

    public Integer getAtmPvcState()
    {
        return atmPvcState;
    }

    public Integer getAtmBidirectional()
    {
        return atmBidirectional;
    }

    public Long getMapVpi()
    {
        return mapVpi;
    }

    public Long getMapVci()
    {
        return mapVci;
    }

    public String getAtmInServiceName()
    {
        return atmInServiceName;
    }

    public String getAtmOutServiceName()
    {
        return atmOutServiceName;
    }

    public String getDescription()
    {
        return description;
    }

    public Integer getAtmPvcShutdown()
    {
        return atmPvcShutdown;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setVpi(Long vpi)
    {
        this.vpi = vpi;
    }

    public void setVci(Long vci)
    {
        this.vci = vci;
    }

    public void setAtmPvcName(String atmPvcName)
    {
        this.atmPvcName = atmPvcName;
    }

    public void setIfState(Integer ifState)
    {
        this.ifState = ifState;
    }

    public void setAtmPvcState(Integer atmPvcState)
    {
        this.atmPvcState = atmPvcState;
    }

    public void setAtmBidirectional(Integer atmBidirectional)
    {
        this.atmBidirectional = atmBidirectional;
    }

    public void setMapVpi(Long mapVpi)
    {
        this.mapVpi = mapVpi;
    }

    public void setMapVci(Long mapVci)
    {
        this.mapVci = mapVci;
    }

    public void setAtmInServiceName(String atmInServiceName)
    {
        this.atmInServiceName = atmInServiceName;
    }

    public void setAtmOutServiceName(String atmOutServiceName)
    {
        this.atmOutServiceName = atmOutServiceName;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setAtmPvcShutdown(Integer atmPvcShutdown)
    {
        this.atmPvcShutdown = atmPvcShutdown;
    }

    /**
     * atmPvcShutdown uses these codes; compare with equals as they are boxed Integers.
     */
    public static final class ATM_PVC_SHUTDOWN_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * UP
         */
        public static final Integer UP = 0;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

    }

    /**
     * Codes 0 to 2 for atmBidirectional; the setter stores any Integer, so values outside this set
     * are not rejected here.
     */
    public static final class ATM_BIDIRECTIONAL_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * NONE
         */
        public static final Integer NONE = 0;

        /**
         * DIRECTIONAL
         */
        public static final Integer DIRECTIONAL = 1;

        /**
         * BIDIRECTIONAL
         */
        public static final Integer BIDIRECTIONAL = 2;

    }

    /**
     * ATM_PVC_STATE_ENUM and IF_STATE_ENUM below share the codes 0 for UP and 1 for DOWN, matching
     * the same-named classes in AtmInterface.
     */
    public static final class ATM_PVC_STATE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * UP
         */
        public static final Integer UP = 0;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

    }

    public static final class IF_STATE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * UP
         */
        public static final Integer UP = 0;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

    }
}
