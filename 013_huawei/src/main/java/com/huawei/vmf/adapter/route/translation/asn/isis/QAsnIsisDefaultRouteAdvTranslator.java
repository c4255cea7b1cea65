/*
 * Translates IS-IS default route advertisement settings between QAsnIsisDefaultRouteAdv and
 * IsDefaultRoute. decode copies device, router, instance, address family and topology id from the
 * IsSiteMT that must already be in the context, and registers the route there. It then decodes
 * each advertised field through the mask table. Unless the route was just created, it also marks
 * the changed fields and updates its parents' change records. encode writes every field back and
 * derives poOperMask from the same table.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisDefaultRouteAdv;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDefaultRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnIsisDefaultRouteAdvTranslator
        extends AbstractAsnTranslator<QAsnIsisDefaultRouteAdv, IsDefaultRoute>
{
    /**
     * Change bits of poOperMask, one per field; isDefaultRouteMasks pairs them with field names.
     */
    public static final int ISIS_DEFAULTADV_CONDITION_CHG = 0x01;

    public static final int ISIS_DEFAULTADV_COST_CHG = 0x02;

    public static final int ISIS_DEFAULTADV_TAG_CHG = 0x04;

    public static final int ISIS_DEFAULTADV_AVOIDLEARNING_CHG = 0x08;

    public static final int ISIS_DEFAULTADV_LEVEL_CHG = 0x10;

    public static final int ISIS_DEFAULTADV_ROUTEPOLICY_CHG = 0x20;

    /**
     * Maps each field name to its change bit: a changed tag maps to 0x04 and a changed
     * routePolicyName to 0x20. Both decode and encode use this table.
     */
    private static final Object[][] isDefaultRouteMasks = { { "defaultMode", ISIS_DEFAULTADV_CONDITION_CHG },
            { "cost", ISIS_DEFAULTADV_COST_CHG }, { "tag", ISIS_DEFAULTADV_TAG_CHG },
            { "avoidLearning", ISIS_DEFAULTADV_AVOIDLEARNING_CHG },
            { "levelType", ISIS_DEFAULTADV_LEVEL_CHG },
            { "routePolicyName", ISIS_DEFAULTADV_ROUTEPOLICY_CHG } };

    @Override
    public void decode(QAsnIsisDefaultRouteAdv asn, IsDefaultRoute mo,
            IAsnTranslationContext context)
                    throws VMFException
    {

        if ((null == asn) || (null == mo)) {
            return;
        }
        decodeIsDefaultRoute(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
    }

    public void decodeIsDefaultRoute(QAsnIsisDefaultRouteAdv asn,
            IsDefaultRoute mo, IAsnTranslationContext context)
                    throws VMFException
    {
        IsSiteMT isSiteMT = (IsSiteMT) context
                .getProperty(IsSiteMT.class.getName());
        mo.setDevID(isSiteMT.getDevID());
        mo.setVrID(isSiteMT.getVrID());
        mo.setInstanceId(isSiteMT.getInstanceId());
        mo.setAddressFamily(isSiteMT.getAddressFamily());
        mo.setMtId(isSiteMT.getMtId());
        // Registered under the IsDefaultRoute class name, so later lookups by that name in the
        // same context return this route.
        context.addProperty(IsDefaultRoute.class.getName(), mo);
        mo.setDefaultMode(integerValue(asn.condition, "defaultMode",
                isDefaultRouteMasks, mo, context));
        mo.setCost(longValue(asn.cost, "cost", isDefaultRouteMasks, mo,
                context));
        mo.setTag(longValue(asn.tag, "tag", isDefaultRouteMasks, mo, context));
        // avoidLearning is a primitive int and is boxed so it can go through the boolean helper.
        mo.setAvoidLearning(parseBoolean(Integer.valueOf(asn.avoidLearning),
                "avoidLearning", isDefaultRouteMasks, mo, context));
        mo.setLevelType(integerValue(asn.level, "levelType", isDefaultRouteMasks,
                mo, context));
        mo.setRoutePolicyName(strValue(asn.routePolicy, "routePolicyName",
                isDefaultRouteMasks, mo, context));
        // addChangeRecord returns the record for IsDefaultRoute. A route already recorded as
        // created keeps that record as it is; only an existing route gets per-field changes and a
        // change entry for its parents.
        if (context.getTransactionContext()
                .addChangeRecord(IsDefaultRoute.class).isCreated(mo)) {
        } else {
            setChanged(mo, isDefaultRouteMasks, asn.poOperMask, context);
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        }
    }

    @Override
    public void encode(IsDefaultRoute mo, QAsnIsisDefaultRouteAdv asn,
            IAsnTranslationContext context)
                    throws VMFException
    {
        if ((null == asn) || (null == mo)) {
            return;
        }
        encodeIsDefaultRoute(mo, asn, context);
    }

    public void encodeIsDefaultRoute(IsDefaultRoute mo,
            QAsnIsisDefaultRouteAdv asn, IAsnTranslationContext context)
                    throws VMFException
    {
        int mask = 0;
        asn.condition = intValue(mo.getDefaultMode());
        // Cost, tag and policy name go into the message as byte arrays, while condition,
        // avoidLearning and level are written as ints.
        asn.cost = getBytes(mo.getCost());
        asn.tag = getBytes(mo.getTag());
        asn.avoidLearning = intValue(mo.getAvoidLearning());
        asn.level = intValue(mo.getLevelType());
        asn.routePolicy = getBytes(mo.getRoutePolicyName());
        // Change bits from isDefaultRouteMasks are merged by getOperMask with any operation bits
        // already on the message.
        mask |= setChangeMask(mo, context, isDefaultRouteMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnIsisDefaultRouteAdv> getAsnClass()
    {
        return QAsnIsisDefaultRouteAdv.class;
    }

    @Override
    public Class<IsDefaultRoute> getMoClass()
    {
        return IsDefaultRoute.class;
    }

}
