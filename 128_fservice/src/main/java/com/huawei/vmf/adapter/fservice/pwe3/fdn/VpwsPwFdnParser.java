/*
 * Converts a VPWS pseudowire between its model object and its FDN, and builds index objects from
 * either an FDN or a resource id. Each entry point first hands the call to a registered override
 * if one exists. Without one, the FDN is built from the device, VR and PW type plus either the
 * receive label or the PW id; the transmit label is added when set, and the peer IP is added for
 * some backup PWs. A second, optional extension tells apart backup PWs that would otherwise share
 * an FDN and can supply the PW when parsing. Parsed objects get their instance type from which
 * keys are present.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.service.IFdnIndexParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * <设备配置FDN解析>
 */
public class VpwsPwFdnParser extends AbstractFdnParser<VpwsPw> implements IFdnIndexParser<VpwsPw> {
    /**
     * RunLogger
     */
    private static final Logger LOGGER = RunLogger.getLogger(VpwsPwFdnParser.class);
    /**
     * The number of PWs from the extension lookup at which the peer IP is added to the FDN.
     */
    private static final int SIZE_TWO = 2;

    @Override
    public String getFdn(VpwsPw mo) {
        IVpwsPwFdnParserExtPoint vpwsPwFdnParserExtPoint = (IVpwsPwFdnParserExtPoint)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsPwFdnParserExtPoint.class);
        if (null != vpwsPwFdnParserExtPoint) {
            return vpwsPwFdnParserExtPoint.getFdn(mo);
        }
        // The base parser holds the device, VR, PW type and one key: a receive label or a PW id.
        PwUniResIDParser parser = getPwUniResIDParser(mo);

