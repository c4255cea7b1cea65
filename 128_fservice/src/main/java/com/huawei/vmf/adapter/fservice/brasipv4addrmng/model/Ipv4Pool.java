/*
 * Models an IPv4 address pool with a gateway address and mask, a VPN instance, a DHCP server
 * group, day, hour and minute interval fields, a retransmit value and a lock type. It also holds
 * three child lists: Sections, DnsServers and ExcludeAddresses. Setters replace these lists, and
 * the add methods grow them, creating an ArrayList on first use and ignoring null or empty input.
 * Identity rests on poolName alone plus the superclass, so two pools with different gateways or
 * children are equal if their names match. Two nested holders list Integer codes for the pool type
 * and the lock type, but the setters accept any Integer.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Ipv4Pool extends VmfMO {

    private static final long serialVersionUID = 5587774849432680109L;

    /**
     * Each string constant below spells the name of the matching field.
     */
    public static final String POOL_NAME = "poolName";

    public static final String POOL_TYPE = "poolType";

    public static final String RUI_TYPE = "ruiType";

    public static final String OVERLAP_TYPE = "overlapType";

    public static final String GATE_IP = "gateIp";

    public static final String GATE_MASK = "gateMask";

    public static final String VPN_INSTANCE = "vpnInstance";

    public static final String DHCP_SERVER_GROUP = "dhcpServerGroup";

    public static final String SECTIONS = "sections";

    public static final String DNS_SERVERS = "dnsServers";

    public static final String RETRANSMIT_VALUE = "retransmitValue";

    public static final String INTERVAL_DAY = "intervalDay";

    public static final String INTERVAL_HOUR = "intervalHour";

    public static final String INTERVAL_MINUTE = "intervalMinute";

    public static final String UP_ID = "upId";

    public static final String EXCLUDE_ADDRESSS = "excludeAddresss";

    public static final String DAP_POOL_NAME = "dapPoolName";

    public static final String LOCK_TYPE = "lockType";

    private String poolName;

    /**
     * Takes codes such as those in POOL_TYPE_ENUM (0, 1, 2), but nothing here limits it to them.
     */
    private Integer poolType;

    private Boolean ruiType;

    private Boolean overlapType;

    private String gateIp;

    private String gateMask;

    private String vpnInstance;

    private String dhcpServerGroup;

    /**
     * Stays null until set or first added to. The getter returns this same reference, so callers
     * that modify it change the pool.
     */
    private Collection<Section> sections;

    private Collection<DnsServer> dnsServers;

    private Integer retransmitValue;

    /**
     * Day, hour and minute are kept as three separate nullable Integers, and nothing here combines
     * or range-checks them.
     */
    private Integer intervalDay;

    private Integer intervalHour;

    private Integer intervalMinute;

    private Integer upId;

    private Collection<ExcludeAddress> excludeAddresss;

    private String dapPoolName;

    /**
     * LOCK_TYPE_ENUM lists codes 0 to 2, but the setter stores any Integer, null included.
     */
    private Integer lockType;

    /**
     * Appends the given sections and does nothing for a null or empty argument, so the field stays
     * null until the first non-empty call. If setSections stored a caller's collection, additions
     * go into that collection itself. In the ArrayList built here, duplicates are kept.
     */
    public void addSections(Collection<Section> sections) {
        if (CollectionUtils.isEmpty(sections)) {
            return;
        }
        if (null == this.sections) {
            this.sections = new ArrayList<>();
        }
        this.sections.addAll(sections);
    }

    /**
     * Follows the same lazy pattern as addSections for DNS servers. Null or empty input changes
     * nothing, and the list is created on demand and appended to, with duplicates kept.
     */
    public void addDnsServers(Collection<DnsServer> dnsServers) {
        if (CollectionUtils.isEmpty(dnsServers)) {
            return;
        }
        if (null == this.dnsServers) {
            this.dnsServers = new ArrayList<>();
        }
        this.dnsServers.addAll(dnsServers);
    }

    /**
     * Follows the same lazy pattern for excluded ranges. Calling it twice with one ExcludeAddress
     * leaves two entries, because addAll on an ArrayList does not check equals.
     */
    public void addExcludeAddresss(Collection<ExcludeAddress> excludeAddresss) {
        if (CollectionUtils.isEmpty(excludeAddresss)) {
            return;
        }
        if (null == this.excludeAddresss) {
            this.excludeAddresss = new ArrayList<>();
        }
        this.excludeAddresss.addAll(excludeAddresss);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Only poolName joins the superclass hash, matching equals. With super hash h and poolName "a"
     * (hash 97) the result is 31*h+97, and a null name gives 31*h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());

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
        // The exact class match means subclasses never compare equal to an Ipv4Pool.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4Pool other = (Ipv4Pool) obj;
        return Objects.equals(poolName, other.poolName);
    }

    /**
     * Prints the inherited device and vr identifiers, then every field except dapPoolName and
     * lockType. Child lists print through their elements' toString methods, and a null list prints
     * as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Ipv4Pool [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", poolName=");
        builder.append(poolName);
        builder.append(", poolType=");
        builder.append(poolType);
        builder.append(", ruiType=");
        builder.append(ruiType);
        builder.append(", overlapType=");
        builder.append(overlapType);
        builder.append(", gateIp=");
        builder.append(gateIp);
        builder.append(", gateMask=");
        builder.append(gateMask);
        builder.append(", vpnInstance=");
        builder.append(vpnInstance);
        builder.append(", dhcpServerGroup=");
        builder.append(dhcpServerGroup);
        builder.append(", sections=");
        builder.append(sections);
        builder.append(", dnsServers=");
        builder.append(dnsServers);
        builder.append(", retransmitValue=");
        builder.append(retransmitValue);
        builder.append(", intervalDay=");
        builder.append(intervalDay);
        builder.append(", intervalHour=");
        builder.append(intervalHour);
        builder.append(", intervalMinute=");
        builder.append(intervalMinute);
        builder.append(", upId=");
        builder.append(upId);
        builder.append(", excludeAddresss=");
        builder.append(excludeAddresss);
        builder.append("]");
        return builder.toString();
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getPoolType() {
        return poolType;
    }

    public Boolean getRuiType() {
        return ruiType;
    }

    public Boolean getOverlapType() {
        return overlapType;
    }

    public String getGateIp() {
        return gateIp;
    }

    public String getGateMask() {
        return gateMask;
    }

    public String getVpnInstance() {
        return vpnInstance;
    }

    public String getDhcpServerGroup() {
        return dhcpServerGroup;
    }

    /**
     * Returns the stored reference, which is null if no sections were ever set or added.
     */
    public Collection<Section> getSections() {
        return sections;
    }

    public Collection<DnsServer> getDnsServers() {
        return dnsServers;
    }

    public Integer getRetransmitValue() {
        return retransmitValue;
    }

    public Integer getIntervalDay() {
        return intervalDay;
    }

    public Integer getIntervalHour() {
        return intervalHour;
    }

    public Integer getIntervalMinute() {
        return intervalMinute;
    }

    public Integer getUpId() {
        return upId;
    }

    public Collection<ExcludeAddress> getExcludeAddresss() {
        return excludeAddresss;
    }

    public String getDapPoolName() {
        return dapPoolName;
    }

    public Integer getLockType() {
        return lockType;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setPoolType(Integer poolType) {
        this.poolType = poolType;
    }

    public void setRuiType(Boolean ruiType) {
        this.ruiType = ruiType;
    }

    public void setOverlapType(Boolean overlapType) {
        this.overlapType = overlapType;
    }

    public void setGateIp(String gateIp) {
        this.gateIp = gateIp;
    }

    public void setGateMask(String gateMask) {
        this.gateMask = gateMask;
    }

    public void setVpnInstance(String vpnInstance) {
        this.vpnInstance = vpnInstance;
    }

    public void setDhcpServerGroup(String dhcpServerGroup) {
        this.dhcpServerGroup = dhcpServerGroup;
    }

    /**
     * Stores the caller's collection as given, replacing any list built by addSections.
     */
    public void setSections(Collection<Section> sections) {
        this.sections = sections;
    }

    public void setDnsServers(Collection<DnsServer> dnsServers) {
        this.dnsServers = dnsServers;
    }

    public void setRetransmitValue(Integer retransmitValue) {
        this.retransmitValue = retransmitValue;
    }

    public void setIntervalDay(Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

    public void setIntervalHour(Integer intervalHour) {
        this.intervalHour = intervalHour;
    }

    public void setIntervalMinute(Integer intervalMinute) {
        this.intervalMinute = intervalMinute;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setExcludeAddresss(Collection<ExcludeAddress> excludeAddresss) {
        this.excludeAddresss = excludeAddresss;
    }

    public void setDapPoolName(String dapPoolName) {
        this.dapPoolName = dapPoolName;
    }

    public void setLockType(Integer lockType) {
        this.lockType = lockType;
    }

    /**
     * Integer codes for poolType: LOCAL 0, REMOTE 1, DYNAMIC 2. The class holds only constants.
     */
    public static final class POOL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer LOCAL = 0;

        public static final Integer REMOTE = 1;

        public static final Integer DYNAMIC = 2;
    }

    /**
     * Integer codes for lockType: NONE 0, LOCK 1, LOCK_DRAIN 2.
     */
    public static final class LOCK_TYPE_ENUM {

        public static final Integer NONE = 0;

        public static final Integer LOCK = 1;

        public static final Integer LOCK_DRAIN = 2;
    }

}
