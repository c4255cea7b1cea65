package com.huawei.vmf.adapter.fservice.ifm.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfgList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.network.qasn.m_q_ip_migrate_model.QAsnSAPCheckList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 接口管理服务
 *
 */
public interface IInterfaceService {
    /**
     * 查询以太端口信息
     *
     * @param ports ports
     * @return EthernetPort list
     */
    Collection<EthernetPort> queryEthernetPortInfoByPorts(Collection<Port> ports);

    /**
     * 查询以太端口信息
     *
     * @param port port
     * @return EthernetPort
     */
    EthernetPort queryEthernetPortInfoByPort(Port port);

    /**
     * 查询STM端口信息
     *
     * @param ports ports
     * @return StmPort list
     */
    Collection<StmPort> queryStmPortInfoByPorts(Collection<Port> ports);

    /**
     * 查询STM端口信息
     *
     * @param  port port
     * @return StmPort
     */
    StmPort queryStmPortInfoByPort(Port port);

    /**
     * 按IP查询接口信息
     *
     * @param ips ips
     * @return Map
     */
    Map<String, Collection<Interface>> queryInterfaceInfoListByIP(Collection<String> ips);

    /**
     * 接口部署
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> deployInterfaces(Collection<Interface> ifList, Object contextService) throws VMFException;

    /**
     * 加载接口所在单板信息
     *
     * @param ifList ifList
     */
    void loadInterfaceWithBoard(Collection<Interface> ifList);

    /**
     * 校验是否支持设置shutdown
     *
     * @param ifMo ifMo
     * @return boolean 返回结果，是否支持设置shutdown
     */
    boolean isSupportShutDown(Interface ifMo);

    /**
     * 处理Vcluster接口
     *
     * @param ifMo           ifMo
     * @param qAsnSAP        qAsnSAP
     * @param contextService contextService
     * @throws VMFException exception
     */
    void processVclusterIf(Interface ifMo, QAsnSAP qAsnSAP, Object contextService) throws VMFException;

    /**
     * SAP数据加载到终结点数据
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> processSAP(Collection<Interface> ifList, Object contextService) throws VMFException;

    /**
     * 检查待删除接口
     * @param contextService contextService
     */
    void checkDeleteInterface(Object contextService);

    /**
     * 创建ATM Bundle
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @return Interface
     * @throws VMFException exception
     */
    Interface createAtmBundle(Collection<Interface> ifList, Object contextService) throws VMFException;

    /**
     * 校验L3VPN接口的IP地址
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @throws VMFException exception
     */
    void checkIpAddressForL3vpn(List<Interface> ifList, Object contextService) throws VMFException;

    /*******************************************
     * description 解析并创建串口
     *
     * @param qAsnSAP
     * @param contextService
     *******************************************/
    void decodeAndCreateSerial(QAsnSAP qAsnSAP, Object contextService) throws VMFException;

    /**
     * 判断是否为CES端口
     *
     * @param uniPort uniPort
     * @return boolean
     */
    boolean isCESPort(String uniPort);

    /**
     * 修改接口IP地址
     *
     * @param ifMo ifMo
     * @return Boolean
     * @throws VMFException exception
     */
    Boolean setIpAddressByIfmMo(Interface ifMo) throws VMFException;

    /**
     * T2N数据结构转换为IFM接口
     * @param saps
     * @param contextService
     * @return Collection
     * @throws VMFException
     */
    Collection<Interface> decodeAtm(QAsnSAPList saps, Object contextService)throws VMFException;

    /**
     * 将AtmBundle转换为SAP列表
     *
     * @param ifMo           ifMo
     * @param contextService contextService
     * @return QAsnSAPList
     * @throws VMFException exception
     */
    QAsnSAPList getQAsnSAPByAtmBundle(Interface ifMo, Object contextService) throws VMFException;

    /*******************************************
     * description 从设备同步接口状态
     *
     * @param ifList
     *******************************************/

