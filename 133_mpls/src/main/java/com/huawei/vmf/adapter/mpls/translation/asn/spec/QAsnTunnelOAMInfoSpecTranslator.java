/*
 * Translates static tunnel OAM settings between the ASN QAsnTunnelOAMInfo record and the
 * MplsOamTunnel model, field by field. Decode methods fill the model from the ASN object, and
 * encode methods fill the ASN object from the model. The CV/FFD status maps to the paired send and
 * receive flags, and the OAM activity state maps to iOAMEnable. On decode, the key is parsed into
 * device, VR and tunnel name. On encode, the key is built from a matching static tunnel found in
 * the VMF database, falling back to MplsOamTunnelFdnParser when none is found.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnTunnelOAMInfoSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTunnelOAMInfoTranslator> {
    @SuppressWarnings("unused")
    private static Logger logger = LoggerFactory.getLogger(QAsnTunnelOAMInfoSpecTranslator.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnTunnelOAMInfoSpecTranslator.class);

    public static final class ASN_ICVFFDSTATUS {
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }
    /**
     *
     * decodeICVFFDStatus [ASN -> DN]
     *
     */
    public void decodeICVFFDStatus(QAsnTunnelOAMInfo asnObj, MplsOamTunnel dnObj, IAsnTranslationContext context) {
        // Status 0 or a DEACTIVE OAM state clears both send and receive; any other combination
        // sets both.
        if (ASN_ICVFFDSTATUS.DISABLE.intValue() == asnObj.iCVFFDStatus
            || MplsOamTunnel.OAM_ACTIVE_STATE_ENUM.DEACTIVE.intValue() == asnObj.iOAMEnable) {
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
    public void decodeIOAMEnable(QAsnTunnelOAMInfo asnObj, MplsOamTunnel dnObj, IAsnTranslationContext context) {
        // do nothing
    }

    /**
     *
     * decodeKeyProperties [ASN -> DN]
     *
     */
    public void decodeKeyProperties(QAsnTunnelOAMInfo asnObj, MplsOamTunnel dnObj,
        IAsnTranslationContext context) throws VMFException {
        // FDN -> oDeviceID , vrID ,TunnelName
        IFdnParser<MplsOamTunnel> oamTunnelFdnParser = new MplsOamTunnelFdnParser();
        // A null parse result returns early and leaves dnObj unchanged.
        MplsOamTunnel mo = oamTunnelFdnParser.getIndexMo(asnObj.oOAMKey);
        if (null == mo) {
            return;
        }
        dnObj.setDevID(mo.getDevID());
        dnObj.setVrID(mo.getVrID());
        // Only an empty-string name triggers derivation, while a null name takes the else branch
        // and is copied as null. The derived name comes from re-parsing the same key as a static
        // tunnel and combining its ingress LSR ID, tunnel ID, egress LSR ID and LSR role.
        if ("".equals(mo.getTunnelName())) {
            IFdnParser<StaticTunnel> staticTnlfdnParser = MplsUtil.getStaticTunnelFdnParser();
            StaticTunnel staticTunnel =
                (StaticTunnel) staticTnlfdnParser.getIndexMo(asnObj.oOAMKey);
            dnObj.setTunnelName(MplsUtil.calStaticTunnelName(staticTunnel.getIngressLsrId(),
                staticTunnel.getTunnelId(), staticTunnel.getEgressLsrId(), staticTunnel.getLsrRole()));
        }
        else {
            dnObj.setTunnelName(mo.getTunnelName());
        }
    }

    /**
     * 
     * encodeICVFFDStatus [DN -> ASN]
     * 
     */
    public void encodeICVFFDStatus(MplsOamTunnel dnObj, QAsnTunnelOAMInfo asnObj,
        IAsnTranslationContext context) {
        // Starting from DISABLE makes a null or false send flag encode as 0; the receive flag is
        // not consulted.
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
    public void encodeIOAMEnable(MplsOamTunnel dnObj, QAsnTunnelOAMInfo asnObj,
        IAsnTranslationContext context) {
        // A missing OAM state is sent as -1; otherwise its integer value is copied unchanged.
        asnObj.iOAMEnable =
            dnObj.getOamActiveState() == null ? -1 : dnObj.getOamActiveState().intValue();
    }

    /**
     * 
     * encodeKeyProperties [DN -> ASN]
     * 
     */
    public void encodeKeyProperties(MplsOamTunnel dnObj, QAsnTunnelOAMInfo asnObj,
        IAsnTranslationContext context) {
        // There is no FDN shortcut here: the key always starts from a static tunnel lookup keyed
        // by device ID, VR ID and tunnel name.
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
            // Query failures are logged and swallowed; tunnels stays null, and the OAM tunnel
            // parser then builds the key from the model itself.
            tunnels = dao.queryByKey(StaticTunnel.class, staticTunnels, true);
        }
        catch (VMFException e) {
            LOGGER.error("encodeKeyProperties queryByKey error: ", e);
        }

        if (null == tunnels || CollectionUtils.isEmpty(tunnels)) {
            IFdnParser<MplsOamTunnel> oamTunnelfdnParser = new MplsOamTunnelFdnParser();
            asnObj.oOAMKey = oamTunnelfdnParser.getUniResID(dnObj);
        }
        else {
            // Only the first match is used, so the outcome with several matches follows the DAO's
            // ordering.
            asnObj.oOAMKey = staticTnlfdnParser.getUniResID(tunnels.iterator().next());
        }
    }
}
