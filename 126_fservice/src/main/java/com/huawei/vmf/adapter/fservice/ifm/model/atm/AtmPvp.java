/*
 * Holds one ATM PVP entry of an interface as a deployable managed object, keyed within its parent
 * by interface name and VPI. The string constants name its fields, and the nested classes give the
 * integer codes its state fields carry. equals and hashCode combine the inherited identity with
 * ifName and vpi only. getFdn derives the object's distinguished name from the parent interface's
 * name plus the VPI, and it reads devID, vrID and ifName to do so.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.atm;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AtmPvp extends DeployableMO {

    private static final long serialVersionUID = -6010605566622118631L;

    /**
     * Each of these nine key strings equals the name of one field declared below, from ifName to
     * atmPvpShutdown.
     */
    public static final String IF_NAME = "ifName";

    public static final String VPI = "vpi";

    public static final String IF_STATE = "ifState";

    public static final String ATM_PVC_STATE = "atmPvcState";

    public static final String ATM_BIDIRECTIONAL = "atmBidirectional";

    public static final String ATM_MAP_PVP = "atmMapPvp";

    public static final String ATM_IN_SERVICE_NAME = "atmInServiceName";

    public static final String ATM_OUT_SERVICE_NAME = "atmOutServiceName";

    public static final String ATM_PVP_SHUTDOWN = "atmPvpShutdown";

    private String ifName;

    private Long vpi;

    private Integer ifState;

    private Integer atmPvcState;

    private Integer atmBidirectional;

    private Integer atmMapPvp;

    private String atmInServiceName;

    private String atmOutServiceName;

    private Integer atmPvpShutdown;

    /**
     * Integer codes for ifState: 0 means up and 1 means down. Compare them with equals or
     * intValue, since == on Integer tests reference identity.
     */
    public static final class IF_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Up.
         */
        public static final Integer UP = 0;

        /**
         * Down.
         */
        public static final Integer DOWN = 1;
    }

    /**
     * Same 0 up, 1 down coding, for the atmPvcState field.
     */
    public static final class ATM_PVC_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * Up.
         */
        public static final Integer UP = 0;

        /**
         * Down.
         */
        public static final Integer DOWN = 1;
    }

    /**
     * ATM bidirectional or not.
     */
    public static final class ATM_BIDIRECTIONAL_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * None.
         */
        public static final Integer NONE = 0;

        /**
         * Directional.
         */
        public static final Integer DIRECTIONAL = 1;

        /**
         * Bidirectional.
         */
        public static final Integer BIDIRECTIONAL = 2;
    }

    /**
     * Codes for atmPvpShutdown. This field is separate from ifState and atmPvcState, although it
     * uses the same 0 and 1 values.
     */
    public static final class ATM_PVP_SHUTDOWN_ENUM {

        /**
         * serial version uid.
         */
        private static final long serialVersionUID = 1L;

        /**
         * procatm-PVP-Normal.
         */
        public static final Integer UP = 0;

        /**
         * procatm-PVP-Shutdown.
         */
        public static final Integer DOWN = 1;
    }

    /**
     * Tags every instance with the IFMATM feature, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.IFMATM;
    }

    @Override
    public int hashCode() {
        // Mixes the inherited hash with ifName and then vpi using the 31 multiplier, and a null
        // field adds 0. These are the same two fields equals compares, so equal objects hash
        // alike. Example: with super hash h, ifName hash a and a null vpi, the result is 31*(31*h
        // + a).
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result + ((this.vpi == null) ? 0 : this.vpi.hashCode());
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
        // Requires an exact class match, so an instance of a subclass never equals a plain AtmPvp.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AtmPvp other = (AtmPvp) obj;
        // The state, direction, mapping and service-name fields are left out. Two PVPs with the
        // same interface and VPI are therefore equal even when their ifState or atmPvcState
        // differ.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.vpi, other.vpi);
    }

    public String getFdn() {
        // 父对象FDN，加上子对象FDN
        Interface inter = new Interface();
        // Builds a bare parent Interface that carries only the device, VR and interface name. That
        // is all the parser is given to form the parent's distinguished name.
        inter.setDevID(this.getDevID());
        inter.setVrID(this.getVrID());
        inter.setIfName(this.getIfName());
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // Appends the VPI as a FLOWPARA component. For example, a parent name P and vpi 32 give
        // P,FLOWPARA=32.
        return interfaceFdnParser.getFdn(inter) + ",FLOWPARA=" + this.vpi;
    }

    public String getIfName() {
        return ifName;
    }

    public Long getVpi() {
        return vpi;
    }

    public Integer getIfState() {
        return ifState;
    }

    public Integer getAtmPvcState() {
        return atmPvcState;
    }

    public Integer getAtmBidirectional() {
        return atmBidirectional;
    }

    public Integer getAtmMapPvp() {
        return atmMapPvp;
    }

    public String getAtmInServiceName() {
        return atmInServiceName;
    }

    public String getAtmOutServiceName() {
        return atmOutServiceName;
    }

    public Integer getAtmPvpShutdown() {
        return atmPvpShutdown;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setVpi(Long vpi) {
        this.vpi = vpi;
    }

    public void setIfState(Integer ifState) {
        this.ifState = ifState;
    }

    public void setAtmPvcState(Integer atmPvcState) {
        this.atmPvcState = atmPvcState;
    }

    public void setAtmBidirectional(Integer atmBidirectional) {
        this.atmBidirectional = atmBidirectional;
    }

    public void setAtmMapPvp(Integer atmMapPvp) {
        this.atmMapPvp = atmMapPvp;
    }

    public void setAtmInServiceName(String atmInServiceName) {
        this.atmInServiceName = atmInServiceName;
    }

    public void setAtmOutServiceName(String atmOutServiceName) {
        this.atmOutServiceName = atmOutServiceName;
    }

    public void setAtmPvpShutdown(Integer atmPvpShutdown) {
        this.atmPvpShutdown = atmPvpShutdown;
    }
}
