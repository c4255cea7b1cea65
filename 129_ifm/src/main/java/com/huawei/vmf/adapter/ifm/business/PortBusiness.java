/*
 * Static helpers that look up device ports and port-related records through the InterfaceDao and
 * narrow them by port type. Queries build index objects that carry only the fields to match on
 * (device ID, plus name, VR ID, slot or entity position) and pass them to the DAO's queryByFields
 * or queryByKey. Several of these catch VMFException, log it at debug level and return an empty
 * collection. The STM queries chain together: interface names are gathered from L3VPN interfaces,
 * L2VPN ACs or static tunnels through InterfaceBusiness, turned into ports by
 * queryPortInforsByIfNameList, then filtered by filterPortsByType or isSDHPort with the codes
 * 0x801 and 0x1001c. Apart from the logger, no state is shared between calls.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class PortBusiness
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PortBusiness.class);
    
    /**
     * Chassis ID written into every slot-scoped Port key built by queryPortsBySlots.
     */
    private static final Integer CHASSIC = 1;
    
    /**
     * Only static methods are offered, so instances are never created.
     */
    private PortBusiness()
    {
        
    }
    
    /**
     * <p>
     * Description: filter port mo by port types.
     * </p>
     * @param portList
     * @param portTypes
     * @return Collection<Port>
     */
    public static Collection<Port> filterPortsByType(Collection<Port> portList, int... portTypes)
    {
        // A null or empty port collection gives an immutable empty list. A null or empty type
        // array returns the input collection itself, unfiltered and not copied.
        if (CollectionUtils.isEmpty(portList))
        {
            return Collections.emptyList();
        }
        if (ArrayUtils.isEmpty(portTypes))
        {
            return portList;
        }

        // Input order is kept and null entries are dropped. The break at the first matching type
        // adds each port at most once, even if portTypes repeats a code. Example: types {0x801,
        // 0x1001c} applied to ports typed 0x801, 1025 and 0x1001c keep the first and the third.
        Collection<Port> returnData = new ArrayList<Port>();
        for (Port port : portList)
        {
            if (port == null)
            {
                continue;
            }
            for (int portType : portTypes)
            {
                if (port.getPortType() == portType)
                {
                    returnData.add(port);
                    break;
                }
            }
        }
        return returnData;
    }
    
    /**
     * <p>
     * Description: Query LagMembers By device ID.
     * </p>
     * @param devID
     * @param cascade
     * @return Collection<LagMemberIf>
     */
    public static Collection<LagMemberIf> queryLagMemberIfsById(int devID, boolean cascade)
    {
        // Only devID is set on the index, so the query matches the LAG members of that device;
        // cascade is passed unchanged to the DAO.
        LagMemberIf index = new LagMemberIf();
        index.setDevID(devID);

        InterfaceDao dao =
            (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        try
        {
            return dao.queryByFields(LagMemberIf.class, new String[]{"devID"}, Collections.singletonList(index), cascade);

        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInLAGByNEID is failed!" + e);
            // A failed query looks the same to callers as a device with no LAG members.
            return Collections.<LagMemberIf> emptyList();
        }
    }
    
    /**
     * <p>
     * Description: get stm port names.
     * </p>
     * @param aclist
     * @return Collection<String>
     */
    public static Collection<String> getSDHPortNames(Collection<L2vpnAc> aclist)
    {
        // A null or empty AC list short-circuits before any type lookup.
        if (CollectionUtils.isEmpty(aclist))
        {
            return Collections.emptyList();
        }
        Collection<String> nameList = new ArrayList<String>(aclist.size());
        int inIfType;
        for (L2vpnAc ac : aclist)
        {
            // The type comes from the interface name through U2KInterfaceTypeMapping. Matching
            // names are kept in input order, and duplicates are not removed.
            inIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ac.getInterfaceName());
            if (isSDHPort(inIfType))
            {
                nameList.add(ac.getInterfaceName());
            }
        }
        return nameList;
    }
    
    private static boolean isSDHPort(int type)
    {
        // These are the same two codes that the L3VPN STM queries pass to filterPortsByType, so
        // name-based and port-based STM checks accept the same types.
        return 0x801 == type || 0x1001c == type;
    }
    
    /**
     * <p>
     * Description: get stm ports used in L3VPN.
     * </p>
     * @param devID
     * @return Collection<Port>
     */
    public static Collection<Port> queryStmPortsInL3VPNByNEID(int devID)
    {
        // This is a two-step lookup: first the L3VPN instances of the device, then their
        // interfaces matched on devID, vrID and vrfName.
        List<L3vpnInstance> instanceList = new ArrayList<L3vpnInstance>();
        Collection<L3vpnInstance> list = null;
        L3vpnInstance index = new L3vpnInstance();
        index.setDevID(devID);
        instanceList.add(index);
        InterfaceDao dao =
            (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            list = dao.queryByFields(L3vpnInstance.class, new String[]{"devID"}, instanceList, false);
            
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInPWByNEID is failed!" + e);
        }
        // Returns null, not an empty list, when the instance query fails or finds nothing. A
        // failure in the second query instead leaves l3List null, and that null is handed on to
        // InterfaceBusiness.getVpnIfNames.
        if (CollectionUtils.isEmpty(list))
        {
            return null;
        }
        // One L3vpnIf index is built per instance, copying its vrID and vrfName so that the second
        // query matches the interfaces bound to each instance.
        List<L3vpnIf> l3Indexes = new ArrayList<L3vpnIf>(list.size());
        for (L3vpnInstance ins : list)
        {
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(devID);
            l3vpnIf.setVrID(ins.getVrID());
            l3vpnIf.setVrfName(ins.getVrfName());
            l3Indexes.add(l3vpnIf);
        }
        Collection<L3vpnIf> l3List = null;
        try
        {
            l3List = dao.queryByFields(L3vpnIf.class, new String[]{"devID", "vrID", "vrfName"}, l3Indexes, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInPWByNEID is failed!" + e);
        }
        Collection<String> nameList = InterfaceBusiness.getVpnIfNames(l3List);
        // Query the port information by the interface names, then keep only stm ports
        Collection<Port> ethList = queryPortInforsByIfNameList(devID, nameList);
        return filterPortsByType(ethList, 0x801, 0x1001c);
    }
    
    /**
     * <p>
     * Description: query ports by the main interface names of the given interfaces.
     * </p>
     * @param devID
     * @param nameList
     * @return Collection<Port>
     */
    public static Collection<Port> queryPortInforsByIfNameList(int devID, Collection<String> nameList)
    {
        // Null or empty names return before the main-name mapping and the DAO are reached.
        if (CollectionUtils.isEmpty(nameList))
        {
            return Collections.emptyList();
        }
        // Each name is first mapped by InterfaceBusiness to its main interface name. One Port
        // index per main name is then built with devID and name, the two fields the DAO query
        // matches on.
        Collection<String> protNames = InterfaceBusiness.getMainIfNameByInterfaceName(devID, nameList);
        Collection<Port> indexs = new ArrayList<Port>(protNames.size());
        Port index;
        for (String ifName : protNames)
        {
            index = new Port();
            index.setDevID(devID);
            index.setName(ifName);
            indexs.add(index);
        }
        try
        {
            InterfaceDao dao =
                (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByFields(Port.class, new String[]{"devID", "name"}, indexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query getEthPortInfosByNeIDAndNameList is failed!" + e);
            return Collections.<Port> emptyList();
        }
    }
    
    /**
     * <p>
     * Description: Query the name of the STM port bound to the tunnel
     * </p>
     * @param devID
     * @return Collection<String>
     */
    public static Collection<String> queryStmPortNameListInTunnelByNEID(int devID)
    {
        return queryStmPortNamesInTunnel(devID, false);
    }
    
    /**
     * Shared by both tunnel queries: onlyDeployed is false for queryStmPortNameListInTunnelByNEID
     * and true for queryStmPortNameListOfDeployInTunnelByNEID.
     */
    public static Collection<String> queryStmPortNamesInTunnel(int devID, boolean onlyDeployed)
    {
        Collection<StaticTunnel> list = InterfaceBusiness.queryStaticTunnelsByDevId(devID);
        return getSDHPortNames(list, onlyDeployed);
    }
    
    /**
     * <p>
     * Description: collect the stm port names from static tunnels.
     * </p>
     * @param list
     * @param onlyDeployed
     * @return Collection<String>
     */
    private static Collection<String> getSDHPortNames(Collection<StaticTunnel> list, boolean onlyDeployed)
    {
        // The HashSet collapses names shared by several tunnels, so the result has no defined
        // order.
        Collection<String> ethNameList = new HashSet<String>();
        int inIfType;
        for (StaticTunnel ins : list)
        {
            // When onlyDeployed is set, tunnels whose deploy status is 0 are skipped.
            if (onlyDeployed && 0 == ins.getDeployStatus())
            {
                continue;
            }
            inIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ins.getIncomingIfName());
            // At most one name is added per tunnel. If the incoming interface is an STM port not
            // yet collected, it is added and the outgoing interface is never examined; otherwise
            // the outgoing interface is tested. Example: a tunnel whose incoming and outgoing
            // interfaces are both STM contributes only its incoming name, unless that name was
            // collected already.
            if (isSDHPort(inIfType) && !ethNameList.contains(ins.getIncomingIfName()))
            {
                ethNameList.add(ins.getIncomingIfName());
                continue;
            }
            int outIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ins.getOutgoingIfName());
            if (isSDHPort(outIfType) && !ethNameList.contains(ins.getOutgoingIfName()))
            {
                ethNameList.add(ins.getOutgoingIfName());
            }
        }
        return ethNameList;
    }
    
    /**
     * <p>
     * Description: get stm port of deployed service in CES.
     * </p>
     * @param devID
     * @return Collection<String>
     */
    public static Collection<String> queryStmPortNameListOfDeployInCESByNEID(int devID)
    {
        // The VPWS instances are fetched with the arguments true, false and null. Their ACs are
        // then filtered by interface name through getSDHPortNames.
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, true, false, null);
        Collection<L2vpnAc> l2List = InterfaceBusiness.queryL2vpnAcsByVpws(list);
        return getSDHPortNames(l2List);
        
    }
    
    /**
     * <p>
     * Description: get stm port of deployed service in L3VPN.
     * </p>
     * @param devID
     * @return Collection<Port>
     */
    public static Collection<Port> queryStmPortsOfDeployInL3VPNByNEID(int devID)
    {
        // Unlike queryStmPortsInL3VPNByNEID, names come directly from getL3vpnIfNames. The result
        // is never null, because an empty or missing port list becomes an empty list in
        // queryPortInforsByIfNameList or filterPortsByType.
        Collection<String> nameList = InterfaceBusiness.getL3vpnIfNames(devID, true);
        
        // Query the port information by the interface names, then keep only stm ports
        Collection<Port> ethList = queryPortInforsByIfNameList(devID, nameList);
        return filterPortsByType(ethList, 0x801, 0x1001c);
    }
    
    /**
     * <p>
     * Description: Query the stm port names from deployed static tunnels.
     * </p>
     * @param devID
     * @return Collection<String>
     */
    public static Collection<String> queryStmPortNameListOfDeployInTunnelByNEID(int devID)
    {
        return queryStmPortNamesInTunnel(devID, true);
    }
    
    /**
     * <p>
     * Description: get the ports of the LAG member interfaces.
     * </p>
     * @param devID
     * @param isActorBearService
     * @return Collection<Port>
     */
    public static Collection<Port> queryEthPortListInLAGByNEID(int devID, boolean isActorBearService)
        throws VMFException
    {
        // Query the port information by the names of the LAG member interfaces.
        Collection<LagMemberIf> lagMemberIfs = queryLagMemberIfsById(devID, true);
        // LAG members are loaded with cascade true, then mapped to their interfaces, with
        // isActorBearService passed through. Those interface names are resolved to ports with the
        // same main-name lookup as the STM queries.
        Collection<Interface> ifmlist =
            InterfaceBusiness.queryInterfaceByLagMemIf(lagMemberIfs, isActorBearService);
        Collection<String> nameList = InterfaceBusiness.getIfNames(ifmlist);
        return queryPortInforsByIfNameList(devID, nameList);
        
    }
    
    /**
     * <p>
     * Description: query eth port info by ports.
     * </p>
     * @param ports
     * @return Collection<EthernetPort>
     */
    public static Collection<EthernetPort> queryEthernetPortInfoByPorts(Collection<Port> ports)
    {
        if(CollectionUtils.isEmpty(ports))
        {
            return Collections.emptyList();
        }
        // Only ports of type 1025 go on. Each one becomes an EthernetPort key holding devID, vrID
        // and entity position, and the keys are looked up with queryByKey without cascade.
        ports = filterPortsByType(ports, 1025);
        Collection<EthernetPort> indexs = new ArrayList<EthernetPort>();
        EthernetPort index;
        for (Port port : ports)
        {
            index = new EthernetPort();
            index.setDevID(port.getDevID());
            index.setVrID(port.getVrID());
            index.setPosition(port.getEntPosition());
            indexs.add(index);
            
        }
        
        try
        {
            InterfaceDao dao =
                (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByKey(EthernetPort.class, indexs, false);
        }
        catch (VMFException e)
        {
            LOGGER.debug("InterfaceBusiness queryEthernetPortInfoByPort is failed!" + e);
            return Collections.emptyList();
        }
    }
    
    /**
     * <p>
     * Description: query stm port info by ports.
     * </p>
     * @param ports
     * @param cascade
     * @return Collection<StmPort>
     */
    public static Collection<StmPort> queryStmPortsByPorts(Collection<Port> ports, boolean cascade)
    {
        if(CollectionUtils.isEmpty(ports))
        {
            return Collections.emptyList();
        }
        // Only type 0x801 is kept here, not 0x1001c. Otherwise the steps match
        // queryEthernetPortInfoByPorts, except that cascade is passed through to the DAO.
        ports = filterPortsByType(ports, 0x801);
        Collection<StmPort> indexs = new ArrayList<StmPort>();
        StmPort index;
        for (Port port : ports)
        {
            index = new StmPort();
            index.setDevID(port.getDevID());
            index.setVrID(port.getVrID());
            index.setPosition(port.getEntPosition());
            indexs.add(index);
            
        }
        
        try
        {
            InterfaceDao dao =
                (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            return dao.queryByKey(StmPort.class, indexs, cascade);
        }
        catch (VMFException e)
        {
            LOGGER.debug("InterfaceBusiness queryStmPortsByPorts is failed!" + e);
            return Collections.emptyList();
        }
    }
    
    public static Collection<Port> queryPortsBySlots(int devID, Collection<Integer> slotList) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        Collection<Port> portMos = new HashSet<Port>();
        // With no slots, a single key with devID and vrID 0 and no chassis or slot is queried.
        // With slots, one key is built per slot on chassis CHASSIC. Example: slots [2, 3] give
        // keys (devID, 0, 1, 2) and (devID, 0, 1, 3). DAO errors are not caught and reach the
        // caller as VMFException.
        if (CollectionUtils.isEmpty(slotList))
        {
            Port portMo = new Port();
            portMo.setDevID(devID);
            portMo.setVrID(0);
            portMos.add(portMo);
        }
        else
        {
            for (Integer slot : slotList)
            {
                Port portMo = new Port();
                portMo.setDevID(devID);
                portMo.setVrID(0);
                portMo.setChassisID(CHASSIC);
                portMo.setSlotID(slot);
                portMos.add(portMo);
            }
        }
        return dao.queryByKeyNoCheck(Port.class, portMos, false);
    }
   
}
