/*
 * Describes multicast settings on one interface. It holds the user aggregation PE and CE VLANs,
 * three on/off flags for per-session copy, per-VLAN copy and authorization, and a collection of
 * McBasBindVpn bindings. Beyond the base class, only ifName decides equals and hashCode, so the
 * VLANs, flags and bindings never affect identity. Bindings can be replaced at once with
 * setMcBasBindVpns or appended with addMcBasBindVpns, which creates the collection on first use.
 */
package com.huawei.vmf.adapter.fservice.mcastbase.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class McastBasIfCfg extends VmfMO
{
    private static final long serialVersionUID = 602122180325238493L;
    
    public static final String IFNAME = "ifName";

	public static final String USERAGGPEVLAN = "userAggPeVlan";
	
	public static final String USERAGGCEVLAN = "userAggCeVlan";
	
	/**
	 * Key strings keep the exact field casing, including the lowercase "b" in "Copyby".
	 */
	public static final String ISBASMCDATACOPYBYSESSION = "isBasMcDataCopybySession";
	
	public static final String ISBASMCDATACOPYBYVLAN = "isBasMcDataCopybyVlan";
	
	public static final String ISAUTHORIZATIONENABLE = "isAuthorizationEnable"; 

	public static final String MC_BAS_BIND_VPNS = "mcBasBindVpns";
	
	private String ifName;
	
	private Integer userAggPeVlan;//用户汇聚Pe Vlan

    private Integer userAggCeVlan;//用户汇聚Ce Vlan

    /**
     * Boxed Boolean, so besides true and false the flag can be null when never set. The same holds
     * for the two flags below.
     */
    private Boolean isBasMcDataCopybySession;//是否启用会话级用户组播流量更新功能（0:禁止，1:启用）

    private Boolean isBasMcDataCopybyVlan;//是否启用Vlan级用户组播流量更新功能（0:禁止，1:启用）

    private Boolean isAuthorizationEnable;//是否启用组播授权功能（0:禁止, 1:启用）

    /**
     * Stays null until setMcBasBindVpns is called or addMcBasBindVpns receives a non-empty
     * collection. Callers of getMcBasBindVpns must allow for null.
     */
    private Collection<McBasBindVpn> mcBasBindVpns;
    
    /**
     * Appends every element of objList in the order the source iterates, keeping duplicates. Null
     * or empty input returns early, so it never creates an empty collection.
     */
    public void addMcBasBindVpns(Collection<McBasBindVpn> objList)
    {
        if (CollectionUtils.isEmpty(objList))
        {
            return;
        }
        
        // Creates an ArrayList only when none is held. If a collection was supplied through
        // setMcBasBindVpns, elements go into that same object, which must then support addAll.
        if (null == this.mcBasBindVpns)
        {
            mcBasBindVpns = new ArrayList<McBasBindVpn>();
        }
        
        mcBasBindVpns.addAll(objList);
    }

    /**
     * 当前模型所属特性
     * 
     * @return 返回所属特性名称
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MCASTBASE;
    }
    
    /**
     * Adds only ifName to the base hash, matching equals. For example, a base hash of 0 and a null
     * ifName give 0.
     */
    @Override
    public int hashCode()
    {
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Two configs with the same interface name are equal even when their VLANs, flags or bindings
     * differ.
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
        McastBasIfCfg other = (McastBasIfCfg)obj;
        return Objects.equals(ifName, other.ifName);
    }

	public String getIfName() {
		return ifName;
	}

	public Integer getUserAggPeVlan() {
		return userAggPeVlan;
	}

	public Integer getUserAggCeVlan() {
		return userAggCeVlan;
	}

	public Boolean getIsBasMcDataCopybySession() {
		return isBasMcDataCopybySession;
	}

	public Boolean getIsBasMcDataCopybyVlan() {
		return isBasMcDataCopybyVlan;
	}

	public Boolean getIsAuthorizationEnable() {
		return isAuthorizationEnable;
	}

	/**
	 * Returns the held collection itself, not a copy, so changes made through it appear in this
	 * object.
	 */
	public Collection<McBasBindVpn> getMcBasBindVpns() {
		return mcBasBindVpns;
	}

	/**
	 * The parameter is named portName but is stored as ifName.
	 */
	public void setIfName(String portName) {
		this.ifName = portName;
	}

	public void setUserAggPeVlan(Integer userAggPeVlan) {
		this.userAggPeVlan = userAggPeVlan;
	}

	public void setUserAggCeVlan(Integer userAggCeVlan) {
		this.userAggCeVlan = userAggCeVlan;
	}

	public void setIsBasMcDataCopybySession(Boolean isBasMcDataCopybySession) {
		this.isBasMcDataCopybySession = isBasMcDataCopybySession;
	}

	public void setIsBasMcDataCopybyVlan(Boolean isBasMcDataCopybyVlan) {
		this.isBasMcDataCopybyVlan = isBasMcDataCopybyVlan;
	}

	public void setIsAuthorizationEnable(Boolean isAuthorizationEnable) {
		this.isAuthorizationEnable = isAuthorizationEnable;
	}

	/**
	 * Keeps the given reference, including null. A later addMcBasBindVpns call adds into this same
	 * collection.
	 */
	public void setMcBasBindVpns(Collection<McBasBindVpn> mcBasBindVpns) {
		this.mcBasBindVpns = mcBasBindVpns;
	}
	
}
