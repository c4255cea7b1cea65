/*
 * Counts channelized POS (StmPort) ports on one network element at a given speed. The total comes
 * from the stored port inventory filtered to POS type. The used and configured counts each merge
 * StmPort lists from four interface-service queries (tunnel, serial, L3VPN, CES) after the same
 * speed filter. Protected ports are not counted for this type.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class GetCPosPortNum extends AbstractGetSpecPortNum {
    @Override
    public int getAllPortsNumOfNE(int neID, int speed) {
        // Reads every port of the NE, keeps the POS-type ones, then keeps those matching the
        // speed. The count is the size of the resulting set.
        Collection<Port> allPorts = TEDaoUtility.doQueryPortInfo(neID);
        Collection<Port> allCPosPorts = TEDaoUtility.getPortsByType(allPorts, Port.PORT_TYPE_ENUM.POS);
        Set<StmPort> allCPosPortsWithSpeed =TEUtility.getCposPortsBySpeed(allCPosPorts, speed);
        return allCPosPortsWithSpeed.size();
    }

    @Override
    public int getUsedPortsNumOfNE(int neID, int speed) {
        // Results go into one set, so a port reported by several services is counted once, as far
        // as StmPort equality identifies it.
        Set<StmPort> allUsedPorts = new HashSet<StmPort>();
        //in tunnel
        Set<StmPort> tunnelUsedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                        queryStmPortListOfDeployInTunnelByNEID(neID), speed);
        allUsedPorts.addAll(tunnelUsedPorts);
        //in serial
        Set<StmPort> serialUsedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                        queryStmPortInfoWithSerialByNEID(neID), speed);
        allUsedPorts.addAll(serialUsedPorts);
        //in l3vpn
        Set<StmPort> l3vpnUsedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                queryStmPortListOfDeployInL3VPNByNEID(neID), speed);
        allUsedPorts.addAll(l3vpnUsedPorts);
        //in ces
        Set<StmPort> cesUsedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                queryStmPortListOfDeployInCESByNEID(neID), speed);
        allUsedPorts.addAll(cesUsedPorts);
        
        return allUsedPorts.size();
    }

    @Override
    public int getConfigedPortsNumOfNE(int neID, int speed) {
        // Same union as getUsedPortsNumOfNE, but tunnel, L3VPN and CES use the queries without the
        // deploy qualifier.
        Set<StmPort> allConfigedPorts = new HashSet<StmPort>();
        //in tunnel
        Set<StmPort> tunnelConfigedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                        queryStmPortListInTunnelByNEID(neID), speed);
        allConfigedPorts.addAll(tunnelConfigedPorts);
        //in serial
        Set<StmPort> serialConfigedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                        queryStmPortInfoWithSerialByNEID(neID), speed);
        allConfigedPorts.addAll(serialConfigedPorts);
        //in l3vpn
        Set<StmPort> l3vpnConfigedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                queryStmPortListInL3VPNByNEID(neID), speed);
        allConfigedPorts.addAll(l3vpnConfigedPorts);
        //in ces
        Set<StmPort> cesConfigedPorts = TEUtility.getCposPortsBySpeed(getInterfaceService().
                                                queryStmPortListInCESByNEID(neID), speed);
        allConfigedPorts.addAll(cesConfigedPorts);
        
        return allConfigedPorts.size(); 
    }

    @Override
    public int getProtectedPortsNumOfNE(int neID, int speed) {
        // Always 0 for POS ports, whatever the NE or speed.
        return 0;
    }

}
