/*
 * Processor that builds a domain schema in which chosen attributes become read-only. customSchema
 * resolves each custom info's xpath to matching types and collects the xpaths of all attributes
 * beneath them. It then copies the tree under the first root MO type into a new EmptyShellSchema.
 * Each matching attribute is replaced by a DomainCustomAttributeType annotated access=readOnly.
 * customChildrenType supplies no children, so this processor's effect comes through customSchema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.List;

public class ChangeToReadOnlyInDomainProcessor extends AbstractTypeCustomProcessor
{
    public ChangeToReadOnlyInDomainProcessor()
    {
        super(CustomInfoType.CHANGE_READONLY_IN_DOMAIN);
    }

    @Override
    public Schema customSchema(Schema oriSchema, List<TypeCustomInfo> typeCustomInfos)
    {
        // With no infos, no domain schema is built and the original is returned as is.
        if (CommonUtil.isEmpty(typeCustomInfos))
        {
            return oriSchema;
        }
        
        // 获取domain层的只读xpath
        List<String> needToChangeXpaths = getAllNeedToChangeXpaths(oriSchema, typeCustomInfos);
        
        // 初始化域schema
        SchemaWrapper domainSchema = new EmptyShellSchema(oriSchema);
        
        // 拷贝所有type至domainSchema中，并且把需要只读化的xpath对应的属性的access设置为readOnly
        changeCloneType((Type) oriSchema.getRootMOTypes().get(0), needToChangeXpaths, domainSchema);
        
        // The copy starts at the first root MO type; changeCloneType adds every type reached from
        // it to domainSchema.
        return domainSchema;
    }

    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        return null;
    }
    
    /**
     * Recursive copy: a matched attribute is replaced by a read-only domain type and its subtree
     * is not walked. Any other type is copied; for complex types each child is copied first, then
     * the child list is set and initSubTypes is called. Every resulting type is added to the
     * target schema.
     */
    private Type changeCloneType(Type type, List<String> customXpaths, SchemaWrapper schema)
    {
        if (isNeedToChange(type, customXpaths))
        {
            // 只读化
            DomainCustomAttributeType customAttributeType = new DomainCustomAttributeType(
                    type,
                    schema);
            customAttributeType.setAnnotation("access", "readOnly");
            
            schema.addType(customAttributeType);
            
            return customAttributeType;    
        }
        else
        {
            // 简单拷贝
            Type copyType = (Type) type.createSimpleCopy(schema);

            if (type instanceof AbstractComplexType)
            {
                List<Type> childrenTypes = ((ComplexType) type).getSelfChildren();
                List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
                
                Type tmpCopyChildType = null;
                
                for (Type childType : childrenTypes)
                {
                    tmpCopyChildType = changeCloneType(childType, customXpaths, schema);
                    copyChildrenTypes.add(tmpCopyChildType);
                    
                    // 如果tmpCopyChildType是属性组，则将属性组中的所有类型添加到copyChildrenTypes中。
                    if (tmpCopyChildType instanceof AttributeTypeGroup)
                    {
                        // A copied attribute group appears in the parent's list, followed by all
                        // of its contained types.
                        copyChildrenTypes.addAll(((ComplexType) tmpCopyChildType)
                                .getAllTypes());
                    }
                }
                
                ((AbstractComplexType) copyType).setAllTypes(copyChildrenTypes);
                ((AbstractComplexType) copyType).initSubTypes();
            }
            
            schema.addType(copyType);
            
            return copyType;
        }
    }

    /**
     * Overlapping infos can add the same xpath twice; isNeedToChange only tests membership.
     */
    private List<String> getAllNeedToChangeXpaths(Schema schema, List<TypeCustomInfo> customInfos)
    {
        List<String> xpaths = new ArrayList<String>();
        List<Type> types;
        
        for (TypeCustomInfo customInfo : customInfos)
        {
            types = getMatchTypes(schema, customInfo.getXpath());
            
            // 获得所有属性节点的xpath
            for (Type type : types)
            {
                insertTypeXpath(type, xpaths);
            }
        }
        
        return xpaths;
    }

    private List<Type> getMatchTypes(Schema schema, String xpath)
    {
        List<Type> types = new ArrayList<Type>();
        
        // An exact match is used directly. Otherwise the nearest existing ancestor is found by
        // cutting the last '/' segment, e.g. /a/b/c-x tries /a/b, then /a, and stops when the
        // prefix becomes empty.
        Type type = schema.getType(xpath);
        
        // 1. 先匹配该节点
        if (null == type)
        {
            String parentXpath = xpath;
            
            while (null == type)
            {
                parentXpath = parentXpath.substring(0, parentXpath.lastIndexOf("/"));
                if (parentXpath.isEmpty())
                {
                    break;
                }
                type = schema.getType(parentXpath);
            }
            
            if (type instanceof AbstractComplexType)
            {
                // 2. 前部分匹配：取出父节点下xpath以给定xpath开头的直接子MOType
                List<MOType> childrenTypes = ((ComplexType)type).getDirectChildrenMOType();
                
                for (MOType childType : childrenTypes)
                {
                    // Prefix match on the direct children: for xpath /a/b/port, both /a/b/port1
                    // and /a/b/portX are taken.
                    if (childType.getXPath().startsWith(xpath))
                    {
                        types.add(childType);
                    }
                }
            }
            
            return types;
        }
        
        types.add(type);
        
        return types;
    }

    private void insertTypeXpath(Type type, List<String> xpathList)
    {
        // Attributes contribute their own xpath. Complex types contribute, recursively, the
        // attributes under their self children. Other types add nothing.
        if (type instanceof AttributeType)
        {
            xpathList.add(type.getXPath());
            
            return;
        }
        else if (type instanceof AbstractComplexType)
        {
            List<Type> childrenTypes = ((ComplexType)type).getSelfChildren();
            for (Type childType : childrenTypes)
            {
                insertTypeXpath(childType, xpathList);
            }
        }
    }

    private boolean isNeedToChange(Type type, List<String> customXpaths)
    {
        // Exact string match against the collected xpaths; an empty list changes nothing.
        if (CommonUtil.isEmpty(customXpaths))
        {
            return false;
        }
        
        for (String customXpath : customXpaths)
        {
            if (customXpath.equals(type.getXPath()))
            {
                return true;
            }
        }
        
        return false;
    }
}