    Collection<Interface> syncIfStatusFromDev(Collection<Interface> ifList) throws VMFException;

    /*******************************************
     * description 重新加载终结点数据
     * @param contextService
     *******************************************/
    void reloadTerminationData(Object contextService);

    /*******************************************
     * description 删除接口
     *
     * @param ifList
     * @param contextService
     * @throws VMFException
     *******************************************/
    Collection<Interface> deleteInterfaces(Collection<Interface> ifList,Object contextService) throws VMFException;

    /**
     * 查询SAP状态
     *
     * @param uniResIdList uniResIdList
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> querySAPStatus(List<QAsnUniResID> uniResIdList) throws VMFException;

    /**
     * 逻辑接口分配
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> allocSubIf(Collection<com.huawei.vmf.adapter.fservice.ifm.model.Interface> ifList, Object contextService)
        throws VMFException;

    /**
     * 使能SAP
     *
     * @param qAsnUniResIds qAsnUniResIds
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> enableSAP(Collection<QAsnUniResID> qAsnUniResIds) throws VMFException;

    /**
     * 根据资源ID获取网元接口
     *
     * @param qAsnUniResIds qAsnUniResIds
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> getNeIfUniResIDList(Collection<QAsnUniResID> qAsnUniResIds) throws VMFException;

    /**
     * 判断接口是否可删除
     *
     * @param ifMo ifMo
     * @return boolean
     */
    boolean isDeleteableIf(Interface ifMo);

    /**
     * 判断接口部署状态是否无效
     *
     * @param ifMo ifMo
     * @return boolean
     */
    boolean isInvalidDeployStatus(Interface ifMo);

    /**********************************************
     * 查询CTP信息
     *
     * @param devID 设备ID
     * @param encapInfo 封装信息
     * @return CTP信息
     **********************************************/
    Collection<CTPInfo> queryCTPInfo(Integer devID, List<String> encapInfo) throws VMFException;

    /**
     * check IP Address is exists
     *
     * @param ifList
     * @param contextService
     */
    void checkIfIPAddreExists(List<Interface> ifList, Object contextService) throws VMFException;

    /**
     * 验证Interface的vlanID
     *
     * @param ifList
     * @param contextService
     */
    void verifyIfmVlan(List<Interface> ifList, Object contextService) throws VMFException;


    /**
     * Takes a collection of member interfaces and returns the Lag objects tied to them; it may
     * throw VMFException.
     */
    Collection<Lag> queryLagByMember(Collection<Interface> memberIfList) throws VMFException;

    /**
     * 获取逻辑接口统计配置
     *
     * @param sapList sapList
     * @return Collection
     * @throws VMFException exception
     */
    Collection<QAsnTPStatisticCfg> getTPStatisticCfg(Collection<QAsnUniResID> sapList) throws VMFException;

    /**
     * 设置逻辑接口统计配置
     *
     * @param cfgList        cfgList
     * @param contextService contextService
     * @return Collection
     * @throws VMFException exception
     */
    Collection<Interface> setTPStatisticCfg(QAsnTPStatisticCfgList cfgList, Object contextService) throws VMFException;

    /****************
     * description 根据IFINDEX查询对应的逻辑接口名称
     * @param mapIndex
     **********************************/
    void queryIfNameByIfIndex(Map<Pair<Integer, Integer>, String> mapIndex) throws VMFException;

    /*******************************************
     * description 解析接口MO的键值
     *
     * @param qAsnSAP
     * @param ifMo
     * @param contextService
     *******************************************/
    void decodeIfMoKey(QAsnSAP qAsnSAP, Interface ifMo, Object contextService);

    /*********************************************
     * description 检查子接口VLAN冲突
     *
     * @param saps
     * @param contextService
     * @return Collection
     *********************************************/
    Collection<QAsnSAP> checkSubIfVlanConflict(QAsnSAPList saps, Object contextService);


