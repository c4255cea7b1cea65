/*
 * Describes one PHB mapping entry in the QOS feature. Each entry has a DS name, a PHB type, a
 * service class and a color, plus the value configured for that combination. The string constants
 * name the properties, and the nested classes list the integer codes for type, class and color.
 * Equality and hashing use the base-class result plus the four key fields. phbValue stays outside
 * them, so two entries that differ only in value compare equal.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosPhb extends VmfMO {

    private static final long serialVersionUID = -526131247139982336L;

    public static final String DS_NAME = "dsName";

    public static final String PHB_TYPE = "phbType";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String COLOR = "color";

    public static final String PHB_VALUE = "phbValue";

    /**
     * Integer codes for phbType, held as boxed constants rather than a Java enum, so the field
     * itself accepts any integer.
     */
    public static final class PHB_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PHB_TYPE_ENUM_8021P = 0;

        public static final Integer IP_DSCP = 1;

        public static final Integer MPLS_EXP = 2;
    }

    // DS 业务类型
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

        /**
         * NOT_CONFIG is 8, one past the eight codes 0 to 7 listed in the serviceClass field
         * comment.
         */
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * Codes for color; color is one of the four fields that decide equality.
     */
    public static final class COLOR_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer GREEN = 0;

        public static final Integer YELLOW = 1;

        public static final Integer RED = 2;
    }

    /**
     * DS 名
     */
    private String dsName;

    /**
     * PHB配置类型
     */
    private Integer phbType;

    /**
     * 6=CS6 7=CS7 0=BE 1=AF1 2=AF2 3=AF3 4=AF4 5=EF
     */
    private Integer serviceClass;

    /**
     * PHB 色彩
     */
    private Integer color;

    /**
     * PHB 配置值
     */
    private Integer phbValue;

    /**
     * Every instance reports the QOS feature.
     */
    @Override
    public FeatureName getFeatureName() {

        return FeatureName.QOS;
    }

    /**
     * Mixes the base-class hash with dsName, phbType, serviceClass and color in that order, using
     * 0 for each null. phbValue is left out to match equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.dsName == null) ? 0 : this.dsName.hashCode());
        result = prime * result + ((this.phbType == null) ? 0 : this.phbType.hashCode());
        result = prime * result
                + ((this.serviceClass == null) ? 0 : this.serviceClass.hashCode());
        result = prime * result + ((this.color == null) ? 0 : this.color.hashCode());
        return result;
    }

    /**
     * Requires base-class equality and the exact same runtime class, then compares the four key
     * fields null-safely. Any change to the key set must be mirrored in hashCode.
     */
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
        QosPhb other = (QosPhb) obj;
        return (Objects.equals(dsName, other.dsName))
                && Objects.equals(phbType, other.phbType)
                && Objects.equals(serviceClass, other.serviceClass)
                && Objects.equals(color, other.color);
    }

    public String getDsName() {
        return dsName;
    }

    public Integer getPhbType() {
        return phbType;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getColor() {
        return color;
    }

    /**
     * phbValue is the only field that can change without changing equals or hashCode. It can
     * therefore be updated while the object sits in a HashSet or serves as a HashMap key.
     */
    public Integer getPhbValue() {
        return phbValue;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setPhbType(Integer phbType) {
        this.phbType = phbType;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setPhbValue(Integer phbValue) {
        this.phbValue = phbValue;
    }

}
