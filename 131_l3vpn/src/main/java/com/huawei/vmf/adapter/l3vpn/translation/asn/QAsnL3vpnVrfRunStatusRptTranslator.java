/*
 * Builds a running-status report for one VPN instance address family; only the model-to-ASN
 * direction does work, and decode is empty. Encoding derives the object key from a temporary
 * L3vpnInstance that carries the device, VR and VRF name. It sets the total status from the
 * family's VRF status. For IPv4 or IPv6 unicast families it appends one sub-object entry tagged
 * with the family type.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfoList;
import com.huawei.network.qasn.m_q_ipbase.QAsnSubObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnSubObjRunStatusList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;

import java.nio.charset.StandardCharsets;

/**
 *
 * VPN实例运行状态上报翻译.
 * 
 */
public class QAsnL3vpnVrfRunStatusRptTranslator
    extends AbstractAsnTranslator<QAsnObjRunStatus, VpnInstAF>
{

    /**
     * decode
     * 
     * @param srcAsnObjRunStatus QAsnObjRunStatus
     * @param destMoVpnInstAF VpnInstAF
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void decode(final QAsnObjRunStatus srcAsnObjRunStatus, final VpnInstAF destMoVpnInstAF,
        final IAsnTranslationContext context) throws VMFException
    {
        // 不处理该逻辑
    }

    /**
     * encode
     * 
     * @param srcMoVpnInstAF VpnInstAF
     * @param destAsnObjRunStatus QAsnObjRunStatus
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    public void encode(final VpnInstAF srcMoVpnInstAF, final QAsnObjRunStatus destAsnObjRunStatus,
        final IAsnTranslationContext context) throws VMFException
    {
        //处理状态上报
        L3vpnInstance l3vpnInstance = new L3vpnInstance();
        // Only the three key fields are filled; the temporary instance exists just to obtain the
        // unique resource ID from the FDN parser.
        l3vpnInstance.setDevID(srcMoVpnInstAF.getDevID());
        l3vpnInstance.setVrID(srcMoVpnInstAF.getVrID());
        l3vpnInstance.setVrfName(srcMoVpnInstAF.getVrfName());
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        // The key is built from the parent instance's fields, not the family's, so IPv4 and IPv6
        // reports of one VRF are keyed from the same values.
        destAsnObjRunStatus.objKey = fdnParser.getUniResID(l3vpnInstance);
        //VPN实例整个状态
        destAsnObjRunStatus.totalStatus = AsnUtil.intValue(srcMoVpnInstAF.getVrfStatus());

        //VPN实例状态
        if (srcMoVpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
        {
            //IPv4实例状态
            addVrfSubStatus(destAsnObjRunStatus, srcMoVpnInstAF.getVrfStatus(), "L3VPN_IPV4");
        }
        else if (srcMoVpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI))
        {
            //IPv6实例状态
            addVrfSubStatus(destAsnObjRunStatus, srcMoVpnInstAF.getVrfStatus(), "L3VPN_IPV6");
        }

    }

    /**
     * Appends one sub-object status entry of the given type, carrying the family status and the
     * parent object's key; a null status adds nothing.
     */
    private void addVrfSubStatus(final QAsnObjRunStatus destAsnObjRunStatus, final Integer afStatus,
        final String subObjType)
    {
        if (null == afStatus)
        {
            return;
        }
        // The sub-object list is created lazily, so a later call appends to the same list instead
        // of replacing it.
        if (null == destAsnObjRunStatus.poSubObjList)
        {
            destAsnObjRunStatus.poSubObjList = new QAsnSubObjRunStatusList();
        }

        QAsnSubObjRunStatus subStatus = new QAsnSubObjRunStatus();
        // The sub-object type travels as UTF-8 bytes; for example "L3VPN_IPV4" becomes ten ASCII
        // bytes.
        subStatus.subObjType = subObjType.getBytes(StandardCharsets.UTF_8);
        QAsnRunStatusInfo subStatusInfo = new QAsnRunStatusInfo();
        subStatusInfo.iRunStatus = afStatus;
        // objKey must already be set, which encode does before calling here, so each detail entry
        // points back to the instance key.
        subStatusInfo.oStatusKey = destAsnObjRunStatus.objKey;

        if (null == subStatus.subObjDetailList)
        {
            subStatus.subObjDetailList = new QAsnRunStatusInfoList();
        }
        subStatus.subObjDetailList.add(subStatusInfo);
        destAsnObjRunStatus.poSubObjList.add(subStatus);
    }

    /**
     * getAsnClass
     * 
     * @return QAsnObjRunStatus
     */
    public Class<QAsnObjRunStatus> getAsnClass()
    {
        return QAsnObjRunStatus.class;
    }

    /**
     * getMoClass
     * 
     * @return VpnInstAF
     */
    public Class<VpnInstAF> getMoClass()
    {
        return VpnInstAF.class;
    }

}
