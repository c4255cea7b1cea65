/*
 * Models one pool's summary row: a pool name and number plus a list of per-section address
 * summaries (BrDisSecAddrSumNode). Callers can replace the child list through the setter or grow
 * it through addBrDisSecAddrSumNodes, which creates the list on first use. Equality and hashing
 * keep the superclass identity and add only poolName, so poolNo and the children never decide
 * whether two nodes match.
 */
package com.huawei.vmf.adapter.fservice.brasipv4addrmng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class BrAmDispPoolSumNode extends VmfMO {
    private static final long serialVersionUID = -6772842507914137561L;

    public static final String POOL_NAME = "poolName";

    public static final String POOL_NO = "poolNo";

    public static final String BR_DIS_SEC_ADDR_SUM_NODES = "brDisSecAddrSumNodes";

    private String poolName;

    private Integer poolNo;

    private Collection<BrDisSecAddrSumNode> brDisSecAddrSumNodes;

    /**
     * Appends the given children. A null or empty argument does nothing and leaves the field null
     * if it was null. The ArrayList is created only on the first non-empty call. The setter stores
     * a caller's collection as given, so later additions go into that same collection.
     */
    public void addBrDisSecAddrSumNodes(Collection<BrDisSecAddrSumNode> brDisSecAddrSumNodes) {
        if (CollectionUtils.isEmpty(brDisSecAddrSumNodes)) {
            return;
        }
        if (null == this.brDisSecAddrSumNodes) {
            this.brDisSecAddrSumNodes = new ArrayList<>();
        }
        this.brDisSecAddrSumNodes.addAll(brDisSecAddrSumNodes);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASIPV4ADDRMNG;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());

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
        BrAmDispPoolSumNode other = (BrAmDispPoolSumNode) obj;
        return Objects.equals(poolName, other.poolName);
    }

    public String getPoolName() {
        return poolName;
    }

    public Integer getPoolNo() {
        return poolNo;
    }

    public Collection<BrDisSecAddrSumNode> getBrDisSecAddrSumNodes() {
        return brDisSecAddrSumNodes;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public void setPoolNo(Integer poolNo) {
        this.poolNo = poolNo;
    }

    public void setBrDisSecAddrSumNodes(Collection<BrDisSecAddrSumNode> brDisSecAddrSumNodes) {
        this.brDisSecAddrSumNodes = brDisSecAddrSumNodes;
    }

}
