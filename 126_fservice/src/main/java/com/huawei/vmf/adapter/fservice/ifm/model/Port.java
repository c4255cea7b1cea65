package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Model definition of Port.
 */
public class Port extends VmfMO {

    /** Literal of literal "position" */
    public static final String POSITION = "position";
    /**
     * These are the property keys for loopbackMode and portType.
     */
    public static final String LOOPBACK_MODE = "loopbackMode";
    public static final String PORT_TYPE = "portType";

    private static final long serialVersionUID = 493516795418978029L;

    /**
     * These are the property keys for the CRC error alarm settings.
     */
    public static final String CRC_ERROR_HIGH_THRESHOLD = "crcErrorHighThreshold";

    public static final String CRC_ERROR_INTERVAL = "crcErrorInterval";

    public static final String CRC_ERROR_LOW_THRESHOLD = "crcErrorLowThreshold";

    /** Property crcErrorHighThreshold */
    private Long crcErrorHighThreshold;

    /** Property crcErrorInterval */
    private Long crcErrorInterval;

    /** Property crcErrorLowThreshold */
    private Long crcErrorLowThreshold;

    /** Property position */
    private String position;
    private Integer loopbackMode;
    private Integer portType;

    /**
     * Ports are reported under the DEVM feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * A port is identified by position alone, so the CRC thresholds, loopback mode and port type
     * never affect hashing.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (position == null ? 0 : position.hashCode());
        return result;
    }

    /**
     * Apart from the superclass fields, equality rests only on position, with a null position
     * equal only to another null. The check is an exact class match.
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
        Port other = (Port)obj;
        return Objects.equals(position, other.position);
    }

    /**
     * crcErrorHighThreshold get method
     * 
     * @return {@link Long}
     */

    public Long getCrcErrorHighThreshold() {
        return crcErrorHighThreshold;
    }

    /**
     * crcErrorInterval get method
     * 
     * @return {@link Long}
     */

    public Long getCrcErrorInterval() {
        return crcErrorInterval;
    }

    /**
     * crcErrorLowThreshold get method
     * 
     * @return {@link Long}
     */

    public Long getCrcErrorLowThreshold() {
        return crcErrorLowThreshold;
    }

    public Integer getLoopbackMode() {
        return loopbackMode;
    }

    public Integer getPortType() {
        return portType;
    }

    /**
     * position get method
     * 
     * @return {@link String}
     */

    public String getPosition() {
        return position;
    }

    /**
     * crcErrorHighThreshold set method
     * 
     * @param crcErrorHighThreshold crcErrorHighThreshold
     */

    public void setCrcErrorHighThreshold(Long crcErrorHighThreshold) {
        this.crcErrorHighThreshold = crcErrorHighThreshold;
    }

    /**
     * crcErrorInterval set method
     * 
     * @param crcErrorInterval crcErrorInterval
     */

    public void setCrcErrorInterval(Long crcErrorInterval) {
        this.crcErrorInterval = crcErrorInterval;
    }

    /**
     * crcErrorLowThreshold set method
     * 
     * @param crcErrorLowThreshold crcErrorLowThreshold
     */

    public void setCrcErrorLowThreshold(Long crcErrorLowThreshold) {
        this.crcErrorLowThreshold = crcErrorLowThreshold;
    }

    public void setLoopbackMode(Integer loopbackMode) {
        this.loopbackMode = loopbackMode;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    /**
     * position set method
     * 
     * @param position position
     */

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Enumeration definition of "loopbackMode"
     */
    public static final class LOOPBACK_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Values of loopbackMode are 0, 1 and 2.
         */
        public static final Integer NO_LOOPBACK = 0; // indicating no loopback
        public static final Integer LOCAL_LOOPBACK = 1; // indicating local loopback
        public static final Integer REMOTE_LOOPBACK = 2; // indicating remote loopback
    }

    /**
     * Enumeration definition of "portType"
     */
    public static final class PORT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Values of portType run from 0 to 4.
         */
        public static final Integer ETH = 0; // indicating ETH port type
        public static final Integer POS = 1; // indicating posport type
        public static final Integer CPOS = 2; // indicating cpos port type
        public static final Integer E1 = 3; // indicating E1 port type
        public static final Integer OTN = 4; // indicating OTN optics port type
    }
}
