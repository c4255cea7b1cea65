/*
 * Converts VC12 model objects to and from the schema node tree at the vc12 path under an STM
 * port's VC4. It acts as the Vc12 translator in the single-schema translator framework. The decode
 * hooks fill key fields from the parent Vc4 held in the context and from the vc12Number leaf, fill
 * the remaining leaves one by one, and hand the channelset subnodes to the StmChannel translator.
 * Encoding goes the other way: it writes key nodes, then each leaf that has text, an optional
 * vc12PRBS block, and finally the StmChannel children. Enumerated leaves go through the
 * Vc12MetaInfo service installed in the constructor, interface names and J2 values are copied as
 * plain text, and counters are parsed as numbers.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.Vc12MetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Binds the generic single-schema base translator to Vc12. Every leaf path in this class repeats
 * the prefix passed to the base constructor, so moving the schema location means changing all of
 * them together.
 */
public class AbstractVc12Translator extends
        AbstractSingleSchemaTranslator<Vc12>
{
    /**
     * The constructor is protected, so only subclasses and classes in this package can create an
     * instance. It registers the vc12 list path under the DEVM feature and installs the
     * Vc12MetaInfo that every getMetaInfoService().decode call in this class relies on.
     */
    protected AbstractVc12Translator()
    {
        super("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12",
                FeatureName.DEVM);
        this.setMetaInfoService(new Vc12MetaInfo());
    }
    
    @Override
    public Class<Vc12> getMoClass()
    {
        return Vc12.class;
    }
    
    /**
     * Decodes the child channels of one vc12 node by delegating to the StmChannel translator
     * registered for the same device as the context.
     */
    @Override
    protected void decodeChildrenMos(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Only channelset entries inside this node's channelsets container are selected; no other
        // kind of child node is passed on.
        List<INode> childrenNodes =
                INodeUtil.selectNodes(
                        node,
                        "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/"
                                + "channelset");
        
        Collection<StmChannel> childrenMos =
                getStmChannelTranslator(context).decode(childrenNodes, context);
        // The collection is set on the Vc12 even when no channelset nodes were selected, so
        // whatever the child translator returns for an empty selection replaces any earlier value.
        mo.setStmChannels(childrenMos);
        
    }
    
    /**
     * Decodes a batch of vc12 nodes into model objects. A null or empty input returns a new empty
     * list at once, and preDecode and postDecode are not called in that case.
     */
    @Override
    public Collection<Vc12> decode(Collection<INode> nodes,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (CollectionUtils.isEmpty(nodes))
        {
            return new ArrayList<Vc12>();
        }
        
        this.preDecode(nodes, context);

        List<Vc12> mos = new ArrayList<Vc12>();
        // index carries the object created for the previous node into the next createMo call. In
        // an ordinary context the first call sees null, and for nodes A, B, C the call for B
        // receives whatever the call for A returned.
        Vc12 index = null;
        for (INode node : nodes)
        {
        	// Incremental sync contexts clear index before every node. Each createMo call then
        	// starts from null, and no object passes from one node to the next.
        	if(context instanceof IncreaseSyncTranslationContext)
        	{
        		index = null;
        	}
            index = createMo(index, node, context);
            // When createMo returns null the node is skipped. index is then null, so the next
            // createMo call also starts from null even outside incremental sync.
            if (null == index)
            {
                continue;
            }
            Vc12 mo = decode(index, node, context);
            // Only non-null results are collected, so the returned list can be shorter than the
            // input, and postDecode sees only those objects.
            if (null != mo)
            {
                mos.add(mo);
            }
        }
        postDecode(mos, context);
        return mos;
    }
    
    /**
     * Reads the e1FrameType leaf and stores the meta-info-decoded value. A missing leaf (null
     * text) leaves the model field unchanged. The other enumerated decoders below follow the same
     * pattern with their own path and meta-info key.
     */
    protected void decodeE1FrameType(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType");
        
        if (null == text)
        {
            return;
        }
        mo.setE1FrameType(getMetaInfoService().decode(
                "e1FrameType", text));
    }
    
    /**
     * Key fields come from two sources: the enclosing Vc4 stored in the context, and this node's
     * own vc12Number leaf.
     */
    @Override
    protected void decodeKeyAttributes(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeParentKeyInfo(mo, node, context);
        decodeVc12Number(mo, node, context);
    }
    
    /**
     * Each call reads one leaf and sets one distinct field, and no call reads a value that another
     * one sets. A leaf that is absent from the node leaves its field as it was.
     */
    @Override
    protected void decodeOtherAttributes(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeVc12IfName(mo, node, context);
        decodeE1FrameType(mo, node, context);
        decodeVc12LoopMode(mo, node, context);
        decodeSendJ2Mode(mo, node, context);
        decodeSendJ2Value(mo, node, context);
        decodeShouldRecvJ2Mode(mo, node, context);
        decodeShouldRecvJ2Value(mo, node, context);
        decodeRealRecvJ2Mode(mo, node, context);
        decodeRealRecvJ2Value(mo, node, context);
        decodeAvailSlot(mo, node, context);
        decodeE1CRCEx(mo, node, context);
        decodeForcedInsertAISUniEn(mo, node, context);
        decodeForcedInsertAISNniEn(mo, node, context);
        decodeSendV5Value(mo, node, context);
        decodeRecvV5Value(mo, node, context);
        decodeDirection(mo, node, context);
        decodeAction(mo, node, context);
        decodeTestMode(mo, node, context);
        decodeTestPeriod(mo, node, context);
        decodeFramMode(mo, node, context);
        decodeErrCount(mo, node, context);
        
    }

    /**
     * The direction, action, testMode, testPeriod and framMode leaves sit directly inside the
     * vc12PRBS container. errCount sits one level deeper, under prbsResult.
     */
    protected void decodeDirection(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/direction");

        if (null == text)
        {
            return;
        }

        mo.setDirection(getMetaInfoService().decode(
                "direction", text));
    }

    /**
     * The PRBS action leaf goes through the meta-info service under the key "action". A missing
     * leaf leaves the field unchanged.
     */
    protected void decodeAction(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/action");

        if (null == text)
        {
            return;
        }

        mo.setAction(getMetaInfoService().decode(
                "action", text));
    }

    /**
     * The test mode string is split across two literals, but the path is the same
     * vc12PRBS/testMode that encodeTestMode writes.
     */
    protected void decodeTestMode(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/"
                + "testMode");

        if (null == text)
        {
            return;
        }

        mo.setTestMode(getMetaInfoService().decode(
                "testMode", text));
    }

    protected void decodeTestPeriod(Vc12 mo, INode node,
            ISchemaTranslationContext context ) throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/" +
                "testPeriod");

        if (null == text)
        {
            return;
        }

        // testPeriod is parsed with Integer.valueOf, so "60" becomes 60. Non-numeric text, or a
        // number outside the int range, throws NumberFormatException instead of
        // SchemaTransformException.
        mo.setTestPeriod(Integer.valueOf(text));
    }

    protected void decodeFramMode(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/framMode");

        if (null == text)
        {
            return;
        }

        mo.setFramMode(getMetaInfoService().decode(
                "framMode", text));
    }

    /**
     * Reads the error counter from the prbsResult element nested inside vc12PRBS.
     */
    protected void decodeErrCount(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/prbsResult/"
                + "errCount");

        if (null == text)
        {
            return;
        }

        // errCount is parsed as a Long, so "3000000000", which would overflow an int, decodes here
        // as 3000000000L. Non-numeric text throws NumberFormatException.
        mo.setErrCount(Long.valueOf(text));
    }
    
    /**
     * The loop mode is an enumerated leaf and is decoded through meta-info under the key
     * "vc12LoopMode".
     */
    protected void decodeVc12LoopMode(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12LoopMode");
        
        if (null == text)
        {
            return;
        }
        mo.setVc12LoopMode(getMetaInfoService().decode(
                "vc12LoopMode", text));
        
    }
    
    /**
     * Precondition: the context must already hold a Vc4 stored under the Vc4 class name. If none
     * is stored, the getter calls below throw NullPointerException.
     */
    protected void decodeParentKeyInfo(Vc12 mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        Vc4 vc4 = (Vc4) context.getValue(Vc4.class.getName());
        // Position, VC4 number and VC4 interface name are copied from that Vc4, not read from this
        // node, so each Vc12 takes them from whatever Vc4 the context holds when this hook runs.
        mo.setPosition(vc4.getPosition());
        mo.setVc4Number(vc4.getVc4Number());
        mo.setVc4IfName(vc4.getVc4IfName());
    }
    
    /**
     * The real-receive J2 mode is enumerated through meta-info, while the matching value leaf
     * below is kept as plain text.
     */
    protected void decodeRealRecvJ2Mode(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Mode");
        
        if (null == text)
        {
            return;
        }
        mo.setRealRecvJ2Mode(getMetaInfoService().decode(
                "realRecvJ2Mode", text));
    }
    
    protected void decodeRealRecvJ2Value(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Value");
        
        if (null == text)
        {
            return;
        }
        // J2 value leaves are stored as raw text with no meta-info decoding, unlike their mode
        // counterparts.
        mo.setRealRecvJ2Value(text);
    }
    
    protected void decodeSendJ2Mode(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode");
        
        if (null == text)
        {
            return;
        }
        mo.setSendJ2Mode(getMetaInfoService()
                        .decode("sendJ2Mode",text));
    }
    
    protected void decodeSendJ2Value(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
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
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode");
        
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ2Mode(getMetaInfoService()
                        .decode("shouldRecvJ2Mode",text));
    }
    
    protected void decodeShouldRecvJ2Value(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value");
        
        if (null == text)
        {
            return;
        }
        mo.setShouldRecvJ2Value(text);
    }
    
    /**
     * The interface name is copied as plain text. It is decoded and encoded with the other
     * attributes, not with the key fields.
     */
    protected void decodeVc12IfName(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName");
        
        if (null == text)
        {
            return;
        }
        mo.setVc12IfName(text);
    }
    
    protected void decodeVc12Number(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number");
        
        if (null == text)
        {
            return;
        }
        
        // vc12Number is the key leaf parsed with Integer.valueOf, so "5" becomes 5. A missing leaf
        // leaves the number unset, and non-numeric text throws NumberFormatException.
        mo.setVc12Number(Integer.valueOf(text));
    }
    
    /**
     * availSlot is decoded through meta-info under the key "availSlot" rather than parsed as a
     * number.
     */
    protected void decodeAvailSlot(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/availSlot");
        
        if (null == text)
        {
            return;
        }
        mo.setAvailSlot(getMetaInfoService().decode(
                "availSlot", text));
    }
    
    /**
     * The E1 CRC leaf is enumerated and decoded through meta-info. A missing leaf keeps the
     * previous value.
     */
    protected void decodeE1CRCEx(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1CRCEx");
        
        if (null == text)
        {
            return;
        }
        mo.setE1CRCEx(getMetaInfoService().decode(
                "e1CRCEx", text));
    }
    
    /**
     * The two forced-insert AIS flags, UNI and NNI, are separate leaves with separate meta-info
     * keys, and each can be absent on its own.
     */
    protected void decodeForcedInsertAISUniEn(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISUniEn");
        
        if (null == text)
        {
            return;
        }
        mo.setForcedInsertAISUniEn(getMetaInfoService().decode(
                "forcedInsertAISUniEn", text));
    }
    
    protected void decodeForcedInsertAISNniEn(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISNniEn");
        if (null == text)
        {
            return;
        }
        mo.setForcedInsertAISNniEn(getMetaInfoService().decode(
                "forcedInsertAISNniEn", text));
    }
    
    /**
     * V5 values go through meta-info, unlike the J2 values, which stay as text.
     */
    protected void decodeSendV5Value(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendV5Value");
        
        if (null == text)
        {
            return;
        }
        mo.setSendV5Value(getMetaInfoService().decode(
                "sendV5Value", text));
    }
    
    protected void decodeRecvV5Value(Vc12 mo, INode node,
            ISchemaTranslationContext context )
        throws SchemaTransformException
    {
        String text = getAttributeText(node,
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/recvV5Value");
        
        if (null == text)
        {
            return;
        }
        mo.setRecvV5Value(getMetaInfoService().decode(
                "recvV5Value", text));
    }
    
    /**
     * getText turns the model value into leaf text. A null result means no e1FrameType child is
     * created at all. Every leaf encoder here passes false as the third argument except
     * encodeVc12Number, and the other encoders follow the same shape with their own name and path.
     */
    protected void encodeE1FrameType(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("e1FrameType", mo.getE1FrameType(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType",
                pnode, false);
        child.setText(text);
    }
    
    /**
     * Key nodes are written as the operation attribute first and then the vc12Number leaf.
     */
    @Override
    protected void encodeKeyNodes(Vc12 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeOperation(mo, node, context);
        encodeVc12Number(mo, node, context);
    }
    
    protected void encodeOperation(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Query contexts get no operation attribute. Every other context marks the vc12 node
        // itself, not a child, with operation=merge.
        if(context instanceof QuerySchemaTranslatorContext)
        {
            return;
        }
        pnode.addAttribute("operation", "merge");
    }
    
    /**
     * Writes the non-key leaves, then the PRBS block when it is enabled, and then the channel
     * children unless e1FrameType has changed.
     */
    @Override
    protected void encodeOtherNodes(Vc12 mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeVc12IfName(mo, node, context);
        encodeVc12LoopMode(mo, node, context);
        encodeE1FrameType(mo, node, context);
        encodeAvailSlot(mo, node, context);
        encodeE1CRCEx(mo, node, context);
        encodeForcedInsertAISUniEn(mo, node, context);
        encodeForcedInsertAISNniEn(mo, node, context);
        encodeSendJ2Mode(mo, node, context);
        encodeSendJ2Value(mo, node, context);
        encodeShouldRecvJ2Mode(mo, node, context);
        encodeShouldRecvJ2Value(mo, node, context);
        encodeSendV5Value(mo, node, context);
        encodeRecvV5Value(mo, node, context);
        // Only whether the onekeytestcesforvc12 property on the outer context is non-null matters.
        // Its value is never inspected, and a non-null value enables the PRBS block outside query
        // contexts.
        Object serviceModeObj = context.getContext().getProperty("onekeytestcesforvc12");
        
        if (context instanceof QuerySchemaTranslatorContext||null!=serviceModeObj)
        {
            // The vc12PRBS container is created whenever this branch runs, whether or not any PRBS
            // field yields text. Outside query contexts, and without that property, no PRBS leaf
            // is written.
            NodeFactory
                    .createChild(
                            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS",
                            node, false);
            encodeDirection(mo, node, context);
            encodeAction(mo, node, context);
            encodeTestMode(mo, node, context);
            encodeTestPeriod(mo, node, context);
            encodeFramMode(mo, node, context);
            encodeErrCount(mo, node, context);
        }
        // The change record for Vc12 is checked for an e1FrameType entry for this object. The
        // lookup runs in every context, including queries.
        PropertyChangeItem propertyChangeItem =  context.getContext()
        .getChangeRecord(Vc12.class).getPropertyChangeItem(mo, "e1FrameType");
        //e1FrameType变化时不下发stmchannel
        if(null != propertyChangeItem)
        {
            return;
        }
        // Channel children are encoded under the vc12 node by the StmChannel translator for the
        // same device, after all leaves and the optional PRBS block.
        getStmChannelTranslator(context).encode(mo.getStmChannels(), node,
               context);
    }

    /**
     * The PRBS leaf encoders write full paths under vc12PRBS. In this class they are called only
     * from the PRBS branch of encodeOtherNodes.
     */
    protected void encodeDirection(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("direction", mo.getDirection(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/direction",
                pnode, false);
        child.setText(text);
    }

    protected void encodeTestMode(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("testMode", mo.getTestMode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testMode",
                pnode, false);
        child.setText(text);
    }

    protected void encodeTestPeriod(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The Integer period is passed to getText unchanged, so any text formatting of the number
        // is left to getText.
        String text = getText("testPeriod", mo.getTestPeriod(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/testPeriod",
                pnode, false);
        child.setText(text);
    }

    protected void encodeFramMode(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("framMode", mo.getFramMode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/framMode",
                pnode, false);
        child.setText(text);
    }

    protected void encodeErrCount(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // errCount is written two levels down, under vc12PRBS/prbsResult, the same place
        // decodeErrCount reads it from.
        String text = getText("errCount", mo.getErrCount(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/prbsResult/errCount",
                pnode, false);
        child.setText(text);
    }

    protected void encodeAction(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The action value is written under vc12PRBS only when getText yields text for it.
        String text = getText("action", mo.getAction(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12PRBS/action",
                pnode, false);
        child.setText(text);
    }

    protected void encodeVc12LoopMode(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The loop mode is written as a direct child of the vc12 node, outside the PRBS block, in
        // every context.
        String text = getText("vc12LoopMode", mo.getVc12LoopMode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12LoopMode",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeVc12IfName(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("vc12IfName", mo.getVc12IfName(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeVc12Number(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Only this encoder passes true as the third argument to getText. vc12Number is the key
        // leaf and is written from encodeKeyNodes, not from encodeOtherNodes.
        String text = getText("vc12Number", mo.getVc12Number(), true,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeAvailSlot(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The available slot value is encoded among the ordinary leaves, right after the E1 frame
        // type.
        String text = getText("availSlot", mo.getAvailSlot(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/availSlot",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeE1CRCEx(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("e1CRCEx", mo.getE1CRCEx(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1CRCEx",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeForcedInsertAISUniEn(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The UNI and NNI AIS flags are encoded independently, so either leaf can appear without
        // the other.
        String text = getText("forcedInsertAISUniEn", mo.getForcedInsertAISUniEn(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISUniEn",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeForcedInsertAISNniEn(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("forcedInsertAISNniEn", mo.getForcedInsertAISNniEn(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/forcedInsertAISNniEn",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeSendJ2Mode(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("sendJ2Mode", mo.getSendJ2Mode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeSendJ2Value(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The J2 value is a plain String on the model and is handed to getText as is.
        String text = getText("sendJ2Value", mo.getSendJ2Value(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Value",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeShouldRecvJ2Mode(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("shouldRecvJ2Mode", mo.getShouldRecvJ2Mode(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeShouldRecvJ2Value(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("shouldRecvJ2Value", mo.getShouldRecvJ2Value(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeSendV5Value(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The V5 leaves are written last among the plain leaves, before the PRBS block.
        String text = getText("sendV5Value", mo.getSendV5Value(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendV5Value",
                pnode, false);
        child.setText(text);
    }
    
    protected void encodeRecvV5Value(Vc12 mo, INode pnode,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("recvV5Value", mo.getRecvV5Value(), false,
                mo, context);
        if (null == text)
        {
            return;
        }
        INode child = NodeFactory.createChild(
                "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/recvV5Value",
                pnode, false);
        child.setText(text);
    }
    
    /**
     * Looks up the StmChannel translator through the base class by the context's device ID. Both
     * decodeChildrenMos and encodeOtherNodes go through here, so child decoding and encoding use
     * the same device's translator.
     */
    protected ISchemaTranslator<StmChannel> getStmChannelTranslator(
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(),
                StmChannel.class);
    }
    
}
