/*
 * Translates between the Vc4 model object and the device schema tree for a vc4 entry under an STM
 * port, in both directions. Decoding first sets the key attributes: position comes from the parent
 * StmPort held in the context, then the VC4 number. It then reads the remaining attributes as
 * text, each stored raw, parsed as a number or mapped through the Vc4MetaInfo service. Nested vc12
 * nodes go to the Vc12 translator for the same device. Encoding writes the key nodes, with a merge
 * operation unless the context is a query, then the other children and the Vc12s, and adds the
 * PRBS test subtree only under the context flags checked in encodeOtherNodes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.Vc4MetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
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
 * Declared without the abstract modifier but with only a protected constructor, so instances come
 * from subclasses or from code in this package; every per-field decode and encode step is a
 * protected method that a subclass can override on its own.
 */
public class AbstractVc4Translator extends AbstractSingleSchemaTranslator<Vc4>
{
    protected AbstractVc4Translator()
    {
        // Every attribute path used in this class spells out this same base path in full, with the
        // field name or PRBS subpath appended; the DEVM feature name is passed to the superclass
        // with it.
        super("/devm/ports/port/stmport/vc4s/vc4", FeatureName.DEVM);
        // Every getMetaInfoService().decode call in the decoders reads from this Vc4MetaInfo
        // instance, so it has to be set here before any decode runs.
        setMetaInfoService(new Vc4MetaInfo());
    }

    /**
     * The Vc4 class returned here is the model type this translator decodes into and encodes from.
     */
    @Override
    public Class<Vc4> getMoClass()
    {
        return Vc4.class;
    }

    @Override
    protected void decodeChildrenMos(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Collects every vc12 entry beneath this vc4 node; the resulting Vc12 objects are appended
        // to the model through addVc12s, after the Vc4's own attributes have been handled by the
        // other decode phases.
        List<INode> childrenNodes = INodeUtil.selectNodes(node, "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12");
        // The Vc12 translator is looked up per device through getVc12Translator, so the children
        // are decoded with the translator registered for the same device ID as the context.
        Collection<Vc12> childrenMos = this.getVc12Translator(context).decode(childrenNodes, context);
        mo.addVc12s(childrenMos);

    }

    /**
     * Key attributes identify the VC4: position is copied from the enclosing port rather than read
     * from this node, then the VC4 number is parsed from the vc4Number text.
     */
    @Override
    protected void decodeKeyAttributes(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // 固定槽位
        this.decodePosition(mo, node, context);
        // Vc4Number
        this.decodeVc4Number(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Each decoder below returns early when its node text is null, so a missing value leaves
        // that field of the model untouched and does not stop the remaining fields from being
        // decoded.
        this.decodeVc4IfName(mo, node, context);
        this.decodeSendJ1Mode(mo, node, context);
        this.decodeSendJ1Value(mo, node, context);
        this.decodeShouldRecvJ1Mode(mo, node, context);
        this.decodeShouldRecvJ1Value(mo, node, context);
        this.decodeRealRecvJ1Mode(mo, node, context);
        this.decodeRealRecvJ1Value(mo, node, context);
        // The sent, expected and actually received C2 values all go through the metadata service,
        // while the J1 value fields are stored as plain text.
        this.decodeSendC2Value(mo, node, context);
        this.decodeRecvC2Value(mo, node, context);
        this.decodeRealRecvC2Value(mo, node, context);
        this.decodeVc4MultiPlexType(mo, node, context);
        this.decodeVcSohTrans(mo, node, context);
        this.decodeVc4LoopMode(mo, node, context);
        this.decodeVc4PohMode(mo, node, context);
        this.decodeDirection(mo, node, context);
        this.decodeAction(mo, node, context);
        this.decodeTestMode(mo, node, context);
        this.decodeTestPeriod(mo, node, context);
        this.decodeCodeType(mo, node, context);
        this.decodeErrCount(mo, node, context);
    }

    /**
     * Same pattern as most decoders here: read the text at the full vc4PohMode path, stop on null,
     * otherwise convert it with the metadata service under the key vc4PohMode, which matches the
     * last path segment.
     */
    protected void decodeVc4PohMode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PohMode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setVc4PohMode(this.getMetaInfoService().decode("vc4PohMode", text));
    }

