/*
 * Converts between one QAsnLspHop record and a StaticLsp model. Decoding copies the tunnel key,
 * name, LSR type, labels, next hop and egress LSR id, and resolves the incoming and outgoing
 * interface keys to names through InterfaceFdnParser. It then records the StaticLsp as a create in
 * the transaction change record. Encoding builds the tunnel key with StaticLspFdnParser and the
 * interface keys from the model's names, maps the LSR type string to a code, and merges attribute
 * change bits from the mask table into the hop's poOperMask. LSR codes 2 and 3 map to Transit and
 * Egress; any other code decodes as Ingress.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class QAsnStaticLspTranslator
 */
public class QAsnStaticLspTranslator extends AbstractAsnTranslator<QAsnLspHop, StaticLsp> {

    /**
     * attribute FECADDR_CHG(2)
     */
    public static final int FECADDR_CHG = 0x2;

    /**
     * attribute INIFNAME_CHG(4)
     */
    public static final int INIFNAME_CHG = 0x4;

    /**
     * attribute OUTIFNAME_CHG(8)
     */
    public static final int OUTIFNAME_CHG = 0x8;

    /**
     * attribute INLABEL_CHG(16)
     */
    public static final int INLABEL_CHG = 0x10;

    /**
     * attribute OUTLABEL_CHG(32)
     */
    public static final int OUTLABEL_CHG = 0x20;

    /**
     * attribute NEXTHOP_CHG(64)
     */
    public static final int NEXTHOP_CHG = 0x40;

    /**
     * attribute operMask set
     */
    private static final Object[][] Z_RSVP_TE_TUNNEL_MASKS = new Object[][]{
            new Object[]{"fecAddr", QAsnStaticLspTranslator.FECADDR_CHG},
            new Object[]{"inIfName", QAsnStaticLspTranslator.INIFNAME_CHG},
            new Object[]{"outIfName", QAsnStaticLspTranslator.OUTIFNAME_CHG},
            new Object[]{"inLabel", QAsnStaticLspTranslator.INLABEL_CHG},
            new Object[]{"outLabel", QAsnStaticLspTranslator.OUTLABEL_CHG},
            new Object[]{"nextHop", QAsnStaticLspTranslator.NEXTHOP_CHG}
    };

    /**
     * The decode mapping compares against these two values, while getLsrTypeByString returns the
     * literals 2 and 3, so both places must change together to keep encoding and decoding
     * symmetric.
     */
    private static int egressLsrType = 3;

    private static int transitLsrType = 2;

    /**
     * Used in both directions: it turns names into interface keys when encoding, and keys back
     * into Interface objects when decoding.
     */
    private IFdnParser<Interface> ifmFdnParser;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * QAsnStaticLspTranslator constructor
     */
    public QAsnStaticLspTranslator() {
        this.ifmFdnParser = new InterfaceFdnParser();
    }

    /**
     * QAsnStaticLspTranslator Decode
     *
     * @param input   QAsnLspHop
     * @param output  StaticLsp
     * @param context IAsnTranslationContext
     */
    public void decode(QAsnLspHop input, StaticLsp output, IAsnTranslationContext context)
            throws VMFException {
        logger.info("[static-lsp] input qasn is {}", input);
        if ((null == input) || (null == output)) {
            logger.info("[static-lsp] decode input is null");
            return;
        }

        // The device id comes from the tunnel key, while the VR id is always set to 0 regardless
        // of input.
        output.setDevID(input.oTunnelKey.neID);
        output.setVrID(0);
        output.setSerialNum(strValue(input.oTunnelKey.poSerialNum));
        output.setLspName(strValue(input.strHopName));
        output.setLsrType(getLsrTypeByBytes(input.iLsrType));
        // Only an Ingress hop gets fecAddr and prefixLen. prefixLen is read from the context
        // property that QAsnStaticLspTunnelInfoTranslator stores before calling here. For example,
        // iLsrType 1, 0 or 7 all decode as "Ingress", but 2 gives "Transit" and skips this branch.
        if ("Ingress".equals(getLsrTypeByBytes(input.iLsrType))) {
            output.setFecAddr(strValue(input.strEgressLsrID));
            output.setPrefixLen((Integer) context.getProperty("prefixLen"));
        }

        output.setInIfName(getInIfname(input.oIncomingIfKey));
        // The outgoing key goes through the same resolver as the incoming one; it yields null when
        // the key is absent or does not resolve to a named interface on a valid device.
        output.setOutIfName(getInIfname(input.oOutgoingIfKey));
        output.setInLabel(longValue(input.iInLabel));
        output.setOutLabel(longValue(input.iOutLabel));
        output.setNextHop(strValue(input.strNextHop));
        // destinationIP is always set from strEgressLsrID, so for an Ingress hop fecAddr and
        // destinationIP hold the same string.
        output.setDestinationIP(strValue(input.strEgressLsrID));
        // Every decode call registers output as a create, including each call made for the old and
        // new blocks of a change message.
        context.getTransactionContext().addChangeRecord(StaticLsp.class).addCreate(output);
        logger.info("[static-lsp] output mo is {}", output);
    }

