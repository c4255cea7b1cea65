/*
 * Holds the settings of one Ethernet interface, identified by ifName on top of the identity VmfMO
 * gives through its own hashCode and equals. Trunk VLAN data is kept in two forms:
 * getTrunkVlansBitMapValue returns trunkVlansToDb first, and when that is empty it converts
 * trunkVlansBitMap, which its setter has already cut at the first colon. The three child
 * collections (mapping ports, stack ports and statistics-enabled VLANs) start as null. Their
 * setters replace them, and the add methods create them on first use and then append to them.
 * getFeatureName reports ETHERNET, as every other class in this package does.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * switch接口信息
 *
 */
public class EthernetIf extends VmfMO {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 739757026268761381L;

    /**
     * Returns the trunk VLAN value to persist. It prefers the stored trunkVlansToDb text and
     * converts trunkVlansBitMap only when that text is null or empty. It returns null when both
     * are null or empty.
     */
    public String getTrunkVlansBitMapValue() {
        // db有值，从db取
        if (!StringUtils.isEmpty(this.trunkVlansToDb)) {
            // The stored text is returned unchanged, so while trunkVlansToDb is non-empty, later
            // changes to trunkVlansBitMap do not show up in this result.
            return this.trunkVlansToDb;
        }

        // db没值，从entry取
        if (!StringUtils.isEmpty(this.trunkVlansBitMap)) {
            // Converts the colon-trimmed bitmap text with BitMapUtil, passing the constant 4096.
            // The conversion runs on every call, and its result is not written back into
            // trunkVlansToDb.
            return BitMapUtil.convertToNmsValue(this.trunkVlansBitMap, 4096);
        }

        // 两者都没值
        return null;
    }

    /**
     * Appends the given mapping ports. A null or empty argument returns early and leaves the field
     * exactly as it was, including null.
     */
    public void addL2MappingPorts(Collection<L2MappingPort> l2MappingPorts) {
        if (CollectionUtils.isEmpty(l2MappingPorts)) {
            return;
        }
        // A new list is created only while the field is null. If setL2MappingPorts installed a
        // collection, the ports are appended to that same object, so the caller who passed it in
        // also sees them.
        if (null == this.l2MappingPorts) {
            this.l2MappingPorts = new ArrayList<L2MappingPort>();
        }

        // With the default ArrayList, addAll keeps duplicates, so adding the same port twice
        // stores it twice.
        this.l2MappingPorts.addAll(l2MappingPorts);
    }

    /**
     * Works like addL2MappingPorts, for stack ports: returns early on null or empty input,
     * otherwise creates the list if needed and appends.
     */
    public void addL2StackPorts(Collection<L2StackPort> l2StackPorts) {
        if (CollectionUtils.isEmpty(l2StackPorts)) {
            return;
        }
        if (null == this.l2StackPorts) {
            this.l2StackPorts = new ArrayList<L2StackPort>();
        }

        this.l2StackPorts.addAll(l2StackPorts);
    }

    /**
     * Works the same way for statistics-enabled VLANs; a null or empty argument changes nothing.
     */
    public void addStatsEnableVlans(Collection<StatsEnableVlan> statsEnableVlans) {
        if (CollectionUtils.isEmpty(statsEnableVlans)) {
            return;
        }
        if (null == this.statsEnableVlans) {
            this.statsEnableVlans = new ArrayList<StatsEnableVlan>();
        }

        this.statsEnableVlans.addAll(statsEnableVlans);
    }

    /**
     * Stores only the text before the first colon, so "abc:def" becomes "abc" and "a:b:c" becomes
     * "a". Text without a colon, and null, are stored as given.
     */
    public void setTrunkVlansBitMap(String trunkVlansBitMap) {
        if (trunkVlansBitMap != null && trunkVlansBitMap.contains(":")) {
            this.trunkVlansBitMap = trunkVlansBitMap.split(":")[0];
        } else {
            this.trunkVlansBitMap = trunkVlansBitMap;
        }
    }