        IVpwsPwFdnParserExt routerExtPoint = (IVpwsPwFdnParserExt)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsPwFdnParserExt.class);

        // 备份PW且扩展点返回两条PW时，以对端IP区分fdn
        if (Objects.nonNull(routerExtPoint) && Objects.nonNull(mo.getPwRole()) && Objects.nonNull(mo.getPwId())
                && VpwsPw.PW_ROLE_ENUM.BACKUP.equals(mo.getPwRole())) {
            // Example: for a backup PW whose lookup returns two PWs, the peer IP goes into the FDN
            // so the two get distinct strings; with any other count the peer IP is left out.
            Collection<VpwsPw> vpwsPws = routerExtPoint.getFdnExt(mo);
            if (SIZE_TWO == vpwsPws.size()) {
                parser.setPeerIP(mo.getPeerIp());
            }
        }
        // Here -1 marks an unset label, so a null or -1 transmit label is left out of the FDN.
        if (null != mo.getTransmitLabel() && -1 != mo.getTransmitLabel().longValue()) {
            parser.setTransmitLabel(mo.getTransmitLabel());
        }

        return parser.serialize();
    }

    private PwUniResIDParser getPwUniResIDParser(VpwsPw mo) {
        PwUniResIDParser parser = new PwUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        // A null PW type is written as -1.
        if (null != mo.getPwType()) {
            parser.setPwType(mo.getPwType());
        } else {
            parser.setPwType(-1);
        }
        // The receive label takes precedence: when it is set (not null and not -1), the PW id is
        // not written, so PWs that differ only in PW id share an FDN.
        if (null != mo.getReceiveLabel() && -1 != mo.getReceiveLabel().longValue()) {
            parser.setReceiveLabel(mo.getReceiveLabel());
        } else if (null != mo.getPwId()) {
            parser.setPwID(mo.getPwId());
        } else {
            // With neither key present, the FDN carries only the device, VR and PW type.
            LOGGER.error("do nothing");
        }
        return parser;
    }

    @Override
    public VpwsPw getIndexMo(String fdn) {
        IVpwsPwFdnParserExtPoint vpwsPwFdnParserExtPoint =
                (IVpwsPwFdnParserExtPoint)ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVpwsPwFdnParserExtPoint.class);
        // Fetched before the override check; the label branches below use it only when it is
        // registered.
        IVpwsPwFdnParserExt vpwsPwFdnParserExt =
                (IVpwsPwFdnParserExt)ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVpwsPwFdnParserExt.class);
        if (null != vpwsPwFdnParserExtPoint) {
            return vpwsPwFdnParserExtPoint.getIndexMo(fdn);
        }

        VpwsPw mo = new VpwsPw();
        VpwsPw pw = null;
        mo.setFdn(fdn);

        PwUniResIDParser parser = new PwUniResIDParser();
        parser.deserialize(fdn);

        // A receive label that is set lets the extension supply the whole PW; if it returns null,
        // parsing falls through to the plain path below.
        if (null != vpwsPwFdnParserExt && null != parser.getReceiveLabel()
                && -1 != parser.getReceiveLabel().longValue()) {
            pw = vpwsPwFdnParserExt.getIndexMo(fdn);
            if (null != pw) {
                return pw;
            }
        } else if (null != vpwsPwFdnParserExt) {
            // 用以暴露出接受标签
            pw = vpwsPwFdnParserExt.getIndexMoExt(fdn);
            // The labels parsed from the FDN are copied onto the extension's PW, overwriting its
            // own values, even when the parsed values are null.
            if (null != pw) {
                pw.setReceiveLabel(parser.getReceiveLabel());
                pw.setTransmitLabel(parser.getTransmitLabel());
                return pw;
            }
        }
        // Fallback path: the keys are filled straight from the parsed FDN.
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setPwType(parser.getPwType());
        // These checks only test for null, so -1 values are accepted. A receive or transmit label
        // overrides VPWS_LDP with VPWS_SVC because those types are set later. Example: PW id 100
        // and receive label 16 give VPWS_SVC with both fields filled.
        if (null != parser.getPwID()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LDP);
            mo.setPwId(parser.getPwID());
        }
        if (null != parser.getReceiveLabel()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_SVC);
            mo.setReceiveLabel(parser.getReceiveLabel());
        }
        if (null != parser.getTransmitLabel()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_SVC);
            mo.setTransmitLabel(parser.getTransmitLabel());
        }

        return mo;
    }

    public Class<VpwsPw> getMoClass() {
        return VpwsPw.class;
    }

    @Override
    public VpwsPw getIndexMoWithOnlyFdnProperty(String fdn) {
        IVpwsPwFdnParserExtPoint vpwsPwFdnParserExtPoint =
                (IVpwsPwFdnParserExtPoint)ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVpwsPwFdnParserExtPoint.class);
        if (null != vpwsPwFdnParserExtPoint) {
            return vpwsPwFdnParserExtPoint.getIndexMo(fdn);
        }

        VpwsPw mo = new VpwsPw();
        mo.setFdn(fdn);

        PwUniResIDParser parser = new PwUniResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setPwType(parser.getPwType());
        // Here -1 counts as absent, so a key of -1 sets neither its field nor the instance type.
        if (null != parser.getPwID() && -1 != parser.getPwID().longValue()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LDP);
            mo.setPwId(parser.getPwID());
        }
        if (null != parser.getReceiveLabel() && -1 != parser.getReceiveLabel().longValue()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_SVC);
            mo.setReceiveLabel(parser.getReceiveLabel());
        }
        if (null != parser.getTransmitLabel() && -1 != parser.getTransmitLabel().longValue()) {
            mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_SVC);
            mo.setTransmitLabel(parser.getTransmitLabel());
        }

        return mo;

    }

    @Override
    public VpwsPw getIndexMoWithOnlyFdnProperty(QAsnUniResID resID) {
        // A null resource id gives a null result rather than an empty object.
        if (null == resID) {
            return null;
        }
        // When the FDN text is non-blank, the string-based method does all the parsing.
        String fdn = StringUtil.globalString(resID.strFDN);
        if (StringUtils.hasText(fdn)) {
            VpwsPw indexMo = getIndexMoWithOnlyFdnProperty(fdn);
            if (indexMo != null) {
                // The FDN is set again because the override path returns whatever object the
                // extension builds; on the default path it is already set.
                indexMo.setFdn(fdn);
            }
            return indexMo;
        } else {
            // With a blank FDN, a bare object carries only the device id and serial number taken
            // from the resource id.
            LOGGER.error("The Vpwspw's fdn is empty");
            VpwsPw mo = new VpwsPw();
            mo.setDevID(resID.neID);
            mo.setSerialNum(AsnUtil.strValue(resID.poSerialNum));
            return mo;
        }
    }

}
