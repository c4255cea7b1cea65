/*
 * A key object for IPSec performance-monitor data that extends VmfMO and reports the IPSECPMMGR
 * feature. Its identity is the inherited state plus slotIdStr and cpuId, checked together in
 * equals and mixed in the same order in hashCode. The public string constants hold these two field
 * names as text. The nested class groups integer codes that can be stored in cpuId.
 */
package com.huawei.vmf.adapter.fservice.ipsecpmmgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 描 述： IPSecVPN公共模型定义类<br/>
 */
public class IpsecPerfMonitorTable extends VmfMO {

    private static final long serialVersionUID = 446111056476955454L;

    public static final String CPU_ID = "cpuId";

    public static final String SLOT_ID_STR = "slotIdStr";

    private Integer cpuId;

    private String slotIdStr;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IPSECPMMGR;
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

        IpsecPerfMonitorTable other = (IpsecPerfMonitorTable) obj;

        // Objects.equals treats two nulls as equal, so an object with both fields null can equal
        // another with both null.
        return Objects.equals(slotIdStr, other.slotIdStr) && Objects.equals(cpuId, other.cpuId);
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() 1, slotIdStr null and cpuId 2, the first step gives
        // 31*1+0 = 31, and the second gives 31*31+2 = 963.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((slotIdStr == null) ? 0 : slotIdStr.hashCode());
        result = prime * result + ((cpuId == null) ? 0 : cpuId.hashCode());
        return result;
    }

    public Integer getCpuId() {
        return cpuId;
    }

    public String getSlotIdStr() {
        return slotIdStr;
    }

    public void setCpuId(Integer cpuId) {
        this.cpuId = cpuId;
    }

    public void setSlotIdStr(String slotIdStr) {
        this.slotIdStr = slotIdStr;
    }

    /**
     * 描 述: 硬件类型的ID枚举<br/>
     */
    public static final class CPU_ID_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * The two groups reuse the values 0 to 3, so a cpuId of 2 matches both CARD0 and CPU2. The
         * stored number alone does not tell which group was meant.
         */
        public static final Integer ENGINE0 = 0;
        public static final Integer ENGINE1 = 1;
        public static final Integer CARD0 = 2;
        public static final Integer CARD1 = 3;

        public static final Integer CPU0 = 0;
        public static final Integer CPU1 = 1;
        public static final Integer CPU2 = 2;
        public static final Integer CPU3 = 3;

    }
}
