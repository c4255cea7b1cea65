/*
 * Translates an E1t1Port object to and from a port element whose e1t1Port child holds clock,
 * frameFormat, code and workMode, with channel sets as nested objects. encode makes the port node
 * and adds the operation from addOperation. It then writes the key part: position, a merge
 * attribute except in query contexts, and the empty e1t1Port child. For objects not being deleted,
 * it writes the four attributes and, unless the work mode is UNFRAMED, passes channel sets to the
 * ChannelSet translator for the context's device. Decoding reads position from the parent port
 * node, the attributes through the meta info service, and channel-set nodes through that
 * translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.E1t1PortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

public class AbstractE1t1PortTranslator extends AbstractSingleSchemaTranslator<E1t1Port>
{
    /**
     * Default binding: the e1t1Port path in the DEVM feature, with E1t1PortMetaInfo as the meta
     * info service used by getText and the decode methods.
     */
    protected AbstractE1t1PortTranslator()
    {
        super("/devm/ports/port/e1t1Port", FeatureName.DEVM);
        setMetaInfoService(new E1t1PortMetaInfo());
    }

    /**
     * Lets subclasses bind another path and feature; no meta info service is set here, so the
     * decode methods use whatever getMetaInfoService returns for the subclass.
     */
    protected AbstractE1t1PortTranslator(String xpath, FeatureName featureName)
    {
        super(xpath, featureName);
    }

    @Override
    public Class<E1t1Port> getMoClass()
    {
        return E1t1Port.class;
    }
    
    @Override
    protected void encodeKeyNodes(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        // Runs before encode's delete check, so deletions also carry the position, the operation
        // attribute and the e1t1Port marker.
        encodeOperation(mo, node, context);
        encodeE1t1PortNode(node);
    }
    
    /**
     * @param pnode pnode
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeE1t1PortNode(INode pnode) throws SchemaTransformException
    {
        NodeFactory.createChild("/devm/ports/port/e1t1Port", pnode, false);
    }
    
    /**
     * @param mo  mo
     * @param pnode  pnode
     * @param context  context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeOperation(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Query contexts get the port node without an operation attribute; every other context
        // gets merge.
        if (context instanceof QuerySchemaTranslatorContext)
        {   
            return;
        }
        pnode.addAttribute("operation", "merge");
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePosition(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Unlike the other fields here, position is fetched with true as the third getText
        // argument, while the CposPort translator passes false for its position; a null result
        // still skips the node.
        String text = getText("position", mo.getPosition(), true, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        child.setText(text);
    }

    @Override
    protected void encodeOtherNodes(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Fields are written in a fixed order: clock, frameFormat, code, workMode, then channel
        // sets.
        encodeClock(mo, node, context);
        encodeFrameFormat(mo, node, context);
        encodeCode(mo, node, context);
        encodeWorkMode(mo, node, context);
        //ChannelSet不下发
        Integer workMode=mo.getIntWorkMode();
        // A null work mode does not stop encoding, so channel sets are sent whenever the mode is
        // unset or anything other than UNFRAMED.
        if(workMode!=null&&workMode.equals(E1t1Port.WORK_MODE_ENUM.UNFRAMED))
            return ;
        getChannelSetTranslator(context).encode(mo.getChannelSets(), node, context);
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeClock(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("clock", mo.getClock(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/clock", pnode, false);
        child.setText(text);
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeFrameFormat(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("frameFormat", mo.getFrameFormat(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/frameFormat", pnode, false);
        child.setText(text);
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeCode(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("code", mo.getCode(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/code", pnode, false);
        child.setText(text);
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeWorkMode(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("workMode", mo.getIntWorkMode(), false, mo, context);
        // The workMode node is written only when getText returns text and the integer mode is not
        // FRAMED, so FRAMED is sent by leaving the node out; the equals call runs only once text
        // is non-null, because of short-circuit evaluation.
        if (null == text || mo.getIntWorkMode().equals(E1t1Port.WORK_MODE_ENUM.FRAMED) )
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/workMode", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void decodeChildrenMos(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {   
        // Every channel-set element under channel-sets is handed to the ChannelSet translator, and
        // the collection it returns is added to this port.
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set");
        Collection<ChannelSet> childrenMos = getChannelSetTranslator(context).decode(childrenNodes, context);
        mo.addChannelSets(childrenMos);
    }
    
    /**
     * @param context context
     * @return ISchemaTranslator
     * @throws SchemaTransformException SchemaTransformException
     */
    protected ISchemaTranslator<ChannelSet> getChannelSetTranslator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Resolved on each call from the context's device ID, so encoding and decoding for one
        // device share the ChannelSet translator registered for it.
        return getSchemaTranslator(context.getDevID(), ChannelSet.class);
    }
    
    @Override
    protected void decodeKeyAttributes(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePosition(mo, node, context);
    }

    /**
     * Reads the position from the enclosing port node.
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePosition(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position belongs to the enclosing port element, so it is read from the parent node; with
        // no parent or no position text it is left unset, and found text is stored raw, with no
        // meta info decode.
        INode parentNopde = node.getParent();
        if (null != parentNopde)
        {
            String text = getAttributeText(parentNopde, "/devm/ports/port/position");
            
            if (null == text)
            {
                return;
            }
            mo.setPosition(text);
        }
    }
    
    @Override
    protected void decodeOtherAttributes(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeClock(mo, node, context);
        decodeFrameFormat(mo, node, context);
        decodeCode(mo, node, context);
        decodeWorkMode(mo, node, context);
    }
    
    /**
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeClock(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/clock");
        if (null == text)
        {
            return;
        }
        // Clock text is mapped back through the meta info service; missing text leaves the current
        // clock unchanged.
        mo.setClock(getMetaInfoService().decode("clock", text));
    }
    
    /**
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeFrameFormat(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/frameFormat");
        if (null == text)
        {
            return;
        }
        mo.setFrameFormat(getMetaInfoService().decode("frameFormat", text));
    }

    /**
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeCode(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/code");
        if (null == text)
        {
            return;
        }
        mo.setCode(getMetaInfoService().decode("code", text));
    }

    /**
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeWorkMode(E1t1Port mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A missing workMode node returns here and leaves the mode as it was, even though
        // encodeWorkMode sends FRAMED by omitting the node.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/workMode");
        if (null == text)
        {
            return;
        }
        // Decoded with the workMode key into the integer mode that encodeOtherNodes and
        // encodeWorkMode compare against the enum values.
        mo.setIntWorkMode(getMetaInfoService().decode("workMode", text));
        
    }
    
    @Override
    protected void encode(E1t1Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The port node must exist before addOperation and the key nodes attach to it; a delete
        // then stops after the key nodes, so no attribute nodes or channel sets are sent for it.
        INode node = createNode(pnode);
        
        addOperation(mo, node,context);
        
        encodeKeyNodes(mo,node,context);
 
        if (context.isDelete(mo)){
            return;
        }
        encodeOtherNodes(mo,node,context);
    }
    
    private INode createNode(INode pnode) throws SchemaTransformException
    {
        return NodeFactory.createChild("/devm/ports/port", pnode, false);
    }
}
