/*
 * Turns a YANG leaf-list into a YangAttributeType through one builder and one resolver. Unlike
 * leaves, it does no key or leafref handling. The resolver links the attribute into its parent MO
 * type, and resolveSchema registers it by xpath in the schema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;

public class YangLeafListConverter extends YangNodeConverter<LeafListSchemaNode> {

    @Override
    public void init() {
        addBuilder(new YangMultiAttrTypeBuilder());
        addResolver(new YangMultiAttr2MOResolver());
    }

    static class YangMultiAttr2MOResolver implements YangNodeConverter.YangTypeResolver<YangAttributeType, YangMOType> {
        @Override
        public Class<YangAttributeType> getCurrentTypeClass() {
            return YangAttributeType.class;
        }

        @Override
        public Class<YangMOType> getParentTypeClass() {
            return YangMOType.class;
        }

        @Override
        public void resolveParent(YangAttributeType curType, YangMOType parentType) {
            // The three parent maps share the xpath key, so an equal xpath replaces the earlier
            // entry.
            parentType.attributeTypeList.put(curType.getXPath(), curType);
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            curType.setParent(parentType);
        }
    }

    static class YangMultiAttrTypeBuilder implements YangNodeConverter.YangTypeBuilder<LeafListSchemaNode, YangAttributeType> {
        @Override
        public YangAttributeType build(YangSchema schema, Type pType, Module module, DataSchemaNode pNode, LeafListSchemaNode node) {
            // Only the node is used; the schema, parent and module arguments are ignored.
            return new YangAttributeType(node);
        }

        @Override
        public void resolveSchema(YangAttributeType curType, YangSchema yangSchema) {
            curType.setSchema(yangSchema);
            // A later type with the same xpath replaces this entry.
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
        }
    }
}
