/*
 * Translates BFD session configuration between the QAsnBfdInfo ASN record and the BfdCfgSession
 * model, field by field and in both directions. Decode methods mostly pass each ASN value through
 * an AsnTranslatorUtil helper together with the target property name and the change-mask table;
 * some first remap the value or skip it. Encode methods write ASN fields directly and fill in
 * fixed defaults or markers, such as -1 for an unset wait-to-restore time and "--" for a missing
 * description. Some fields depend on each other: decodeISessionType sets createType, which the
 * local and remote discriminator decoders then test, and the one-arm echo interval shares
 * iMinRxInterval with the normal receive interval. When a session has no usable discriminator, the
 * encoders look up a stored session through BfdDao by device ID and session name.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.vmf.adapter.bfd.dao.BfdDao;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindServiceTranslator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * QAsnBfdInfo特殊转换类.
 */
public class QAsnBfdInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdInfoTranslator> {

    /**
     * 变更标识.
     */
    private static final int RI_BFDDESC_CHG = 0x00000001;
    /**
     * The flags are distinct powers of two, from 0x1 for the description up to 0x4000 for the
     * remote ID, so they can be combined in one int. The mask table below pairs each ASN field
     * name with its flag and is passed to every AsnTranslatorUtil conversion in this class.
     */
    private static final int RI_BFDADMINSTATUS_CHG = 0x00000002;
    private static final int RI_BFDSESSIONTYPE_CHG = 0x00000004;
    private static final int RI_BFDMINTX_CHG = 0x00000008;
    private static final int RI_BFDMINRX_CHG = 0x00000010;
    private static final int RI_BFDDETECTMULT_CHG = 0x00000020;
    private static final int RI_BFDTOSEXP_CHG = 0x00000040;
    private static final int RI_BFDWTR_CHG = 0x00000080;
    private static final int RI_BFDPROCESSIF_CHG = 0x00000100;
    private static final int RI_BFDPROCESSPST_CHG = 0x00000200;
    private static final int RI_BFDSERVICETYPE_CHG = 0x00000400;
    private static final int RI_BFDISCOMMIT_CHG = 0x00000800;
    private static final int RI_BFDSESSIONSTATUS_CHG = 0x00001000;
    private static final int RI_BFDLOCALID_CHG = 0x00002000;
    private static final int RI_BFDREMOTEID_CHG = 0x00004000;
    /**
     * 变更MASK数组.
     */
    private static final Object[][] qasnBfdInfoMasks = new Object[][]{{"strDescription", RI_BFDDESC_CHG},
            {"iAdminStatus", RI_BFDADMINSTATUS_CHG}, {"iSessionType", RI_BFDSESSIONTYPE_CHG},
            {"iMinTxInterval", RI_BFDMINTX_CHG}, {"iMinRxInterval", RI_BFDMINRX_CHG},
            {"iDetectMult", RI_BFDDETECTMULT_CHG}, {"iTosExp", RI_BFDTOSEXP_CHG}, {"iWtr", RI_BFDWTR_CHG},
            {"isProcessIf", RI_BFDPROCESSIF_CHG}, {"isProcessPst", RI_BFDPROCESSPST_CHG},
            {"iServiceType", RI_BFDSERVICETYPE_CHG}, {"isCommit", RI_BFDISCOMMIT_CHG},
            {"iSessionStatus", RI_BFDSESSIONSTATUS_CHG}, {"iLocalID", RI_BFDLOCALID_CHG},
            {"iRemoteID", RI_BFDREMOTEID_CHG},};
    /**
     * logger.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Asn到Mo的iAdminStatus字段转换方法,类型为int,转换为布尔值(2为adminDown).
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIAdminStatus(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                   IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // The ASN value 2 maps to adminDown true; any other value, including 1, maps to false
        // before it passes through parseBoolean.
        bfdCfgSession.setAdminDown(AsnTranslatorUtil.parseBoolean(qAsnBfdInfo.iAdminStatus == 2 ? true : false,
                "adminDown", qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iDetectMult字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIDetectMult(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                  IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        bfdCfgSession.setDetectMulti(AsnTranslatorUtil.integerValue(qAsnBfdInfo.iDetectMult, "detectMulti",
                qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iLocalID字段转换方法,类型为int,对长整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeILocalID(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession, IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // A createType of 1 is the auto-negotiated case set by decodeISessionType, and then the
        // local discriminator is left untouched. The check only has effect if that method has
        // already run on this session.
        if (null != bfdCfgSession.getCreateType() && 1 == bfdCfgSession.getCreateType()) {
            return;
        }
        bfdCfgSession.setLocalDiscr(AsnTranslatorUtil.longValue(qAsnBfdInfo.iLocalID, "localDiscr", qasnBfdInfoMasks,
                bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iMinRxInterval字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIMinRxInterval(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        bfdCfgSession.setMinRxInt(AsnTranslatorUtil.integerValue(qAsnBfdInfo.iMinRxInterval, "minRxInt",
                qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iMinRxInterval字段转换为单臂回声minEchoRxInt的方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo QAsnBfdInfo
     * @param mo          BfdCfgSession
     * @param context     IAsnTranslationContext
     */
    public void decodeIMinEchoRxInterval(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession mo,
                                         IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == mo) {
            return;
        }
        // Only sessions with one-arm echo set are handled, and only for an interval of 0 or more;
        // any negative value skips this step.
        if (null == mo.getOneArmEcho() || -1 >= qAsnBfdInfo.iMinRxInterval) {
            return;
        }
        // The one field carries the echo interval for these sessions. For example, 50 goes to
        // minEchoRxInt as 50 and minRxInt is cleared.
        mo.setMinEchoRxInt(qAsnBfdInfo.iMinRxInterval);
        mo.setMinRxInt(null);
        // The source field is set to -1, the unset marker used elsewhere in this class, so
        // anything that reads iMinRxInterval afterwards no longer finds the echo interval there.
        qAsnBfdInfo.iMinRxInterval = -1;
    }


    /**
     * Asn到Mo的iMinTxInterval字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIMinTxInterval(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        bfdCfgSession.setMinTxInt(AsnTranslatorUtil.integerValue(qAsnBfdInfo.iMinTxInterval, "minTxInt",
                qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iRemoteID自定义转换方法,类型为int,对长整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIRemoteID(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // The same auto-negotiation skip as for the local discriminator; it depends on createType
        // having been decoded first.
        if (null != bfdCfgSession.getCreateType() && 1 == bfdCfgSession.getCreateType()) {
            return;
        }
        // A negative int means the discriminator did not fit an int, so the decimal string in
        // postrRemoteID is parsed instead. For example, 3000000000 wraps to -1294967296 when it is
        // narrowed, while the string still holds "3000000000".
        if (0 > qAsnBfdInfo.iRemoteID) {
            bfdCfgSession.setRemoteDiscr(AsnTranslatorUtil.longValue(
                    AsnTranslatorUtil.longValue(qAsnBfdInfo.postrRemoteID), "remoteDiscr",
                    qasnBfdInfoMasks, bfdCfgSession, context));
        } else {
            bfdCfgSession.setRemoteDiscr(AsnTranslatorUtil.longValue(qAsnBfdInfo.iRemoteID,
                    "remoteDiscr", qasnBfdInfoMasks, bfdCfgSession, context));
        }
    }

    /**
     * Asn到Mo的iSessionStatus字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeISessionStatus(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // The ASN status is one more than sessState; -1 (not set) stays -1, which decodes to no value.
        int sessState = (-1 == qAsnBfdInfo.iSessionStatus) ? -1 : qAsnBfdInfo.iSessionStatus - 1;
        bfdCfgSession.setSessState(AsnTranslatorUtil.integerValue(sessState, "sessState",
                qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iSessionType自定义转换方法,根据会话类型和poAutoNegotiate设置createType和bfdHopType.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeISessionType(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                   IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // Session types 1, 3 and 4 each split on whether poAutoNegotiate is exactly 1, which gives
        // createType 1 and otherwise 0. Type 1 leaves bfdHopType as it is, type 3 sets it to 0 and
        // type 4 sets it to 1, so type 4 with auto-negotiation gives createType 1 and hop type 1.
        if (1 == qAsnBfdInfo.iSessionType && null
                != qAsnBfdInfo.poAutoNegotiate && 1 == qAsnBfdInfo.poAutoNegotiate) {
            bfdCfgSession.setCreateType(1);
        } else if (1 == qAsnBfdInfo.iSessionType) {
            bfdCfgSession.setCreateType(0);
        } else if (3 == qAsnBfdInfo.iSessionType && null
                != qAsnBfdInfo.poAutoNegotiate && 1 == qAsnBfdInfo.poAutoNegotiate) {
            bfdCfgSession.setCreateType(1);
            bfdCfgSession.setBfdHopType(0);
        } else if (3 == qAsnBfdInfo.iSessionType) {
            bfdCfgSession.setCreateType(0);
            bfdCfgSession.setBfdHopType(0);
        } else if (4 == qAsnBfdInfo.iSessionType && null
                != qAsnBfdInfo.poAutoNegotiate && 1 == qAsnBfdInfo.poAutoNegotiate) {
            bfdCfgSession.setCreateType(1);
            bfdCfgSession.setBfdHopType(1);
        } else if (4 == qAsnBfdInfo.iSessionType) {
            bfdCfgSession.setCreateType(0);
            bfdCfgSession.setBfdHopType(1);
        } else {
            // Any other session type is treated as not auto-negotiated and does not touch
            // bfdHopType.
            bfdCfgSession.setCreateType(0);
        }
    }

    /**
     * Asn到Mo的isProcessIf自定义转换方法,1对应pis,3对应pisSubIf.
     *
     * @param qAsnBfdInfo   qAsnBfdInfo
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodeIsProcessIf(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                  IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // The one ASN code drives two booleans: 1 gives pis true and pisSubIf false, 3 gives the
        // reverse, and 2 or any other value gives both false.
        bfdCfgSession.setPis(AsnTranslatorUtil.parseBoolean(1 == qAsnBfdInfo.isProcessIf, "pis",
                qasnBfdInfoMasks, bfdCfgSession, context));
        bfdCfgSession.setPisSubIf(AsnTranslatorUtil.parseBoolean(3 == qAsnBfdInfo.isProcessIf,
                "pisSubIf", qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * Asn到Mo的poAutoNegotiate转换方法,该字段在decodeISessionType中处理.
     *
     * @param qAsnBfdInfo   qAsnBfdInfo
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodePoAutoNegotiate(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                      IAsnTranslationContext context) {
    }

    /**
     * Asn到Mo的isProcessPst自定义转换方法,绑定出接口为子接口时为false.
     *
     * @param qAsnBfdInfo QAsnBfdInfo
     * @param mo          BfdCfgSession
     * @param context     IAsnTranslationContext
     */
    public void decodeIsProcessPst(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession mo,
                                   IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == mo) {
            return;
        }

        // The VRF-IP binding is checked before the IP-link binding. An outgoing interface FDN that
        // contains "SUBIF" in either one forces processPst to false, whatever isProcessPst holds.
        if (null != qAsnBfdInfo.poBfdBindService && null != qAsnBfdInfo.poBfdBindService.poBfdBindVrfIp
                && null != qAsnBfdInfo.poBfdBindService.poBfdBindVrfIp.poOutInfFdn) {
            String strfdn = StringUtil.globalString(qAsnBfdInfo.poBfdBindService.poBfdBindVrfIp.poOutInfFdn.strFDN);
            if (strfdn.contains("SUBIF")) {
                mo.setProcessPst(false);
                return;
            }
        }

        if (null != qAsnBfdInfo.poBfdBindService && null != qAsnBfdInfo.poBfdBindService.poBfdBindIpLink
                && null != qAsnBfdInfo.poBfdBindService.poBfdBindIpLink.poOutInfFdn) {
            String strfdn = StringUtil.globalString(qAsnBfdInfo.poBfdBindService.poBfdBindIpLink.poOutInfFdn.strFDN);
            if (strfdn.contains("SUBIF")) {
                mo.setProcessPst(false);
                return;
            }
        }

        // Only when neither binding points at a sub-interface is the ASN flag copied through.
        mo.setProcessPst(AsnTranslatorUtil.parseBoolean(qAsnBfdInfo.isProcessPst, "processPst",
                qasnBfdInfoMasks, mo, context));
    }

    /**
     * Asn到Mo的iTosExp字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeITosExp(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                              IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        bfdCfgSession.setTosExp(AsnTranslatorUtil.integerValue(qAsnBfdInfo.iTosExp, "tosExp", qasnBfdInfoMasks,
                bfdCfgSession, context));
    }

    /**
     * Asn到Mo的iWtr字段转换方法,类型为int,对整型进行转换.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeIWtr(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                           IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // -1 is the value encodeIWtr writes when no timer is configured, so on decode it leaves
        // wtrTimerInt as it was instead of storing it.
        if (-1 != qAsnBfdInfo.iWtr) {
            bfdCfgSession.setWtrTimerInt(AsnTranslatorUtil.integerValue(qAsnBfdInfo.iWtr, "wtrTimerInt",
                    qasnBfdInfoMasks, bfdCfgSession, context));
        }
    }


    /**
     * 从QAsnBfdInfo到BfdCfgSession键值属性专用转换方法.
     *
     * @param qAsnBfdInfo   QAsnBfdInfo
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeKeyProperties(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                    IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == qAsnBfdInfo.bfdFdn) {
            return;
        }
        bfdCfgSession.setDevID(qAsnBfdInfo.neID);
        bfdCfgSession.setVrID(0);
        // The session name is taken from the FDN first. strName is used only when the FDN yields
        // null or the placeholder "--".
        String strName = BfdUtil.getBfdName(AsnUtil.strValue(qAsnBfdInfo.bfdFdn.strFDN));
        if (null != strName && !"--".equals(strName)) {
            bfdCfgSession.setSessName(strName);
        } else {
            bfdCfgSession.setSessName(AsnUtil.strValue(qAsnBfdInfo.strName));
        }
        // The bind service is decoded into the same session by a fresh translator for each call. A
        // VMFException is logged at debug level and dropped, so the key fields set above still
        // stand when binding decoding fails.
        QAsnBfdBindServiceTranslator bindserTran = new QAsnBfdBindServiceTranslator();

        try {
            bindserTran.decode(qAsnBfdInfo.poBfdBindService, bfdCfgSession, context);
        } catch (VMFException e) {
            logger.debug("translator bfdBindService asn failed", e);
        }

    }


    /**
     * QAsnBfdInfo特殊转换方法strDescription转换方法,描述为空时不转换.
     *
     * @param qAsnBfdInfo   qAsnBfdInfo
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodeStrDescription(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        String strDesc = AsnUtil.strValue(qAsnBfdInfo.strDescription);
        // An empty description string is skipped, so an existing description on the session is not
        // overwritten with an empty value.
        if (strDesc.isEmpty()) {
            return;
        }
        bfdCfgSession.setDescription(AsnTranslatorUtil.strValue(qAsnBfdInfo.strDescription, "description",
                qasnBfdInfoMasks, bfdCfgSession, context));
    }

    /**
     * QAsnBfdInfo特殊转换方法strName转换方法,该字段在decodeKeyProperties中处理.
     *
     * @param qAsnBfdInfo   qAsnBfdInfo
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodeStrName(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                              IAsnTranslationContext context) {
    }

    /**
     * QAsnBfdInfo特殊转换方法keys转换方法.
     *
     * @param qAsnBfdInfo   qAsnBfdInfo
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodeQAsnBfdInfoSpecKeys(QAsnBfdInfo qAsnBfdInfo, BfdCfgSession bfdCfgSession,
                                          IAsnTranslationContext context) {

    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iAdminStatus转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIAdminStatus(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                   IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getAdminDown()) {
            return;
        }
        // true is written as 2, the same adminDown code that decodeIAdminStatus maps back to true,
        // and false is written as 1.
        if (null != bfdCfgSession.getAdminDown() && bfdCfgSession.getAdminDown()) {
            qAsnBfdInfo.iAdminStatus = 2;
        } else {
            qAsnBfdInfo.iAdminStatus = 1;
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iDetectMult转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIDetectMult(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                  IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getDetectMulti()) {
            return;
        }
        qAsnBfdInfo.iDetectMult = bfdCfgSession.getDetectMulti();
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iLocalID转换方法,无有效值时从已有会话中查询.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeILocalID(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                               IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }

        // The session's own value is used when it is set, is not -1 and fits an int. Otherwise,
        // for example with 3000000000, the stored session is looked up instead.
        if (null != bfdCfgSession.getLocalDiscr() && -1 != bfdCfgSession.getLocalDiscr()
                && bfdCfgSession.getLocalDiscr() <= Integer.MAX_VALUE) {
            qAsnBfdInfo.iLocalID = bfdCfgSession.getLocalDiscr().intValue();
            return;
        }

        // The lookup key is only the device ID and session name, and only the first result is
        // used.
        BfdAllSession bfdAllSession = new BfdAllSession();
        bfdAllSession.setDevID(bfdCfgSession.getDevID());
        bfdAllSession.setSessName(bfdCfgSession.getSessName());
        Collection<BfdAllSession> bfdAllSessions = BfdDao.queryBfdAllSessionInfo(bfdAllSession);
        if (CollectionUtils.isEmpty(bfdAllSessions)) {
            return;
        }

        BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
        if (null != bfdAllSession2 && null != bfdAllSession2.getLocalDiscr() && -1
                != bfdAllSession2.getLocalDiscr()) {
            // An empty result, or a stored value that is null or -1, leaves iLocalID unchanged.
            qAsnBfdInfo.iLocalID = bfdAllSession2.getLocalDiscr().intValue();
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iMinRxInterval转换方法,无minRxInt时使用单臂回声minEchoRxInt.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIMinRxInterval(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getMinRxInt()) {
            // With no minRxInt, a one-arm-echo session sends minEchoRxInt in the same ASN field,
            // which mirrors how decodeIMinEchoRxInterval reads it back.
            if (null != bfdCfgSession && null != bfdCfgSession.getOneArmEcho() && null
                    != bfdCfgSession.getMinEchoRxInt()) {
                qAsnBfdInfo.iMinRxInterval = bfdCfgSession.getMinEchoRxInt();
            }

            return;
        }
        qAsnBfdInfo.iMinRxInterval = bfdCfgSession.getMinRxInt();
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iMinTxInterval转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIMinTxInterval(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getMinTxInt()) {
            return;
        }
        qAsnBfdInfo.iMinTxInterval = bfdCfgSession.getMinTxInt();
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iRemoteID自定义转换方法,无有效值时从已有会话中查询.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIRemoteID(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }

        // Both forms are written: the int, and the decimal string as UTF-8 bytes, so 100 becomes
        // 100 and "100".
        if (null != bfdCfgSession.getRemoteDiscr() && -1 != bfdCfgSession.getRemoteDiscr()
                && bfdCfgSession.getRemoteDiscr() <= Integer.MAX_VALUE) {
            qAsnBfdInfo.iRemoteID = bfdCfgSession.getRemoteDiscr().intValue();
            qAsnBfdInfo.postrRemoteID = String.valueOf(bfdCfgSession.getRemoteDiscr()).getBytes(StandardCharsets.UTF_8);
            return;
        }
        BfdAllSession bfdAllSession = new BfdAllSession();
        bfdAllSession.setDevID(bfdCfgSession.getDevID());
        bfdAllSession.setSessName(bfdCfgSession.getSessName());
        // This fallback lookup works the same way as in encodeILocalID, by device ID and session
        // name, and takes the first match.
        Collection<BfdAllSession> bfdAllSessions = BfdDao.queryBfdAllSessionInfo(bfdAllSession);
        if (CollectionUtils.isEmpty(bfdAllSessions)) {
            return;
        }

        BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
        if (null != bfdAllSession2 && null != bfdAllSession2.getRemoteDiscr() && -1
                != bfdAllSession2.getRemoteDiscr()) {
            // This branch has no int range check, so a stored value above 2147483647 wraps to a
            // negative int. decodeIRemoteID then reads the full value from postrRemoteID.
            qAsnBfdInfo.iRemoteID = bfdAllSession2.getRemoteDiscr().intValue();
            qAsnBfdInfo.postrRemoteID =
                    String.valueOf(bfdAllSession2.getRemoteDiscr()).getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iSessionStatus转换方法,Asn取值为sessState加1.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeISessionStatus(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getSessState()) {
            return;
        }
        // The ASN status is one more than sessState, for example 0 becomes 1. The decode side
        // subtracts one from iSessionStatus.
        qAsnBfdInfo.iSessionStatus = bfdCfgSession.getSessState() + 1;

    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iSessionType转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeISessionType(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                   IAsnTranslationContext context) {
        // A non-null createType is required before anything is written, although the chosen type
        // depends only on bfdHopType.
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getCreateType()) {
            return;
        }

        //是否配置bfdHopType
        if (null == bfdCfgSession.getBfdHopType()) {
            // With no hop type the session is written as type 1. Hop type 0 becomes 3, hop type 1
            // becomes 4, and any other hop type becomes 1, which matches the codes
            // decodeISessionType reads.
            qAsnBfdInfo.iSessionType = 1;
            return;
        }
        //bfdHopType为0对应类型3，为1对应类型4，其他对应类型1
        if (0 == bfdCfgSession.getBfdHopType()) {
            qAsnBfdInfo.iSessionType = 3;
        } else if (1 == bfdCfgSession.getBfdHopType()) {
            qAsnBfdInfo.iSessionType = 4;
        } else {
            qAsnBfdInfo.iSessionType = 1;
        }

    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的isProcessIf转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIsProcessIf(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                  IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        //1:pis为true 2:其他 3:pisSubIf为true
        if (null != bfdCfgSession.getPis() && bfdCfgSession.getPis()) {
            // pis is tested first, so when pis and pisSubIf are both true the ASN code is 1.
            qAsnBfdInfo.isProcessIf = 1;
        } else if (null != bfdCfgSession.getPisSubIf() && bfdCfgSession.getPisSubIf()) {
            qAsnBfdInfo.isProcessIf = 3;
        } else {
            qAsnBfdInfo.isProcessIf = 2;
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的isProcessPst转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIsProcessPst(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                   IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        // A null processPst leaves the ASN flag as it was.
        if (null != bfdCfgSession.getProcessPst()) {
            qAsnBfdInfo.isProcessPst = bfdCfgSession.getProcessPst();
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iTosExp转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeITosExp(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                              IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getTosExp()) {
            return;
        }
        qAsnBfdInfo.iTosExp = bfdCfgSession.getTosExp();
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的iWtr转换方法,未配置时为-1.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeIWtr(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                           IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }
        if (null != bfdCfgSession.getWtrTimerInt()) {
            qAsnBfdInfo.iWtr = bfdCfgSession.getWtrTimerInt();
        } else {
            // -1 stands for an unset timer and is skipped again by decodeIWtr.
            qAsnBfdInfo.iWtr = -1;
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的key属性转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeKeyProperties(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                    IAsnTranslationContext context) {
        // The device ID and session name are both needed to build the FDN, so nothing is written
        // when either one is null.
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getDevID() || null
                == bfdCfgSession.getSessName()) {
            return;
        }
        qAsnBfdInfo.neID = bfdCfgSession.getDevID();
        qAsnBfdInfo.strName = bfdCfgSession.getSessName().getBytes(StandardCharsets.UTF_8);
        // The FDN is built from the device ID narrowed to int and the session name, and stored
        // with the fixed MOC "BFD" and the same neID as the record.
        BfdKeyParser parser = new BfdKeyParser(bfdCfgSession.getDevID().intValue(), bfdCfgSession.getSessName());
        qAsnBfdInfo.bfdFdn.neID = bfdCfgSession.getDevID();
        qAsnBfdInfo.bfdFdn.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        qAsnBfdInfo.bfdFdn.strFDN = parser.serialize().getBytes(StandardCharsets.UTF_8);

        // Every encoded record gets service type 0, isCommit true and deploy status 0;
        // BigInteger.ZERO.intValue() is simply 0.
        qAsnBfdInfo.iServiceType = BigInteger.ZERO.intValue();
        qAsnBfdInfo.isCommit = true;
        qAsnBfdInfo.iBfdDeployStatus = BigInteger.ZERO.intValue();

        QAsnBfdBindServiceTranslator bindserTran = new QAsnBfdBindServiceTranslator();
        // The bind service is built only when a link type is set, on a new QAsnBfdBindService. If
        // encoding throws a VMFException, it is logged at debug level and the new object stays
        // assigned to poBfdBindService.
        if (bfdCfgSession.getLinkType() != null) {
            try {
                qAsnBfdInfo.poBfdBindService = new QAsnBfdBindService();
                bindserTran.encode(bfdCfgSession, qAsnBfdInfo.poBfdBindService, context);
            } catch (VMFException e) {
                logger.debug("encode bfdBindService asn failed", e);
            }
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的poAutoNegotiate自定义转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodePoAutoNegotiate(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                      IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }

        // Only createType 1 gives poAutoNegotiate 1. A null or any other createType gives 0, which
        // decodeISessionType reads as not auto-negotiated.
        if (null != bfdCfgSession.getCreateType() && 1 == bfdCfgSession.getCreateType()) {
            qAsnBfdInfo.poAutoNegotiate = 1;
        } else {
            qAsnBfdInfo.poAutoNegotiate = 0;
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的strDescription转换方法,未配置时为"--".
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeStrDescription(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                                     IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession) {
            return;
        }

        if (null == bfdCfgSession.getDescription()) {
            // "--" marks a missing description in the ASN record.
            qAsnBfdInfo.strDescription = "--".getBytes(StandardCharsets.UTF_8);
        } else {
            qAsnBfdInfo.strDescription = bfdCfgSession.getDescription().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfo的strName转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfo   QASNBfdInfo
     * @param context       IAsnTranslationContext
     */
    public void encodeStrName(BfdCfgSession bfdCfgSession, QAsnBfdInfo qAsnBfdInfo,
                              IAsnTranslationContext context) {
        if (null == qAsnBfdInfo || null == bfdCfgSession || null == bfdCfgSession.getSessName()) {
            return;
        }
        // Writes the same UTF-8 name bytes that encodeKeyProperties also sets, so the result is
        // the same whichever of the two runs last.
        qAsnBfdInfo.strName = bfdCfgSession.getSessName().getBytes(StandardCharsets.UTF_8);

    }

}
