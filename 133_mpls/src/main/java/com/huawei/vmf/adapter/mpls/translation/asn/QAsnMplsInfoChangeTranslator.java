/*
 * Translates global MPLS settings between QAsnMplsInfoChange and MplsCommonCfg: the LSR ID, the
 * MPLS, LDP, TE and RSVP-TE enable flags, the TE site reference and L2VPN data. Decoding sets the
 * keys, the common fields and the TE site reference, then skips the L2VPN part when a delete is
 * reported. Encoding follows the same order but always encodes L2VPN. A registered
 * IQAsnMplsCommonCfgTranslator extension supplies the MPLS and TE enable flags instead of the
 * model.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnMplsInfoChange;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsCommonCfgTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsInfoChangeSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class QAsnMplsInfoChangeTranslator extends AbstractAsnTranslator<QAsnMplsInfoChange, MplsCommonCfg> {

    public static final Object[][] z_mplsCommonCfgMasks = new Object[][] {};

    public static final Object[][] z_mplsTeSiteMasks = new Object[][] {};

    public static final Object[][] z_qasnMplsInfoChangeMasks = new Object[][] {};

    private QAsnMplsInfoChangeSpecTranslator qasnMplsInfoChangeSpecTranslator;

    public QAsnMplsInfoChangeTranslator() {
        qasnMplsInfoChangeSpecTranslator = new QAsnMplsInfoChangeSpecTranslator();
    }

    @Override
    public void decode(QAsnMplsInfoChange po, MplsCommonCfg mplsCommonCfg, IAsnTranslationContext context)
        throws VMFException {
        // If either argument is null, decode does nothing.
        if (po == null || mplsCommonCfg == null) {
            return;
        }

        qasnMplsInfoChangeSpecTranslator.decodeKeyProperties(po, mplsCommonCfg, context);
        decodeMplsCommonCfg(po, mplsCommonCfg, context);
        qasnMplsInfoChangeSpecTranslator.decodeKeyRefMoMplsTeSite(po, mplsCommonCfg, context);
        // Unlike the BFD translator, this delete check is given a null mask instead of the
        // record's poOperMask.
        if (isDelete(0, null, context)) {
            return;
        }
        qasnMplsInfoChangeSpecTranslator.decodePoL2VPN(po, mplsCommonCfg, context);
    }

    /**
     * Each field is read with its attribute name and z_mplsCommonCfgMasks, which has no entries.
     */
    public void decodeMplsCommonCfg(QAsnMplsInfoChange po, MplsCommonCfg mplsCommonCfg,
        IAsnTranslationContext context) throws VMFException {
        mplsCommonCfg
            .setMplsLsrID(strValue(po.poStrLsrID, "mplsLsrID", z_mplsCommonCfgMasks, mplsCommonCfg, context));
        mplsCommonCfg.setMplsEnable(parseBoolean(po.poMpls, "mplsEnable", z_mplsCommonCfgMasks, mplsCommonCfg,
            context));
        mplsCommonCfg.setLdpEnable(parseBoolean(po.poMplsLdp, "ldpEnable", z_mplsCommonCfgMasks, mplsCommonCfg,
            context));
        mplsCommonCfg.setTeEnable(parseBoolean(po.poMplsTe, "teEnable", z_mplsCommonCfgMasks, mplsCommonCfg,
            context));
        mplsCommonCfg.setRsvpTeEnable(parseBoolean(po.poRsvpTe, "rsvpTeEnable", z_mplsCommonCfgMasks,
            mplsCommonCfg, context));
    }

    @Override
    public void encode(MplsCommonCfg mplsCommonCfg, QAsnMplsInfoChange po, IAsnTranslationContext context)
        throws VMFException {
        if (po == null || mplsCommonCfg == null) {
            return;
        }

        qasnMplsInfoChangeSpecTranslator.encodeKeyProperties(mplsCommonCfg, po, context);
        encodeMplsCommonCfg(mplsCommonCfg, po, context);
        qasnMplsInfoChangeSpecTranslator.encodeKeyRefMoMplsTeSite(mplsCommonCfg, po, context);
        qasnMplsInfoChangeSpecTranslator.encodePoL2VPN(mplsCommonCfg, po, context);
    }

    public void encodeMplsCommonCfg(MplsCommonCfg mplsCommonCfg, QAsnMplsInfoChange po, IAsnTranslationContext ctx)
        throws VMFException {
        // The LSR ID string from the model is sent as bytes.
        po.poStrLsrID = getBytes(mplsCommonCfg.getMplsLsrID());
        IQAsnMplsCommonCfgTranslator extPoint = (IQAsnMplsCommonCfgTranslator) ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnMplsCommonCfgTranslator.class);
        // When the extension is present, MPLS and TE enable come from it and the model's values
        // for those two are not used. LDP and RSVP-TE always come from the model.
        if (null != extPoint) {
            po.poMpls = intValue(extPoint.getMplsEnable());
            po.poMplsTe = intValue(extPoint.getTeEnable());
        } else {
            po.poMpls = intValue(mplsCommonCfg.getMplsEnable());
            po.poMplsTe = intValue(mplsCommonCfg.getTeEnable());
        }
        po.poMplsLdp = intValue(mplsCommonCfg.getLdpEnable());
        po.poRsvpTe = intValue(mplsCommonCfg.getRsvpTeEnable());
        setChangeMask(mplsCommonCfg, ctx, z_mplsCommonCfgMasks, 0, 0);
    }

    @Override
    public Class<QAsnMplsInfoChange> getAsnClass() {
        return QAsnMplsInfoChange.class;
    }

    @Override
    public Class<MplsCommonCfg> getMoClass() {
        return MplsCommonCfg.class;
    }
}