    /**
     * pe接口名称
     */
    private String ifName;

    /**
     * 接口模式:dot1qTunnel, trunk
     */
    private Integer linkType;

    /**
     * 协商类型:下发上下行:自适应,全双工,1000M全双工;其他仅下行：自适应,10M全双工,100M全双工,1000M全双工
     */
    private String peEthType;

    /**
     * PVID
     */
    private Integer pvid;

    /**
     * PVID携带的优先级
     */
    private Integer pvidPriority;

    /**
     * 封装类型:NULL, 8021q, QinQ
     */
    private Integer encapType;

    /**
     * 携带vlan模板
     */
    private String trunkVlans;

    /**
     * 携带vlan模板ID下发DB
     */
    private String trunkVlansToDb;

    /**
     * 携带vlan模板ID
     */
    private String trunkVlansBitMap;

    /**
     * 优先级模式:precedence,trust pe 8021p
     */
    private Integer priorityMode;

    /**
     * l2enable
     */
    private Integer l2Enable;

    /**
     * vlan映射
     */
    private Collection<L2MappingPort> l2MappingPorts;

    /**
     * 堆叠口
     */
    private Collection<L2StackPort> l2StackPorts;

    /**
     * 开启统计的VLAN
     */
    private Collection<StatsEnableVlan> statsEnableVlans;

    /**
     * constructor.
     */
    public EthernetIf() {
        super();
    }

    /**
     * hashCode by ifName.
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base class's hash so the result agrees with equals, which also requires
        // super.equals to succeed.
        int result = super.hashCode();
        // Of this class's own fields, only ifName is mixed in, and a null name adds 0. Interfaces
        // that differ only in VLAN, mode or collection contents therefore get the same hash.
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    /**
     * equal.
     *
     * @param obj equal object
     * @return result equal result
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base class comparison runs first, so equality depends on both its result and ifName.
        if (!super.equals(obj)) {
            return false;
        }
        // Compares exact classes, so an EthernetIf never equals an instance of a subclass, even
        // one with the same ifName.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EthernetIf other = (EthernetIf) obj;
        // Objects.equals counts two null names as equal.
        return Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    public Integer getEncapType() {
        return encapType;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getPeEthType() {
        return peEthType;
    }

    public Integer getPvid() {
        return pvid;
    }

    public Integer getPvidPriority() {
        return pvidPriority;
    }

    public Integer getPriorityMode() {
        return priorityMode;
    }

    public String getTrunkVlans() {
        return trunkVlans;
    }

    public String getTrunkVlansToDb() {
        return trunkVlansToDb;
    }

    public String getTrunkVlansBitMap() {
        return trunkVlansBitMap;
    }

    public Integer getL2Enable() {
        return l2Enable;
    }

    /**
     * Returns the stored collection itself, possibly null, so changes made through it change this
     * object. The same holds for the other two collection getters.
     */
    public Collection<L2MappingPort> getL2MappingPorts() {
        return l2MappingPorts;
    }

    public Collection<L2StackPort> getL2StackPorts() {
        return l2StackPorts;
    }
    public Collection<StatsEnableVlan> getStatsEnableVlans() {
        return statsEnableVlans;
    }

