/*
 * Converts an E1/T1 port model object to and from schema nodes under the e1t1Port path, using the
 * DEVM feature. On decode, each attribute's text is read by its full path, turned into a model
 * value through the meta-info service or number parsing, and set on the object; a missing
 * attribute leaves the field as it was. On encode, each field is turned into text by getText and
 * written as a child node only when that text is non-null. decodeOtherAttributes and
 * encodeOtherNodes drive the per-attribute methods. The PRBS test subtree is encoded only for
 * queries or when the one-key test property is set. Channel sets go to a separate channel-set
 * translator, and encoding them is skipped when e1FrameType has a pending change.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo.E1t1PortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.Collection;
import java.util.List;

/**
 * Holds the PTN-specific E1/T1 attribute handling on top of AbstractE1t1PortTranslator; the
 * protected constructor means instances come from subclasses or from this package.
 */
public class AbstractPTNE1t1PortTranslator extends AbstractE1t1PortTranslator
{
    
    /**
     * 非法值
     */
    private static final int DEFAUT_INVALID_VALUE = -1;
    
    
    protected AbstractPTNE1t1PortTranslator()
    {
        // Java requires the super call first; the meta-info service must be set right after it,
        // because every decode and encode method below that maps enumerated values calls
        // getMetaInfoService().
        super("/devm/ports/port/e1t1Port", FeatureName.DEVM);
        //对metainfo的初始化
        setMetaInfoService(new E1t1PortMetaInfo());
    }
    
    
    /**
     * 解析availSlot属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeAvailSlot(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null return means the node carries no availSlot element; the same null-means-absent
        // check guards every decode method in this class.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/availSlot");
        if (null == text)
        {
            return;
        }
        // The key "availSlot" picks the meta-info entry and must match the key that
        // encodeAvailSlot passes to getText, so decode and encode stay symmetric.
        mo.setAvailSlot(getMetaInfoService().decode("availSlot", text));
    }
    
    /**
     * 解析e1CRCEx属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeE1CRCEx(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Reads the e1CRCEx text straight under e1t1Port; an absent element leaves the model's
        // current e1CRCEx value in place.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1CRCEx");
        if (null == text)
        {
            return;
        }
        mo.setE1CRCEx(getMetaInfoService().decode("e1CRCEx", text));
    }
    
    /**
     * 解析e1FrameType属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeE1FrameType(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Frame type is decoded here, but the encode side also checks the change record for
        // e1FrameType to decide whether channel sets are written.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1FrameType");
        if (null == text)
        {
            return;
        }
        mo.setE1FrameType(getMetaInfoService().decode("e1FrameType", text));
    }
    
    /**
     * 解析e1IdleTsValue属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeE1IdleTsValue(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Unlike the enumerated attributes, the idle timeslot value is numeric and does not go
        // through the meta-info service.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1IdleTsValue");
        if (null == text)
        {
            return;
        }
        // Text that parseInt cannot read as an integer falls back to DEFAUT_INVALID_VALUE, -1,
        // instead of a meta-info lookup; for example "7" gives 7.
        mo.setE1IdleTsValue(parseInt(text, DEFAUT_INVALID_VALUE));
    }
    
    /**
     * 解析e1LoopMode属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeE1LoopMode(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Same absent-means-unchanged rule as the other decoders; the loop mode text is mapped by
        // the "e1LoopMode" meta-info entry.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1LoopMode");
        if (null == text)
        {
            return;
        }
        mo.setE1LoopMode(getMetaInfoService().decode("e1LoopMode", text));
    }
    
    /**
     * 解析e1OhmValue属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeE1OhmValue(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Impedance text is mapped through the "e1OhmValue" meta-info entry and stored as the
        // decoded model value.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1OhmValue");
        if (null == text)
        {
            return;
        }
        mo.setE1OhmValue(getMetaInfoService().decode("e1OhmValue", text));
    }
    
    /**
     * 解析forcedInsertAISNniEn属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeForcedInsertAISNniEn(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The NNI-side forced AIS flag has its own element, separate from the UNI-side flag
        // decoded next.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/forcedInsertAISNniEn");
        if (null == text)
        {
            return;
        }
        mo.setForcedInsertAISNniEn(getMetaInfoService().decode("forcedInsertAISNniEn", text));
    }
    
    /**
     * 解析forcedInsertAISUniEn属性。
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void decodeForcedInsertAISUniEn(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Mirrors decodeForcedInsertAISNniEn but reads and sets the UNI-side flag.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/forcedInsertAISUniEn");
        if (null == text)
        {
            return;
        }
        mo.setForcedInsertAISUniEn(getMetaInfoService().decode("forcedInsertAISUniEn", text));
    }
    
    /**
     * Each call reads one path and sets one field, and none reads another's result, so the order
     * here only mirrors encodeOtherNodes; decodeClock and decodeCode are inherited.
     */
    @Override
    protected void decodeOtherAttributes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeClock(mo, node, context);
        decodeE1FrameType(mo, node, context);
        decodeCode(mo, node, context);
        