    /** 检查SAP的VLAN配置 ***/
    boolean checkSAPForVLAN(int ifIndex, QAsnSAPList saps, QAsnSAPCheckList checkList);

    /*******************************************
     * description 检查PW的SAP
     *
     * @param rcAsnSAPList
     * @param contextService
     * @return
     *******************************************/
    Map<QAsnSAP, Integer> checkSAPForPW(Collection<QAsnSAP> rcAsnSAPList, Collection<QAsnSAP> contextService);

    /*****
     * 单独处理l3vpn接口下发不支持的场景
     *
     * @param contextService contextService
     */
    void l3vpnIfIncrSyncPreProcess(Object contextService);

    /**
     * 更新IF下的IPv6地址
     * @param qAsnSap
     * @param ifMo
     * @param contextService
     * @throws VMFException 
     */
    void decodeIpv6(QAsnSAP qAsnSap, Interface ifMo, Object contextService) throws VMFException;

    /*******************************************
     * description 序列化返回结果
     *
     * @param interfaces
     * @param qAsnModifySaps
     * @param contextService
     *******************************************/
    void encodeIfmResult(Collection<Interface> interfaces, QAsnSAPList qAsnModifySaps, Object contextService);

    /**
     * 为串口配置环回
     *
     * @param ifIndex        ifIndex
     * @param type           type
     * @param prtID          prtID
     * @param contextService contextService
     * @return String
     */
    String setLoopbackForSerial(int ifIndex, String type, int prtID, Object contextService);

    /**
     * 为Trunk串口配置环回
     *
     * @param ifIndex        ifIndex
     * @param type           type
     * @param prtID          prtID
     * @param contextService contextService
     * @return List
     */
    List<String> setLoopbackForTrunkSerial(int ifIndex, String type, int prtID, Object contextService);

    /*******************************************
     * description 设置隧道引用接口的部署上下文
     *
     * @param ifMo
     * @param contextService
     *******************************************/
    void setDeployTunnelKeyrefIfmContext(Interface ifMo, Object contextService);

    /*******************************************
     * description 比较接口IP地址
     *
     * @param ifMo
     * @param dbIfMo
     * @param contextService
     *******************************************/
    void compareIfmIpAddress(Interface ifMo, Interface dbIfMo, Object contextService);

    /*******************************************
     * description 校验接口部署状态
     *
     * @param ifList
     * @param dbIfList
     * @param qAsnModifySaps
     * @param contextService
     *******************************************/
    void checkIfmDeployStatus(Collection<Interface> ifList, Collection<Interface> dbIfList, QAsnSAPList qAsnModifySaps, Object contextService);

    /*******************************************
     * description 更新接口状态
     *
     * @param interfaces
     * @param result
     *******************************************/
    void syncIfmState(Set<Interface> interfaces, boolean result) throws VMFException;

    /**
     * 同步接口IP地址
     *
     * @param ifList ifList
     * @return int
     */
    int syncIfIPAddr(Collection<Interface> ifList);

    /**
     * 处理借用地址(unnumbered)接口
     *
     * @param ifs ifs
     * @param contextService contextService
     */
    void processUnNumIf(Collection<Interface> ifs, Object contextService);

    /**
     * 将接口加入修改用的临时上下文
     * @param contextService
     * @param currentDbIf
     */
    void addInterfaceToTempContext4Modify(Object contextService, Interface currentDbIf);

    /**
     * 将接口加入修改用的临时上下文
     * @param contextService
     * @param currentDbIf
     * @param l3vpnIfList
     */
    void addInterfaceToTempContext4Modify(Object contextService, Interface currentDbIf, Collection<L3vpnIf> l3vpnIfList);

    /**
     * 将接口加入修改用的临时上下文(IPv6)
     * @param contextService
     * @param currentDbIf
     * @param l3vpnIfList
     */
    void addInterfaceToTempContext4ModifyForIpv6(Object contextService, Interface currentDbIf, Collection<L3vpnIf> l3vpnIfList);

