/*
 * Models one node of a filter, identified by rdIndex and nodeSequence and carrying a match mode
 * and its own collection of value objects. equals and hashCode combine the superclass state with
 * those two keys, while matchMode and the values are left out. Values are either replaced
 * wholesale with the setter or appended through addRdFilterValues, which builds the list on first
 * use.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RdFilterNode extends VmfMO {

    private static final long            serialVersionUID = 3639587090424187519L;

    public static final String           RD_INDEX         = "rdIndex";

    
    public static final String           NODE_SEQUENCE    = "nodeSequence";

    
    public static final String           MATCH_MODE       = "matchMode";

    
    public static final String           RD_FILTER_VALUES = "rdFilterValues";

    
    private Integer                      rdIndex;

    
    private Long                         nodeSequence;

    
    private Integer                      matchMode;

    
    private Collection<RdFilterValue> rdFilterValues;

    public RdFilterNode() {
        super();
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
        RdFilterNode other = (RdFilterNode) obj;
        
        // matchMode and rdFilterValues are excluded, so two nodes that differ only in mode or
        // values compare equal.
        return Objects.equals(this.rdIndex, other.rdIndex)
                && Objects.equals(this.nodeSequence, other.nodeSequence);
    }

    
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * A null or empty argument returns at once and leaves a null collection null. Otherwise the
     * values are appended in place to the held collection, including one given earlier to the
     * setter.
     */
    public void addRdFilterValues(Collection<RdFilterValue> rdFilterValues) {
        if (CollectionUtils.isEmpty(rdFilterValues)) {
            return;
        }
        if (null == this.rdFilterValues) {
            this.rdFilterValues = new ArrayList<RdFilterValue>();
        }
        this.rdFilterValues.addAll(rdFilterValues);
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.rdIndex == null) ? 0 : this.rdIndex.hashCode());
        // Example: with superclass hash h, rdIndex 3 and nodeSequence 10, the result is 31*(31*h +
        // 3) + 10 = 961*h + 103.
        result =
                prime * result + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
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
        builder.append(", nodeSequence=");
        builder.append(this.nodeSequence);
        builder.append("]");
        return builder.toString();
    }


    public Integer getRdIndex() {
        return this.rdIndex;
    }


    public Long getNodeSequence() {
        return this.nodeSequence;
    }


    public Integer getMatchMode() {
        return this.matchMode;
    }


    public Collection<RdFilterValue> getRdFilterValues() {
        return this.rdFilterValues;
    }


    public void setRdIndex(Integer rdIndex) {
        this.rdIndex = rdIndex;
    }


    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }


    /**
     * Takes any Integer, null included; nothing checks it against the codes in MATCH_MODE_ENUM.
     */
    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }


    public void setRdFilterValues(Collection<RdFilterValue> rdFilterValues) {
        this.rdFilterValues = rdFilterValues;
    }

    /**
     * Integer codes for matchMode: PERMIT is 1 and DENY is 2, so no code is 0.
     */
    public static final class MATCH_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        
        public static final Integer PERMIT = 1;

        
        public static final Integer DENY   = 2;

    }

}
