/*
 * Binds a bridge domain, given by bdId, to the EVPN instance named evpnName, under the EVPN
 * feature, and also carries a bridge-domain tag and an ESI. Identity is the parent's plus bdId and
 * evpnName. bdTag and esi play no part, so bindings that differ only in those two fields are equal
 * and hash alike.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EvpnBdBinding extends VmfMO {

    /** EVPN BD Binding BD ID */
    public static final String BD_ID = "bdId";

    private static final long serialVersionUID = 5669758549630020467L;


    private String evpnName;

    private Integer bdId;

    /** 桥域标识 */
    private Integer bdTag;

    /** EVPN BD Binding ESI */
    private String esi;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in bdId first and evpnName second, each null counted as 0; e.g. parent hash h,
        // bdId 10 and a null name give (31*h + 10) * 31.
        result = prime * result + ((this.bdId == null) ? 0 : this.bdId.hashCode());
        result = prime * result + ((this.evpnName == null) ? 0 : this.evpnName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance never equals an EvpnBdBinding.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final EvpnBdBinding other = (EvpnBdBinding) obj;
        // A hand-written null-safe comparison: a null bdId matches only another null, so null
        // against 10 is unequal. evpnName below follows the same rule, giving the same result as
        // Objects.equals on both fields.
        if (this.bdId == null) {
            if (other.bdId != null) {
                return false;
            }
        } else if (!this.bdId.equals(other.bdId)) {
            return false;
        }
        if (this.evpnName == null) {
            if (other.evpnName != null) {
                return false;
            }
        } else if (!this.evpnName.equals(other.evpnName)) {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    public String getEvpnName() {
        return this.evpnName;
    }

    public Integer getBdId() {
        return this.bdId;
    }

    public Integer getBdTag() {
        return this.bdTag;
    }

    public String getEsi() {
        return this.esi;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setBdId(Integer bdId) {
        this.bdId = bdId;
    }

    public void setBdTag(Integer bdTag) {
        this.bdTag = bdTag;
    }

    public void setEsi(String esi) {
        this.esi = esi;
    }

}
