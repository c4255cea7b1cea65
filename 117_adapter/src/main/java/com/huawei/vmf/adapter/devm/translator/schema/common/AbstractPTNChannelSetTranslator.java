/*
 * Maps ChannelSet objects to channelset elements under an E1/T1 port and back. Decoding takes the
 * position from the E1t1Port that the surrounding decode stored in the context, then reads
 * setNumber, channelIfName and timeslotlist from the element. Encoding first sets an operation
 * attribute on the channelset node from the change record and adds setNumber, then adds
 * channelIfName and timeslotlist.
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

public class AbstractPTNChannelSetTranslator extends AbstractSingleSchemaTranslator<ChannelSet> {

    protected AbstractPTNChannelSetTranslator()
    {
        super("/devm/ports/port/e1t1Port/channelsets/channelset", FeatureName.DEVM);
    }

    @Override
    public Class<ChannelSet> getMoClass() {
        return ChannelSet.class;
    }

    @Override
    protected void decodeChildrenMos(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    @Override
    protected void decodeKeyAttributes(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.decodePosition(mo, node, context);
        this.decodeSetNumber(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.decodeChannelIfName(mo, node, context);
        this.decodeTimeslotList(mo, node, context);
    }

    protected void decodePosition(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException{
        // Requires an E1t1Port stored in the context under its class name before this runs; the
        // channel set takes that port's position instead of reading one from its own element.
        E1t1Port e1t1Port = (E1t1Port)context.getValue (E1t1Port.class.getName ());
        mo.setPosition(e1t1Port.getPosition());
    }

    protected void decodeSetNumber(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException{
        String attributeValue = getAttributeText(node, "/devm/ports/port/e1t1Port/channelsets/channelset/setNumber");
        // Only a missing element is skipped; text that is present but not a number makes
        // Long.valueOf throw NumberFormatException.
        if (null == attributeValue)
        {
            return;
        }
        mo.setSetNumber(Long.valueOf(attributeValue));

    }

    protected void decodeTimeslotList(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException{
        String attributeValue = getAttributeText(node, "/devm/ports/port/e1t1Port/channelsets/channelset/timeslotlist");
        // The time slot list is kept as raw text; its format is not checked here.
        if (null == attributeValue)
        {
            return;
        }
        mo.setTimeslotList(attributeValue);
    }

    protected void decodeChannelIfName(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException{
        String attributeValue = getAttributeText(node, "/devm/ports/port/e1t1Port/channelsets/channelset/channelIfName");
        if (null == attributeValue)
        {
            return;
        }
        mo.setChannelIfName(attributeValue);
    }


    @Override
    protected void encodeKeyNodes(ChannelSet mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // The operation attribute is set before any child node is added, on the same node that the
        // key and other fields are written under.
        this.encodeOperation(mo, node, context);

        this.encodeSetNumber(mo, node, context);
    }

    protected void encodeOperation(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException
    {
        IMOChangeRecord<ChannelSet> record = context.getContext().getChangeRecord(ChannelSet.class);
        Set<ChannelSet> createMos = record.getCreates();
        // A channel set counts as created only if the change record's create set contains it by
        // equals; every other case, including an empty or null create set, is encoded as delete.
        // Example: with creates = {A}, encoding A gives "create" and encoding B gives "delete".
        String operation = !CollectionUtils.isEmpty(createMos) && createMos.contains(mo) ? "create" : "delete";

        pnode.addAttribute("operation", operation);
    }

    @Override
    protected void encodeOtherNodes(ChannelSet mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        this.encodeChannelIfName(mo, node, context);

        this.encodeTimeslotList(mo, node, context);
    }

    protected void encodeSetNumber(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        // getText returns null when the value is not to be encoded, and the child element is then
        // left out.
        String setNumber = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == setNumber)
        {
            return;
        }
        // The decoder reads setNumber back from this same path, so encode and decode stay
        // symmetric.
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channelsets/channelset/setNumber", pnode, false);
        child.setText(setNumber);
    }

    protected void encodeTimeslotList(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        String timeslotList = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == timeslotList)
        {
            return;
        }
        // The element name here is timeslotlist in lower case, matching the path that
        // decodeTimeslotList reads.
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channelsets/channelset/timeslotlist", pnode, false);
        child.setText(timeslotList);
    }

    protected void encodeChannelIfName(ChannelSet mo, INode pnode, ISchemaTranslationContext context)
    throws SchemaTransformException {
        String channelIfName = getText("channelIfName", mo.getChannelIfName(), false, mo, context);
        if (null == channelIfName)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channelsets/channelset/channelIfName", pnode, false);
        child.setText(channelIfName);
    }
}
