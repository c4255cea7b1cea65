/*
 * Translates between the ASN structure QAsnImportRouteIsIs_private and the IsImportRoute model, in
 * both directions. decode first copies the key fields from the parent IsSiteMT held in the context
 * and links the route to it. It then records the route as created or deleted according to the
 * operation mask, and reads the remaining properties. encode writes the model fields back into the
 * ASN structure and builds its change mask. Both directions share z_isImportRouteMasks, which
 * pairs each model property name with its bit in poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteIsIs_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnImportRouteIsIs_privateTranslator extends
        AbstractAsnTranslator<QAsnImportRouteIsIs_private, IsImportRoute>
{
    /**
     * The poOperMask bits are distinct powers of two, so several can be set at once; for example,
     * 8 | 16 = 24 flags both the route policy and the cost.
     */
    public static final int IMPORT_ROUTE_ADD = 1;
    
    public static final int IMPORT_ROUTE_DEL = 2;
    
    public static final int IMPORT_ROUTE_BGPMED_CHG = 4;
    
    public static final int IMPORT_ROUTE_ROUTEPOLICY_CHG = 8;
    
    private static final int IMPORT_ROUTE_COST_CHG = 16;
    
    public static final int IMPORT_ROUTE_ISISCOSTTYPE_CHG = 32;
    
    private static final int IMPORT_ROUTE_ISISLEVEL_CHG = 64;
    
    /**
     * Rows are read by position in decodeIsImportRoute: 0 is the policy, 1 the cost type, 2 the
     * level and 3 the cost. Reordering the rows changes the name each property is decoded under.
     */
    private static final Object[][] z_isImportRouteMasks = {
            { "routePolicyName", Integer.valueOf(IMPORT_ROUTE_ROUTEPOLICY_CHG) },
            { "costType", Integer.valueOf(IMPORT_ROUTE_ISISCOSTTYPE_CHG) },
            { "levelType", Integer.valueOf(IMPORT_ROUTE_ISISLEVEL_CHG) },
            { "cost", Integer.valueOf(IMPORT_ROUTE_COST_CHG) } };
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnImportRouteIsIs_private asn, IsImportRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null on either side means there is nothing to translate; it is not treated as an
        // error.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // This runs first so that the keys, the parent link and the create/delete record exist
        // before any change marking below.
        decodeIsImportRoute(asn, mo, context);
        
        // A deleted route gets no per-property change marks. Only its parents are recorded as
        // changed, and then decoding stops.
        if (isDelete(IMPORT_ROUTE_DEL, asn.poOperMask, context))
        {
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            return;
        }
        
        // set all object property changed
        setChanged(mo, z_isImportRouteMasks, asn.poOperMask, context);
        
        // Parents are recorded as changed here only for a modify operation.
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        }
    }
    
    public void decodeIsImportRoute(QAsnImportRouteIsIs_private asn, IsImportRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The route cannot be attached without its parent, so a missing IsSiteMT in the context
        // aborts the decode with an error code.
        IsSiteMT isSiteMT = TranslatorUtil.getParentMo(context, IsSiteMT.class);
        if (isSiteMT == null)
        {
            getLogger().error("isSiteMT == null");
            throw new VMFException(1107498880);
        }
        
        // The keys are inherited from the parent rather than read from the ASN structure. This
        // keeps device, VR, instance, address family and MT id equal to those of the IsSiteMT.
        mo.setDevID(isSiteMT.getDevID());
        mo.setVrID(isSiteMT.getVrID());
        mo.setInstanceId(isSiteMT.getInstanceId());
        mo.setAddressFamily(isSiteMT.getAddressFamily());
        mo.setMtId(isSiteMT.getMtId());
        
        mo.setProtocol(intValue(asn.protocolType));
        mo.setProcessId(AsnUtil.parseOverflowIntToLong(asn.procID));
        
        TranslatorUtil.setChild2Parent(mo, isSiteMT, context);
        // The route is stored in the context under its class name, so code later in the same pass
        // can look it up by that key.
        context.addProperty(IsImportRoute.class.getName(), mo);
        
        EOperationType operType = this.setAddOrDeleted(mo, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL, asn.poOperMask,
                context);
        // A delete returns before the properties are read, so a deleted route carries only its
        // keys and protocol data.
        if (operType.equals(EOperationType.CREATE))
        {
            TranslatorUtil.addCreate2Context(mo, context);
        }
        else if (operType.equals(EOperationType.DELETE))
        {
            TranslatorUtil.addDelete2Context(mo, context);
            return;
        }
        
        // decode properties
        mo.setRoutePolicyName(strValue(asn.routePolicy,
                z_isImportRouteMasks[0][0].toString(),
                z_isImportRouteMasks,
                mo,
                context));
        mo.setCostType(integerValue(asn.isisCostType, z_isImportRouteMasks[1][0].toString(), z_isImportRouteMasks, mo, context));
        mo.setLevelType(integerValue(asn.isisLevel, z_isImportRouteMasks[2][0].toString(), z_isImportRouteMasks, mo, context));
        mo.setCost(longValue(asn.cost, z_isImportRouteMasks[3][0].toString(), z_isImportRouteMasks, mo, context));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(IsImportRoute mo, QAsnImportRouteIsIs_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        encodeIsImportRoute(mo, asn, context);
    }
    
    public void encodeIsImportRoute(IsImportRoute mo, QAsnImportRouteIsIs_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.protocolType = intValue(mo.getProtocol());
        // procID is cleared first and is set only for ISIS, OSPF or RIP routes. Any other protocol
        // is sent with process id 0.
        asn.procID = 0;
        if (mo.getProtocol().equals(IsImportRoute.PROTOCOL_ENUM.ISIS) || mo.getProtocol().equals(IsImportRoute.PROTOCOL_ENUM.OSPF) || IsImportRoute.PROTOCOL_ENUM.RIP.equals(mo.getProtocol()))
        {
            asn.procID = intValue(mo.getProcessId());
        }
        
        asn.routePolicy = getBytes(mo.getRoutePolicyName());
        asn.isisCostType = intValue(mo.getCostType());
        asn.isisLevel = intValue(mo.getLevelType());
        asn.cost = getBytes(mo.getCost());
        // The change mask is built from the same table that decode uses, so the property names
        // must stay consistent in both directions.
        setChangeMask(mo, context, z_isImportRouteMasks, 0, 0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnImportRouteIsIs_private> getAsnClass()
    {
        return QAsnImportRouteIsIs_private.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<IsImportRoute> getMoClass()
    {
        return IsImportRoute.class;
    }
    
}
