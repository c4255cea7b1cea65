/*
 * Describes one GPS clock source port under the CLOCKSYNC feature: its physical source name, two
 * PTP priorities, a PTP domain, online and lock flags, and a clock id. The String constants are
 * attribute keys whose values equal the field names. This holds even where a constant's own name
 * differs, as with GPS_SFP_PTP_ONLINE for gpsSfpOnline and GPS_SFP_IS_FREPLOCK for
 * gpsSfpIsFreqLock. Identity is the superclass equality plus phySrcName.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class GpsPortSrc extends VmfMO {

    private static final long serialVersionUID = -168359185567162767L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 phySrcName 常量
    */
    public static final String PHY_SRC_NAME = "phySrcName";

    /**
    * 表项属性 gpsSfpPtpPriority1 常量
    */
    public static final String GPS_SFP_PTP_PRIORITY1 = "gpsSfpPtpPriority1";

    /**
    * 表项属性 gpsSfpPtpPriority2 常量
    */
    public static final String GPS_SFP_PTP_PRIORITY2 = "gpsSfpPtpPriority2";

    /**
    * 表项属性 gpsSfpPtpDomain 常量
    */
    public static final String GPS_SFP_PTP_DOMAIN = "gpsSfpPtpDomain";

    /**
    * 表项属性 gpsSfpOnline 常量
    */
    public static final String GPS_SFP_PTP_ONLINE = "gpsSfpOnline";

    /**
    * 表项属性 gpsSfpIsTimeLock 常量
    */
    public static final String GPS_SFP_IS_TIMELOCK = "gpsSfpIsTimeLock";

    /**
    * 表项属性 gpsSfpIsFreqLock 常量
    */
    public static final String GPS_SFP_IS_FREPLOCK = "gpsSfpIsFreqLock";

    /**
    * 表项属性 gpsPtpClkId 常量
    */
    public static final String GPS_PTP_CLK_ID = "gpsPtpClkId";

    /**
     * The only local field that takes part in equals and hashCode, so changing it on an object
     * already held as a hash set entry or map key changes its hash.
     */
    private String phySrcName;

    /**
     * Integer wrappers, so each priority and the domain may be null when not reported; no range is
     * checked on set.
     */
    private Integer gpsSfpPtpPriority1;

    private Integer gpsSfpPtpPriority2;

    private Integer gpsSfpPtpDomain;

    /**
     * The three flags are Boolean wrappers and may hold null as a third state besides true and
     * false.
     */
    private Boolean gpsSfpOnline;

    private Boolean gpsSfpIsTimeLock;

    private Boolean gpsSfpIsFreqLock;

    private String gpsPtpClkId;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // For superclass hash h and a null phySrcName the result is 31 * h; a name adds its String
        // hash to that.
        result = prime * result + ((this.phySrcName == null) ? 0 : this.phySrcName.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        GpsPortSrc other = (GpsPortSrc)obj;
        // Two ports with the same phySrcName are equal even when their priorities, domain or lock
        // flags differ.
        return Objects.equals(this.phySrcName, other.phySrcName);
    }

    public String getPhySrcName() {
        return phySrcName;
    }

    public Integer getGpsSfpPtpPriority1() {
        return gpsSfpPtpPriority1;
    }

    public Integer getGpsSfpPtpPriority2() {
        return gpsSfpPtpPriority2;
    }

    public Integer getGpsSfpPtpDomain() {
        return gpsSfpPtpDomain;
    }

    public Boolean getGpsSfpOnline() {
        return gpsSfpOnline;
    }

    public Boolean getGpsSfpIsTimeLock() {
        return gpsSfpIsTimeLock;
    }

    public Boolean getGpsSfpIsFreqLock() {
        return gpsSfpIsFreqLock;
    }

    public String getGpsPtpClkId() {
        return gpsPtpClkId;
    }

    public void setPhySrcName(String phySrcName) {
        this.phySrcName = phySrcName;
    }

    public void setGpsSfpPtpPriority1(Integer gpsSfpPtpPriority1) {
        this.gpsSfpPtpPriority1 = gpsSfpPtpPriority1;
    }

    public void setGpsSfpPtpPriority2(Integer gpsSfpPtpPriority2) {
        this.gpsSfpPtpPriority2 = gpsSfpPtpPriority2;
    }

    public void setGpsSfpPtpDomain(Integer gpsSfpPtpDomain) {
        this.gpsSfpPtpDomain = gpsSfpPtpDomain;
    }

    public void setGpsSfpOnline(Boolean gpsSfpOnline) {
        this.gpsSfpOnline = gpsSfpOnline;
    }

    public void setGpsSfpIsTimeLock(Boolean gpsSfpIsTimeLock) {
        this.gpsSfpIsTimeLock = gpsSfpIsTimeLock;
    }

    public void setGpsSfpIsFreqLock(Boolean gpsSfpIsFreqLock) {
        this.gpsSfpIsFreqLock = gpsSfpIsFreqLock;
    }

    public void setGpsPtpClkId(String gpsPtpClkId) {
        this.gpsPtpClkId = gpsPtpClkId;
    }

}
