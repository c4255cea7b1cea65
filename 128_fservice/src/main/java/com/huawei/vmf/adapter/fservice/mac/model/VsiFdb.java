/*
 * Represents a MAC forwarding entry inside a VSI or bridge-domain instance as a mutable bean over
 * VmfMO. It has no slot field. Identity comes from the parent's equals and hashCode plus VSI name,
 * VLAN ID and MAC address. The PE and CE VLAN IDs, VLANIF name, MAC type, outgoing interface, PW
 * name and isIMac flag are payload that never affects equality. This class does not override
 * toString, so printing an instance uses the inherited form.
 */
package com.huawei.vmf.adapter.fservice.mac.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiFdb extends VmfMO {
    
    
    private static final long serialVersionUID = -6969019453464902498L;
    
    /**
     * Codes for macType: STATIC 0, DYNAMIC 1, BLACK_HOLE 2. They duplicate the nested classes in
     * the other FDB models, so keep them in step by hand.
     */
    public static final class MAC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer STATIC = Integer.valueOf("0");
        
        public static final Integer DYNAMIC = Integer.valueOf("1");
        
        public static final Integer BLACK_HOLE = Integer.valueOf("2");
    }
    
    /**
     * Each value matches a field name exactly. Note that the VLAN names here are lower-case
     * "vlanid", "pevid" and "cevid", unlike "vlanId" in the VLAN models, so property-name lookups
     * differ between the two families.
     */
    public static final String VSI_NAME = "vsiName";
    
    public static final String VLANID = "vlanid";
    
    public static final String VLANIF_NAME = "vlanifName";

    public static final String PEVID = "pevid";
    
    public static final String CEVID = "cevid";
    
    public static final String MAC_ADDRESS = "macAddress";
    
    public static final String MAC_TYPE = "macType";
    
    public static final String OUT_IF_NAME = "outIfName";
    
    public static final String PW_NAME = "pwName";
    
    public static final String IS_I_MAC = "isIMac";
    
    // MAC项目所有的功能名称
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }
    
    /** 网管："bridgedomain实例！<1-16000>" */
    private String vsiName;
    
    /** 网管："VSI实例绑定VLAN视图VLANID！<1-4094>" */
    private Integer vlanid;
    
    /**
     * Payload only: it is not part of equals or hashCode, and nothing here checks its format.
     */
    private String vlanifName;
    
    /**
     * Payload only. No range check is made, unlike the documented 1 to 4094 for vlanid, which is
     * not enforced either.
     */
    private Integer pevid;
    
    /**
     * Payload only and never compared.
     */
    private Integer cevid;
    
    /** 网管：MAC地址 */
    private String macAddress;
    
    /** 网管："VLAN MAC地址类型 !STATIC(0): 静态；DYNAMIC(1) : 动态；BLACKHOLE(2) : 黑洞;" */
    private Integer macType;
    
    /** 网管："MAC表项绑定的出接口名称！TUNNEL" */
    private String outIfName;
    
    /** 网管：PW接口名称 */
    private String pwName;
    
    /** 网管：MAC是否相同 */
    private Boolean isIMac;

    @Override
    public int hashCode() {
        // Folds vsiName, vlanid, then macAddress into the parent's hash with the multiplier 31,
        // adding 0 for null. For parent hash h and vsiName, macAddress null but vlanid 100, the
        // steps give 31h, then 961h + 100, then 29791h + 3100.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = prime * result + ((vlanid == null) ? 0 : vlanid.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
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
        // The exact-class test keeps a VsiFdbDynamic with the same key from ever equalling a
        // VsiFdb.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VsiFdb other = (VsiFdb) obj;
        // Objects.equals treats null on both sides as a match, consistent with hashCode's 0 for
        // null.
        if (!Objects.equals(vsiName, other.vsiName)) {
            return false;
        }
        if (!Objects.equals(vlanid, other.vlanid)) {
            return false;
        }
        if (!Objects.equals(macAddress, other.macAddress)) {
            return false;
        }
        return true;
    }

    public String getVsiName() {
        return vsiName;
    }


    public Integer getVlanid() {
        return vlanid;
    }


    public String getVlanifName() {
        return vlanifName;
    }


    public Integer getPevid() {
        return pevid;
    }


    public Integer getCevid() {
        return cevid;
    }


    public String getMacAddress() {
        return macAddress;
    }


    public Integer getMacType() {
        return macType;
    }


    public String getOutIfName() {
        return outIfName;
    }

    public String getPwName() {
        return pwName;
    }


    /**
     * Because of the "is" prefix kept in the getter name, bean introspection derives the property
     * isIMac, matching IS_I_MAC.
     */
    public Boolean getIsIMac() {
        return isIMac;
    }

    /**
     * vsiName, vlanid and macAddress are key fields. Changing them after the instance is placed in
     * a hash set or map strands it under its old hash.
     */
    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }


    public void setVlanid(Integer vlanid) {
        this.vlanid = vlanid;
    }


    public void setVlanifName(String vlanifName) {
        this.vlanifName = vlanifName;
    }


    public void setPevid(Integer pevid) {
        this.pevid = pevid;
    }


    public void setCevid(Integer cevid) {
        this.cevid = cevid;
    }


    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }


    public void setMacType(Integer macType) {
        this.macType = macType;
    }


    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }


    public void setPwName(String pwName) {
        this.pwName = pwName;
    }


    public void setIsIMac(Boolean isIMac) {
        this.isIMac = isIMac;
    } 
    
}
