/*
 * Holds one EVPL binding under an M-EVPN instance as a VmfMO record tagged with the EVPN feature.
 * Its identity in equals and hashCode is the inherited VmfMO part plus evplId and evpnName. The
 * service IDs, MTU flag, state and locator can therefore change without changing which binding it
 * is.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EvpnEvplBinding extends VmfMO {

    /**
     * Property-name keys, each spelled exactly as the matching field below, so code that refers to
     * attributes by name can use these instead of literals.
     */
    public static final String EVPL_STATE = "evplState";
    public static final String EVPL_ID = "evplId";
    public static final String EVPN_NAME = "evpnName";
    public static final String LOCAL_SERVICE_ID = "localServiceId";
    public static final String REMOTE_SERVICE_ID = "remoteServiceId";
    public static final String IGNORE_MATCH_MTU = "ignoreMatchMTU";
    public static final String LOCATOR_NAME = "locatorName";
    private static final long serialVersionUID = -7984261167650660436L;

    /**
     * EVPL ID
     */
    private Integer evplId;

    /**
     * M-EVPN实例名称
     */
    private String evpnName;

    /**
     * 本端绑定本地关联EVPL ID
     */
    private Integer localServiceId;

    /**
     * 远端绑定远端关联EVPL ID
     */
    private Integer remoteServiceId;

    /**
     * 忽略MTU匹配：<br>
     * 配置EVPL忽略MTU匹配。
     */
    private Integer ignoreMatchMTU;

    /**
     * EVPL状态：<br>
     * 表示EVPL状态是否正常。
     */
    private Integer evplState;

    /**
     * EVPL隧道定位器名称
     */
    private String locatorName;

    /**
     * Mixes in only the fields that equals compares, so equal bindings share a hash. For example,
     * with super.hashCode() = h, evplId 5 and evpnName null, it gives 31 * (31 * h + 5) + 0 = 961h
     * + 155.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((evplId == null) ? 0 : evplId.hashCode());
        result = prime * result + ((evpnName == null) ? 0 : evpnName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited fields are checked first; the getClass test that follows means an instance
        // of a subclass never equals one of this class.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnEvplBinding other = (EvpnEvplBinding) obj;
        // For each of the two key fields, null on both sides counts as a match, and null on one
        // side only does not.
        if (evplId == null) {
            if (other.evplId != null) {
                return false;
            }
        } else if (!evplId.equals(other.evplId)) {
            return false;
        }
        if (evpnName == null) {
            if (other.evpnName != null) {
                return false;
            }
        } else if (!evpnName.equals(other.evpnName)) {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    /**
     * Integer codes for evplState; the setter takes any Integer, so nothing here checks that the
     * field holds one of them.
     */
    public static final class EVPL_STATE_ENUM {
        public static final Integer UP = 1;

        public static final Integer DOWN = 0;
    }

    /**
     * Codes for ignoreMatchMTU, kept as Integer 1 or 0 rather than Boolean, so an unset field is
     * null and distinct from FALSE.
     */
    public static final class IGNORE_MATCH_MTU_ENUM {
        public static final Integer TRUE = 1;

        public static final Integer FALSE = 0;
    }

    public String getEvpnName() {
        return evpnName;
    }

    public Integer getEvplId() {
        return evplId;
    }

    public Integer getLocalServiceId() {
        return localServiceId;
    }

    public Integer getRemoteServiceId() {
        return remoteServiceId;
    }

    public Integer getIgnoreMatchMTU() {
        return ignoreMatchMTU;
    }

    public Integer getEvplState() {
        return evplState;
    }

    public String getLocatorName() {
        return locatorName;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setEvplId(Integer evplId) {
        this.evplId = evplId;
    }

    public void setLocalServiceId(Integer localServiceId) {
        this.localServiceId = localServiceId;
    }

    public void setRemoteServiceId(Integer remoteServiceId) {
        this.remoteServiceId = remoteServiceId;
    }

    public void setIgnoreMatchMTU(Integer ignoreMatchMTU) {
        this.ignoreMatchMTU = ignoreMatchMTU;
    }

    public void setEvplState(Integer evplState) {
        this.evplState = evplState;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

}
