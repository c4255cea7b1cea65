/*
 * Describes one disaster-recovery group by name and default role, with five child collections: UP
 * ID ranges, IPv4 and IPv6 pool bindings, and web-server and RADIUS interface bindings. Each
 * collection starts null. It is filled either whole by its setter or step by step by the matching
 * add method, which creates an ArrayList on first use and then appends. Identity depends only on
 * the superclass state and groupName, so two groups with the same name are equal however their
 * roles or collections differ.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DisasterRecoveryGroup extends VmfMO {
    private static final long serialVersionUID = 9029272041076089731L;
    
    /**
     * 热备组名称
     */
    public static final String GROUP_NAME = "groupName";
    
    /**
     * 默认角色
     */
    public static final String DEFAULT_ROLE = "defaultRole";
    
    /**
     * UP ID范围
     */
    public static final String DISASTER_RECOVERY_UP_IDS = "disasterRecoveryUpIds";
    
    /**
     * IP 地址池
     */
    public static final String BIND_IP_POOLS = "bindIpPools";
    
    /**
     * IPv6 地址池
     */
    public static final String BIND_IPV6_POOLS = "bindIpv6Pools";
    
    /**
     * WebServer接口
     */
    public static final String WEB_SERVER_BIND_SOURCES = "webServerBindSources";
    
    /**
     * Radius服务器接口
     */
    public static final String RADIUS_SERVER_BIND_SOURCES = "radiusServerBindSources";
    
    /**
     * 默认角色
     */
    public static final class DEFAULT_ROLE_ENUM {
        /**
         * Role codes are boxed Integers like the defaultRole field, so compare them with equals
         * rather than ==.
         */
        public static final Integer NONE = 0;
        public static final Integer MASTER = 1;
        public static final Integer SLAVE = 2;
    }
    
    /**
     * 热备组名称
     */
    private String groupName;
    
    /**
     * 默认角色
     */
    private Integer defaultRole;
    
    /**
     * UP ID范围
     */
    private Collection<DisasterRecoveryUpId> disasterRecoveryUpIds;
    
    /**
     * IP地址池
     */
    private Collection<BindIpPool> bindIpPools;
    
    /**
     * IPv6地址池
     */
    private Collection<BindIpv6Pool> bindIpv6Pools;
    
    /**
     * WebServer接口
     */
    private Collection<WebServerBindSource> webServerBindSources;
    
    /**
     * Radius服务器接口
     */
    private Collection<RadiusServerBindSource> radiusServerBindSources;
    
    /**
     * Appends the given ranges to this group. Spring's CollectionUtils.isEmpty treats both null
     * and empty input as nothing to add, so such a call leaves the field untouched, possibly still
     * null. Duplicates are not filtered: adding the same range twice stores it twice.
     */
    public void addDisasterRecoveryUpIds(Collection<DisasterRecoveryUpId> disasterRecoveryUpIds) {
        if (CollectionUtils.isEmpty(disasterRecoveryUpIds)) {
            return;
        }

        if (null == this.disasterRecoveryUpIds) {
            this.disasterRecoveryUpIds = new ArrayList<DisasterRecoveryUpId>();
        }
        // If a setter installed a caller's collection, this appends into that same object, so the
        // caller sees the additions. A collection that cannot grow makes addAll throw.
        this.disasterRecoveryUpIds.addAll(disasterRecoveryUpIds);
    }

    /**
     * Follows the same create-then-append pattern as the UP ID method. For example, two calls with
     * lists of 2 and 3 bindings leave a five-element ArrayList in insertion order.
     */
    public void addBindIpPools(Collection<BindIpPool> bindIpPools) {
        if (CollectionUtils.isEmpty(bindIpPools)) {
            return;
        }

        if (null == this.bindIpPools) {
            this.bindIpPools = new ArrayList<BindIpPool>();
        }
        this.bindIpPools.addAll(bindIpPools);
    }
    
    public void addBindIpv6Pools(Collection<BindIpv6Pool> bindIpv6Pools) {
        if (CollectionUtils.isEmpty(bindIpv6Pools)) {
            return;
        }

        if (null == this.bindIpv6Pools) {
            this.bindIpv6Pools = new ArrayList<BindIpv6Pool>();
        }
        this.bindIpv6Pools.addAll(bindIpv6Pools);
    }
    
    public void addWebServerBindSources(Collection<WebServerBindSource> webServerBindSources) {
        if (CollectionUtils.isEmpty(webServerBindSources)) {
            return;
        }

        if (null == this.webServerBindSources) {
            this.webServerBindSources = new ArrayList<WebServerBindSource>();
        }
        this.webServerBindSources.addAll(webServerBindSources);
    }
    
    /**
     * RADIUS bindings follow the same rules: null or empty input is ignored, and entries are
     * appended in order.
     */
    public void addRadiusServerBindSources(Collection<RadiusServerBindSource> radiusServerBindSources) {
        if (CollectionUtils.isEmpty(radiusServerBindSources)) {
            return;
        }

        if (null == this.radiusServerBindSources) {
            this.radiusServerBindSources = new ArrayList<RadiusServerBindSource>();
        }
        this.radiusServerBindSources.addAll(radiusServerBindSources);
    }

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        // Only groupName feeds the hash, matching equals. Because the collections are left out,
        // entries added through the add methods do not change the hash of a group held in a hash
        // set.
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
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
        
        DisasterRecoveryGroup other = (DisasterRecoveryGroup) obj;
        return Objects.equals(groupName, other.groupName);
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getDefaultRole() {
        return defaultRole;
    }

    /**
     * Returns the live collection, not a copy. It is null until a setter or add method has
     * supplied entries.
     */
    public Collection<DisasterRecoveryUpId> getDisasterRecoveryUpIds() {
        return disasterRecoveryUpIds;
    }

    public Collection<BindIpPool> getBindIpPools() {
        return bindIpPools;
    }

    public Collection<BindIpv6Pool> getBindIpv6Pools() {
        return bindIpv6Pools;
    }

    public Collection<WebServerBindSource> getWebServerBindSources() {
        return webServerBindSources;
    }

    public Collection<RadiusServerBindSource> getRadiusServerBindSources() {
        return radiusServerBindSources;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDefaultRole(Integer defaultRole) {
        this.defaultRole = defaultRole;
    }

    /**
     * Replaces the whole collection by reference. Passing null clears it, and a later add call
     * then starts a fresh ArrayList.
     */
    public void setDisasterRecoveryUpIds(Collection<DisasterRecoveryUpId> disasterRecoveryUpIds) {
        this.disasterRecoveryUpIds = disasterRecoveryUpIds;
    }

    public void setBindIpPools(Collection<BindIpPool> bindIpPools) {
        this.bindIpPools = bindIpPools;
    }

    public void setBindIpv6Pools(Collection<BindIpv6Pool> bindIpv6Pools) {
        this.bindIpv6Pools = bindIpv6Pools;
    }

    public void setWebServerBindSources(Collection<WebServerBindSource> webServerBindSources) {
        this.webServerBindSources = webServerBindSources;
    }

    public void setRadiusServerBindSources(Collection<RadiusServerBindSource> radiusServerBindSources) {
        this.radiusServerBindSources = radiusServerBindSources;
    }
}
