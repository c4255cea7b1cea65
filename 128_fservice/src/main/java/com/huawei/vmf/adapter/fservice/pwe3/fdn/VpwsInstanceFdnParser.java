/*
 * Maps a VPWS instance to and from its FDN using one of two formats. With no override registered,
 * an instance with more than one attachment circuit gets a CCC-style FDN keyed by instance name.
 * Any other instance gets a PWE3-style FDN keyed by device, VR, service type and the interface of
 * its single AC. Reading checks the FDN's type tag to choose the matching parser, and the default
 * path always rebuilds a one-element AC list.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.common.fdn.CCCUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.Pwe3UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class VpwsInstanceFdnParser extends AbstractFdnParser<VpwsInstance> {
    /**
     * RunLogger
     */
    private static final Logger LOGGER = RunLogger.getLogger(VpwsInstanceFdnParser.class);

    @Override
    public String getFdn(VpwsInstance mo) {
        IVpwsInstanceFdnParserExtPoint vpwsInstanceFdnParserExtPoint = (IVpwsInstanceFdnParserExtPoint)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsInstanceFdnParserExtPoint.class);
        if (null != vpwsInstanceFdnParserExtPoint) {
            return vpwsInstanceFdnParserExtPoint.getFdn(mo);
        }

        // Example: two ACs take the CCC path, while zero or one AC falls through to the PWE3
        // format below.
        if (!CollectionUtils.isEmpty(mo.getL2vpnAcs()) && mo.getL2vpnAcs().size() > 1) {
            return getCCCFdn(mo);
        }

        Pwe3UniResIDParser parser = new Pwe3UniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setServiceType(mo.getServiceType());
        // The instance name is the fallback interface name; it is overwritten below when exactly
        // one AC exists.
        parser.setInterfaceName(mo.getInstanceName());
        // An instance with more than one AC has already returned above, so only a null or empty AC
        // list gets here, and its FDN keeps the instance name.
        if (CollectionUtils.isEmpty(mo.getL2vpnAcs()) || mo.getL2vpnAcs().size() > 1) {
            LOGGER.error("VpwsInstance has no L2vpnAc, or has more L2vpnAcs then 1.");
        } else {
            parser.setInterfaceName(mo.getL2vpnAcs().iterator().next().getInterfaceName());
        }

        return parser.serialize();
    }

    /**
     * A CCC FDN holds only the device, VR and instance name; the interfaces of the ACs are not
     * encoded.
     */
    private String getCCCFdn(VpwsInstance mo) {
        CCCUniResIDParser parser = new CCCUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setInstanceName(mo.getInstanceName());

        return parser.serialize();
    }

    @Override
    public VpwsInstance getIndexMo(String fdn) {
        IVpwsInstanceFdnParserExtPoint vpwsInstanceFdnParserExtPoint = (IVpwsInstanceFdnParserExtPoint)
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsInstanceFdnParserExtPoint.class);
        if (null != vpwsInstanceFdnParserExtPoint) {
            return vpwsInstanceFdnParserExtPoint.getIndexMo(fdn);
        }

        // The type tag inside the FDN, not the caller, decides which parser decodes the string.
        if ("CCC".equals(FDNUtil.getFdnType(fdn))) {
            return getIndexCCC(fdn);
        }

        VpwsInstance mo = new VpwsInstance();
        mo.setFdn(fdn);

        Pwe3UniResIDParser parser = new Pwe3UniResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        // The instance name is not restored on this path; the encoded interface name goes onto a
        // synthetic AC instead.
        mo.setServiceType(parser.getServiceType());

        // 因填充的interfaceAcs的第一个
        L2vpnAc l2vpnAc = new L2vpnAc();
        l2vpnAc.setDevID(mo.getDevID());
        l2vpnAc.setVrID(mo.getVrID());
        l2vpnAc.setInterfaceName(parser.getInterfaceName());
        // A new list replaces any existing one, so the result holds exactly one AC, the same
        // single-AC shape that getFdn encodes in PWE3 form.
        mo.setL2vpnAcs(new ArrayList<>());
        mo.getL2vpnAcs().add(l2vpnAc);

        return mo;
    }

    private VpwsInstance getIndexCCC(String fdn) {
        VpwsInstance mo = new VpwsInstance();
        mo.setFdn(fdn);

        CCCUniResIDParser parser = new CCCUniResIDParser();
        parser.deserialize(fdn);
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        mo.setInstanceName(parser.getInstanceName());

        // 因填充的interfaceAcs的第一个
        L2vpnAc l2vpnAc = new L2vpnAc();
        l2vpnAc.setDevID(mo.getDevID());
        l2vpnAc.setVrID(mo.getVrID());
        // The CCC FDN has no interface name, so the AC gets the instance name instead.
        l2vpnAc.setInstanceName(mo.getInstanceName());
        mo.setL2vpnAcs(new ArrayList<>());
        mo.getL2vpnAcs().add(l2vpnAc);

        return mo;
    }

    public Class<VpwsInstance> getMoClass() {
        return VpwsInstance.class;
    }
}