    /*******************************************
     * description 将借用地址接口从VRF解绑
     * @param contextService
     * @param portUnnumInterfaceList
     * @param ifMo
     *******************************************/
    void unBoundUnNumberIfFromVrf(Object contextService, Set<Interface> portUnnumInterfaceList, Interface ifMo);

    /*******************************************
     * description 标记IP地址配置
     *
     * @param contextService
     * @param ifList
     * @param vpnIfMap
     * @param ifMap
     * @throws VMFException
     *******************************************/
    void markIpAddressConfiguration(Object contextService,
        Collection<Interface> ifList, Map<Interface, L3vpnIf> vpnIfMap, Map<Interface, Interface> ifMap) throws VMFException;

    /**
     * Takes mixed VmfMO objects, not only Interface, so implementations must handle other types in
     * the list.
     */
    void updateInterfaceFromNE(Collection<VmfMO> list);

    /**
     * The first collection holds the database objects and the second the objects read from the
     * device, and the parameter order matters.
     */
    void mergeMos2DB(Collection<VmfMO> dbMos, Collection<VmfMO> neMos);

    /**
     * 从DB中获取VE组ID，默认返回-1
     * @param devID
     * @param tunnelMo
     * @return
     */
    default int getVeGroupIDFromDB(int devID, GveGroupInstance tunnelMo) {
        // This default always returns -1 and ignores both arguments; an implementation that can
        // read the database has to override it, and callers should treat -1 as "no ID found".
        return -1;
    }

    /**
     * 判断是否支持EVC接口
     * @param uniResId
     * @param svcMo
     * @param index
     * @return
     * @throws VMFException 
     */
    Object supportEvcInterface(CTPInfo uniResId, VmfMO svcMo, int index) throws VMFException;

    /**
     * 接口去部署
     *
     * @param ifList         ifList
     * @param contextService contextService
     * @return int
     */
    int undeployInterfaces(Collection<Interface> ifList, Object contextService);

    /**
     * Returns whether this interface can be undeployed; it pairs with undeployInterfaces.
     */
    boolean supportUndeploy(Interface ifMo);

    /**
     * Fills the supplied report object in the given context; it returns nothing and may throw
     * VMFException.
     */
    void getQAsnModifyCTPInfoRpt(Object contextService, QAsnModifyCTPInfoRpt qAsnModifyCtpInfo) throws VMFException;

    /**
     * 
     * 删除EVPN相关接口，默认不处理
     *
     * @param devID
     * @param ifNames
     * @param ifList
     * @param ethSubIfList
     * @param spList
     * @param l2ptList
     * @throws VMFException 
     */
    default void delInterfaceForEVPN(Integer devID,List<String> ifNames,Collection<Interface> ifList,Collection<EthSubIf> ethSubIfList,Collection<ServicePoint> spList,Collection<L2ptIfConfig> l2ptList) throws VMFException {}

    /**
     * 按槽位查询以太端口
     *
     * @param neId
     * @param slotIds
     * @param subSlotIds
     * @return
     * @throws VMFException
     */
    Collection<Port> queryEthInfoListBySlot(int neId, Collection<Integer> slotIds, Collection<Integer> subSlotIds) throws VMFException;

    /**
     * 按槽位查询以太端口
     *
     * @param neId
     * @param slotId
     * @param subSlotId
     * @return
     * @throws VMFException
     */
    Collection<Port> queryEthInfoListBySlot(int neId, Integer slotId, Integer subSlotId) throws VMFException;

    /**
     * 
     * 查询VPLS中使用的以太端口
     *
     * @param neId
     * @return
     */
    Collection<Port> queryEthPortListInVPLSByNEID(int neId);
    
    
    /**
     * 
     * 查询PW中使用的以太端口
     *
     * @param neId
     * @return
     */
    Collection<Port> queryEthPortListInPWByNEID(int neId);

