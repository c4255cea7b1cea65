/*
 * Decodes the apply list and rule list of an ASN route policy node into child objects on a
 * RoutePolicyNode. The two public methods walk raw lists, cast each element and hand it to a
 * private helper that picks what to build from the element's type field. Types with no matching
 * branch are skipped without error. Each child built is keyed from the node and then set on it.
 * For a type 2 rule, the decoded IP prefix is also added as a key reference on the parent
 * RoutePolicy taken from the translation context, so that parent must already be in the context.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPPrefix;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyApply;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyNode;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyRule;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCost;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyLocalPreference;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNexthopAcl;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyNodeForL3Translator;

import org.springframework.util.CollectionUtils;

/**
 * 功    能：QAsnRoutePolicyNodeForL3特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnRoutePolicyNodeForL3SpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutePolicyNodeForL3Translator>
{

    /**
     * 重Poapplylst属性设置到RoutePolicyNode属性
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodePoApplylst(QAsnRoutePolicyNode asn, RoutePolicyNode mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
        // A null list means the node has no apply items, so mo is left unchanged.
        if (asn.poApplylst == null)
        {
            return;
        }
        // The list is raw, so each element is cast to QAsnRoutePolicyApply; a later item of the
        // same type calls the same setter again after an earlier one.
        for (Object item : asn.poApplylst)
        {
            decodePoApplylst((QAsnRoutePolicyApply)item, mo, aCtx);
        }
    }

    // 按Apply类型将单个Apply项设置到RoutePolicyNode属性
    private void decodePoApplylst(QAsnRoutePolicyApply asn, RoutePolicyNode mo, IAsnTranslationContext ctx)
        throws VMFException
    {
        // Type 2 yields an ApplyLocalPreference and type 3 an ApplyCost; any other type falls to
        // default and builds nothing.
        switch (asn.type)
        {
            case 2:
                if (asn.poLocalPref != null)
                {
                    ApplyLocalPreference applyLocalPreference = new ApplyLocalPreference();
                    // The child's key is derived from mo through TranslatorUtil before the child
                    // is attached, so it is keyed under this node.
                    TranslatorUtil.setChildMoKeyByParentMo(applyLocalPreference, mo);
                    // Adding 0L widens the int to long, so a poLocalPref of 100 is stored as 100L.
                    applyLocalPreference.setLocalPreference(asn.poLocalPref.intValue() + 0L);
                    // 设置修改主宿主对象
                    mo.setApplyLocalPreference(applyLocalPreference);
                }
                break;
            case 3:
                // A negative cost is skipped, so -1 builds no ApplyCost, while 0 and any positive
                // value are copied.
                if (asn.poCost != null && asn.poCost.intValue() >= 0)
                {
                    ApplyCost applyCost = new ApplyCost();
                    TranslatorUtil.setChildMoKeyByParentMo(applyCost, mo);
                    applyCost.setCostValue(asn.poCost.intValue() + 0L);
                    // 设置修改主宿主对象
                    mo.setApplyCost(applyCost);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重poRulelst属性设置到RoutePolicyNode属性
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodePoRulelst(QAsnRoutePolicyNode asn, RoutePolicyNode mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
        // A null rule list leaves mo unchanged.
        if (asn.poRulelst == null)
        {
            return;
        }
        for (Object item : asn.poRulelst)
        {
            // Each raw element is cast to QAsnRoutePolicyRule before it is decoded.
            decodeRule((QAsnRoutePolicyRule)item, mo, aCtx);
        }
    }

    /**
     * 重单条规则设置到RoutePolicyNode属性
     * @param asn 输入参数
     * @param mo 输入参数
     * @param ctx 输入参数
     * @throws VMFException 解析时出现的其他异常
     */
    private void decodeRule(QAsnRoutePolicyRule asn, RoutePolicyNode mo, IAsnTranslationContext ctx)
        throws VMFException
    {
        // A rule with a null or empty prefix list is skipped for every type, because both branches
        // read the first prefix.
        if (CollectionUtils.isEmpty(asn.ipPrefixList))
        {
            return;
        }
        // Type 1 builds a next-hop ACL match and type 2 a next-hop prefix-filter match; other
        // types build nothing.
        if (asn.type == 1)
        {
            MatchNexthopAcl matchNexthopAcl = new MatchNexthopAcl();
            TranslatorUtil.setChildMoKeyByParentMo(matchNexthopAcl, mo);
            // Only the first prefix in the list is used and any further entries are ignored.
            QAsnIPPrefix ipPrefix = (QAsnIPPrefix)asn.ipPrefixList.get(0);

            matchNexthopAcl.setAclNameOrNum(StringUtil.globalString(ipPrefix.ipPrefixName));
            // 设置修改主宿主对象
            mo.setMatchNexthopAcl(matchNexthopAcl);
        }
        else if (asn.type == 2)
        {
            MatchNextHopPrefixFilter matchNexthop = new MatchNextHopPrefixFilter();
            TranslatorUtil.setChildMoKeyByParentMo(matchNexthop, mo);
            QAsnIPPrefix ipPrefix = (QAsnIPPrefix)asn.ipPrefixList.get(0);
            matchNexthop.setPrefixName(StringUtil.globalString(ipPrefix.ipPrefixName));
            // 设置修改主宿主对象
            mo.setMatchNextHopPrefixFilter(matchNexthop);
            // The enclosing RoutePolicy is read from the context, not from mo, so the decode must
            // run with that parent in place.
            RoutePolicy routePolicy = TranslatorUtil.getParentMo(ctx, RoutePolicy.class);
            // The same first prefix is decoded again by a new QAsnIPPrefixTranslator, and the
            // resulting MO is added as a key reference of the route policy.
            routePolicy.addKeyRefMo(
                (VmfMO)(new QAsnIPPrefixTranslator().decode((QAsnIPPrefix)asn.ipPrefixList.get(0), ctx)));
        }
    }
}
