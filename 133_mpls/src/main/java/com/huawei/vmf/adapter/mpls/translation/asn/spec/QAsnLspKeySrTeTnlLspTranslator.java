package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;

/**
 * QAsnLspKey MO SrTeTnlLsp 属性转换
 *
 */
public class QAsnLspKeySrTeTnlLspTranslator extends AbstractAsnTranslator<QAsnLspKey, SrTeTnlLsp>
{
    /**
     * get Asn Class
     */
    public Class<QAsnLspKey> getAsnClass()
    {
        return QAsnLspKey.class;
    }

    /**
     * get Mo Class
     */
    public Class<SrTeTnlLsp> getMoClass()
    {
        return SrTeTnlLsp.class;
    }

    /**
     * <pre>
     * 从ASN转换到MO，Asn对象与Mo对象是1对多的对象关系
     * ...
     * </pre>
     *
     * @param asn     ASN对象
     * @param mo      MO对象
     * @param context 转换上下文
     * @throws VMFException 委托服务异常时抛出
     */
    @Override
    public void decode(QAsnLspKey asn, SrTeTnlLsp mo, IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * <pre>
     * 从MO转换到ASN，Asn对象与Mo对象是多对1的对象关系
     * ...
     * </pre>
     *
     * @param mo      MO对象
     * @param asn     ASN对象
     * @param context 转换上下文
     * @throws VMFException 委托服务异常时抛出
     */
    @Override
    public void encode(SrTeTnlLsp mo, QAsnLspKey asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Only the MO-to-ASN direction fills fields; decode leaves the MO untouched. Numeric MO
        // values pass through AsnUtil.intValue, and the LSR IDs pass through
        // StringUtil.globalByte, so the ASN key carries ints and byte strings.
        asn.iLspID = AsnUtil.intValue(mo.getLspId());
        asn.iSessionID = AsnUtil.intValue(mo.getMplsSessionID());
        asn.neID = AsnUtil.intValue(mo.getDevID());
        // The egress LSR ID goes to the outgoing field and the ingress LSR ID to strLsrID;
        // swapping the two would reverse the tunnel direction in the key.
        asn.poOutStrLsrID = StringUtil.globalByte(mo.getMplsTunnelEgressLSRId());
        asn.poVrID = AsnUtil.intValue(mo.getVrID());
        asn.strLsrID = StringUtil.globalByte(mo.getMplsTunnelIngressLSRId());
    }

}
