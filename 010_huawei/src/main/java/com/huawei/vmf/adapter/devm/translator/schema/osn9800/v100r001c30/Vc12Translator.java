/*
 * Translates a VC12 entry inside a VC4 of an STM port between the device schema tree and the Vc12
 * model. Decoding copies position, VC4 number and VC4 interface name from a Vc4 stored in the
 * context. It then reads the VC12 number, interface name, E1 frame type and J2 fields, and passes
 * the selected nodes to the device's StmChannel translator. Encoding always marks the node for
 * merge and writes the number, interface name and frame type. It then encodes the StmChannel
 * children, unless the change record shows an e1FrameType change for this Vc12.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.Vc12MetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

/**
 * STM VC12可配置单元 Translator
 *
 */
public class Vc12Translator extends AbstractSingleSchemaTranslator<Vc12>
{    
    /**
     * Binds this translator to the vc12 path under vc4s and the DEVM feature. The Vc12 meta info
     * service maps the frame type and the J2 mode values.
     */
    protected Vc12Translator()
    {
        super("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12", FeatureName.DEVM);
        setMetaInfoService(new Vc12MetaInfo());
    }
    
    public Class<Vc12> getMoClass()
    {
        return Vc12.class;
    }
    
    @Override
    protected void decodeChildrenMos(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The selected nodes are decoded as StmChannel models by the translator for this device,
        // and the result is passed to setStmChannels.
        List<INode> childrenNodes =
                INodeUtil.selectNodes(node, "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12");
            
        Collection<StmChannel> childrenMos =
                getStmChannelTranslator(context).decode(childrenNodes, context);
        
        mo.setStmChannels(childrenMos);
    }
    
    /**
     * The frame type text is mapped through the meta info service under the key e1FrameType. An
     * absent element leaves the field unset.
     */
    protected void decodeE1FrameType(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType");
        if (null == text)
        {
            return;
        }
        
        mo.setE1FrameType(getMetaInfoService().decode("e1FrameType", text));
    }
    
    /**
     * The parent fields are copied before the VC12 number is read, so each Vc12 holds its VC4's
     * identifying fields alongside its own number.
     */
    @Override
    protected void decodeKeyAttributes(Vc12 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeParentKeyInfo(mo, node, context);
        decodeVc12Number(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(Vc12 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeVc12IfName(mo, node, context);
        decodeE1FrameType(mo, node, context);
        decodeSendJ2Mode(mo, node, context);
        decodeSendJ2Value(mo, node, context);
        decodeShouldRecvJ2Mode(mo, node, context);
        decodeShouldRecvJ2Value(mo, node, context);
        decodeRealRecvJ2Mode(mo, node, context);
        decodeRealRecvJ2Value(mo, node, context);
    }
    
    /**
     * Requires a Vc4 stored in the context under the Vc4 class name before this runs. Position,
     * VC4 number and VC4 interface name are copied from it, so every VC12 decoded while that entry
     * is in place shares those three values.
     */
    protected void decodeParentKeyInfo(Vc12 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        Vc4 vc4 = (Vc4) context.getValue(Vc4.class.getName());
        
        mo.setPosition(vc4.getPosition());
        mo.setVc4Number(vc4.getVc4Number());
        mo.setVc4IfName(vc4.getVc4IfName());
    }
    
    /**
     * The J2 mode fields map device text through the meta info service, keyed by the element name.
     */
    protected void decodeRealRecvJ2Mode(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setRealRecvJ2Mode(getMetaInfoService().decode("realRecvJ2Mode", text));
    }
    
    /**
     * The J2 value fields are kept as raw text and are not mapped.
     */
    protected void decodeRealRecvJ2Value(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Value");
        if (null == text)
        {
            return;
        }
        
        mo.setRealRecvJ2Value(text);
    }
    
    protected void decodeSendJ2Mode(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setSendJ2Mode(getMetaInfoService().decode("sendJ2Mode", text));
    }
    
    protected void decodeSendJ2Value(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Value");
        if (null == text)
        {
            return;
        }
        
        mo.setSendJ2Value(text);
    }
    protected void decodeShouldRecvJ2Mode(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode");
        if (null == text)
        {
            return;
        }
        
        mo.setShouldRecvJ2Mode(getMetaInfoService().decode("shouldRecvJ2Mode", text));
    }
    
    protected void decodeShouldRecvJ2Value(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value");
        if (null == text)
        {
            return;
        }
        
        mo.setShouldRecvJ2Value(text);
    }
    
    protected void decodeVc12IfName(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName");
        if (null == text)
        {
            return;
        }
        
        mo.setVc12IfName(text);
    }
    
    /**
     * The number is parsed with Integer.valueOf, so the text 5 gives 5. Non-numeric text throws
     * NumberFormatException out of the decode.
     */
    protected void decodeVc12Number(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node,
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number");
        if (null == text)
        {
            return;
        }
        
        mo.setVc12Number(Integer.valueOf(text));
    }
    
    /**
     * The frame type is written under the VC12 node by its full path. A null text from getText
     * leaves the element out.
     */
    protected void encodeE1FrameType(Vc12 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("e1FrameType", mo.getE1FrameType(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child =
            NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType", pnode, false);
        child.setText(text);
    }
    
    /**
     * Unlike the STM port, the merge operation is added in every context, including queries, and
     * before the VC12 number element.
     */
    @Override
    protected void encodeKeyNodes(Vc12 mo, INode node,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeOperation(mo, node, context);
        encodeVc12Number(mo, node, context);
    }
    
    /**
     * The model and context are not consulted; the attribute is set unconditionally.
     */
    protected void encodeOperation(Vc12 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        pnode.addAttribute("operation", "merge");
    }

    /**
     * Interface name and frame type are written first, so they are present even when the channel
     * step is skipped.
     */
    @Override
    protected void encodeOtherNodes(Vc12 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeVc12IfName(mo, node, context);
        encodeE1FrameType(mo, node, context);
        
        // The context's change record for Vc12 is asked for an e1FrameType change on this model. A
        // non-null item ends the encode before the channels; any other change, or none, still
        // encodes them.
        PropertyChangeItem propertyChangeItem = context.getContext()
            .getChangeRecord(Vc12.class)
            .getPropertyChangeItem(mo, "e1FrameType");
        
        //修改e1FrameType时，不需要添加下级通道
        if (null != propertyChangeItem)
        {
            return;
        }
        getStmChannelTranslator(context).encode(mo.getStmChannels(), node, context);
    }
    
    protected void encodeVc12IfName(Vc12 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("vc12IfName", mo.getVc12IfName(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child =
            NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName", pnode,
                false);
        child.setText(text);
    }
    
    /**
     * getText renders the Integer VC12 number as text. A null result omits the element, as in the
     * other encoders.
     */
    protected void encodeVc12Number(Vc12 mo, INode pnode,
        ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("vc12Number", mo.getVc12Number(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child =
            NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number", pnode,
                false);
        child.setText(text);
    }

    /**
     * Resolved on each call from the device id and the StmChannel model class. The channel
     * children use it for both decode and encode.
     */
    protected ISchemaTranslator<StmChannel> getStmChannelTranslator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(), StmChannel.class);
    }
}
