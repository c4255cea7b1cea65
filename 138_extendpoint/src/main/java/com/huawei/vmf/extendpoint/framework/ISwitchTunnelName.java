package com.huawei.vmf.extendpoint.framework;

import java.util.Collection;
import java.util.Map;

/**
 * Tunnel name extend point: an application registers it to name tunnels and build tunnel FDNs its
 * own way. A method that returns null leaves the default in place.
 */
public interface ISwitchTunnelName
{
    /**
     * @return the device's (VRP) name of the tunnel
     */
    String convertToVrpTunnelName(String tunnel);

    /**
     * @return the FDN of the tunnel of the NE's VR
     */
    String convertToTunnelFdnByDomain(int neID, int vrID, String tunnelName);

    /**
     * Replaces the tunnel names in the NE's configuration contents (values of map) by the device's
     * names, in place.
     */
    void convertToVrpTunnelNameByXmlStr(int neid, Map<Integer, Collection<String>> map);
}
