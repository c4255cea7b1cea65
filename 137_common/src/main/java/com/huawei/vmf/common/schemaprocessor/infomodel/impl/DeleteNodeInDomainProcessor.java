/*
 * customSchema wraps the original schema in an EmptyShellSchema, records each info's xpath as cut,
 * and copies the tree depth-first starting from the first root MO type. Each kept copy is added to
 * the wrapper, and each copied complex type gets its children rebuilt from the kept copies. Every
 * change happens in customSchema, so customChildrenType just returns null.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a domain schema copy that leaves out every type whose xpath equals one of the given
 * xpaths or lies under one of them.
 */
public class DeleteNodeInDomainProcessor extends AbstractTypeCustomProcessor
{
    
    public DeleteNodeInDomainProcessor()
    {
        super(CustomInfoType.DELETE_UNSUPPORT_TYPE_IN_DOMAIN);
    }

    @Override
    public Schema customSchema(Schema oriSchema, List<TypeCustomInfo> typeCustomInfos)
    {
        if (null == oriSchema)
        {
            // A null schema is returned as is, and an empty info list returns the original
            // unchanged.
            return oriSchema;
        }
        
        // Only the first root is walked later, and an empty root list makes that get(0) call throw
        // IndexOutOfBoundsException.
        List<MOType> rootMOTypes = oriSchema.getRootMOTypes();
        
        if(CommonUtil.isEmpty(typeCustomInfos))
        {
            return oriSchema;
        }
        SchemaWrapper domainSchema = new EmptyShellSchema(oriSchema);
        
        List<String> cutXpaths = new ArrayList<String>(typeCustomInfos.size());
        for (TypeCustomInfo custom : typeCustomInfos)
        {
            cutXpaths.add(custom.getXpath());
        }
        // Every info's xpath is recorded on the wrapper, in info order.
        domainSchema.addCutXpaths(cutXpaths);
        
        cutCloneType(rootMOTypes.get(0), typeCustomInfos, domainSchema);
        
        return domainSchema;
    }

    @Override
    protected List<Type> customChildrenType(MOType moType,
            TypeCustomInfo typeCustomInfo)
    {
        // This processor does all its work in customSchema.
        return null;
    }

    // Copies the type tree into the given schema, leaving out every type under a cut xpath
    private Type cutCloneType(Type type, List<TypeCustomInfo> customInfos, SchemaWrapper schema)
    {
        if (isNeedToCut(type, customInfos))
        {
            // A cut type yields null, so neither it nor anything under it is added to the schema.
            return null;
        }
        // The copy is made against the wrapper schema and added to it before any of its children
        // are copied.
        Type copyType = (Type) type.createSimpleCopy(schema);
        
        schema.addType(copyType);
        
        // The first matching branch wins, so a type that is also one of the later classes is
        // handled as AbstractComplexType. Any other type is copied without children.
        if (type instanceof AbstractComplexType)
        {
            List<Type> childrenTypes = ((ComplexType)type).getSelfChildren();
            List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
            Type tmpCopyChildType = null;
            for (Type childType : childrenTypes)
            {
                // Cut children are skipped before recursing, so no copy is made for them.
                if (isNeedToCut(childType, customInfos))
                {
                    continue;
                }
                tmpCopyChildType = cutCloneType(childType, customInfos, schema);
                if (tmpCopyChildType == null)
                {
                    continue;
                }
                copyChildrenTypes.add(tmpCopyChildType);
                // When a kept child is a group, every type inside the copied group is also
                // appended after it in the flat list passed to setAllTypes.
                if (tmpCopyChildType instanceof AttributeTypeGroup)
                {
                    copyChildrenTypes.addAll(((ComplexType)tmpCopyChildType).getAllTypes());
                }
            }
            
            ((AbstractComplexType)copyType).setAllTypes(copyChildrenTypes);
            ((AbstractComplexType)copyType).initSubTypes();
        }
        else if (type instanceof YangMOType)
        {
            List<Type> childrenTypes = ((YangMOType)type).getSelfChildren();
            List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
            Type tmpCopyChildType = null;
            for (Type childType : childrenTypes)
            {
                if (isNeedToCut(childType, customInfos))
                {
                    continue;
                }
                // Same filtering as the branch above. Unlike that branch, this one sets the
                // children and does not call initSubTypes.
                tmpCopyChildType = cutCloneType(childType, customInfos, schema);
                if (tmpCopyChildType == null)
                {
                    continue;
                }
                copyChildrenTypes.add(tmpCopyChildType);
                if (tmpCopyChildType instanceof AttributeTypeGroup)
                {
                    copyChildrenTypes.addAll(((AttributeTypeGroup)tmpCopyChildType).getAllTypes());
                }
            }
            
            ((YangMOType)copyType).setAllTypes(copyChildrenTypes);
        }
        else if (type instanceof YangAttributeTypeGroup)
        {
            List<Type> childrenTypes = ((YangAttributeTypeGroup)type).getSelfChildren();
            List<Type> copyChildrenTypes = new ArrayList<Type>(childrenTypes.size());
            Type tmpCopyChildType = null;
            for (Type childType : childrenTypes)
            {
                if (isNeedToCut(childType, customInfos))
                {
                    continue;
                }
                // Same filtering again. As in the first branch, setAllTypes is followed by
                // initSubTypes.
                tmpCopyChildType = cutCloneType(childType, customInfos, schema);
                if (tmpCopyChildType == null)
                {
                    continue;
                }
                copyChildrenTypes.add(tmpCopyChildType);
                if (tmpCopyChildType instanceof AttributeTypeGroup)
                {
                    copyChildrenTypes.addAll(((AttributeTypeGroup)tmpCopyChildType).getAllTypes());
                }
            }
            
            ((YangAttributeTypeGroup)copyType).setAllTypes(copyChildrenTypes);
            ((YangAttributeTypeGroup)copyType).initSubTypes();
        }
        
        return copyType;
    }
    
    private boolean isNeedToCut(Type type, List<TypeCustomInfo> customInfos)
    {
        // A null or empty list cuts nothing.
        if (CommonUtil.isEmpty(customInfos))
        {
            return false;
        }
        
        for (TypeCustomInfo customInfo : customInfos)
        {
            // The cut xpath "/a/b" cuts "/a/b" and "/a/b/c", but not the sibling "/a/bc".
            String xpath = type.getXPath();
            String cutXpath = customInfo.getXpath();
            // A cut xpath that already ends in "/" is used as the prefix unchanged, so "/a/b/"
            // matches "/a/b/c".
            if (xpath.equals(cutXpath)
                || xpath.startsWith(cutXpath.endsWith("/") ? cutXpath : cutXpath + "/"))
            {
                return true;
            }
        }
        
        return false;
    }

}