        decodeAvailSlot(mo, node, context);
        decodeE1CRCEx(mo, node, context);
        decodeE1LoopMode(mo, node, context);
        decodeE1OhmValue(mo, node, context);
        decodeForcedInsertAISNniEn(mo, node, context);
        decodeForcedInsertAISUniEn(mo, node, context);
        decodeE1IdleTsValue(mo, node, context);
        
        // These five read from the e1PRBS subtree; unlike encoding, they run whenever the node
        // holds those elements, with no query or property check.
        decodeDirection(mo, node, context);
        decodeAction(mo, node, context);
        decodeTestMode(mo, node, context);
        decodeTestPeriod(mo, node, context);
        decodeErrCount(mo, node, context);
    }
    
    
    /**
     * Decodes the PRBS test direction from the e1PRBS subtree through the "direction" meta-info
     * entry.
     */
    protected void decodeDirection(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1PRBS/direction");
        if (null == text)
        {
            return;
        }
        mo.setDirection(getMetaInfoService().decode("direction", text));
    }
    
    /**
     * Decodes the PRBS action through the "action" meta-info entry; a missing element leaves the
     * field unchanged.
     */
    protected void decodeAction(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1PRBS/action");
        if (null == text)
        {
            return;
        }
        mo.setAction(getMetaInfoService().decode("action", text));
    }
    
    /**
     * Decodes the PRBS test mode through the "testMode" meta-info entry.
     */
    protected void decodeTestMode(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1PRBS/testMode");
        if (null == text)
        {
            return;
        }
        mo.setTestMode(getMetaInfoService().decode("testMode", text));
    }
    
    /**
     * Decodes the PRBS test period as a plain integer, not through meta-info.
     */
    protected void decodeTestPeriod(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1PRBS/testPeriod");
        if (null == text)
        {
            return;
        }
        // Integer.valueOf throws NumberFormatException on text such as "abc", which is not a
        // SchemaTransformException; "30" gives 30.
        mo.setTestPeriod(Integer.valueOf(text));
    }
    
    /**
     * errCount sits one level deeper than the other PRBS fields, under prbsResult.
     */
    protected void decodeErrCount(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/e1PRBS/prbsResult/errCount");
        if (null == text)
        {
            return;
        }
        // Parsed as a long, so counts above the int range, such as "3000000000", still fit;
        // non-numeric text throws NumberFormatException.
        mo.setErrCount(Long.valueOf(text));
    }
    
    
    //-------------------------------------以下是encode----------------------------------------
    /**
     * encode availSlot
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeAvailSlot(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // getText receives the meta-info key, the model value, a false flag, the object and the
        // context; a null result means no element is written for this field.
        String text = getText("availSlot", mo.getAvailSlot(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        // The child is built from the full schema path relative to the parent pnode, and its text
        // is set only after the null check passes.
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/availSlot", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode e1CRCEx
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeE1CRCEx(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Keyed "e1CRCEx", matching decodeE1CRCEx, so a round trip uses the same meta-info entry.
        String text = getText("e1CRCEx", mo.getE1CRCEx(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1CRCEx", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode e1FrameType
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeE1FrameType(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // When getText yields null for the frame type, no e1FrameType element is created.
        String text = getText("e1FrameType", mo.getE1FrameType(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1FrameType", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode e1IdleTsValue
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeE1IdleTsValue(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Although decoding uses parseInt, encoding passes the int value through the same getText
        // path as the enumerated fields.
        String text = getText("e1IdleTsValue", mo.getE1IdleTsValue(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1IdleTsValue", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode e1LoopMode
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeE1LoopMode(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Produces the loop mode element only when getText returns non-null text.
        String text = getText("e1LoopMode", mo.getE1LoopMode(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1LoopMode", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode e1OhmValue
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeE1OhmValue(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Same pattern for the impedance value, under the "e1OhmValue" key.
        String text = getText("e1OhmValue", mo.getE1OhmValue(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1OhmValue", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode forcedInsertAISNniEn
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeForcedInsertAISNniEn(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // NNI-side forced AIS flag, written only when getText returns non-null text.
        String text = getText("forcedInsertAISNniEn", mo.getForcedInsertAISNniEn(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/forcedInsertAISNniEn", pnode, false);
        child.setText(text);
    }
    
    /**
     * encode forcedInsertAISUniEn
     *
     * @param mo mo
     * @param pnode pnode
     * @param context context
     * @throws SchemaTransformException exception
     */
    protected void encodeForcedInsertAISUniEn(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // UNI-side counterpart of the previous method, with its own element and key.
        String text = getText("forcedInsertAISUniEn", mo.getForcedInsertAISUniEn(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/forcedInsertAISUniEn", pnode, false);
        child.setText(text);
    }
    
    
    /**
     * Writes the plain attributes, then the PRBS subtree if allowed, then the channel sets unless
     * a frame-type change is recorded; encodeClock and encodeCode are inherited.
     */
    @Override
    protected void encodeOtherNodes(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeClock(mo, node, context);
        encodeE1FrameType(mo, node, context);
        encodeCode(mo, node, context);
        
        encodeAvailSlot(mo, node, context);
        encodeE1CRCEx(mo, node, context);
        encodeE1LoopMode(mo, node, context);
        encodeE1OhmValue(mo, node, context);
        encodeForcedInsertAISNniEn(mo, node, context);
        encodeForcedInsertAISUniEn(mo, node, context);
        encodeE1IdleTsValue(mo, node, context);
        
        // 仅在查询或设置了一键测试属性时编码e1PRBS节点
        Object serviceModeE1 = context.getContext().getProperty("onekeytestcesfore1");
        if (context instanceof QuerySchemaTranslatorContext || null != serviceModeE1)
        {
            // The e1PRBS container is created before its children even if every PRBS getText
            // returns null, so an empty e1PRBS element can be written; the encoders below get the
            // port node and full e1PRBS paths.
            NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS", node, false);
            encodeDirection(mo, node, context);
            encodeAction(mo, node, context);
            encodeTestMode(mo, node, context);
            encodeTestPeriod(mo, node, context);
            encodeErrCount(mo, node, context);
        }
        
        // e1FrameType有变更时不编码channelsets
        PropertyChangeItem propertyChangeItem = null == context.getContext().getChangeRecord(E1t1Port.class)
            ? null : context.getContext().getChangeRecord(E1t1Port.class).getPropertyChangeItem(mo, "e1FrameType");
        // When the change record for this object has an e1FrameType item, the method returns after
        // the PRBS step, so channel sets are never written in the same request as a frame-type
        // change.
        if(null != propertyChangeItem){
            return;
        }
        
        // Channel-set encoding is handed to the translator supplied for this context, writing
        // under the same port node.
        this.getChannelSetTranslator(context).encode(mo.getChannelSets(), node, context);
    }
    
    /**
     * Writes the PRBS direction under e1PRBS when getText returns non-null text.
     */
    protected void encodeDirection(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("direction", mo.getDirection(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        // The path includes e1PRBS, so it lands under the container made in encodeOtherNodes.
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS/direction", pnode, false);
        child.setText(text);
    }
    
    /**
     * Writes the PRBS test mode using the "testMode" key.
     */
    protected void encodeTestMode(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("testMode", mo.getTestMode(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS/testMode", pnode, false);
        child.setText(text);
    }
    
    /**
     * The integer test period is turned into text by getText, like the other fields.
     */
    protected void encodeTestPeriod(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("testPeriod", mo.getTestPeriod(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS/testPeriod", pnode, false);
        child.setText(text);
    }
    
    /**
     * The error count is the one PRBS encoder whose element sits below prbsResult.
     */
    protected void encodeErrCount(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("errCount", mo.getErrCount(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        // Writing errCount under prbsResult mirrors the path that decodeErrCount reads.
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS/prbsResult/errCount", pnode, false);
        child.setText(text);
    }
    
    /**
     * Writes the PRBS action; encodeOtherNodes calls it second, after direction.
     */
    protected void encodeAction(E1t1Port mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("action", mo.getAction(), false, mo, context);
        
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/e1PRBS/action", pnode, false);
        child.setText(text);
    }
    
    //-------------------------------------以上是encode----------------------------------------
    
    
    @Override
    protected void decodeChildrenMos(E1t1Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // 获取e1t1Port下所有的channelset节点
        List<INode> childrenNodes =
            INodeUtil.selectNodes(node, "/devm/ports/port/e1t1Port/channelsets/channelset");
        
        // 获取IChannelSetTranslator
        Collection<ChannelSet> childrenMos =
            this.getChannelSetTranslator(context).decode(childrenNodes, context);
        // Every channelset node under channelsets is decoded as one batch by the channel-set
        // translator, and the resulting collection is added to the port; with no channelset nodes,
        // an empty list is still handed to the translator.
        mo.addChannelSets(childrenMos);
        
    }
    
}
