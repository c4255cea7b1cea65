/*
 * Describes a named ATM service: a numeric service type plus five Long traffic values, pcr, scr,
 * mcr, mbs and cdvt, with public string constants spelling each field name. The name alone, on top
 * of the superclass comparison, decides equality and hashing, so two services with the same name
 * but different traffic values are equal. The nested code table lists the integer values
 * atmServiceType takes, and getFeatureName reports IFMATM.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.atm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AtmGlobalService extends VmfMO
{
    private static final long serialVersionUID = 8537226716690096308L;

    public static final String ATM_SERVICE_NAME = "atmServiceName";

    public static final String ATM_SERVICE_TYPE = "atmServiceType";

    public static final String PCR = "pcr";

    public static final String SCR = "scr";

    public static final String MCR = "mcr";

    public static final String MBS = "mbs";

    public static final String CDVT = "cdvt";

    private String atmServiceName;

    /**
     * Holds one of the codes in ATM_SERVICE_TYPE_ENUM, 0 for CBR through 4 for UBR_PLUS; the
     * setter accepts any Integer, including null.
     */
    private Integer atmServiceType;

    /**
     * The five traffic values are boxed Longs that stay null until set; no unit or range is
     * enforced here.
     */
    private Long pcr;

    private Long scr;

    private Long mcr;

    private Long mbs;

    private Long cdvt;

    public FeatureName getFeatureName()
    {
        return FeatureName.IFMATM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only atmServiceName is mixed into the superclass hash, which keeps hashing consistent
        // with equals; a null name adds 0.
        result = prime * result + (atmServiceName == null ? 0 : atmServiceName.hashCode());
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
        AtmGlobalService other = (AtmGlobalService) obj;
        return Objects.equals(this.atmServiceName, other.atmServiceName);
    }

    public String getAtmServiceName()
    {
        return atmServiceName;
    }

    public Integer getAtmServiceType()
    {
        return atmServiceType;
    }

    public Long getPcr()
    {
        return pcr;
    }

    public Long getScr()
    {
        return scr;
    }

    public Long getMcr()
    {
        return mcr;
    }

    public Long getMbs()
    {
        return mbs;
    }

    public Long getCdvt()
    {
        return cdvt;
    }

    public void setAtmServiceName(String atmServiceName)
    {
        this.atmServiceName = atmServiceName;
    }

    public void setAtmServiceType(Integer atmServiceType)
    {
        this.atmServiceType = atmServiceType;
    }

    public void setPcr(Long pcr)
    {
        this.pcr = pcr;
    }

    public void setScr(Long scr)
    {
        this.scr = scr;
    }

    public void setMcr(Long mcr)
    {
        this.mcr = mcr;
    }

    public void setMbs(Long mbs)
    {
        this.mbs = mbs;
    }

    public void setCdvt(Long cdvt)
    {
        this.cdvt = cdvt;
    }

    /**
     * A constant holder for atmServiceType codes; as both sides of a comparison are boxed
     * Integers, compare them with equals rather than ==.
     */
    public static final class ATM_SERVICE_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * CBR
         */
        public static final Integer CBR = 0;

        /**
         * NRT_VBR
         */
        public static final Integer NRT_VBR = 1;

        /**
         * RT_VBR.
         */
        public static final Integer RT_VBR = 2;

        /**
         * UBR.
         */
        public static final Integer UBR = 3;

        /**
         * UBR_PLUS.
         */
        public static final Integer UBR_PLUS = 4;
    }
}
