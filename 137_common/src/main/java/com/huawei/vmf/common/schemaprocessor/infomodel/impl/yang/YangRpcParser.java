/*
 * Adds each RPC of a YANG module to a schema as an MO type whose XPath sits under the schema's
 * root name, with the RPC's leaf inputs as its attribute types. It then attaches the RPC as an
 * action to the MO type named by any node-ref extension on that RPC.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.LeafSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.RpcDefinition;
import org.opendaylight.yangtools.yang.model.api.UnknownSchemaNode;

public class YangRpcParser {

    /**
     * The schema must already hold its root name and the MO types that node-ref arguments name,
     * because both are read here.
     */
    public void parseModule(Module module, YangSchema schema) {
        for (RpcDefinition rpcDef : module.getRpcs()) {
            YangMOType moType = new YangMOType();
            String rootMo = schema.getRootName();

            moType.xpath = YangParser.toRpcXPath(rpcDef.getPath(), rootMo);
            moType.name = rpcDef.getQName().getLocalName();
            moType.namespace = rpcDef.getQName().getNamespace().toString();
            moType.setSchema(schema);
            schema.xpathToMOTypeMap.put(moType.getXPath(), moType);
            schema.xpathToTypeMap.put(moType.getXPath(), moType);

            // Only leaf inputs become attributes; containers, lists and other input nodes are
            // ignored. The XPath each attribute gets from its constructor is replaced with the RPC
            // attribute path, such as "/R/reset/force".
            for (DataSchemaNode dataNode : rpcDef.getInput().getChildNodes()) {
                if (LeafSchemaNode.class.isAssignableFrom(dataNode.getClass())) {
                    YangAttributeType yangAttributeType =
                            new YangAttributeType((LeafSchemaNode) (dataNode));
                    yangAttributeType.xpath = YangParser.toRpcAttributeXPath(rpcDef.getPath(),
                            rootMo, dataNode.getQName().getLocalName());
                    yangAttributeType.setSchema(schema);
                    yangAttributeType.setParent(moType);
                    moType.subTypeList.put(yangAttributeType.getName(), yangAttributeType);
                    moType.attributeTypeList.put(yangAttributeType.getName(), yangAttributeType);
                    schema.xpathToTypeMap.put(yangAttributeType.getXPath(), yangAttributeType);
                }
            }

            MOType pType = null;
            for (UnknownSchemaNode extNode : rpcDef.getUnknownSchemaNodes()) {
                // Extensions that lack a node type or a local name are skipped.
                if (null == extNode.getNodeType() || null == extNode.getNodeType().getLocalName()) {
                    continue;
                }
                if ("node-ref".equals(extNode.getNodeType().getLocalName())) {
                    // The extension argument is used as the MO type key. If the schema has no such
                    // type, the action is not attached anywhere.
                    pType = schema.getMOType(extNode.getNodeParameter());
                    if (null != pType) {
                        pType.addAction(moType, ActionType.ACTION);
                    }
                }
            }
        }
    }
}
