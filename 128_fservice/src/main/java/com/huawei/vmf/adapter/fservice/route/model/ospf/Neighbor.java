/*
 * Holds one OSPF neighbor record of a device as a data object built on VmfMO, with string
 * constants naming each attribute key and a nested table of integer neighbor-state codes. Values
 * go in through the setters and come out through the getters. version starts at
 * OspfSite.VERSION_ENUM.VERSION_ENUM_2 and its setter discards the argument, so it keeps that
 * starting value. Equality and hashing combine the VmfMO base result with processId, version,
 * areaId, ifName, nbrRouterId and nbrIpAddr but leave nbrState out, so two records that differ
 * only in state compare equal and share a hash.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Neighbor extends VmfMO
{
    
    private static final long serialVersionUID = -3036897226362629389L;

    /**
     * Each key constant spells exactly the name of the matching field below; for example,
     * NBR_STATE is "nbrState" for the nbrState field.
     */
    public static final String PROCESS_ID = "processId";
    
    public static final String VERSION = "version";
    
    public static final String AREA_ID = "areaId";
    
    public static final String IF_NAME = "ifName";
    
    public static final String NBR_ROUTER_ID = "nbrRouterId";
    
    public static final String NBR_IP_ADDR = "nbrIpAddr";
    
    public static final String NBR_STATE = "nbrState";
    
    private Long processId;
    
    /**
     * The value is set here because setVersion stores nothing, so every instance reports this
     * value from getVersion.
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;
    
    private String areaId;
    
    private String ifName;
    
    private String nbrRouterId;
    
    private String nbrIpAddr;
    
    /**
     * Expected to be one of the NBR_STATE_ENUM codes, but nothing here checks the range. It takes
     * no part in equals, hashCode or toString.
     */
    private Integer nbrState;
    
    public String getAreaId()
    {
        return areaId;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public String getNbrIpAddr()
    {
        return nbrIpAddr;
    }
    
    public String getNbrRouterId()
    {
        return nbrRouterId;
    }
    
    public Integer getNbrState()
    {
        return nbrState;
    }
    
    public Long getProcessId()
    {
        return processId;
    }
    
    public Integer getVersion()
    {
        return version;
    }
    
    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setNbrIpAddr(String nbrIpAddr)
    {
        this.nbrIpAddr = nbrIpAddr;
    }
    
    public void setNbrRouterId(String nbrRouterId)
    {
        this.nbrRouterId = nbrRouterId;
    }
    
    public void setNbrState(Integer nbrState)
    {
        this.nbrState = nbrState;
    }
    
    public void setProcessId(Long processId)
    {
        this.processId = processId;
    }
    
    public void setVersion(Integer version)
    {
        // version stays fixed at OSPFv2; the argument is ignored
    }
    
    /**
     * Every Neighbor reports the OSPFV2 feature, whatever processId or areaId it holds.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.OSPFV2;
        
    }
    
    /**
     * Integer codes 0 to 7 for the neighbor states, running from Down to Full. The 2-way state is
     * code 3 and has a longer name because a Java identifier cannot start with a digit.
     */
    public final static class NBR_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /** 0.Down */
        public static final Integer DOWN = 0;
        
        /** 1.Init */
        public static final Integer INIT = 1;
        
        /** 2.ATTEMPT */
        public static final Integer ATTEMPT = 2;
        
        /** 3.2-way */
        public static final Integer NBR_STATE_ENUM_2_WAY = 3;
        
        /** 4.Ex-Start */
        public static final Integer EX_START = 4;
        
        /** 5. Exchange */
        public static final Integer EXCHANGE = 5;
        
        /** 6. Loading */
        public static final Integer LOADING = 6;
        
        /** 7. Full */
        public static final Integer FULL = 7;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The VmfMO part is compared first. obj is dereferenced right after, so this step relies
        // on super.equals returning false for a null argument.
        if (!super.equals(obj))
        {
            return false;
        }
        // The class must match exactly, so a subclass instance never equals a plain Neighbor even
        // when all fields match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Neighbor other = (Neighbor) obj;
        return Objects.equals(processId, other.processId)
                && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId)
                && Objects.equals(ifName, other.ifName)
                && Objects.equals(nbrRouterId, other.nbrRouterId)
                && Objects.equals(nbrIpAddr, other.nbrIpAddr);
    }
    
    @Override
    public int hashCode()
    {
        int prime = 31;
        // Each field is folded in as result = 31 * result + hash, with null counting as 0. For
        // example, a base hash of 5 and processId 2L give 31*5+2 = 157. Int overflow simply wraps.
        int result = super.hashCode();
        result = prime * result + ((null == processId) ? 0
                : processId.hashCode());
        result = prime * result + ((null == version) ? 0 : version.hashCode());
        result = prime * result + ((null == areaId) ? 0 : areaId.hashCode());
        result = prime * result + ((null == ifName) ? 0 : ifName.hashCode());
        result = prime * result + ((null == nbrRouterId) ? 0
                : nbrRouterId.hashCode());
        result = prime * result + ((null == nbrIpAddr) ? 0
                : nbrIpAddr.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Prints devID and vrID from the base class followed by the compared fields; nbrState is
        // not printed.
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", processId=");
        builder.append(processId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", areaId=");
        builder.append(areaId);
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append(", nbrRouterId=");
        builder.append(nbrRouterId);
        builder.append(", nbrIpAddr=");
        builder.append(nbrIpAddr);
        builder.append("]");
        return builder.toString();
    }
    
}
