/*
 * Records whether precise single-ended blocking is switched on for one VSI, as a deployable object
 * under the MFLP feature. Equality and hashing use the inherited identity plus the VSI name, so
 * the on/off value is not part of identity, though the string form shows it.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiMflpPreciseBlock extends DeployableMO
{
    private static final long serialVersionUID = -7417528784225368684L;

    /** VSI名称 */
    public static final String VSI_NAME = "vsiName";

    /** 是否开启精准单端阻塞功能 */
    public static final String PRECISE_BLOCK = "preciseBlock";

    /** VSI名称 */
    private String vsiName;

    /** 是否生效 */
    private Integer preciseBlock;

    /**
     * 
     * 精准单端阻塞功能生效标识
     * 
     */
    public static final class PRECISE_BLOCK_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The enabled code is 1.
         */
        public static final Integer ENABLE = 1;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MFLP;
    }

    /**
     * @return the vsiName
     */
    public String getVsiName()
    {
        return vsiName;
    }


    /**
     * @param vsiName the vsiName to set
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }

    /**
     * @return the preciseBlock
     */
    public Integer getPreciseBlock()
    {
        return preciseBlock;
    }

    /**
     * @param preciseBlock the preciseBlock to set
     */
    public void setPreciseBlock(Integer preciseBlock)
    {
        this.preciseBlock = preciseBlock;
    }

    /**
     * Starts from the inherited hash and adds the VSI name hash after multiplying by 31, a null
     * name adding 0. For a null name the result is 31 times the inherited hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        return result;
    }

    /**
     * Follows the same identity rule as hashCode: the same instance, or the inherited check plus
     * an exact class match plus equal VSI names, with null equal to null. preciseBlock is ignored.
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
        VsiMflpPreciseBlock other = (VsiMflpPreciseBlock) obj;
        return Objects.equals(this.vsiName, other.vsiName);
    }

    /**
     * Unlike the sibling models, prints preciseBlock instead of deploy status, for example
     * "VsiMflpPreciseBlock [devID=..., vrID=..., vsiName=v1, getPreciseBlock=1]".
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VsiMflpPreciseBlock [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vsiName=");
        builder.append(vsiName);
        builder.append(", getPreciseBlock=");
        builder.append(getPreciseBlock());
        builder.append("]");
        return builder.toString();
    }

}