    protected void decodeVc4LoopMode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4LoopMode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setVc4LoopMode(this.getMetaInfoService().decode("vc4LoopMode", text));
    }

    protected void decodePosition(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Requires the StmPort being translated to be stored in the context under its fully
        // qualified class name before this VC4 is decoded; if it is absent the cast yields null
        // and getPosition throws a NullPointerException. The node argument is not read, so every
        // VC4 under one port takes that port's position.
        StmPort stmport = (StmPort) context.getValue(StmPort.class.getName());
        mo.setPosition(stmport.getPosition());
    }

    protected void decodeRealRecvC2Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setRealRecvC2Value(this.getMetaInfoService().decode("realRecvC2Value", text));
    }

    protected void decodeRealRecvJ1Mode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setRealRecvJ1Mode(this.getMetaInfoService().decode("realRecvJ1Mode", text));
    }

    protected void decodeRealRecvJ1Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        // The J1 value is kept as raw text with no metadata lookup, unlike the J1 mode decoded
        // beside it.
        mo.setRealRecvJ1Value(text);
    }

    protected void decodeRecvC2Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/recvC2Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setRecvC2Value(this.getMetaInfoService().decode("recvC2Value", text));
    }

    protected void decodeSendC2Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/sendC2Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setSendC2Value(this.getMetaInfoService().decode("sendC2Value", text));
    }

    protected void decodeSendJ1Mode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setSendJ1Mode(this.getMetaInfoService().decode("sendJ1Mode", text));
    }

    protected void decodeSendJ1Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/sendJ1Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        // Stored verbatim, as are realRecvJ1Value, shouldRecvJ1Value and vc4IfName; only these
        // four text fields skip both the metadata service and numeric parsing.
        mo.setSendJ1Value(text);
    }

    protected void decodeShouldRecvJ1Mode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ1Mode(this.getMetaInfoService().decode("shouldRecvJ1Mode", text));
    }

    protected void decodeShouldRecvJ1Value(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ1Value(text);
    }

    protected void decodeVc4IfName(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4IfName";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setVc4IfName(text);
    }

    protected void decodeVc4Number(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4Number";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        // Integer.valueOf turns text such as 12 into the Integer 12; non-numeric text such as abc
        // throws NumberFormatException, which is unchecked and is not turned into a
        // SchemaTransformException here.
        mo.setVc4Number(Integer.valueOf(text));
    }

    protected void decodeVc4MultiPlexType(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setVc4MultiPlexType(this.getMetaInfoService().decode("vc4MultiPlexType", text));
    }

    protected void decodeDirection(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // PRBS settings live one level deeper, under vc4PRBS, while the metadata key stays the
        // bare field name direction.
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/direction";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setDirection(this.getMetaInfoService().decode("direction", text));
    }

    protected void decodeAction(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/action";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setAction(this.getMetaInfoService().decode("action", text));
    }

    protected void decodeTestMode(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testMode";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setTestMode(this.getMetaInfoService().decode("testMode", text));
    }

    protected void decodeVcSohTrans(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vcSohTrans";
        String text = getAttributeText(node, path);

        if (null == text)
        {
            return;
        }

        mo.setVcSohTrans(this.getMetaInfoService().decode("vcSohTrans", text));
    }

    protected void decodeTestPeriod(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testPeriod";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        // Test period is parsed as an Integer, so text such as 30 becomes 30 and non-numeric text
        // fails with NumberFormatException.
        mo.setTestPeriod(Integer.valueOf(text));
    }

    protected void decodeCodeType(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        mo.setCodeType(this.getMetaInfoService().decode("codeType", text));
    }

    protected void decodeErrCount(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String path = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/errCount";
        String text = getAttributeText(node, path);
        if (null == text)
        {
            return;
        }
        // Error count is parsed as a Long from the nested prbsResult node, so counts above
        // Integer.MAX_VALUE such as 3000000000 are accepted.
        mo.setErrCount(Long.valueOf(text));
    }

    /**
     * Key phase for encoding: the vc4 node is tagged with the operation attribute first and then
     * receives its vc4Number child.
     */
    @Override
    protected void encodeKeyNodes(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        this.encodeOperation(node, context);
        // Vc4Number
        this.encodeVc4Number(mo, node, context);
    }

    /**
     * Adds operation=merge to the given node for every context that is not a
     * QuerySchemaTranslatorContext; a query context gets no operation attribute at all.
     */
    protected void encodeOperation(INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    	//下发类型是否为Query类型，如果是，不需要增加operation = merge属性
        if (context instanceof QuerySchemaTranslatorContext)
        {
            return;
        }
        pnode.addAttribute("operation", "merge");
    }

    /**
     * PRBS output depends on the context type, the onekeytestces and onekeytestcesforvc12
     * properties and whether the model has Vc12s. A query with onekeytestces creates vc4PRBS early
     * and fills it when there are no Vc12s. A query without it creates and fills vc4PRBS only when
     * there are no Vc12s. A non-query with onekeytestces but without onekeytestcesforvc12 fills
     * PRBS only with no Vc12s. A non-query with neither flag, or with both, writes no PRBS.
     */
    @Override
    protected void encodeOtherNodes(Vc4 mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    	
    	//标记是否已创建vc4PRBS节点
    	boolean createdVc4Prbs = false;
    	
    	//若下发类型是Query类型
    	if(context instanceof QuerySchemaTranslatorContext)
    	{
    		//判断context中是否包含一键测试环回业务的标识
    		Object serviceModeObj = context.getContext().getProperty("onekeytestces");
    		//若包含，需要下发VC4PRBS节点
    		if(null != serviceModeObj)
    		{
    			// In a query carrying onekeytestces the vc4PRBS node is created even when Vc12s
    			// exist; setting the flag keeps the later branch from creating a second vc4PRBS
    			// child.
    			NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS", node, false);
                createdVc4Prbs = true;
    		}
    	}
    	
        // Plain attribute children; each encoder writes its node only when getText returns
        // non-null text for the model value.
        this.encodeVc4IfName(mo, node, context);
        this.encodeVc4MultiPlexType(mo, node, context);
        this.encodeVcSohTrans(mo, node, context);
        this.encodeVc4LoopMode(mo, node, context);
        this.encodeVc4PohMode(mo, node, context);
        this.encodeSendJ1Mode(mo, node, context);
        this.encodeSendJ1Value(mo, node, context);
        this.encodeShouldRecvJ1Mode(mo, node, context);
        this.encodeShouldRecvJ1Value(mo, node, context);
        this.encodeSendC2Value(mo, node, context);
        this.encodeRecvC2Value(mo, node, context);
        // Vc12 children are encoded through the per-device Vc12 translator before the PRBS
        // decision, which then looks only at whether the Vc12 collection is null or empty.
        this.getVc12Translator(context).encode(mo.getVc12s(), node, context);
        
		Collection<Vc12> vc12s = mo.getVc12s();
		
		// VC4-level PRBS fields are written only when there are no Vc12s; with any Vc12 present
		// they are skipped, though a vc4PRBS node created earlier in the query case stays in the
		// tree without them.
		if((null == vc12s) || vc12s.isEmpty())
		{
			//一键测试环回业务的标识
    		Object serviceModeVC4 = context.getContext().getProperty("onekeytestces");
    		
    		//若下发类型是Query类型，或包含一键测试环回业务的标识
    		if(context instanceof QuerySchemaTranslatorContext || (null != serviceModeVC4))
    		{
    			//判断context中是否包含一键测试环回业务的VC12标识
        		Object serviceModeObj = context.getContext().getProperty("onekeytestcesforvc12");
        		//若为Query类型或不包含VC12标识，VC4下发自己的PRBS数据
        		if((context instanceof QuerySchemaTranslatorContext) || (null == serviceModeObj))
        		{
        			//若之前没有创建，这里创建
        	    	if(!createdVc4Prbs)
        	    	{
        	    		//创建节点
        	    		NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS", node, false);
        	    	}
        	    	//下发数据
        			this.encodeDirection(mo, node, context);
        			this.encodeAction(mo, node, context);
        			this.encodeTestMode(mo, node, context);
        			this.encodeTestPeriod(mo, node, context);
        			this.encodeCodeType(mo, node, context);
        			this.encodeErrCount(mo, node, context);
        		}
    		}
		}
    }

    /**
     * Encoders mirror the decoders: getText yields the text for the model value under the field
     * key, a null result means no node is written, and otherwise a child is created at the full
     * path and given that text.
     */
    protected void encodeVc4LoopMode(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vc4LoopMode", mo.getVc4LoopMode(), false, mo, context);

        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4LoopMode", pnode, false);
        node.setText(text);
    }

    protected void encodeVc4IfName(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vc4IfName", mo.getVc4IfName(), false, mo, context);

        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4IfName", pnode, false);
        node.setText(text);
    }

    protected void encodeVc4Number(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The only getText call in this class that passes true, used for vc4Number, the key node
        // written during encodeKeyNodes.
        String text = getText("vc4Number", mo.getVc4Number(), true, mo, context);

        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4Number", pnode, false);
        node.setText(text);
    }

    protected void encodeVc4MultiPlexType(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vc4MultiPlexType", mo.getVc4MultiPlexType(), false, mo, context);

        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType", pnode, false);
        node.setText(text);
    }

    protected void encodeVcSohTrans(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vcSohTrans", mo.getVcSohTrans(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vcSohTrans", pnode, false);
        node.setText(text);
    }

    protected void encodeVc4PohMode(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vc4PohMode", mo.getVc4PohMode(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PohMode", pnode, false);
        node.setText(text);
    }

    protected void encodeSendJ1Mode(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("sendJ1Mode", mo.getSendJ1Mode(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode", pnode, false);
        node.setText(text);
    }

    protected void encodeSendJ1Value(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("sendJ1Value", mo.getSendJ1Value(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/sendJ1Value", pnode, false);
        node.setText(text);
    }

    protected void encodeShouldRecvJ1Mode(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("shouldRecvJ1Mode", mo.getShouldRecvJ1Mode(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode", pnode, false);
        node.setText(text);
    }

    protected void encodeShouldRecvJ1Value(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("shouldRecvJ1Value", mo.getShouldRecvJ1Value(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value", pnode, false);
        node.setText(text);
    }

    protected void encodeSendC2Value(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("sendC2Value", mo.getSendC2Value(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/sendC2Value", pnode, false);
        node.setText(text);
    }

    protected void encodeRecvC2Value(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("recvC2Value", mo.getRecvC2Value(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/recvC2Value", pnode, false);
        node.setText(text);
    }

    protected void encodeDirection(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("direction", mo.getDirection(), false, mo, context);
        if (null == text)
        {
            return;
        }

        // The direction node sits under vc4PRBS; on each path inside encodeOtherNodes that reaches
        // this call, vc4PRBS has already been created, either early in the query case or just
        // before the PRBS encoders run.
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/direction", pnode, false);
        node.setText(text);
    }

    protected void encodeTestMode(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("testMode", mo.getTestMode(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testMode", pnode, false);
        node.setText(text);
    }

    protected void encodeTestPeriod(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("testPeriod", mo.getTestPeriod(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testPeriod", pnode, false);
        node.setText(text);
    }

    protected void encodeCodeType(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("codeType", mo.getCodeType(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType", pnode, false);
        node.setText(text);
    }

    protected void encodeErrCount(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("errCount", mo.getErrCount(), false, mo, context);
        if (null == text)
        {
            return;
        }

        // errCount is written two levels below vc4PRBS, under prbsResult, the same path
        // decodeErrCount reads it from.
        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/errCount", pnode,
            false);
        node.setText(text);
    }

    protected void encodeAction(Vc4 mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("action", mo.getAction(), false, mo, context);
        if (null == text)
        {
            return;
        }

        INode node = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/action", pnode, false);
        node.setText(text);
    }

    /**
     * Resolves the Vc12 translator by the context's device ID on each call; decodeChildrenMos and
     * encodeOtherNodes both go through here, so both directions use the same lookup.
     */
    protected ISchemaTranslator<Vc12> getVc12Translator(ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(), Vc12.class);
    }
}
