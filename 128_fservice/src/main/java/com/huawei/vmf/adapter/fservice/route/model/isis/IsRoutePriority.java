/*
 * Holds one route-priority record as a mutable bean whose seven nullable fields are read and
 * written through plain accessors. Equality and hashing build on the parent's own versions plus
 * instanceId, addressFamily, mtId, isLevel and priority, so records differing only in ipprefix or
 * useflag compare equal and hash alike. The nested final classes only hold Integer codes, and
 * getFeatureName returns one fixed feature.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Administrative distance
 * 
 */
public class IsRoutePriority extends VmfMO {
    private static final long serialVersionUID = -6017771540600831323L;

    /**
     * Each string constant here is spelled the same as the field it pairs with.
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String INSTANCE_ID = "instanceId";

    public static final String MT_ID = "mtId";

    public static final String IS_LEVEL = "isLevel";

    public static final String PRIORITY = "priority";

    public static final String USEFLAG = "useflag";

    public static final String IPPREFIX = "ipprefix";

    // 地址族
    private Integer addressFamily;

    // 进程id
    private Long instanceId;

    // 多拓扑id
    private Long mtId;

    // isis级别
    private Integer isLevel;

    // 管理路由优先级
    private Integer priority;

    // ipv4地址前缀
    private String ipprefix;

    // 使用标记
    private Integer useflag;

    /**
     * Equal only when the parent's check passes, the runtime classes match exactly, and each of
     * the five compared fields is equal or both null.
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
        IsRoutePriority other = (IsRoutePriority)obj;
        return Objects.equals(instanceId, other.instanceId) && Objects.equals(addressFamily, other.addressFamily)
            && Objects.equals(mtId, other.mtId) && Objects.equals(isLevel, other.isLevel)
            && Objects.equals(priority, other.priority);
    }

    /**
     * Obtaining the Feature Name
     *
     * @return FeatureName Product Features
     */
    public FeatureName getFeatureName() {
        // Every instance reports the same feature whatever its field values.
        return FeatureName.ISISCOMM;
    }

    /**
     * setPriority accepts any Integer, so nothing in this class keeps the field within these three
     * codes.
     */
    public static final class PRIORITY_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer MEDIUM = 1;

        public static final Integer HIGH = 2;

        public static final Integer CRITICAL = 3;
    }

    /**
     * The combined level takes 3, the sum of the two single-level codes.
     */
    public static final class IS_LEVEL_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * L1
         */
        public static final Integer LEVEL_1 = 1;

        /**
         * L2
         */
        public static final Integer LEVEL_2 = 2;

        /**
         * L1__L2
         */
        public static final Integer LEVEL_1_2 = 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Mixes the same five fields equals compares into the parent hash; a null adds 0 and int
        // overflow wraps silently. Example: parent hash 1, instanceId 2, rest null gives 31+2 =
        // 33, then times 31 four times, 30476193.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((isLevel == null) ? 0 : isLevel.hashCode());
        result = prime * result + ((priority == null) ? 0 : priority.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((mtId == null) ? 0 : mtId.hashCode());
        return result;
    }

    /**
     * Only one use-flag code is defined, yet setUseflag stores any Integer.
     */
    public static final class USEFLAG_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer IP_PREFIX = 1;
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public Long getMtId() {
        return mtId;
    }

    public Integer getIsLevel() {
        return isLevel;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getIpprefix() {
        return ipprefix;
    }

    public Integer getUseflag() {
        return useflag;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setMtId(Long mtId) {
        this.mtId = mtId;
    }

    public void setIsLevel(Integer isLevel) {
        this.isLevel = isLevel;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setIpprefix(String ipprefix) {
        this.ipprefix = ipprefix;
    }

    public void setUseflag(Integer useflag) {
        this.useflag = useflag;
    }
}
