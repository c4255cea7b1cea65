/*
 * Converts between a QAsnIPPrefixInfo record, with its filterRulesList, and a PrefixFilter with
 * its PrefixFilterNode children. Decoding sets the filter key, stores the filter in the
 * translation context and marks its operation. It then hands each rule to
 * QAsnIPPrefixNodeTranslator, which reads the parent back from the context to fill the node key.
 * Encoding writes the name index and appends one rule per node, in the filter's list order.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnIPPrefixInfoTranslator extends AbstractAsnTranslator<QAsnIPPrefixInfo, PrefixFilter>
{
    public static final Object[][] z_prefixFilterMasks = {};

    public static final Object[][] z_qasnIPPrefixMasks = {};

    private QAsnIPPrefixNodeTranslator qasnIPPrefixNodeTranslator = new QAsnIPPrefixNodeTranslator();

    @Override
    public void decode(QAsnIPPrefixInfo asn, PrefixFilter mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        mo.setDevID(asn.ipPrefixNameIndex.neID);
        // The router ID is not read from the record and is fixed at 0; decoded nodes later copy
        // this 0 from the parent.
        mo.setVrID(0);
        mo.setName(StringUtil.globalString(asn.ipPrefixNameIndex.ipPrefixName));
        // This must come before the rule loop, because
        // QAsnIPPrefixNodeTranslator.decodePrefixFilterNode casts the value under this key to get
        // each node's device ID, router ID and name.
        context.addProperty(PrefixFilter.class.getName(), mo);
        setAddOrDeleted(mo, 0, 0, context);

        if (CollectionUtils.isEmpty(asn.filterRulesList))
        {
            return;
        }

        // filter node
        for (Object obj : asn.filterRulesList)
        {
            QAsnIPPrefixFilterRulesInfo ipPrefixNodeAsn = (QAsnIPPrefixFilterRulesInfo)obj;
            PrefixFilterNode node = new PrefixFilterNode();
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            qasnIPPrefixNodeTranslator.decode(ipPrefixNodeAsn, node, context);
            mo.addPrefixFilterNodes(Arrays.asList(node));
        }
        // The whole accumulated node list is recorded once as the changed prefixFilterNodes value,
        // after every rule is decoded.
        setChanged(mo, "prefixFilterNodes", mo.getPrefixFilterNodes(), context);
    }

    @Override
    public void encode(PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        // prefixname key
        asn.ipPrefixNameIndex.neID = mo.getDevID();
        asn.ipPrefixNameIndex.ipPrefixName = StringUtil.globalByte(mo.getName());

        // A null node list stops after the key, leaving filterRulesList as it was; an empty list
        // also adds nothing.
        if (null == mo.getPrefixFilterNodes())
        {
            return;
        }

        // filternode list
        for (PrefixFilterNode node : mo.getPrefixFilterNodes())
        {
            QAsnIPPrefixFilterRulesInfo ipPrefixNodeAsn = new QAsnIPPrefixFilterRulesInfo();
            qasnIPPrefixNodeTranslator.encode(node, ipPrefixNodeAsn, context);
            asn.filterRulesList.add(ipPrefixNodeAsn);
        }
    }

    public Class<QAsnIPPrefixInfo> getAsnClass()
    {
        return QAsnIPPrefixInfo.class;
    }

    public Class<PrefixFilter> getMoClass()
    {
        return PrefixFilter.class;
    }
}
