/*
 * Copies the BFD key and local discriminator between a QAsnBfdInfoEx record and a BfdCfgSession,
 * in both directions. Decoding reads the device ID and session name out of the key's FDN string.
 * Encoding builds that FDN string from the session's device ID and name. One BfdKeyParser held in
 * a field serves every call: decode loads it with deserialize and reads it back, and encode sets
 * its fields and then serializes it. decodeQAsnBfdInfoExSpecKeys only fills a session name that is
 * still null, so a name already set by decodeKeyProperties takes precedence.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoExTranslator;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.nio.charset.StandardCharsets;

/**
 * QAsnBfdInfoEx特殊转换类.
 * <p>
 * 使用BFD的key对象解析fdn和bfdname内容
 * </p>.
 */
public class QAsnBfdInfoExSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdInfoExTranslator> {
    /**
     * The same instance is reused by every decode and encode call on this translator, with no
     * per-call copy, so each call relies on the values it has just put into it.
     */
    private final BfdKeyParser parser = new BfdKeyParser();

    /**
     * 从QAsnBfdInfoEx到BfdCfgSession键值属性专用转换方法.
     *
     * @param qAsnBfdInfoEx QAsnBfdInfoEx
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodeKeyProperties(QAsnBfdInfoEx qAsnBfdInfoEx, BfdCfgSession bfdCfgSession,
                                    IAsnTranslationContext context) {
        if (null == qAsnBfdInfoEx || null == bfdCfgSession || null == qAsnBfdInfoEx.oBfdKey) {
            return;
        }

        // The FDN is the only source for both the device ID and the session name here; both
        // getters are read straight after deserialize on the shared parser.
        String strFdn = AsnUtil.strValue(qAsnBfdInfoEx.oBfdKey.strFDN);
        parser.deserialize(strFdn);

        bfdCfgSession.setDevID(parser.getDevID());
        bfdCfgSession.setSessName(parser.getBfdName());
        // Ex records carry no VR ID, so every decoded session gets 0.
        bfdCfgSession.setVrID(0);
    }

    /**
     * 从QAsnBfdInfoEx到BfdCfgSession的poLocalID转换方法.
     *
     * @param qAsnBfdInfoEx QAsnBfdInfoEx
     * @param bfdCfgSession BfdCfgSession
     * @param context       IAsnTranslationContext
     */
    public void decodePoLocalID(QAsnBfdInfoEx qAsnBfdInfoEx, BfdCfgSession bfdCfgSession,
                                IAsnTranslationContext context) {
        if (null == qAsnBfdInfoEx || null == bfdCfgSession || null == qAsnBfdInfoEx.poLocalID) {
            return;
        }

        // The int is widened to long with its sign kept, so a poLocalID of -1 becomes a localDiscr
        // of -1L.
        bfdCfgSession.setLocalDiscr((long) qAsnBfdInfoEx.poLocalID.intValue());
    }

    /**
     * QAsnBfdInfoEx特殊转换方法keys转换方法，会话名为空时取postrBfdName.
     *
     * @param qAsnBfdInfoEx qAsnBfdInfoEx
     * @param bfdCfgSession bfdCfgSession
     * @param context       context
     */
    public void decodeQAsnBfdInfoExSpecKeys(QAsnBfdInfoEx qAsnBfdInfoEx, BfdCfgSession bfdCfgSession,
                                            IAsnTranslationContext context) {
        if (null == qAsnBfdInfoEx || null == bfdCfgSession || null == qAsnBfdInfoEx.postrBfdName) {
            return;
        }
        // This only fills a gap and never overwrites a name that is already set; postrBfdName is
        // used only when the FDN gave no name.
        if (bfdCfgSession.getSessName() == null) {
            bfdCfgSession.setSessName(AsnUtil.strValue(qAsnBfdInfoEx.postrBfdName));
        }
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfoEx的key属性转换方法.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfoEx QASNBfdInfoEx
     * @param context       IAsnTranslationContext
     */
    public void encodeKeyProperties(BfdCfgSession bfdCfgSession, QAsnBfdInfoEx qAsnBfdInfoEx,
                                    IAsnTranslationContext context) {
        if (null == qAsnBfdInfoEx || null == bfdCfgSession || null == bfdCfgSession.getDevID()) {
            return;
        }
        qAsnBfdInfoEx.oBfdKey.neID = bfdCfgSession.getDevID();
        qAsnBfdInfoEx.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);

        parser.setDevID(bfdCfgSession.getDevID());
        parser.setBfdName(bfdCfgSession.getSessName());

        // The FDN is rebuilt from the device ID and session name just set on the parser, and
        // stored as UTF-8 bytes next to the fixed "BFD" MOC.
        qAsnBfdInfoEx.oBfdKey.strFDN = parser.serialize().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 从BfdCfgSession到QAsnBfdInfoEx的poLocalID转换方法，超出int范围时不转换.
     *
     * @param bfdCfgSession BfdCfgSession
     * @param qAsnBfdInfoEx QASNBfdInfoEx
     * @param context       IAsnTranslationContext
     */
    public void encodePoLocalID(BfdCfgSession bfdCfgSession, QAsnBfdInfoEx qAsnBfdInfoEx,
                                IAsnTranslationContext context) {
        if (null == qAsnBfdInfoEx || null == bfdCfgSession || null == bfdCfgSession.getLocalDiscr()) {
            return;
        }
        // poLocalID is an int, so a discriminator such as 3000000000 is skipped and the field
        // keeps its previous value, while 2147483647 still fits.
        if (bfdCfgSession.getLocalDiscr() > Integer.MAX_VALUE) {
            return;
        }
        qAsnBfdInfoEx.poLocalID = bfdCfgSession.getLocalDiscr().intValue();
    }

}
