/*
 * Converts a YANG choice node into an attribute group and attaches that group to its parent MO
 * type. The builder flattens the leaf children of every case into one group. Its resolveSchema
 * step then registers the group in the schema's XPath-to-type map and in the schema's group list.
 * The resolver copies the group's attributes, and the group itself, into the parent MO's
 * attribute, group, child and sub-type maps. Both are registered by init.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import org.opendaylight.yangtools.yang.model.api.CaseSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ChoiceSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;

public class YangChoiceConverter extends YangNodeConverter<ChoiceSchemaNode>
{
    @Override
    public void init()
    {
        addBuilder(new YangChoiceAttrTypeBuilder());
        addResolver(new YangChoiceAttrs2MOResolver());
        
    }
    
    /**
     * YANG Choice节点的解析类
     */
    static class YangChoiceAttrTypeBuilder implements YangNodeConverter.YangTypeBuilder<ChoiceSchemaNode, YangAttributeTypeGroup>
    {
        @Override
        public YangAttributeTypeGroup build(YangSchema schema, Type parentType, Module module,
            DataSchemaNode parentNode, ChoiceSchemaNode node)
        {
            YangAttributeTypeGroup attrGroup = new YangAttributeTypeGroup();
            attrGroup.xpath = YangParser.toXPath(node.getPath());
            attrGroup.name = node.getQName().getLocalName();
            attrGroup.namespace = "http://www.vendor.example/netconf/vrp";
            attrGroup.setSchema(schema);
            // parentType must be an MOType or null; any other Type makes this cast throw
            // ClassCastException.
            attrGroup.parentMOType = (MOType)parentType;
            
            // Leaves from all cases go into one group, so the alternatives of the choice are not
            // kept apart. Children that are not leaves, such as containers or lists inside a case,
            // are skipped. For example, cases a{leaf x} and b{leaf y; container z} give a group
            // holding x and y.
            for (CaseSchemaNode caseNode : node.getCases().values())
            {
                for (DataSchemaNode dataNode : caseNode.getChildNodes())
                {
                    if (LeafSchemaNode.class.isAssignableFrom(dataNode.getClass()))
                    {
                        attrGroup.addAttributeType(new YangAttributeType((LeafSchemaNode)dataNode));
                    }
                }
            }
            return attrGroup;
        }
        
        @Override
        public void resolveSchema(YangAttributeTypeGroup curType,
            YangSchema yangSchema)
        {
            yangSchema.getXpathToTypeMap().put(curType.getXPath(), curType);
            yangSchema.attrTypeGroupList.add(curType);
            
        }
    }
    
    static class YangChoiceAttrs2MOResolver implements YangNodeConverter.YangTypeResolver<YangAttributeTypeGroup, YangMOType>
    {
        @Override
        public Class<YangAttributeTypeGroup> getCurrentTypeClass()
        {
            return YangAttributeTypeGroup.class;
        }
        
        @Override
        public Class<YangMOType> getParentTypeClass()
        {
            return YangMOType.class;
        }
        
        @Override
        public void resolveParent(YangAttributeTypeGroup curType, YangMOType parentType)
        {
            // The parent MO gets the group's attributes directly, so they can be found on the MO
            // without going through the group.
            parentType.attributeTypeList.putAll(curType.attributeTypeList);
            
            parentType.attributeTypeGroupList.put(curType.getXPath(), curType);
            
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            
            // subTypeList holds the group under its own XPath and also each of its attributes
            // under their keys.
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.subTypeList.putAll(curType.attributeTypeList);
            
        }
    }
}
