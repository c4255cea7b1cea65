/*
 * Holds the VRRP settings of one interface: its name, two Boolean flags and an Integer sub-VLAN
 * id. Each is read and written through plain getters and setters with no checks, so any of them
 * may be null. getFeatureName tags the object with FeatureName.VRRP. Identity comes from the
 * parent's equals and hashCode plus ifName alone.
 */
package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VrrpInterface extends VmfMO {
    private static final long serialVersionUID = -5472385833538035809L;
    
    /**
     * Each of these four strings is spelled exactly like the field it names, so renaming a field
     * without its constant breaks that match.
     */
    public static final String IF_NAME = "ifName";
    public static final String TTL_CHECK_FLAG = "ttlCheckFlag";
    public static final String SEND_MODE_ALL = "sendModeAll";
    public static final String SEND_SUB_VLAN_ID = "sendSubVlanId";
    
    private String ifName;
    private Boolean ttlCheckFlag;
    private Boolean sendModeAll;
    private Integer sendSubVlanId;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VRRP;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and folds in only ifName, with a null name adding 0. With
        // parent hash h and ifName "a" (hash 97) the result is 31h + 97, so the flags and the
        // sub-VLAN id never change it.
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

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
        // The exact class match means an instance of a subclass never equals a VrrpInterface, even
        // if the parent check passed.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VrrpInterface other = (VrrpInterface) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * @return the ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return the ttlCheckFlag
     */
    public Boolean getTtlCheckFlag() {
        return ttlCheckFlag;
    }

    /**
     * @return the sendModeAll
     */
    public Boolean getSendModeAll() {
        return sendModeAll;
    }

    /**
     * @return the sendSubVlanId
     */
    public Integer getSendSubVlanId() {
        return sendSubVlanId;
    }

    /**
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param ttlCheckFlag the ttlCheckFlag to set
     */
    public void setTtlCheckFlag(Boolean ttlCheckFlag) {
        this.ttlCheckFlag = ttlCheckFlag;
    }

    /**
     * @param sendModeAll the sendModeAll to set
     */
    public void setSendModeAll(Boolean sendModeAll) {
        this.sendModeAll = sendModeAll;
    }

    /**
     * @param sendSubVlanId the sendSubVlanId to set
     */
    public void setSendSubVlanId(Integer sendSubVlanId) {
        this.sendSubVlanId = sendSubVlanId;
    }
    
}
