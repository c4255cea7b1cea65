/*
 * Holds the counters for one address section of a pool: its id, upId, start and end IP strings,
 * and total, used and idle counts. All are nullable boxed values, and nothing checks them against
 * each other. Instances are keyed by poolName plus id on top of the superclass identity, so two
 * rows with the same pool and id match even when their addresses or counters differ. Each string
 * constant spells the name of the matching field.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BrDisSecAddrSumNode extends VmfMO {
    private static final long serialVersionUID = -5561234714983436676L;

    public static final String POOL_NAME = "poolName";

    public static final String ID = "id";

    public static final String UP_ID = "upId";

    public static final String START_IP = "startIp";

    public static final String END_IP = "endIp";

    public static final String TOTAL_NUM = "totalNum";

    public static final String USED_NUM = "usedNum";

    public static final String IDLE_NUM = "idleNum";

    private String poolName;

    private Integer id;

    private Integer upId;

    private String startIp;

    private String endIp;

    private Integer totalNum;

    private Integer usedNum;

    private Integer idleNum;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    /**
     * Folds poolName, then id, into the superclass hash with multiplier 31, and a null field
     * counts as 0. For example, super hash h, poolName null and id 5 give 31*(31*h+0)+5. It uses
     * the same two fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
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
        // Comparing getClass rather than using instanceof keeps a subclass instance from ever
        // equaling this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BrDisSecAddrSumNode other = (BrDisSecAddrSumNode) obj;
        return Objects.equals(poolName, other.poolName) && Objects.equals(id, other.id);
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUpId() {
        return upId;
    }

    public String getStartIp() {
        return startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getUsedNum() {
        return usedNum;
    }

    public Integer getIdleNum() {
        return idleNum;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUsedNum(Integer usedNum) {
        this.usedNum = usedNum;
    }

    public void setIdleNum(Integer idleNum) {
        this.idleNum = idleNum;
    }

}
