/*
 * Base for processors that each apply one kind of custom info to an MO type. customMOType first
 * checks the info's custom type against the one given at construction. It then skips a type that
 * already carries an equal info and asks the subclass for the new child list. Finally it either
 * updates the CustomMOType registered in the schema in place or wraps the original MO type in a
 * new CustomMOTypeImpl. customSchema returns the schema unchanged unless a subclass overrides it.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomProcessor;

import java.util.List;

import org.springframework.util.Assert;

public abstract class AbstractTypeCustomProcessor implements TypeCustomProcessor
{
    /**
     * Kind of custom info this processor accepts; checkTypeCustomInfo compares it by reference
     * against each incoming info.
     */
    private CustomInfoType customType;

    protected AbstractTypeCustomProcessor(CustomInfoType customType)
    {
        setCustomType(customType);
    }

    @Override
    public MOType customMOType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        Assert.notNull(moType, "moType must not be null.");
        
        // 没有其它信息,直接返回原值
        if (null == typeCustomInfo)
        {
            return moType;
        }
        
        // CustomType是否匹配
        checkTypeCustomInfo(typeCustomInfo);
        
        // 判断是否已处理过该节点
        if (hasCustomed(moType, typeCustomInfo))
        {
            return moType;
        }
        
        // 取出的子节点的Type
        List<Type> allChildrenTypes = customChildrenType(moType, typeCustomInfo);
        
        // 直接定制植入原schema中
        MOType customMoType = moType.getSchema().getMOType(moType.getXPath());
        // The type is looked up again by xpath in its own schema. If that registered instance is
        // already a CustomMOType, it receives the new info and children in place. Otherwise the
        // original type behind moType is wrapped together with the computed children.
        if (customMoType instanceof CustomMOType)
        {
            ((CustomMOType) customMoType).addTypeCustomInfo(typeCustomInfo);
            ((CustomMOType) customMoType).replaceChildrenTypes(allChildrenTypes);
            
            return customMoType;
        }
        else
        {
            // 返回新的Type
            return new CustomMOTypeImpl(XMLTools.getOriginalMoType(moType),
                    allChildrenTypes,
                    typeCustomInfo);
        }
    }

    @Override
    public Schema customSchema(Schema schema, List<TypeCustomInfo> typeCustomInfos)
    {
        return schema;
    }

    /**
     * Subclass hook that returns the full child type list replacing the children of moType for the
     * given info.
     */
    protected abstract List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo);

    protected CustomInfoType getCustomType()
    {
        return customType;
    }

    protected void setCustomType(CustomInfoType customType)
    {
        this.customType = customType;
    }

    private void checkTypeCustomInfo(TypeCustomInfo typeCustomInfo)
    {
        // Reference compare: an info of another custom type is rejected with
        // IllegalArgumentException before anything is changed.
        if (typeCustomInfo.getCustomType() != getCustomType())
        {
            throw new IllegalArgumentException(getClass().getName()
                    + " can't custom this type. CustomType="
                    + typeCustomInfo.getCustomType());
        }
    }

    /**
     * True only when moType is already a CustomMOType holding an info equal to the given one, so
     * repeated calls do not apply the same info twice.
     */
    private boolean hasCustomed(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        if (!(moType instanceof CustomMOType))
        {
            return false;
        }
        
        List<TypeCustomInfo> typeCustomInfos = ((CustomMOType) moType).getTypeCustomInfos();
        for (TypeCustomInfo tmpTypeCustomInfo : typeCustomInfos)
        {
            if (tmpTypeCustomInfo.equals(typeCustomInfo))
            {
                return true;
            }
        }
        
        return false;
    }
}
