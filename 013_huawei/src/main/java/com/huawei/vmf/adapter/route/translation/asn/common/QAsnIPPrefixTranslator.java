/*
 * Converts between a QAsnIPPrefix record and a PrefixFilter with its nodes. Decoding builds every
 * PrefixFilterNode directly from the record's ipPrefixNodeLst rather than through a node
 * translator. It neither uses the translation context nor marks add, delete or changed state.
 * Encoding is handed entirely to QAsnIPPrefixSpecTranslator in three steps: key properties, then
 * the node list, then the prefix name.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPPrefix;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPPrefixNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIPPrefixSpecTranslator;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnIPPrefixTranslator extends AbstractAsnTranslator<QAsnIPPrefix, PrefixFilter>
{
    public static final Object[][] z_prefixFilterMasks = {};

    public static final Object[][] z_qasnIPPrefixMasks = {};

    private QAsnIPPrefixSpecTranslator qasnIPPrefixSpecTranslator = new QAsnIPPrefixSpecTranslator();

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */

    @Override
    public void decode(QAsnIPPrefix asn, PrefixFilter mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        mo.setDevID(asn.neID);
        // The router ID is not read from the record and is fixed at 0.
        mo.setVrID(0);
        mo.setName(StringUtil.globalString(asn.ipPrefixName));

        // A null or empty node list leaves the filter with only its device ID, router ID and name.
        if (CollectionUtils.isEmpty(asn.ipPrefixNodeLst))
        {
            return;
        }

        // filter node
        long nodeSeq = 1;
        // Node sequences are assigned here, counting from 1 in list order, so three nodes get 1, 2
        // and 3.
        for (Object obj : asn.ipPrefixNodeLst)
        {
            QAsnIPPrefixNode ipPrefixNodeAsn = (QAsnIPPrefixNode)obj;
            PrefixFilterNode node = new PrefixFilterNode();
            // Copies the parent's key onto the child before the child's own fields are set.
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            // The dotted mask is used twice: in dotted form with the IP to compute the node
            // address, and through dotMask2Int for the stored mask length.
            String strMask = StringUtil.globalString(ipPrefixNodeAsn.ipMask);
            node.setNodeSequence(nodeSeq++);
            node.setAddress(IpAddressUtil.getNetAddress(StringUtil.globalString(ipPrefixNodeAsn.ipAddress), strMask));
            // The ge and le bounds are copied as they are, with no presence check, unlike in
            // QAsnIPPrefixNodeTranslator.
            node.setGreaterEqual(ipPrefixNodeAsn.poGreatValue);
            node.setLessEqual(ipPrefixNodeAsn.poLessVlaue);
            node.setMaskLength(IpAddressUtil.dotMask2Int(strMask));
            node.setMatchMode(ipPrefixNodeAsn.matchMode);
            mo.addPrefixFilterNodes(Arrays.asList(node));
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */

    @Override
    public void encode(PrefixFilter mo, QAsnIPPrefix asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        // prefixname key
        qasnIPPrefixSpecTranslator.encodeKeyProperties(mo, asn, context);

        // filternode list
        qasnIPPrefixSpecTranslator.encodeIpPrefixNodeLst(mo, asn, context);

        // ipPrefixName
        qasnIPPrefixSpecTranslator.encodeIpPrefixName(mo, asn, context);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getAsnClass()
     */

    public Class<QAsnIPPrefix> getAsnClass()
    {
        return QAsnIPPrefix.class;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getMoClass()
     */

    public Class<PrefixFilter> getMoClass()
    {
        return PrefixFilter.class;
    }

}
