/*
 * Models a PTP or BITS clock port in the clock-sync feature as a VmfMO keyed by ptpBitsName. It
 * has nullable fields for switch, signal, direction, accuracy, status, clock class, two priorities
 * and time source, plus attribute-name constants and nested holder classes of integer codes.
 * equals and hashCode add only ptpBitsName to the parent comparison, so entries with the same name
 * are equal whatever their other fields. The static getIntPortName turns a port name into a small
 * numeric code and needs no instance.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PtpBitsSrc extends VmfMO {
    private static final long serialVersionUID = 8186127140849517251L;

    /**
     * Description:
     * 
     * @category 属性
     * 
     */
    public static final String PTP_ACCURACY = "ptpAccuracy";

    /**
     * Each attribute-name string equals the matching field name below.
     */
    public static final String PTP_BITS_NAME = "ptpBitsName";

    public static final String PTP_BITS_STATUS = "ptpBitsStatus";

    public static final String PTP_CLK_CLASS = "ptpClkClass";

    public static final String PTP_PRIORITY1 = "ptpPriority1";

    public static final String PTP_PRIORITY2 = "ptpPriority2";

    public static final String PTP_TIME_SOURCE = "ptpTimeSource";

    public static final String PTP_BITS_SIGNAL = "ptpBitsSignal";

    public static final String PTP_BITS_DIRECTION = "ptpBitsDirection";

    public static final String PTP_BITS_SWITCH = "ptpBitsSwitch";

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class PTP_BITS_STATUS_ENUM {
        public static final Integer NORMAL = 1;

        public static final Integer ABNORMAL = 2;
    }

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class PTP_TIME_SOURCE_ENUM {
        /**
         * Same codes as ATR_TIME_SOURCE_ENUM in PtpAtrSrc.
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
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class PTP_BITS_DIRECTION_ENUM {
        /**
         * NONE is 4 here, not -1 as in several other code sets in this package; IN, OUT and BOTH
         * take 1 to 3.
         */
        public static final Integer IN = 1;

        public static final Integer OUT = 2;

        public static final Integer BOTH = 3;
        
        public static final Integer NONE = 4;
    }

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class PTP_BITS_SIGNAL_ENUM {
        /**
         * Codes start at 0, and NONE is 4, like the NONE of the direction set.
         */
        public static final Integer PTP_BITS_SIGNAL_ENUM_2MBPS = 0;

        public static final Integer PTP_BITS_SIGNAL_ENUM_2MHZ = 1;

        public static final Integer DCLS = 2;

        public static final Integer PTP_BITS_SIGNAL_ENUM_1PPS = 3;
        
        public static final Integer NONE = 4;
    }

    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class PTP_BITS_SWITCH_ENUM {
        /**
         * TRUE is 2 and FALSE is 1, so a stored 1 means off and a 0/1 reading does not apply.
         */
        public static final Integer TRUE = 2;

        public static final Integer FALSE = 1;
    }

    private Integer ptpBitsSwitch;

    private Integer ptpBitsSignal;

    private Integer ptpBitsDirection;

    /**
     * Long, like ptpClkClass and both priorities, whereas PtpAtrSrc keeps those as Integer.
     */
    private Long ptpAccuracy;

    private String ptpBitsName;

    private Integer ptpBitsStatus;
    
    private Long ptpClkClass;

    private Long ptpPriority1;

    private Long ptpPriority2;

    private Integer ptpTimeSource;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Mixes in only ptpBitsName, the same field equals compares; a null name adds 0.
        result = prime * result + (ptpBitsName == null ? 0 : ptpBitsName.hashCode());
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
        // Exact class match, so a subclass never compares equal and the cast below cannot fail.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PtpBitsSrc other = (PtpBitsSrc) obj;
        // Objects.equals treats two null names as equal.
        return Objects.equals(ptpBitsName, other.ptpBitsName);
    }

    /**
     * Maps a port name such as "bits0/..." to its numeric code; -1 if unknown.
     */
    public static int getIntPortName(String strPortName) {
        // A null name stays -1: each equalsIgnoreCase call below returns false for a null
        // argument, so the final else is reached.
        int res = -1;
        if (null == strPortName) {
            res = -1;
        } else if (strPortName.indexOf("/") >= 0) {
            // Keeps only the text before the first slash, so "bits1/0" becomes "bits1"; a name
            // without a slash is compared whole.
            strPortName = strPortName.substring(0, strPortName.indexOf("/"));
        }
        // Matching ignores case, so "PTP" gives 1 and bits0, bits1 and bits2 give 2, 3 and 4.
        // Example: "BITS2/1" is cut to "BITS2", fails the ptp, bits0 and bits1 tests, and yields
        // 4.
        if ("ptp".equalsIgnoreCase(strPortName)) {
            res = 1;
        } else if ("bits0".equalsIgnoreCase(strPortName)) {
            res = 2;

        } else if ("bits1".equalsIgnoreCase(strPortName)) {
            res = 3;

        } else if ("bits2".equalsIgnoreCase(strPortName)) {
            res = 4;

        } else {
            // Any other prefix, such as "bits3", yields -1.
            res = -1;
        }
        return res;
    }

    public Integer getPtpBitsSwitch() {
        return ptpBitsSwitch;
    }

    public Integer getPtpBitsSignal() {
        return ptpBitsSignal;
    }

    public Integer getPtpBitsDirection() {
        return ptpBitsDirection;
    }

    public Long getPtpAccuracy() {
        return ptpAccuracy;
    }

    public String getPtpBitsName() {
        return ptpBitsName;
    }

    public Integer getPtpBitsStatus() {
        return ptpBitsStatus;
    }

    public Long getPtpClkClass() {
        return ptpClkClass;
    }

    public Long getPtpPriority1() {
        return ptpPriority1;
    }

    public Long getPtpPriority2() {
        return ptpPriority2;
    }

    public Integer getPtpTimeSource() {
        return ptpTimeSource;
    }

    public void setPtpBitsSwitch(Integer ptpBitsSwitch) {
        this.ptpBitsSwitch = ptpBitsSwitch;
    }

    public void setPtpBitsSignal(Integer ptpBitsSignal) {
        this.ptpBitsSignal = ptpBitsSignal;
    }

    public void setPtpBitsDirection(Integer ptpBitsDirection) {
        this.ptpBitsDirection = ptpBitsDirection;
    }

    public void setPtpAccuracy(Long ptpAccuracy) {
        this.ptpAccuracy = ptpAccuracy;
    }

    public void setPtpBitsName(String ptpBitsName) {
        this.ptpBitsName = ptpBitsName;
    }

    public void setPtpBitsStatus(Integer ptpBitsStatus) {
        this.ptpBitsStatus = ptpBitsStatus;
    }

    public void setPtpClkClass(Long ptpClkClass) {
        this.ptpClkClass = ptpClkClass;
    }

    public void setPtpPriority1(Long ptpPriority1) {
        this.ptpPriority1 = ptpPriority1;
    }

    public void setPtpPriority2(Long ptpPriority2) {
        this.ptpPriority2 = ptpPriority2;
    }

    public void setPtpTimeSource(Integer ptpTimeSource) {
        this.ptpTimeSource = ptpTimeSource;
    }
}
