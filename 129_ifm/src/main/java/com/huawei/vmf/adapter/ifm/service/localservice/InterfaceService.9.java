package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.GlobalRes;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.ifm.business.EvcSupportBusiness;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.PortBusiness;
import com.huawei.vmf.adapter.ifm.business.sap.DelCTPInfo;
import com.huawei.vmf.adapter.ifm.business.sap.GetCTPInfo;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIPV6ConfigTranslator;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.listener.notify.QAsnModifyCTPInfoAndQoSRptNotify;
import com.huawei.vmf.common.common.DefaultConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * 当总任务名称为NMLIP_PWE3、运行态路径为nemgr_vmf、VMF_TDT_NAME表名下的
     * isSupportCleanIfmDescriptionAndMtu字段为true时才支持恢复默认值
     *
     * @param cxt 事务上下文
     * @return 是否支持恢复默认值
     */
    private boolean isSupportCleanIfmDescriptionAndMtu(Context cxt)
    {
        // All three conditions must hold. The config value must be the exact string "true"; other
        // casing or a missing entry disables the feature.
        return Objects.equals(cxt.getTaskFlag(), "NMLIP_PWE3")
                && Objects.equals(DefaultConstants.getAppName(), "nemgr_vmf")
                && Objects.equals(CommonDBInfoUtil.getUserCfgInfo(GlobalRes.VMF_TDT_NAME,
                "isSupportCleanIfmDescriptionAndMtu"), "true");
    }

    /**
     * 判断接口是否支持去部署：子接口、Tunnel、VlanIf、Virtual-Ethernet、Atm-Bundle接口支持
     *
     * @param ifm 接口
     * @return 是否支持去部署
     */
    public boolean supportUndeploy(Interface ifm)
    {
        // A name with a dot after its first character is treated as a sub-interface. A leading dot
        // does not count, because indexOf must be greater than 0.
        if (null == ifm.getIfName())
        {
            return false;
        }

        int index = ifm.getIfName().indexOf(".");
        return index > 0 || ifm.getIfName().startsWith("Tunnel") || ifm.getIfName().startsWith("VlanIf")
                || ifm.getIfName().startsWith("Virtual-Ethernet") || ifm.getIfName().startsWith("Atm-Bundle");
    }

    /**
     * 根据网元ID查询已使用的ETH端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryUsedEthPortNameByNEID(int devID)
    {
        //PW查询所有使用端口名
        Collection<String> portsNames = new HashSet<String>();
        Collection<String> tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInPWByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //VPLS查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInVPLSByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //Tunnel查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //MPLS环网查询所有使用端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInMPLSRingByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //LAG查询所有使用以太环端口名
        tmpPortsNames = InterfaceBusiness.queryMainEthIfNameListInLAGByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        // L3VPN查询所有使用以太名
        tmpPortsNames = InterfaceBusiness.queryEthIfNamesOfDeployInL3VPNByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //获取所有使用端口信息，按端口类型过滤
        Collection<Port> tmpUsedPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        // Only ports of type 1025 are returned; the other port types are filtered out.
        return new ArrayList<Port>(PortBusiness.filterPortsByType(tmpUsedPorts, 1025));
    }

    /**
     * 根据网元ID查询已使用的POS端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryUsedcPosPortNameByNEID(int devID)
    {
        Collection<Port> allUsedPorts = new ArrayList<Port>();
        //通道化部署到Tunnel的端口名
        Collection<String> portsNames = new ArrayList<String>();
        Collection<String> tmpPortsNames = PortBusiness.queryStmPortNameListOfDeployInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //通道化使用通道号从Interface获得
        tmpPortsNames = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //CES部署的端口名
        tmpPortsNames = PortBusiness.queryStmPortNameListOfDeployInCESByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        Collection<Port> tmpUsedPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        allUsedPorts.addAll(tmpUsedPorts);

        // L3VPN部署的STM端口
        Collection<Port> portsWithEth = PortBusiness.queryStmPortsOfDeployInL3VPNByNEID(devID);
        allUsedPorts.addAll(portsWithEth);

        return allUsedPorts;
    }

    /**
     * 根据网元ID查询已配置的ETH端口，已配置的端口不能删除，修改
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryConfEthPortNameByNEID(int devID)
    {
        //PW查询所有配置端口名
        Collection<String> portsNames = new HashSet<String>();
        Collection<String> tmpPortsNames = InterfaceBusiness.queryEthIfNameListInPWByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //VPLS查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInVPLSByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //Tunnel查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //MPLS环网查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInMPLSRingByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //LAG查询所有使用以太环端口名
        tmpPortsNames = InterfaceBusiness.queryMainEthIfNameListInLAGByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        // L3VPN查询所有配置端口名
        tmpPortsNames = InterfaceBusiness.queryEthIfNameListInL3VPNByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //获取所有配置端口信息，按端口类型过滤
        Collection<Port> tmpConfPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        // The same type 1025 filter is applied here as in the used-port query.
        return new ArrayList<Port>(PortBusiness.filterPortsByType(tmpConfPorts, 1025));
    }

    /**
     * 根据网元ID查询已配置的POS端口
     *
     * @param devID
     * @return
     */
    public Collection<Port> queryConfcPosPortNameByNEID(int devID)
    {
        Collection<Port> allConfPorts = new ArrayList<Port>();
        //通道化配置到Tunnel的端口名
        Collection<String> portsNames = new ArrayList<String>();
        Collection<String> tmpPortsNames = PortBusiness.queryStmPortNameListInTunnelByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //通道化使用通道号从Interface获得
        tmpPortsNames = InterfaceBusiness.queryStmChannelPositionByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        //CES配置的端口名
        tmpPortsNames = InterfaceBusiness.queryStmPortNameListInCESByNEID(devID);
        portsNames.addAll(tmpPortsNames);

        Collection<Port> tmpConfPorts = PortBusiness.queryPortInforsByIfNameList(devID, portsNames);
        allConfPorts.addAll(tmpConfPorts);

        //L3VPN查询所有配置的STM端口
        Collection<Port> portsNameswith = PortBusiness.queryStmPortsInL3VPNByNEID(devID);
        // A null from the L3VPN query is skipped. The other result collections are added without
        // such a check.
        if (null != portsNameswith)
        {
            allConfPorts.addAll(portsNameswith);
        }

        return allConfPorts;
    }

    /**
     * 将CTPInfo转换为VMF对象
     *
     * @param ctpInfo
     * @param vmfMo
     * @param operType
     * @return
     */
    public Object supportEvcInterface(CTPInfo ctpInfo, VmfMO vmfMo, int operType) throws VMFException
    {
        LOGGER.info("begin tran ctpInfo to vmfMO operType {}", operType);
        return EvcSupportBusiness.supportEvc(this, ctpInfo, vmfMo, operType);
    }

    /**
     * 根据接口名查询接口的CTP Info
     * @param iDevID
     * @param lstIfName
     * @return
     * @throws VMFException
     */
    public Collection<CTPInfo> queryCTPInfo(Integer iDevID, List<String> lstIfName) throws VMFException
    {
        LOGGER.info("begin transform interface to ctpInfo");
        Collection<CTPInfo> ctpInfoList = new ArrayList<>();

        // A null or empty name list returns an empty collection without touching the database.
        if (CollectionUtils.isEmpty(lstIfName))
        {
            return ctpInfoList;
        }

        Collection<Interface> interfaceList = new ArrayList<>(lstIfName.size());

        for (String ifName : lstIfName)
        {
            Interface interfaceMO = new Interface();
            interfaceMO.setIfName(ifName);
            interfaceMO.setDevID(iDevID);
            //先查询vr0下的接口，暂不支持vr0以外
            interfaceMO.setVrID(0);
            interfaceList.add(interfaceMO);
        }

        // The query also loads key-referenced MOs such as ServicePoint and EthSubIf, which
        // fillCtpInfo and the log below read from each Interface.
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        interfaceList = dao.queryWithKeyRefMOByDevIdAndIfName(interfaceList);

        queryCTPInfoLog(interfaceList);

        GetCTPInfo getCtpInfo = new GetCTPInfo();
        getCtpInfo.fillCtpInfo(interfaceList, ctpInfoList, true);

        return ctpInfoList;
    }

    /**
     * 打印查询CTPInfo传递的具体的接口信息
     *
     * @param interfaceList
     */
    private void queryCTPInfoLog(Collection<Interface> interfaceList)
    {
        LOGGER.info("query CTP Info interfaces:");

        for (Interface ifMo : interfaceList)
        {
            LOGGER.info("devID: {} ifName: {}", ifMo.getDevID(), ifMo.getIfName());

            Collection<ServicePoint> spMos = ifMo.getKeyRefMos(ServicePoint.class);
            Collection<EthSubIf> ethSubIfs = ifMo.getKeyRefMos(EthSubIf.class);

            if (!CollectionUtils.isEmpty(spMos))
            {
                LOGGER.info("key ref Service Point mo is: ");

                for (ServicePoint sp : spMos)
                {
                    LOGGER.info("devID: {} ifName:{}", sp.getDevID(), sp.getIfName());
                }
            }
            if (!CollectionUtils.isEmpty(ethSubIfs))
            {
                LOGGER.info("key ref ethSub interface is:");

                for (EthSubIf ethsubif : ethSubIfs)
                {
                    LOGGER.info("devID: {} ifName: {}", ethsubif.getDevID(), ethsubif.getIfName());
                }
            }
        }
    }

    /**
     * 根据ifName删除evc接口
     * @param iDevID
     * @param ifName
     * @throws VMFException
     */
    public void delInterfaceForEVPN(Integer iDevID, List<String> ifName, Collection<Interface> ifMoList,
            Collection<EthSubIf> ethSubIfList, Collection<ServicePoint> spList, Collection<L2ptIfConfig> l2ptList)
            throws VMFException
    {
        LOGGER.info("begin delete interface by ifName");
        DelCTPInfo delCTPInfo = new DelCTPInfo();
        // The interface-related objects are deleted before the L2PT config for the same names.
        delCTPInfo.deleteByIfName(iDevID, ifName, ifMoList, ethSubIfList, spList);
        delCTPInfo.deleteL2ptByIfName(iDevID, ifName, l2ptList);
        LOGGER.info("end delete interface by ifName");
    }

    /**
     * 分配新的VE组ID以及空闲的L2/L3 VE端口号
     *
     * @param devID 设备ID
     * @param mo    保存处理的结果
     * @return 0表示成功，VE端口已满时返回错误码
     */
    @Override
    public int getVeGroupIDFromDB(int devID, GveGroupInstance mo)
    {
        // The query key is devID plus interface type 65549, matched on the two fields listed
        // below. Only interfaces of that type on this device are considered.
        Collection<Interface> indexList = new ArrayList<>();
        Interface index = new Interface();
        index.setDevID(devID);
        index.setiQIfType(65549);
        indexList.add(index);

        //分别根据devID和ifType为索引检索数据库
        String[] fieldNames = new String[] {"devID", "iQIfType"};

        Collection<Integer> resIDList = new ArrayList<>();
        List<Integer> veList = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        int maxGroupID = 0;
        try
        {
            Collection<Interface> resList = dao.queryByFields(Interface.class,
                    fieldNames,
                    indexList,
                    false);

            if (!CollectionUtils.isEmpty(resList))
            {
                for (Interface ifm : resList)
                {

                    // A group ID of -1 or null means the interface belongs to no VE group. It
                    // neither raises the maximum nor reserves a port number.
                    if (null != ifm.getVeGroupId() && -1 != ifm.getVeGroupId())
                    {

                        if (ifm.getVeGroupId() > maxGroupID)
                        {
                            maxGroupID = ifm.getVeGroupId();
                        }

                        if ((Interface.VE_TYPE_ENUM.L2_VE.intValue() == ifm.getVeType())
                                || (Interface.VE_TYPE_ENUM.L3_VE.intValue() == ifm.getVeType()))
                        {
                            // The interface number of an L2/L3 VE is taken as its VE port number.
                            // A non-numeric ifNumber throws NumberFormatException here, which the
                            // catch below does not handle.
                            resIDList.add(Integer.parseInt(ifm.getIfNumber()));
                        }
                    }
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("getVeGroupIDFromDB queryMoInfo error.", e);
        }

        // The new group ID is one more than the highest existing group ID on the device. With no
        // VE interfaces, or when the query failed and was only logged, this gives 1.
        mo.setVeGroupId(maxGroupID + 1);

        // Scan VE port numbers 0..23 and take the first two not already used by an L2 or L3 VE
        // interface. For example, with ports 0 and 2 taken, the scan yields 1 and 3, and the loop
        // stops as soon as two are found.
        for (int i = 0; i <= 23; i++)
        {
            if (!resIDList.contains(i))
            {

                veList.add(i);
            }
            if (veList.size() >= 2)
            {
                break;
            }
        }

        // Both an L2 and an L3 VE port are needed, so one free number is not enough. The error
        // code is returned before the mo receives any port numbers, but the group ID set above is
        // already on it.
        if (veList.size() < 2)
        {
            LOGGER.error("Device vePort is full , cannot create new error.");
            return ErrorCode.EML_INTERFACE_IS_FULL;
        }

        mo.setL2vePortNum(veList.get(0));
        mo.setL3vePortNum(veList.get(1));

        mo.setL2veIfName("Global-VE" + mo.getL2vePortNum());
        mo.setL3veIfName("Global-VE" + mo.getL3vePortNum());

        mo.setL2veIfId("Global-VE" + mo.getL2vePortNum());
        mo.setL3veIfId("Global-VE" + mo.getL3vePortNum());

        return 0;
    }

    /**
     * 处理接口CTP信息及QoS配置的修改上报
     *
     * @param context
     * @param rpt
     */
    public void getQAsnModifyCTPInfoRpt(Object context, QAsnModifyCTPInfoRpt rpt) throws VMFException
    {
        // Only an exact Context instance is accepted, because getClass().equals rejects
        // subclasses. Any other type is only logged and the report is dropped.
        if (context.getClass().equals(Context.class))
        {
            new QAsnModifyCTPInfoAndQoSRptNotify().getQAsnModifyCTPInfoRpt((Context)context, rpt);
        }
        else
        {
            LOGGER.error("context type is not context.class");
        }
    }

    /**
     * 解析SAP中的IPv6配置到接口对象
     *
     * @param sapAsn
     * @param mo
     * @param context
     */
    public void decodeIpv6(QAsnSAP sapAsn, Interface mo, Object context) throws VMFException
    {
        // A null argument makes this a silent no-op. The translator runs only when at least one
        // IPv6 address is present.
        if (sapAsn == null || mo == null || context == null)
        {
            return;
        }
        if ((null != sapAsn.poIpv6) && (!CollectionUtils.isEmpty(sapAsn.poIpv6.ipv6AddrestList)))
        {
            ((IAsnTranslationContext)context).addProperty("QAsnSAP_IPV6_poOperMask", sapAsn.poOperMask);
            ((IAsnTranslationContext)context).addProperty(Interface.class.getName(), mo);
            new QAsnIPV6ConfigTranslator().decode(sapAsn.poIpv6, mo, (IAsnTranslationContext)context);
        }
    }

    /**
     * 根据LSR ID查询设备信息
     *
     * @param ipList
     * @return
     */
    public Map<String, Collection<DevSysInfo>> queryInterfaceInfoListByLSRID(Collection<String> ipList)
    {
        // Empty input, no matching MPLS config, no matching device or a query failure all return
        // null, not an empty map, so callers must check for null.
        if (CollectionUtils.isEmpty(ipList))
        {
            return null;
        }
        Collection<MplsCommonCfg> indexMos = new ArrayList<>(ipList.size());

        for (String mplsLsrID : ipList)
        {
            MplsCommonCfg index = new MplsCommonCfg();
            index.setMplsLsrID(mplsLsrID);
            indexMos.add(index);
        }
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        String[] fieldNames = new String[] {"mplsLsrID"};

        // 根据MplsCommonCfg中的mplsLsrID来查询
        Collection<MplsCommonCfg> mplsInfos = null;
        try
        {
            mplsInfos = dao.queryByFields(MplsCommonCfg.class, fieldNames, indexMos, false);
            if (CollectionUtils.isEmpty(mplsInfos))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            LOGGER.debug("query queryInterfaceInfoListByLSRID is fail", e);
            return null;
        }

        // 保存设备ID
        Collection<DevSysInfo> devMos = new ArrayList<>(mplsInfos.size());
        for (MplsCommonCfg mplsCfg : mplsInfos)
        {
            DevSysInfo index = new DevSysInfo();
            index.setDevID(mplsCfg.getDevID());
            devMos.add(index);
        }
        Class<DevSysInfo> devClazz = null;

        if (!CollectionUtils.isEmpty(devMos))
        {
            // The query class is taken from the first element, so the DAO receives the runtime
            // class of the DevSysInfo objects built above.
            devClazz = (Class<DevSysInfo>)devMos.iterator().next().getClass();
        }

        fieldNames = new String[] {"devID"};
        Collection<DevSysInfo> devInfos = null;
        try
        {
            if (null != devClazz)
            {
                devInfos = dao.queryByFields(devClazz, fieldNames, devMos, false);
            }
            // devInfos stays null when devClazz is null, and that case also returns null here.
            if (CollectionUtils.isEmpty(devInfos))
            {
                return null;
            }
        }
        catch (VMFException e)
        {
            LOGGER.debug("query queryInterfaceInfoListByLSRID is fail: ", e);
            return null;
        }

        // 保存以lsrid为key值的设备信息
        Map<String, Collection<DevSysInfo>> allDevInfos = new HashMap<>();
        // The result is keyed by LSR ID. Each list holds at most one DevSysInfo because the inner
        // loop stops at the first devID match. If several MplsCommonCfg rows share an LSR ID, the
        // last one put wins.
        for (MplsCommonCfg mplsCfg : mplsInfos)
        {
            // 先得到每个lsrid的list 再把 list对应到各个lsrid中
            Collection<DevSysInfo> list = new ArrayList<>();
            for (DevSysInfo devInfo : devInfos)
            {
                // A null devID on the MPLS config maps its LSR ID to an empty list rather than
                // being dropped.
                if ((null != mplsCfg.getDevID()) && mplsCfg.getDevID().equals(devInfo.getDevID()))
                {
                    list.add(devInfo);
                    break;
                }
            }
            allDevInfos.put(mplsCfg.getMplsLsrID(), list);
        }
        return allDevInfos;
    }
}
