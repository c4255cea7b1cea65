/*
 * Encodes an SR-TE tunnel's run status into a QAsnObjRunStatus, and only in that direction. The
 * tunnel's resource key, built by a router-type FDN parser, goes into objKey. The tunnel's
 * operational status goes into totalStatus.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

public class QAsnSrTeObjRunStatusTranslator extends OnlyEncodeAsnTranslator<QAsnObjRunStatus, SrTeTunnel> {

    @Override
    public void encode(SrTeTunnel mo, QAsnObjRunStatus asn, IAsnTranslationContext context) throws VMFException {
        // A new router-type FDN parser is built on each call, so encodes share no parser state.
        SRTeTunnelFdnParser<SrTeTunnel> funParser =
                new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        asn.objKey = funParser.getUniResID(mo);
        asn.totalStatus = AsnUtil.intValue(mo.getOperStatus());
    }

    @Override
    public Class<QAsnObjRunStatus> getAsnClass() {
        return QAsnObjRunStatus.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }



}
