/*
 * Translates in both directions between StmChannel objects and the channelset element below a
 * port's vc4 and vc12 hierarchy in the devm schema. Decoding copies the parent keys (position, vc4
 * and vc12 numbers and interface names) from the Vc12 stored in the translation context. It then
 * reads setNumber, channelIfName and timeslotlist from the node. Encoding writes an operation
 * attribute chosen from the StmChannel change record's created set, then setNumber, channelIfName
 * and timeslotlist children. Of the keys, only setNumber is encoded; the vc12 parent keys are
 * copied when decoding but never written here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.StmChannelMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

public class AbstractStmChannelTranslator extends AbstractSingleSchemaTranslator<StmChannel>
{
    
    protected AbstractStmChannelTranslator()
    {
        super("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset", FeatureName.DEVM);
        // The meta info is registered once at construction, so every translation through this
        // instance shares the same StmChannelMetaInfo.
        setMetaInfoService(new StmChannelMetaInfo());
    }

    @Override
    public Class<StmChannel> getMoClass()
    {

        return StmChannel.class;
    }

    protected void decodeChannelIfName(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String channelIfName = getAttributeText(node, "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName");
        // Unlike the split-port translator, only null is skipped here. An empty string is stored
        // as the channel interface name.
        if (null == channelIfName)
        {
            return;
        }
        mo.setChannelIfName(channelIfName);
    }

    @Override
    protected void decodeChildrenMos(StmChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        
    }

    @Override
    protected void decodeKeyAttributes(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeParentKeyInfo(mo, node, context);
        decodeSetNumber(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeChannelIfName(mo, node, context);
        decodeTimeslotList(mo, node, context);
    }
    
    protected void decodeParentKeyInfo(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A Vc12 must be stored in the context under its class name; without it, the vc12
        // dereference throws. Its five fields are copied as this channel's parent key values.
        Vc12 vc12 = (Vc12) context.getValue(Vc12.class.getName());
        mo.setPosition(vc12.getPosition());
        mo.setVc4Number(vc12.getVc4Number());
        mo.setVc4IfName(vc12.getVc4IfName());
        mo.setVc12Number(vc12.getVc12Number());
        mo.setVc12IfName(vc12.getVc12IfName());
    }
    
    protected void decodeSetNumber(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String setNumber = getAttributeText(node, "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber");
        if (null == setNumber)
        {
            return;
        }
        // Integer.valueOf parses decimal text, so "3" becomes 3. Non-numeric or out-of-range text
        // throws NumberFormatException, which is not caught here.
        mo.setSetNumber(Integer.valueOf(setNumber));
    }
    
    protected void decodeTimeslotList(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String timeslotlist = getAttributeText(node, "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist");
        if (null == timeslotlist)
        {
            return;
        }
        // The time slot list is kept as raw text with no parsing or validation.
        mo.setTimeslotlist(timeslotlist);
    }

    protected void encodeChannelIfName(StmChannel mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A null result from getText leaves the channelIfName child out of the node.
        String channelIfName = getText("channelIfName", mo.getChannelIfName(), false, mo, context);
        if (null == channelIfName)
        {
            return;
        }
        INode attribute = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName", pnode, false);
        attribute.setText(channelIfName);
    }

    @Override
    protected void encodeKeyNodes(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The operation attribute goes on the channelset node itself, before the setNumber key
        // child is created.
        encodeOperation(mo, node, context);
        encodeSetNumber(mo, node, context);
    }
    
    // Newly created channels are sent as "create", everything else as "delete".
    protected void encodeOperation(StmChannel mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Worked cases: a null or empty created set gives "delete". A set containing mo gives
        // "create". A non-empty set without mo gives "delete". The contains check uses
        // StmChannel's equals and hashCode, so an equal copy of a created channel also counts as
        // created.
        IMOChangeRecord<StmChannel> record = context.getContext().getChangeRecord(StmChannel.class);
        Set<StmChannel> cs = record.getCreates();
        String op = CollectionUtils.isEmpty(cs) ? "delete" : cs.contains(mo) ? "create" : "delete";
        pnode.addAttribute("operation", op);
    }

    @Override
    protected void encodeOtherNodes(StmChannel mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // channelIfName is written before timeslotlist, so the children appear in that order under
        // channelset.
        encodeChannelIfName(mo, node, context);
        encodeTimeslotList(mo, node, context);
    }
    
    protected void encodeSetNumber(StmChannel mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The Integer set number goes through getText, which returns its text or null. Null omits
        // the setNumber child, so the channelset is sent without its key element.
        String setNumber = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == setNumber)
        {
            return;
        }
        INode attribute = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber", pnode, false);
        attribute.setText(setNumber);
    }
    
    protected void encodeTimeslotList(StmChannel mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The time slot list text is written back unchanged, exactly as decodeTimeslotList stored
        // it. A null result means no timeslotlist child.
        String timeslotlist = getText("timeslotlist", mo.getTimeslotlist(), false, mo, context);
        if (null == timeslotlist)
        {
            return;
        }
        INode attribute = NodeFactory.createChild("/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist", pnode, false);
        attribute.setText(timeslotlist);
    }
}
