/*
 * Holds one entry that ties a baType and baValue within the set named dsName to a serviceClass and
 * a color for the QoS feature. Identity, beyond the superclass check, is the triple of dsName,
 * baType and baValue, so a hash set keeps each value once per set and type, while serviceClass and
 * color are payload. The nested classes list the integer codes for the type, class and color
 * fields.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosBa extends VmfMO
{
    private static final long serialVersionUID = 7343432294068505148L;

    public static final String DS_NAME = "dsName";

    public static final String BA_TYPE = "baType";

    public static final String BA_VALUE = "baValue";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String COLOR = "color";

    private String dsName;

    private Integer baType;

    private Integer baValue;

    /**
     * serviceClass and color are meant to hold SERVICE_CLASS_ENUM and COLOR_ENUM codes but accept
     * any Integer or null.
     */
    private Integer serviceClass;

    private Integer color;

    /*
     * get FeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /*
     * hashCode
     * 
     * @return int
     */

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes dsName, baType and baValue in that order; with superclass hash h, dsName hash d,
        // baType IP_DSCP (1) and baValue 46 the result is 31 * (31 * (31 * h + d) + 1) + 46.
        result = prime * result + (dsName == null ? 0 : dsName.hashCode());
        result = prime * result + (baType == null ? 0 : baType.hashCode());
        result = prime * result + (baValue == null ? 0 : baValue.hashCode());
        return result;
    }

    /*
     * equals
     * 
     * @param obj
     * 
     * @return boolean
     */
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
        QosBa other = (QosBa) obj;

        // Two entries with the same dsName, baType and baValue are equal even if serviceClass or
        // color differ, so adding both to a HashSet keeps only the first.
        return Objects.equals(dsName, other.dsName)
                && Objects.equals(baType, other.baType)
                && Objects.equals(baValue, other.baValue);

    }

    public String getDsName()
    {
        return dsName;
    }

    public Integer getBaType()
    {
        return baType;
    }

    public Integer getBaValue()
    {
        return baValue;
    }

    public Integer getServiceClass()
    {
        return serviceClass;
    }

    public Integer getColor()
    {
        return color;
    }

    public void setDsName(String dsName)
    {
        this.dsName = dsName;
    }

    public void setBaType(Integer baType)
    {
        this.baType = baType;
    }

    public void setBaValue(Integer baValue)
    {
        this.baValue = baValue;
    }

    public void setServiceClass(Integer serviceClass)
    {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color)
    {
        this.color = color;
    }

    public static final class COLOR_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** GREEN. */
        public static final Integer GREEN = 0;

        /** YELLOW. */
        public static final Integer YELLOW = 1;

        /** RED. */
        public static final Integer RED = 2;

    }

    /**
     * Codes 0 to 7 follow the declaration order of the flag fields in HqosShareShape, be through
     * cs7; NOT_CONFIG takes 8, outside that range.
     */
    public static final class SERVICE_CLASS_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** be. */
        public static final Integer BE = 0;

        /** af1. */
        public static final Integer AF1 = 1;

        /** af2. */
        public static final Integer AF2 = 2;

        /** af3. */
        public static final Integer AF3 = 3;

        /** af4. */
        public static final Integer AF4 = 4;

        /** ef. */
        public static final Integer EF = 5;

        /** cs6. */
        public static final Integer CS6 = 6;

        /** cs7. */
        public static final Integer CS7 = 7;

        /** not_config. */
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * baType takes one of these four codes, 0 to 3; nothing in this class checks baType or checks
     * baValue against it.
     */
    public static final class BA_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** BA_TYPE_ENUM_8021P. */
        public static final Integer BA_TYPE_ENUM_8021P = 0;

        /** IP_DSCP. */
        public static final Integer IP_DSCP = 1;

        /** MPLS_EXP. */
        public static final Integer MPLS_EXP = 2;

        /** USER_PRIORITY. */
        public static final Integer USER_PRIORITY = 3;
    }
}
