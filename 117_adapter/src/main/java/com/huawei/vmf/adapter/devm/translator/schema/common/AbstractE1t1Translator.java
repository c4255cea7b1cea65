/*
 * Converts E1t1 objects to and from the e1t1 element under a port's cposPort/e1t1s path, with
 * E1t1MetaInfo mapping each attribute value to node text and back. Encoding writes the key part
 * first: a merge operation and the e1t1 number. It then writes loopback and work mode, and hands
 * the object's CposChannels to the CposChannel translator unless the work mode is unframed.
 * Decoding reads the position from a CposPort stored in the translation context, then the number,
 * loopback and work mode, and decodes each channel-set child through the same CposChannel
 * translator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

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

/**
 * E1/T1接口参数<br>
 */
public class AbstractE1t1Translator extends AbstractSingleSchemaTranslator<E1t1>
{

    /**
     * 默认构造方法
     */
    protected AbstractE1t1Translator()
    {
        // The e1t1 path passed here is the element this translator maps. The meta-info set on the
        // next line is what decodeWorkMode and decodeLoopBack use to turn node text back into
        // values.
        super("/devm/ports/port" + "/cposPort/e1t1s" + "/e1t1",
                FeatureName.DEVM);
        setMetaInfoService(new E1t1MetaInfo());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<E1t1> getMoClass()
    {
        return E1t1.class;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The operation attribute goes on before the number child, so the key part of every
        // encoded e1t1 carries merge plus its number.
        encodeOperation(node);
        encodeE1t1Number(mo, node, context);
    }
    
	//编码OPERATION
    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
        // Set on every encode, with no check on the context's kind of request.
        pnode.addAttribute("operation", "merge");
    }

	//编码E1T1编号。
    protected void encodeE1t1Number(E1t1 mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String text = getText("e1t1Number", mo.getE1t1Number(), false,
                mo, context);
        // A null text from getText means no e1t1-Number child is added, and the node keeps only
        // its operation attribute as a key.
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port"
                        + "/cposPort/e1t1s" + "/e1t1/e1t1-Number", pnode, false);
        child.setText(text);
    }

	//编码WORKMODE
    protected void encodeWorkMode(E1t1 mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
    	String text = getText("workMode", mo
                .getWorkMode(), false, mo, context);
    	// A FRAMED work mode is left out even when it maps to text. For example, FRAMED writes no
    	// workMode child, while UNFRAMED writes a workMode child holding its mapped text.
    	if (null == text || mo.getWorkMode().equals(E1t1.WORK_MODE_ENUM.FRAMED ))
        {
            return;
        }
    	INode child = NodeFactory.createChild("/devm/ports/port"
                        + "/cposPort/e1t1s" + "/e1t1/workMode", pnode, false);
        child.setText(text);
    }

// loopBack
    protected void encodeLoopBack(E1t1 mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String text = getText("loopback", mo.getLoopBack(), false, mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port"
                + "/cposPort/e1t1s" + "/e1t1/loopback", pnode, false);
        child.setText(text);
    }
    /**
     * 编码非主键节点
     */
    @Override
    protected void encodeOtherNodes(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	// Children are added in call order, so loopback comes before workMode and both come before
    	// any channel-set nodes.
    	encodeLoopBack(mo, node,context);
        encodeWorkMode(mo, node, context);
        Integer workMode = mo.getWorkMode();
    	// An unframed E1t1 carries no channels, so encoding stops here. A null work mode falls
    	// through and channels are still encoded.
    	if (null != workMode && workMode.equals(E1t1.WORK_MODE_ENUM.UNFRAMED))
    	{
    	    return;
    	}
    	getCposChannelTranslator(context).encode(mo.getCposChannels(), node, context);
    }
    /**
     * {@inheritDoc}
     * @throws SchemaTransformException 
     */
    @Override
    protected void decodeChildrenMos(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Picks up every channel-set element below the e1t1 node. Each one becomes a CposChannel
        // that is added to the object.
        List<INode> childrenNodes = INodeUtil
        .selectNodes(
                node,
                "/devm/ports/port"
                        + "/cposPort/e1t1s" + "/e1t1/channel-sets/channel-set");
	    Collection<CposChannel> childrenMos = getCposChannelTranslator(context).decode(childrenNodes, context);
	    mo.addCposChannels(childrenMos);
    }

    protected ISchemaTranslator<CposChannel> getCposChannelTranslator(ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The translator is looked up by the context's device id, so each device gets the
        // CposChannel translator registered for it.
        return getSchemaTranslator(context.getDevID(), CposChannel.class);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodePosition(mo, node, context);
        decodeE1t1Number(mo, node, context);
    }
    
    protected void decodePosition(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The context must already hold a CposPort under its class name, because getPosition is
        // called on whatever getValue returns.
        CposPort cposPort = (CposPort) context.getValue(CposPort.class.getName());
        mo.setPosition(cposPort.getPosition());
    }
    
    protected void decodeE1t1Number(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port" + "/cposPort/e1t1s" + "/e1t1/e1t1-Number");
        if (null == text)
        {
            return;
        }
        // The text must parse as a long, for example "3" gives 3L; other text makes Long.valueOf
        // throw NumberFormatException.
        mo.setE1t1Number(Long.valueOf(text));
    }
    
    protected void decodeWorkMode(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port" + "/cposPort/e1t1s" + "/e1t1/workMode");
        if (null == text)
        {
            return;
        }
        mo.setWorkMode(getMetaInfoService().decode("workMode", text));
    }
    
    protected void decodeLoopBack(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String text = getAttributeText(node, "/devm/ports/port"
                        + "/cposPort/e1t1s" + "/e1t1/loopback");
        if (null == text)
        {
            return;
        }
        mo.setLoopBack(getMetaInfoService().decode("loopback", text));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(E1t1 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    	// Loopback is decoded before work mode, which matches the encode order. Each one is
    	// skipped when its element is absent.
    	decodeLoopBack(mo, node, context);
        decodeWorkMode(mo, node, context);
    }
}
