/*
 * Turns a YANG module into a YangSchema by passing each top-level data node to a converter picked
 * by node kind from a static registry, which YangNodeConverter.convert also uses for child nodes.
 * After the data nodes, RPCs and notifications are parsed, and constraints are copied from
 * referenced types onto referring ones. When the module is a YangModuleWrapper with an -action
 * submodule, the same steps run again on that submodule and the result is attached as the action
 * schema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import java.util.HashMap;
import java.util.Map;

import org.opendaylight.yangtools.yang.model.api.ChoiceSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ContainerSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.ListSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class YangModuleConverter {
    private static final Logger LOGGER = LoggerFactory.getLogger(YangModuleConverter.class);

    /**
     * Keyed by the interface simple names that getYangNodeConverter produces, so the keys in both
     * places must match.
     */
    private final static Map<String, YangNodeConverter<?>> CONVERTERS = new HashMap<>();

    /**
     * Takes the first interface match in the order below, so a class implementing several of them
     * is handled as the earliest one. Any other class leaves the key null, the map lookup returns
     * null and callers skip the node.
     */
    @SuppressWarnings("rawtypes")
    public static YangNodeConverter<?> getYangNodeConverter(Class<?> nodeClass) {
        String index = null;
        if (ContainerSchemaNode.class.isAssignableFrom(nodeClass)) {
            index = "ContainerSchemaNode";
        } else if (ListSchemaNode.class.isAssignableFrom(nodeClass)) {
            index = "ListSchemaNode";
        } else if (LeafSchemaNode.class.isAssignableFrom(nodeClass)) {
            index = "LeafSchemaNode";
        } else if (LeafListSchemaNode.class.isAssignableFrom(nodeClass)) {
            index = "LeafListSchemaNode";
        } else if (ChoiceSchemaNode.class.isAssignableFrom(nodeClass)) {
            index = "ChoiceSchemaNode";
        } else  {
            LOGGER.info("current node can't transform {}", nodeClass);
        }
        return CONVERTERS.get(index);
    }

    static {
        CONVERTERS.put("ContainerSchemaNode", new YangContainerConverter());
        CONVERTERS.put("ListSchemaNode", new YangListConverter());
        CONVERTERS.put("LeafSchemaNode", new YangLeafConverter());
        CONVERTERS.put("LeafListSchemaNode", new YangLeafListConverter());
        CONVERTERS.put("ChoiceSchemaNode", new YangChoiceConverter());

        // init runs only after all five converters are registered, so every converter is already
        // in the map by the time any init runs.
        for (YangNodeConverter<?> c : CONVERTERS.values()) {
            c.init();
        }
    }

    YangModuleConverter() {

    }

    YangSchema buildSchema(Module module) {
        return buildSchema(module, "");
    }

    YangSchema buildSchema(Module module, String path) {
        // Returns null rather than throwing when the module or the path is null.
        if (module != null && path != null) {
            YangSchema schema = new YangSchema(module, path);

            for (DataSchemaNode node : module.getChildNodes()) {
                @SuppressWarnings("unchecked")
                YangNodeConverter<DataSchemaNode> nodeConverter = (YangNodeConverter<DataSchemaNode>) getYangNodeConverter(node.getClass());
                if (nodeConverter != null) {
                    // Top-level nodes get a null parent type and parent node, so no parent
                    // resolver applies to them.
                    nodeConverter.convert(schema, null, module, null, node);
                }
            }

            /* parse rpc/yang notifications */
            new YangRpcParser().parseModule(module, schema);

            // 设置引用类型的取值范围
            setRefType(schema);

            /* if an action submodule exists */
            boolean isActionSubmoduleExist = false;
            for (Module submodule : module.getSubmodules()) {
                // Only the first submodule whose name ends in -action is used, and only when the
                // module is a wrapper, because the swap goes through setMainModule. The wrapper
                // keeps pointing at that submodule after this method returns.
                if (submodule.getName().endsWith("-action") && module instanceof YangModuleWrapper) {
                    ((YangModuleWrapper)module).setMainModule(submodule);
                    isActionSubmoduleExist = true;
                    break;
                }
            }
            if (isActionSubmoduleExist) {
                /* parse again with the action submodule as the main module */
                YangSchema actionSchema = new YangSchema(module, path);
                // After the swap the wrapper delegates to the submodule, so getChildNodes here
                // yields the submodule's nodes, not the main module's.
                for (DataSchemaNode node : module.getChildNodes()) {
                    @SuppressWarnings("unchecked")
                    YangNodeConverter<DataSchemaNode> nodeConverter = (YangNodeConverter<DataSchemaNode>) getYangNodeConverter(node.getClass());
                    if (nodeConverter != null) {
                        nodeConverter.convert(actionSchema, null, module, null, node);
                    }
                }
                new YangRpcParser().parseModule(module, actionSchema);
                setRefType(actionSchema);

                schema.setActionSchema(actionSchema);
            }

            return schema;
        }
        return null;
    }

    // copy the constraints of referenced types onto the referring types
    private void setRefType(YangSchema schema) {
        // Looks up the schema's type under each referring type's XPath and the referenced type
        // under the stored XPath, then copies range, length, pattern, base type and default
        // across. Entries where either lookup returns null are skipped.
        Map<YangAttributeType, String> map = schema.getRefTypeMap();
        for (Map.Entry<YangAttributeType, String> entry : map.entrySet()) {
            YangAttributeType refType = (YangAttributeType) schema.getType(entry.getKey().getXPath());
            String relXpath = entry.getValue();
            if (refType != null) {
                YangAttributeType relAttrType = (YangAttributeType) schema.getType(relXpath);
                if (relAttrType == null) {
                    continue;
                }
                refType.minInclusive = relAttrType.getMinInclusive();
                refType.maxInclusive = relAttrType.getMaxInclusive();

                refType.minLength = (int) relAttrType.getMinLength();
                refType.maxLength = (int) relAttrType.getMaxLength();

                refType.regularExpression = relAttrType.getRegularExpression();
                refType.baseType = relAttrType.getBasicType();
                refType.baseTypeNames = relAttrType.getBaseTypeNames();
                refType.defalutValue = relAttrType.getDefaultValue();
            }
        }
    }
}
