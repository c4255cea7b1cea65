/*
 * Describes a VLAN template entry on a stacking port. It holds the interface name, the stacking
 * VLAN id, a default-VLAN flag using the values in IS_CE_DEFAULT_ENUM, and the translated VLANs in
 * stored and bitmap form. Identity combines the base class's equals and hashCode with ifName,
 * stackingVid and isCeDefault. The same port and VLAN with the flag set and with it unset are
 * therefore two separate entries. As in L2MappingPort, getTransVlansBitMapValue prefers
 * transVlansToDb and otherwise converts the colon-trimmed transVlansBitMap. EthernetIf gathers
 * these entries through addL2StackPorts.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.Objects;

import org.springframework.util.StringUtils;

/**
 * 堆叠口下的vlan模板信息表
 *
 */
public class L2StackPort extends DeployableMO {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 3037809266451132721L;

    /**
     * Tries three sources in order: non-empty transVlansToDb, then the converted transVlansBitMap,
     * then null when both are null or empty.
     */
    public String getTransVlansBitMapValue() {
        // db有值，从db取
        if (!StringUtils.isEmpty(this.transVlansToDb)) {
            return this.transVlansToDb;
        }

        // db没值，从entry取
        if (!StringUtils.isEmpty(this.transVlansBitMap)) {
            // The conversion passes the constant 4096 to BitMapUtil and runs again on every call,
            // because nothing is cached.
            return BitMapUtil.convertToNmsValue(this.transVlansBitMap, 4096);
        }

        // 两者都没值
        return null;
    }

    /**
     * ifname
     */
    private String ifName;

    /**
     * 转换VLAN模板ID
     */
    private String transVlansToDb;

    /**
     * 转换VLAN模板ID
     */
    private String transVlansBitMap;

    /**
     * 转换VLAN模板
     */
    private String transVlans;

    /**
     * 堆叠口的vlanid
     */
    private Integer stackingVid;

    /**
     * 是否为堆叠下所有设备的默认vlan
     */
    private Integer isCeDefault;

    /**
     * constructor
     */
    public L2StackPort() {
        super();
    }

    /**
     * get hash code
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in the three key fields, in the same order equals compares them, with null adding
        // 0.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((isCeDefault == null) ? 0 : isCeDefault.hashCode());
        result = prime * result + ((stackingVid == null) ? 0 : stackingVid.hashCode());
        return result;
    }

    /**
     * equal
     *
     * @param obj equal objct
     * @return equal result
     */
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
        L2StackPort other = (L2StackPort) obj;
        // All three keys must match. isCeDefault is part of the key, so changing it on an entry
        // already in a hash set changes its hash, and the set can no longer find it.
        return Objects.equals(ifName, other.ifName) && Objects.equals(stackingVid, other.stackingVid)
                && Objects.equals(isCeDefault, other.isCeDefault);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * set trans vlan ids bit map.
     *
     * @param transVlansBitMap transVlansBitMap
     */
    public void setTransVlansBitMap(String transVlansBitMap) {
        // Keeps the text before the first colon, so "x:y:z" becomes "x". Null is stored as null.
        if (null != transVlansBitMap && transVlansBitMap.contains(":")) {
            this.transVlansBitMap = transVlansBitMap.split(":")[0];
        } else {
            this.transVlansBitMap = transVlansBitMap;
        }
    }

    public String getIfName() {
        return ifName;
    }

    public String getTransVlansToDb() {
        return transVlansToDb;
    }

    public String getTransVlansBitMap() {
        return transVlansBitMap;
    }

    public String getTransVlans() {
        return transVlans;
    }

    public Integer getStackingVid() {
        return stackingVid;
    }

    public Integer getIsCeDefault() {
        return isCeDefault;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setTransVlansToDb(String transVlansToDb) {
        this.transVlansToDb = transVlansToDb;
    }

    public void setTransVlans(String transVlans) {
        this.transVlans = transVlans;
    }

    public void setStackingVid(Integer stackingVid) {
        this.stackingVid = stackingVid;
    }

    /**
     * Accepts any Integer, not only the 1 and 0 defined in IS_CE_DEFAULT_ENUM.
     */
    public void setIsCeDefault(Integer isCeDefault) {
        this.isCeDefault = isCeDefault;
    }

    /**
     * 属性名:堆叠口的vlan id
     */
    public static final String STACKING_VLANID = "stackingVid";

    /**
     * 属性名:是否为堆叠下所有设备的默认vlan
     */
    public static final String IS_CE_DEFAULT = "isCeDefault";

    /**
     * 属性名:转换VLAN模板
     */
    public static final String TRANS_VLAN_ID = "transVlans";

    /**
     * 属性名:转换VLAN模板ID
     */
    public static final String TRANS_VLAN_ID_TO_DB = "transVlansToDb";

    /**
     * 属性名:转换VLAN模板ID
     */
    public static final String TRANS_VLANS_BITMAP = "transVlansBitMap";

    /**
     * enable状态
     *
     */
    public static final class IS_CE_DEFAULT_ENUM {
        /**
         * 默认vlan支持
         */
        public static final Integer ENABLE = 1;

        /**
         * 默认vlan不支持
         */
        public static final Integer DISABLE = 0;

    }


}
