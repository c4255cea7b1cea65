/*
 * Model for one licence item under a sale item. It carries a name and a description as strings and
 * a default, maximum and current value as Integers. Identity for equals and hashCode is the pair
 * lcsSaleItemName and lcsItemName, together with the VmfMO base state. The description and the
 * three numeric values do not affect equality, so items with the same two names but different
 * counts are treated as equal in sets and as map keys. getFeatureName always returns
 * FeatureName.LCS.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * lcs项模型
 * 
 */
public class LcsItem extends VmfMO
{
    /**
     * Each constant holds the exact spelling of a field name of this class, including the Curren
     * spelling in LCS_ITEM_CURREN_VALUE; changing a field name without changing its constant
     * breaks that match.
     */
    public static final String LCS_ITEM_NAME = "lcsItemName";
    public static final String LCS_ITEM_DESCRIPTION = "lcsItemDescription";
    public static final String LCS_ITEM_DEFAULT_VALUE = "lcsDefaultValue";
    public static final String LCS_ITEM_MAX_VALUE = "lcsItemMaxValue";
    public static final String LCS_ITEM_CURREN_VALUE = "lcsItemCurrenValue";
    public static final String MO_LCSSALEITEMNAME = "lcsSaleItemName";

    private static final long serialVersionUID = -9084384286435306314L;

    /* lcs销售项名称 */
    private String lcsSaleItemName;

    /* lcs项名称 */
    private String lcsItemName;

    /* lcs项介绍 */
    private String lcsItemDescription;

    /* lcs项默认值 */
    private Integer lcsDefaultValue;

    /* lcs项最大值 */
    private Integer lcsItemMaxValue;

    /* lcs项当前值 */
    private Integer lcsItemCurrenValue;

    /**
     * 重写hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        // Folds lcsSaleItemName and then lcsItemName into the base hash with multiplier 31, a null
        // name counting as 0. For example, with both names null the result is 961 times the base
        // hash. Adding a field here requires adding it to equals too.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((lcsSaleItemName == null) ? 0 : lcsSaleItemName.hashCode());
        result = prime * result + ((lcsItemName == null) ? 0 : lcsItemName.hashCode());
        return result;
    }

    /**
     * 重写equals
     * 
     * @param obj 对象
     * @return boolean 是否相等 true 相等 false 不相等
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
        // Because getClass must match exactly, a subclass of LcsItem never equals an LcsItem even
        // with the same names.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LcsItem other = (LcsItem) obj;
        // Objects.equals treats two null names as equal, so items whose names are both unset
        // compare equal if the base state matches.
        return Objects.equals(lcsSaleItemName, other.lcsSaleItemName) && Objects.equals(lcsItemName, other.lcsItemName);
    }

    /**
     * 获取对象所属的那个功能的名称
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.LCS;
    }

    public String getLcsSaleItemName()
    {
        return lcsSaleItemName;
    }

    public String getLcsItemName()
    {
        return lcsItemName;
    }

    public String getLcsItemDescription()
    {
        return lcsItemDescription;
    }

    /**
     * The three numeric fields are boxed Integers that stay null until set, so a caller that
     * unboxes them must check for null first.
     */
    public Integer getLcsDefaultValue()
    {
        return lcsDefaultValue;
    }

    public Integer getLcsItemMaxValue()
    {
        return lcsItemMaxValue;
    }

    public Integer getLcsItemCurrenValue()
    {
        return lcsItemCurrenValue;
    }

    public void setLcsSaleItemName(String lcsSaleItemName)
    {
        this.lcsSaleItemName = lcsSaleItemName;
    }

    public void setLcsItemName(String lcsItemName)
    {
        this.lcsItemName = lcsItemName;
    }

    public void setLcsItemDescription(String lcsItemDescription)
    {
        this.lcsItemDescription = lcsItemDescription;
    }

    public void setLcsDefaultValue(Integer lcsDefaultValue)
    {
        this.lcsDefaultValue = lcsDefaultValue;
    }

    public void setLcsItemMaxValue(Integer lcsItemMaxValue)
    {
        this.lcsItemMaxValue = lcsItemMaxValue;
    }

    public void setLcsItemCurrenValue(Integer lcsItemCurrenValue)
    {
        this.lcsItemCurrenValue = lcsItemCurrenValue;
    }
}
