/*
 * Dispatches conversion of an action or put container to a converter chosen by the node's runtime
 * class, passing the schema, parent type, module and parent node through. When no converter is
 * registered for that class the node is skipped and only an error is logged.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import org.opendaylight.yangtools.yang.model.api.ContainerSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用接口工具类 <br>
 * 
 */
public final class YangUtils
{
    private static final Logger logger = LoggerFactory.getLogger(YangUtils.class);
    
    /**
     * action, put节点类型转换，分配不同的转换类
     * @param schema yangschema对象
     * @param pType 父type
     * @param module module对象
     * @param node 父节点
     * @param actionPut action put节点
     */
    @SuppressWarnings("unchecked")
    public static void buildNodeActionPut(YangSchema schema, Type pType, Module module, DataSchemaNode node,
            ContainerSchemaNode actionPut)
    {
        // The lookup is by the concrete class of actionPut; the unchecked cast lets the converter
        // accept it as a DataSchemaNode.
        YangNodeConverter<DataSchemaNode> yangNodeConverter =
                (YangNodeConverter<DataSchemaNode>)YangModuleConverter.getYangNodeConverter(actionPut.getClass());
        
        if (yangNodeConverter != null)
        {
            yangNodeConverter.convert(schema, pType, module, node, actionPut);
        }
        else
        {
            // Nothing is added to the schema in this case; the node's local name identifies it in
            // the log.
            logger.error("Unrecognized node : {}", actionPut.getQName().getLocalName());
        }
    }
}
