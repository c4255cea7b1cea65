/*
 * Represents one time-source server entry for PTP adaptive clocking in the clock-sync feature: a
 * serverIndex plus the serverIp it points to. equals and hashCode add only serverIndex to the
 * VmfMO comparison, so two entries with the same index but different IPs compare equal.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description :配置ptp请求时间源IP
 */
public class PtpAdaptServer extends VmfMO {
    /**
     * Description:
     * 
     * @category 值
     * 
     */
    public static final class SERVER_INDEX_ENUM {
        /**
         * SERVER_INDEX1 and SERVER_INDEX2 below repeat SERVER1 and SERVER2 with the same values.
         */
        public static final Integer LOCAL = -1;
        public static final Integer SERVER1 = 1;
        public static final Integer SERVER2 = 2;
    }

    private static final long serialVersionUID = -1539419931540230044L;

    /**
     * Description:
     * 
     * @category 属性
     * 
     */
    public static final String SERVER_INDEX = "serverIndex";

    public static final String SERVER_IP = "serverIp";

    public static final Integer SERVER_INDEX1 = 1;

    public static final Integer SERVER_INDEX2 = 2;

    private Integer serverIndex;

    private String serverIp;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Mixes in serverIndex alone, matching equals; a null index adds 0.
        result = prime * result + (serverIndex == null ? 0 : serverIndex.hashCode());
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
        PtpAdaptServer other = (PtpAdaptServer) obj;
        // The IP plays no part, so changing serverIp leaves equality and hash unchanged.
        return Objects.equals(serverIndex, other.serverIndex);
    }
    
    public Integer getServerIndex() {
        return serverIndex;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIndex(Integer serverIndex) {
        this.serverIndex = serverIndex;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
