/*
 * Translates a tunnel's OAM extension settings between the ASN QAsnTunnelOAMInfo record and the
 * MplsOamTunnelExt model, one field at a time. Decode methods fill the model from the ASN object,
 * and encode methods fill the ASN object from the model. The CV/FFD status maps to the model's
 * paired send and receive flags. On encode, the OAM key comes straight from the model's FDN when
 * one is set; otherwise it comes from a static tunnel lookup in the VMF database, with
 * MplsOamTunnelExtFdnParser as the fallback.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnTunnelOAMExtInfoSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTunnelOAMInfoTranslator> {
    @SuppressWarnings("unused")
    private static Logger logger = LoggerFactory.getLogger(QAsnTunnelOAMExtInfoSpecTranslator.class);

    /**
     * Records failures of the static tunnel lookup in encodeKeyProperties, where they are logged
     * and not rethrown.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnTunnelOAMExtInfoSpecTranslator.class);

    /**
     * ASN codes for the CV/FFD status field. Decode compares against DISABLE through intValue, so
     * the check is numeric; encode assigns one of these two boxed values.
     */
    public static final class ASN_ICVFFDSTATUS {
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }
    /**
     *
     * decodeICVFFDStatus [ASN -> DN]
     *
     */
    public void decodeICVFFDStatus(QAsnTunnelOAMInfo asnObj, MplsOamTunnelExt dnObj, IAsnTranslationContext context) {
        // A status of 0, or an OAM state equal to the model's DEACTIVE code, switches both
        // directions off. For example, status 1 with any other OAM state turns send and receive
        // on, while status 1 with a deactivated OAM turns both off.
        if (ASN_ICVFFDSTATUS.DISABLE.intValue() == asnObj.iCVFFDStatus
            || MplsOamTunnelExt.OAM_ACTIVE_STATE_ENUM.DEACTIVE.intValue() == asnObj.iOAMEnable) {
            dnObj.setReceiveEnable(false);
            dnObj.setSendEnable(false);
        }
        else {
            dnObj.setReceiveEnable(true);
            dnObj.setSendEnable(true);
        }
    }

    /**
     *
     * decodeIOAMEnable [ASN -> DN]
     *
     */
    public void decodeIOAMEnable(QAsnTunnelOAMInfo asnObj, MplsOamTunnelExt dnObj, IAsnTranslationContext context) {
        // do nothing
    }

    /**
     *
     * decodeKeyProperties [ASN -> DN]
     *
     */
    public void decodeKeyProperties(QAsnTunnelOAMInfo asnObj, MplsOamTunnelExt dnObj, IAsnTranslationContext context)
        throws VMFException {
        // FDN -> oDeviceID , vrID ,TunnelName
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        // dnObj is handed to the parser and nothing is assigned here, so whatever the model gets
        // from the key comes from getIndexMo; a VMFException from it propagates to the caller.
        fdnParser.getIndexMo(asnObj.oOAMKey, context, dnObj);
    }

    /**
     *
     * encodeICVFFDStatus [DN -> ASN]
     *
     */
    public void encodeICVFFDStatus(MplsOamTunnelExt dnObj, QAsnTunnelOAMInfo asnObj, IAsnTranslationContext context) {
        // Starting from DISABLE makes a null or false send flag encode as 0; only the send flag is
        // read, and the receive flag never affects the status.
        asnObj.iCVFFDStatus = ASN_ICVFFDSTATUS.DISABLE;
        if (dnObj.getSendEnable() != null && dnObj.getSendEnable() != false) {
            asnObj.iCVFFDStatus = ASN_ICVFFDSTATUS.ENABLE;
        }
    }

    /**
     *
     * encodeIOAMEnable [DN -> ASN]
     *
     */
    public void encodeIOAMEnable(MplsOamTunnelExt dnObj, QAsnTunnelOAMInfo asnObj, IAsnTranslationContext context) {
        // do nothing
    }

    /**
     *
     * encodeKeyProperties [DN -> ASN]
     *
     */
    public void encodeKeyProperties(MplsOamTunnelExt dnObj, QAsnTunnelOAMInfo asnObj, IAsnTranslationContext context) {
        // With an FDN present, the key is built directly, no database query is made, and the MOC
        // is always the literal TUNNEL.
        if (!StringUtil.isEmpty(dnObj.getFdn())) {
            asnObj.oOAMKey = new QAsnUniResID();
            asnObj.oOAMKey.neID = dnObj.getDevID();
            asnObj.oOAMKey.strFDN = AsnUtil.getBytes(dnObj.getFdn());
            asnObj.oOAMKey.strMOC = AsnUtil.getBytes("TUNNEL");
        }
        else {
            // Without an FDN, a StaticTunnel that carries only device ID, VR ID and tunnel name
            // serves as the probe for a single-element key query.
            IFdnParser<StaticTunnel> staticTnlfdnParser = new StaticTunnelFdnParser();

            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(dnObj.getDevID());
            staticTunnel.setVrID(dnObj.getVrID());
            staticTunnel.setTunnelName(dnObj.getTunnelName());

            Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
            staticTunnels.add(staticTunnel);

            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
            Collection<StaticTunnel> tunnels = null;
            try {
                // A VMFException is logged and swallowed, leaving tunnels null so that the
                // fallback branch below builds the key from the model instead.
                tunnels = dao.queryByKey(StaticTunnel.class, staticTunnels, true);
            }
            catch (VMFException e) {
                LOGGER.error("encodeKeyProperties queryByKey error: ", e);
            }

            if (null == tunnels || CollectionUtils.isEmpty(tunnels)) {
                MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
                asnObj.oOAMKey = fdnParser.getUniResID(dnObj);
            }
            else {
                // Only the first returned tunnel is used, so with several matches the result
                // depends on the DAO's ordering.
                asnObj.oOAMKey = staticTnlfdnParser.getUniResID(tunnels.iterator().next());
            }
        }
    }
}
