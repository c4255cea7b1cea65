/*
 * Records one egress mapping row of a DS profile, storing a PHB value for a given encapsulation
 * type and service class. It is a VmfMO under the QOS feature, keyed by dsName, phbEncapType and
 * serviceClass on top of the inherited state, so phbValue is the only field outside the key.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosDsEgressRel extends VmfMO
{
    public static final String DS_NAME = "dsName";

    public static final String PHB_ENCAP_TYPE = "phbEncapType";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String PHB_VALUE = "phbValue";

    private static final long serialVersionUID = 5002508228197692099L;

    private String dsName;

    private Integer phbEncapType;

    private Integer serviceClass;

    private Integer phbValue;

    @Override
    public  FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds the three key fields into the inherited hash in order, with nulls as 0. With an
     * inherited hash of 0, a null dsName, phbEncapType 3 and serviceClass 14 it gives
     * 31*(31*(31*0+0)+3)+14 = 107.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dsName == null) ? 0 : dsName.hashCode());
        result = prime * result + ((phbEncapType == null) ? 0 : phbEncapType.hashCode());
        result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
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
        QosDsEgressRel other = (QosDsEgressRel)obj;
        // All three key fields must match, so two rows that differ only in phbValue are equal and
        // a hash set keeps just one.
        return Objects.equals(dsName, other.dsName) && Objects.equals(phbEncapType, other.phbEncapType)
            && Objects.equals(serviceClass, other.serviceClass);
    }

    public String getDsName()
    {
        return dsName;
    }

    public Integer getPhbEncapType()
    {
        return phbEncapType;
    }

    public Integer getServiceClass()
    {
        return serviceClass;
    }

    public Integer getPhbValue()
    {
        return phbValue;
    }

    public void setDsName(String dsName)
    {
        this.dsName = dsName;
    }

    public void setPhbEncapType(Integer phbEncapType)
    {
        this.phbEncapType = phbEncapType;
    }

    public void setServiceClass(Integer serviceClass)
    {
        this.serviceClass = serviceClass;
    }

    public void setPhbValue(Integer phbValue)
    {
        this.phbValue = phbValue;
    }

    /**
     * Encapsulation codes start at 0 for CVLAN, unlike the trust codes in QosDsApplyPort, which
     * start at 1.
     */
    public static final class PHB_ENCAP_TYPE_ENUM
    {
        public static final Integer CVLAN = 0;

        public static final Integer SVLAN = 1;

        public static final Integer DEISVLAN = 2;

        public static final Integer IP_DSCP = 3;

        public static final Integer MPLS_EXP = 4;
    }

    /**
     * Sixteen service class codes run from BE 1 through AF11 to AF43 and EF up to CS7 16. This
     * coding differs from the nine-value CS7 1 to BE 8 lists in QosCar and QosCosQueue, so values
     * must not be copied between them without conversion.
     */
    public static final class SERVICE_CLASS_ENUM
    {
        public static final Integer BE = 1;

        public static final Integer AF11 = 2;

        public static final Integer AF12 = 3;

        public static final Integer AF13 = 4;

        public static final Integer AF21 = 5;

        public static final Integer AF22 = 6;

        public static final Integer AF23 = 7;

        public static final Integer AF31 = 8;

        public static final Integer AF32 = 9;

        public static final Integer AF33 = 10;

        public static final Integer AF41 = 11;

        public static final Integer AF42 = 12;

        public static final Integer AF43 = 13;

        public static final Integer EF = 14;

        public static final Integer CS6 = 15;

        public static final Integer CS7 = 16;
    }
}
