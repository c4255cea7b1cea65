/*
 * Models an L2 suppression action of a QoS behavior: a bean with a behavior name, a suppression
 * type, two Long amounts (cir, cbs) and, for green and red only, an action, service class and
 * color code. Identity is the inherited equality plus behaviorName and suppressType, and toString
 * prints a short summary. No setter checks a value against the nested code holders, and every
 * field may be null.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * The Object of Qos L2 suppression.<br>
 * 
 */
public class QosActL2Suppre extends VmfMO {

    private static final long serialVersionUID = -5730491173696949528L;

    /**
     * Each constant holds its field's name, for example SUPPRESS_TYPE is "suppressType".
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String SUPPRESS_TYPE = "suppressType";

    public static final String CIR = "cir";

    public static final String CBS = "cbs";

    public static final String GREEN_ACTION = "greenAction";

    public static final String GREEN_SERVICE_CLASS = "greenServiceClass";

    public static final String GREEN_COLOR = "greenColor";

    public static final String RED_ACTION = "redAction";

    public static final String RED_SERVICE_CLASS = "redServiceClass";

    public static final String RED_COLOR = "redColor";

    private String behaviorName;

    /**
     * Along with behaviorName, the only field that takes part in equals and hashCode.
     */
    private Integer suppressType;

    /**
     * Long and nullable, and not checked against cbs.
     */
    private Long cir;

    private Long cbs;

    /**
     * Only green and red groups exist here, with no yellow; each holds an action, service class
     * and color code set independently.
     */
    private Integer greenAction;

    private Integer greenServiceClass;

    private Integer greenColor;

    private Integer redAction;

    private Integer redServiceClass;

    private Integer redColor;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds behaviorName then suppressType into the inherited hash with multiplier 31, null as 0;
     * an inherited hash of 0, a null name and BROADCAST_SUPPRESSION (2) give 31 * (31 * 0 + 0) + 2
     * = 2.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( ( null == behaviorName ) ? 0 : behaviorName.hashCode() );
        result = prime * result + ( ( null == suppressType ) ? 0 : suppressType.hashCode() );
        return result;
    }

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
        QosActL2Suppre other = ( QosActL2Suppre ) obj;
        // Compares behaviorName by hand with null matching null; the suppressType check below
        // follows the same rule but returns its result directly, since it is the last field
        // compared.
        if ( null == behaviorName ) {
            if ( null != other.behaviorName ) {
                return false;
            }
        } else if ( !behaviorName.equals( other.behaviorName ) ) {
            return false;
        }
        if ( null == suppressType ) {
            return ( null == other.suppressType );
        }

        return ( suppressType.equals( other.suppressType ) );
    }

    /**
     * Prints the inherited getDevID() and getVrID() values, behaviorName, suppressType and cir;
     * the other fields do not appear.
     */
    @Override
    public String toString() {
        return "QosActL2Suppre [getDevID()=" + getDevID() + ", getVrID()=" + getVrID() + ", behaviorName=" + behaviorName
                + ", suppressType=" + suppressType + ", cir=" + cir + "]";
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getSuppressType() {
        return suppressType;
    }

    public Long getCir() {
        return cir;
    }

    public Long getCbs() {
        return cbs;
    }

    public Integer getGreenAction() {
        return greenAction;
    }

    public Integer getGreenServiceClass() {
        return greenServiceClass;
    }

    public Integer getGreenColor() {
        return greenColor;
    }

    public Integer getRedAction() {
        return redAction;
    }

    public Integer getRedServiceClass() {
        return redServiceClass;
    }

    public Integer getRedColor() {
        return redColor;
    }

    public void setBehaviorName( String behaviorName ) {
        this.behaviorName = behaviorName;
    }

    public void setSuppressType( Integer suppressType ) {
        this.suppressType = suppressType;
    }

    public void setCir( Long cir ) {
        this.cir = cir;
    }

    public void setCbs( Long cbs ) {
        this.cbs = cbs;
    }

    public void setGreenAction( Integer greenAction ) {
        this.greenAction = greenAction;
    }

    public void setGreenServiceClass( Integer greenServiceClass ) {
        this.greenServiceClass = greenServiceClass;
    }

    public void setGreenColor( Integer greenColor ) {
        this.greenColor = greenColor;
    }

    public void setRedAction( Integer redAction ) {
        this.redAction = redAction;
    }

    public void setRedServiceClass( Integer redServiceClass ) {
        this.redServiceClass = redServiceClass;
    }

    public void setRedColor( Integer redColor ) {
        this.redColor = redColor;
    }

    /**
     * The codes are not in declaration order: MULTICAST_SUPPRESSION is 1, BROADCAST_SUPPRESSION 2
     * and UNKNOWN_UNICAST_SUPPRESSION 3, and no constant is named for 0.
     */
    public static final class SUPPRESS_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer UNKNOWN_UNICAST_SUPPRESSION = 3;

        public static final Integer MULTICAST_SUPPRESSION = 1;

        public static final Integer BROADCAST_SUPPRESSION = 2;
    }

    /**
     * PASS is 0 and DISCARD is 1, the same pair as RED_ACTION_ENUM.
     */
    public static final class GREEN_ACTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PASS = 0;

        public static final Integer DISCARD = 1;

    }

    /**
     * BE through CS7 are 0 to 7 and NOT_CONFIG is 8, the same nine values as
     * RED_SERVICE_CLASS_ENUM.
     */
    public static final class GREEN_SERVICE_CLASS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BE = 0;

        public static final Integer AF1 = 1;

        public static final Integer AF2 = 2;

        public static final Integer AF3 = 3;

        public static final Integer AF4 = 4;

        public static final Integer EF = 5;

        public static final Integer CS6 = 6;

        public static final Integer CS7 = 7;

        public static final Integer NOT_CONFIG = 8;

    }

    /**
     * GREEN 0, YELLOW 1 and RED 2, shared with RED_COLOR_ENUM; these are boxed Integer constants,
     * so compare them with a field through equals.
     */
    public static final class GREEN_COLOR_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;

    }

    public static final class RED_ACTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PASS = 0;

        public static final Integer DISCARD = 1;

    }

    public static final class RED_SERVICE_CLASS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BE = 0;

        public static final Integer AF1 = 1;

        public static final Integer AF2 = 2;

        public static final Integer AF3 = 3;

        public static final Integer AF4 = 4;

        public static final Integer EF = 5;

        public static final Integer CS6 = 6;

        public static final Integer CS7 = 7;

        public static final Integer NOT_CONFIG = 8;

    }

    public static final class RED_COLOR_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;

    }

}
