/*
 * Turns a YANG list into a YangMOType. The builder fills in its xpath, name, namespace, config
 * flag and occurrence bounds, and links it to a parent MO type. It also adds two property types
 * named "operation" and "difference", attributes for leaves added by augmentations, and
 * annotations from extension statements. resolveSchema registers the type in both of the schema's
 * xpath maps. The resolver puts it into four maps of its parent MO type.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.Optional;

import org.opendaylight.yangtools.yang.model.api.AugmentationSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ElementCountConstraint;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.UnknownSchemaNode;

public class YangListConverter extends YangNodeConverter<ListSchemaNode> {

    @Override
    public void init() {
        addBuilder(new YangMoTypeBuilder());
        addResolver(new YangMO2MOResolver());
    }

    static class YangMoTypeBuilder implements YangNodeConverter.YangTypeBuilder<ListSchemaNode, YangMOType> {
        @Override
        public YangMOType build(YangSchema schema, Type pType, Module module, DataSchemaNode pNode, ListSchemaNode node) {
            YangMOType moType = new YangMOType();
            moType.xpath = YangParser.toXPath(node.getPath());
            moType.name = node.getQName().getLocalName();
            moType.namespace = node.getQName().getNamespace().toString();
            // The schema must be set before the property types below, which copy it from moType.
            moType.setSchema(schema);
            moType.config = node.isConfiguration();

            // With no constraint, minOccurs and maxOccurs keep the values YangMOType starts with;
            // a missing minimum becomes 0 and a missing maximum becomes -1, standing for no upper
            // bound.
            Optional<ElementCountConstraint> optConstraint = node.getElementCountConstraint();
            if (optConstraint.isPresent()) {
                ElementCountConstraint constraint = optConstraint.get();
                moType.minOccurs = constraint.getMinElements() == null ? 0 : constraint.getMinElements();
                moType.maxOccurs = constraint.getMaxElements() == null ? -1 : constraint.getMaxElements();
            }

            // pType must not be null; when it is not an MO type, parentMOType stays unset.
            if (MOType.class.isAssignableFrom(pType.getClass())) {
                moType.parentMOType = (MOType) pType;
            }

            YangPropertyType operProp = new YangPropertyType(moType.xpath, "operation");
            operProp.schema = moType.getSchema();
            moType.propTypeList.add(operProp);

            YangPropertyType diffProp = new YangPropertyType(moType.xpath, "difference");
            diffProp.schema = moType.getSchema();
            moType.propTypeList.add(diffProp);

            // Only leaf children of augmentations become attributes, and they enter
            // attributeTypeList directly without going through a resolver.
            for (AugmentationSchemaNode augment : node.getAvailableAugmentations()) {
                for (DataSchemaNode childNode : augment.getChildNodes()) {
                    if (LeafSchemaNode.class.isAssignableFrom(childNode.getClass())) {
                        YangAttributeType yangAttr = new YangAttributeType((LeafSchemaNode) childNode);
                        moType.attributeTypeList.put(yangAttr.xpath, yangAttr);
                    }
                }
            }

            // Annotations are keyed by the extension's local name, so a repeated extension keeps
            // only its last parameter.
            for (UnknownSchemaNode extNode : node.getUnknownSchemaNodes()) {
                moType.annotations.put(extNode.getNodeType().getLocalName(), extNode.getNodeParameter());
            }

            return moType;
        }

        @Override
        public void resolveSchema(YangMOType curType, YangSchema yangSchema) {
            // The schema was already set during build, so only registration happens here.
            yangSchema.xpathToMOTypeMap.put(curType.getXPath(), curType);
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
        }
    }

    static class YangMO2MOResolver implements YangNodeConverter.YangTypeResolver<YangMOType, YangMOType> {
        @Override
        public Class<YangMOType> getCurrentTypeClass() {
            return YangMOType.class;
        }

        @Override
        public Class<YangMOType> getParentTypeClass() {
            return YangMOType.class;
        }

        /**
         * Unlike the attribute resolvers, this one does not set the child's parent; that link
         * comes from parentMOType during build.
         */
        @Override
        public void resolveParent(YangMOType curType, YangMOType parentType) {
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.childrenMOType.put(curType.getXPath(), curType);
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            parentType.noGroupSubTypeList.put(curType.getXPath(), curType);
        }
    }
}
