package com.huawei.vmf.extendpoint.framework;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;

/**
 * Port name extend point: an application registers it to name ports and build port FDNs its own
 * way (e.g. by the device's domain) instead of the FDN parsers' default layout. A method that
 * returns null leaves the default in place.
 */
public interface ISwitchPortName
{
    /**
     * @return the device's (VRP) name of the port at NE, slot, subcard and port
     */
    String convertToVrpPortName(int neID, int slotID, int subCard, int port);

    /**
     * @return the FDN of the physical port at NE, slot and port
     */
    StrUIDFactory convertToPortFdnByDomain(int neID, int slotID, int port);

    /**
     * @return the FDN of the logical port at NE, slot and port of that port type
     */
    StrUIDFactory convertToPortFdnByDomain(int neID, int slotID, int port, int porttype);

    /**
     * @return the device's (VRP) name of the logical port vport of that port type
     */
    String convertToVrpVlanSubPortName(int neID, long vport, long vporttype);

    /**
     * @return the FDN of the sub-interface vport of the NE's VR
     */
    StrUIDFactory convertToVlanSubPortNameByDomain(int neID, int vrID, long vport);
}
