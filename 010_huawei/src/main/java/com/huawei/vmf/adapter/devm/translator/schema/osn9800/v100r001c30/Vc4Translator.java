/*
 * Translates between Vc4 model objects and schema nodes at the vc4 path under an STM port, in both
 * directions. Decoding first fills the key attributes. Position is copied from the enclosing
 * StmPort held in the translation context, and the VC4 number is read from the node. Optional
 * leaves are then read as text and either stored raw or mapped through the Vc4MetaInfo service,
 * and the nested vc12 nodes go to the Vc12 translator found for the same device. Encoding writes a
 * merge operation and the VC4 number as keys, then the interface name, the multiplex type and the
 * Vc12 children; the J1 and C2 values are read on decode only.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.Vc4MetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

/**
 * Bound to the vc4 schema path for the DEVM feature; every helper below addresses its leaf by the
 * full absolute path, so a change to that path has to be repeated in each string.
 */
public class Vc4Translator extends AbstractSingleSchemaTranslator<Vc4>
{
    
    protected Vc4Translator()
    {
        super("/devm/ports/port/stmport/vc4s/vc4", FeatureName.DEVM);
        // The service installed here is what getMetaInfoService() returns, so the mode, C2 and
        // multiplex-type decoders below all depend on it.
        setMetaInfoService(new Vc4MetaInfo());
    }
    
    public Class<Vc4> getMoClass()
    {
        return Vc4.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Children are selected by the absolute vc12 path, decoded as one batch by the device's
        // Vc12 translator, and the resulting collection is appended to this VC4.
        List<INode> childrenNodes = INodeUtil.selectNodes(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12");
        Collection<Vc12> childrenMos = getVc12Translator(context).decode(
            childrenNodes, context);
        mo.addVc12s(childrenMos);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position and VC4 number together form the key; position is taken from the context, not
        // from this node.
        decodePosition(mo, node, context);
        decodeVc4Number(mo, node, context);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Each optional decoder returns early when its leaf is absent, leaving that Vc4 field
        // untouched, and none depends on another, so their order carries no meaning.
        decodeVc4IfName(mo, node, context);
        decodeSendJ1Mode(mo, node, context);
        decodeSendJ1Value(mo, node, context);
        decodeShouldRecvJ1Mode(mo, node, context);
        decodeShouldRecvJ1Value(mo, node, context);
        decodeRealRecvJ1Mode(mo, node, context);
        decodeRealRecvJ1Value(mo, node, context);
        decodeSendC2Value(mo, node, context);
        decodeRecvC2Value(mo, node, context);
        decodeRealRecvC2Value(mo, node, context);
        decodeVc4MultiPlexType(mo, node, context);
    }
    
    protected void decodePosition(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Precondition: the context must already carry the parent StmPort under its fully
        // qualified class name, or the cast or getPosition call fails; the node argument is not
        // read here.
        StmPort stmPort = (StmPort) context.getValue(StmPort.class.getName());
        mo.setPosition(stmPort.getPosition());
    }
    
    protected void decodeRealRecvC2Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value");
        if (null == text)
        {
            return;
        }
        // C2 values and J1 modes are passed through the meta-info decode, keyed by the field name,
        // before being set.
        mo.setRealRecvC2Value(getMetaInfoService().decode("realRecvC2Value",
            text));
    }
    
    protected void decodeRealRecvJ1Mode(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode");
        if (null == text)
        {
            return;
        }
        mo.setRealRecvJ1Mode(getMetaInfoService().decode("realRecvJ1Mode", text));
    }
    
    protected void decodeRealRecvJ1Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value");
        if (null == text)
        {
            return;
        }
        // The J1 value text is stored exactly as read, with no meta-info mapping, unlike the J1
        // mode decoded just above.
        mo.setRealRecvJ1Value(text);
    }
    
    protected void decodeRecvC2Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/recvC2Value");
        if (null == text)
        {
            return;
        }
        mo.setRecvC2Value(getMetaInfoService().decode("recvC2Value", text));
    }
    
    protected void decodeSendC2Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/sendC2Value");
        if (null == text)
        {
            return;
        }
        mo.setSendC2Value(getMetaInfoService().decode("sendC2Value", text));
    }
    
    protected void decodeSendJ1Mode(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode");
        if (null == text)
        {
            return;
        }
        mo.setSendJ1Mode(getMetaInfoService().decode("sendJ1Mode", text));
    }
    
    protected void decodeSendJ1Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/sendJ1Value");
        if (null == text)
        {
            return;
        }
        mo.setSendJ1Value(text);
    }
    
    protected void decodeShouldRecvJ1Mode(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode");
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ1Mode(getMetaInfoService().decode("shouldRecvJ1Mode",
            text));
    }
    
    protected void decodeShouldRecvJ1Value(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value");
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ1Value(text);
    }
    
    protected void decodeVc4IfName(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc4IfName");
        if (null == text)
        {
            return;
        }
        mo.setVc4IfName(text);
    }
    
    protected void decodeVc4Number(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc4Number");
        if (null == text)
        {
            return;
        }
        // A present but non-numeric vc4Number makes Integer.parseInt throw NumberFormatException,
        // which is unchecked and escapes as that type rather than as SchemaTransformException.
        mo.setVc4Number(Integer.parseInt(text));
    }
    
    protected void decodeVc4MultiPlexType(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType");
        if (null == text)
        {
            return;
        }
        mo.setVc4MultiPlexType(getMetaInfoService().decode("vc4MultiPlexType",
            text));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The merge operation attribute goes on the vc4 node itself before the number child is
        // made, so the node is marked for merging even when no number is written.
        encodeOperation(node);
        encodeVc4Number(mo, node, context);
    }
    
    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
        pnode.addAttribute("operation", "merge");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(Vc4 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeVc4IfName(mo, node, context);
        encodeVc4MultiPlexType(mo, node, context);
        // Vc12 children are encoded into this same vc4 node after its own leaves, by the Vc12
        // translator found for the context's device.
        getVc12Translator(context).encode(mo.getVc12s(), node, context);
    }
    
    protected void encodeVc4IfName(Vc4 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // getText converts the model value by field name; a null result means there is nothing to
        // write, so no child node is created.
        String text = getText("vc4IfName", mo.getVc4IfName(), false, mo,
            context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
            "/devm/ports/port/stmport/vc4s/vc4/vc4IfName", pnode, false);
        child.setText(text);
    }
    
    protected void encodeVc4Number(Vc4 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The key follows the same rule: if the number yields null text, the node carries only the
        // merge attribute.
        String text = getText("vc4Number", mo.getVc4Number(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
            "/devm/ports/port/stmport/vc4s/vc4/vc4Number", pnode, false);
        child.setText(text);
    }
    
    protected void encodeVc4MultiPlexType(Vc4 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("vc4MultiPlexType", mo.getVc4MultiPlexType(),
            false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
            "/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType", pnode, false);
        child.setText(text);
    }
    
    protected ISchemaTranslator<Vc12> getVc12Translator(
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Looked up on every call from the device ID in the context, so decode and encode both use
        // whichever Vc12 translator is registered for that device.
        return getSchemaTranslator(context.getDevID(), Vc12.class);
    }
    
}
