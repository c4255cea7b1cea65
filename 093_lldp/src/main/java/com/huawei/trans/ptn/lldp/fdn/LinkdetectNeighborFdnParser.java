/*
 * Maps LinkdetectNeighbor objects to and from FDN strings, mostly by delegating to an interface
 * FDN parser. getFdn copies the neighbor's device ID, VR ID and interface name into an Interface
 * and returns that interface's FDN. getIndexMo reverses this, except that an FDN of type "S" is
 * parsed with StrUIDParser into device and slot IDs, with VR 0 and no interface name. Each
 * getIndexMo call also stores the parsed FDN type, which getFdnType returns afterwards.
 */
package com.huawei.trans.ptn.lldp.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class LinkdetectNeighborFdnParser extends AbstractFdnParser<LinkdetectNeighbor>
{
    /** 接口对象fdn解析器 */
    private final IFdnParser<Interface> fdnParser = new InterfaceFdnParser();

    /**
     * Holds only the type from the latest getIndexMo call, and is null before the first one.
     */
    private String fdnType;
    
    private static final int ADMIN_VR = 0;

    @Override
    public String getFdn(LinkdetectNeighbor linkdetectNeighbor)
    {
        Interface ifm = new Interface();
        ifm.setDevID(linkdetectNeighbor.getDevID());
        ifm.setVrID(linkdetectNeighbor.getVrID());
        ifm.setIfName(linkdetectNeighbor.getIfName());
        return fdnParser.getFdn(ifm);
    }

    @Override
    public LinkdetectNeighbor getIndexMo(String fdn)
    {
        String moType = FDNUtil.getFdnType(fdn);
        this.fdnType = moType;
        LinkdetectNeighbor linkdetectNeighbor = new LinkdetectNeighbor();
        if ("S".equals(moType)) {
        	StrUIDParser parser = new StrUIDParser();
        	// When parsing fails, the neighbor comes back with no index fields set.
        	if (parser.parse(fdn)) {
        		linkdetectNeighbor.setDevID(Integer.valueOf(parser.strValue("NE")));
                linkdetectNeighbor.setSlotId(Integer.valueOf(parser.strValue("S")));
                linkdetectNeighbor.setVrID(ADMIN_VR);
        	}
        } else {
        	Interface ifm = fdnParser.getIndexMo(fdn);
        	linkdetectNeighbor.setDevID(ifm.getDevID());
            linkdetectNeighbor.setIfName(ifm.getIfName());
            linkdetectNeighbor.setVrID(ifm.getVrID());
        }
        return linkdetectNeighbor;
    }

    @Override
    public Class<LinkdetectNeighbor> getMoClass()
    {
        return LinkdetectNeighbor.class;
    }

	public String getFdnType() {
		return fdnType;
	}

}
