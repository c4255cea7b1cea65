/*
 * Base class for serializable model objects that carry an fdn location string and an Integer
 * devID. Equality and hashing rest on devID alone, while fdn is plain stored data that takes no
 * part in comparison.
 */
package com.huawei.uflight.neframe.mo;

import java.io.Serializable;

/**
 * 模型数据对象基类
 */
public abstract class MO implements Serializable
{

    private static final long serialVersionUID = -7806989122260980899L;

    /**
     * 数据库字段
     */
    public static final String MO_DEVID = "devID";
    
    public static final String MO_FDN = "fdn";

    /**
     * 实体对象在机房中位置的唯一标识<br>
     */
    private String fdn;

    /**
     * 各模块的devId用于标识对象实体的唯一ID <br>
     * 实体所在模块服务中标识实体的唯一属性 <br>
     */
    private Integer devID;

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // With a null devID the hash is 31; otherwise it is 31 plus the devID hash, which keeps it
        // consistent with equals.
        result = prime * result + ((devID == null) ? 0 : devID.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Any MO subclass passes this check, so objects of two different subclasses with the same
        // devID compare equal; fdn is never compared.
        if (!(obj instanceof MO)) {
            return false;
        }
        MO other = (MO) obj;
        if (devID == null)
        {
            if (other.devID != null) {
                return false;
            }
        }
        else if (!devID.equals(other.devID))
        {
            return false;
        }

        return true;
    }

    public String getFdn()
    {
        return fdn;
    }


    public Integer getDevID()
    {
        return devID;
    }

    public void setFdn(String fdn)
    {
        this.fdn = fdn;
    }


    public void setDevID(Integer devID)
    {
        this.devID = devID;
    }

}
