/*
 * Carries layer-2 multicast protocol settings for one VSI: forwarding mode, snooping, proxy,
 * querier, leave and router-port options, a version, an address family, and two child lists of
 * interface limits and PW ports. Its identity, hash and text form rest only on vsiName on top of
 * the superclass, so every other setting can change without affecting equality. Child lists are
 * built up through add methods that create each list on the first non-empty call and then append
 * to it. The address-family getter substitutes IPv4 unicast when no family is set.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VSI协议配置。
 * 
 */
public class L2McVsiCfg extends DeployableMO {
	private static final long serialVersionUID = 3322856934167594588L;
	
    /*------------------------成员变量名---------------------------*/


    /**
     * VSI实例的名称。
     */
    public static final String VSI_NAME = "vsiName";

    /**
     * 地址族。<br/>
     * IPV4UNICAST：1 <br />
     * IPV6UNICAST：2
     */
    public static final String ADDR_FAMILY = "addrFamily";

    /**
     * L2MC实例下VSI关联接口IPv4或IPv6地址族的限制。
     */
    public static final String L2_MC_VSI_IF_LIMIT_CFGS = "l2McVsiIfLimitCfgs";

    /**
     * L2MC VSI实例关联的PW端口。
     */
    public static final String L2_MC_VSI_PW_EX_PORTS = "l2McVsiPwExPorts";

    /**
     * 转发模式。<br /> IP：0<br />
     * MAC：1<br/>
     */
    public static final String FWD_MODE = "fwdMode";

    /**
     * 是否快速离开。
     */
    public static final String IMMEDIATELY_LEAVE = "immediatelyLeave";

    /**
     * 是否使能代理。
     */
    public static final String PROXY_ENABLE = "proxyEnable";

    /**
     * 是否使能查询器。
     */
    public static final String QUERIER_ENABLE = "querierEnable";

    /**
     * 路由器端口老化时间。
     */
    public static final String ROUTER_AGING_TIME = "routerAgingTime";

    /**
     * 是否使能路由器端口学习。
     */
    public static final String ROUTER_PORT_LEARNING = "routerPortLearning";

    /**
     * 是否使能侦听。
     */
    public static final String SNOOPING_ENABLE = "snoopingEnable";

    /**
     * 版本。
     */
    public static final String VERSION = "version";

    /*------------------------成员变量定义---------------------------*/

    /**
     * L2MC实例下VSI关联接口IPv4或IPv6地址族的限制。
     */
    private Collection<L2McVsiIfLimitCfg> l2McVsiIfLimitCfgs;

    /**
     * L2MC VSI实例关联的PW端口。
     */
    private Collection<L2McVsiPwExPort> l2McVsiPwExPorts;

    /**
     * 转发模式。
     */
    private Integer fwdMode;

    /**
     * 是否快速离开。
     */
    private Boolean immediatelyLeave;

    /**
     * 是否使能代理。
     */
    private Boolean proxyEnable;

    /**
     * 是否使能查询器。
     */
    private Boolean querierEnable;

    /**
     * 路由器端口老化时间。
     */
    private Long routerAgingTime;

    /**
     * 是否使能路由器端口学习。
     */
    private Boolean routerPortLearning;

    /**
     * 是否使能侦听。
     */
    private Boolean snoopingEnable;

    /**
     * 版本。
     */
    private Long version;

    /**
     * VSI实例的名称。
     */
    private String vsiName;

    /**
     * 地址族。<br/>
     * IPV4UNICAST：1 <br />
     * IPV6UNICAST：2
     */
    private Integer addrFamily;
    
    

