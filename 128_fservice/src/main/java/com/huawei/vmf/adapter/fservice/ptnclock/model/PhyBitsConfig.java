package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Configure the BITS port clock output.
 *
 */
public class PhyBitsConfig extends VmfMO {

    /**
     * Invalid condition:Configure the condition under which the output clock is considered invalid.
     */
    public static final String PHY_CLK_INVALID_CON = "phyClkInvalidCon";

    /**
     * Invalid action:Configure the action taken when the output clock is invalid.
     */
    public static final String PHY_CLK_INVALID_ACT = "phyClkInvalidAct";

    /**
     * Quality level threshold:After the quality level threshold is set, the quality level of the clock source can be reported
     * to upstream devices only when the local clock source is traced and the quality level of the tracedclock source is higher than or equal to
     * the actual quality level.If the local clock source is traced and the quality level of the traced clock source is lower than the actual quality
     * level, a quality level lower than this threshold is carried in the output ESMC messages on the local device.
     * If the local clock source is not traced, regardless of the quality level of the clock source, a quality level
     * lower than this threshold is carried inthe output ESMC messages on the local device.
     */
    public static final String PHY_CLK_OUTPUT_TH = "phyClkOutputTh";

    /**
     * Sa bit configured for E1 port:Bits position of SA.
     */
    public static final String PHY_CLK_OUTPUT_SA = "phyClkOutputSa";

    /**
     * SwitchBits board clock output frequency mode.
     */
    public static final String PHY_CLK_OUTPUT_MODE = "phyClkOutputMode";

    /**
     * PllName:Selpllnum is 0 or 1.
     */
    public static final String PHY_CLK_PLL_NAME = "phyClkPllName";

    /**
     * Delivery switch configuration, the default value is true, it is configured to true, and the physical layer
     * synchronization information is synchronously notified, including quality level information and delivery period information.
     */
    public static final String PHY_CLK_OUTPUT_ENABLE = "phyClkOutputEnable";

    /**
     * Declared after the key constants, unlike the sibling classes; placement has no effect.
     */
    private static final long serialVersionUID = -6437419573588995560L;

    private Integer phyClkInvalidCon;

    private Integer phyClkInvalidAct;

    private Integer phyClkOutputTh;

    private Integer phyClkOutputSa;

    private Integer phyClkOutputMode;

    private String phyClkPllName;

    /**
     * Takes an integer from PHY_CLK_OUTPUT_ENABLE_ENUM, 0 or 1, not a Boolean; a null means not
     * set.
     */
    private Integer phyClkOutputEnable;

    /**
     * Identity is devID, vrID and phyClkPllName. Any of these being null makes equals false even
     * for the same object passed through the parent check, except when it is the same reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The parent check runs before the null check; the later o == null test is only a guard
        // for the cast.
        if (!super.equals(o)) return false;

        if (o == null || getClass() != o.getClass()) return false;

        PhyBitsConfig that = (PhyBitsConfig) o;

        // A null devID on this side always yields false, so instances without a device ID never
        // equal each other.
        if (null == getDevID() || !getDevID().equals(that.getDevID())) {
            return false;
        }

        if (null == getVrID() || !getVrID().equals(that.getVrID())) {
            return false;
        }

        // A null PLL name never matches, not even another null, unlike the Objects.equals style
        // used in other entities.
        return null != phyClkPllName && phyClkPllName.equals(that.phyClkPllName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * Uses only phyClkPllName over the parent hash; devID and vrID are compared in equals but not
     * hashed, which is allowed since equal objects still hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (phyClkPllName != null ? phyClkPllName.hashCode() : 0);
        return result;
    }

    /**
     * Get phyClkInvalidCon.
     *
     * @return phyClkInvalidCon
     */
    public Integer getPhyClkInvalidCon() {
        return this.phyClkInvalidCon;
    }

    /**
     * Get phyClkInvalidAct.
     *
     * @return phyClkInvalidAct
     */
    public Integer getPhyClkInvalidAct() {
        return this.phyClkInvalidAct;
    }

    /**
     * Get phyClkOutputTh.
     *
     * @return phyClkOutputTh
     */
    public Integer getPhyClkOutputTh() {
        return this.phyClkOutputTh;
    }

    /**
     * Get phyClkOutputSa.
     *
     * @return phyClkOutputSa
     */
    public Integer getPhyClkOutputSa() {
        return this.phyClkOutputSa;
    }

    /**
     * Get phyClkOutputMode.
     *
     * @return phyClkOutputMode
     */
    public Integer getPhyClkOutputMode() {
        return this.phyClkOutputMode;
    }

    /**
     * Get phyClkPllName.
     *
     * @return phyClkPllName
     */
    public String getPhyClkPllName() {
        return this.phyClkPllName;
    }

