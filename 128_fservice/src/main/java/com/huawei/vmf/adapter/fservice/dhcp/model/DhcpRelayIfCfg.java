/*
 * Models the DHCP relay settings of one interface: the enable switch, the VLAN broadcast switch
 * and three child lists holding server addresses, Gi addresses and source addresses. Callers
 * either replace a list with its setter or append to it through the matching add method, which
 * creates the list on first use. Identity rests on the superclass plus the interface name only, so
 * two configurations for the same interface compare equal whatever their lists or switches hold.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * DHCP中继接口配置表
 * 
 */
public class DhcpRelayIfCfg extends DeployableMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2485699276629530155L;

    /**
     * interfaceName 接口名
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * isEnable 是否开启中继
     */
    public static final String IS_ENABLE = "isEnable";

    /**
     * dhcpRelayServerAddrs 中继服务器地址下发表
     */
    public static final String DHCP_RELAY_SERVER_ADDRS = "dhcpRelayServerAddrs";

    /**
     * dhcpRelayGiaddrs 中继Gi地址下发表
     */
    public static final String DHCP_RELAY_GIADDRS = "dhcpRelayGiaddrs";

    /**
     * dhcpRelaySourceOptAddrs 中继source地址下发表
     */
    public static final String DHCP_RELAY_SOURCE_OPT_ADDRS = "dhcpRelaySourceOptAddrs";

    /**
     * vlanBroadcastFlag vlan广播开关
     */
    public static final String VLAN_BROADCAST_FLAG = "vlanBroadcastFlag";

    /**
     * interfaceName 接口名
     */
    private String interfaceName;

    /**
     * isEnable 是否开启中继
     */
    private Boolean isEnable;

    /**
     * vlanBroadcastFlag vlan广播开关
     */
    private Boolean vlanBroadcastFlag;

    /**
     * dhcpRelayServerAddrs 中继服务器地址下发表
     */
    private Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs;

    /**
     * dhcpRelayGiaddrs 中继Gi地址下发表
     */
    private Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs;

    /**
     * dhcpRelaySourceOptAddrs 中继source地址下发表
     */
    private Collection<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs;

    /**
     * @return 广播开关
     */
    public Boolean getVlanBroadcastFlag() {
        return vlanBroadcastFlag;
    }

    /**
     * @param vlanBroadcastFlag 广播开关
     */
    public void setVlanBroadcastFlag(Boolean vlanBroadcastFlag) {
        this.vlanBroadcastFlag = vlanBroadcastFlag;
    }

    /**
     * @param interfaceName cli接口名
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * @return interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @param isEnable 开关
     */
    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * @return 是否开启中继
     */
    public Boolean getIsEnable() {
        return isEnable;
    }

    /**
     * @param dhcpRelayServerAddrs 中继服务器地址
     */
    public void setDhcpRelayServerAddrs(Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs) {
        // The caller's collection is kept by reference, not copied, so later add calls append into
        // that same collection and the caller sees the change.
        this.dhcpRelayServerAddrs = dhcpRelayServerAddrs;
    }

    /**
     * @return 中继服务器地址
     */
    public Collection<DhcpRelayServerAddr> getDhcpRelayServerAddrs() {
        // May return null when neither the setter nor an add method has supplied any server
        // address.
        return dhcpRelayServerAddrs;
    }

    /**
     * @param dhcpRelayGiaddrs Gi地址
     */
    public void setDhcpRelayGiaddrs(Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs) {
        this.dhcpRelayGiaddrs = dhcpRelayGiaddrs;
    }

    /**
     * @return gi地址
     */
    public Collection<DhcpRelayGiaddr> getDhcpRelayGiaddrs() {
        return dhcpRelayGiaddrs;
    }

    /**
     * @param dhcpRelaySourceOptAddrs 中继source地址
     */
    public void setDhcpRelaySourceOptAddrs(
            Collection<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs) {
        this.dhcpRelaySourceOptAddrs = dhcpRelaySourceOptAddrs;
    }

    /**
     * @return 中继source地址
     */
    public Collection<DhcpRelaySourceOptAddr> getDhcpRelaySourceOptAddrs() {
        return dhcpRelaySourceOptAddrs;
    }

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        return FeatureName.DHCP;
    }

    /**
     * 开关枚举值定义
     */
    public static final class STATE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 开启
         */
        public static final int ENABLE = 1;

        /**
         * 关闭
         */
        public static final int DISABLE = 0;

    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only interfaceName is hashed, matching equals; the three collections and both switches
        // are left out.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    /** {@inheritDoc}<br> */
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
        DhcpRelayIfCfg other = (DhcpRelayIfCfg) obj;
        // Objects.equals treats two null interface names as equal, and the child lists are not
        // compared, so configurations for one interface with different address lists are equal.
        return Objects.equals(interfaceName, other.interfaceName);
    }

    /**
     * 添加中继服务器地址
     * 
     * @param addAddrs 新增的中继服务器
     */
    public void addDhcpRelayServerAddrs(Collection<DhcpRelayServerAddr> addAddrs) {
        // CollectionUtils.isEmpty is true for both null and empty input, so either case returns at
        // once and leaves a null list null instead of creating an empty one.
        if (CollectionUtils.isEmpty(addAddrs)) {
            return;
        }

        // The list is created only when something is added, so the getters can still return null
        // for an untouched configuration.
        if (null == dhcpRelayServerAddrs) {
            dhcpRelayServerAddrs = new ArrayList<>();
        }

        // Appends without removing duplicates, so adding the same two addresses twice leaves four
        // entries.
        dhcpRelayServerAddrs.addAll(addAddrs);

    }

    /**
     * 添加Gi地址
     * 
     * @param addAddrs Gi地址
     */
    public void addDhcpRelayGiaddrs(Collection<DhcpRelayGiaddr> addAddrs) {
        // Follows the same pattern as the server list: null or empty input is ignored, the list is
        // created on first use, and entries are appended with duplicates kept.
        if (CollectionUtils.isEmpty(addAddrs)) {
            return;
        }

        if (null == dhcpRelayGiaddrs) {
            dhcpRelayGiaddrs = new ArrayList<>();
        }

        dhcpRelayGiaddrs.addAll(addAddrs);
    }

    /**
     * 添加中继source地址
     * 
     * @param addAddrs 中继source地址
     */
    public void addDhcpRelaySourceOptAddrs(Collection<DhcpRelaySourceOptAddr> addAddrs) {
        // Source addresses use the same null-or-empty guard and lazy ArrayList creation as the
        // other two lists.
        if (CollectionUtils.isEmpty(addAddrs)) {
            return;
        }

        if (null == dhcpRelaySourceOptAddrs) {
            dhcpRelaySourceOptAddrs = new ArrayList<>();
        }

        dhcpRelaySourceOptAddrs.addAll(addAddrs);
    }
}
