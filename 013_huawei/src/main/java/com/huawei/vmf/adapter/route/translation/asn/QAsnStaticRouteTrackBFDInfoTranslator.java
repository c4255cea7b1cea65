package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteTrackBFDInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnStaticRouteTrackBFDInfoSpecTranslator;

import java.util.Map;

/**
 * Static route track BFD info translator. decode QAsnStaticRouteTrackBFDInfo into SrRoute and encode SrRoute into
 * QAsnStaticRouteTrackBFDInfo based on IAsnTranslationContext.
 */
public class QAsnStaticRouteTrackBFDInfoTranslator extends AbstractAsnTranslator<QAsnStaticRouteTrackBFDInfo, SrRoute>
{
    /**
     * the QAsnStaticRouteTrackBFDInfo changed mask
     */
    public static final Object[][] z_qasnStaticRouteTrackBFDInfoMasks = new Object[0][];
    /**
     * the Static Route changed mask
     */
    public static final Object[][] z_srRouteMasks = new Object[0][];

    /**
     * context key of the error code map
     */
    private static final String VMF_EXCEPTION_ERROR_CODE = "errorCode";
    /**
     * context key of the error message map
     */
    private static final String VMF_EXCEPTION_ERROR_MESSAGE = "errorMessage";
    /**
     * the QAsnStaticRouteTrackBFDInfo spec translator
     */
    private QAsnStaticRouteTrackBFDInfoSpecTranslator qasnStaticRouteTrackBFDInfoSpecTranslator =
            new QAsnStaticRouteTrackBFDInfoSpecTranslator();

    /**
     * static route qasnStaticRouteTranslator
     */
    private IAsnTranslator<QAsnStaticRoute, SrRoute> qasnStaticRouteTranslator = new QAsnStaticRouteTranslator();

    @Override
    public void decode(QAsnStaticRouteTrackBFDInfo asn, SrRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // The key properties are decoded before the static route, so the route decode starts from
        // a model that already has its key.
        this.qasnStaticRouteTrackBFDInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        this.decodeSrRoute(asn, mo, context);
        if (this.isDelete(0, asn.poOperMask, context))
        {
            return;
        }
    }

    /**
     * @param asn asn
     * @param mo mo
     * @param context context
     * @throws VMFException VMFException
     */
    public void decodeSrRoute(QAsnStaticRouteTrackBFDInfo asn, SrRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        // decode the static route from the QAsnStaticRoute
        this.decodeStaticRoute(asn, mo, context);
        // add SrRoute into context
        context.addProperty(SrRoute.class.getName(), mo);
        // Both the add flag and the delete flag are 0, so the outcome depends only on poOperMask
        // and the context.
        EOperationType operType =
                this.setAddOrDeleted(mo, 0, 0,
                        asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // This second delete check returns before the change flags are set, so a deleted route
        // never gets them.
        if (this.isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        this.setChanged(mo, z_srRouteMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(SrRoute mo, QAsnStaticRouteTrackBFDInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        this.qasnStaticRouteTrackBFDInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        this.encodeSrRoute(mo, asn, context);

        // Maps keyed by device ID; another component is expected to place them in the context
        // under these keys.
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> errorCodeMap = (Map<Integer, Integer>) context.getProperty(VMF_EXCEPTION_ERROR_CODE);

        @SuppressWarnings("unchecked")
        Map<Integer, String> errorMessageMap = (Map<Integer, String>) context.getProperty(VMF_EXCEPTION_ERROR_MESSAGE);

        // Without a recorded error code for this device, the generic result is built from the
        // model and the context.
        if (null == errorCodeMap || null == errorCodeMap.get(mo.getDevID()))
        {
            asn.poOperResult = super.getQAsnSingleReturn(mo, context);
            
        }
        else
        {
        	// The result is created with default values only when absent, so that the fields not
        	// set below are still filled.
        	if(null == asn.poOperResult)
        	{
        		asn.poOperResult = new QAsnSingleReturn();
        		AsnUtil.setDefaultAsnValue(asn.poOperResult);
        	}
            
            asn.poOperResult.isSuccess = false;
            // When an error code is present, the error entry wins over the generic result:
            // isSuccess is false and the code is copied.
            asn.poOperResult.retCode = errorCodeMap.get(mo.getDevID());
            // The reason is set only when a message exists for this device; otherwise any earlier
            // reason stays.
            if (null != errorMessageMap && null != errorMessageMap.get(mo.getDevID()))
            {
                // The message is converted to the byte form the ASN field stores.
                asn.poOperResult.reason = StringUtil.globalByte(errorMessageMap.get(mo.getDevID()));
            }
        }

    }

    /**
     * encode
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @throws VMFException VMFException
     */
    public void encodeSrRoute(SrRoute mo, QAsnStaticRouteTrackBFDInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Combines the route's own change bits with those derived from the nested staticRoute
        // mask.
        int mask = 0;

        // Both mask tables are empty, so each call adds only what the base helper gives for an
        // empty table.
        mask |= this.setChangeMask(mo, context, QAsnStaticRouteTrackBFDInfoTranslator.z_srRouteMasks,
                0, 0);
        // encode static route
        this.encodeStaticRoute(mo, asn, context);
        // set the change mask of the staticRoute field
        mask |=
                this.setChangeMask(asn.staticRoute.poOperMask,
                        QAsnStaticRouteTrackBFDInfoTranslator.z_qasnStaticRouteTrackBFDInfoMasks, "staticRoute");

        // The mask is merged with the existing poOperMask through getOperMask rather than simply
        // replacing it.
        asn.poOperMask = this.getOperMask(asn.poOperMask, mask);
    }

    /*
     * Return its qnet asn entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getAsnClass()
     */
    public Class<QAsnStaticRouteTrackBFDInfo> getAsnClass()
    {
        return QAsnStaticRouteTrackBFDInfo.class;
    }

    
    /*
     * Return its corresponding vmf mo entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getMoClass()
     */
    public Class<SrRoute> getMoClass()
    {
        return SrRoute.class;
    }

    /**
     * decodeStaticRoute
     * 
     * @param asn asn
     * @param mo mo
     * @param context context
     * @throws VMFException VMFException
     */
    private void decodeStaticRoute(QAsnStaticRouteTrackBFDInfo asn, SrRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A missing nested route skips decoding, so the model keeps only the key properties.
        if (null == asn.staticRoute)
        {
            return;
        }
        this.qasnStaticRouteTranslator.decode(asn.staticRoute, mo, context);
    }

    /**
     * encodeStaticRoute
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @throws VMFException VMFException
     */
    private void encodeStaticRoute(SrRoute mo, QAsnStaticRouteTrackBFDInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // The nested route is created with defaults when absent, so the encode below never sees a
        // null target.
        if (null == asn.staticRoute)
        {
            asn.staticRoute = new QAsnStaticRoute();
            AsnUtil.setDefaultAsnValue(asn.staticRoute);
        }
        this.qasnStaticRouteTranslator.encode(mo, asn.staticRoute, context);
    }

}