    /**
     * Get phyClkOutputEnable.
     *
     * @return phyClkOutputEnable
     */
    public Integer getPhyClkOutputEnable() {
        return this.phyClkOutputEnable;
    }

    /**
     * Set phyClkInvalidCon.
     */
    public void setPhyClkInvalidCon(Integer phyClkInvalidCon) {
        this.phyClkInvalidCon = phyClkInvalidCon;
    }

    /**
     * Set phyClkInvalidAct.
     */
    public void setPhyClkInvalidAct(Integer phyClkInvalidAct) {
        this.phyClkInvalidAct = phyClkInvalidAct;
    }

    /**
     * Set phyClkOutputTh.
     */
    public void setPhyClkOutputTh(Integer phyClkOutputTh) {
        this.phyClkOutputTh = phyClkOutputTh;
    }

    /**
     * Set phyClkOutputSa.
     */
    public void setPhyClkOutputSa(Integer phyClkOutputSa) {
        this.phyClkOutputSa = phyClkOutputSa;
    }

    /**
     * Set phyClkOutputMode.
     */
    public void setPhyClkOutputMode(Integer phyClkOutputMode) {
        this.phyClkOutputMode = phyClkOutputMode;
    }

    /**
     * Set phyClkPllName.
     */
    public void setPhyClkPllName(String phyClkPllName) {
        this.phyClkPllName = phyClkPllName;
    }

    /**
     * Set phyClkOutputEnable.
     */
    public void setPhyClkOutputEnable(Integer phyClkOutputEnable) {
        this.phyClkOutputEnable = phyClkOutputEnable;
    }



    /**
     * Enum definition of clock output enable.
     *
     */
    public static final class PHY_CLK_OUTPUT_ENABLE_ENUM {

        /**
         * Stop transmitting clock synchronization information.
         */
        public static final Integer FALSE = 0;

        /**
         * Start transmitting clock synchronization information.
         */
        public static final Integer TRUE = 1;
    }

    /**
     * Enum definition of the action taken when the output clock is invalid.
     *
     */
    public static final class PHY_CLK_INVALID_ACT_ENUM {

        /**
         * Shutdown when port invalid.
         */
        public static final Integer SHUTDOWN = 0;

        /**
         * Transmitting 2M channel TS16 AIS Alarm.
         */
        public static final Integer TXAIS = 1;
        /**
         * Transmitting DNU (don't use for synchronization).
         */
        public static final Integer TXDNU = 2;
    }

    /**
     * Enum definition of the condition under which the output clock is invalid.
     *
     */
    public static final class PHY_CLK_INVALID_CON_ENUM {

        /**
         * Port invalid when receiver AIS Alarm.
         */
        public static final Integer AIS = 0;

        /**
         * The port is invalid when it receives an LOF alarm.
         */
        public static final Integer LOF = 1;

        /**
         * The port is invalid when an AIS alarm or LOF alarm is received.
         */
        public static final Integer AISORLOF = 2;
        /**
         *The alarm is invalid after the alarm is canceled.
         */
        public static final Integer NOCONDITION = 3;;
    }

    /**
     * Enum definition of Quality level threshold.
     *
     */
    public static final class PHY_CLK_OUTPUT_TH_ENUM {

        /**
         * Not used in synchronization.
         */
        public static final Integer DNU = 0;

        /**
         * Synchronization with an SEC clock source.
         */
        public static final Integer SEC = 1;

        /**
         * Synchronization from an SSUB clock source.
         */
        public static final Integer SSUB = 2;
        /**
         *Synchronize from an SSUA clock source.
         */
        public static final Integer SSUA = 3;

        /**
         * Synchronization from an PRC clock source.
         */
        public static final Integer PRC = 4;
    }

    /**
     * Enum definition of Sa bit configured for E1 port.
     *
     */
    public static final class PHY_CLK_OUTPUT_SA_ENUM {

        /**
         * SA4.
         */
        public static final Integer SA4 = 0;

        /**
         * SA5.
         */
        public static final Integer SA5 = 1;

        /**
         * SA6.
         */
        public static final Integer SA6 = 2;
        /**
         *SA7.
         */
        public static final Integer SA7 = 3;
        /**
         *SA8.
         */
        public static final Integer SA8 = 4;
        /**
         *all SA .
         */
        public static final Integer ALL = 5;
    }

    /**
     * Enum definition of SwitchBits board clock output frequency mode.
     *
     */
    public static final class PHY_CLK_OUTPUT_MODE_ENUM {

        /**
         * bits 2 MHz
         */
        public static final Integer PHY_CLK_OUTPUT_MODE_ENUM_2MHZ = 0;

        /**
         * bits 2 Mbit/s
         */
        public static final Integer PHY_CLK_OUTPUT_MODE_ENUM_2MBPS = 1;

    }
}
