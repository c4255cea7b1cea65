/*
 * Maps CposChannel objects to channel-set elements under an E1/T1 of a CPOS port and back.
 * Encoding marks the node with a create or delete operation from the change record, then writes
 * set-Number, ts0 and timeslot-list children whenever getText yields a value. Decoding takes the
 * position and E1/T1 number from the E1t1 that the enclosing decode stored in the context, then
 * reads set-Number, ts0 and timeslot-list. Element names are hyphenated, while the getText keys
 * use the model's camel-case field names.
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

public class AbstractPTNCposChannelTranslator extends AbstractSingleSchemaTranslator<CposChannel>
{

    protected AbstractPTNCposChannelTranslator()
    {
        // All child paths below extend this base, including the mixed-case set-Number.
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
        this.encodeOperation(mo, node, context);

        this.encodeSetNumber(mo, node, context);
    }

    protected void encodeOperation(CposChannel mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        IMOChangeRecord<CposChannel> record = context.getContext().getChangeRecord(CposChannel.class);
        Set<CposChannel> createMos = record.getCreates();
        // Same rule as for channel sets: only members of the record's create set get "create";
        // anything else, including the case of an empty or null create set, is sent as delete.
        String operation = !CollectionUtils.isEmpty(createMos) && createMos.contains(mo) ? "create" : "delete";

        pnode.addAttribute("operation", operation);
    }

    protected void encodeSetNumber(CposChannel mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        // A null from getText means the field is not encoded, and no set-Number element is added.
        String setNumber = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == setNumber)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number", pnode, false);
        child.setText(setNumber);
    }

    @Override
    protected void encodeOtherNodes(CposChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        this.encodeTs0(mo, node, context);

        this.encodeTimeslotList(mo, node, context);
    }

    protected void encodeTs0(CposChannel mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        // The model's ts0 value is passed to getText to produce the element text; a null result
        // drops the element.
        String ts0 = getText("ts0", mo.getTs0(), false, mo, context);
        if (null == ts0)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0", pnode, false);
        child.setText(ts0);
    }

    protected void encodeTimeslotList(CposChannel mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        String timeslotList = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == timeslotList)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list", pnode, false);
        child.setText(timeslotList);
    }

    @Override
    protected void decodeChildrenMos(CposChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    @Override
    protected void decodeKeyAttributes(CposChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Parent identity is set first, so the channel is tied to its E1/T1 before its own set
        // number is read.
        this.decodePositionAndE1t1Number(mo, node, context);

        this.decodeSetNumber(mo, node, context);
    }

    protected void decodePositionAndE1t1Number(CposChannel mo, INode node, ISchemaTranslationContext context)
    throws SchemaTransformException
    {
        // Requires an E1t1 stored in the context under its class name; position and E1/T1 number
        // are copied from it, not read from this element.
        E1t1 e1t1 = (E1t1)context.getValue (E1t1.class.getName ());
        mo.setPosition(e1t1.getPosition());
        mo.setE1t1Number(e1t1.getE1t1Number());
        // The time slot list is also read here during key decoding; decodeOtherAttributes reads
        // the same element again and sets the same value.
        this.decodeTimeslotList(mo,node,context);
    }

    protected void decodeSetNumber(CposChannel mo, INode node, ISchemaTranslationContext context)
    throws SchemaTransformException {
        String setNumber = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number");
        if (null == setNumber)
        {
            return;
        }
        // A present but non-numeric set-Number makes Long.valueOf throw NumberFormatException;
        // only a missing element is skipped.
        mo.setSetNumber(Long.valueOf(setNumber));
    }

    @Override
    protected void decodeOtherAttributes(CposChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.decodeTs0(mo, node, context);

        this.decodeTimeslotList(mo, node, context);
    }

    protected void decodeTs0(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String ts0Value = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0");
        if (null == ts0Value)
        {
            return;
        }
        // ts0 is stored as a boolean through the inherited parseBoolean helper.
        mo.setTs0(parseBoolean(ts0Value));
    }

    protected void decodeTimeslotList(CposChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException{
        String timeslotList = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list");
        if (null == timeslotList)
        {
            return;
        }
        mo.setTimeslotList(timeslotList);
    }
}