    public void setEncapType(Integer encapType) {
        this.encapType = encapType;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setPeEthType(String peEthType) {
        this.peEthType = peEthType;
    }

    public void setPvid(Integer pvid) {
        this.pvid = pvid;
    }

    public void setPvidPriority(Integer pvidPriority) {
        this.pvidPriority = pvidPriority;
    }

    public void setPriorityMode(Integer priorityMode) {
        this.priorityMode = priorityMode;
    }

    public void setTrunkVlans(String trunkVlans) {
        this.trunkVlans = trunkVlans;
    }

    public void setTrunkVlansToDb(String trunkVlansToDb) {
        this.trunkVlansToDb = trunkVlansToDb;
    }

    public void setL2Enable(Integer l2Enable) {
        this.l2Enable = l2Enable;
    }

    /**
     * Replaces the reference without copying, so later addL2MappingPorts calls append into the
     * collection passed here.
     */
    public void setL2MappingPorts(Collection<L2MappingPort> l2MappingPorts) {
        this.l2MappingPorts = l2MappingPorts;
    }

    public void setL2StackPorts(Collection<L2StackPort> l2StackPorts) {
        this.l2StackPorts = l2StackPorts;
    }

    public void setStatsEnableVlans(Collection<StatsEnableVlan> statsEnableVlans) {
        this.statsEnableVlans = statsEnableVlans;
    }

    /**
     * 封装类型
     */
    public static final class ENCAP_TYPE_ENUM {
        /**
         *  封装类型:NULL
         */
        public static final Integer NULL = 1;
        /**
         * 封装类型:8021q
         */
        public static final Integer ENCAP_TYPE_ENUM_8021Q = 2;
        /**
         * 封装类型:QinQ
         */
        public static final Integer QIN_Q = 3;
        /**
         * 封装类型:8021Q and QinQ
         */
        public static final Integer ENCAP_TYPE_ENUM_8021_Q_QIN_Q = 4;
    }

    /**
     * 链路模式
     */
    public static final class LINK_TYPE_ENUM {
        /**
         * 接口模式：dot1qTunnel。
         */
        public static final Integer DOT1QTUNNEL = 0;
        /**
         * 接口模式：trunk
         */
        public static final Integer TRUNK = 1;

        /**
         * 接口模式：access
         */
        public static final Integer ACCESS = 2;
        /**
         * 接口模式：hybrid
         */
        public static final Integer HYBRID = 3;
    }

    /**
     * 优先级模式
     */
    public static final class PRIORITY_MODE_ENUM {
        /**
         * 优先级模式：trust PE 8021p
         */
        public static final Integer TRUST_PE8021P = 0;
        /**
         * 优先级模式：precedence
         */
        public static final Integer PRECEDENCE = 1;
    }

    /**
     * L2 Enable
     */
    public static final class L2_ENABLE_ENUM {
        /**
         * L2Enable：SWITCH
         */
        public static final Integer ENABLE = 1;
        /**
         * L2Enable：ROUTER
         */
        public static final Integer DISABLE = 0;
    }

    /**
     * 属性名: ifName
     */
    public static final String IF_NAME = "ifName";

    /**
     * db中字段名: link_type
     */
    public static final String LINK_TYPE = "linkType";

    /**
     * db中字段名: pe_eth_type
     */
    public static final String PEETH_TYPE = "peEthType";

    /**
     * db中字段名: pvid
     */
    public static final String PVID = "pvid";

    /**
     * db中字段名: pvid_priority
     */
    public static final String PVID_Priority = "pvidPriority";

    /**
     * db中字段名: priority_mode
     */
    public static final String PRIORITY_MODE = "priorityMode";

    /**
     * db中字段名: encap_type
     */
    public static final String ENCAP_TYPE = "encapType";

    /**
     * db中字段名: trunk_vlans
     */
    public static final String TRUNK_VLANS = "trunkVlans";

    /**
     * 属性名: trunkVlansToDb
     */
    public static final String TRUNK_VLANS_TO_DB = "trunkVlansToDb";

    /**
     * 属性名: trunkVlansBitMap
     */
    public static final String TRUNK_VLANS_BITMAP = "trunkVlansBitMap";

    /**
     * db中字段名: l2_enable
     */
    public static final String L2_ENABLE = "l2Enable";

    /**
     * l2MappingPorts
     */
    public static final String L2_MAPPINGPORTS = "l2MappingPorts";

    /**
     * l2StackPorts
     */
    public static final String L2_STACKPORTS = "l2StackPorts";

    /**
     * statsEnableVlans
     */
    public static final String STATS_ENABLE_VLANS = "statsEnableVlans";

}
