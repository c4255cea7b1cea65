/*
 * Converts static tunnels to and from FDNs, handing the work to an IStaticTunnelFdnParserExtPoint
 * service whenever ExtendPointServiceMgr supplies one. Without that service, getFdn serializes
 * device, VR and tunnel name with protocol type 1. getIndexMo instead falls back to an
 * IStaticTunnelFdnParserExt service. getIndexMos either passes the whole collection to the
 * extension point or calls getIndexMo for each FDN. The services are looked up again on every
 * call.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 名称：StaticTunnelFdnParser 描述：StaticTunnelFdnParser
 */

public class StaticTunnelFdnParser extends AbstractFdnParser<StaticTunnel> {

    private static final int PROTOCOL_TYPE_STCR_LSP = 1;

    @Override
    public String getFdn(StaticTunnel mo) {
        IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
        if (ext != null) {
            return ext.getFdn(mo);
        }
        TunnelUniResIDParser parser = new TunnelUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
        parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
        return parser.serialize();
    }

    @Override
    public StaticTunnel getIndexMo(String fdn) {
        IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
        // This service is used only when the extension point is absent. getIndexMo has no local
        // parsing, so one of the two services must be registered.
        IStaticTunnelFdnParserExt extV8 = (IStaticTunnelFdnParserExt) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelFdnParserExt.class);

        if (ext != null) {
            return ext.getIndexMo(fdn);
        } else {
            return extV8.getIndexMo(fdn);
        }

    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

    /**
     * The result follows the iteration order of fdns and leaves out every FDN for which getIndexMo
     * returned null.
     */
    public Collection<StaticTunnel> getIndexMos(Collection<String> fdns) {
        IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
        if (ext != null) {
            return ext.getIndexMos(fdns);
        }

        Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
        for (String fdn : fdns) {
            StaticTunnel tunnel = this.getIndexMo(fdn);
            if (null != tunnel) {
                tunnels.add(tunnel);
            }
        }
        return tunnels;
    }
}
