/*
 * Translates channel sets nested in an e1t1 of a cposPort between CposChannel objects and schema
 * nodes under the e1t1s path. Encoding writes a create-or-delete operation attribute, set-Number
 * and timeslot-list as key data, then ts0. Each value is skipped when getText yields null.
 * Decoding takes the position and e1t1 number from an E1t1 held in the translation context, then
 * reads set-Number, ts0 and timeslot-list from the node. Unlike the e1t1Port channel-set
 * translator, this one treats timeslot-list as key data.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * CposChannelè½¬æ¢ç±»ã€<br/>
 * 
 */
public class AbstractCposChannelTranslator extends AbstractSingleSchemaTranslator<CposChannel>
{
    /**
     * æ„é€ å‡½æ•°ã€<br/>
     */
    protected AbstractCposChannelTranslator()
    {
        // The root path sits under e1t1s/e1t1 of a cposPort, and every child path below extends
        // it.
        super("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set", FeatureName.DEVM);
    }
    
    @Override
    public Class<CposChannel> getMoClass()
    {
        return CposChannel.class;
    }
    
    @Override
    protected void encodeKeyNodes(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // timeslot-list is written with the key data here rather than with the other nodes.
        encodeOperation(mo, node, context);
        encodeSetNumber(mo, node, context);
        encodeTimeslotList(mo, node, context);
    }
    
    /**
     * ç¼–ç operation, å¯¹äºCposChannelå°±ä¸¤ç§æ“ä½œï¼Œ{create, delete}ã€<br/>
     * 
     * @param mo CposChannelå¯¹è±¡
     * @param pnode èŠ‚ç‚¹
     * @param context ç¿»è¯‘ä¸Šä¸‹æ–‡
     * @throws SchemaTransformException ç¿»è¯‘å¼‚å¸¸
     */
    protected void encodeOperation(CposChannel mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The create set of the shared change record decides the operation, so the record for
        // CposChannel must already hold this change.
        IMOChangeRecord<CposChannel> record = context.getContext().getChangeRecord(CposChannel.class);
        Set<CposChannel> createMos = record.getCreates();
        
        // Defaults to delete, so anything not among the creates is sent as delete, a modified
        // channel included. With creates = {A}, A yields create and B yields delete. Membership
        // relies on CposChannel's equals and hashCode, and a null or empty set always yields
        // delete.
        String op = "delete";
        if (!CollectionUtils.isEmpty(createMos) && createMos.contains(mo))
        {
            op = "create";
        }
        
        pnode.addAttribute("operation", op);
    }
    
    /**
     * ç¼–ç setNumberå±æ€§ã€<br/>
     * 
     * @param mo CposChannelå¯¹è±¡
     * @param pnode çˆ¶èŠ‚ç‚¹
     * @param context ç¿»è¯‘ä¸Šä¸‹æ–‡
     * @throws SchemaTransformException schemaç¿»è¯‘å¼‚å¸¸
     */
    protected void encodeSetNumber(CposChannel mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null from getText leaves set-Number out entirely.
        String text = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode node =
            NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number", pnode,
                false);
        node.setText(text);
    }
    
    @Override
    protected void encodeOtherNodes(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // ts0 is the only non-key node, since timeslot-list was already written among the keys.
        encodeTs0(mo, node, context);
    }
    
    protected void encodeTs0(CposChannel mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText("ts0", mo.getTs0(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode node =
            NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0", pnode, false);
        node.setText(text);
    }
    
    protected void encodeTimeslotList(CposChannel mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null from getText leaves timeslot-list out.
        String text = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == text)
        {
            return;
        }
        
        INode node =
            NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list",
                pnode,
                false);
        node.setText(text);
    }
    
    @Override
    protected void decodeChildrenMos(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // ä¸éœ€è¦
    }
    
    @Override
    protected void decodeKeyAttributes(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodePositionAndE1t1Number(mo, node, context);
        decodeSetNumber(mo, node, context);
        decodeTimeslotList(mo, node, context);
    }
    
    /**
     * è§£æposition
     * 
     * @param mo
     * @param node
     * @param context
     * @throws SchemaTransformException
     */
    protected void decodePositionAndE1t1Number(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Requires an E1t1 stored in the context under its class name. Without one, the next line
        // throws NullPointerException, and a value of another type fails the cast.
        E1t1 e1t1 = (E1t1)context.getValue(E1t1.class.getName());
        mo.setPosition(e1t1.getPosition());
        // Both the e1t1 number and the position come from the parent e1t1, not from the
        // channel-set node.
        mo.setE1t1Number(e1t1.getE1t1Number());
        // decodeTimeslotList is also called from decodeKeyAttributes and decodeOtherAttributes.
        // Every call reads the same path, so each stores the same text.
        decodeTimeslotList(mo, node, context);
    }
    
    /**
     * è§£æsetNumer
     * 
     * @param mo
     *            CposChannel
     * @param node
     *            èŠ‚ç‚¹
     * @param context
     *            ç¼–è§£ç ä¸Šä¸‹æ–‡
     * @throws SchemaTransformException
     *             schemaå¤„ç†å¼‚å¸¸
     */
    protected void decodeSetNumber(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A missing set-Number leaves the field unset. Present text goes through Long.valueOf, so
        // "2" becomes 2L, and non-numeric text throws NumberFormatException uncaught.
        String text = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number");
        if (null == text)
        {
            return;
        }
        
        mo.setSetNumber(Long.valueOf(text));
    }
    
    @Override
    protected void decodeOtherAttributes(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // ts0 goes through the inherited parseBoolean, and timeslot-list is read again from the
        // same path.
        decodeTs0(mo, node, context);
        decodeTimeslotList(mo, node, context);
    }
    
    protected void decodeTs0(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0");
        if (null == text)
        {
            return;
        }
        
        mo.setTs0(parseBoolean(text));
    }
    
    protected void decodeTimeslotList(CposChannel mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text =
            getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list");
        if (null == text)
        {
            return;
        }
        
        // Stored as the unparsed timeslot-list text.
        mo.setTimeslotList(text);
    }
}
