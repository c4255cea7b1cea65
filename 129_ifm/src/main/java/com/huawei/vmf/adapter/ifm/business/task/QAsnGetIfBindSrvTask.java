/*
 * Answers a request for the services bound to a list of interfaces, returning one service-info
 * record per interface. executeTask splits the requested keys into sub-interfaces and main
 * interfaces and adds the sub-interfaces stored under each main interface. It then asks the VPLS,
 * VPWS and VRF services for bindings; a main interface with no direct binding takes the binding of
 * the Vlanifs named after its port's PVID or trunk VLANs. IPv4 address records set the IP service
 * layer, and sub-interface and port VLAN data fill the VLAN lists and encapsulation type. All
 * steps read and update one map keyed by Interface, whose entries become the response list.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Task run with a request and a response object; its only instance state is the FDN parser, and
 * each call builds its own lists and maps.
 */
public class QAsnGetIfBindSrvTask extends AbstractQTask<QAsnGetIfBindSrvReq, QAsnGetIfBindSrvRsp>
{

    /**
     * Written to the response before any work, so it stays 0 unless a catch block overwrites it.
     */
    private static final int SUCCESS = 0;

    /**
     * Encapsulation type set for VLAN_TYPE and STACKING sub-interfaces.
     */
    private static final int ETHCTPTYPE_ENCAPULATION = 1;

    /**
     * Encapsulation type set for the DOT1Q_TERM, policy, 1:1 mapping and QinQ termination kinds.
     */
    private static final int ETHCTPTYPE_TERMINATION = 2;

    /**
     * Default type, set only when none is present yet; a flow type matched by no branch keeps it.
     */
    private static final int ETHCTPTYPE_NOTVLAN = 3;

    /**
     * Service layer given to an interface that has an IPv4 address record.
     */
    private static int SERVICE_LAYER_IP = 5;

    private static int INVALID_INT = -1;

