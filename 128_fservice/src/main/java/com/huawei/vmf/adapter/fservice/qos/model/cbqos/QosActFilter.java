/*
 * Models a filter action of a QoS behavior: a bean with a behavior name, an action type and a
 * filter code, whose identity is the inherited equality plus behaviorName alone. The nested
 * holders name FILTER (0) for the action type and PERMIT (0) and DENY (1) for the filter, and the
 * setters store any Integer or null.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * The Object of QOS filter.<br>
 * 
 */
public class QosActFilter extends VmfMO {
    private static final long serialVersionUID = 7650352491076045477L;

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String FILTER = "filter";

    private String behaviorName;

    private Integer actionType;

    private Integer filter;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds only behaviorName into the inherited hash, null as 0; an inherited hash of 2 and a
     * null name give 31 * 2 + 0 = 62.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( behaviorName == null ? 0 : behaviorName.hashCode() );
        return result;
    }

    /**
     * actionType and filter take no part, so a PERMIT and a DENY action with the same behaviorName
     * compare equal.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( !super.equals( obj ) ) {
            return false;
        }
        if ( getClass() != obj.getClass() ) {
            return false;
        }
        QosActFilter other = (QosActFilter) obj;
        if ( !Objects.equals( behaviorName, other.behaviorName ) )
            return false;
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getFilter() {
        return filter;
    }

    public void setBehaviorName( String behaviorName ) {
        this.behaviorName = behaviorName;
    }

    public void setActionType( Integer actionType ) {
        this.actionType = actionType;
    }

    public void setFilter( Integer filter ) {
        this.filter = filter;
    }

    public static final class ACTION_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer FILTER = 0;

    }

    public static final class FILTER_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PERMIT = 0;

        public static final Integer DENY = 1;

    }
}
