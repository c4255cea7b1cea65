/*
 * Converts SR-TE tunnel models to and from FDN strings through TunnelUniResIDParser. The concrete
 * model class is picked by an SBI type fixed at construction. getFdn, getIndexMo and getMoClass
 * all branch on that one value: AC uses SrTeTunnelAcModel and its symmetric tunnel name, ROUTER
 * uses SrTeTunnel and its tunnel name, and any other value makes each method return null.
 * Serialization stamps protocol type 7. Parsing fills fields only for FDNs whose type is "TUNNEL".
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelBase;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * FDN parser for SR-TE tunnels, either AC or router model depending on the SBI type.
 *
 * @param <T> SR-TE tunnel model type
 */
public class SRTeTunnelFdnParser<T extends SrTeTunnelBase> extends AbstractFdnParser<T> {
    
    /**
     * Protocol type passed to TunnelUniResIDParser.
     */
    public static final int PROTOCOL_TYPE_SR_TE = 7;
    
    /**
     * The values are boxed Integers compared with equals, so any Integer equal to 0 or 1 selects
     * the matching branch.
     */
    public static final class SBI_TYPE {
        public static final Integer AC = Integer.valueOf(0);

        public static final Integer ROUTER = Integer.valueOf(1);
    }

    /**
     * Must not be null, because every method calls equals on it before branching.
     */
    private Integer sbi_type;

    public SRTeTunnelFdnParser(Integer sbi) {
        sbi_type = sbi;
    }

    /**
     * With no argument the parser uses the AC model.
     */
    public SRTeTunnelFdnParser() {
        sbi_type = SBI_TYPE.AC;
    }

    @Override
    public String getFdn(SrTeTunnelBase mo) {
        if (sbi_type.equals(SBI_TYPE.AC)) {
            // In AC mode the caller must pass an SrTeTunnelAcModel; any other SrTeTunnelBase
            // subtype fails this cast with ClassCastException.
            SrTeTunnelAcModel acMo = (SrTeTunnelAcModel) mo;
            TunnelUniResIDParser parser = new TunnelUniResIDParser(mo.getDevID(), mo.getVrID(),
                    acMo.getSymTunnelName());
            parser.setProtocolType(PROTOCOL_TYPE_SR_TE);
            return parser.serialize();
        } else if (sbi_type.equals(SBI_TYPE.ROUTER)) {
            // In ROUTER mode the argument must be an SrTeTunnel for the same reason.
            SrTeTunnel routerMO = (SrTeTunnel) mo;
            TunnelUniResIDParser parser = new TunnelUniResIDParser(mo.getDevID(), mo.getVrID(),
                    routerMO.getTunnelName());
            parser.setProtocolType(PROTOCOL_TYPE_SR_TE);
            return parser.serialize();
        } else {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getIndexMo(String fdn) {
        // An FDN whose type is not "TUNNEL" still yields a new model, with no fields set. Null
        // comes back only when the parsed tunnel name is null or the SBI type is unknown.
        if (sbi_type.equals(SBI_TYPE.AC)) {
            SrTeTunnelAcModel tunnel = new SrTeTunnelAcModel();
            String moType = FDNUtil.getFdnType(fdn);
            if ("TUNNEL".equals(moType)) {
                TunnelUniResIDParser parser = new TunnelUniResIDParser();
                parser.deserialize(fdn);

                // no tunnel name could be parsed: return null
                if (null == parser.getTunnelName()) {
                    return null;
                }
                // VR ID is copied back from the parsed FDN, so it is set on the returned
                // model.
                tunnel.setSymTunnelName(parser.getTunnelName());
                tunnel.setDevID(parser.getDevID());
                tunnel.setVrID(parser.getVrID());
                tunnel.setFdn(fdn);
            }
            return (T) tunnel;
        } else if (sbi_type.equals(SBI_TYPE.ROUTER)) {
            SrTeTunnel tunnel = new SrTeTunnel();
            String moType = FDNUtil.getFdnType(fdn);
            if ("TUNNEL".equals(moType)) {
                TunnelUniResIDParser parser = new TunnelUniResIDParser();
                parser.deserialize(fdn);
                // no tunnel name could be parsed: return null
                if (null == parser.getTunnelName()) {
                    return null;
                }
                tunnel.setTunnelName(parser.getTunnelName());
                tunnel.setDevID(parser.getDevID());
                tunnel.setVrID(parser.getVrID());
                tunnel.setFdn(fdn);
            }
            return (T) tunnel;
        } else {
            return null;
        }
    }

    /**
     * The detour through the raw Class type is needed because Class<SrTeTunnelAcModel> cannot be
     * cast straight to Class<T>.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getMoClass() {
        if (sbi_type.equals(SBI_TYPE.AC)) {
            return (Class<T>) (Class) SrTeTunnelAcModel.class;
        } else if (sbi_type.equals(SBI_TYPE.ROUTER)) {
            return (Class<T>) (Class) SrTeTunnel.class;
        } else {
            return null;
        }
    }

}
