package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Logical clock.
 *
 */
public class ClockRestoration extends DeployableMO {
    /**
     * Logical clock.
     */
    private static final long serialVersionUID = 368994648856905970L;

    /**
     * ID of a logic clock source.
     */
    public static final String SERVICE_ID = "serviceID";

    /**
     * Description of clock source.The value range is 1-31 bytes.
     *
     * The string can only contain English characters, figures, and special
     * characters.
     */
    public static final String DESCRIPTION = "description";

    /**
     * Clock source mode in the logic clock. Setting this parameter helps tracing
     * clock reference to recover clock for a logic clock.
     */
    public static final String SOURCE_MODE = "sourceMode";

    /**
     * serviceID is the only field in equals and hashCode; description and sourceMode do not affect
     * identity.
     */
    private Integer serviceID;

    private String description;

    /**
     * Takes a SOURCE_MODE_ENUM value, where 0 means no restoration.
     */
    private Integer sourceMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * Get serviceID.
     *
     * @return serviceID
     */
    public Integer getServiceID() {
        return this.serviceID;
    }

    /**
     * Get description.
     *
     * @return description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get sourceMode.
     *
     * @return sourceMode
     */
    public Integer getSourceMode() {
        return this.sourceMode;
    }

    /**
     * Set serviceID.
     */
    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    /**
     * Set description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set sourceMode.
     */
    public void setSourceMode(Integer sourceMode) {
        this.sourceMode = sourceMode;
    }

    /**
     * Hash mixes the parent hash with serviceID using multiplier 31; a null ID adds 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((serviceID == null) ? 0 : serviceID.hashCode());
        return result;
    }

    /**
     * Two logical clocks are equal when the parent state and serviceID match, whatever their
     * description or mode.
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
        ClockRestoration other = (ClockRestoration) obj;
        return Objects.equals(serviceID, other.serviceID);
    }

    /**
     * Enum definition of Clock source mode.
     *
     */
    public static final class SOURCE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * No restoration
         */
        public static final Integer NONE = 0;

        /**
         * ACR mode
         */
        public static final Integer ACR = 1;

        /**
         * DCR mode
         */
        public static final Integer DCR = 2;
    }

}