    /*-------------------------重写方法------------------------*/
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without further checks.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so subclasses never equal this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        L2McVsiCfg other = (L2McVsiCfg) obj;
        // Only vsiName is compared. Two configurations for the same VSI with different snooping or
        // version settings are equal, so a set keeps only the first one added.
        return Objects.equals(this.vsiName, other.vsiName);
    }

    @Override
    public FeatureName getFeatureName()
    {
        // Every VSI configuration reports the L2MC feature.
        return FeatureName.L2MC;
    }

    /**
     * 添加L2MC实例下VSI关联接口IPv4或IPv6地址族的限制
     * 
     * @param l2McVsiIfLimitCfgs
     */
    public void addL2McVsiIfLimitCfgs(Collection<L2McVsiIfLimitCfg> l2McVsiIfLimitCfgs)
    {
        // isEmpty is true for null and for empty input, so either case returns early without
        // creating the list.
        if (CollectionUtils.isEmpty(l2McVsiIfLimitCfgs))
        {
            return;
        }
        if (null == this.l2McVsiIfLimitCfgs)
        {
            // Created lazily; getL2McVsiIfLimitCfgs returns null until a non-empty add or a setter
            // call.
            this.l2McVsiIfLimitCfgs = new ArrayList<L2McVsiIfLimitCfg>();
        }
        // Appends in order and keeps duplicates.
        this.l2McVsiIfLimitCfgs.addAll(l2McVsiIfLimitCfgs);
    }

    /**
     * 添加L2MC VSI实例关联的PW端口。
     * 
     * @param l2McVsiPwExPorts
     */
    public void addL2McVsiPwExPorts(Collection<L2McVsiPwExPort> l2McVsiPwExPorts)
    {
        // Applies the same null-or-empty guard as the limit list.
        if (CollectionUtils.isEmpty(l2McVsiPwExPorts))
        {
            return;
        }
        if (null == this.l2McVsiPwExPorts)
        {
            this.l2McVsiPwExPorts = new ArrayList<L2McVsiPwExPort>();
        }
        // Appends to whatever collection is held, including one passed in through
        // setL2McVsiPwExPorts.
        this.l2McVsiPwExPorts.addAll(l2McVsiPwExPorts);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The class name is fixed text, so a subclass would still print L2McVsiCfg. Only devID,
        // vrID and vsiName appear; the settings and child lists do not.
        builder.append("L2McVsiCfg [");
        builder.append("devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", vsiName=").append(vsiName);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes vsiName alone after the superclass to match equals; a null name counts as 0.
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        return result;
    }

    /*-------------------------属性get\set------------------------*/
    public Integer getAddrFamily() {
    	// Returns IPV4UNICAST (1) when addrFamily is null, so callers never get null here. For
    	// example, a new object reports 1, and after setAddrFamily(2) it reports 2. The field
    	// itself stays null until it is set.
    	return Objects.isNull(addrFamily) 
    			? ADDR_FAMILY_ENUM.IPV4UNICAST : addrFamily;
    }

    public void setL2McVsiIfLimitCfgs(Collection<L2McVsiIfLimitCfg> l2McVsiIfLimitCfgs) {
    	this.l2McVsiIfLimitCfgs = l2McVsiIfLimitCfgs;
    }

    public void setL2McVsiPwExPorts(Collection<L2McVsiPwExPort> l2McVsiPwExPorts) {
    	this.l2McVsiPwExPorts = l2McVsiPwExPorts;
    }

    public void setFwdMode(Integer fwdMode) {
    	this.fwdMode = fwdMode;
    }

    public void setImmediatelyLeave(Boolean immediatelyLeave) {
    	this.immediatelyLeave = immediatelyLeave;
    }

    public void setProxyEnable(Boolean proxyEnable) {
    	this.proxyEnable = proxyEnable;
    }

    public void setQuerierEnable(Boolean querierEnable) {
    	this.querierEnable = querierEnable;
    }

    public void setRouterAgingTime(Long routerAgingTime) {
    	this.routerAgingTime = routerAgingTime;
    }

    public void setRouterPortLearning(Boolean routerPortLearning) {
    	this.routerPortLearning = routerPortLearning;
    }


    public void setSnoopingEnable(Boolean snoopingEnable) {
    	this.snoopingEnable = snoopingEnable;
    }

 
    public void setVersion(Long version) {
    	this.version = version;
    }

    public void setVsiName(String vsiName) {
    	this.vsiName = vsiName;
    }

    public void setAddrFamily(Integer addrFamily) {
    	this.addrFamily = addrFamily;
    }

    public Collection<L2McVsiIfLimitCfg> getL2McVsiIfLimitCfgs() {
    	return l2McVsiIfLimitCfgs;
    }

    public Collection<L2McVsiPwExPort> getL2McVsiPwExPorts() {
    	return l2McVsiPwExPorts;
    }

    public Integer getFwdMode() {
    	return fwdMode;
    }

    public Boolean getImmediatelyLeave() {
    	return immediatelyLeave;
    }

    public Boolean getProxyEnable() {
    	return proxyEnable;
    }

   
    public Boolean getQuerierEnable() {
    	return querierEnable;
    }

    public Long getRouterAgingTime() {
    	return routerAgingTime;
    }

    public Boolean getRouterPortLearning() {
    	return routerPortLearning;
    }

    public Boolean getSnoopingEnable() {
    	return snoopingEnable;
    }

    public Long getVersion() {
    	return version;
    }

    public String getVsiName() {
    	return vsiName;
    }

    /**
     * 地址族。
     * <li>IPV4UNICAST：1</li>
     * <li>IPV6UNICAST：2</li>
     */
    public static final class ADDR_FAMILY_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Address family codes; IPV4UNICAST is also the default that getAddrFamily falls back to.
         */
        public static final Integer IPV4UNICAST = 1;
        public static final Integer IPV6UNICAST = 2;
    }

    /**
     * 转发模式。
     * <li>IP：0</li>
     * <li>MAC：1</li>
     */
    public static final class FWD_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Codes for fwdMode, which has no default: getFwdMode returns null until a mode is set.
         */
        public static final Integer IP = 0;
        public static final Integer MAC = 1;
    }

    
}
