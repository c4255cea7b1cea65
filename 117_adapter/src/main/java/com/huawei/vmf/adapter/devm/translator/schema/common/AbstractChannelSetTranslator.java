/*
 * Translates the channel sets of an e1t1 port between ChannelSet objects and schema nodes under
 * the e1t1Port channel-sets path, in both directions. On encode, the key step puts a
 * create-or-delete operation attribute and a set-Number child on the node. The other step then
 * writes ts0 and timeslot-list children. Each child is skipped when getText yields null. On
 * decode, position is copied from an E1t1Port that must already be stored in the translation
 * context, and set-Number, ts0 and timeslot-list are read from the node when present. No child
 * objects are decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * ChannelSetè½¬æ¢ç±»ã€<br/>
 * 
 */

public class AbstractChannelSetTranslator extends AbstractSingleSchemaTranslator<ChannelSet>
{
    /**
     * æ„é€ å‡½æ•°ã€<br/>
     */
    protected AbstractChannelSetTranslator()
    {
        // Binds this translator to the channel-set path in the DEVM feature; every child path used
        // below extends this root.
        super("/devm/ports/port/e1t1Port/channel-sets/channel-set", FeatureName.DEVM);
    }
    
    @Override
    public Class<ChannelSet> getMoClass()
    {
        return ChannelSet.class;
    }
    
    @Override
    protected void encodeKeyNodes(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The key data is the operation attribute plus the set-Number child.
        encodeOperation(mo, node, context);
        encodeSetNumber(mo, node, context);
    }
    
    /**
     * ç¼–ç operation, å¯¹äºChannelSetå°±ä¸¤ç§æ“ä½œï¼Œ{create, delete}ã€<br/>
     * 
     * @param mo ChannelSetå¯¹è±¡
     * @param pnode èŠ‚ç‚¹
     * @param context ç¿»è¯‘ä¸Šä¸‹æ–‡
     * @throws SchemaTransformException ç¿»è¯‘å¼‚å¸¸
     */
    protected void encodeOperation(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The operation depends on the change record kept for ChannelSet in the shared context, so
        // that record must already hold this object's change.
        IMOChangeRecord<ChannelSet> record = context.getContext().getChangeRecord(ChannelSet.class);
        Set<ChannelSet> createMos = record.getCreates();
        
        // Defaults to delete, so any object not in the create set is sent as delete, including one
        // that is only modified. With creates = {A}, encoding A gives create and encoding B gives
        // delete. Membership uses ChannelSet's equals and hashCode.
        String op = "delete";
        // The emptiness check also covers a null create set before contains is called.
        if (!CollectionUtils.isEmpty(createMos) && createMos.contains(mo))
        {
            op = "create";
        }
        
        pnode.addAttribute("operation", op);
    }
    
    /**
     * ç¼–ç setNumberå±æ€§ã€<br/>
     * 
     * @param mo ChannelSetå¯¹è±¡
     * @param pnode çˆ¶èŠ‚ç‚¹
     * @param context ç¿»è¯‘ä¸Šä¸‹æ–‡
     * @throws SchemaTransformException schemaç¿»è¯‘å¼‚å¸¸
     */
    protected void encodeSetNumber(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null result from getText means set-Number is left out of the node rather than written
        // empty.
        String text = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        // createChild places the child under pnode by its full schema path; the text is set
        // afterwards.
        INode node =
            NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number", pnode, false);
        node.setText(text);
    }
    
    @Override
    protected void encodeOtherNodes(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeTs0(mo, node, context);
        encodeTimeslotList(mo, node, context);
    }
    
    /**
     * Writes ts0 as a child node, or nothing when getText gives null.
     */
    protected void encodeTs0(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("ts0", mo.getTs0(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode node = NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0", pnode, false);
        node.setText(text);
    }
    
    /**
     * Writes timeslot-list the same way, skipped on a null text.
     */
    protected void encodeTimeslotList(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode node =
            NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list", pnode, false);
        node.setText(text);
    }
    
    @Override
    protected void decodeChildrenMos(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // ä¸éœ€è¦
    }
    
    @Override
    protected void decodeKeyAttributes(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Position comes from the context and not from the node, so the key is complete only when
        // the context already holds the E1t1Port.
        decodePosition(mo, node, context);
        decodeSetNumber(mo, node, context);
    }
    
    /**
     * è§£ç position
     * 
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void decodePosition(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Looks up the port with its class name as key. A missing entry makes the next line throw
        // NullPointerException, and a value of another type fails the cast.
        E1t1Port e1t1Port = (E1t1Port)context.getValue(E1t1Port.class.getName());
        mo.setPosition(e1t1Port.getPosition());
    }
    
    protected void decodeSetNumber(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // An absent set-Number leaves the field untouched.
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number");
        if (null == text)
        {
            return;
        }
        
        // Long.valueOf turns text such as "3" into 3L. It throws NumberFormatException for
        // non-numeric text, which is not caught here.
        mo.setSetNumber(Long.valueOf(text));
    }
    
    @Override
    protected void decodeOtherAttributes(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeTs0(mo, node, context);
        decodeTimeslotList(mo, node, context);
    }
    
    protected void decodeTs0(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0");
        if (null == text)
        {
            return;
        }
        
        // Uses the inherited parseBoolean for the conversion.
        mo.setTs0(parseBoolean(text));
    }
    
    protected void decodeTimeslotList(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list");
        if (null == text)
        {
            return;
        }
        
        // timeslot-list is kept as raw text, without parsing.
        mo.setTimeslotList(text);
    }
}
