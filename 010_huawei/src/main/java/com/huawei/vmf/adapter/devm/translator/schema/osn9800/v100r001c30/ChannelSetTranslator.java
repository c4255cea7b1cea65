/*
 * Maps a ChannelSet model object to and from the channel-set element under an E1/T1 port in the
 * devm schema, filling in the decode and encode hooks that AbstractSingleSchemaTranslator calls.
 * On decode, the key step takes the position from an E1t1Port already stored in the translation
 * context and reads set-Number from the node; the other step then reads ts0 and timeslot-list. An
 * absent element leaves its field untouched. On encode, the key step sets an operation attribute
 * from the change record and writes set-Number, and the other step writes ts0 and timeslot-list,
 * skipping any field for which getText returns null.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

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
 * e1/t1channelSet模型的转换类。
 * 
 */
public class ChannelSetTranslator extends AbstractSingleSchemaTranslator<ChannelSet>
{

    /**
     * 构建channelSet schema转换器
     */
    protected ChannelSetTranslator()
    {
        // Registers the channel-set element path under the DEVM feature; every element path used
        // below starts with this prefix.
        super("/devm/ports/port/e1t1Port/channel-sets/channel-set", FeatureName.DEVM);
    }

    public Class<ChannelSet> getMoClass()
    {
        return ChannelSet.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // ChannelSet下没有孩子节点
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(ChannelSet mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        // 解码position
        decodePosition(mo, node, context);
        // 解码set-number
        decodeSetNumber(mo, node, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(ChannelSet mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解码ts0
        decodeTs0(mo, node, context);
        // 解码time-slot
        decodeTimeslotList(mo, node, context);
    }

    /**
     * 解码position
     * 
     * @param mo channelSet模型对象
     * @param node channelSet节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodePosition(final ChannelSet mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position is not read from the channel-set node. The context must already hold the
        // enclosing E1t1Port under its class name. A null value throws at getPosition, and a value
        // of another type throws at the cast, both before set-Number is decoded.
        E1t1Port e1t1Port = (E1t1Port) context.getValue(E1t1Port.class.getName());
        mo.setPosition(e1t1Port.getPosition());
    }

    /**
     * 解码set-number
     * 
     * @param mo channelSet模型对象
     * @param node channelSet节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeSetNumber(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A missing set-Number leaves the set number unset. A present value must be decimal text,
        // because Long.valueOf throws NumberFormatException otherwise; for example, "3" becomes
        // 3L.
        String value = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number");
        if (null == value)
        {
            return;
        }

        mo.setSetNumber(Long.valueOf(value));
    }

    /**
     * 解码timeslotList
     * 
     * @param mo channelSet模型对象
     * @param node channelSet节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeTimeslotList(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The timeslot list is kept as the raw element text with no parsing or range check, and
        // encodeTimeslotList sends the model value back through getText.
        String value = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list");

        if (null == value)
        {
            return;
        }

        mo.setTimeslotList(value);

    }

    /**
     * 解码ts0
     * 
     * @param mo channelSet模型对象
     * @param node channelSet节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeTs0(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The inherited parseBoolean converts the ts0 text; when the element is absent, the model
        // keeps its previous ts0 value.
        String value = getAttributeText(node, "/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0");

        if (null == value)
        {
            return;
        }

        mo.setTs0(parseBoolean(value));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 构建operation属性
        encodeOperation(mo, node, context);
        // 编码set-number
        encodeSetNumber(mo, node, context);
    }

    /**
     * 构建operation标识
     * 
     * @param mo channelSet模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeOperation(ChannelSet mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The ChannelSet change record decides the operation. An object found in the create set is
        // sent with create, and every other object, including one that is only modified, is sent
        // with delete. For example, a set returned by getCreates() gives create, and one missing
        // from it gives delete. Membership uses Set.contains, so it depends on ChannelSet's equals
        // and hashCode.
        IMOChangeRecord<ChannelSet> changeRecord = context.getContext().getChangeRecord(ChannelSet.class);

        String value = null;
        Set<ChannelSet> creates = changeRecord.getCreates();
        if (!CollectionUtils.isEmpty(creates) && creates.contains(mo))
        {
            value = "create";
        }
        else
        {
            value = "delete";
        }

        pnode.addAttribute("operation", value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(ChannelSet mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 编码ts0
        encodeTs0(mo, node, context);
        // 编码time-slot
        encodeTimeslotList(mo, node, context);
    }

    /**
     * 编码set-number
     * 
     * @param mo channelSet模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeSetNumber(ChannelSet mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null from getText means there is no value to send, so no set-Number child is created;
        // the same null check guards ts0 and timeslot-list below.
        String value = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number", pnode, false);

        child.setText(value);
    }

    /**
     * 编码time-slot
     * 
     * @param mo channelSet模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeTimeslotList(ChannelSet mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list", pnode, false);

        child.setText(value);
    }

    /**
     * 编码ts0
     * 
     * @param mo channelSet模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeTs0(ChannelSet mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getText("ts0", mo.getTs0(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0", pnode, false);
        child.setText(value);
    }
}
