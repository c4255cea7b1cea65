/*
 * Models a CAR action of a QoS behavior: a bean holding the behavior name, an action type, four
 * Long amounts (cir, pir, cbs, pbs), an action, service class and color code for each of green,
 * yellow and red, and a color-aware code. Identity is the inherited equality plus behaviorName and
 * actionType, and the other fields are carried data only. The nested holders give names to the
 * Integer codes each field can take; no setter checks a value against them, and every field may be
 * null.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * The Object of QOS ActCar.<br>
 * 
 */
public class QosActCar extends VmfMO {
    private static final long serialVersionUID = 5853876425284352818L;

    /**
     * Each constant holds the name of its field, for example CIR is "cir", so renaming a field
     * means changing its constant too.
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String CIR = "cir";

    public static final String PIR = "pir";

    public static final String CBS = "cbs";

    public static final String PBS = "pbs";

    public static final String GREEN_ACTION = "greenAction";

    public static final String GREEN_SERVICE_CLASS = "greenServiceClass";

    public static final String GREEN_COLOR = "greenColor";

    public static final String YELLOW_ACTION = "yellowAction";

    public static final String YELLOW_SERVICE_CLASS = "yellowServiceClass";

    public static final String YELLOW_COLOR = "yellowColor";

    public static final String RED_ACTION = "redAction";

    public static final String RED_SERVICE_CLASS = "redServiceClass";

    public static final String RED_COLOR = "redColor";

    public static final String COLOR_AWARE = "colorAware";

    private String behaviorName;

    private Integer actionType;

    /**
     * Long rather than Integer, so values beyond the int range fit; null means not set, and no
     * setter checks one amount against another.
     */
    private Long cir;

    private Long pir;

    private Long cbs;

    private Long pbs;

    /**
     * The green, yellow and red groups follow one pattern: an action code, a service class code
     * and a color code, each stored independently of the others.
     */
    private Integer greenAction;

    private Integer greenServiceClass;

    private Integer greenColor;

    private Integer yellowAction;

    private Integer yellowServiceClass;

    private Integer yellowColor;

    private Integer redAction;

    private Integer redServiceClass;

    private Integer redColor;

    /**
     * Integer rather than Boolean; COLOR_AWARE_ENUM gives its codes.
     */
    private Integer colorAware;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds behaviorName then actionType into the inherited hash with multiplier 31, null as 0; an
     * inherited hash of 0, a null behaviorName and actionType CAR (0) give 31 * (31 * 0 + 0) + 0 =
     * 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( behaviorName == null ? 0 : behaviorName.hashCode() );
        result = prime * result + ( actionType == null ? 0 : actionType.hashCode() );
        return result;
    }

    /**
     * Equal only when the inherited comparison holds, the runtime classes match exactly, and
     * behaviorName and actionType both match under Objects.equals; cir, pir, cbs, pbs, the
     * per-color codes and colorAware are ignored, and any field added here must also go into
     * hashCode.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( !super.equals( obj ) ) {
            return false;
        }
        // An exact class match, so a subclass instance never equals a QosActCar.
        if ( getClass() != obj.getClass() ) {
            return false;
        }
        QosActCar other = (QosActCar) obj;
        if ( !Objects.equals( behaviorName, other.behaviorName ) )
            return false;
        if ( !Objects.equals( actionType, other.actionType ) )
            return false;
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public Long getCbs() {
        return cbs;
    }

    public Long getPbs() {
        return pbs;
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

    public Integer getYellowAction() {
        return yellowAction;
    }

    public Integer getYellowServiceClass() {
        return yellowServiceClass;
    }

    public Integer getYellowColor() {
        return yellowColor;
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

    public Integer getColorAware() {
        return colorAware;
    }

    public void setBehaviorName( String behaviorName ) {
        this.behaviorName = behaviorName;
    }

    public void setActionType( Integer actionType ) {
        this.actionType = actionType;
    }

    public void setCir( Long cir ) {
        this.cir = cir;
    }

    public void setPir( Long pir ) {
        this.pir = pir;
    }

    public void setCbs( Long cbs ) {
        this.cbs = cbs;
    }

    public void setPbs( Long pbs ) {
        this.pbs = pbs;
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

    public void setYellowAction( Integer yellowAction ) {
        this.yellowAction = yellowAction;
    }

    public void setYellowServiceClass( Integer yellowServiceClass ) {
        this.yellowServiceClass = yellowServiceClass;
    }

    public void setYellowColor( Integer yellowColor ) {
        this.yellowColor = yellowColor;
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

    public void setColorAware( Integer colorAware ) {
        this.colorAware = colorAware;
    }

    /**
     * CAR (0) is the only named action type; like every holder here it is a class of boxed Integer
     * constants, not a Java enum, so compare through equals.
     */
    public static final class ACTION_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer CAR = 0;

    }

    /**
     * PASS is 0 and DISCARD is 1, the same pair used by YELLOW_ACTION_ENUM and RED_ACTION_ENUM.
     */
    public static final class GREEN_ACTION_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PASS = 0;

        public static final Integer DISCARD = 1;

    }

    /**
     * BE through CS7 are 0 to 7 and NOT_CONFIG is 8; the yellow and red service class holders
     * repeat the same nine values.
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
     * The green, yellow and red color holders share the values GREEN 0, YELLOW 1 and RED 2.
     */
    public static final class GREEN_COLOR_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

    public static final class YELLOW_ACTION_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PASS = 0;

        public static final Integer DISCARD = 1;

    }

    public static final class YELLOW_SERVICE_CLASS_ENUM {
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

    public static final class YELLOW_COLOR_ENUM {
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

    /**
     * TRUE is 0 and FALSE is 1, so a colorAware of 0 is the TRUE code; do not read the field as a
     * flag where 0 means false.
     */
    public static final class COLOR_AWARE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer TRUE = 0;

        public static final Integer FALSE = 1;

    }

}
