/*
 * Translates between QAsnPortBandWidthInfo and TeLink. Keys are handled first, then the maximum
 * reservable bandwidth, then the bandwidth-constraint list, with key and list work delegated to a
 * QAsnPortBandWidthInfoSpecTranslator held by each instance. Both mask tables are empty, so no
 * field name is paired with a change flag here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPortBandWidthInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPortBandWidthInfoSpecTranslator;

/**************************************************************************
 * ASN的报文处理Translator实现类
 **************************************************************************/
public class QAsnPortBandWidthInfoTranslator extends
        AbstractAsnTranslator<QAsnPortBandWidthInfo, TeLink> {
    public static final Object[][] z_qasnPortBandWidthInfoMasks = {};

    public static final Object[][] z_teLinkMasks = {};

    private QAsnPortBandWidthInfoSpecTranslator qasnPortBandWidthInfoSpecTranslator;

    {
        qasnPortBandWidthInfoSpecTranslator = new QAsnPortBandWidthInfoSpecTranslator();
    }

    @Override
    public void decode(QAsnPortBandWidthInfo asn, TeLink mo, IAsnTranslationContext context)
            throws VMFException {

        // Null inputs return before keys, bandwidth or list are touched.
        if (asn == null || mo == null) {
            return;
        }

        // 首先处理内存骨架中的OID的映射
        qasnPortBandWidthInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 设备透传部分的处理
        decodeTeLink(asn, mo, context);

        // isDelete gets a null mask here rather than a field of the message; when it reports a
        // delete, the bandwidth-constraint list is not decoded.
        if (isDelete(0, null, context)) {
            return;
        }

        // ASN结构中的共用部分抽出来，放在QAsnPortBandWidthInfoSpecTranslator里处理
        qasnPortBandWidthInfoSpecTranslator.decodeBclist(asn, mo, context);
    }

    public void decodeTeLink(QAsnPortBandWidthInfo asn, TeLink mo, IAsnTranslationContext context)
            throws VMFException {

        // Keys are decoded even for a delete; only the bandwidth value is skipped.
        qasnPortBandWidthInfoSpecTranslator.decodeQAsnPortBandWidthInfoSpecKeys(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }

        // The int from the message is boxed and handed to longValue, so the stored bandwidth
        // widens to long; the empty z_teLinkMasks table is passed as the mask lookup.
        mo.setTeIfMaxreservablebandwidth(longValue(
                Integer.valueOf(asn.maxReservableVale), "teIfMaxreservablebandwidth",
                QAsnPortBandWidthInfoTranslator.z_teLinkMasks, mo, context));
    }

    @Override
    public void encode(TeLink mo, QAsnPortBandWidthInfo asn, IAsnTranslationContext context)
            throws VMFException {

        if (asn == null || mo == null) {
            return;
        }

        // 首先处理内存骨架中的OID的映射
        qasnPortBandWidthInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        // 设备透传部分的处理
        encodeTeLink(mo, asn, context);
        // ASN结构中的共用部分抽出来，放在QAsnPortBandWidthInfoSpecTranslator里处理
        qasnPortBandWidthInfoSpecTranslator.encodeBclist(mo, asn, context);
    }

    public void encodeTeLink(TeLink mo, QAsnPortBandWidthInfo asn, IAsnTranslationContext context)
            throws VMFException {

        // The long bandwidth is narrowed back to the message's int field through intValue, the
        // reverse of decodeTeLink.
        asn.maxReservableVale = intValue(mo.getTeIfMaxreservablebandwidth());
        setChangeMask(mo, context, QAsnPortBandWidthInfoTranslator.z_teLinkMasks);

    }

    @Override
    public Class<QAsnPortBandWidthInfo> getAsnClass() {
        return QAsnPortBandWidthInfo.class;
    }

    @Override
    public Class<TeLink> getMoClass() {
        return TeLink.class;
    }
}
