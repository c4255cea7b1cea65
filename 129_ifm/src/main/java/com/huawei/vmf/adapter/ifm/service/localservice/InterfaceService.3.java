package com.huawei.vmf.adapter.ifm.service.localservice;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.ifm.service.IInterfaceServiceExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.PortBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnSmartTerminationTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);
    
    /**
     * Two-step lookup. The given interfaces are matched as LAG members by device, VR and interface
     * name, then their distinct LAG keys fetch the LAG objects. Sets drop duplicates at both
     * steps, so the result order is not defined.
     */
    public Collection<Lag> queryLagByMember(Collection<Interface> lstIf) throws VMFException 
    {
        //入参为空时，返回空集合
        if(CollectionUtils.isEmpty(lstIf)){
            return Collections.emptyList();
        }
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // Only the key fields are copied into the member probes. Any other data on the input
        // interfaces is ignored.
        Collection<LagMemberIf> memberMos = lstIf.stream().map(ifMo -> {
            return LagMemberIf.builder().devID(ifMo.getDevID()).vrID(ifMo.getVrID()).ifName(ifMo.getIfName()).build();
        }).collect(Collectors.toSet());

        //创建Lmi结果集，并根据条件查询
        Collection<LagMemberIf> lagMemberList = dao.queryByKey(LagMemberIf.class, memberMos, false);
        //创建Lag主键结果集，并遍历lmi结果集，设置Lag主键devID、vrID，lagID
        Collection<Lag> lagMos = new HashSet<>();
        for (LagMemberIf lagMemberMo : lagMemberList) {
            Lag lagMo = new Lag();
            lagMo.setDevID(lagMemberMo.getDevID());
            lagMo.setVrID(lagMemberMo.getVrID());
            lagMo.setLagID(lagMemberMo.getLagID());
            lagMos.add(lagMo);
        }
        //根据主键结果集，进行第二次查询
        return dao.queryByKey(Lag.class, lagMos, false);
    }
    
    /**
     * Query failures are logged at debug level and returned as an empty list, so callers cannot
     * tell a failure from a device without ports.
     */
    public Collection<Port> queryMainEthPortListInLAGByNEID(int devID)
    {
        try
        {
            Collection<Port> portList = PortBusiness.queryEthPortListInLAGByNEID(devID, true);
            return PortBusiness.filterPortsByType(portList, 1025);
        }
        catch (VMFException e)
        {
            LOGGER.debug("Query queryEthPortListInLAGByNEID is failed!", e);
            return Collections.emptyList();
        }
    }
    
    public Collection<Interface> querySAPStatus(List<QAsnUniResID> lstKey) throws VMFException
    {
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        return dao.querySapByFdn(lstKey);
    }
    
    public Collection<Port> querySlaveEthPortListInLAGByNEID(int devID)
    {
        Collection<LagMemberIf> lagMemberIfs = PortBusiness.queryLagMemberIfsById(devID, false);
        Collection<Interface> ifmlist = InterfaceBusiness.queryInterfaceByLagMemIf(lagMemberIfs, false);
        Collection<String> nameList = InterfaceBusiness.getIfNames(ifmlist);
        Collection<Port> ethList = PortBusiness.queryPortInforsByIfNameList(devID, nameList);
        return PortBusiness.filterPortsByType(ethList, 1025);
    }

    public StmPort queryStmPortInfoByPort(Port port)
    {
        // The lookup runs with true for a single port and false in queryStmPortInfoByPorts. Only
        // the first match is returned, or null when there is none.
        Collection<StmPort> stmList = PortBusiness.queryStmPortsByPorts(Collections.singleton(port), true);
        return stmList.stream().findFirst().orElse(null);
    }
    
    public Collection<StmPort> queryStmPortInfoByPorts(Collection<Port> ports)
    {
        return PortBusiness.queryStmPortsByPorts(ports, false);
    }
    
    public Collection<Port> queryStmPortInfoWithSerialByNEID(int devID)
    {
        Collection<String> positionList = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        return getPortInfosByNeIDAndPositionList(devID, positionList);
    }

    public Collection<Port> queryStmPortListInCESByNEID(int devID)
    {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, false, true, null);
        // Returns null rather than an empty collection when the device has no VPWS instances.
        if(CollectionUtils.isEmpty(list))
        {
            return null;
        }
        
        List<String> nameList = new ArrayList<>();
        for(VpwsInstance ins : list)
        {
            nameList.addAll(PortBusiness.getSDHPortNames(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, nameList);
    }

    public Collection<Port> queryStmPortListInL3VPNByNEID(int devID)
    {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, false);
        return PortBusiness.filterPortsByType(portList, 2049, 65564);
    }
    
    public Collection<Port> queryStmPortListInTunnelByNEID(int devID)
    {
        Collection<String> ethNameList = PortBusiness.queryStmPortNamesInTunnel(devID, false);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    public Collection<Port> queryStmPortListOfDeployInCESByNEID(int devID)
    {
        Collection<VpwsInstance> list = InterfaceBusiness.getVpwsInstancesByDevID(devID, true, true, null);
        if(CollectionUtils.isEmpty(list))
        {
            return null;
        }
        
        List<String> nameList = new ArrayList<>();
        for(VpwsInstance ins : list)
        {
            nameList.addAll(PortBusiness.getSDHPortNames(ins.getL2vpnAcs()));
        }
        return PortBusiness.queryPortInforsByIfNameList(devID, nameList);
    }
    
    public Collection<Port> queryStmPortListOfDeployInL3VPNByNEID(int devID)
    {
        Collection<Port> portList = InterfaceBusiness.queryPortInfosInL3VPNByNeIDAndDeployStatus(devID, true);
        return PortBusiness.filterPortsByType(portList, 2049, 65564);
    }
    
    public Collection<Port> queryStmPortListOfDeployInTunnelByNEID(int devID)
    {
        Collection<String> ethNameList = PortBusiness.queryStmPortNamesInTunnel(devID, true);
        return PortBusiness.queryPortInforsByIfNameList(devID, ethNameList);
    }
    
    

    /**
     * Returns null when the input is empty, the query fails or no sub-interfaces are found.
     * Otherwise each main interface with a non-empty name maps, by FDN, to its sub-interfaces, and
     * that list can be empty.
     */
    public Map<String, Collection<Interface>> querySubInfoListByMainIf(Collection<String> fdnList)
    {
        if (CollectionUtils.isEmpty(fdnList))
        {
            return null;
        }
        
        Collection<Interface> indexMos = new ArrayList<>();
        Set<Interface> mainInMos = new HashSet<>();
        for (String fdn : fdnList)
        {
            Interface mainIfMo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(fdn);
            // Entries that parse to no interface name are skipped, and they will not appear as
            // keys in the result.
            if (null != mainIfMo.getIfName() && !mainIfMo.getIfName().isEmpty())
            {
                mainInMos.add(mainIfMo);
                Interface subIfMo = new Interface();
                subIfMo.setDevID(mainIfMo.getDevID());
                subIfMo.setVrID(mainIfMo.getVrID());
                subIfMo.setIfParentIfName(mainIfMo.getIfName());
                indexMos.add(subIfMo);
            }
        }
        
        String[] fieldNames = {"devID", "vrID", "ifParentIfName"};
        Collection<Interface> resIfms = null;
        try {
            InterfaceDao dao =
                    (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            resIfms = dao.queryByFields(Interface.class, fieldNames, indexMos, false);
            if (CollectionUtils.isEmpty(resIfms)) {
                return null;
            }
        } catch (VMFException e) {
            LOGGER.debug("query querySubInfoListByMainIf is fail! ", e);
            return null;
        }
        
        Map<String, Collection<Interface>> resMap = new HashMap<>();
        for (Interface mainIf : mainInMos)
        {
            Collection<Interface> subIfs = new ArrayList<>();
            for (Interface subIf : resIfms)
            {
                // Matching is by parent interface name only. Main interfaces with the same name on
                // different devices or VRs would each collect the others' sub-interfaces.
                if (mainIf.getIfName().equals(subIf.getIfParentIfName()))
                {
                    subIfs.add(subIf);
                }
            }
            resMap.put(mainIf.getFdn(), subIfs);
        }
        
        return resMap;
    }
    
    @Override
    public void reloadTerminationData(Object context)
    {
        // The caller must pass an IAsnTranslationContext, or the cast throws. QinQ termination
        // data is reloaded before dot1q flow data.
        IAsnTranslationContext asnTranslationContext = (IAsnTranslationContext)context;
        reloadTerminationData(QinqTerminate.class, asnTranslationContext.getTransactionContext());
        reloadTerminationData(FlowDot1q.class, asnTranslationContext.getTransactionContext());
    }
    
    public Boolean setIpAddressByIfmMo(Interface mo)
    {
        // Returns false without doing anything when the object is null or has no IPv4 addresses.
        if (null != mo && !CollectionUtils.isEmpty(mo.getIpv4Addresss()))
        {
            Collection<Ipv4Address> ipv4s = mo.getIpv4Addresss();
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            Context context = new Context();
            // The context runs best-effort. The addresses are queued as creates and the interface
            // as a modify of its address list, then success means that no operation in the result
            // failed.
            context.setBestEffort(true);
            asnTranslationContext.setTransactionContext(context);
            asnTranslationContext.setOperType(EOperationType.MODIFY);
            IMOChangeRecord<Ipv4Address> ipRecorder = context.addChangeRecord(Ipv4Address.class);
            ipRecorder.addCreate(ipv4s);
            IMOChangeRecord<Interface> recorder = asnTranslationContext.getTransactionContext().addChangeRecord(Interface.class);
            recorder.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
            context.getOperResult().addMoOperResults(context.getChangeRecord(Interface.class).getAllChanges(), 1107499884);
            executeService(context, new DefaultCompositeService(Interface.class), asnTranslationContext);
            return !context.getOperResult().hasFailed();
        }
        else
        {
            LOGGER.debug("InterfaceService setIpAddressByIfmMo fail! mo or ipaddr is null");
            return false;
        }
        
    }
    
    public Collection<Interface> deleteInterfaces(Collection<Interface> mos, Object ctx)
            throws VMFException
    {
        // When the STM port extension point is present, the whole delete goes to it and the
        // per-object loop below is skipped.
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            IInterfaceServiceExtPoint interfaceService = (IInterfaceServiceExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IInterfaceServiceExtPoint.class);
            return interfaceService.deleteInterfaces(mos, ctx);
        }  
        // Results are returned in input order, one per input object. A null collection throws
        // here.
        Collection<Interface> resultMos = new ArrayList<>(mos.size());
        for (Interface mo : mos)
        {
            Interface reslutMo = deleteInterfaces(mo);
            resultMos.add(reslutMo);
        }
        return resultMos;
     
    }
    
    // 将mo添加至cxt中
    private <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, T mo, boolean isKeyRef)
    {
        // A null object is logged and ignored. GET and unknown operation types add nothing to the
        // context.
        Class<T> clazz = null;
        if (null == mo)
        {
            LOGGER.error("VmfMO mo is null.");
            return;
        }
        
        switch (operType)
        {
        // Create and predeploy share one path: the object is queued as a create under its runtime
        // class.
        case CREATE:
        case PREDEPLOY:
            clazz = (Class<T>) mo.getClass();
            LOGGER.info("do addChangeRecord for CREATE and PREDEPLOY. {}, {}", clazz, mo);
            cxt.addChangeRecord(clazz).addCreate(mo);
            break;
        
        case DEPLOY:
            deployProc(cxt, mo);
            break;
        
        case UNDEPLOY:
            unDeployProc(cxt, mo, isKeyRef);
            break;
        
        case DELETE:
            deleteProc(cxt, mo, isKeyRef);
            break;
        
        case MODIFY:
            modifyProc(cxt, mo);
            break;
        case GET:
            break;
        default:
            break;
        }
        
    }
    
    private <T extends VmfMO> void deleteProc(Context cxt, T mo, boolean isKeyRef)
    {
        Class<T> clazz;
        clazz = (Class<T>) mo.getClass();
        // 通过isKeyRef变量标识：非Interface的外键引用mo只删除数据库记录
        if (isKeyRef && !(mo instanceof Interface))
        {
            cxt.addDBChangeRecord(clazz).addDelete(mo);
        }
        else
        {
            if (mo instanceof Interface)
            {
                Interface ifm = (Interface) mo;
                // Interfaces whose name starts with "Vlanif" are never queued for delete. The
                // check is case-sensitive, unlike the undeploy path, which also matches "VlanIf".
                if (ifm.getIfName().startsWith("Vlanif"))
                {
                    LOGGER.info("deleteProc The interface cannot be deleted");
                    return;
                }
            }
            cxt.addChangeRecord(clazz).addDelete(mo);
        }
    }
    
    private <T extends VmfMO> void modifyProc(Context cxt, T mo)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        // A sub-interface missing from the database is queued as a create instead. If the lookup
        // throws, the result stays null and is treated the same way as not found.
        if (mo instanceof EthSubIf)
        {
            Collection<EthSubIf> ethSubIfs = null;
            try
            {
                ethSubIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(EthSubIf.class, Collections.singletonList((EthSubIf) mo), false);
            }
            catch (VMFException e)
            {
                LOGGER.error("addMo2Context failed, InstantiationException error. ", e);
            }
            if (CollectionUtils.isEmpty(ethSubIfs))
            {
                cxt.addChangeRecord(clazz).addCreate(mo);
            }
        }
        // Applies to every interface, including a sub-interface that was just queued for create
        // above.
        if (mo instanceof Interface)
        {
            processUnnumberedIf((Interface) mo);
        }
    }
    
    private <T extends VmfMO> void unDeployProc(Context cxt, T mo, boolean isKeyRef)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        if (mo instanceof BundleIf)
        {
            unDeployIfBundle(mo, cxt);
        }
        
        if (mo instanceof DeployableMO)
        {
            // 若mo的deploy状态为已部署状态，变更为待部署
            if (!((DeployableMO) mo).getDeployStatus().equals(1))
            {
                return;
            }
            boolean flag = true;
            if (mo instanceof Interface) {
                Interface ifm = (Interface) mo;
                // Vlanif names in either spelling keep their deploy status. The admin-status reset
                // and the delete record below still apply to them.
                if (ifm.getIfName().startsWith("Vlanif") || ifm.getIfName().startsWith("VlanIf")) {
                    flag = false;
                }
                int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
                // Interfaces whose type maps to 65634 also keep their deploy status.
                if (65634 == ifType)
                {
                    flag = false;
                }
                // Runs for every deployed interface, whether or not flag was cleared, so the
                // main-interface cleanup does not depend on the Vlanif or type checks.
                dealMainIfmForPwe3(cxt, mo, clazz, ifm, ifType);
            }
            if (flag) {
                ((DeployableMO) mo).setDeployStatus(0);
                // Status changes go only to the database change record, with the new value 0
                // before the old value 1 in the property change item.
                cxt.addDBChangeRecord(clazz).addModify(mo,
                        new PropertyChangeItem("deployStatus", Integer.valueOf(0),
                                Integer.valueOf(1)));
            }

            if (mo instanceof Interface)
            {
                Interface ifMo = (Interface) mo;
                Integer moIfAdminStatus = ifMo.getIfAdminStatus();
                // A null admin status is left alone. Only an admin status of 0 is flipped to 1,
                // again as a database-only change.
                if(null != moIfAdminStatus && 0 == moIfAdminStatus.intValue())
                {
                    ifMo.setIfAdminStatus(1);
                    cxt.addDBChangeRecord(clazz).addModify(mo, new PropertyChangeItem("ifAdminStatus", Integer.valueOf(1), Integer.valueOf(0)));
                }
            }
        }
        // 通过isKeyRef变量标识：非Interface的外键引用mo不做删除
        if (isKeyRef && !(mo instanceof Interface))
        {
            return;
        }

        cxt.addChangeRecord(clazz).addDelete(mo);
    }

    private <T extends VmfMO> void dealMainIfmForPwe3(Context cxt, T mo, Class<T> clazz, Interface ifm, int ifType) {
        // Cleanup is applied only when the context supports it and the interface type is 1025 or
        // 65539. The four fields are nulled on the object first and then recorded as a modify of
        // exactly those fields.
        if(this.isSupportCleanIfmDescriptionAndMtu(cxt) && (Objects.equals(Integer.valueOf(ifType), Integer.valueOf(1025)) || Objects.equals(Integer.valueOf(ifType), Integer.valueOf(65539)))) {
            //清除主接口的一些信息
            ifm.setIfIpStatiEnable(null);
            ifm.setIfIpStatiMode(null);
            ifm.setIfDescr(null);
            ifm.setIfMtu(null);
            //修改主接口信息
            cxt.addChangeRecord(clazz).addModify(mo, Arrays.asList(new String[]{"ifDescr", "ifMtu",
                    "ifIpStatiEnable", "ifIpStatiMode"}));
        }
    }

    private <T extends VmfMO> void deployProc(Context cxt, T mo)
    {
        Class<T> clazz = (Class<T>) mo.getClass();
        LOGGER.info("do something for DEPLOY. TaskFlag={}, clazz={}, mo={}", cxt.getTaskFlag(), clazz, mo);
        // A service point is fully handled here and returns early. It is recorded as a modify of
        // the properties the smart-termination translator picks, and each of its QinQ flows
        // becomes a create with its own deploy status set. A null flow list is treated as empty.
        if (mo instanceof ServicePoint)
        {
            ServicePoint sp = (ServicePoint) mo;
            cxt.addChangeRecord(clazz).addModify(mo,
                    QAsnSmartTerminationTranslator.getModifyProperties(sp));
            Optional.ofNullable(sp.getFlowQinqs()).orElse(Collections.emptyList()).forEach(flowQinq -> {
                cxt.addChangeRecord(ServicePoint.FlowQinq.class).addCreate(flowQinq);
                setDeployStatus(cxt, flowQinq, ServicePoint.FlowQinq.class);
            });
            return;
        }
        
        // Bundle interfaces are deployed only through deployIfBundle and skip the generic
        // interface deploy below.
        if (mo instanceof BundleIf)
        {
            deployIfBundle((BundleIf) mo, cxt);
            return;
        }
        // ATM cell transport is deployed first, then the ATM interface still goes through the
        // generic deployInterface path.
        if (mo instanceof AtmInterface)
        {
            deployAtmCellTrans((AtmInterface) mo, cxt);
        }
        deployInterface(clazz, mo, cxt);
        
        // Checked after deployInterface has run, so the deploy status tested here is the value
        // left by that call; only a sub-interface still at 1 gets flowType and vlanTypeVid queued
        // as a modify.
        if (mo instanceof EthSubIf && Integer.valueOf(1)
                .equals(((DeployableMO) mo).getDeployStatus()))
        {
            LOGGER.info("EthSubIf, addModify FLOW_TYPE and VLAN_TYPE_VID");
            cxt.addChangeRecord(clazz)
                    .addModify(mo, Arrays.asList(new String[]{"flowType", "vlanTypeVid"}));
        }
        
        // TDM interfaces stop after deployInterface: they never get the deploy-status update,
        // router-type decoding or create record that other interfaces receive.
        if (mo instanceof TdmIf){
            return;
        }
        
        // When setDeployStatus returns true the method stops here, so the router-type decoding and
        // the create record below are skipped for that object.
        if (setDeployStatus(cxt, mo, clazz))
        {
            return;
        }
        
        decodeRouterType(mo, cxt);
        processDeployMo(mo);
        cxt.addChangeRecord(clazz).addCreate(mo);
    }

}
