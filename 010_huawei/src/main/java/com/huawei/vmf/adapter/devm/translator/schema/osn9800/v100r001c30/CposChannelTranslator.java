/*
 * Maps a CposChannel model object to and from a channel-set element nested under an e1t1 entry of
 * a CPOS port. It follows the same decode and encode hooks as ChannelSetTranslator, but with CPOS
 * schema paths. Decoding copies position and e1t1 number from an E1t1 held in the translation
 * context, then reads set-Number, ts0 and timeslot-list from the node. Encoding sets an operation
 * attribute of create or delete from the CposChannel change record and writes set-Number as the
 * key. It then writes ts0 and timeslot-list when getText yields a value.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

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
 * e1/t1channelSet模型的转换类。
 * 
 */
public class CposChannelTranslator extends AbstractSingleSchemaTranslator<CposChannel>
{

    /**
     * 构建cposChannel schema转换器。
     */
    protected CposChannelTranslator()
    {
        // A CPOS channel set sits deeper than a plain E1/T1 channel set, under
        // cposPort/e1t1s/e1t1, and every element path below reuses this prefix.
        super("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set", FeatureName.DEVM);
    }

    public Class<CposChannel> getMoClass()
    {
        return CposChannel.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // CposChannel下没有孩子节点
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(CposChannel mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {

        // 解码position与e1/t1Number
        decodePositionAndE1t1Number(mo, node, context);
        // 解码set-number
        decodeSetNumber(mo, node, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(CposChannel mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解码ts0
        decodeTs0(mo, node, context);
        // 解码time-slot
        decodeTimeslotList(mo, node, context);
    }

    /**
     * 解码position与e1/t1Number
     * 
     * @param mo cposChannel模型对象
     * @param node cposChannel节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodePositionAndE1t1Number(final CposChannel mo, final INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Key attributes come from the enclosing E1t1, which the context must hold under its class
        // name. If that value is absent, getPosition throws, so channel sets can only be decoded
        // once that E1t1 has been put into the context.
        E1t1 e1t1 = (E1t1) context.getValue(E1t1.class.getName());
        mo.setPosition(e1t1.getPosition());
        mo.setE1t1Number(e1t1.getE1t1Number());
        // The timeslot list is also decoded here, as part of the key step. decodeOtherAttributes
        // later reads the same element and sets the same value again.
        decodeTimeslotList(mo, node, context);
    }

    /**
     * 解码set-number
     * 
     * @param mo cposChannel模型对象
     * @param node cposChannel节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeSetNumber(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Long.valueOf parses set-Number, so non-numeric text throws NumberFormatException; an
        // absent element leaves the set number unset.
        String value = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number");
        if (null == value)
        {
            return;
        }

        mo.setSetNumber(Long.valueOf(value));
    }

    /**
     * 解码timeslotList
     * 
     * @param mo cposChannel模型对象
     * @param node cposChannel节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeTimeslotList(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The list is stored as raw text, with no split or range check on the time slots.
        String value = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list");

        if (null == value)
        {
            return;
        }

        mo.setTimeslotList(value);

    }

    /**
     * 解码ts0
     * 
     * @param mo cposChannel模型对象
     * @param node cposChannel节点
     * @param context 上下文
     * @throws SchemaTransformException 异常
     */
    protected void decodeTs0(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The inherited parseBoolean converts the ts0 text; without the element, the model keeps
        // its current ts0.
        String value = getAttributeText(node, "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0");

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
    protected void encodeKeyNodes(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 构建operation属性
        encodeOperation(mo, node, context);
        // 编码set-number
        encodeSetNumber(mo, node, context);
    }

    /**
     * 构建operation标识
     * 
     * @param mo cposChannel模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeOperation(CposChannel mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Only objects in the create set of the CposChannel change record get operation create;
        // any other object passed here, whether deleted or only changed, gets delete. For example,
        // a channel returned by getCreates() yields create, and one absent from it yields delete.
        // Set.contains decides membership, so the result relies on CposChannel's equals and
        // hashCode.
        IMOChangeRecord<CposChannel> changeRecord = context.getContext().getChangeRecord(CposChannel.class);

        String value = null;
        Set<CposChannel> creates = changeRecord.getCreates();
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
    protected void encodeOtherNodes(CposChannel mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 编码ts0
        encodeTs0(mo, node, context);
        // 编码time-slot
        encodeTimeslotList(mo, node, context);
    }

    /**
     * 编码set-number
     * 
     * @param mo cposChannel模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeSetNumber(CposChannel mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null from getText means the field has no value to send, so the set-Number child is
        // skipped and the channel set carries only its operation attribute.
        String value = getText("setNumber", mo.getSetNumber(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number", pnode, false);

        child.setText(value);
    }

    /**
     * 编码time-slot
     * 
     * @param mo cposChannel模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeTimeslotList(CposChannel mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The same null rule applies here: no timeslot-list child is written when getText yields
        // null.
        String value = getText("timeslotList", mo.getTimeslotList(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list", pnode, false);

        child.setText(value);
    }

    /**
     * 编码ts0
     * 
     * @param mo cposChannel模型对象
     * @param pnode 父节点
     * @param context 上下文
     */
    protected void encodeTs0(CposChannel mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // ts0 goes out as whatever text getText produces for the model value, and a null skips the
        // element.
        String value = getText("ts0", mo.getTs0(), false, mo, context);
        if (null == value)
        {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0", pnode, false);
        child.setText(value);
    }
}
