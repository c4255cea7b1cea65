/*
 * Applies a list of type customizations to an MO type or a schema through processors looked up by
 * custom type in an injected map. customMOType chains the processors, each receiving the previous
 * result. If the final type differs from the input, it rebuilds the ancestor chain so that every
 * parent is a CustomMOType holding the new child. Customizations that add parent or child types
 * are skipped unless isCustom is true. customSchema hands the whole list to the processor chosen
 * by the first entry.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomProcessor;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.CustomMOTypeImpl;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.support.CustomTypeFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <定制原始MOType的工具类>
 *
 */
public class CustomTypeFactoryImpl implements CustomTypeFactory
{
    private Map<CustomInfoType, TypeCustomProcessor> customProcessores;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public MOType customMOType(MOType moType, List<TypeCustomInfo> typeCustomInfos, boolean isCustom)
    {
        // If checkPara rejects the type or the list, the input type is returned unchanged.
        if ( !CommonUtil.checkPara(moType, typeCustomInfos) )
        {
            return moType;
        }
        MOType customMoType = moType;
        TypeCustomProcessor tmpCustomProcessor = null;
        
        PerfLogger.debug("start All tmpCustomProcessor.customMOType.");
        for ( TypeCustomInfo typeCustomInfo : typeCustomInfos )
        {
            tmpCustomProcessor = getCustomProcessor(typeCustomInfo, isCustom);
            
            if ( null == tmpCustomProcessor )
            {
                continue;
            }
            else
            {
                // Processors run in list order, and each gets the type produced by the one before;
                // entries with no processor are skipped.
                customMoType = tmpCustomProcessor.customMOType(customMoType, typeCustomInfo);
            }
        }
        PerfLogger.debug("end All tmpCustomProcessor.customMOType.");
        
        //需要调整MOType的父类
        if ( !moType.equals(customMoType) )
        {
            PerfLogger.debug("start customAncestorRecursively. xpath : " + customMoType.getXPath());
            // The rebuild is decided by equals, so a processor that returns an equal type leaves
            // the ancestors untouched.
            customAncestorRecursively(customMoType);
            PerfLogger.debug("end customAncestorRecursively.");
        }
        
        return customMoType;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Schema customSchema(Schema oriSchema, List<TypeCustomInfo> typeCustomInfos)
    {
        if ( !CommonUtil.checkPara(typeCustomInfos) )
        {
            return oriSchema;
        }
        
        // Only the first entry's custom type selects the processor, which then receives the full
        // list. isCustom is true here, so add-parent and add-child types are allowed.
        TypeCustomProcessor tmpCustomProcessor = getCustomProcessor(typeCustomInfos.get(0), true);
        
        return tmpCustomProcessor.customSchema(oriSchema, typeCustomInfos);
    }
    
    /**
     * <递归调整祖先MOType。防止在添加父子对象关系时无法定制祖先MOType>
     *
     * @param customMoType 上一次定制后的结果
     */
    private void customAncestorRecursively(MOType customMoType)
    {
        // Recursion climbs through parents and stops at a root with no parent or at a type that is
        // not a CustomMOType.
        MOType orignalParentMoType = customMoType.getParent();
        
        if ( customMoType instanceof CustomMOType && null != orignalParentMoType )
        {
            CustomMOType newGrandpaMoType = null;
            
            // 如果原来的parent已经是CustomMOType则不需要再转化一次
            if ( !(orignalParentMoType instanceof CustomMOType) )
            {
                // A plain parent is wrapped with the same types and schema and an empty custom
                // list, so that it can hold the replaced child.
                newGrandpaMoType =
                    new CustomMOTypeImpl(orignalParentMoType, orignalParentMoType.getAllTypes(),
                        orignalParentMoType.getSchema(), Collections.emptyList());
            }
            else
            {
                newGrandpaMoType = (CustomMOType)orignalParentMoType;
            }
            
            // After the child is swapped in, the wrapped parent becomes the next customMoType, so
            // its own parent is updated the same way up to the root.
            newGrandpaMoType.replaceChildMoType(customMoType);
            
            customAncestorRecursively((MOType)newGrandpaMoType);
        }
    }
    
    /**
     * <获取可用的customprocessor>
     *
     * @param isCustom 是否添加父子关系类的定制。
     *            对于MO层级结构而言，是个在Schema分组级别之上的功能
     * @return customProcessor
     */
    private TypeCustomProcessor getCustomProcessor(TypeCustomInfo typeCustomInfo, boolean isCustom)
    {
        CustomInfoType type = typeCustomInfo.getCustomType();
        
        // Without isCustom, ADD_CHILD_MOTYPE and ADD_PARENT_MOTYPE entries return null and are
        // ignored by customMOType.
        if ( !isCustom
            && (type == CustomInfoType.ADD_CHILD_MOTYPE || type == CustomInfoType.ADD_PARENT_MOTYPE) )
        {
            return null;
        }
        
        // Returns null when the map holds no processor for this custom type.
        return customProcessores.get(typeCustomInfo.getCustomType());
    }
    
    public void setCustomProcessores(Map<CustomInfoType, TypeCustomProcessor> customProcessores)
    {
        this.customProcessores = customProcessores;
    }
}
