/*
 * Decodes an L3 route policy node message into a RoutePolicyNode; encode does nothing. The node
 * takes its device, VR and name keys from the parent RoutePolicy stored in the context. It is then
 * stored in the context under its own class name and gets its matchMode and a modify change
 * record. After that, the spec translator decodes the rule list and then the apply list, in that
 * order.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyNodeForL3SpecTranslator;

/**
 * routepolicy node翻译类
 * 
 */
public class QAsnRoutePolicyNodeForL3Translator extends AbstractAsnTranslator<QAsnRoutePolicyNode, RoutePolicyNode>
{

    /**
     * Both mask tables are empty; z_routePolicyNodeMasks is the one passed to integerValue when
     * matchMode is decoded.
     */
    public static final Object[][] z_qasnRoutePolicyNodeMasks = new Object[][] {

        };

    public static final Object[][] z_routePolicyNodeMasks = new Object[][] {

        };

    private QAsnRoutePolicyNodeForL3SpecTranslator qasnRoutePolicyNodeSpecTranslator =
        new QAsnRoutePolicyNodeForL3SpecTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyNode asn, RoutePolicyNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Runs first because it sets the node's keys and registers it in the context before the
        // rule and apply lists are decoded.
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
    public void decodeRoutePolicyNode(QAsnRoutePolicyNode asn, RoutePolicyNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // If no RoutePolicy was registered, routePolicy is null and the next line throws
        // NullPointerException.
        RoutePolicy routePolicy = (RoutePolicy)context.getProperty(RoutePolicy.class.getName()); //父mo必须放在context中

        mo.setDevID(routePolicy.getDevID());
        mo.setVrID(routePolicy.getVrID());
        mo.setName(routePolicy.getName());

        context.addProperty(RoutePolicyNode.class.getName(), mo);
        // integerValue receives the raw value together with the field name, the mask table and the
        // node; its result becomes matchMode.
        mo.setMatchMode(integerValue(asn.matchMode, "matchMode", z_routePolicyNodeMasks, mo, context));

        //decode changeRecord
        Utility.addModifyChangeRecord(mo.getMatchMode(), null, "matchMode",mo, context);
    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(RoutePolicyNode mo, QAsnRoutePolicyNode asn, IAsnTranslationContext context)
        throws VMFException
    {
        // do nothing
    }

    /**
     * getAsnClass
     */
    @Override
    public Class<QAsnRoutePolicyNode> getAsnClass()
    {
        return QAsnRoutePolicyNode.class;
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
