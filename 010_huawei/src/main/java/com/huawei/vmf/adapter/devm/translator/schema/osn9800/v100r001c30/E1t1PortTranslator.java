/*
 * Translates between E1/T1 port models and the XML nodes under a port entry, in both directions.
 * Decoding reads the port position from the enclosing port node as the key. It then reads clock,
 * frame format, code and work mode, turning each from text into a model value through
 * E1t1PortMetaInfo, and decodes the channel-set child nodes with the device's ChannelSet
 * translator. Encoding builds a port node carrying position, a merge operation attribute and an
 * e1t1Port child. For a delete it stops there; otherwise it writes the other fields, then the
 * channel sets unless the port is unframed.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo.E1t1PortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

public class E1t1PortTranslator extends AbstractSingleSchemaTranslator<E1t1Port>
{
    /**
     * Binds this translator to the e1t1Port xpath in the DEVM feature. The decode methods use the
     * meta-info service set here to turn node text into values.
     */
    protected E1t1PortTranslator()
    {
        super("/devm/ports/port/e1t1Port", FeatureName.DEVM);
        this.setMetaInfoService(new E1t1PortMetaInfo());
    }
    
    @Override
    public Class<E1t1Port> getMoClass()
    {
        return E1t1Port.class;
    }
    
    @Override
    protected void decodeChildrenMos(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The selected channel-set nodes are decoded as one batch by this device's ChannelSet
        // translator and added to the port.
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set");
        
        Collection<ChannelSet> childrenMos = this.getChannelSetTranslator(context).decode(childrenNodes, context);
        mo.addChannelSets(childrenMos);
    }
    
    protected void decodeClock(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A missing clock node gives null text and leaves the model's clock unchanged; code and
        // frame format return early in the same way.
        String text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/clock");
        if (null == text)
        {
            return;
        }
        mo.setClock(this.getMetaInfoService().decode("clock", text));
    }
    
    protected void decodeCode(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/code");
        if (null == text)
        {
            return;
        }
        mo.setCode(this.getMetaInfoService().decode("code", text));
    }
    
    protected void decodeFrameFormat(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/frameFormat");
        if (null == text)
        {
            return;
        }
        mo.setFrameFormat(this.getMetaInfoService().decode("frameFormat", text));
    }
    
    @Override
    protected void decodeKeyAttributes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        this.decodePosition(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        this.decodeClock(mo, node, context);
        this.decodeFrameFormat(mo, node, context);
        this.decodeCode(mo, node, context);
        this.decodeWorkMode(mo, node, context);
    }
    
    protected void decodePosition(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Position belongs to the enclosing port node, not to e1t1Port, so it is read from the
        // parent. With no parent or no position node, the model's position is left unset.
        INode parentNopde = node.getParent();
        if (null == parentNopde)
        {
            return;
        }
        
        String text = this.getAttributeText(parentNopde, "/devm/ports/port/position");
        if (null == text)
        {
            return;
        }
        mo.setPosition(text);
    }
    
    protected void decodeWorkMode(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/workMode");
        if (null == text)
        {
            return;
        }
        mo.setClock(this.getMetaInfoService().decode("workMode", text));
    }
    
    // ++++++++ encode ++++++++
    @Override
    protected void encode(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The port node is created first so that the operation, the key nodes and the value nodes
        // all hang under it.
        INode node = this.createNode(pnode);
        this.addOperation(mo, node, context);
        this.encodeKeyNodes(mo, node, context);
        
        // A delete carries only the key parts: position, the merge attribute and the empty
        // e1t1Port element. Values and channel sets are skipped.
        if (context.isDelete(mo))
        {
            return;
        }
        
        this.encodeOtherNodes(mo, node, context);
    }
    
    protected void encodeClock(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null from getText means nothing is written and no clock node is created; the other
        // encode methods follow the same rule.
        String text = this.getText("clock", mo.getClock(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/clock", pnode, false);
        child.setText(text);
    }
    
    protected void encodeCode(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("code", mo.getCode(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/code", pnode, false);
        child.setText(text);
    }
    
    protected void encodeE1t1PortNode(INode pnode)
        throws SchemaTransformException
    {
        // Created with no text, so an e1t1Port element exists even when every value encoder writes
        // nothing.
        NodeFactory.createChild("/devm/ports/port/e1t1Port", pnode, false);
    }
    
    protected void encodeFrameFormat(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("frameFormat", mo.getFrameFormat(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/frameFormat", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeKeyNodes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        this.encodePosition(mo, node, context);
        this.encodeOperation(node);
        this.encodeE1t1PortNode(node);
    }
    
    protected void encodeOperation(INode pnode)
        throws SchemaTransformException
    {
        // Every encoded port node, deletes included, carries operation="merge".
        pnode.addAttribute("operation", "merge");
    }
    
    @Override
    protected void encodeOtherNodes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        this.encodeClock(mo, node, context);
        this.encodeFrameFormat(mo, node, context);
        this.encodeCode(mo, node, context);
        this.encodeWorkMode(mo, node, context);
        
        // Channel sets are skipped only for UNFRAMED; a null work mode still encodes them. For
        // example, with UNFRAMED, encodeWorkMode writes a workMode node and this method then
        // returns with no channel-set nodes.
        Integer workMode = mo.getIntWorkMode();
        if (null != workMode && workMode.equals(E1t1Port.WORK_MODE_ENUM.UNFRAMED))
        {
            return;
        }
        
        this.getChannelSetTranslator(context).encode(mo.getChannelSets(), node, context);
    }
    
    protected void encodePosition(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("position", mo.getPosition(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(text);
    }
    
    protected void encodeWorkMode(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("workMode", mo.getIntWorkMode(), false, mo, context);
        // FRAMED is expressed by leaving the workMode node out, so only a non-framed mode such as
        // UNFRAMED produces one.
        if (null == text || mo.getIntWorkMode().equals(E1t1Port.WORK_MODE_ENUM.FRAMED))
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/workMode", pnode, false);
        child.setText(text);
    }
    
    protected ISchemaTranslator<ChannelSet> getChannelSetTranslator(ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Looked up on each call by the context's device ID, so the channel-set translator always
        // matches the device being translated.
        return this.getSchemaTranslator(context.getDevID(), ChannelSet.class);
    }
    
    private INode createNode(INode pnode)
        throws SchemaTransformException
    {
        // Each encode call creates a new port node under pnode.
        return NodeFactory.createChild("/devm/ports/port", pnode, false);
    }
}
