/*
 * Decodes a route policy node from a modify request, and encodes one back into the message.
 * Decoding copies the parent policy's keys from the context, reads the node sequence and a
 * description stored in the rule list, and registers the node in the context. Unless the context's
 * operation is DELETE, it then turns poOperMask into a create, delete or change record. The spec
 * translator decodes the rule list and the apply list after that. Encoding writes the sequence and
 * match mode, sets change bits from ROUTEPOLICY_NODE_MASKS, replaces the rule list, and has the
 * spec translator fill the rule and apply lists.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;

public class QAsnRoutePolicyNodeModifyTranslator extends AbstractAsnTranslator<QAsnRoutePolicyNodeInfo, RoutePolicyNode>
{

    /**
     * Add bit of poOperMask; a matchMode change has its own bit, MATCH_NODE_CHG.
     */
    public static final int RoutePolicyNode_ADD_CHG = 0x1;
    /**
     * Delete bit 0x2; decodeRoutePolicyNode itself recognizes a delete by a negative mask rather
     * than by this bit.
     */
    public static final int RoutePolicyNode_DELETE_CHG = 0x2;
    /** 变更标志，匹配模式节点变更 */
    public static final int MATCH_NODE_CHG = 0x4;

    /** 变更标志，规则变更 */
    public static final int MODIFY_RULES_CHG = 0x8;

    /** 变更标志，description描述变更 */
    public static final int MODIFY_NODE_DESCRIPTION_CHG = 0x10;

    public static final Object[][] z_qasnRoutePolicyNodeMasks = new Object[][] {

        };

    /**
     * Maps each changeable field to its bit: matchMode to 0x4 and description to 0x10. Rule
     * changes (0x8) have no entry, so a mask of 0x8 alone leads to no setChanged call.
     */
    private static final Object[][] ROUTEPOLICY_NODE_MASKS =
        new Object[][] {
            {
                "matchMode",
                MATCH_NODE_CHG
            },{
                "description",
                MODIFY_NODE_DESCRIPTION_CHG
            }
        };

    private QAsnRoutePolicyNodeSpecModifyTranslator qasnRoutePolicyNodeSpecTranslator =
        new QAsnRoutePolicyNodeSpecModifyTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Runs before the spec translator so that the node's keys are set and it is registered in
        // the context before the rule and apply lists are decoded.
        decodeRoutePolicyNode(asn, mo, context);

        qasnRoutePolicyNodeSpecTranslator.decodePoRulelst(asn, mo, context);

        qasnRoutePolicyNodeSpecTranslator.decodePoApplylst(asn, mo, context);

    }

    /**
     * decodeRoutePolicyNode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    @SuppressWarnings("unchecked")
    public void decodeRoutePolicyNode(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        RoutePolicy routePolicy = (RoutePolicy)context.getProperty(RoutePolicy.class.getName()); //父mo必须放在context中

        mo.setDevID(routePolicy.getDevID());
        mo.setVrID(routePolicy.getVrID());
        mo.setName(routePolicy.getName());
        // iNodeID becomes the node sequence; encodeRoutePolicyNode writes the sequence back to
        // iNodeID the same way.
        mo.setNodeSequence(AsnTranslatorUtil.longValue(asn.iNodeID));

        // The description is read from the rule list rather than from a field of its own; see
        // decodeNodeDescription.
        mo.setDescription(decodeNodeDescription(asn));

        context.addProperty(RoutePolicyNode.class.getName(), mo);

        // Because this check comes before the matchMode line, a node decoded under a DELETE
        // operation keeps whatever matchMode it already had.
        if (context.getOperType().equals(EOperationType.DELETE))
        {
            //  域变更对象直接被删除的话，不生成change record了
            return;
        }
        // 增加修改记录
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<RoutePolicyNode> record = cxt.addChangeRecord(RoutePolicyNode.class);

        // A null mask adds no record for this node, though matchMode is still set below.
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);

        mo.setMatchMode(AsnTranslatorUtil.integerValue(asn.iNodeType));

        if (null != poMask)
        {
            // A negative mask adds a delete record, and a negative int such as -1 also has bit 0x4
            // set, so it then reaches setChanged as well; 0 adds a create record and has no change
            // bits.
            if (poMask < 0)
            {
                record.addDelete(mo);
            }

            if (poMask == 0)
            {
                record.addCreate(mo);
            }

            // Either bit leads to the same setChanged call, which applies the whole mask table.
            // Example: a mask of 0x10 marks description; a mask of 0x14 marks both fields.
            if (((poMask & MATCH_NODE_CHG) != 0))
            {
                setChanged(mo, ROUTEPOLICY_NODE_MASKS, poMask, context);
            }
            else if (((poMask & MODIFY_NODE_DESCRIPTION_CHG) != 0))
            {
                setChanged(mo, ROUTEPOLICY_NODE_MASKS, poMask, context);
            }
        }
    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // 结构数据：基础信息、路由规则列表、两个应用绑定列表。
        encodeRoutePolicyNode(mo, asn, context);

        // Replaces any rule list already on asn with a new empty one before the spec translator
        // encodes the rule and apply lists.
        asn.lstRulesInfo = new QAsnRoutePolicyRulesInfoList();
        qasnRoutePolicyNodeSpecTranslator.encodePoRulelst(mo, asn, context);
        qasnRoutePolicyNodeSpecTranslator.encodePoApplylst(mo, asn, context);
    }

    public void encodeRoutePolicyNode(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.iNodeID = AsnUtil.bigIntegerValue(mo.getNodeSequence());
        asn.iNodeType = AsnUtil.bigIntegerValue(mo.getMatchMode());
        // Passes only ROUTEPOLICY_NODE_MASKS, with no add or delete bits, and does not touch
        // poOperMask.
        setChangeMask(mo, context, ROUTEPOLICY_NODE_MASKS);
    }

    public String decodeNodeDescription(QAsnRoutePolicyNodeInfo asn) throws VMFException
    {
        // A null rule list gives no description; null is also returned when no entry matches.
        if (asn.lstRulesInfo == null)
        {
            return null;
        }

        // The first matching entry wins; later entries with the same object name are never read.
        for(Object o : asn.lstRulesInfo)
        {
            QAsnRoutePolicyRulesInfo qAsnRoutePolicyRulesInfo = (QAsnRoutePolicyRulesInfo)o;
            // 47: rule object carrying the node description
            if (47 == AsnUtil.intValue(qAsnRoutePolicyRulesInfo.iObjName))
            {
                return AsnTranslatorUtil.strValue(qAsnRoutePolicyRulesInfo.poAttrList);
            }
        }
        return null;
    }

    /**
     * getAsnClass
     */
    @Override
    public Class<QAsnRoutePolicyNodeInfo> getAsnClass()
    {
        return QAsnRoutePolicyNodeInfo.class;
    }

    /**
     * getMoClass
     */
    @Override
    public Class<RoutePolicyNode> getMoClass()
    {
        return RoutePolicyNode.class;
    }
}
