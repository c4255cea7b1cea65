/*
 * Translates one hop of a CSPF route preview between QAsnRSVPTnlPreviewRoute and CspfPreCalchop.
 * Hop index, IP address and address type are copied each way, with the integers carried as
 * BigInteger values in the message and the address as bytes. No spec translator is involved, and
 * both mask tables are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTnlPreviewRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalchop;

/**************************************************************************
 * ASN的报文处理Translator实现类
 **************************************************************************/
public class QAsnPreviewRSVPTnlRouteTranslator extends
        AbstractAsnTranslator<QAsnRSVPTnlPreviewRoute, CspfPreCalchop> {
    public static final Object[][] z_cspfPreCalchopMasks = {};

    public static final Object[][] z_qasnPreviewRSVPTnlRouteResultMasks = {};

    @Override
    public void decode(QAsnRSVPTnlPreviewRoute asn, CspfPreCalchop mo, IAsnTranslationContext context)
            throws VMFException {

        if (asn == null || mo == null) {
            return;
        }

        // Fields are filled before the hop is stored in the context and its add or delete state is
        // set, so even a delete leaves the copied values on the object.
        mo.setHopIndex(longValue(asn.iRouteSerialNum, "hopIndex",
                QAsnPreviewRSVPTnlRouteTranslator.z_cspfPreCalchopMasks, mo, context));

        mo.setHopIpAddress(strValue(asn.strIPAddress));

        mo.setHopAddrType(integerValue(asn.iIPType, "hopIpAddress",
                QAsnPreviewRSVPTnlRouteTranslator.z_cspfPreCalchopMasks, mo, context));

        // 设备透传部分的处理

        context.addProperty(CspfPreCalchop.class.getName(), mo);
        // setAddOrDeleted takes no mask argument here; a delete returns at once.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        if (isDelete(0, null, context)) {
            return;
        }
    }

    @Override
    public void encode(CspfPreCalchop mo, QAsnRSVPTnlPreviewRoute asn,
            IAsnTranslationContext context) throws VMFException {

        if (asn == null || mo == null) {
            return;
        }

        // 设备透传部分的处理
        context.addProperty(CspfPreCalchop.class.getName(), mo);
        // The hop is stored in the context before its change mask is set, in the same order as
        // decode.
        setChangeMask(mo, context, QAsnPreviewRSVPTnlRouteTranslator.z_cspfPreCalchopMasks, 0, 0);

        // Hop index and address type become BigInteger values, and the address becomes its byte
        // form, the reverse of strValue in decode.
        asn.iRouteSerialNum = bigIntegerValue(mo.getHopIndex());

        asn.strIPAddress = getBytes(mo.getHopIpAddress());

        asn.iIPType = bigIntegerValue(mo.getHopAddrType());
    }

    @Override
    public Class<QAsnRSVPTnlPreviewRoute> getAsnClass() {
        return QAsnRSVPTnlPreviewRoute.class;
    }

    @Override
    public Class<CspfPreCalchop> getMoClass() {
        return CspfPreCalchop.class;
    }
}
