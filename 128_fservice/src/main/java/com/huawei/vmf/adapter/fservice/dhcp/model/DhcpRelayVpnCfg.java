/*
 * Groups DHCP relay settings by VPN name: an enable switch, a hop limit, a server policy code and
 * a collection of server addresses, tagged with the DHCP feature. Server addresses can be replaced
 * through the setter or appended through addServerAddrs, which creates the list on first use.
 * Identity rests on the superclass plus vrfName only, so the hop limit, policy and addresses do
 * not affect equals or hashCode. SERVER_POLICY_ENUM lists the Integer codes meant for
 * serverPolicy.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * DHCP中继VPN配置，按VPN汇总中继服务器地址
 */
public class DhcpRelayVpnCfg extends DeployableMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7982179419996070869L;

    /**
     * vrfName vpn名
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * isEnable 是否支持中继
     */
    public static final String IS_ENABLE = "isEnable";

    /**
     * hopLimit 转发跳数
     */
    public static final String HOP_LIMIT = "hopLimit";

    /**
     * serverPolicy 中继多目标服务器地址模式配置
     */
    public static final String SERVER_POLICY = "serverPolicy";

    /**
     * serverAddrs 中继服务器地址
     */
    public static final String SERVER_ADDRS = "serverAddrs";

    /**
     * vrfName vpn名
     */
    private String vrfName;

    /**
     * isEnable 是否支持中继
     */
    private Boolean isEnable;

    /**
     * hopLimit 转发跳数
     */
    private Integer hopLimit;

    /**
     * serverPolicy 中继多目标服务器地址模式配置
     */
    private Integer serverPolicy;

    /**
     * serverAddrs 中继服务器地址
     */
    private Collection<ServerAddr> serverAddrs;

    /**
     * @param vrfName vpn
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * @return vpn
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * @param isEnable 开关
     */
    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * @return 开关
     */
    public Boolean getIsEnable() {
        return isEnable;
    }

    /**
     * @param hopLimit 转发跳数
     */
    public void setHopLimit(Integer hopLimit) {
        // The value is stored as given, with no range check here.
        this.hopLimit = hopLimit;
    }

    /**
     * @return 转发跳数
     */
    public Integer getHopLimit() {
        return hopLimit;
    }

    /**
     * @param serverPolicy 服务器方案
     */
    public void setServerPolicy(Integer serverPolicy) {
        // Expected to hold a SERVER_POLICY_ENUM code such as LOAD_BALANCE (1) or BROADCAST (2),
        // but any Integer, including null, is accepted.
        this.serverPolicy = serverPolicy;
    }

    /**
     * @return 服务器方案
     */
    public Integer getServerPolicy() {
        return serverPolicy;
    }

    /**
     * @param serverAddrs 服务器
     */
    public void setServerAddrs(Collection<ServerAddr> serverAddrs) {
        // Keeps the caller's collection by reference, so addServerAddrs later appends into that
        // same object.
        this.serverAddrs = serverAddrs;
    }

    /**
     * @return 服务器
     */
    public Collection<ServerAddr> getServerAddrs() {
        return serverAddrs;
    }

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        return FeatureName.DHCP;
    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only vrfName feeds the hash, matching equals; a null name adds 0.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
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
        DhcpRelayVpnCfg other = (DhcpRelayVpnCfg) obj;
        // Two configurations with a null vrfName compare equal through Objects.equals, as long as
        // the superclass and the exact class agree.
        return Objects.equals(vrfName, other.vrfName);
    }

    /**
     * 添加中继服务器地址
     * 
     * @param addAddrs 新增的中继服务器
     */
    public void addServerAddrs(Collection<ServerAddr> addAddrs) {
        // Null or empty input returns at once, so a null server list stays null instead of
        // becoming empty.
        if (CollectionUtils.isEmpty(addAddrs)) {
            return;
        }

        if (null == serverAddrs) {
            serverAddrs = new ArrayList<>();
        }

        // Appends in the given collection's iteration order and keeps duplicates, so adding one
        // address twice leaves it listed twice.
        serverAddrs.addAll(addAddrs);

    }

    /**
     * 转发方式枚举值定义
     * 
     *
     */
    public static final class SERVER_POLICY_ENUM {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 表示负载均衡
         */
        public static final Integer LOAD_BALANCE = 1;

        /**
         * 广播
         */
        public static final Integer BROADCAST = 2;
    }
}
