/*
 * Builds FDNs for OSPF area interfaces by reusing the interface FDN format. getFdn copies device
 * id, VR id and interface name into an Interface and lets InterfaceFdnParser encode it, and
 * getIndexMo decodes through the same parser and copies those fields back. An area interface and a
 * plain interface with equal fields therefore share one FDN.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * ospf area interface (physical interface)
 *
 */
public class OspfAreaInterfaceFdnParser extends AbstractFdnParser<AreaInterface> {
    /**
     * A single delegate per instance, shared by both conversion directions.
     */
    private final InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    @Override
    public String getFdn(AreaInterface areaInterface) {
        Interface ifm = new Interface();
        ifm.setDevID(areaInterface.getDevID());
        ifm.setVrID(areaInterface.getVrID());
        ifm.setIfName(areaInterface.getIfName());
        return fdnParser.getFdn(ifm);
    }

    @Override
    public AreaInterface getIndexMo(String fdn) {
        AreaInterface areaInterface = new AreaInterface();
        areaInterface.setFdn(fdn);

        Interface ifm = fdnParser.getIndexMo(fdn);
        areaInterface.setDevID(ifm.getDevID());
        areaInterface.setVrID(ifm.getVrID());
        areaInterface.setIfName(ifm.getIfName());
        return areaInterface;
    }

    @Override
    public Class<AreaInterface> getMoClass() {
        return AreaInterface.class;
    }
}
