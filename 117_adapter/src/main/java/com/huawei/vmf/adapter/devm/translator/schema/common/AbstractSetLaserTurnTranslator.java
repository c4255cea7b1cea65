/*
 * Encodes a port laser on/off request as a setLaserTurn container holding portPosition and
 * laserShutdown children. encode is narrowed to encodeKeyNodes, which creates the container and
 * hands it to encodePosition and then encodeOtherNodes, so both children share that one parent.
 * Each child is skipped when getText yields null. All decode hooks are empty, so nothing is read
 * back from a node.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.LaserMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.SetLaserTurn;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * 
 * 设置端口激光器开关
 * 
 * 
 */
public class AbstractSetLaserTurnTranslator extends
        AbstractSingleSchemaTranslator<SetLaserTurn>
{

    /**
     * Root path /devm/setLaserTurn; LaserMetaInfo is installed as the metadata service.
     */
    protected AbstractSetLaserTurnTranslator()
    {
        super(
                "/devm/setLaserTurn",
                FeatureName.DEVM);

        setMetaInfoService(new LaserMetaInfo());

    }

    @Override
    public Class<SetLaserTurn> getMoClass()
    {
        return SetLaserTurn.class;
    }

    /**
     * Together with the two empty decode hooks below, this leaves the class encode-only.
     */
    @Override
    protected void decodeChildrenMos(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 此部分代码不需要实现

    }

    @Override
    protected void decodeKeyAttributes(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 此部分代码不需要实现
    }

    @Override
    protected void decodeOtherAttributes(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 此部分代码不需要实现
    }

    /**
     * Overrides the base encode to run the key nodes, which then encode the other nodes inside the
     * setLaserTurn container, with no further steps.
     */
    @Override
    protected void encode(SetLaserTurn mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeKeyNodes(mo, pnode, context);
    }

    @Override
    protected void encodeKeyNodes(SetLaserTurn mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The setLaserTurn container is created here, and encodeOtherNodes receives this
        // container, so laserShutdown is attached under the container.
        INode node = NodeFactory
                .createChild("/devm/setLaserTurn", pnode, false);
        // The container is created before either value is checked, so when both getText calls
        // yield null an empty setLaserTurn node still remains under the parent.
        encodePosition(mo, node, context);
        encodeOtherNodes(mo, node, context);
    }

    protected void encodePosition(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null result means no portPosition child is added; any other result is cast to String.
        Object position = getText("portPosition", mo.getPortPosition(), true,
                mo, context);

        if (null == position)
        {
            return;
        }

        INode positionNode = NodeFactory
                .createChild("/devm/setLaserTurn/portPosition", node,
                        false);
        positionNode.setText((String) position);
    }

    protected void encodeLaserStatus(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Follows the same rule for laserShutdown, whose child goes under the container that
        // encodeKeyNodes passes down through encodeOtherNodes.
        Object laser = getText("laserShutdown", mo.getLaserShutdown(), true,
                mo, context);
        if (null == laser)
        {
            return;
        }

        INode laserNode = NodeFactory
                .createChild("/devm/setLaserTurn/laserShutdown", node,
                        false);
        laserNode.setText((String) laser);

    }

    @Override
    protected void encodeOtherNodes(SetLaserTurn mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeLaserStatus(mo, node, context);
    }

}
