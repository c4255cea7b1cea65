/*
 * Translates bandwidth settings between an ASN bandwidth attribute and a static tunnel. Decoding
 * reads CBS, PBS and PIR through AsnTranslatorUtil and adds a modify change record to the context
 * when the matching bit of the operation mask is set; a changed PIR also sets lsp_tpEnable.
 * Encoding writes these values back as bytes, reports the remaining CT0 bandwidth and fixes the
 * type at 0. It then appends two named totals built from the CIR of QoS records on the tunnel's
 * VPWS PWs, split between undeployed PWs and deployed PWs that are down.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBandWidthAttrForStaticTunnelTranslator;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QAsnBandWidthAttrForStaticTunnelSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnBandWidthAttrForStaticTunnelTranslator> {
    /**
     * Extra attribute name for the summed CIR of deployed PWs whose running status is down.
     */
    public static final String DOWN_SRV_BANDWIDTH = "downSrvBandWidth";

    /**
     * Running status value counted as down in encodePoExAttrList.
     */
    public static final int VPWSPW_DOWN = 0;
    /**
     * Extra attribute name for the summed CIR of PWs not yet deployed.
     */
    public static final String PREDEPLOY_BANDWIDTH = "predeployBandWidth";

    /**
     * decode iType.
     *
     * @param source
     *            源对象
     * @param target
     *            目标对象
     * @param context
     *            上下文持有对象
     */
    public void decodeIType(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeIRemainValue(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodePoiCBS(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
        target.setCbs(AsnTranslatorUtil.longValue(source.poiCBS, "cbs",
                QAsnBandWidthAttrForStaticTunnelTranslator.getZStaticTunnelMasks(), target, context));
        // A change is recorded only for a present value other than -1 whose mask bit is set,
        // checked against 128 for CBS, 256 for PBS and 64 for PIR.
        if (null != target.getCbs() && -1L != target.getCbs() && AsnTranslatorUtil.isMaskChanged(source.poOperMask,
                128)) {
            MplsUtil.addModifyChangeRecord(target.getCbs(), null, "cbs", target, context);
        }
    }

    public void decodePoiPBS(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
        target.setPbs(AsnTranslatorUtil.longValue(source.poiPBS, "pbs",
                QAsnBandWidthAttrForStaticTunnelTranslator.getZStaticTunnelMasks(), target, context));
        if (null != target.getPbs() && -1L != target.getPbs() && AsnTranslatorUtil.isMaskChanged(source.poOperMask,
                256)) {
            MplsUtil.addModifyChangeRecord(target.getPbs(), null, "pbs", target, context);
        }
    }

    public void decodePoiPIR(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
        target.setPir(AsnTranslatorUtil.longValue(source.poiPIR, "pir",
                QAsnBandWidthAttrForStaticTunnelTranslator.getZStaticTunnelMasks(), target, context));
        if (null != target.getPir() && -1L != target.getPir() && AsnTranslatorUtil.isMaskChanged(source.poOperMask,
                64)) {
            MplsUtil.addModifyChangeRecord(target.getPir(), null, "pir", target, context);
            // Only a PIR change also sets lsp_tpEnable and records that switch as a second change.
            target.setLsp_tpEnable(true);
            MplsUtil.addModifyChangeRecord(true, null, "lsp_tpEnable", target, context);

        }
    }

    public void decodeKeyProperties(QAsnBandWidthAttr source, StaticTunnel target, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeQAsnBandWidthAttrSpecKeys(QAsnBandWidthAttr source, StaticTunnel target,
            IAsnTranslationContext context) throws VMFException {

    }

    public void encodeIRemainValue(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        // Sent as decimal text, so 1000 becomes the bytes of 1000, and an absent remaining
        // bandwidth is sent as 0.
        if (null != source.getRemainBwCt0()) {
            target.iRemainValue = source.getRemainBwCt0().toString().getBytes(StandardCharsets.UTF_8);
        } else {
            target.iRemainValue = "0".getBytes(StandardCharsets.UTF_8);
        }
    }

    public void encodeIType(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        // The type is always 0 for static tunnels.
        target.iType = 0;
    }

    public void encodeKeyProperties(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodePoiCBS(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        target.poiCBS = AsnUtil.getBytes(source.getCbs());
    }

    public void encodePoiPBS(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        target.poiPBS = AsnUtil.getBytes(source.getPbs());
    }

    public void encodePoiPIR(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        target.poiPIR = AsnUtil.getBytes(source.getPir());
    }

    public void encodePoExAttrList(StaticTunnel source, QAsnBandWidthAttr target, IAsnTranslationContext context)
            throws VMFException {
        // Created only when absent, so the totals are appended after any entries already in the
        // list.
        if (null == target.poExAttrList) {
            target.poExAttrList = new QAsnNVSList();
        }
        long downSrvBandWidth = 0;
        long predeployBandWidth = 0;
        List<VpwsPw> vpwsPws = source.getKeyRefMos(VpwsPw.class);
        // With no PWs the method returns before adding any totals, which can leave the list empty.
        // Once any PW exists, both totals are added even if they stay 0.
        if (CollectionUtils.isEmpty(vpwsPws)) {
            return;
        }
        for (VpwsPw vpwsPw : vpwsPws) {
            if (null == vpwsPw) {
                continue;
            }
            List<SvrQosPw> svrQosPws = vpwsPw.getKeyRefMos(SvrQosPw.class);
            // PWs without QoS records contribute nothing to either total.
            if (CollectionUtils.isEmpty(svrQosPws)) {
                continue;
            }
            // Undeployed PWs count toward the predeploy total whatever their status, while
            // deployed PWs count toward the down total only with running status 0; other PWs are
            // just logged. Example: PW A undeployed with CIRs 10 and 20 and PW B deployed and down
            // with CIR 5 give predeploy 30 and down 5.
            if (!vpwsPw.isDeployed()) {
                for (SvrQosPw svrQosPw : svrQosPws) {
                    // Null records and records without a CIR add nothing.
                    if (svrQosPw != null && svrQosPw.getCir() != null) {
                        predeployBandWidth += svrQosPw.getCir();
                    }
                }
            } else if (Objects.equals(vpwsPw.getRunningStatus(), VPWSPW_DOWN)) {
                for (SvrQosPw svrQosPw : svrQosPws) {
                    if (svrQosPw != null && svrQosPw.getCir() != null) {
                        downSrvBandWidth += svrQosPw.getCir();
                    }
                }
            } else {
                getLogger().debug("encodePoExAttrList vpwsPw is : {}", vpwsPw.toString());
            }

        }
        // The down total is added before the predeploy total, each under its name as a byte
        // string.
        QAsnNameAndValueString tmpNV = new QAsnNameAndValueString();
        tmpNV.name = DOWN_SRV_BANDWIDTH.getBytes(StandardCharsets.UTF_8);
        tmpNV.value = AsnUtil.getBytes(downSrvBandWidth);
        target.poExAttrList.add(tmpNV);

        tmpNV = new QAsnNameAndValueString();
        tmpNV.name = PREDEPLOY_BANDWIDTH.getBytes(StandardCharsets.UTF_8);
        tmpNV.value = AsnUtil.getBytes(predeployBandWidth);
        target.poExAttrList.add(tmpNV);
    }

}
