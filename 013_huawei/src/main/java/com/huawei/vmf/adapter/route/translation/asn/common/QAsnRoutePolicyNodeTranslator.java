/*
 * Translates a route policy node between its ASN message and a RoutePolicyNode, in both
 * directions. decode copies the parent policy's keys from the context, reads the sequence, the
 * go-to-next-node flag and the description, and registers the node in the context. It then decides
 * add or delete from bits 0x1 and 0x2 of poOperMask; only a node that is not deleted gets its
 * matchMode and change bits. The spec translator then decodes the rule and apply lists. encode
 * writes the sequence and match mode, merges the add, delete and matchMode bits into poOperMask,
 * and starts a new rule list before the spec translator fills it.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyNodeSpecTranslator;

public class QAsnRoutePolicyNodeTranslator extends AbstractAsnTranslator<QAsnRoutePolicyNodeInfo, RoutePolicyNode>
{

    /**
     * Add bit of poOperMask; the delete bit is 0x2. decode and encode both pass these two bits, so
     * both directions use the same layout.
     */
    private static final int RTP_NODE_ADD_CHG = 0x1;

    private static final int RTP_NODE_DELETE_CHG = 0x2;

    private static final int MATCH_NODE_CHG = 0x4;


    /**
     * Only matchMode has a change bit here; the description and the go-to-next-node flag are
     * decoded but have no entry.
     */
    private static final Object[][] Z_ROUTE_POLICY_NODE_MASKS = {
        {
            "matchMode", MATCH_NODE_CHG
        }
    };

    private final QAsnRoutePolicyNodeSpecTranslator qasnRoutePolicyNodeSpecTranslator =
        new QAsnRoutePolicyNodeSpecTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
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
    private void decodeRoutePolicyNode(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        RoutePolicy routePolicy =
            (RoutePolicy)context.getProperty(RoutePolicy.class.getName()); //父mo必须放在context中

        mo.setDevID(routePolicy.getDevID());
        mo.setVrID(routePolicy.getVrID());
        mo.setName(routePolicy.getName());
        mo.setNodeSequence(AsnTranslatorUtil.longValue(asn.iNodeID));

        // Both values come from the spec translator and are set before the delete check, so a
        // deleted node still carries them.
        mo.setIsGotoNextNode(qasnRoutePolicyNodeSpecTranslator.decodeIsGotoNextNode(asn));
        mo.setDescription(qasnRoutePolicyNodeSpecTranslator.decodeNodeDescription(asn));
        context.addProperty(RoutePolicyNode.class.getName(), mo);

        // When this returns DELETE, matchMode is not read and no change bits are set.
        EOperationType operType =
            setAddOrDeleted(
                mo, RTP_NODE_ADD_CHG, RTP_NODE_DELETE_CHG,
                asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        mo.setMatchMode(AsnTranslatorUtil.integerValue(asn.iNodeType));
        // The same poOperMask is checked against Z_ROUTE_POLICY_NODE_MASKS, where 0x4 stands for
        // matchMode.
        setChanged(mo, Z_ROUTE_POLICY_NODE_MASKS, asn.poOperMask, context);

    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // 结构数据：基础信息、路由规则列表、两个应用绑定列表。
        encodeRoutePolicyNode(mo, asn, context);

        // Each encode starts from a new empty rule list, replacing whatever asn held before.
        asn.lstRulesInfo = new QAsnRoutePolicyRulesInfoList();
        // Unlike the decode direction, these two spec calls take no context.
        qasnRoutePolicyNodeSpecTranslator.encodePoRulelst(mo, asn);
        qasnRoutePolicyNodeSpecTranslator.encodePoApplylst(mo, asn);
    }

    private void encodeRoutePolicyNode(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.iNodeID = AsnUtil.bigIntegerValue(mo.getNodeSequence());
        asn.iNodeType = AsnUtil.bigIntegerValue(mo.getMatchMode());
        // The add and delete bits and the matchMode bit are merged into the node's operation mask.
        int mask = setChangeMask(mo, context, Z_ROUTE_POLICY_NODE_MASKS, RTP_NODE_ADD_CHG, RTP_NODE_DELETE_CHG); // set base mask
        // The merged mask goes through AsnUtil.bigIntegerValue before it is stored, the same
        // conversion used for iNodeID and iNodeType.
        asn.poOperMask = AsnUtil.bigIntegerValue(getOperMask(asn.poOperMask, mask));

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
