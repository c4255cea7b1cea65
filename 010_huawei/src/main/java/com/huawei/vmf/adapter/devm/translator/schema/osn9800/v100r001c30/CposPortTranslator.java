/*
 * Maps a CposPort model object to and from the cposPort container of a devm port, and hands its
 * e1t1 children to the translator registered for E1t1 on the same device. Decoding takes the
 * position from the parent port element, maps clock and frameFormat through CposPortMetaInfo, and
 * decodes the selected e1t1 nodes into the port's E1t1 list. Encoding overrides the inherited
 * flow: it builds the port element itself, then writes position and a merge operation as keys and
 * adds a cposPort child. For a port the context marks as deleted, it stops there; otherwise it
 * goes on to write clock, frameFormat and the E1t1 children.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.CposPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

public class CposPortTranslator extends AbstractSingleSchemaTranslator<CposPort>
{

    /**
     * 构建CposPortTranslator schema转换器。
     */
    protected CposPortTranslator()
    {
        super("/devm/ports/port/cposPort", FeatureName.DEVM);
        // CposPortMetaInfo supplies the value mapping used by decodeClock and decodeFrameFormat.
        this.setMetaInfoService(new CposPortMetaInfo());
    }

    public Class<CposPort> getMoClass()
    {
        return CposPort.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The whole list of selected e1t1 nodes is decoded in one call by the E1t1 translator for
        // this device, and the resulting objects are added to this port.
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/cposPort/e1t1s/e1t1");
        Collection<E1t1> childrenMos = getE1t1Translator(context).decode(childrenNodes, context);
        mo.addE1t1s(childrenMos);
    }

    protected void decodeClock(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getAttributeText(node, "/devm/ports/port/cposPort/clock");
        if (null == value)
        {
            return;
        }
        // Raw device text is not stored directly; the meta info service maps it under the clock
        // key, and frameFormat below is mapped the same way under its own key.
        mo.setClock(getMetaInfoService().decode("clock", value));
    }

    protected void decodeFrameFormat(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getAttributeText(node, "/devm/ports/port/cposPort/frameFormat");
        if (null == value)
        {
            return;
        }
        mo.setFrameFormat(getMetaInfoService().decode("frameFormat", value));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePosition(mo, node, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeClock(mo, node, context);
        decodeFrameFormat(mo, node, context);
    }

    /**
     * position位于父节点port下。
     */
    protected void decodePosition(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        // Position belongs to the enclosing port element rather than to cposPort, so it is read
        // from the parent node; with no parent or no position element, the model's position stays
        // unset.
        INode parentNopde = node.getParent();
        if (null != parentNopde)
        {
            String value = getAttributeText(parentNopde, "/devm/ports/port/position");
            if (null == value)
            {
                return;
            }
            mo.setPosition(value);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encode(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The port element is created here rather than by the caller, and every field below,
        // including the cposPort container, is created from this port node.
        INode node = createNode(pnode);
        addOperation(mo, node, context);

        encodeKeyNodes(mo, node, context);

        // For a deleted port, only the key nodes are sent; clock, frameFormat and E1t1 children
        // are written only when the context does not mark the port as deleted.
        if (context.isDelete(mo))
        {
            return;
        }

        encodeOtherNodes(mo, node, context);
    }

    protected void encodeClock(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getText("clock", mo.getClock(), false, mo, context);
        if (null == value)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/clock", pnode, false);
        child.setText(value);
    }

    protected void encodeCposPortNode(INode pnode) throws SchemaTransformException
    {
        // The node created here is not kept; clock and frameFormat are later created from the port
        // node using their full cposPort paths.
        NodeFactory.createChild("/devm/ports/port/cposPort", pnode, false);
    }

    protected void encodeFrameFormat(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getText("frameFormat", mo.getFrameFormat(), false, mo, context);
        if (null == value)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/frameFormat", pnode, false);
        child.setText(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        // Position is written before the cposPort child is added, and the port node carries
        // operation merge.
        encodeOperation(node);
        this.encodeCposPortNode(node);
    }

    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
        pnode.addAttribute("operation", "merge");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeClock(mo, node, context);
        encodeFrameFormat(mo, node, context);
        // E1t1 children are encoded through the same per-device translator lookup used for
        // decoding, with the port node passed as their parent.
        getE1t1Translator(context).encode(mo.getE1t1s(), node, context);
    }

    protected void encodePosition(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getText("position", mo.getPosition(), false, mo, context);
        if (null == value)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(value);
    }

    protected ISchemaTranslator<E1t1> getE1t1Translator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The E1t1 translator is looked up on each call by the context's device ID, so decoding
        // and encoding both use the translator registered for that device.
        return getSchemaTranslator(context.getDevID(), E1t1.class);
    }

    /**
     * 创建PORT节点。
     * 
     * @param pnode
     *            父节点
     * @return PORT
     * @throws SchemaTransformException
     *             异常
     */
    private INode createNode(INode pnode) throws SchemaTransformException
    {

        INode portNode = NodeFactory.createChild("/devm/ports/port", pnode, false);

        return portNode;
    }

}
