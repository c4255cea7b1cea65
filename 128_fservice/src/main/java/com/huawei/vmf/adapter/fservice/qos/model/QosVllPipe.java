/*
 * Models one pipe entry of the QoS feature as a deployable object, a bean of nullable fields read
 * and written through plain accessors. Its identity is the inherited equality plus ifName alone,
 * so hashCode and equals must stay in step. The nested *_ENUM holders give names to the small
 * integer codes the Integer fields can carry, but no setter checks a value against them.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Describes QoS VLL pipe object.<br>
 * 
 */
public class QosVllPipe extends DeployableMO {
    private static final long serialVersionUID = 2741780824553162686L;

    /**
     * Each string constant holds the name of the field it matches, for example IF_NAME is
     * "ifName", so renaming a field means changing its constant too.
     */
    public static final String IF_NAME = "ifName";

    public static final String PIPE_MODE = "pipeMode";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String COLOR = "color";

    public static final String DS_NAME = "dsName";

    public static final String SPLIT_MODE = "splitMode";

    public static final String ING_PIPE_MODE = "ingPipeMode";

    public static final String EG_PIPE_MODE = "egPipeMode";

    public static final String TRUST_TYPE = "trustType";

    /**
     * The only field of this class that takes part in equals and hashCode.
     */
    private String ifName;

    /**
     * Boxed, so null means not set; PIPE_MODE_ENUM names 0, 1 and 2, and setPipeMode stores any
     * value without checking.
     */
    private Integer pipeMode;

    private Integer serviceClass;

    private Integer color;

    private String dsName;

    private Integer ingPipeMode;

    private Integer egPipeMode;

    private Integer trustType;

    /**
     * Boolean rather than boolean, so it can be null as well as true or false; SPLIT_MODE has no
     * code holder.
     */
    private Boolean splitMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Starts from the inherited hash and folds in ifName with multiplier 31, null counting as 0;
     * an inherited hash of 1 and a null ifName give 31 * 1 + 0 = 31, and the int arithmetic wraps
     * on overflow.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( ifName == null ? 0 : ifName.hashCode() );
        return result;
    }

    /**
     * Equal only when the inherited comparison holds, the runtime classes match exactly and ifName
     * matches, null with null; the modes, class, color and other settings are ignored, so a hash
     * set keeps only one of two pipes that differ in those alone.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj )
            return true;
        if ( !super.equals( obj ) )
            return false;
        // An exact class match, so a subclass instance never equals a plain QosVllPipe even with
        // the same ifName.
        if ( getClass() != obj.getClass() )
            return false;
        QosVllPipe other = (QosVllPipe) obj;
        if ( !Objects.equals( ifName, other.ifName ) )
            return false;

        return true;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getPipeMode() {
        return pipeMode;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getColor() {
        return color;
    }

    public String getDsName() {
        return dsName;
    }

    public Integer getIngPipeMode() {
        return ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return egPipeMode;
    }

    public Integer getTrustType() {
        return trustType;
    }

    public Boolean getSplitMode() {
        return splitMode;
    }

    public void setIfName( String ifName ) {
        this.ifName = ifName;
    }

    public void setPipeMode( Integer pipeMode ) {
        this.pipeMode = pipeMode;
    }

    public void setServiceClass( Integer serviceClass ) {
        this.serviceClass = serviceClass;
    }

    public void setColor( Integer color ) {
        this.color = color;
    }

    public void setDsName( String dsName ) {
        this.dsName = dsName;
    }

    public void setIngPipeMode( Integer ingPipeMode ) {
        this.ingPipeMode = ingPipeMode;
    }

    public void setEgPipeMode( Integer egPipeMode ) {
        this.egPipeMode = egPipeMode;
    }

    public void setTrustType( Integer trustType ) {
        this.trustType = trustType;
    }

    public void setSplitMode( Boolean splitMode ) {
        this.splitMode = splitMode;
    }

    /**
     * A holder of boxed Integer constants, not a Java enum, so compare them with a field through
     * equals rather than ==; ING_PIPE_MODE_ENUM and EG_PIPE_MODE_ENUM repeat the same 0, 1, 2
     * codes.
     */
    public static final class PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;

    }

    public static final class SERVICE_CLASS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BE = 0;

        public static final Integer AF1 = 1;

        public static final Integer AF2 = 2;

        public static final Integer AF3 = 3;

        public static final Integer AF4 = 4;

        public static final Integer EF = 5;

        public static final Integer CS6 = 6;

        public static final Integer CS7 = 7;
    }

    public static final class COLOR_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

    public static final class TRUST_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OUTPRI = 0;

        public static final Integer INPRI = 1;

        public static final Integer IPDSCP = 2;
    }

    public static final class EG_PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;
    }

    public static final class ING_PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;
    }

}
