/*
 * Specializes the base translator for exactly one xpath. Each MO is encoded by creating one child
 * node for that xpath under the parent, tagging a delete operation when needed, and letting the
 * subclass write key nodes and then the remaining nodes.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 单一xpath路径转换器 既可以同时操作单个MO和多个MO的转化。
 */
public abstract class AbstractSingleSchemaTranslator<MoType extends VmfMO> extends AbstractSchemaTranslator<MoType> {

    /**
     * The single xpath becomes the one-element xpath set of the base class.
     */
    protected AbstractSingleSchemaTranslator(String xpath, FeatureName featureName) {
        super(CommonUtil.genSet(xpath), featureName);
    }

    @Override
    protected void encode(MoType mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        INode node = createNode(pnode);

        addOperation(mo, node, context);

        encodeKeyNodes(mo, node, context);

        // A deleted MO carries only the operation attribute and its key nodes, so its other
        // attributes are not encoded.
        if (context.isDelete(mo)) {
            return;
        }

        encodeOtherNodes(mo, node, context);
    }

    protected abstract void encodeKeyNodes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    protected abstract void encodeOtherNodes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * Uses the first element of the xpath set. An empty set throws, because no child node can be
     * named without an xpath.
     */
    private INode createNode(INode pnode) throws SchemaTransformException {
        Set<String> xpaths = getXpaths();
        if (CollectionUtils.isEmpty(xpaths)) {
            getLogger().info("xpaths is empty.");
            throw new SchemaTransformException("xpaths is empty.");
        }
        String xpath = xpaths.iterator().next();

        return NodeFactory.createChild(xpath, pnode, false);
    }

}
