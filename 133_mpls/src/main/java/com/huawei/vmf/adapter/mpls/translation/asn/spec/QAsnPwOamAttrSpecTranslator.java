/*
 * Translates PW OAM attributes between an ASN record and an MplsOamPw, using an optional static
 * tunnel extension point to choose modes and states. Decoding the key properties parses a PW FDN
 * as a VPWS or a VPLS PW, as the VPLS service decides, and copies the device, VR, peer, VC id and
 * VC type. For a VPLS PW with no parser extension, the VC type comes from the matching VPLS
 * instance. Encoding derives pwState either from the local detect status or from availability plus
 * a defect type looked up in a static name-to-code table. Many other hooks are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IStaticTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang3.StringUtils;

public class QAsnPwOamAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnPwOamAttrTranslator> {
    // 北向等于号 PW=
    public static final String EML_PW_EQUAL_STRING = "PW=";

    /**
     * The four pwState codes below are chosen in encodePwState from the availability state and
     * from whether the defect type maps to an alarm code.
     */
    private static final int EML_NE_OAM_RUN_AVILIABLE = 1;

    private static final int EML_NE_OAM_RUN_DEFECT_AVILIABLE = 2;

    private static final int EML_NE_OAM_RUN_DEFECT_NONAVILIABLE = 3;

    private static final int EML_NE_OAM_RUN_NONAVILIABLE = 4;

    /**
     * Filled once in the static block and only read afterwards. Keys are upper-case defect names,
     * and values are their array index, from 1 to 8.
     */
    private static ConcurrentMap<String, Integer> alarmDescTypeMap = new ConcurrentHashMap<String, Integer>();

    static {
        // Index 0 is null and the loop starts at 1, so codes start at 1. For example, "dLocv" is
        // stored under key "DLOCV" with value 3.
        String[] alarmDesc = new String[] { null, "dServer", "dPeer", "dLocv", "dTTSI-Mismatch", "dTTSI-Mismerge",
                "dExcess", "dUnknown", "dOamFail" };
        for (int i = 1; i < alarmDesc.length; i++) {
            // Upper-casing the keys makes the later lookup in getPwOamAlarmStatus
            // case-insensitive.
            alarmDescTypeMap.put(StringUtils.upperCase(alarmDesc[i]), i);
        }
    }

    public void decodeCheckFreque(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeCheckMsgType(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeCheckWay(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeDefectMode(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
        // 检测方式转换到检测模式
        targetMo.setDetectMode(AsnTranslatorUtil.integerValue(asnObj.checkWay));
        // Only the presence of the extension point matters: AUTO is chosen when one is registered,
        // and MANUAL otherwise.
        Object extPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelTaskExtPoint.class);
        // Defaults apply only when the converted checkWay gave no detect mode. Sending and
        // receiving are then both switched off, whichever mode was picked.
        if (targetMo.getDetectMode() == null) {
            if(null == extPoint) {
               targetMo.setDetectMode(MplsOamPw.DETECT_MODE_ENUM.MANUAL);
            } else {
               targetMo.setDetectMode(MplsOamPw.DETECT_MODE_ENUM.AUTO);
            }

            targetMo.setSendEnable(false);
            targetMo.setReceiveEnable(false);
        }
    }

    public void decodeKeyProperties(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context,
            String fdn) throws VMFException {
        // fdn为空时不做解析
        if (StringUtil.isEmpty(fdn)) {
            getLogger().error("QAsnPwOamAttrSpecTranslator decodeKeyProperties fdn is empty");
            // Returns after logging, so the target keeps its current key fields when no FDN is
            // supplied.
            return;
        }
        IVplsService vplsService = Activator.getService(IVplsService.class);
        // The VPLS service decides the PW kind, and anything it does not report as a VPLS PW is
        // parsed as a VPWS PW.
        if (!vplsService.isVplsPw(fdn)) {
            IFdnParser<VpwsPw> fdnParser = (IFdnParser<VpwsPw>) new VpwsPwFdnParser();
            VpwsPw vpwsPw = fdnParser.getIndexMo(fdn);

            targetMo.setDevID(vpwsPw.getDevID());
            targetMo.setVrID(vpwsPw.getVrID());
            targetMo.setPeerIp(vpwsPw.getPeerIp());
            // The PW id and PW type of the VPWS PW become the OAM VC id and VC type.
            targetMo.setVcId(vpwsPw.getPwId());
            targetMo.setVcType(vpwsPw.getPwType());
        } else {
            IFdnParser<VplsLdpPw> fdnParser = (IFdnParser<VplsLdpPw>) new VplsPwFdnParser();
            VplsLdpPw ldpPw = fdnParser.getIndexMo(fdn);

            targetMo.setDevID(ldpPw.getDevID());
            targetMo.setVrID(ldpPw.getVrID());
            targetMo.setPeerIp(ldpPw.getPeerIp());
            // A VPLS PW contributes its negotiated PW id, not its own PW id, as the VC id.
            targetMo.setVcId(ldpPw.getNegotiationPwId());

            // 设置VC类型
            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IVplsPwFdnParserExtPoint.class);
            // Without the parser extension, the VC type has to be looked up through the owning
            // VPLS instance. With the extension, the PW's own encapsulation type is used directly.
            if (null == vplsPwFdnParserExtPoit) {
                // The query condition is a single instance matched by the PW's device, VR and
                // instance name.
                Collection<VplsInstance> vsiconditions = new ArrayList<VplsInstance>();
                VplsInstance vsi = new VplsInstance();
                AsnTranslatorUtil.copyDevAndVrId(ldpPw, vsi);
                vsi.setInstanceName(ldpPw.getInstanceName());
                vsiconditions.add(vsi);
                Collection<VplsInstance> vsis = vplsService.queryByFields(vsiconditions);
                // Only the first returned instance is used, and an empty result leaves the VC type
                // unset.
                for (VplsInstance vpls : vsis) {
                    // 根据正常的流程只能够查询到一个vpls实例
                    targetMo.setVcType(vplsService.convertVctype(vpls.getEncapsulateType()));
                    break;
                }
            } else {
                targetMo.setVcType(ldpPw.getEncapsulateType());
            }
        }
    }

    public void decodePwState(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeQAsnPwOamAttrSpecKeys(QAsnPwOamAttr asnObj, MplsOamPw targetMo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeCheckFreque(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodeCheckMsgType(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodeCheckWay(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeDefectMode(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr,
            IAsnTranslationContext context) throws VMFException {
        // 收发均未使能且为手动检测时，检测方式置为无效值
        if (Boolean.valueOf(false).equals(pwOam.getReceiveEnable())
                && Boolean.valueOf(false).equals(pwOam.getSendEnable())
                && MplsOamPw.DETECT_MODE_ENUM.MANUAL.equals(pwOam.getDetectMode())) {
            // Any other combination leaves checkWay as it was. For example, false, false and
            // MANUAL give -1, but a null receive flag does not match, because equals on Boolean
            // false fails for null.
            asnPwOamAttr.checkWay = -1;
        }
    }

    public void encodeKeyProperties(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodePwState(MplsOamPw pwOam, QAsnPwOamAttr asnPwOamAttr,
            IAsnTranslationContext context) throws VMFException {
        Object extPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelTaskExtPoint.class);
        // With the extension registered, pwState is copied from the local detect status, and it is
        // left unchanged when that status is null.
        if (null != extPoint) {
            // 如果扩展实现了，只需要简单的处理一下返回的pwState值。
            if (null != pwOam.getLocalDetectStatus()) {
                asnPwOamAttr.pwState = pwOam.getLocalDetectStatus().intValue();
            }
        } else {
            // A defect type counts only if it maps to a code in alarmDescTypeMap, so an empty or
            // unknown defect type is treated as no defect.
            boolean hasDefectType = (getPwOamAlarmStatus(pwOam) != null);
            // 根据可用状态和是否有缺陷确定PW状态
            if (MplsOamPw.AVAILABLE_STATE_ENUM.AVAILABLE.equals(pwOam.getAvailableState())) {
                // For example, AVAILABLE with defect type "dPeer" gives 2, and AVAILABLE with no
                // defect gives 1.
                if (hasDefectType) {
                    asnPwOamAttr.pwState = EML_NE_OAM_RUN_DEFECT_AVILIABLE;
                } else {
                    asnPwOamAttr.pwState = EML_NE_OAM_RUN_AVILIABLE;
                }
            } else {
                // Any state other than AVAILABLE, including null, lands here. For example, defect
                // "dServer" gives 3, and no defect gives 4.
                if (hasDefectType) {
                    asnPwOamAttr.pwState = EML_NE_OAM_RUN_DEFECT_NONAVILIABLE;
                } else {
                    asnPwOamAttr.pwState = EML_NE_OAM_RUN_NONAVILIABLE;
                }
            }
        }
    }

    /**
     * Returns the alarm code for the PW's defect type, or null when the type is empty or not in
     * the table, matching case-insensitively through upper-casing.
     */
    private Integer getPwOamAlarmStatus(MplsOamPw oam) {
        // 缺陷类型为空时没有告警状态
        if(StringUtils.isEmpty(oam.getDefectType())){
           return null;
        }
        return alarmDescTypeMap.get(StringUtils.upperCase(oam.getDefectType()));
    }
}
