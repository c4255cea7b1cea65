/*
 * Models one Md record: its name, level, format code, format name, a creation-type code and a
 * collection of Ma children. Identity rests only on mdName plus the VmfMO superclass's own
 * comparison, so two Md objects with the same name but different levels or children are equal. The
 * Ma children are replaced through setMas or appended through addMas. Neither method sets the
 * children's own mdName fields.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Md extends VmfMO
{

    private static final long serialVersionUID = -9122261092904034961L;

    public static final String MD_NAME = "mdName";

    public static final String MD_LEVEL = "mdLevel";

    public static final String MD_FORMAT = "mdFormat";

    public static final String MD_FORMAT_NAME = "mdFormatName";

    public static final String MIP_CREATE_TYPE = "mipCreateType";

    public static final String MAS = "mas";

    private String mdName;

    private Integer mdLevel;

    private Integer mdFormat;

    private String mdFormatName;

    private Integer mipCreateType;

    private Collection<Ma> mas;

    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**
     * Only mdName joins the superclass hash, matching equals. With super.hashCode() equal to h and
     * a null mdName, the result is 31 * h.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        return result;
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a plain Md.
     * mdLevel, mdFormat, mdFormatName, mipCreateType and mas play no part.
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
        Md other = (Md) obj;
        return Objects.equals(this.mdName, other.mdName);
    }

    /**
     * Named Integer codes matching mdFormat; setMdFormat stores any Integer without checking it
     * against them.
     */
    public static final class MD_FORMAT_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer NONE = 0;

        public static final Integer DNS_LINK_NAME = 1;

        public static final Integer MAC_ADDRESS_AND_UINT = 2;

        public static final Integer CHAR_STRING = 3;
    }

    public static final class MIP_CREATE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = 0;

        public static final Integer EXPLICIT = 1;

        public static final Integer NONE = 2;
    }

    /**
     * Null or empty input is ignored. Otherwise an ArrayList is created on first use and the given
     * Ma objects are appended, duplicates kept. If setMas stored a collection that cannot be added
     * to, this call throws.
     */
    public void addMas(Collection<Ma> mas)
    {

        if (CollectionUtils.isEmpty(mas))
        {
            return;
        }

        if (null == this.mas)
        {
            this.mas = new ArrayList<Ma>();
        }
        this.mas.addAll(mas);
    }

    public String getMdName()
    {
        return mdName;
    }

    public Integer getMdLevel()
    {
        return mdLevel;
    }

    public Integer getMdFormat()
    {
        return mdFormat;
    }

    public Integer getMipCreateType()
    {
        return mipCreateType;
    }

    public Collection<Ma> getMas()
    {
        return mas;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    public void setMdLevel(Integer mdLevel)
    {
        this.mdLevel = mdLevel;
    }

    public void setMdFormat(Integer mdFormat)
    {
        this.mdFormat = mdFormat;
    }

    public void setMipCreateType(Integer mipCreateType)
    {
        this.mipCreateType = mipCreateType;
    }

    /**
     * Stores the caller's collection by reference, so later addMas calls change that same
     * collection.
     */
    public void setMas(Collection<Ma> mas)
    {
        this.mas = mas;
    }

    public String getMdFormatName()
    {
        return mdFormatName;
    }

    public void setMdFormatName(String mdFormatName)
    {
        this.mdFormatName = mdFormatName;
    }

}