    /**
     * The int parameter is the network element ID, as in the neId overloads beside it.
     */
    Collection<Port> queryEthPortListInL3VPNByNEID(int i);

    /**
     * The int parameter is the network element ID; this returns the Ethernet ports used by
     * tunnels.
     */
    Collection<Port> queryEthPortListInTunnelByNEID(int i);

    
    
    /**
     * Unlike the "InVPLS" query, this returns only the ports that are already deployed.
     */
    Collection<Port> queryEthPortListOfDeployInVPLSByNEID(int neId);
    
    
    /**
     * 
     * 查询PW中已部署的以太端口
     *
     * @param neId
     * @return
     */
    Collection<Port> queryEthPortListOfDeployInPWByNEID(int neId);

    /**
     * Returns only the deployed Ethernet ports in L3VPN; the int parameter is the network element
     * ID.
     */
    Collection<Port> queryEthPortListOfDeployInL3VPNByNEID(int i);

    /**
     * Returns only the deployed Ethernet ports in tunnels; the int parameter is the network
     * element ID.
     */
    Collection<Port> queryEthPortListOfDeployInTunnelByNEID(int i);

    /**
     * 查询给定路由设备所有的接口
     * @param lsrIDList
     * @return
     */
    Map<String, Collection<DevSysInfo>> queryInterfaceInfoListByLSRID(Collection<String> lsrIDList);

    /**
     * 查询给定的主接口下所有的子接口
     * @param mainIfNames
     * @return
     * @throws VMFException
     */
    Map<String, Collection<Interface>> querySubInfoListByMainIf(Collection<String> mainIfNames) throws VMFException;

    /**
     * Returns the STM ports of one network element that carry serial interfaces.
     */
    Collection<Port> queryStmPortInfoWithSerialByNEID(int neID);

    /**
     * 查询接口下业务实例的相关信息
     * @param neID
     * @return
     */
    Collection<Port> queryStmPortListInL3VPNByNEID(int neID);

    /**
     * Returns the STM ports of one network element that are used by tunnels.
     */
    Collection<Port> queryStmPortListInTunnelByNEID(int neID);

    /**
     * Returns the STM ports of one network element that are used by CES.
     */
    Collection<Port> queryStmPortListInCESByNEID(int neID);

    /**
     * Returns only the deployed STM ports in L3VPN.
     */
    Collection<Port> queryStmPortListOfDeployInL3VPNByNEID(int neID);

    /**
     * Returns only the deployed STM ports in tunnels.
     */
    Collection<Port> queryStmPortListOfDeployInTunnelByNEID(int neID);

    /**
     * Returns only the deployed STM ports in CES.
     */
    Collection<Port> queryStmPortListOfDeployInCESByNEID(int neID);

    /**
     * The main and slave member ports of a LAG are queried separately; this call returns the main
     * ones.
     */
    Collection<Port> queryMainEthPortListInLAGByNEID(int neID);
    /**
     * This call returns the slave member ports of a LAG.
     */
    Collection<Port> querySlaveEthPortListInLAGByNEID(int neID);

    /**
     * 查询已使用/已配置的端口名称
     * @param neId
     */
    Collection<Port> queryUsedEthPortNameByNEID(int neId);
    /**
     * Returns the configured Ethernet port names, as opposed to the used ones above.
     */
    Collection<Port> queryConfEthPortNameByNEID(int neId);

    /**
     * Returns the used cPos port names of one network element.
     */
    Collection<Port> queryUsedcPosPortNameByNEID(int neId);
    /**
     * Returns the configured cPos port names of one network element.
     */
    Collection<Port> queryConfcPosPortNameByNEID(int neId);

    /**
     * 为逻辑号池分配能用的逻辑号
     * @param sapID
     * @return
     */
    String allocSubIf(UniResID sapID);
}
