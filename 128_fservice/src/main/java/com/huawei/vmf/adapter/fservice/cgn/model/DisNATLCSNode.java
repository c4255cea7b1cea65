/*
 * Holds one license usage summary for a license type: total, used and free sizes plus a collection
 * of per-slot DisNATLCSSlMsgNode details. Details can be set wholesale through the setter or
 * appended through addDisNATLCSSlMsgNodes, which creates an ArrayList on first use. Only lcsType
 * and the superclass state form identity in equals and hashCode; the sizes and the detail
 * collection don't.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DisNATLCSNode extends VmfMO
{
    private static final long serialVersionUID = 2660997899658944283L;
    public final static String LCS_TYPE = "lcsType";
    public final static String TOTAL_SIZE = "totalSize";
    public final static String USED_SIZE = "usedSize";
    public final static String FREE_SIZE = "freeSize";
    /**
     * Names the detail collection field, matching its spelling exactly.
     */
    public final static String DIS_NATLCSSL_MSG_NODES = "disNATLCSSlMsgNodes";
    private Integer lcsType;
    private Integer totalSize;
    private Integer usedSize;
    private Integer freeSize;
    private Collection<DisNATLCSSlMsgNode> disNATLCSSlMsgNodes;

    /**
     * Null or empty input (Spring CollectionUtils.isEmpty) returns early, so the field stays null
     * if nothing was ever added. Otherwise every element, duplicates included, is appended to
     * whatever collection the field holds, so a collection stored through the setter must accept
     * additions.
     */
    public void addDisNATLCSSlMsgNodes(Collection<DisNATLCSSlMsgNode> disNATLCSSlMsgNodes)
    {
        if (CollectionUtils.isEmpty(disNATLCSSlMsgNodes))
        {
            return;
        }
        if (null == this.disNATLCSSlMsgNodes)
        {
            this.disNATLCSSlMsgNodes = new ArrayList<>();
        }
        this.disNATLCSSlMsgNodes.addAll(disNATLCSSlMsgNodes);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Hash uses only lcsType on top of the superclass hash, matching equals.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((lcsType == null) ? 0 : lcsType.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DisNATLCSNode other = (DisNATLCSNode)obj;
        // Two summaries of the same license type are equal whatever their sizes or details.
        return Objects.equals(this.lcsType, other.lcsType);
    }

    /**
     * @return the lcsType
     */
    public Integer getLcsType()
    {
        return lcsType;
    }

    /**
     * @return the totalSize
     */
    public Integer getTotalSize()
    {
        return totalSize;
    }

    /**
     * @return the usedSize
     */
    public Integer getUsedSize()
    {
        return usedSize;
    }

    /**
     * @return the freeSize
     */
    public Integer getFreeSize()
    {
        return freeSize;
    }

    /**
     * @return the disNATLCSSlMsgNodes
     */
    public Collection<DisNATLCSSlMsgNode> getDisNATLCSSlMsgNodes()
    {
        // Returns the held collection itself, which may be null; additions made through it show up
        // in this node.
        return disNATLCSSlMsgNodes;
    }

    /**
     * @param lcsType the lcsType to set
     */
    public void setLcsType(Integer lcsType)
    {
        this.lcsType = lcsType;
    }

    /**
     * @param totalSize the totalSize to set
     */
    public void setTotalSize(Integer totalSize)
    {
        this.totalSize = totalSize;
    }

    /**
     * @param usedSize the usedSize to set
     */
    public void setUsedSize(Integer usedSize)
    {
        this.usedSize = usedSize;
    }

    /**
     * @param freeSize the freeSize to set
     */
    public void setFreeSize(Integer freeSize)
    {
        this.freeSize = freeSize;
    }

    /**
     * @param disNATLCSSlMsgNodes the disNATLCSSlMsgNodes to set
     */
    public void setDisNATLCSSlMsgNodes(
        Collection<DisNATLCSSlMsgNode> disNATLCSSlMsgNodes)
    {
        // Stores the reference as given; a later addDisNATLCSSlMsgNodes call appends into this
        // same collection.
        this.disNATLCSSlMsgNodes = disNATLCSSlMsgNodes;
    }

    /**
     * Same five lcsType codes as the license configuration node.
     */
    public final static class LCS_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public final static Integer SESSION_TABLE = 1;

        public final static Integer BANDWIDTH_ENHANCE = 2;

        public final static Integer NAT64 = 3;

        public final static Integer DS_LITE = 4;

        public final static Integer PCP = 5;

    }
}