    private static String INVALID_STRING = "--";

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnGetIfBindSrvTask.class);

    /**
     * Turns request keys into Interface objects in initIfms and turns map keys back into response
     * keys at the end.
     */
    private InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();

    @Override
    public void executeTask(QAsnGetIfBindSrvReq req, QAsnGetIfBindSrvRsp rsp, Task task)
    {
        // Assume success; only the two catch blocks below change the result.
        rsp.result.result = SUCCESS;

        Collection<Interface> subIfs = new ArrayList<Interface>();
        Collection<Interface> mainIfms = new ArrayList<Interface>();

        // Must run first, since every later step reads the two lists it fills.
        initIfms(req, subIfs, mainIfms);

        try
        {
            // 获取所有的子接口
            getSubIfByMainIf(subIfs, mainIfms);
            // An empty result is only logged; the main interfaces are still processed.
            if (CollectionUtils.isEmpty(subIfs))
            {
                LOGGER.info("getSubIfByMainIf return empty!");
            }

            //快速批量的接口
            Collection<Interface> ifms = new ArrayList<Interface>();
            // The combined list feeds the binding, IPv4 and default-fill steps; only mainIfms go
            // to addIfmSrvInfo and getL2VlanInfoByIfm.
            ifms.addAll(subIfs);
            ifms.addAll(mainIfms);

            //通过接口获取接口上的运务信息
            Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap = getSrvInfoByIfFdn(ifms);

            //对于主接口获取运务信息的，对于是否配置了Vlanif，需要到主VLAN子接口表获取
            addIfmSrvInfo(mainIfms, ifmSrvInfoMap);

            // Adds entries for interfaces that have an IPv4 address but no bound service, so they
            // are reported as IP layer.
            queryIpv4ByIfm(ifmSrvInfoMap, ifms);

            //没查到的，默认填充空
            for (Interface ifm : ifms)
            {
                // Gives every interface an entry, because the VLAN steps below only update entries
                // that already exist.
                if (!ifmSrvInfoMap.containsKey(ifm))
                {
                    QAsnInterfaceSrvInfo ifmSrvInfo = new QAsnInterfaceSrvInfo();
                    ifmSrvInfoMap.put(ifm, ifmSrvInfo);
                }
            }

            // Runs after the fill loop, so VLAN details can attach to every interface in the list,
            // bound or not.
            geEthSubVlanInfoByIfm(ifmSrvInfoMap);

            // Only main interfaces are passed, since PVID and trunk VLANs belong to the Ethernet
            // port record.
            getL2VlanInfoByIfm(ifmSrvInfoMap, mainIfms);

            //获取关联的接口信息
            for (Map.Entry<Interface, QAsnInterfaceSrvInfo> ifmSrvInfo : ifmSrvInfoMap.entrySet())
            {
                QAsnInterfaceSrvInfo ifSrvInfo = ifmSrvInfo.getValue();
                // The response key is rebuilt from the map key, so it reflects the Interface
                // stored in the map.
                ifSrvInfo.sapKey = ifmFdnParser.getUniResID(ifmSrvInfo.getKey());
                rsp.lstSuccessIfInfo.add(ifSrvInfo);
            }
        }
        catch (VMFException e)
        {
            // The response list is filled only by the final loop, so an exception from an earlier
            // step leaves it without entries from this call.
            rsp.result.result = e.getErrorCode();
            LOGGER.error("VMFException, ", e);
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(e.getErrorCode(),
                    "VMFException.");
        }
        catch (ServiceNotAvailableException e)
        {
            LOGGER.error("ServiceNotAvailableException, ", e);
            // The same fixed code goes into the response and into the tracker's extra info.
            rsp.result.result = 1107498880;
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107498880,
                    "ServiceNotAvailableException.");
        }

    }

    /**
     * Splits request keys by name: "GE0/0/1.100" contains a dot and goes to subIfs, while
     * "GE0/0/1" goes to mainIfms. Each entry of lstSapKey is cast to QAsnUniResID, so an entry of
     * another type throws ClassCastException.
     */
    private void initIfms(QAsnGetIfBindSrvReq req, Collection<Interface> subIfs,
            Collection<Interface> mainIfms)
    {
        for (Object obj : req.lstSapKey)
        {
            QAsnUniResID oAsn = (QAsnUniResID) obj;
            Interface mo = ifmFdnParser.getIndexMo(oAsn);
            // The device id comes from the key's neID, and the sub-interface query matches on
            // devID.
            mo.setDevID(oAsn.neID);
            if (mo.getIfName().contains("."))
            {
                subIfs.add(mo);
                continue;
            }
            else
            {
                // A main interface gets its own name as parent name, so getSubIfByMainIf can pass
                // it directly as the devID/ifParentIfName match value.
                mo.setIfParentIfName(mo.getIfName());
                mainIfms.add(mo);
            }
        }
    }

    /**
     * Resolves bindings of main interfaces that have none of their own through the Vlanifs of
     * their Ethernet port. Main interfaces that already have an entry are left untouched.
     */
    private void addIfmSrvInfo(Collection<Interface> mainIfms, Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap)
            throws VMFException
    {
        Set<Interface> ifSrvSet = ifmSrvInfoMap.keySet();
        LOGGER.info("getSrvInfoByIfFdn addIfmSrvInfo!");
        // The lookup below uses the EthernetIf objects the DAO returns. It finds a main interface
        // only when such an object compares equal to the index object built here.
        Map<EthernetIf, Interface> ethIfIndexToIfMap = new HashMap<EthernetIf, Interface>();
        Collection<EthernetIf> ethIfIndexs = new ArrayList<EthernetIf>();
        for (Interface ifm : mainIfms)
        {
            if (!ifSrvSet.contains(ifm))
            {
                EthernetIf ethIfIndex = new EthernetIf();
                ethIfIndex.setDevID(ifm.getDevID());
                ethIfIndex.setVrID(ifm.getVrID());
                ethIfIndex.setIfName(ifm.getIfName());
                ethIfIndexs.add(ethIfIndex);
                ethIfIndexToIfMap.put(ethIfIndex, ifm);
            }
        }
        // Every main interface already has a binding, so the DAO and service calls are skipped.
        if (ethIfIndexToIfMap.isEmpty())
        {
            return;
        }
        Map<Interface, EthernetIf> vlanIfToEthIfMap = new HashMap<Interface, EthernetIf>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<EthernetIf> ethIfs = dao.queryByKeyNoCheck(EthernetIf.class, ethIfIndexs, false);
        // When two ports share a Vlanif, the later port overwrites the earlier one in this map;
        // the block further down covers that case.
        addVlanIfs(vlanIfToEthIfMap, ethIfs);

        //获取vlanif的运务信息
        Map<Interface, QAsnInterfaceSrvInfo> vlanIfSrvInfoMap =
                getSrvInfoByIfFdn(vlanIfToEthIfMap.keySet());

        //与主接口关联起来，汇集成一个map
        Iterator<Map.Entry<Interface, QAsnInterfaceSrvInfo>> it = vlanIfSrvInfoMap.entrySet()
                .iterator();
        while (it.hasNext())
        {
            Map.Entry<Interface, QAsnInterfaceSrvInfo> entry = it.next();
            Interface vlanIf = entry.getKey();
            // A port with several bound Vlanifs, for example PVID 10 and trunk VLAN 20 both with
            // services, ends up with whichever entry is iterated last, because put overwrites.
            EthernetIf ethIf = vlanIfToEthIfMap.get(vlanIf);
            Interface mainIf = ethIfIndexToIfMap.get(ethIf);

            ifmSrvInfoMap.put(mainIf, entry.getValue());
        }

        // A Vlanif shared by several ports maps back to only one of them above. Each remaining
        // port with a bound Vlanif gets its own service info from a query of its own Vlanifs.
        if (!CollectionUtils.isEmpty(ethIfs))
        {
            for (EthernetIf ethIf : ethIfs)
            {
                // Ports whose main interface got an entry in the loop above are skipped.
                Interface mainIf = ethIfIndexToIfMap.get(ethIf);
                if (ifmSrvInfoMap.containsKey(mainIf))
                {
                    continue;
                }
                Map<Interface, EthernetIf> portVlanIfs = new HashMap<Interface, EthernetIf>();
                addVlanIfs(portVlanIfs, Collections.singletonList(ethIf));
                // The disjoint check avoids a new service query for a port whose Vlanifs had no
                // binding at all.
                if (!Collections.disjoint(portVlanIfs.keySet(), vlanIfSrvInfoMap.keySet()))
                {
                    // A fresh query for this port's own Vlanifs; if more than one is bound, the
                    // last value iterated wins.
                    for (QAsnInterfaceSrvInfo srvInfo : getSrvInfoByIfFdn(portVlanIfs.keySet())
                            .values())
                    {
                        ifmSrvInfoMap.put(mainIf, srvInfo);
                    }
                }
            }
        }
    }

    /**
     * Maps each Vlanif name derived from a port to that port, with the port's devID and vrID. For
     * example, PVID 10 and a trunk bitmap that parses to [20, 30] give Vlanif10, Vlanif20 and
     * Vlanif30. An empty or null port list adds nothing.
     */
    private void addVlanIfs(Map<Interface, EthernetIf> vlanIfToEthIfMap,
            Collection<EthernetIf> ethIfs)
    {
        if (CollectionUtils.isEmpty(ethIfs))
        {
            return;
        }

        for (EthernetIf ethIf : ethIfs)
        {
            // A null PVID becomes the -1 sentinel, so the PVID check below skips it.
            int iPvid = INVALID_INT;
            if (null != ethIf.getPvid())
            {
                iPvid = ethIf.getPvid();
            }

            String strTrunkVlans = INVALID_STRING;
            if (null != ethIf.getTrunkVlansBitMapValue())
            {
                strTrunkVlans = ethIf.getTrunkVlansBitMapValue();
            }

            if (INVALID_INT != iPvid)
            {
                String vlanIfName = "Vlanif" + iPvid;
                Interface vlanIf = new Interface();
                vlanIf.setDevID(ethIf.getDevID());
                vlanIf.setVrID(ethIf.getVrID());
                vlanIf.setIfName(vlanIfName);
                vlanIfToEthIfMap.put(vlanIf, ethIf);
            }

            if (!INVALID_STRING.equals(strTrunkVlans))
            {
                // Each VLAN number that InterfaceUtil.parseSlot returns becomes one Vlanif key.
                List<Integer> trunkVlanList = InterfaceUtil.parseSlot(strTrunkVlans);
                for (Integer trunkVlan : trunkVlanList)
                {
                    Interface vlanIf = new Interface();
                    vlanIf.setDevID(ethIf.getDevID());
                    vlanIf.setVrID(ethIf.getVrID());
                    vlanIf.setIfName("Vlanif" + trunkVlan);
                    vlanIfToEthIfMap.put(vlanIf, ethIf);
                }
            }

        }

    }

    /**
     * Finds stored interfaces whose devID and ifParentIfName match a main interface; this works
     * because initIfms set each main interface's parent name to its own name. Returns at once when
     * there are no main interfaces.
     */
    private void getSubIfByMainIf(Collection<Interface> subIfs, Collection<Interface> mainIfs)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(mainIfs))
        {
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "ifParentIfName" };
        Collection<Interface> ifms = null;
        ifms = dao.queryByFields(Interface.class, fieldNames,
                mainIfs, false);

        if (!CollectionUtils.isEmpty(ifms))
        {
            for (Interface ifm : ifms)
            {
                Interface subIf = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(ifm, subIf);
                subIf.setIfName(ifm.getIfName());
                subIf.setFdn(ifm.getFdn());
                // The DAO records are appended to the caller's subIfs, which may already hold
                // requested sub-interfaces.
                subIfs.add(ifm);
            }
        }
    }

    /**
     * Queries IPv4 address records by devID and ifName, then marks each matching interface as IP
     * layer. An existing entry keeps any layer it already has; otherwise a new entry is created
     * with layer 5.
     */
    private void queryIpv4ByIfm(Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap,
            Collection<Interface> ifms) throws VMFException
    {
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }

        Collection<Ipv4Address> ipv4IfIndexs = new ArrayList<Ipv4Address>(ifms.size());
        for (Interface ifm : ifms)
        {
            Ipv4Address ipv4IfIndex = new Ipv4Address();
            ipv4IfIndex.setDevID(ifm.getDevID());
            ipv4IfIndex.setVrID(ifm.getVrID());
            ipv4IfIndex.setIfName(ifm.getIfName());
            ipv4IfIndexs.add(ipv4IfIndex);
        }

        String[] fieldNames = { "devID", "ifName" };

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<Ipv4Address> ipv4Ifs = dao.queryByFields(Ipv4Address.class, fieldNames,
                ipv4IfIndexs, false);

        if (!CollectionUtils.isEmpty(ipv4Ifs))
        {
            for (Ipv4Address ipv4If : ipv4Ifs)
            {
                // The key is rebuilt from the address record, so it updates an existing entry only
                // when it compares equal to that entry's Interface.
                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(ipv4If, ifm);
                ifm.setFdn(ipv4If.getFdn());
                ifm.setIfName(ipv4If.getIfName());
                if (null == ifmSrvInfoMap)
                {
                    ifmSrvInfoMap = new HashMap<Interface, QAsnInterfaceSrvInfo>();
                }
                // A second address on the same interface finds the entry created by the first and
                // leaves it as is.
                if (ifmSrvInfoMap.containsKey(ifm))
                {
                    QAsnInterfaceSrvInfo srvIfInfo = ifmSrvInfoMap.get(ifm);
                    if (null == srvIfInfo.poServiceLayer)
                    {
                        srvIfInfo.poServiceLayer = SERVICE_LAYER_IP;
                    }

                    continue;
                }
                QAsnInterfaceSrvInfo srvIfInfo = new QAsnInterfaceSrvInfo();

                srvIfInfo.poServiceLayer = SERVICE_LAYER_IP;
                ifmSrvInfoMap.put(ifm, srvIfInfo);
            }
        }
    }

    /**
     * 通过接口查询VPLS、VPWS、VRF业务信息
     * 
     * @param interfaces 接口
     * @return：ifbindSrvInfos：接口与接口运务的对应关系
     * @throws VMFException
     * @throws ServiceNotAvailableException
     */
    private Map<Interface, QAsnInterfaceSrvInfo> getSrvInfoByIfFdn(
            Collection<Interface> interfaces) throws VMFException, ServiceNotAvailableException
    {
        // Results are merged in the order VPLS, VPWS, VRF. putAll overwrites, so an interface
        // returned by more than one service keeps the later result, with VRF winning over VPWS and
        // VPWS over VPLS.
        Map<Interface, QAsnInterfaceSrvInfo> ifbindSrvInfos =
                new HashMap<Interface, QAsnInterfaceSrvInfo>();
        IVplsService vplsservice = Activator.getService(IVplsService.class);
        Map<Interface, QAsnInterfaceSrvInfo> vplsSrvInfos =
                vplsservice.queryVplsByInterfaces(interfaces);
        // A null result from a service adds nothing and does not stop the other two queries.
        if (null != vplsSrvInfos)
        {
            ifbindSrvInfos.putAll(vplsSrvInfos);
        }

        IPwe3Service vpwsservice = Activator.getService(IPwe3Service.class);
        Map<Interface, QAsnInterfaceSrvInfo> pwe3SrvInfos =
                vpwsservice.queryVpwsByInterfaces(interfaces);
        if (null != pwe3SrvInfos)
        {
            ifbindSrvInfos.putAll(pwe3SrvInfos);
        }

        IVrfService vrfservice = Activator.getService(IVrfService.class);
        Map<Interface, QAsnInterfaceSrvInfo> vrfSrvInfos =
                vrfservice.queryVrfByInterfaces(interfaces);
        if (null != vrfSrvInfos)
        {
            ifbindSrvInfos.putAll(vrfSrvInfos);
        }

        return ifbindSrvInfos;
    }

    /**
     * Looks up the Ethernet sub-interface record of every map key and sets the key's encapsulation
     * type and VLAN lists from its flow type. Records whose interface is not already a key are
     * ignored.
     */
    private void geEthSubVlanInfoByIfm(Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap)
            throws VMFException
    {

        // Nothing to look up; the VLAN fields stay as they are.
        if (ifmSrvInfoMap.isEmpty())
        {
            LOGGER.info("getVlanInfoByIfm: ifmSrvInfoMap is null!");
            return;
        }

        Collection<EthSubIf> vlanIndexs = new ArrayList<EthSubIf>(ifmSrvInfoMap.entrySet().size());
        for (Map.Entry<Interface, QAsnInterfaceSrvInfo> entry : ifmSrvInfoMap.entrySet())
        {
            EthSubIf vlanIndex = new EthSubIf();
            vlanIndex.setDevID(entry.getKey().getDevID());
            vlanIndex.setVrID(entry.getKey().getVrID());
            vlanIndex.setIfName(entry.getKey().getIfName());
            vlanIndexs.add(vlanIndex);
        }

        String[] fieldNames = { "devID", "ifName" };

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<EthSubIf> ifVlans = dao.queryByFields(EthSubIf.class, fieldNames,
                vlanIndexs, true);

        if (!CollectionUtils.isEmpty(ifVlans))
        {
            for (EthSubIf ifVlan : ifVlans)
            {
                Interface ifm = new Interface();
                ifm.setDevID(ifVlan.getDevID());
                ifm.setVrID(ifVlan.getVrID());
                ifm.setIfName(ifVlan.getIfName());
                // Only existing entries are updated; the key is rebuilt from devID, vrID and
                // ifName.
                if (ifmSrvInfoMap.containsKey(ifm))
                {
                    QAsnInterfaceSrvInfo ifmSrvInfo = ifmSrvInfoMap.get(ifm);
                    if (null == ifmSrvInfo.poEthCtpType)
                    {
                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_NOTVLAN;
                    }
                    // Each branch below first makes sure the list it writes exists, then sets the
                    // type to 1 or 2; an unmatched flow type keeps the default 3.
                    int flowType = ifVlan.getFlowType();

                    if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue() == flowType)
                    {
                        if (null == ifmSrvInfo.poLstCvlan)
                        {
                            ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
                        }

                        if (null != ifVlan.getVlanTypeVid())
                        {
                            ifmSrvInfo.poLstCvlan.add(ifVlan.getVlanTypeVid());
                        }

                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_ENCAPULATION;
                    }
                    else if (EthSubIf.FLOW_TYPE_ENUM.STACKING.intValue() == flowType)
                    {
                        if (null == ifmSrvInfo.poLstCvlan)
                        {
                            ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
                        }

                        // The stored value is parsed as one decimal integer. A string that does
                        // not parse is logged and adds nothing, but the type is still set to
                        // encapsulation.
                        if (null != ifVlan.getDot1qBitmapToDb())
                        {
                            try
                            {
                                ifmSrvInfo.poLstCvlan.add(Integer.parseInt(ifVlan
                                        .getDot1qBitmapToDb()));
                            }
                            catch (Exception e)
                            {
                                LOGGER.error("poLstCvlan decode failed!");
                            }
                        }

                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_ENCAPULATION;
                    }
                    else if (EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.intValue() == flowType)
                    {
                        // Each begin-to-end VLAN range of the dot1q flows is expanded into single
                        // VLANs.
                        Collection<FlowDot1q> flows = ifVlan.getFlowDot1qs();
                        if (!CollectionUtils.isEmpty(flows))
                        {
                            convertFlowDot1q(flowType, flows, ifmSrvInfo);
                        }
                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_TERMINATION;
                    }
                    else if ((EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM_POLICY.intValue() == flowType)
                            || (EthSubIf.FLOW_TYPE_ENUM.STACKING_POLICY.intValue() == flowType))
                    {
                        Collection<Policy> policys = ifVlan.getPolicys();
                        if (!CollectionUtils.isEmpty(policys))
                        {
                            convertPolicy(flowType, policys, ifmSrvInfo);
                        }
                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_TERMINATION;
                    }
                    else if (EthSubIf.FLOW_TYPE_ENUM.MAPPING1TO1.intValue() == flowType)
                    {
                        Collection<QinqMapping> mappings = ifVlan.getQinqMappings();
                        if (!CollectionUtils.isEmpty(mappings))
                        {
                            convertMapping(mappings, ifmSrvInfo);
                        }
                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_TERMINATION;
                    }
                    else if (EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.intValue() == flowType)
                    {
                        Collection<QinqTerminate> qinqterms = ifVlan.getQinqTerminates();
                        // An empty collection is passed on and handled inside convertTerminate.
                        if (null != qinqterms)
                        {
                            convertTerminate(qinqterms, ifmSrvInfo);
                        }
                        ifmSrvInfo.poEthCtpType = ETHCTPTYPE_TERMINATION;
                    }
                    else
                    {
                        LOGGER.info("do nothing!!!");
                    }
                }
            }
        }
    }

    /**
     * Appends every VLAN in each policy's begin-to-end range to the C-VLAN list: a range of 100 to
     * 102 adds 100, 101 and 102. A range whose begin is above its end adds nothing.
     */
    private void convertPolicy(Integer flowType, Collection<Policy> policys,
            QAsnInterfaceSrvInfo ifmSrvInfo)
    {
        if (CollectionUtils.isEmpty(policys))
        {
            LOGGER.info("convertPolicy: vlans is null!");
            return;
        }

        for (Policy policy : policys)
        {
            int vlanIdBgn = policy.getVlanIdBgn();
            int vlanIdEnd = policy.getVlanIdEnd();
            if (null == ifmSrvInfo.poLstCvlan)
            {
                ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
            }

            for (int i = vlanIdBgn; i <= vlanIdEnd; i++)
            {
                ifmSrvInfo.poLstCvlan.add(i);
            }
        }

    }

    /**
     * Same range expansion as convertPolicy, applied to dot1q termination flows.
     */
    private void convertFlowDot1q(Integer flowType, Collection<FlowDot1q> flows,
            QAsnInterfaceSrvInfo ifmSrvInfo)
    {
        if (CollectionUtils.isEmpty(flows))
        {
            LOGGER.info("convertFlowDot1q: flows is empty!");
            return;
        }

        for (FlowDot1q flow : flows)
        {
            int vlanIdBgn = flow.getVlanIdBgn().intValue();
            int vlanIdEnd = flow.getVlanIdEnd();

            if (null == ifmSrvInfo.poLstCvlan)
            {
                ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
            }

            for (int i = vlanIdBgn; i <= vlanIdEnd; i++)
            {
                ifmSrvInfo.poLstCvlan.add(i);
            }
        }

    }

    /**
     * For each entry, every CE VLAN from begin to end goes into the C-VLAN list and the PE begin
     * VLAN goes into the S-VLAN list once per CE VLAN, so both lists grow by the same count. For
     * example, CE 10 to 12 with PE 200 adds S [200, 200, 200] and C [10, 11, 12]. The caller
     * passes a non-null collection.
     */
    private void convertTerminate(Collection<QinqTerminate> qinqterms, QAsnInterfaceSrvInfo ifmSrvInfo)
    {
        if (qinqterms.isEmpty())
        {
            LOGGER.info("convertTerminate: qinqterms is null!");
            return;
        }

        for (QinqTerminate qinqterm : qinqterms)
        {
            int ceVlanIdBgn = qinqterm.getCeVlanIdBgn().intValue();
            int ceVlanIdEnd = qinqterm.getCeVlanIdEnd();
            int peVlanIdBgn = qinqterm.getPeVlanIdBgn();
            if (null == ifmSrvInfo.poLstSvlan)
            {
                ifmSrvInfo.poLstSvlan = new QAsnTinyIntList();
            }

            // The MAX_VALUE bound stops i++ from wrapping around when the end is
            // Integer.MAX_VALUE.
            for (int i = ceVlanIdBgn; (i <= ceVlanIdEnd) && (i < Integer.MAX_VALUE); i++)
            {
                ifmSrvInfo.poLstSvlan.add(peVlanIdBgn);
            }

            if (null == ifmSrvInfo.poLstCvlan)
            {
                ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
            }

            for (int i = ceVlanIdBgn; (i <= ceVlanIdEnd) && (i < Integer.MAX_VALUE); i++)
            {
                ifmSrvInfo.poLstCvlan.add(i);
            }
        }

    }

    /**
     * Adds one VLAN per mapping entry; there is no range expansion here.
     */
    private void convertMapping(Collection<QinqMapping> mappings, QAsnInterfaceSrvInfo ifmSrvInfo)
    {
        if (CollectionUtils.isEmpty(mappings))
        {
            LOGGER.info("convertMapping: mappings is null!");
            return;
        }

        for (QinqMapping mappiing : mappings)
        {
            if (null == ifmSrvInfo.poLstCvlan)
            {
                ifmSrvInfo.poLstCvlan = new QAsnTinyIntList();
            }

            ifmSrvInfo.poLstCvlan.add(mappiing.getVlanId());
        }
    }

    /**
     * Adds each main interface's port PVID and trunk VLANs to its C-VLAN list. For example, PVID 1
     * and a trunk bitmap parsed to [10, 20] append 1, 10 and 20 after any VLANs already present.
     */
    private void getL2VlanInfoByIfm(Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap,
            Collection<Interface> l2Ifms) throws VMFException
    {
        if (CollectionUtils.isEmpty(l2Ifms))
        {
            LOGGER.info("getL2PortVlanInfoByIfm: l2Ifms is null!");
            return;
        }

        Collection<EthernetIf> ethIfIndexs = new ArrayList<EthernetIf>(l2Ifms.size());
        for (Interface ifm : l2Ifms)
        {
            EthernetIf ethIfIndex = new EthernetIf();
            ethIfIndex.setDevID(ifm.getDevID());
            ethIfIndex.setVrID(ifm.getVrID());
            ethIfIndex.setIfName(ifm.getIfName());
            ethIfIndexs.add(ethIfIndex);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<EthernetIf> ethIfs = dao.queryByKeyNoCheck(EthernetIf.class, ethIfIndexs, false);

        if (!CollectionUtils.isEmpty(ethIfs))
        {
            for (EthernetIf ethIf : ethIfs)
            {
                int iPvid = INVALID_INT;
                if (null != ethIf.getPvid())
                {
                    iPvid = ethIf.getPvid();
                }

                String strTrunkVlans = INVALID_STRING;
                if (null != ethIf.getTrunkVlansBitMapValue())
                {
                    strTrunkVlans = ethIf.getTrunkVlansBitMapValue();
                }

                // A port with neither a PVID nor a trunk bitmap contributes nothing.
                if ((INVALID_INT == iPvid) && (INVALID_STRING.equals(strTrunkVlans)))
                {
                    continue;
                }

                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(ethIf, ifm);
                ifm.setFdn(ethIf.getFdn());
                ifm.setIfName(ethIf.getIfName());
                // The entry normally exists because executeTask fills every interface first. The
                // match still depends on the key rebuilt from the port record comparing equal to
                // it.
                if (ifmSrvInfoMap.containsKey(ifm))
                {
                    QAsnInterfaceSrvInfo srvIfInfo = ifmSrvInfoMap.get(ifm);

                    if (null == srvIfInfo.poLstCvlan)
                    {
                        srvIfInfo.poLstCvlan = new QAsnTinyIntList();
                    }

                    if (INVALID_INT != iPvid)
                    {
                        srvIfInfo.poLstCvlan.add(iPvid);
                    }

                    if (!INVALID_STRING.equals(strTrunkVlans))
                    {
                        List<Integer> trunkVlanList = InterfaceUtil.parseSlot(strTrunkVlans);
                        srvIfInfo.poLstCvlan.addAll(trunkVlanList);
                    }

                }

            }
        }
    }

}
