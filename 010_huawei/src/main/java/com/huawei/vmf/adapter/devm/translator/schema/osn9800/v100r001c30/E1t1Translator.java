/*
 * Translates the E1/T1 channels of a CPOS port between their XML nodes under e1t1s and E1t1
 * models. Decoding takes the position from the CposPort stored in the translation context, then
 * reads the E1/T1 number and the work mode; all three are key attributes. It also decodes the
 * nested channel-set nodes with the device's CposChannel translator. Encoding writes a merge
 * operation, the number and the work mode as key nodes, then the CPOS channels unless the work
 * mode is unframed.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.E1t1MetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Collection;
import java.util.List;

public class E1t1Translator extends AbstractSingleSchemaTranslator<E1t1>
{
    protected E1t1Translator()
    {
        super("/devm/ports/port/cposPort/e1t1s/e1t1", FeatureName.DEVM);
        this.setMetaInfoService(new E1t1MetaInfo());
    }
    
    @Override
    public Class<E1t1> getMoClass()
    {
        return E1t1.class;
    }
    
    @Override
    protected void decodeChildrenMos(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        List<INode> childrenNodes =
            INodeUtil.selectNodes(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set");
        
        // The nested channel-set nodes are decoded as one batch by this device's CposChannel
        // translator and added to the E1/T1.
        Collection<CposChannel> childrenMos = this.getCposChannelTranslator(context).decode(childrenNodes, context);
        mo.addCposChannels(childrenMos);
    }
    
    protected void decodeE1t1Number(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number");
        if (null == text)
        {
            return;
        }
        // Long.valueOf throws NumberFormatException on text that is not a whole number: "12" gives
        // 12, but "12a" fails.
        mo.setE1t1Number(Long.valueOf(text));
    }
    
    @Override
    protected void decodeKeyAttributes(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Work mode is a key attribute here, while E1t1PortTranslator decodes it as an ordinary
        // attribute.
        this.decodePosition(mo, node, context);
        this.decodeE1t1Number(mo, node, context);
        this.decodeWorkMode(mo, node, context);
    }
    
    /**
     * Left empty because every decoded field is handled in decodeKeyAttributes.
     */
    @Override
    protected void decodeOtherAttributes(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
    protected void decodePosition(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Precondition: the context must hold a CposPort under its class name before decoding. If
        // it is missing, getPosition throws NullPointerException, and no position is read from the
        // XML.
        CposPort cposPort = (CposPort)context.getValue(CposPort.class.getName());
        mo.setPosition(cposPort.getPosition());
    }
    
    protected void decodeWorkMode(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/workMode");
        if (null == text)
        {
            return;
        }
        mo.setWorkMode(this.getMetaInfoService().decode("workMode", text));
    }
    
    // ++++++++ encode ++++++++
    
    protected void encodeE1t1Number(E1t1 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("e1t1Number", mo.getE1t1Number(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number", pnode, false);
        child.setText(text);
    }
    
    @Override
    protected void encodeKeyNodes(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // No position node is written; the key nodes are the merge attribute, the number and the
        // work mode.
        this.encodeOperation(node);
        this.encodeE1t1Number(mo, node, context);
        this.encodeWorkMode(mo, node, context);
    }
    
    protected void encodeOperation(INode pnode)
        throws SchemaTransformException
    {
        pnode.addAttribute("operation", "merge");
    }
    
    @Override
    protected void encodeOtherNodes(E1t1 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null or non-UNFRAMED mode encodes the CPOS channels; UNFRAMED stops here.
        Integer workMode = mo.getWorkMode();
        if (null != workMode && workMode.equals(E1t1.WORK_MODE_ENUM.UNFRAMED))
        {
            return;
        }
        
        this.getCposChannelTranslator(context).encode(mo.getCposChannels(), node, context);
    }
    
    protected void encodeWorkMode(E1t1 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = this.getText("workMode", mo.getWorkMode(), false, mo, context);
        // FRAMED is expressed by omitting the workMode node; other modes, such as UNFRAMED, are
        // written.
        if (null == text || mo.getWorkMode().equals(E1t1.WORK_MODE_ENUM.FRAMED))
        {
            return;
        }
        
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/workMode", pnode, false);
        child.setText(text);
    }
    
    protected ISchemaTranslator<CposChannel> getCposChannelTranslator(ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        return this.getSchemaTranslator(context.getDevID(), CposChannel.class);
    }
}
