/*
 * Holds the LLDP system parameters table as a plain value object: eight boxed properties with
 * getters and setters, a string constant naming each property, and nested classes giving the
 * integer codes for the notification switches. getFeatureName reports LLDP, the same feature
 * returned by LldpSys and LldpSysInformation. No method checks or converts values, so callers
 * supply whatever units and codes the table expects.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * LLDP system parameters table
 */
public class LldpSysParameter extends VmfMO {
    private static final long serialVersionUID = 516400503265327563L;

    /**
     * Each constant's text equals the matching field name, for example TX_DELAY is "txDelay", so
     * renaming a field means updating its constant too.
     */
    public static final String TX_DELAY = "txDelay";

    public static final String REINIT_DELAY = "reinitDelay";

    public static final String MESSAGE_TX_INTERVAL = "messageTxInterval";

    public static final String MESSAGE_TX_HOLD_MULTIPLIER = "messageTxHoldMultiplier";

    public static final String FAST_MESSAGE_COUNT = "fastMessageCount";

    public static final String CONFIG_MAN_ADDR = "configManAddr";

    public static final String NOTIFICATION_ENABLE = "notificationEnable";

    public static final String NOTIFICATION_INTERVAL = "notificationInterval";

    /**
     * All fields are boxed, so null marks a parameter that was never set, as distinct from a real
     * zero.
     */
    private Integer txDelay;

    private Integer reinitDelay;

    private Integer messageTxInterval;

    private Integer messageTxHoldMultiplier;

    private Integer fastMessageCount;

    private String configManAddr;

    private Integer notificationEnable;

    private Integer notificationInterval;

    /**
     * @Title getFeatureName
     * @Description get VmfMO's feature name
     * @return a FeatureName value
     */
    @Override
    public FeatureName getFeatureName() {
        // Returned unconditionally; the value does not depend on any field.
        return FeatureName.LLDP;
    }

    /**
     * Values of notificationEnable.
     *
     */
    public static final class NOTIFICATION_ENABLE_ENUM {
        /**
         * The codes here are 0 for disabled and 1 for enabled, unlike LldpSys.LLDP_ENABLE_ENUM,
         * where disabled is 2.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: DISABLED
         * <p>
         * Description: Disabled
         * </p>
         *
         */
        public static final Integer DISABLED = 0;

        /**
         * Field Name: ENABLED
         * <p>
         * Description: Enabled
         * </p>
         *
         */
        public static final Integer ENABLED = 1;
    }

    /**
     * Values of the CDP notification switch.
     *
     */
    public static final class CDP_NOTIFICATION_ENABLE_ENUM {
        /**
         * Carries the same pair of codes, 0 and 1, as NOTIFICATION_ENABLE_ENUM.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Field Name: DISABLED
         * <p>
         * Description: Disabled
         * </p>
         *
         */
        public static final Integer DISABLED = 0;

        /**
         * Field Name: ENABLED
         * <p>
         * Description: Enabled
         * </p>
         *
         */
        public static final Integer ENABLED = 1;
    }

    public String getConfigManAddr() {
        return configManAddr;
    }

    public Integer getFastMessageCount() {
        return fastMessageCount;
    }

    public Integer getMessageTxHoldMultiplier() {
        return messageTxHoldMultiplier;
    }

    public Integer getMessageTxInterval() {
        return messageTxInterval;
    }

    /**
     * Compare the result with the enum constants using equals rather than ==, because both sides
     * are Integer objects and the result may be null.
     */
    public Integer getNotificationEnable() {
        return notificationEnable;
    }

    public Integer getNotificationInterval() {
        return notificationInterval;
    }

    public Integer getReinitDelay() {
        return reinitDelay;
    }

    public Integer getTxDelay() {
        return txDelay;
    }

    /**
     * Setters store the argument unchanged with no range or null check, so passing null clears the
     * parameter.
     */
    public void setConfigManAddr(String configManAddr) {
        this.configManAddr = configManAddr;
    }

    public void setFastMessageCount(Integer fastMessageCount) {
        this.fastMessageCount = fastMessageCount;
    }

    public void setMessageTxHoldMultiplier(Integer messageTxHoldMultiplier) {
        this.messageTxHoldMultiplier = messageTxHoldMultiplier;
    }

    public void setMessageTxInterval(Integer messageTxInterval) {
        this.messageTxInterval = messageTxInterval;
    }

    public void setNotificationEnable(Integer notificationEnable) {
        this.notificationEnable = notificationEnable;
    }

    public void setNotificationInterval(Integer notificationInterval) {
        this.notificationInterval = notificationInterval;
    }

    public void setReinitDelay(Integer reinitDelay) {
        this.reinitDelay = reinitDelay;
    }

    public void setTxDelay(Integer txDelay) {
        this.txDelay = txDelay;
    }

}
