/*
 * Models a single value held under a filter node, keyed by rdIndex and nodeSequence like the node
 * and adding the rdValue string. All three of its own fields join the superclass state in equals,
 * hashCode and toString. Two values therefore match only when every one of those fields agrees.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RdFilterValue extends VmfMO {

    private static final long serialVersionUID = -6101555426488196080L;

    
    public static final String RD_INDEX        = "rdIndex";

    
    public static final String NODE_SEQUENCE   = "nodeSequence";

    
    public static final String RD_VALUE        = "rdValue";

    
    private Integer            rdIndex;

    
    private Long               nodeSequence;

    
    private String             rdValue;

    public RdFilterValue() {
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
        RdFilterValue other = (RdFilterValue) obj;
        
        // Objects.equals treats two nulls as equal, so values with all three fields unset compare
        // equal when the superclass agrees.
        return Objects.equals(this.rdIndex, other.rdIndex)
                && Objects.equals(this.nodeSequence, other.nodeSequence)
                && Objects.equals(this.rdValue, other.rdValue);
    }

    
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.rdIndex == null) ? 0 : this.rdIndex.hashCode());
        result =
                prime * result + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
        // Example: with superclass hash h, rdIndex 1, nodeSequence 2 and a null rdValue, the
        // running value goes 31*h + 1, then 961*h + 33, then 29791*h + 1023.
        result = prime * result + ((this.rdValue == null) ? 0 : this.rdValue.hashCode());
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
        builder.append(", rdValue=");
        builder.append(this.rdValue);
        builder.append("]");
        return builder.toString();
    }


    public Integer getRdIndex() {
        return this.rdIndex;
    }


    public Long getNodeSequence() {
        return this.nodeSequence;
    }


    public String getRdValue() {
        return this.rdValue;
    }

    public void setRdIndex(Integer rdIndex) {
        this.rdIndex = rdIndex;
    }

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * Stored without checks; a null value adds 0 to hashCode and prints as null in toString.
     */
    public void setRdValue(String rdValue) {
        this.rdValue = rdValue;
    }

}
