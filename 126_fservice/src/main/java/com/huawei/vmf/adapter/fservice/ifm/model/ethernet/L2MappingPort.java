/*
 * Describes one VLAN mapping entry on an interface, identified by ifName and mappingVid together
 * with the base class's identity. The translated VLAN set is held in two forms.
 * getTransVlansBitMapValue returns transVlansToDb unchanged when it is non-empty. Otherwise it
 * converts transVlansBitMap, which the setter has cut at its first colon, using BitMapUtil.
 * EthernetIf collects these entries through addL2MappingPorts.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.Objects;

import org.springframework.util.StringUtils;

/**
 * vlan映射
 *
 */
public class L2MappingPort extends DeployableMO {

    private static final long serialVersionUID = -1553202903505789508L;

    /**
     * Returns null only when both transVlansToDb and transVlansBitMap are null or empty.
     */
    public String getTransVlansBitMapValue() {
        // db有值，从db取
        if (!StringUtils.isEmpty(this.transVlansToDb)) {
            return this.transVlansToDb;
        }

        // db没值，从entry取
        if (!StringUtils.isEmpty(this.transVlansBitMap)) {
            // Converts on every call, passing the constant 4096 to BitMapUtil, and never stores
            // the result.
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
     * mappingvid
     */
    private Integer mappingVid;


    /**
     * constructor.
     *
     */
    public L2MappingPort() {
        super();
    }

    /**
     * hash code
     *
     * @return hashcode
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        // transVlans and both bitmap fields are left out of the hash, in line with equals.
        result = prime * result + ((mappingVid == null) ? 0 : mappingVid.hashCode());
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
        L2MappingPort other = (L2MappingPort) obj;
        // Null ifName or null mappingVid on both sides compare as equal.
        return Objects.equals(ifName, other.ifName) && Objects.equals(mappingVid, other.mappingVid);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * setTransVlansBitMap
     *
     * @param transVlansBitMap transVlansBitMap
     */
    public void setTransVlansBitMap(String transVlansBitMap) {
        // Keeps only the part before the first colon, so "x:y" is stored as "x". Null and text
        // without a colon are stored unchanged.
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

    public Integer getMappingVid() {
        return mappingVid;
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

    public void setMappingVid(Integer mappingVid) {
        this.mappingVid = mappingVid;
    }

    /**
     * 属性名:mapping vlan id
     */
    public static final String MAPPING_VLAN_ID = "mappingVid";

    /**
     * 属性名:转换VLAN模板
     */
    public static final String TRANS_VLAN_ID = "transVlans";

    /**
     * 属性名:转换VLAN模板ID
     */
    public static final String TRANS_VLANS_BITMAP = "transVlansBitMap";

}
