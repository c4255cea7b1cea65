/*
 * Translates a route policy between its ASN record QAsnRoutePolicyInfo and the RoutePolicy model
 * object, in both directions. Decoding first fills the key properties through the shared spec
 * translator, then sets the name and registers the policy in the context. It then marks the policy
 * with zero add/delete masks and turns each ASN node entry into a RoutePolicyNode through a new
 * QAsnRoutePolicyNodeTranslator. Encoding mirrors this: it writes the keys, the name and the
 * change mask, then appends one defaulted ASN node per model node to polstNodeInfo.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicySpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnRoutePolicyTranslator extends AbstractAsnTranslator<QAsnRoutePolicyInfo, RoutePolicy>
{

    public static final Object[][] z_qasnRoutePolicyMasks = new Object[][] {};

    /**
     * Empty table, so the setChangeMask call in encodeRoutePolicy receives no property-to-bit
     * pairs.
     */
    public static final Object[][] z_routePolicyMasks = new Object[][] {};

    private QAsnRoutePolicySpecTranslator qasnRoutePolicySpecTranslator = new QAsnRoutePolicySpecTranslator();

    @Override
    public void decode(QAsnRoutePolicyInfo asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null on either side ends decoding silently, with no exception and no change to the
        // context.
        if (asn == null || mo == null)
        {
            return;
        }

        qasnRoutePolicySpecTranslator.decodeKeyProperties(asn, mo, context);
        // Runs before the node list, so the policy is already stored in the context under
        // RoutePolicy's class name when each node translator runs.
        decodeRoutePolicy(asn, mo, context);
        setAddOrDeleted(mo, 0, 0, context);
        decodeRoutePolicyNodelst(asn, mo, context);

    }

    public void decodeRoutePolicyNodelst(QAsnRoutePolicyInfo asn, RoutePolicy mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Spring's isEmpty is true for both a null and an empty list. Returning here also skips
        // the setChanged call below, so routePolicyNodes is not flagged.
        if (CollectionUtils.isEmpty(asn.polstNodeInfo))
        {
            return;
        }
        for (Object o : asn.polstNodeInfo)
        {
            // The list yields plain Objects, so any element that is not a QAsnRoutePolicyNodeInfo
            // throws ClassCastException.
            QAsnRoutePolicyNodeInfo routePolicyNodeAsn = (QAsnRoutePolicyNodeInfo) o;
            RoutePolicyNode node = new RoutePolicyNode();
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            
            QAsnRoutePolicyNodeTranslator prt = new QAsnRoutePolicyNodeTranslator();
            prt.decode(routePolicyNodeAsn, node, context);
            
            // Nodes are added one at a time in ASN order, each wrapped in a one-element list.
            mo.addRoutePolicyNodes(Arrays.asList(node));
        }
        // Called once after the loop with the full collection, not once per node.
        setChanged(mo, "routePolicyNodes", mo.getRoutePolicyNodes(), context);

    }

    public void decodeRoutePolicy(QAsnRoutePolicyInfo asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 策略名
        if (null != asn.strName)
        {
            // A null ASN name leaves the model name untouched.
            mo.setName(strValue(asn.strName));
        }
        // Registration happens whether or not a name was present.
        context.addProperty(RoutePolicy.class.getName(), mo);
    }

    @Override
    public void encode(RoutePolicy mo, QAsnRoutePolicyInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnRoutePolicySpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRoutePolicy(mo, asn, context);
        encodeRoutePolicyNodelst(mo, asn, context);
    }

    public void encodeRoutePolicy(RoutePolicy mo, QAsnRoutePolicyInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 策略名
        asn.strName = getBytes(mo.getName());
        setChangeMask(mo,
            context,
            QAsnRoutePolicyTranslator.z_routePolicyMasks,
            0,
            0);
        

    }

    public void encodeRoutePolicyNodelst(RoutePolicy mo, QAsnRoutePolicyInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        Collection<RoutePolicyNode> rpNodes = mo.getRoutePolicyNodes();
        // When there are no model nodes, polstNodeInfo is left as it was, possibly null.
        if (CollectionUtils.isEmpty(rpNodes))
        {
            return;
        }
        // The list is created only when absent. Entries already in it are kept, and new nodes are
        // appended after them.
        if (null == asn.polstNodeInfo)
        {
            asn.polstNodeInfo = new QAsnRoutePolicyNodeInfoList();
        }
        for (RoutePolicyNode rpNode : rpNodes)
        {
            QAsnRoutePolicyNodeInfo qasnRoutePolicyNode = new QAsnRoutePolicyNodeInfo();
            // Defaults are applied before encoding, so fields the node translator does not write
            // keep the values set by AsnUtil.
            AsnUtil.setDefaultAsnValue(qasnRoutePolicyNode);
            QAsnRoutePolicyNodeTranslator prnt = new QAsnRoutePolicyNodeTranslator();
            prnt.encode(rpNode, qasnRoutePolicyNode, context);
            asn.polstNodeInfo.add(qasnRoutePolicyNode);
        }
    }

    public Class<QAsnRoutePolicyInfo> getAsnClass()
    {
        return QAsnRoutePolicyInfo.class;
    }

    public Class<RoutePolicy> getMoClass()
    {
        return RoutePolicy.class;
    }

}
