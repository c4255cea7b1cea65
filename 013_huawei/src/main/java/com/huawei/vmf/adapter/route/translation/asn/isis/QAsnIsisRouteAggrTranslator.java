/*
 * Translates IS-IS summary routes between QAsnIsisRouteAggr and IsSummaryRoute, covering the level
 * type and, through the spec translator, the address and mask. Decoding needs an IsSiteMT in the
 * context and copies the device, VR, instance, address family and MT ID from it. It then sets the
 * level, decodes the keys and registers the route, and classifies it from poOperMask. When the
 * route is not deleted, it marks level changes and afterwards decodes the address and mask.
 * Encoding writes the level, merges its change bits into poOperMask through getOperMask, then
 * encodes the address and mask. All three bits share the one poOperMask field.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisRouteAggr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSummaryRoute;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIsisRouteAggrSpecTranslator;

/**
 * 
 * 转换IsSummaryRoute的translator
 * 
 * 此时仅负责level的设置和查询功能
 * 
 */
public class QAsnIsisRouteAggrTranslator
        extends AbstractAsnTranslator<QAsnIsisRouteAggr, IsSummaryRoute>
{
    
    /**
     * Operation bits 1, 2 and 4 are distinct, so add, delete and level-change can be combined in
     * one mask.
     */
    public static final int ISIS_AGGR_ADD = 1;

    public static final int ISIS_AGGR_DEL = 2;

    public static final int ISIS_AGGR_LEVEL_CHG = 4;

    /**
     * Only levelType is tracked for changes; a level change maps to bit 4.
     */
    private static final Object[][] z_isSummaryRouteMasks = new Object[][] { { "levelType", ISIS_AGGR_LEVEL_CHG } };
    
    private QAsnIsisRouteAggrSpecTranslator qasnIsisRouteAggrSpecTranslator = new QAsnIsisRouteAggrSpecTranslator();
    
    @Override
    public Class<QAsnIsisRouteAggr> getAsnClass()
    {
        return QAsnIsisRouteAggr.class;
    }
    
    @Override
    public Class<IsSummaryRoute> getMoClass()
    {
        return IsSummaryRoute.class;
    }
    
    @Override
    public void decode(QAsnIsisRouteAggr asn, IsSummaryRoute mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        decodeIsSummaryRoute(asn, mo, context);
        // This check uses the same delete bit and poOperMask as setAddOrDeleted, so a deleted
        // route gets no address or mask decoding.
        if (isDelete(ISIS_AGGR_DEL, asn.poOperMask, context))
        {
            return;
        }
        
	qasnIsisRouteAggrSpecTranslator.decodeAddress(asn, mo, context);
	qasnIsisRouteAggrSpecTranslator.decodeMask(asn, mo, context);
    }
    
    public void decodeIsSummaryRoute(QAsnIsisRouteAggr asn, IsSummaryRoute mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Precondition: an IsSiteMT must already be in the context under its class name, or the
        // next getter throws NullPointerException.
        IsSiteMT isSiteMT = (IsSiteMT) context.getProperty(IsSiteMT.class.getName());

	mo.setDevID(isSiteMT.getDevID());
	mo.setVrID(isSiteMT.getVrID());
	mo.setInstanceId(isSiteMT.getInstanceId());
	mo.setAddressFamily(isSiteMT.getAddressFamily());
	mo.setMtId(isSiteMT.getMtId());

	// The level is set before the keys are decoded and before classification, so even a deleted
	// route carries it.
	mo.setLevelType(intValue(Integer.valueOf(asn.level)));

        // decode keys
	qasnIsisRouteAggrSpecTranslator.decodeQAsnIsisRouteAggrSpecKeys(asn, mo, context);
        // Registered by class name so later translators on this context can reach the route.
        context.addProperty(IsSummaryRoute.class.getName(), mo);
        
        // add or delete
        EOperationType operType = setAddOrDeleted(mo, ISIS_AGGR_ADD, ISIS_AGGR_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // Runs only for routes that are not deleted; bit 4 in poOperMask marks levelType as
        // changed.
        setChanged(mo, z_isSummaryRouteMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(IsSummaryRoute mo, QAsnIsisRouteAggr asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        encodeIsSummaryRoute(mo, asn, context);
	qasnIsisRouteAggrSpecTranslator.encodeAddress(mo, asn, context);
	qasnIsisRouteAggrSpecTranslator.encodeMask(mo, asn, context);
        
    }
    
    public void encodeIsSummaryRoute(IsSummaryRoute mo, QAsnIsisRouteAggr asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Collects change bits for the level before they are merged into the existing operation
        // mask.
        int mask = 0;

	// level
	asn.level = this.intValue(mo.getLevelType());
	// Passing 0 for add and delete means only table bits appear; a changed level gives 4.
	mask |= setChangeMask(mo, context, z_isSummaryRouteMasks, 0, 0);
        // The level bits are combined with whatever poOperMask already holds, through getOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
}
