/*
 * Converts between an Ipv6PrefixFilter and the same QAsnIPPrefixInfo record that
 * QAsnIPPrefixInfoTranslator uses, with Ipv6PrefixFilterNode children. Decoding fills the filter
 * key, stores the filter in the context and marks its operation, then has
 * QAsnIPv6PrefixNodeTranslator decode each rule into a node. Encoding writes the name index with
 * poType set to 1 and appends one encoded rule per node, in list order.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnIPv6PrefixInfoTranslator extends AbstractAsnTranslator<QAsnIPPrefixInfo, Ipv6PrefixFilter>
{
    public static final Object[][] z_prefixFilterMasks = {};

    public static final Object[][] z_qasnIPPrefixMasks = {};

    private QAsnIPv6PrefixNodeTranslator qasnIPv6PrefixNodeTranslator = new QAsnIPv6PrefixNodeTranslator();

    @Override
    public void decode(QAsnIPPrefixInfo asn, Ipv6PrefixFilter mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        mo.setDevID(asn.ipPrefixNameIndex.neID);
        // The router ID is always 0 on decode, as it is not read from the record.
        mo.setVrID(0);
        mo.setName(StringUtil.globalString(asn.ipPrefixNameIndex.ipPrefixName));
        // The filter is stored before the rule loop under Ipv6PrefixFilter's class name, the
        // counterpart of the PrefixFilter key from which QAsnIPPrefixNodeTranslator reads its
        // parent.
        context.addProperty(Ipv6PrefixFilter.class.getName(), mo);
        setAddOrDeleted(mo, 0, 0, context);

        if (CollectionUtils.isEmpty(asn.filterRulesList))
        {
            return;
        }

        // filter node
        for (Object obj : asn.filterRulesList)
        {
            QAsnIPPrefixFilterRulesInfo ipPrefixNodeAsn = (QAsnIPPrefixFilterRulesInfo)obj;
            Ipv6PrefixFilterNode node = new Ipv6PrefixFilterNode();
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            qasnIPv6PrefixNodeTranslator.decode(ipPrefixNodeAsn, node, context);
            mo.addIpv6PrefixFilterNodes(Arrays.asList(node));
        }
        // The full node list is recorded once as the changed ipv6PrefixFilterNodes value, after
        // all rules are added.
        setChanged(mo, "ipv6PrefixFilterNodes", mo.getIpv6PrefixFilterNodes(), context);
    }

    @Override
    public void encode(Ipv6PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        // prefixname key
        asn.ipPrefixNameIndex.neID = mo.getDevID();
        asn.ipPrefixNameIndex.ipPrefixName = StringUtil.globalByte(mo.getName());
        // poType is set to 1 here, while QAsnIPPrefixInfoTranslator never writes it; it is the
        // only name-index field in which the two encoders differ.
        asn.ipPrefixNameIndex.poType = 1;

        // A null node list stops after the key, so no rules are added.
        if (null == mo.getIpv6PrefixFilterNodes())
        {
            return;
        }

        // filternode list
        for (Ipv6PrefixFilterNode node : mo.getIpv6PrefixFilterNodes())
        {
            QAsnIPPrefixFilterRulesInfo ipPrefixNodeAsn = new QAsnIPPrefixFilterRulesInfo();
            qasnIPv6PrefixNodeTranslator.encode(node, ipPrefixNodeAsn, context);
            asn.filterRulesList.add(ipPrefixNodeAsn);
        }
    }

    public Class<QAsnIPPrefixInfo> getAsnClass()
    {
        return QAsnIPPrefixInfo.class;
    }

    public Class<Ipv6PrefixFilter> getMoClass()
    {
        return Ipv6PrefixFilter.class;
    }
}
