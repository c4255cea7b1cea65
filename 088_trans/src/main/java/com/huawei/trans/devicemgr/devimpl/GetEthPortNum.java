/*
 * Counts Ethernet ports on one network element at a given speed. The total is taken from the
 * stored port inventory filtered to ETH type. The used, configured and protected counts come from
 * interface-service queries, each filtered by speed through TEUtility.getEthPortsBySpeed and
 * merged into a set before counting. Used covers PW, VPLS, tunnel and L3VPN deployments,
 * configured covers the same four services through their non-deploy queries, and protected covers
 * LAG slave ports.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class GetEthPortNum extends AbstractGetSpecPortNum {
    @Override
    public int getAllPortsNumOfNE(int neID, int speed) {
        // Example: if the NE has 10 ports, 6 of them ETH and 4 of those at the requested speed,
        // the result is 4.
        Collection<Port> allPorts = TEDaoUtility.doQueryPortInfo(neID);
        Collection<Port> allEthPorts = TEDaoUtility.getPortsByType(allPorts, Port.PORT_TYPE_ENUM.ETH);
        Set<EthernetPort> allEthPortsWithSpeed =TEUtility.getEthPortsBySpeed(allEthPorts, speed);
        return allEthPortsWithSpeed.size();
    }

    @Override
    public int getUsedPortsNumOfNE(int neID, int speed) {
        // The set keeps a port that appears in both a PW and a VPLS list from being counted twice,
        // as far as EthernetPort equality identifies it.
        Set<EthernetPort> allUsedPorts = new HashSet<EthernetPort>();
        //in pw
        Set<EthernetPort> elineUsedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                queryEthPortListOfDeployInPWByNEID(neID), speed);
        allUsedPorts.addAll(elineUsedPorts);
        //in vpls
        Set<EthernetPort> elanUsedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                queryEthPortListOfDeployInVPLSByNEID(neID), speed);
        allUsedPorts.addAll(elanUsedPorts);
        //in tunnel
        Set<EthernetPort> tunnelUsedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                    queryEthPortListOfDeployInTunnelByNEID(neID), speed);
        allUsedPorts.addAll(tunnelUsedPorts);
        // Adding the same set a second time changes nothing, so tunnel ports are counted once.
        allUsedPorts.addAll(tunnelUsedPorts);
        //in l3vpn
        Set<EthernetPort> l3vpnUsedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                    queryEthPortListOfDeployInL3VPNByNEID(neID), speed);
        allUsedPorts.addAll(l3vpnUsedPorts);
        
        return allUsedPorts.size();
    }

    @Override
    public int getConfigedPortsNumOfNE(int neID, int speed) {
        // Mirrors getUsedPortsNumOfNE over the same four services, using their queries without the
        // deploy qualifier.
        Set<EthernetPort> allConfigedPorts = new HashSet<EthernetPort>(); 
        //in pw
        Set<EthernetPort> elineConfigedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                    queryEthPortListInPWByNEID(neID), speed);
        allConfigedPorts.addAll(elineConfigedPorts);
        //in vpls
        Set<EthernetPort> elanConfigedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                    queryEthPortListInVPLSByNEID(neID), speed);
        allConfigedPorts.addAll(elanConfigedPorts);
        //in tunnel
        Set<EthernetPort> tunnelConfigedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                        queryEthPortListInTunnelByNEID(neID), speed);
        allConfigedPorts.addAll(tunnelConfigedPorts);
        allConfigedPorts.addAll(tunnelConfigedPorts);
        // in l3vpn
        Set<EthernetPort> l3vpnConfigedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                        queryEthPortListInL3VPNByNEID(neID), speed);
        allConfigedPorts.addAll(l3vpnConfigedPorts);
        
        return allConfigedPorts.size(); 
    }

    @Override
    public int getProtectedPortsNumOfNE(int neID, int speed) {
        // Only LAG slave ports count as protected, so a port not in any LAG contributes nothing.
        Set<EthernetPort> allProtectedPorts = new HashSet<EthernetPort>();
        //in lag
        Set<EthernetPort> lagProtectedPorts = TEUtility.getEthPortsBySpeed(getInterfaceService().
                                                        querySlaveEthPortListInLAGByNEID(neID), speed);
        allProtectedPorts.addAll(lagProtectedPorts);
        
        return allProtectedPorts.size();
    }

}
