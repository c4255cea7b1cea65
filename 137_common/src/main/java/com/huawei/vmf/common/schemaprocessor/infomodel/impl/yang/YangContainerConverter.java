/*
 * Maps YANG container nodes to types in the information model. The configured root container
 * becomes an MO that must occur exactly once. A presence container becomes an optional MO, which
 * adds itself to its nearest MO ancestor while it is being built. A container holding only lists
 * and presence containers adds no type of its own: its nearest MO ancestor is returned in its
 * place. A container with leaf or container children becomes an attribute group. The resolvers
 * then merge each group's attributes into the enclosing MO, and a nested group's attributes also
 * go into the enclosing group.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import org.opendaylight.yangtools.yang.model.api.AugmentationSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ContainerSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.UnknownSchemaNode;

public class YangContainerConverter extends YangNodeConverter<ContainerSchemaNode>
{
    
    private static final String INPUT_STRING = "input";
    
    private static final String OUTPUT_STRING = "output";
    
    @Override
    public void init()
    {
        // Builders are registered in the order root, bypass, attribute group, presence. Each
        // returns null for any container it does not accept.
        addBuilder(new YangRootMOBuilder());
        
        // 旁通节点，加定一个节点只有一个mo / 属性组。
        addBuilder(new YangBypassNodeBuilder());
        
        // 属性组（一个子节点或一个特征）
        addBuilder(new YangAttrGroupBuilder());
        
        // 只带presence的mo
        addBuilder(new YangPresenceContainerBuilder());
        
        // The first resolver attaches a group directly under an MO. The second attaches a group
        // nested inside another group.
        addResolver(new YangAttrGroup2MOResolver());
        addResolver(new YangAttrGroup2AttrGroupResolver());
        
    }
    
    static class YangInputOutputNodeBuilder implements YangNodeConverter.YangTypeBuilder<ContainerSchemaNode, YangMOType>
    {
        @Override
        public YangMOType build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode,
            ContainerSchemaNode node)
        {
            if (!isActionNode(node))
            {
                return null;
            }
            
            YangMOType moType = new YangMOType();
            moType.xpath = YangParser.toXPath(node.getPath());
            moType.name = node.getQName().getLocalName();
            moType.namespace = node.getQName().getNamespace().toString();
            moType.setSchema(schema);
            moType.parentMOType = (MOType)parentType;
            
            // 父的Action
            ((MOType)parentType).addAction(moType, ActionType.ACTION);
            return moType;
        }
        
        private boolean isActionNode(ContainerSchemaNode node)
        {
            return INPUT_STRING.equals(node.getQName().getLocalName())
                || OUTPUT_STRING.equals(node.getQName().getLocalName());
        }
        
        @Override
        public void resolveSchema(YangMOType curType,
            YangSchema yangSchema)
        {
            yangSchema.xpathToMOTypeMap.put(curType.getXPath(), curType);
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
            
        }
    }
    
    /**
     * 旁通节点转换类 <br>
     */
    static class YangBypassNodeBuilder implements YangNodeConverter.YangTypeBuilder<ContainerSchemaNode, YangMOType>
    {
        @Override
        public YangMOType build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode,
            ContainerSchemaNode node)
        {
            // A bypass container gets no type of its own. It returns the nearest enclosing MO, or
            // null when no MO lies above it.
            if (isBypassNode(node))
            {
                return getParentMO(parentType);
            }
            return null;
        }
        
        /**
         * Walks up the getParent() chain until it meets a YangMOType. For example, a group whose
         * parent is an MO yields that MO. It returns null when the chain ends without reaching an
         * MO.
         */
        private YangMOType getParentMO(Type type)
        {
            if (null == type)
            {
                return null;
            }
            if (YangMOType.class.isAssignableFrom(type.getClass()))
            {
                return (YangMOType)type;
            }
            else
            {
                return getParentMO(type.getParent());
            }
        }
        
        /**
         * Nothing is registered, because the returned object is an existing ancestor MO and not a
         * new type for this node's XPath.
         */
        @Override
        public void resolveSchema(YangMOType curType,
            YangSchema yangSchema)
        {
            // no-op
        }
        
        private boolean isBypassNode(ContainerSchemaNode node)
        {
            // 只带presence的mo,不是旁通节点
            if (node.isPresenceContainer())
            {
                return false;
            }
            
            // 子节点只有mo和只带有presence的节点，就是旁通节点。
            for (DataSchemaNode childNode : node.getChildNodes())
            {
                boolean isListNode = ListSchemaNode.class.isAssignableFrom(childNode.getClass());
                boolean isPresence = ContainerSchemaNode.class.isAssignableFrom(childNode.getClass()) && ((ContainerSchemaNode)childNode).isPresenceContainer();
                
                if (!(isListNode || isPresence))
                {
                    return false;
                }
            }
            
            return true;
        }
    }
    
    /**
     * 解析根节点的类
     *
     */
    static class YangRootMOBuilder implements YangNodeConverter.YangTypeBuilder<ContainerSchemaNode, YangMOType>
    {
        @Override
        public YangMOType build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode,
            ContainerSchemaNode node)
        {
            // The root builder is registered first, so the root container is checked before the
            // bypass and group rules apply to it.
            if (!isRootNode(schema.getRootName(), node))
            {
                return null;
            }
            
            YangMOType moType = new YangMOType();
            moType.xpath = YangParser.toXPath(node.getPath());
            moType.name = node.getQName().getLocalName();
            moType.namespace = node.getQName().getNamespace().toString();
            moType.setSchema(schema);
            
            // 配置根节点是必现
            moType.minOccurs = 1;
            moType.maxOccurs = 1;
            
            return moType;
        }
        
        @Override
        public void resolveSchema(YangMOType curType,
            YangSchema yangSchema)
        {
            yangSchema.xpathToMOTypeMap.put(curType.getXPath(), curType);
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
            
        }
        
        /**
         * The parameter holds the schema's root name. It is compared with the node's XPath, so
         * root name "data" matches only the XPath "/data".
         */
        private boolean isRootNode(String feature, ContainerSchemaNode containerNode)
        {
            return ("/" + feature).equals(YangParser.toXPath(containerNode.getPath()));
        }
    }
    
    /**
     * 解析普通节点为属性组的实现类
     */
    static class YangAttrGroupBuilder implements YangNodeConverter.YangTypeBuilder<ContainerSchemaNode, YangAttributeTypeGroup>
    {
        @Override
        public YangAttributeTypeGroup build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode,
            ContainerSchemaNode node)
        {
            if (!isAttrGroupNode(node))
            {
                return null;
            }
            
            YangAttributeTypeGroup attrGroup = new YangAttributeTypeGroup();
            attrGroup.xpath = YangParser.toXPath(node.getPath());
            attrGroup.name = node.getQName().getLocalName();
            
            // The namespace is a fixed string here, while the MO builders take it from the node's
            // QName.
            attrGroup.namespace = "http://www.vendor.example/netconf/vrp";
            
            attrGroup.setSchema(schema);
            
            // Because the parent chain is walked, a group nested inside another group still points
            // at the MO above them both.
            attrGroup.parentMOType = getParentMO(parentType);
            
            return attrGroup;
        }
        
        @Override
        public void resolveSchema(YangAttributeTypeGroup curType,
            YangSchema yangSchema)
        {
            // The group is registered by XPath and added to the schema's group list. It is not put
            // in the MO map.
            yangSchema.getXpathToTypeMap().put(curType.getXPath(), curType);
            yangSchema.attrTypeGroupList.add(curType);
        }
        
        private final YangMOType getParentMO(Type type)
        {
            if (null == type)
            {
                return null;
            }
            
            if (YangMOType.class.isAssignableFrom(type.getClass()))
            {
                return (YangMOType)type;
            }
            else
            {
                return getParentMO(type.getParent());
            }
        }
        
        /**
         * Returns true as soon as one child is a container or a leaf. A container whose children
         * are only lists, or that has no children, gives false here and is caught by the bypass
         * rule.
         */
        private boolean isAttrGroupNode(ContainerSchemaNode node)
        {
            // 只带presence的mo,不是属性组
            if (node.isPresenceContainer())
            {
                return false;
            }
            
            // 子节点中不包含容器节点和叶子节点，就不是属性组。
            for (DataSchemaNode childNode : node.getChildNodes())
            {
                if (ContainerSchemaNode.class.isAssignableFrom(childNode.getClass())
                    || LeafSchemaNode.class.isAssignableFrom(childNode.getClass()))
                {
                    return true;
                }
            }
            
            return false;
        }
        
    }
    
    static class YangPresenceContainerBuilder implements YangNodeConverter.YangTypeBuilder<ContainerSchemaNode, YangMOType>
    {
        @Override
        public YangMOType build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode,
            ContainerSchemaNode node)
        {
            // Only presence containers are handled. The other builders reject them, so these rules
            // do not overlap on presence nodes.
            if (!node.isPresenceContainer())
            {
                return null;
            }
            
            YangMOType moType = new YangMOType();
            moType.xpath = YangParser.toXPath(node.getPath());
            moType.name = node.getQName().getLocalName();
            moType.namespace = node.getQName().getNamespace().toString();
            moType.setSchema(schema);
            // An MO built from a presence container is optional but single: it occurs 0 or 1
            // times.
            moType.minOccurs = 0;
            moType.maxOccurs = 1;
            // The config flag is copied from the YANG node.
            moType.config = node.isConfiguration();
            
            // If no MO exists above this node, parentMOType is null and the node is not
            // registered on any parent.
            moType.parentMOType = getParentMO(parentType);
            
            // The MO links itself into its ancestor MO here, during build, instead of through a
            // resolver. All four maps are keyed by this MO's XPath, so building the same node
            // twice replaces the earlier entry.
            if (null != moType.parentMOType)
            {
                // 去重要用
                ((YangMOType)moType.parentMOType).subTypeList.put(moType.getXPath(), moType); // 处理relate和fid对比的
                
                ((YangMOType)moType.parentMOType).childrenMOType.put(moType.getXPath(), moType); // 递规处理 ,直接子节点放这里
                ((YangMOType)moType.parentMOType).selfChildrenTypes.put(moType.getXPath(), moType); // 自己的全部子节点
                ((YangMOType)moType.parentMOType).noGroupSubTypeList.put(moType.getXPath(), moType); // MO下面不被属性组合并的所有子节点
            }
            
            // 加property operation和difference
            YangPropertyType operProp = new YangPropertyType(moType.xpath, "operation");
            operProp.schema = moType.getSchema();
            moType.propTypeList.add(operProp);
            YangPropertyType diffProp = new YangPropertyType(moType.xpath, "difference");
            diffProp.schema = moType.getSchema();
            moType.propTypeList.add(diffProp);
            
            // 加augment里的叶子属性
            for (AugmentationSchemaNode augment : node.getAvailableAugmentations())
            {
                for (DataSchemaNode childNode : augment.getChildNodes())
                {
                    if (LeafSchemaNode.class.isAssignableFrom(childNode.getClass()))
                    {
                        YangAttributeType yangAttr = new YangAttributeType((LeafSchemaNode)childNode);
                        moType.attributeTypeList.put(yangAttr.xpath, yangAttr);
                    }
                }
            }
            
            // 加扩展
            for (UnknownSchemaNode extNode : node.getUnknownSchemaNodes())
            {
                moType.annotations.put(extNode.getNodeType().getLocalName(), extNode.getNodeParameter());
            }
            
            return moType;
        }
        
        private YangMOType getParentMO(Type type)
        {
            if (null == type)
            {
                return null;
            }
            
            if (YangMOType.class.isAssignableFrom(type.getClass()))
            {
                return (YangMOType)type;
            }
            else
            {
                return getParentMO(type.getParent());
            }
        }
        
        @Override
        public void resolveSchema(YangMOType curType,
            YangSchema yangSchema)
        {
            // The MO is registered both in the schema's MO map and in its general type map, under
            // the same XPath.
            yangSchema.xpathToMOTypeMap.put(curType.getXPath(), curType);
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
            
        }
    }
    
    static class YangAttrGroup2MOResolver
        implements YangNodeConverter.YangTypeResolver<YangAttributeTypeGroup, YangMOType>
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
            // The MO receives the group's attributes and the group itself. selfChildrenTypes lists
            // the group as a direct child of the MO, and subTypeList gets the group plus each of
            // its attributes.
            parentType.attributeTypeList.putAll(curType.attributeTypeList);
            
            parentType.attributeTypeGroupList.put(curType.getXPath(), curType);
            
            // selfChildrenTypes 直接copy到MO下面
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.subTypeList.putAll(curType.attributeTypeList);
            
        }
    }
    
    static class YangAttrGroup2AttrGroupResolver
        implements YangNodeConverter.YangTypeResolver<YangAttributeTypeGroup, YangAttributeTypeGroup>
    {
        
        @Override
        public Class<YangAttributeTypeGroup> getCurrentTypeClass()
        {
            return YangAttributeTypeGroup.class;
        }
        
        @Override
        public Class<YangAttributeTypeGroup> getParentTypeClass()
        {
            return YangAttributeTypeGroup.class;
        }
        
        @Override
        public void resolveParent(YangAttributeTypeGroup curType, YangAttributeTypeGroup parentType)
        {
            // 底层的直接放MO下面
            YangMOType pType = (YangMOType)parentType.getParent();
            pType.attributeTypeList.putAll(curType.attributeTypeList);
            
            pType.attributeTypeGroupList.put(curType.getXPath(), curType);
            
            pType.subTypeList.put(curType.getXPath(), curType);
            pType.subTypeList.putAll(curType.attributeTypeList);
            
            // 底层的也放自己上面
            parentType.attributeTypeList.putAll(curType.attributeTypeList);
            
            parentType.attributeTypeGroupList.put(curType.getXPath(), curType);
            
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.subTypeList.putAll(curType.attributeTypeList);
        }
    }
    
    static class YangMO2MOResolver implements YangNodeConverter.YangTypeResolver<YangMOType, YangMOType>
    {
        @Override
        public Class<YangMOType> getCurrentTypeClass()
        {
            return YangMOType.class;
        }
        
        @Override
        public Class<YangMOType> getParentTypeClass()
        {
            return YangMOType.class;
        }
        
        @Override
        public void resolveParent(YangMOType curType, YangMOType parentType)
        {
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.childrenMOType.put(curType.getXPath(), curType);
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            
            parentType.noGroupSubTypeList.put(curType.getXPath(), curType);
            
        }
    }
}
