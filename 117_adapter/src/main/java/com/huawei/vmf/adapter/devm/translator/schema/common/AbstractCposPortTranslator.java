/*
 * Translates a CposPort managed object to and from a schema tree rooted at a port element.
 * Encoding creates a port node under the given parent and adds the operation from addOperation. It
 * then writes the position, a fixed merge operation attribute and an empty cposPort child. Unless
 * the context marks the object for deletion, it also writes clock, frameFormat and hpMappingMode
 * and hands the E1t1 list to the E1t1 translator. Decoding reads position from the parent node,
 * the three attributes through the meta info service, and e1t1 nodes through the same E1t1
 * translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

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

public class AbstractCposPortTranslator extends AbstractSingleSchemaTranslator<CposPort>
{
    /**
     * Protected, so instances come from subclasses; binds this translator to the cposPort path in
     * the DEVM feature and installs the CposPortMetaInfo that getText and the decode methods
     * consult.
     */
    protected AbstractCposPortTranslator()
    {
        super("/devm/ports/port/cposPort", FeatureName.DEVM);
        setMetaInfoService(new CposPortMetaInfo());
    }

    @Override
    public Class<CposPort> getMoClass()
    {
        return CposPort.class;
    }
    
    /**
     * Order under the port node is position, then the operation attribute, then the cposPort
     * child; encode calls this before its delete check, so a delete still carries these.
     */
    @Override
    protected void encodeKeyNodes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        encodeOperation(node);
        encodeCposPortNode(node);
    }
    
    /**
     * @param pnode pnode
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeCposPortNode(INode pnode) throws SchemaTransformException
    {
        // The created child is not kept; the call only adds an empty cposPort element under the
        // port node, which marks the port type even when no other cposPort node is written.
        NodeFactory.createChild("/devm/ports/port/cposPort", pnode, false);
    }
    
    /**
     * @param pnode pnode
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
        // Always merge, whatever the context, unlike the E1t1 port translator in this package,
        // which leaves the attribute off for query contexts.
        pnode.addAttribute("operation", "merge");
    }
    
    /**
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void encodePosition(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null result from getText means there is nothing to send for this field, so no position
        // node is made; otherwise the returned text is written without further conversion.
        String text = getText("position",mo.getPosition(), false, mo,context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/position",pnode, false);
        child.setText(text);
    }
 
    @Override
    protected void encodeOtherNodes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {   
        // Each helper writes its node only when getText gives non-null text, so an object with
        // only some fields set yields only those nodes; E1t1 children go last, through the
        // translator looked up for the context's device.
        encodeClock(mo, node, context);
        
        encodeFrameFormat(mo, node, context);
        
        encodeHpMappingMode(mo, node, context);
        
        getE1t1Translator(context).encode(mo.getE1t1s(), node, context);
        
    }
    
    protected void encodeClock(CposPort mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getText("clock",mo.getClock(), false, mo,context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/clock",pnode, false);
        child.setText(text);
    }
    
    protected void encodeFrameFormat(CposPort mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getText("frameFormat",mo.getFrameFormat(), false, mo,context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/frameFormat",pnode, false);
        child.setText(text);
    }
    
    protected void encodeHpMappingMode(CposPort mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getText("hpMappingMode",mo.getHpMappingMode(), false, mo,context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/hpMappingMode",pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void decodeChildrenMos(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {   
        // Collects every e1t1 element under e1t1s; the list goes as is to the E1t1 translator, and
        // the collection it returns is added to this port.
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/cposPort/e1t1s/e1t1");
        Collection<E1t1> childrenMos = getE1t1Translator(context).decode(childrenNodes, context);
        mo.addE1t1s(childrenMos);
    }
    
    protected ISchemaTranslator<E1t1> getE1t1Translator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Looked up on each call from the context's device ID, so encoding and decoding for one
        // device use the E1t1 translator registered for that device.
        return getSchemaTranslator(context.getDevID(), E1t1.class);
    }
    
    @Override
    protected void decodeKeyAttributes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePosition(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeClock(mo, node, context);
        decodeFrameFormat(mo, node, context);
        decodeHpMappingMode(mo, node, context);
        
    }
    
    /**
     * Reads the position from the enclosing port node.
     */
    protected void decodePosition(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position lives on the enclosing port element rather than under cposPort, so it is read
        // from the parent; with no parent, or no position text, the position stays unset.
        INode parentNopde = node.getParent();
        if (null != parentNopde)
        {
            String text = getAttributeText(parentNopde, "/devm/ports/port/position");
            
            if (null == text)
            {
                return;
            }
            // Stored as the raw text, while clock, frameFormat and hpMappingMode are first mapped
            // through the meta info service decode.
            mo.setPosition(text);
        }
    }
    
    protected void decodeClock(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/cposPort/clock");
        if (null == text)
        {
            return;
        }
        // The meta info service maps the node text back to the object's clock value; absent text
        // leaves the field untouched.
        mo.setClock(getMetaInfoService().decode("clock", text));
    }
    
    protected void decodeFrameFormat(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/cposPort/frameFormat");
        if (null == text)
        {
            return;
        }
        mo.setFrameFormat(getMetaInfoService().decode("frameFormat", text));
    }

    protected void decodeHpMappingMode(CposPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/cposPort/hpMappingMode");
        if (null == text)
        {
            return;
        }
        mo.setHpMappingMode(getMetaInfoService().decode("hpMappingMode", text));
    }

    @Override
    protected void encode(CposPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Order matters: the port node must exist before addOperation and the key nodes attach to
        // it, and encodeOtherNodes runs only for non-delete objects, so a delete sends just the
        // port, its position and the cposPort marker.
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
