/*
 * Models one filter entry keyed by rdIndex, together with the node objects it owns. equals,
 * hashCode and toString use the superclass state plus rdIndex only, so the node collection is
 * payload. Nodes come in either by replacing the whole collection through the setter or by
 * appending through addRdFilterNodes, which creates the list on first use.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RdFilter extends VmfMO {

    private static final long   serialVersionUID = -6268831241419672711L;

    
    /**
     * Holds the exact name of the rdIndex field, as each string constant in this class does for
     * its field.
     */
    public static final String  RD_INDEX         = "rdIndex";

    
    public static final String  RD_FILTER_NODES  = "rdFilterNodes";

    
    private Integer             rdIndex;

    
    private Collection<RdFilterNode> rdFilterNodes;

    public RdFilter() {
        super();
    }

    /**
     * A null or empty argument leaves the current collection unchanged, even a null one. Otherwise
     * the nodes are appended in place to the held collection, including one passed earlier to
     * setRdFilterNodes.
     */
    public void addRdFilterNodes(Collection<RdFilterNode> rdFilterNodes) {
        if (CollectionUtils.isEmpty(rdFilterNodes)) {
            return;
        }

        if (null == this.rdFilterNodes) {
            this.rdFilterNodes = new ArrayList<RdFilterNode>();
        }

        this.rdFilterNodes.addAll(rdFilterNodes);
    }

    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RdFilter other = (RdFilter) obj;
        
        // The node collection takes no part here, so filters with the same rdIndex but different
        // nodes are equal when the superclass agrees.
        return Objects.equals(this.rdIndex, other.rdIndex);
    }

    
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same field as equals. With rdIndex 5 and superclass hash h the result is 31*h +
        // 5, and a null rdIndex adds 0.
        result = prime * result + ((this.rdIndex == null) ? 0 : this.rdIndex.hashCode());
        return result;
    }

    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", rdIndex=");
        builder.append(this.rdIndex);
        builder.append("]");
        return builder.toString();
    }


    public Integer getRdIndex() {
        return this.rdIndex;
    }


    public Collection<RdFilterNode> getRdFilterNodes() {
        return this.rdFilterNodes;
    }


    public void setRdIndex(Integer rdIndex) {
        this.rdIndex = rdIndex;
    }


    public void setRdFilterNodes(Collection<RdFilterNode> rdFilterNodes) {
        this.rdFilterNodes = rdFilterNodes;
    }
}
