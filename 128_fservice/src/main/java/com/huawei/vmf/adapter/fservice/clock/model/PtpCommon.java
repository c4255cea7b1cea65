/*
 * Model object for the common PTP settings of the CLOCKSYNC feature. Plain getters and setters
 * carry the enable flags, device type, domain, profile and measurement settings. Static and
 * instance helpers translate between codes and strings: the device-type helper swaps paired codes
 * from the nested PTP_DEVICE_TYPE_ENUM. The profile helpers use two different integer schemes, one
 * using 1 and 2 and one using 0 to 3. Nested classes of Integer constants serve as enums and hold
 * the codes these helpers compare against.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpCommon extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 9135224379960708311L;

    /**
     * Each of these string constants equals the name of the field it pairs with, so callers can
     * refer to an attribute by name.
     */
    public static final String PTP_ENABLE = "ptpEnable";
    public static final String PTP_DEVICE_TYPE = "ptpDeviceType";
    public static final String PTP_DOMAIN = "ptpDomain";
    public static final String PTP_SET_PORT_STATE_ENABLE = "ptpSetPortStateEnable";
    public static final String PTP_PROFILE = "ptpProfile";
    public static final String PTP_PASSIVE_MEASURE_ENABLE = "ptpPassiveMeasureEnable";
    public static final String PTP_PASSIVE_ALARM_THRESHOLD = "ptpPassiveAlarmThreshold";
    public static final String PTP_DLY_MEASURE_ENABLE = "ptpDlyMeasureEnable";

    /**
     * Shared by getPtpEnable, where it is the code returned for any profile other than IEEE1588V2,
     * and by both profile converters, where it is profile code 2.
     */
    private static final Integer NUM_2 = 2;
    private static final String IEEE1588V2 = "IEEE1588V2";
    /**
     * Boxed wrapper types let each setting stay null when it has not been set.
     */
    private Boolean ptpEnable;
    private Integer ptpDeviceType;
    private Long ptpDomain;

    private Boolean ptpSetPortStateEnable;

    private String ptpProfile;

    private Boolean ptpPassiveMeasureEnable;

    private Integer ptpPassiveAlarmThreshold;

    private Boolean ptpDlyMeasureEnable;

    /**
     * 设备类型与北向接口中设备类型的转换
     * 
     * @param intDevType 设备类型
     * @return 北向接口中的设备类型，无效时为-1
     */
    public static Integer getPtpDeviceType4NBI(Integer intDevType)
    {
        // Starts at -1 so that null and NONE both come out as -1; since INVALID and NONE are both
        // 99, an input of INVALID also gives -1.
        int res = -1;
        if (null == intDevType)
        {
            res = -1;
        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.E2ETC.intValue())
        {
            // The pairs are swapped both ways: E2ETC 4 gives P2PTC 3 and 3 gives 4; likewise 6 and
            // 5, and TC 9 with T_BC 13.
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.P2PTC;

        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.P2PTC.intValue())
        {
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.E2ETC;
        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.E2ETCOC.intValue())
        {
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.P2PTCOC;

        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.P2PTCOC.intValue())
        {
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.E2ETCOC;
        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.TC.intValue())
        {
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.T_BC;
        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.T_BC.intValue())
        {
            res = PtpCommon.PTP_DEVICE_TYPE_ENUM.TC;
        }
        else if (intDevType.intValue() == PtpCommon.PTP_DEVICE_TYPE_ENUM.NONE.intValue())
        {
            res = -1;
        }
        else
        {
            // Any other code passes through unchanged, for example OC 1 returns 1 and BC 2 returns
            // 2.
            res = intDevType;
        }
        return res;
    }

    /**
     * The match ignores case, so "ieee1588v2" also gives 1. Any other profile, including null,
     * gives 2; these are the same numbers as ENABLE and DISABLE in PTP_ENABLE_ENUM.
     */
    public static Integer getPtpEnable(String ptpProfile)
    {
        if (IEEE1588V2.equalsIgnoreCase(ptpProfile))
        {
            return 1;
        }
        return NUM_2;
    }

    /**
     * 获取ptpProfile
     * @param intPtpPro intPtpPro
     * @return String
     */
    public static String calStrPtpProfileFromInt(Integer intPtpPro)
    {
        // Anything but 1 or 2, including null or 0, falls back to IEEE1588V2;
        // Integer.valueOf(1).equals is null-tolerant and compares by value.
        String res = IEEE1588V2;
        if (Integer.valueOf(1).equals(intPtpPro))
        {
            res = IEEE1588V2;
        }
        else if (NUM_2.equals(intPtpPro))
        {
            res = "G8275dot1";
        }
        return res;
    }

    /**
     * 根据ptpProfile计算对应的整数值
     * 
     * @return int
     */
    public int calIntPtpProfileFromString()
    {
        // Returns -1 for null; otherwise the substrings are tested in order and case-sensitively,
        // so the first match wins.
        if (null == this.ptpProfile)
        {
            return -1;
        }
        // For example "G8275dot1" gives 1 and "CU106" gives 2, while text with none of the three
        // substrings, such as "CM_UPTS", gives 3.
        if (this.ptpProfile.contains("1588"))
        {
            return 0;
        }
        else if (this.ptpProfile.contains("8275"))
        {
            return 1;
        }
        else if (this.ptpProfile.contains("106"))
        {
            return 2;
        }
        return 3;
    }

    /**
     * 获取ptpProfile
     * @param profile
     * @return String
     */
    public String calStrPtpProfileFromInteger(Integer profile)
    {
        // Maps codes back on the 0 to 3 range used by calIntPtpProfileFromString: 0 gives
        // IEEE1588V2, 1 G8275dot1, 2 CU106, and anything else CM_UPTS. A null argument throws
        // NullPointerException on intValue.
        if (profile.intValue() == 0)
        {
            return "IEEE1588V2";
        }
        else if (profile.intValue() == 1)
        {
            return "G8275dot1";
        }
        else if(NUM_2.equals(profile))
        {
            return "CU106";
        }
        return "CM_UPTS";
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }

    /**
     * ENABLE and DISABLE hold the same numbers that getPtpEnable returns.
     */
    public static final class PTP_ENABLE_ENUM
    {
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
        public static final Integer INVALID = -1;
    }

    public Boolean getPtpEnable()
    {
        return this.ptpEnable;
    }

    public Integer getPtpDeviceType()
    {
        return this.ptpDeviceType;
    }

    public Long getPtpDomain()
    {
        return this.ptpDomain;
    }

    public Boolean getPtpSetPortStateEnable()
    {
        return this.ptpSetPortStateEnable;
    }

    public String getPtpProfile()
    {
        return this.ptpProfile;
    }

    public Boolean getPtpPassiveMeasureEnable()
    {
        return this.ptpPassiveMeasureEnable;
    }

    public Integer getPtpPassiveAlarmThreshold()
    {
        return this.ptpPassiveAlarmThreshold;
    }

    public Boolean getPtpDlyMeasureEnable()
    {
        return this.ptpDlyMeasureEnable;
    }

    public void setPtpEnable(Boolean ptpEnable)
    {
        this.ptpEnable = ptpEnable;
    }

    public void setPtpDeviceType(Integer ptpDeviceType)
    {
        this.ptpDeviceType = ptpDeviceType;
    }

    public void setPtpDomain(Long ptpDomain)
    {
        this.ptpDomain = ptpDomain;
    }

    public void setPtpSetPortStateEnable(Boolean ptpSetPortStateEnable)
    {
        this.ptpSetPortStateEnable = ptpSetPortStateEnable;
    }

    public void setPtpProfile(String ptpProfile)
    {
        this.ptpProfile = ptpProfile;
    }

    public void setPtpPassiveMeasureEnable(Boolean ptpPassiveMeasureEnable)
    {
        this.ptpPassiveMeasureEnable = ptpPassiveMeasureEnable;
    }

    public void setPtpPassiveAlarmThreshold(Integer ptpPassiveAlarmThreshold)
    {
        this.ptpPassiveAlarmThreshold = ptpPassiveAlarmThreshold;
    }

    public void setPtpDlyMeasureEnable(Boolean ptpDlyMeasureEnable)
    {
        this.ptpDlyMeasureEnable = ptpDlyMeasureEnable;
    }

    /**
     * Device-type codes compared by getPtpDeviceType4NBI; INVALID and NONE share 99, and no code
     * 12 is defined.
     */
    public static final class PTP_DEVICE_TYPE_ENUM
    {
        public static final Integer INVALID = 99;
        public static final Integer NONE = 99;
        public static final Integer OC = 1;
        public static final Integer BC = 2;
        public static final Integer P2PTC = 3;
        public static final Integer E2ETC = 4;
        public static final Integer P2PTCOC = 5;
        public static final Integer E2ETCOC = 6;
        public static final Integer TCANDBC = 7;
        public static final Integer E2ETCANDBC = 8;
        public static final Integer TC = 9;
        public static final Integer TCOC = 10;
        public static final Integer P2PTCANDBC = 11;
        public static final Integer T_BC = 13;

        public static final Integer T_TC = 14;
    }

    public static final class PTP_SET_PORT_STATE_ENABLE_ENUM
    {
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
    }
}
