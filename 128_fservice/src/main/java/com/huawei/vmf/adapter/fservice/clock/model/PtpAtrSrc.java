/*
 * Models an ATR clock source in the clock-sync feature as a VmfMO with nullable fields for the
 * enable flag, status, time source, accuracy, clock class and two priorities. String constants
 * name each attribute, and two nested holder classes give the integer codes for status and time
 * source. equals and hashCode are not overridden, so comparison is VmfMO's.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Description:PtpAtrSrc
 * 
 */
public class PtpAtrSrc extends VmfMO {

    private static final long serialVersionUID = 2887425027304447176L;

    /**
     * Description:
     * 
     * @category 属性
     * 
     */
    public static final String ATR_ENABLE = "atrEnable";

    /**
     * Each attribute-name string equals the matching field name below, letter for letter.
     */
    public static final String ATR_STATUS = "atrStatus";

    public static final String ATR_TIME_SOURCE = "atrTimeSource";

    public static final String ATR_ACCURACY = "atrAccuracy";

    public static final String ATR_CLK_CLASS = "atrClkClass";

    public static final String ATR_PRIORITY1 = "atrPriority1";

    public static final String ATR_PRIORITY2 = "atrPriority2";

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class ATR_STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Status codes start at 1, and this set defines no code for an unset status.
         */
        public static final Integer NORMAL = 1;

        public static final Integer ABNORMAL = 2;

    }

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class ATR_TIME_SOURCE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * The same eight codes, 1 through 8 in the same order, as PTP_TIME_SOURCE_ENUM in
         * PtpBitsSrc.
         */
        public static final Integer ATOMICCLOCK = 1;

        public static final Integer GPS = 2;

        public static final Integer TERRESTRIALRADIO = 3;

        public static final Integer PTP = 4;

        public static final Integer NTP = 5;

        public static final Integer HANDSET = 6;

        public static final Integer OTHER = 7;

        public static final Integer INTERNALOSCILLATOR = 8;

    }

    /**
     * Boolean, unlike the Integer status and time-source codes.
     */
    private Boolean atrEnable;

    private Integer atrStatus;

    private Integer atrTimeSource;

    /**
     * Accuracy, clock class and both priorities are Integer here but Long in PtpBitsSrc, so moving
     * values between the two types needs a conversion.
     */
    private Integer atrAccuracy;

    private Integer atrClkClass;

    private Integer atrPriority1;

    private Integer atrPriority2;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    public Boolean getAtrEnable() {
        return atrEnable;
    }

    public Integer getAtrStatus() {
        return atrStatus;
    }

    public Integer getAtrTimeSource() {
        return atrTimeSource;
    }

    public Integer getAtrAccuracy() {
        return atrAccuracy;
    }

    public Integer getAtrClkClass() {
        return atrClkClass;
    }

    public Integer getAtrPriority1() {
        return atrPriority1;
    }

    public Integer getAtrPriority2() {
        return atrPriority2;
    }

    public void setAtrEnable(Boolean atrEnable) {
        this.atrEnable = atrEnable;
    }

    public void setAtrStatus(Integer atrStatus) {
        this.atrStatus = atrStatus;
    }

    public void setAtrTimeSource(Integer atrTimeSource) {
        this.atrTimeSource = atrTimeSource;
    }

    public void setAtrAccuracy(Integer atrAccuracy) {
        this.atrAccuracy = atrAccuracy;
    }

    public void setAtrClkClass(Integer atrClkClass) {
        this.atrClkClass = atrClkClass;
    }

    public void setAtrPriority1(Integer atrPriority1) {
        this.atrPriority1 = atrPriority1;
    }

    public void setAtrPriority2(Integer atrPriority2) {
        this.atrPriority2 = atrPriority2;
    }

}
