/*
 * Copies the key fields of a route policy between the ASN record and the RoutePolicy model object
 * in both directions. Decoding fills device id, VR id, name and serial number, either by parsing a
 * non-empty FDN or from the raw neID. Encoding writes neID, the FDN string and the MO class string
 * taken from that FDN, and builds the FDN on the model object first if it has none.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.fdn.RoutePolicyFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

/**
 * 功    能：QAsnRoutePolicy特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnRoutePolicySpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutePolicyTranslator>
{
    /**
     * @param asn 输入参数
     * @param mo 输出参数
     * @param aCtx 翻译过程需要用到的上下文信息
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodeKeyProperties(QAsnRoutePolicyInfo asn, RoutePolicy mo, IAsnTranslationContext aCtx)
        throws VMFException
    {

        // When the key has a non-empty FDN, device id, VR id and name all come from parsing that
        // FDN.
        if(!StringUtil.isEmpty(AsnUtil.strValue(asn.routePolicyKey.strFDN))){
            RoutePolicyFdnParser fdnParser = new RoutePolicyFdnParser();
            RoutePolicy temp = (RoutePolicy)(fdnParser.getIndexMo(asn.routePolicyKey));
            AsnTranslatorUtil.copyDevAndVrId(temp, mo);
            mo.setName(temp.getName());
        }else{
            // With no FDN only neID is known, so the VR id is set to 0 and the name is left unset.
            mo.setDevID(asn.routePolicyKey.neID);
            mo.setVrID(0);
        }
        // The serial number is copied only when present, whichever branch set the other keys.
        if (null != asn.routePolicyKey.poSerialNum)
        {
            mo.setSerialNum(StringUtil.globalString(asn.routePolicyKey.poSerialNum));
        }
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyProperties(RoutePolicy mo, QAsnRoutePolicyInfo asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
        asn.routePolicyKey.neID = mo.getDevID();
        // The FDN is built and stored on mo before use, so the two lines below always read a value
        // and a later encode reuses it.
        if(null == mo.getFdn()){
            RoutePolicyFdnParser parser = new RoutePolicyFdnParser();
            mo.setFdn(parser.getFdn(mo));
        }
        asn.routePolicyKey.strFDN = StringUtil.globalByte(mo.getFdn());
        // The MO class string is taken from the FDN itself, so it always agrees with strFDN.
        asn.routePolicyKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(mo.getFdn()));
    }

}