    /**
     * QAsnStaticLspTranslator Encode
     * <EncodePoints>
     * <Short>
     * <EncodeType>Priority Off</EncodeType>
     * <OBJECT>
     * <Method>encodeLspHop()</Method>
     * </OBJECT>
     * </Short>
     * </EncodePoints>
     *
     * @param input   StaticLsp
     * @param output  QAsnLspHop
     * @param context IAsnTranslationContext
     */
    public void encode(StaticLsp input, QAsnLspHop output, IAsnTranslationContext context)
            throws VMFException {
        logger.info("[static-lsp] encode mo is {}", input);
        if ((null == output) || (null == input)) {
            logger.info("[static-lsp] decode input is null");
            return;
        }

        encodeLspHop(input, output, context);
        logger.info("[static-lsp] output asn is {}", output);
    }

    /**
     * strEgressLsrID prefers fecAddr and falls back to destinationIP; for example, a null fecAddr
     * with a set destinationIP encodes the destination. Interface keys are set only for non-empty
     * names.
     */
    public void encodeLspHop(StaticLsp input, QAsnLspHop output, IAsnTranslationContext context) {
        IFdnParser<StaticLsp> staticLspFdnParser = new StaticLspFdnParser();
        output.oTunnelKey = staticLspFdnParser.getUniResID(input);
        output.poVrID = input.getVrID();
        output.strHopName = getBytes(input.getLspName());
        output.iLsrType = getLsrTypeByString(input.getLsrType());
        output.strEgressLsrID = getBytes(
                (null != input.getFecAddr()) ? input.getFecAddr() : input.getDestinationIP());
        encodeIncomingIfKey(input, output);
        encodeOutgoingIfKey(input, output);

        output.iInLabel = intValue(input.getInLabel());
        output.iOutLabel = intValue(input.getOutLabel());
        output.strNextHop = getBytes(input.getNextHop());
        // The signal type is always 2 for static LSP hops.
        output.iSignalType = 2;
        // Only the exact, case-sensitive string "Up" gives run status 1; any other value,
        // including null, gives 0.
        output.iRunStatus = ("Up".equals(input.getLspStatus()) ? 1 : 0);
        output.iDeployStatus = input.getDeployStatus();

        int operMask = 0;
        // The table pairs each model attribute with its bit, and the bits are distinct powers of
        // two, so ORing never mixes them. For example, if the result covered inLabel and nextHop,
        // operMask would be 0x10 | 0x40 = 0x50; getOperMask then combines it with any mask already
        // on the hop.
        operMask |= setChangeMask(input, context, Z_RSVP_TE_TUNNEL_MASKS);
        output.poOperMask = getOperMask(output.poOperMask, operMask);
    }

    /**
     * get AsnClass
     *
     * @return asn class
     */
    @Override
    public Class<QAsnLspHop> getAsnClass() {
        return QAsnLspHop.class;
    }

    /**
     * get MoClass
     *
     * @return mo class
     */
    @Override
    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }

    /**
     * No incoming name means oIncomingIfKey is left as it was. Otherwise a throwaway Interface
     * carrying the LSP's device and VR ids plus the name is turned into the key.
     */
    private void encodeIncomingIfKey(StaticLsp input, QAsnLspHop output) {
        if (StringUtil.isEmpty(input.getInIfName())) {
            return;
        }

        Interface ifm = new Interface();
        AsnTranslatorUtil.copyDevAndVrId(input, ifm);
        ifm.setIfName(input.getInIfName());

        output.oIncomingIfKey = ifmFdnParser.getUniResID(ifm);
    }

    /**
     * Mirrors the incoming case for the outgoing interface, leaving oOutgoingIfKey unchanged when
     * the name is empty.
     */
    private void encodeOutgoingIfKey(StaticLsp input, QAsnLspHop output) {
        if (StringUtil.isEmpty(input.getOutIfName())) {
            return;
        }

        Interface ifm = new Interface();
        AsnTranslatorUtil.copyDevAndVrId(input, ifm);
        ifm.setIfName(input.getOutIfName());

        output.oOutgoingIfKey = ifmFdnParser.getUniResID(ifm);
    }

    /**
     * Returns null when the key or its FDN is empty, or when the parsed interface has an empty
     * name or a device id that is null or -1; otherwise it returns the interface name.
     */
    private String getInIfname(QAsnUniResID qAsnUniResID) {

        String ifFdn = getIfFdn(qAsnUniResID);
        if (StringUtil.isEmpty(ifFdn)) {
            return null;
        }

        Interface ifInterface = ifmFdnParser.getIndexMo(ifFdn);
        boolean isNull = StringUtil.isEmpty(ifInterface.getIfName())
                || (null == ifInterface.getDevID() || ifInterface.getDevID().equals(-1));

        return isNull ? null : ifInterface.getIfName();
    }

    private String getIfFdn(QAsnUniResID ifName) {
        if (ifName == null) {
            return null;
        }
        return AsnUtil.strValue(ifName.strFDN);
    }

    private String getLsrTypeByBytes(int lsrType) {
        if (transitLsrType == lsrType) {
            return "Transit";
        } else if (egressLsrType == lsrType) {
            return "Egress";
        }
        return "Ingress";
    }

    /**
     * The inverse of getLsrTypeByBytes; a null or unrecognised string encodes as 1, which decodes
     * back as "Ingress".
     */
    private int getLsrTypeByString(String lsrType) {
        if ("Transit".equals(lsrType)) {
            return 2;
        } else if ("Egress".equals(lsrType)) {
            return 3;
        }
        return 1;
    }
}
