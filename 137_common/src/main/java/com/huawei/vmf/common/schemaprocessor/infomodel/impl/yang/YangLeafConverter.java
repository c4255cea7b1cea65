/*
 * Turns a YANG leaf into a YangAttributeType by registering one builder and two resolvers on the
 * inherited YangNodeConverter. The builder marks the attribute as a key when its parent list names
 * it as one. For a leafref it copies limits and type details from the target attribute, looked up
 * first in the schema's xpath map and then by walking the schema tree of a related module. A
 * target that cannot be found is queued on the schema with addToRefTypeMap. The resolvers link the
 * built attribute into a parent MO type or attribute group, and resolveSchema registers it in the
 * schema's xpath map.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import org.opendaylight.yangtools.yang.common.QName;
import org.opendaylight.yangtools.yang.model.api.DataNodeContainer;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.type.LeafrefTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YangLeafConverter extends YangNodeConverter<LeafSchemaNode> {
    private static final Logger logger = LoggerFactory.getLogger(YangLeafConverter.class);

    @Override
    public void init() {
        addBuilder(new YangAttrTypeBuilder());
        addResolver(new YangAttr2MOResolver());
        addResolver(new YangAttr2AttrGroupResolver());
    }

    /**
     * Resolve YangAttributeType and YangMOType
     */
    static class YangAttr2MOResolver implements YangNodeConverter.YangTypeResolver<YangAttributeType, YangMOType> {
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
            // The attribute goes into three parent maps under the same xpath key, so a second leaf
            // with an equal xpath replaces the first in each of them.
            parentType.attributeTypeList.put(curType.getXPath(), curType);
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.selfChildrenTypes.put(curType.getXPath(), curType);
            curType.setParent(parentType);
        }
    }

    /**
     * Resolve YangAttributeType and YangAttributeTypeGroup
     */
    static class YangAttr2AttrGroupResolver implements YangNodeConverter.YangTypeResolver<YangAttributeType, YangAttributeTypeGroup> {
        @Override
        public Class<YangAttributeType> getCurrentTypeClass() {
            return YangAttributeType.class;
        }

        @Override
        public Class<YangAttributeTypeGroup> getParentTypeClass() {
            return YangAttributeTypeGroup.class;
        }

        @Override
        public void resolveParent(YangAttributeType curType, YangAttributeTypeGroup parentType) {
            // Unlike the MO resolver, the attribute is not put into selfChildrenTypes.
            parentType.subTypeList.put(curType.getXPath(), curType);
            parentType.attributeTypeList.put(curType.getXPath(), curType);
            // The attribute's parent is set to the group's own parent, not to the group, so it
            // hangs off the type that encloses the group.
            curType.setParent(parentType.getParent());
        }
    }

    /**
     * Build YangAttributeType
     */
    static class YangAttrTypeBuilder implements YangNodeConverter.YangTypeBuilder<LeafSchemaNode, YangAttributeType> {
        @Override
        public YangAttributeType build(YangSchema schema, Type pType, Module module, DataSchemaNode pNode, LeafSchemaNode node) {
            YangAttributeType attr = new YangAttributeType(node);
            // The labeled block lets the break leave both the instanceof check and the loop as
            // soon as one key matches; with no match, isKey keeps the value the constructor gave
            // it.
            keyScan:
            {
                // Only a list parent has key definitions, and keys are matched by local name
                // alone, ignoring namespace.
                if (ListSchemaNode.class.isAssignableFrom(pNode.getClass())) {
                    for (QName keyAttr : ((ListSchemaNode) pNode).getKeyDefinition()) {
                        if (keyAttr.getLocalName().equals(attr.name)) {
                            attr.isKey = true;
                            break keyScan;
                        }
                    }

                }
            }

            if (LeafrefTypeDefinition.class.isAssignableFrom(node.getType().getClass())) {
                LeafrefTypeDefinition type = (LeafrefTypeDefinition) (node.getType());
                // The raw path statement is normalized into a schema xpath before any lookup.
                String relXpath = type.getPathStatement().toString();
                relXpath = processRelativePath(module, relXpath, node);
                // The cast assumes any type stored under this xpath is an AttributeType.
                AttributeType relAttr = (AttributeType) schema.getType(relXpath);
                if (null == relAttr) {// May be relXpath cross mulit modules
                    relAttr = getRefAttributeType(module, relXpath);
                }
                // When the target is still unknown, the attribute is queued on the schema and the
                // warning below is also logged.
                if (null == relAttr) {// May be leafref node not parse yet
                    schema.addToRefTypeMap(attr, relXpath);
                }
                if (null != relAttr) {
                    attr.minInclusive = relAttr.getMinInclusive();
                    attr.maxInclusive = relAttr.getMaxInclusive();
                    // Length limits are narrowed to int here.
                    attr.minLength = (int) relAttr.getMinLength();
                    attr.maxLength = (int) relAttr.getMaxLength();
                    attr.regularExpression = relAttr.getRegularExpression();
                    attr.baseType = relAttr.getBasicType();
                    attr.baseTypeNames = relAttr.getBaseTypeNames();
                    attr.defalutValue = relAttr.getDefaultValue();
                    attr.enums = relAttr.getEnumeration();
                    attr.typeName = relAttr.getTypeName();
                } else {
                    logger.warn("YangAttrTypeBuilder error, cannot get relAttr, relXpath is " + relXpath);
                }
            }

            return attr;
        }

        /**
         * Rewrites a leafref path into the form used as a key in the schema's xpath map: leading
         * "../" steps are resolved against the leaf's own xpath, and the current module's prefix
         * is removed.
         */
        private String processRelativePath(Module module, String relXpath, LeafSchemaNode node) {

            if (relXpath.contains("../")) {
                String prefix = YangParser.toXPath(node.getPath());

                // Each leading "../" drops one trailing segment of the leaf's xpath; for a leaf at
                // /x/y/z, "../w" becomes /x/y/w. Only leading steps are counted.
                while (relXpath.startsWith("../")) {
                    relXpath = relXpath.replaceFirst("\\.\\./", "");
                    prefix = prefix.substring(0, prefix.lastIndexOf("/"));
                }
                relXpath = prefix + "/" + relXpath;
            }

            // The text between the first "/" and the first ":" is treated as the prefix; if it
            // equals this module's prefix, every occurrence is removed, so with prefix p
            // "/p:a/p:b" becomes "/a/b".
            if (null != module.getPrefix() && relXpath.contains(":")
                    && module.getPrefix().equals(relXpath.substring(relXpath.indexOf('/') + 1, relXpath.indexOf(':')))) {
                relXpath = relXpath.replaceAll(module.getPrefix() + ":", "");
            }

            return relXpath;
        }

        /**
         * Finds the target of a path that still carries a foreign prefix by locating the related
         * module and walking its schema tree; it returns null at any step that fails.
         */
        private AttributeType getRefAttributeType(Module module, String relXpath) {
            if (!relXpath.contains(":")) {
                return null;
            }
            if (!(module instanceof YangModuleWrapper)) {
                return null;
            }

            String refRootFeature = getRefRootFeature(relXpath);
            Module refModule = ((YangModuleWrapper) module).getRelateModuleByName(refRootFeature);
            if (null == refModule) {
                return null;
            }
            // With a root feature of f, both "hw-f:" and "f:" are removed, so
            // "/hw-f:top/hw-f:leaf" becomes "/top/leaf".
            relXpath = relXpath.replaceAll("hw-" + refRootFeature + ":", "").replaceAll(refRootFeature + ":", "");
            // The first segment names a top-level node of the related module; in "/top/leaf", pos
            // is 4 and the name is "top".
            int pos = relXpath.indexOf("/", 1);
            if (pos < 0) {
                return null;
            }
            DataSchemaNode rootNode = null;
            String mouduleName = relXpath.substring(1, pos);
            for (DataSchemaNode node : refModule.getChildNodes()) {
                if (mouduleName.equals(node.getQName().getLocalName())) {
                    rootNode = node;
                    break;
                }
            }
            if (null == rootNode) {
                return null;
            }
            DataSchemaNode schemaNode = getDataSchemaNodeByXpath(rootNode, relXpath.substring(pos));
            if (null == schemaNode) {
                return null;
            }
            if (LeafSchemaNode.class.isAssignableFrom(schemaNode.getClass())) {
                LeafSchemaNode leafSchemaNode = (LeafSchemaNode) schemaNode;
                // A target that is itself a leafref is followed recursively, still using the
                // original module to find related modules.
                if (LeafrefTypeDefinition.class.isAssignableFrom(leafSchemaNode.getType().getClass())) {
                    LeafrefTypeDefinition type = (LeafrefTypeDefinition) (leafSchemaNode.getType());
                    String relrefXpath = type.getPathStatement().toString();
                    return getRefAttributeType(module, relrefXpath);
                } else {
                    // The result is a new attribute built from the target leaf, not one registered
                    // in the schema.
                    return new YangAttributeType(leafSchemaNode);
                }
            } else {
                return null;
            }
        }

        /**
         * Descends one "/name" segment per call and returns the node reached once the path is used
         * up; "/a/b" first matches child a with "/b", then b with "". A node that is not a
         * container is returned even if segments remain, and a missing child gives null.
         */
        private DataSchemaNode getDataSchemaNodeByXpath(DataSchemaNode node, String relXpath) {
            int pos = relXpath.indexOf("/", 1);
            if (pos < 0 && relXpath.isEmpty()) {
                return node;
            }
            if (!(node instanceof DataNodeContainer)) {
                return node;
            }
            String mouduleName = "";
            if (pos > 0) {
                mouduleName = relXpath.substring(1, pos);
            } else {
                mouduleName = relXpath.substring(1);
            }
            for (DataSchemaNode childNode : ((DataNodeContainer) node).getChildNodes()) {
                if (mouduleName.equals(childNode.getQName().getLocalName())) {
                    if (pos > 0) {
                        return getDataSchemaNodeByXpath(childNode, relXpath.substring(pos));
                    } else {
                        return getDataSchemaNodeByXpath(childNode, "");
                    }
                }
            }
            return null;
        }

        /**
         * Takes the text before the first colon and removes slashes and "hw-", so "/hw-f:top"
         * yields f.
         */
        private String getRefRootFeature(String relXpath) {
            String[] paths = relXpath.split(":");
            if (paths.length < 1) {
                return null;
            }
            return paths[0].replaceAll("/", "").replaceAll("hw-", "");
        }

        @Override
        public void resolveSchema(YangAttributeType curType, YangSchema yangSchema) {
            // Registration uses the xpath as its key, so a later type with the same xpath replaces
            // this one.
            curType.setSchema(yangSchema);
            yangSchema.xpathToTypeMap.put(curType.getXPath(), curType);
        }
    }
}
