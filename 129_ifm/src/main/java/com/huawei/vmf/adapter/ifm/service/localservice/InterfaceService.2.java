package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IInterfaceRtnSAPProcessExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.vpls.translation.asn.IQAsnSAPL2MultiCastLimitTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.IpAddressBusiness;
import com.huawei.vmf.adapter.ifm.business.PortBusiness;
import com.huawei.vmf.adapter.ifm.business.VClusterBusiness;
import com.huawei.vmf.adapter.ifm.business.sap.QAsnGetSap;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.util.StringZipUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);
    
    /**
     * Attaches to each interface the Board that holds its port. It resolves interface to port by
     * device ID and position, and then port to board by device, chassis and slot. If either query
     * fails or returns nothing, the method returns quietly and leaves every interface unchanged.
     */
    public void loadInterfaceWithBoard(Collection<Interface> ifmModels) {
        LOGGER.error("query loadInterfaceWithBoard begin");
        if (CollectionUtils.isEmpty(ifmModels)) {
            LOGGER.debug("query loadInterfaceWithBoard :ifms is no data ");
            return;
        }
        
        List<Port> portModels = new ArrayList<>();
        
        HashMap<String, List<Interface>> mapPorttoIfmList = new HashMap<String, List<Interface>>();
        
        // Interfaces whose name yields no position are skipped and never get a board. A duplicate
        // position adds a second identical Port query model.
        for (Interface model : ifmModels) {
            String entPosition = InterfaceUtil.getPositionFromInterfaceName(model.getIfName());
            if (StringUtil.isEmpty(entPosition)) {
                continue;
            }
            Port portInfo = new Port();
            portInfo.setDevID(model.getDevID());
            portInfo.setEntPosition(entPosition);
            portModels.add(portInfo);
            
            String key = CommonUtil.composeTmpKey(model.getDevID(), entPosition);
            // Several interfaces can share one device and position, for example a port and its
            // sub-interfaces, so the map keeps a list per key rather than a single interface.
            List<Interface> ifmList = mapPorttoIfmList.computeIfAbsent(key, s -> new ArrayList<>());
            ifmList.add(model);
            
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        Collection<Port> resPorts = null;
        try {
            // 获取Port信息
            resPorts =
                dao.queryByFields(Port.class, new String[] {"devID", "entPosition"}, portModels, false);
            LOGGER.error("query loadInterfaceWithBoard :query port end");
            if (CollectionUtils.isEmpty(resPorts)) {
                LOGGER.debug("query loadInterfaceWithBoard :donot query port data ");
                return;
            }
            
        }
        catch (VMFException e) {
            LOGGER.debug("query loadInterfaceWithBoard query port fail: ", e);
            return;
        }
        
        LOGGER.error("query loadInterfaceWithBoard :query board begin");
        // One board key is built per port, so ports in the same slot produce duplicate board keys.
        List<Board> boardModels = new ArrayList<>(resPorts.size());
        Board queryBoard = null;
        for (Port queryPort : resPorts) {
            queryBoard = new Board();
            queryBoard.setDevID(queryPort.getDevID());
            queryBoard.setChassisID(queryPort.getChassisID());
            queryBoard.setSlotID(queryPort.getSlotID());
            boardModels.add(queryBoard);
        }
        
        Collection<Board> resBoards = null;
        try {
            resBoards = dao.queryByKey(Board.class, boardModels, false);
            if (CollectionUtils.isEmpty(resBoards)) {
                LOGGER.debug("query loadInterfaceWithBoard :donot query board data ");
                return;
            }
            LOGGER.error("query loadInterfaceWithBoard :query board end");
        }
        catch (VMFException e) {
            LOGGER.debug("query loadInterfaceWithBoard query board fail: ", e);
            return;
        }
        
        for (Port resPort : resPorts) {
            int devID = resPort.getDevID();
            int chassisID = resPort.getChassisID();
            int slotID = resPort.getSlotID();
            // The key must be composed the same way as in the first loop, from devID and
            // entPosition. Otherwise the lookup misses and the interfaces are left without a
            // board.
            String key = CommonUtil.composeTmpKey(resPort.getDevID(), resPort.getEntPosition());
            List<Interface> tempIfmList = mapPorttoIfmList.get(key);
            Board board = null;
            // This is a linear scan per port, so the cost is ports × boards. The first matching
            // board wins.
            for (Board resBoard : resBoards) {
                if (devID == resBoard.getDevID() && chassisID == resBoard.getChassisID()
                    && slotID == resBoard.getSlotID()) {
                    board = resBoard;
                    break;
                }
            }
            
            if (CollectionUtils.isEmpty(tempIfmList) || board == null) {
                continue;
            }
            
            for (Interface tempIfm : tempIfmList) {
                tempIfm.addKeyRefMo(board);
            }
            
        }
        LOGGER.error("query loadInterfaceWithBoard end");
    }
    
    @Override
    public Collection<Interface> processSAP(Collection<Interface> interfaceKeys, Object context) throws VMFException {
        LOGGER.info("processSAP in, interfaceKeys imf data: {}",
            StringZipUtils.compress(StringUtils.join(interfaceKeys, System.getProperty("line.separator"))));
        
        // The context must be an IAsnTranslationContext or null; any other type throws
        // ClassCastException before the query runs.
        IAsnTranslationContext asnTranslationContext = (IAsnTranslationContext)context;
        
        // 查询db的Interface，根据传入的条件进行查询
        Collection<Interface> ifs = QAsnGetSap.queryByInterface(interfaceKeys, asnTranslationContext);
        // At debug level the full compressed data is logged; otherwise only the count, so ifs must
        // be non-null at this point.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("query from db: data: {}",
                StringZipUtils.compress(StringUtils.join(ifs, System.getProperty("line.separator"))));
        }
        else {
            LOGGER.info("query from db: ifs size is : {}", ifs.size());
        }
        
        // vpn组播VSI数目规格校验与处理
        IQAsnSAPL2MultiCastLimitTranslatorExtPoint l2McVsiLimit =
            (IQAsnSAPL2MultiCastLimitTranslatorExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnSAPL2MultiCastLimitTranslatorExtPoint.class);
        if (null != l2McVsiLimit) {
            LOGGER.info("l2McVsiLimit != null.");
            l2McVsiLimit.processSAP(ifs, context);
        }
        
        IInterfaceRtnSAPProcessExtPoint rtnSAPProcessExtPoint =
            (IInterfaceRtnSAPProcessExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceRtnSAPProcessExtPoint.class);
        // When this extension point is present it fully replaces the remaining steps: no MOs are
        // written to the transaction context and the associate-function extensions never run. Only
        // the multicast limit step above still applies.
        if (null != rtnSAPProcessExtPoint) {
            LOGGER.info("rtnSAPProcessExtPoint != null.");
            return rtnSAPProcessExtPoint.processSAP(ifs, context);
        }
        
        // A null translation context is tolerated only here, after both extension points have
        // received it. The result is the queried interfaces with nothing recorded.
        if (asnTranslationContext == null) {
            LOGGER.warn("asnTranslationContext is null.");
            return ifs;
        }
        
        // 将与Interface相关的数据写入context中，用于后续记录存入context中
        
        LOGGER.info("addMo2Context recorders before. OperType= {}", asnTranslationContext.getOperType());
        printContextContent(asnTranslationContext.getTransactionContext());
        
        Context txCtx = asnTranslationContext.getTransactionContext();
        EOperationType operType = asnTranslationContext.getOperType();
        
        // Each interface is recorded first, then every key-referenced MO on it, then every MO
        // those reference in turn, so two levels below the interface are captured. Deeper
        // references are not added. Because peek runs per element as the stream is pulled, the
        // records interleave per interface rather than all interfaces first.
        ifs.stream()
            .peek(ifinfo -> addMo2Context(txCtx, operType, ifinfo, false))
            .flatMap(ifinfo -> ifinfo.getKeyRefMos().values().stream())
            .flatMap(Collection::stream)
            .peek(keyRefMO -> addMo2Context(txCtx, operType, keyRefMO, true))
            .flatMap(keyRefMO -> keyRefMO.getKeyRefMos().values().stream())
            .flatMap(Collection::stream)
            .forEach(keyRefMO -> addMo2Context(txCtx, operType, keyRefMO, true));
        
        LOGGER.info("addMo2Context recorders after.");
        printContextContent(asnTranslationContext.getTransactionContext());
        
        // 执行引出点业务处理
        Collection<Object> funSet =
            ExtendPointServiceMgr.getInstance().getExtendIfmFunction(IIfmAssociateFunctionExtPoint.class);
        if (!CollectionUtils.isEmpty(funSet)) {
            for (Object obj : funSet) {
                if (obj instanceof IIfmAssociateFunctionExtPoint) {
                    IIfmAssociateFunctionExtPoint ext = (IIfmAssociateFunctionExtPoint)obj;
                    ext.processSAP(ifs, (IAsnTranslationContext)context);
                }
            }
        }
        LOGGER.info("processSAP out. processSAP result data: {}",
            StringZipUtils.compress(StringUtils.join(ifs, System.getProperty("line.separator"))));
        return ifs;
    }
    
    /**
     * Logs only the per-class change counts, first for pending changes and then for DB changes.
     * Classes with no changes are skipped.
     */
    private void printContextContent(Context context) {
        
        if (null == context) {
            LOGGER.info("context == null");
            return;
        }
        
        Map<Class<?>, IMOChangeRecord<?>> changeRecordMap = null;
        changeRecordMap = context.getAllChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges())) {
                    LOGGER.info("dev class type: {}, data size is : {}", key.getName(), value.getAllChanges()
                        .size());
                }
            });
        }
        
        changeRecordMap = context.getAllDBChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                if (!CollectionUtils.isEmpty(value.getAllChanges())) {
                    LOGGER.info("dev class type: {}, data size is : {}", key.getName(), value.getAllChanges()
                        .size());
                }
            });
        }
    }
    
    // 处理虚拟簇
    public void processVclusterIf(Interface interfaceKey, QAsnSAP sapAsn, Object context)
        throws VMFException {
        VClusterBusiness.processVclusterIf(interfaceKey, sapAsn, context);
    }
    
    /**
     * Returns null when no Ethernet port information is found for the port.
     */
    public EthernetPort queryEthernetPortInfoByPort(Port port) {
        Collection<EthernetPort> ethList = PortBusiness.queryEthernetPortInfoByPorts(Collections.singleton(port));
        return ethList.stream().findFirst().orElse(null);
    }
    
    public Collection<EthernetPort> queryEthernetPortInfoByPorts(Collection<Port> ports) {
        return PortBusiness.queryEthernetPortInfoByPorts(ports);
    }
    
    /**
     * Returns the ports in the given slots whose same-named interface has one of the requested
     * types. Each matching port gets that interface as a key-ref MO, and the interface gets its
     * sub-interfaces.
     */
    public Collection<Port> queryEthInfoListBySlot(int devID, Collection<Integer> slotList,
        Collection<Integer> typeList) throws VMFException {
        
        // 获取端口
        Collection<Port> portList = PortBusiness.queryPortsBySlots(devID, slotList);
        if (CollectionUtils.isEmpty(portList)) {
            return Collections.emptyList();
        }
        // 获取接口
        Collection<Interface> ifList = InterfaceBusiness.queryInterfacesByDevID(devID);
        if (CollectionUtils.isEmpty(ifList)) {
            return Collections.emptyList();
        }
        
        HashSet<Integer> tpyeSet = new HashSet<>();
        // An empty type list, or a null entry in it, falls back to type 1025. The same value is
        // used as the port type filter in the L3VPN queries.
        if (CollectionUtils.isEmpty(typeList)) {
            tpyeSet.add(1025);
        }
        else {
            for (Integer type : typeList) {
                tpyeSet.add(null == type ? 1025 : type);
            }
        }
        
        Collection<Port> resList = new ArrayList<>();
        for (Port portInfo : portList) {
            for (Interface ifInfo : ifList) {
                // Port and interface are matched by exact name equality, so getName must not be
                // null. A port can be added more than once if several interfaces share its name.
                if (portInfo.getName().equals(ifInfo.getIfName()) && tpyeSet.contains(ifInfo.getiQIfType())) {
                    resList.add(portInfo);
                    
                    portInfo.addKeyRefMo(ifInfo);
                    // Sub-interfaces are found among interfaces of the same device whose parent
                    // interface name equals this interface's name.
                    ifInfo.addKeyRefMos(getSubIfInfo(ifInfo, ifList));
                }
            }
        }
        
        return resList;
    }
    
    /**
     * The result is empty, never null, when nothing has this interface as parent.
     */
    private Collection<Interface> getSubIfInfo(Interface ifInfo, Collection<Interface> ifList) {
        Collection<Interface> subIfs = new ArrayList<>();
        for (Interface subIfInfo : ifList) {
            if (ifInfo.getIfName().equals(subIfInfo.getIfParentIfName())) {
                subIfs.add(subIfInfo);
            }
        }
        return subIfs;
    }
    
    /**
     * A null slotID is passed through as a single null element. A null type becomes 1025 in the
     * overload.
     */
    public Collection<Port> queryEthInfoListBySlot(int devID, Integer slotID, Integer type) throws VMFException {
        return queryEthInfoListBySlot(devID, Collections.singletonList(slotID), Collections.singletonList(type));
    }
    
    /**
     * The false flag selects non-deployed ports, as opposed to the deploy variant below. Results
     * are filtered to port type 1025.
     */
    public Collection<Port> queryEthPortListInL3VPNByNEID(int devID) {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, false);
        return PortBusiness.filterPortsByType(portList, 1025);
    }
    
    public Collection<Port> queryEthPortListInPWByNEID(int devID) {
        // 查询该设备中的VPWS实例集合
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, false, true, 5);
        List<String> ethNameList = new ArrayList<>();
        for (VpwsInstance ins : list) {
            // 从一个实例中获取ac的接口名
            ethNameList.addAll(InterfaceBusiness.getIfNameFromL2vpnAc(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryEthPortListInTunnelByNEID(int devID) {
        Collection<StaticTunnel> list = InterfaceBusiness.queryStaticTunnelsByDevId(devID);
        // The boolean flag is false here and true in the deploy variant; this is the only
        // difference between the two tunnel queries.
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNames(list, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryEthPortListInVPLSByNEID(int devID) {
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, true);
        
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNameFromVplsInstance(list, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryEthPortListOfDeployInL3VPNByNEID(int devID) {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, true);
        return PortBusiness.filterPortsByType(portList, 1025);
    }
    
    public Collection<Port> queryEthPortListOfDeployInPWByNEID(int devID) {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, true, false, 5);
        Collection<String> ethNameList = InterfaceBusiness.getL2AcIfNames(list);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryEthPortListOfDeployInTunnelByNEID(int devID) {
        Collection<StaticTunnel> list = InterfaceBusiness.queryStaticTunnelsByDevId(devID);
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNames(list, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryEthPortListOfDeployInVPLSByNEID(int devID) {
        Collection<VplsInstance> list = InterfaceBusiness.queryVplsInstancesByDevId(devID, true);
        Collection<String> ethNameList = InterfaceBusiness.getEthIfNameFromVplsInstance(list, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    /**
     * Fills in the map in place. The keys are (devID, ifIndex) pairs, and the value is set to the
     * interface name found for each key. Keys with no matching interface keep their original
     * value. A null or empty map is a no-op.
     */
    public void queryIfNameByIfIndex(Map<Pair<Integer, Integer>, String> mapIfName) throws VMFException {
        if (mapIfName == null || 0 == mapIfName.size()) {
            return;
        }
        
        Collection<Interface> ifList = InterfaceBusiness.queryInterfacesByDevIdAndIfIndex(mapIfName.keySet());
        
        for (Interface ifInfo : ifList) {
            Pair<Integer, Integer> pairIfIndex = new Pair<>(ifInfo.getDevID(), ifInfo.getIfIndex());
            mapIfName.put(pairIfIndex, ifInfo.getIfName());
        }
    }
    
    /**
     * Maps each IP address to at most one interface, namely the first one that has the same
     * device, VR and interface name. An IP with no match maps to an empty list. Returns null, not
     * an empty map, when no address, no interface or a query failure occurs.
     */
    public Map<String, Collection<Interface>> queryInterfaceInfoListByIP(Collection<String> ipList) {
        
        Collection<AbstractIpAddress> ipAddrList = IpAddressBusiness.queryIpAddressesDetailByIps(ipList);
        if (CollectionUtils.isEmpty(ipAddrList)) {
            return null;
        }
        
        Collection<Interface> ifMos = new ArrayList<>();
        Interface temp = null;
        for (AbstractIpAddress ipAddr : ipAddrList) {
            
            // Only the key fields devID, vrID and ifName are set, because the builder output is
            // used solely as a queryByKey template.
            temp =
                (Interface)new InterfaceBuilder(new Interface()).devID(ipAddr.getDevID()).vrID(ipAddr.getVrID())
                    .ifName(ipAddr.getIfName()).getInstance();
            
            ifMos.add(temp);
        }
        
        // 获取接口信息
        InterfaceDao dao =
            (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> iFInfos = null;
        
        try {
            iFInfos = dao.queryByKey(Interface.class, ifMos, false);
        }
        catch (VMFException e) {
            LOGGER.debug("query queryInterfaceInfoListByIP is fail! ", e);
            return null;
        }
        if (CollectionUtils.isEmpty(iFInfos)) {
            return null;
        }
        
        Map<String, Collection<Interface>> result = new HashMap<>();
        for (AbstractIpAddress ipAddr : ipAddrList) {
            Collection<Interface> ifList = new ArrayList<>();
            for (Interface ifInfo : iFInfos) {
                if (InterfaceBusiness.hasSameIf(ifInfo, ipAddr)) {
                    ifList.add(ifInfo);
                    break;
                }
            }
            // If two address records share the same IP string, the later one overwrites the
            // earlier entry.
            result.put(ipAddr.getIpAddr(), ifList);
        }
        
        return result;
    }
    
}
