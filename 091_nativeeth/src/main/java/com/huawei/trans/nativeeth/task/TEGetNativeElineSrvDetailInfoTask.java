/*
 * Answers a request for native Ethernet line service details. For each requested service FDN it
 * loads the local VPWS instance, that instance's attachment circuits, the main interfaces or
 * subinterfaces they bind, and the QoS VUNI records for each interface, and then builds one
 * response service per FDN. executeTask runs decode before encode, and that order is required:
 * decode fills the per-FDN maps held in instance fields, and encode only reads them. Lookup
 * failures are logged and leave gaps in those maps, so the matching service or port is left out or
 * only partly filled instead of failing the whole request. Ports are split into UNI and NNI lists
 * and sorted by slot and port, and the service mode comes from how many ports each list holds.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailRsp;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.util.CommandCode;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * The maps below are filled by decode and never cleared in this class, so their contents last as
 * long as the task instance.
 */
public class TEGetNativeElineSrvDetailInfoTask extends
    AbstractQTask<QAsnGetNativeEthSrvDetailReq, QAsnGetNativeEthSrvDetailRsp>
{
    private static final Logger LOGGER =
        LoggerFactory.getLogger(TEGetNativeElineSrvDetailInfoTask.class);
    
    /**
     * One DAO on the VMF database, shared by all instances, serves every lookup here: VPWS
     * instances, subinterfaces, QoS VUNI records and Ethernet interface records.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    /**
     * One parser turns Interface objects into FDN strings and resource IDs. The QoS map keys and
     * the port ctpKeys both come from it, and that shared source is what lets encodeQosVuni find a
     * port's QoS records.
     */
    private static final InterfaceFdnParser FDNPARSER = new InterfaceFdnParser();
    
    /**
     * Maps each requested service FDN to the request's own key object. Its key set drives the
     * encode loop, and because it is a HashMap the services come out in no fixed order.
     */
    private Map<String, QAsnUniResID> fdn2SrvKeyAsn_map = new HashMap<String, QAsnUniResID>();
    
    /**
     * Maps each service FDN to the VPWS instance found for it. When an FDN has no entry,
     * encodeEthSrvBasic leaves that service out of the response.
     */
    private Map<String, VpwsInstance> fdn2VpwsInstance_map = new HashMap<String, VpwsInstance>();
    
    /**
     * Maps each service FDN to the BPDU setting of its attachment circuits. When a service has
     * several circuits, the last one processed wins.
     */
    private Map<String, Integer> fdn2Bpdu_map = new HashMap<String, Integer>();
    
    // 保存子接口与主接口的映射关系
    private Map<EthSubIf, Interface> subIF2MainIf_map = new HashMap<EthSubIf, Interface>();
    
    /**
     * Maps each service FDN to its bound interfaces. Each entry is either an EthSubIf or an
     * Interface, and encodeEthSrvLP tells them apart with instanceof.
     */
    private Map<String, List<Object>> srvFdn2IfObj_map = new HashMap<String, List<Object>>();
    
    /**
     * Maps an interface FDN to its QoS VUNI records. encodeQosVuni reads them back through each
     * port's ctpKey FDN.
     */
    private Map<String, List<SvrQosVuni>> fdn2SvrQosVuni_map = new HashMap<String, List<SvrQosVuni>>();
    
    @Override
    protected void executeTask(QAsnGetNativeEthSrvDetailReq req,
        QAsnGetNativeEthSrvDetailRsp rsp, Task task)
    {
        this.decode(req);
        
        this.encode(rsp);
    }
    
    /**
     * Records every requested key under its decoded FDN string and loads that service's VPWS data
     * straight away. A duplicated FDN keeps the last key object and is looked up again,
     * overwriting the same map entries, so it yields only one response service.
     */
    private void decode(QAsnGetNativeEthSrvDetailReq req)
    {
        for (Object obj : req.srvKeyList)
        {
            QAsnUniResID nativeEthSrvRes = (QAsnUniResID)obj;
            
            String srvFdn = StringUtil.globalString(nativeEthSrvRes.strFDN);
            
            fdn2SrvKeyAsn_map.put(srvFdn, nativeEthSrvRes);
            
            this.getVpwsInstanceMo(srvFdn);
        }
    }
    
    /**
     * Builds a key from the service FDN, fixed to the local CCC instance type, and queries the
     * matching VPWS instances. For each hit it stores the instance, resolves its attachment
     * circuits to interfaces and loads the QoS records for those interfaces. Any exception is
     * logged and ends the work for this service, keeping whatever the maps already hold.
     */
    private void getVpwsInstanceMo(String srvFdn)
    {
        TENativeEthSrvFdnParser fdnParser = new TENativeEthSrvFdnParser();
        
        VpwsInstance vpwsInsKey = fdnParser.getIndexMo(srvFdn);
        // Forcing the type means the query only matches local CCC instances. The QoS VUNI query
        // later matches on the same service type.
        vpwsInsKey.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        
        try
        {
            Collection<VpwsInstance> vpwsInss = DAO.queryByKey(VpwsInstance.class,
                Arrays.asList(vpwsInsKey),
                true);
            
            for (VpwsInstance vpwsIns : vpwsInss)
            {
                // The instance is stored before the circuit check. A service with no circuits
                // therefore still appears in the response, with empty port lists.
                fdn2VpwsInstance_map.put(srvFdn, vpwsIns);
                
                // 因为是通过fdn查询的对象，所以应该是只有一个实例
                Collection<L2vpnAc> l2vpnAcs = vpwsIns.getL2vpnAcs();
                if (CollectionUtils.isEmpty(l2vpnAcs))
                {
                    LOGGER.warn("[TEGetNativeElineSrvInfoTask]no l2vpnac in this vpwsinstance!");
                    continue;
                }
                
                // 获取各个绑定到这个虚链路实例的主接口或者子接口
                List<Object> ifObjs = this.getBundIfObjs(srvFdn, l2vpnAcs);
                if (!CollectionUtils.isEmpty(ifObjs))
                {
                    srvFdn2IfObj_map.put(srvFdn, ifObjs);
                    
                    // 获取qos vuni对象
                    this.getQosVuniMo(vpwsIns, ifObjs);
                }
                else
                {
                    LOGGER.warn("[TEGetNativeElineSrvInfoTask]get the interface object failed by l2vpnac!");
                }
            }
            
        }
        catch (Exception e)
        {
            LOGGER.error("[TEGetNativeElineSrvInfoTask]get vpwsinstatnce failed!",
                e);
        }
        
    }
    
    /**
     * For each bound interface, works out the devID, vrID and name used to match QoS VUNI records,
     * and the Interface whose FDN keys the stored result. A subinterface is matched by its own
     * name but filed under the FDN of the record that getFullIfMo returns for it. encodeEthSrvLP
     * takes that same record's resource ID as the port's ctpKey.
     */
    private void getQosVuniMo(VpwsInstance vpwsIns, List<Object> ifObjs)
    {
        for (Object ifObj : ifObjs)
        {
            // Each interface gets a fresh list, so records never mix between interfaces. If two
            // interfaces resolve to the same FDN, only the last list is kept.
            List<SvrQosVuni> qosVunis = new ArrayList<SvrQosVuni>();
            
            Interface ifFullMo = null;
            
            int devID = 0;
            int vrID = 0;
            String ifName = "";
            
            if (ifObj instanceof EthSubIf)
            {
                EthSubIf subIf = (EthSubIf)ifObj;
                
                devID = subIf.getDevID();
                vrID = subIf.getVrID();
                ifName = subIf.getIfName();
                
                Interface ifMo = new Interface();
                ifMo.setDevID(subIf.getDevID());
                ifMo.setVrID(subIf.getVrID());
                ifMo.setIfName(subIf.getIfName());
                
                ifFullMo = TENativeEthUtil.getFullIfMo(ifMo);
                
                // encodeEthSrvLP reads this map back by the same subinterface object, so the main
                // interface must be stored here before encoding. If getFullIfMo gives null,
                // encodeEthSrvLP later skips that subinterface.
                subIF2MainIf_map.put(subIf, ifFullMo);
            }
            else
            {
                ifFullMo = (Interface)ifObj;
                
                devID = ifFullMo.getDevID();
                vrID = ifFullMo.getVrID();
                ifName = ifFullMo.getIfName();
            }
            
            Collection<SvrQosVuni> qosVuniObjs = this.queryQosVuniFromDB(vpwsIns, devID, vrID, ifName);
            if (CollectionUtils.isEmpty(qosVuniObjs))
            {
                // An interface with no records is left out of the QoS map, and encodeQosVuni later
                // returns without setting poQos on its port.
                LOGGER.error("[TEGetNativeElineSrvInfoTask]no qos vuni on this if " + ifObj);
                continue;
            }
            
            qosVunis.addAll(qosVuniObjs);
            
            // 获取主接口的fdn
            String ifFdn = FDNPARSER.getFdn(ifFullMo);
            
            fdn2SvrQosVuni_map.put(ifFdn, qosVunis);
        }
    }
    
    /**
     * Matches records on all five fields at once, taking the service name from the VPWS instance
     * name. Returns null when the query throws; callers check with CollectionUtils.isEmpty, which
     * treats null and empty alike.
     */
    private Collection<SvrQosVuni> queryQosVuniFromDB(VpwsInstance vpwsIns, int devID, int vrID,
        String ifName)
    {
        Collection<SvrQosVuni> qosVuniObjs = null;
        
        try
        {
            SvrQosVuni qsVuni = new SvrQosVuni();
            qsVuni.setDevID(devID);
            qsVuni.setVrID(vrID);
            qsVuni.setIfName(ifName);
            qsVuni.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
            qsVuni.setServiceName(vpwsIns.getInstanceName());
            
            qosVuniObjs = DAO.queryByFields(SvrQosVuni.class,
                new String[] {
                    "devID", "vrID", "ifName", "serviceType", "serviceName"},
                Arrays.asList(qsVuni),
                false);
        }
        catch (Exception e)
        {
            LOGGER.error("[TEGetNativeElineSrvInfoTask]query qos vuni from db failed!",
                e);
        }
        
        return qosVuniObjs;
    }
    
    /**
     * Turns each attachment circuit into an interface object, choosing the path by the interface
     * type derived from the circuit's interface name. Subinterfaces are read from the database,
     * and other types are checked through getFullIfMo. A circuit whose interface is not found adds
     * nothing. An exception ends the loop, and the interfaces gathered so far are returned.
     */
    private List<Object> getBundIfObjs(String srvFdn, Collection<L2vpnAc> l2vpnAcs)
    {
        
        List<Object> ifObjs = new ArrayList<Object>();
        
        try
        {
            for (L2vpnAc l2vpnAc : l2vpnAcs)
            {
                String ifName = l2vpnAc.getInterfaceName();
                
                int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
                // Only an exact match takes the subinterface path. Any other type, including an
                // unrecognised one, is handled as a main interface.
                if (portType == 65559)
                {
                    // 以太子口
                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(l2vpnAc.getDevID());
                    subIf.setVrID(l2vpnAc.getVrID());
                    subIf.setIfName(ifName);
                    
                    Collection<EthSubIf> subIfs = DAO.queryByKey(EthSubIf.class,
                        Arrays.asList(subIf),
                        false);
                    
                    // Only the first matching subinterface is kept. An empty result adds no port
                    // for this circuit.
                    if (subIfs.iterator().hasNext())
                    {
                        ifObjs.add(subIfs.iterator().next());
                    }
                }
                else
                {
                    // 其他主接口类型
                    Interface inf = new Interface();
                    inf.setDevID(l2vpnAc.getDevID());
                    inf.setVrID(l2vpnAc.getVrID());
                    inf.setIfName(ifName);
                    Interface infMo = TENativeEthUtil.getFullIfMo(inf);
                    // A null result means the interface was not found, so this circuit contributes
                    // no port.
                    if (infMo != null)
                    {
                        ifObjs.add(inf);
                    }
                    
                }
                
                // 解析l2vpnAc的bpdu信息
                fdn2Bpdu_map.put(srvFdn, l2vpnAc.getProtocolBpdu());
            }
        }
        catch (Exception e)
        {
            LOGGER.error("[TEGetNativeElineSrvInfoTask]get if mo by l2vpn ac falied!",
                e);
        }
        
        return ifObjs;
    }
    
    /**
     * Builds one response service per requested FDN, in map order. The result code is set to
     * success at the start and is only replaced if processError runs.
     */
    private void encode(QAsnGetNativeEthSrvDetailRsp rsp)
    {
        // 没有特殊错误
        rsp.result.result = 0;
        
        // Cleared first so that the response holds only the services built in this loop.
        rsp.srvList.clear();
        
        Set<String> srvFdns = fdn2SrvKeyAsn_map.keySet();
        
        for (String srvFdn : srvFdns)
        {
            QAsnNativeEthSrv asnNativEthSrv = new QAsnNativeEthSrv();
            
            // 基本信息
            this.encodeEthSrvBasic(rsp, asnNativEthSrv, srvFdn);
            
            // 逻辑端口
            this.encodeEthSrvLP(srvFdn, asnNativEthSrv);
            
        }
    }
    
    /**
     * Adds two name/value attributes, port encapsulation and port tag, taken from the first
     * EthernetIf record that matches the given key. Encapsulation codes 1 to 3 and tag codes 1 to
     * 3 become CommandCode values; other codes are passed on as their text. With no matching
     * record the new list stays empty. Only VMFException is caught here, so a
     * NumberFormatException from Integer.parseInt propagates out of encode.
     */
    private void encodePoExAttrList(QAsnNativeEthSrvPort asnSrvPort, List<EthernetIf> eth)
    {
        // A new list is made on every call, so each port carries only the attributes from its own
        // lookup.
        asnSrvPort.poExAttrList = new QAsnNVSList();
        // 获取端口封装类型和链路类型
        try
        {
            Collection<EthernetIf> res = DAO.queryByFields(EthernetIf.class,
                new String[] {"devID", "vrID", "ifName"},
                eth,
                false);
            if (!res.isEmpty())
            {
                EthernetIf out = res.iterator().next();
                String portEcaptype = out.getEncapType().toString();
                String porttag = null;
                if (null != out.getLinkType())
                {
                    porttag = out.getLinkType().toString();
                }
                int ecap = Integer.parseInt(portEcaptype);
                // -1 stands for a missing link type and is reported below as the text "-1".
                int tag = -1;
                if (null != porttag)
                {
                    tag = Integer.parseInt(porttag);
                }
                
                QAsnNameAndValueString portEcapType = new QAsnNameAndValueString();
                portEcapType.name = "portEcapType".getBytes();
                // Example: encapType 2 reports ENCAP_8021Q_FORNBI as text, while encapType 5
                // reports "5" unchanged.
                if (ecap == 1)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_NULL_FORNBI));
                }
                else if (ecap == 2)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_8021Q_FORNBI));
                }
                else if (ecap == 3)
                {
                    portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_QINQ_FORNBI));
                }
                else
                {
                    portEcapType.value = StringUtil.globalByte(portEcaptype);
                }
                asnSrvPort.poExAttrList.add(portEcapType);
                
                QAsnNameAndValueString portTag = new QAsnNameAndValueString();
                portTag.name = "portTag".getBytes();
                if (tag == 1)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_TAGAWARE_FORNBI));
                }
                else if (tag == 2)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_ACCESS_FORNBI));
                }
                else if (tag == 3)
                {
                    portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_HYBRID_FORNBI));
                }
                // 其他值原样上报，linkType为空时默认为-1
                else if (null != porttag)
                {
                    portTag.value = StringUtil.globalByte(porttag);
                }
                else
                {
                    portTag.value = StringUtil.globalByte("-1");
                }
                asnSrvPort.poExAttrList.add(portTag);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("[TEGetNativeElineSrvDetailInfoTask] query db error.", e);
        }
        
    }
    
    /**
     * Builds one port entry for each bound interface of the service and files it as UNI or NNI. A
     * subinterface with the QinQ-link flow type goes to NNI with its S-VLAN; other subinterfaces
     * and all main interfaces go to UNI. Each port receives its resource ID, its encapsulation and
     * tag attributes, a success status with a formatted port name, and its QoS. Both lists are
     * then sorted by slot and port.
     */
    private void encodeEthSrvLP(String srvFdn, QAsnNativeEthSrv asnNativEthSrv)
    {
        // Both lists are emptied before filling, so the counts that decide srvMode below reflect
        // only this service's ports.
        asnNativEthSrv.uniList.clear();
        asnNativEthSrv.nniList.clear();
        List<Object> ifObjs = this.srvFdn2IfObj_map.get(srvFdn);
        if (ifObjs == null || ifObjs.isEmpty())
        {
            LOGGER.warn("[TEGetNativeElineSrvInfoTask]ifObjs is null!");
            return;
        }
        
        // 遍历获取UNI端口或者NNI端口
        for (Object ifObj : ifObjs)
        {
            // 端口ID
            QAsnUniResID ifResID = null;
            
            // 业务端口
            QAsnNativeEthSrvPort asnSrvPort = new QAsnNativeEthSrvPort();
            
            // 端口名
            String tempIfName;
            
            if (ifObj instanceof EthSubIf)
            {
                EthSubIf subIf = (EthSubIf)ifObj;
                Interface mainIf = subIF2MainIf_map.get(subIf);
                if (mainIf == null)
                {
                    LOGGER.warn("[TEGetNativeElineSrvInfoTask]no main interface for " + subIf);
                    // A skipped subinterface adds no port, which also lowers the counts that
                    // decide srvMode.
                    continue;
                }
                
                // 获取端口ID
                ifResID = FDNPARSER.getUniResID(mainIf);
                
                // 减少重复获取名称
                tempIfName = mainIf.getIfName();
                
                // QinQ链路为nni端口，其他为uni端口并获取vlan
                if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.intValue())
                {
                    asnSrvPort.svlanID = subIf.getVlanTypeVid();
                    asnNativEthSrv.nniList.add(asnSrvPort);
                    
                }
                else
                {
                    this.encodeVlan(asnSrvPort, subIf);
                    asnNativEthSrv.uniList.add(asnSrvPort);
                }
                
                List<EthernetIf> eth = new ArrayList<EthernetIf>();
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(subIf.getDevID());
                ethernetIf.setVrID(subIf.getVrID());
                // Only the part before the first dot is used for the Ethernet record lookup. For
                // example, "p1.100" is looked up as "p1", and a name without a dot is used whole.
                String[] str = tempIfName.split("\\.");
                String ifName = str[0];
                ethernetIf.setIfName(ifName);
                eth.add(ethernetIf);
                this.encodePoExAttrList(asnSrvPort, eth);
                
            }
            // 获取主接口的asn
            else
            {
                Interface ifMo = (Interface)ifObj;
                
                // 获取端口ID
                ifResID = FDNPARSER.getUniResID(ifMo);
                
                // 减少重复获取名称
                tempIfName = ifMo.getIfName();
                // Main interfaces always count as UNI ports.
                asnNativEthSrv.uniList.add(asnSrvPort);
                List<EthernetIf> eth = new ArrayList<EthernetIf>();
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(ifMo.getDevID());
                ethernetIf.setVrID(ifMo.getVrID());
                ethernetIf.setIfName(tempIfName);
                eth.add(ethernetIf);
                this.encodePoExAttrList(asnSrvPort, eth);
            }
            
            // 设置端口id
            asnSrvPort.ctpKey = ifResID;
            
            // 判断vpws的模式:0：双uni端口，1：uni+nni，2：双nni
            if (asnNativEthSrv.uniList.size() == 2)
            {
                asnNativEthSrv.srvMode = 0;
            }
            // These checks run after each port is added, so the final mode reflects the finished
            // lists; for example, two subinterfaces, one of them QinQ-link, give mode 1. A mix
            // that matches none of the three cases, such as a single port, keeps the earlier
            // value, which encodeEthSrvBasic set to the instance type.
            if (asnNativEthSrv.uniList.size() == 1 && asnNativEthSrv.nniList.size() == 1)
            {
                asnNativEthSrv.srvMode = 1;
            }
            if (asnNativEthSrv.nniList.size() == 2)
            {
                asnNativEthSrv.srvMode = 2;
            }
            
            // 设置端口操作状态
            QAsnErrInfo error = new QAsnErrInfo();
            error.errCode = 0;
            // The port name is built from the NE ID in ifResID and the interface name, with 0 as
            // the middle argument. For a subinterface, the name comes from the record stored in
            // subIF2MainIf_map.
            error.objName = StringUtil.globalByte(
                TECommonUtils.getPTNFormatPortNamebyIfName(ifResID.neID, 0, tempIfName));
            asnSrvPort.poResult = error;
            
            // 设置qos vuni
            this.encodeQosVuni(asnSrvPort);
        }
        // Sorting runs after the loop, once every port has its ctpKey. An exception here is only
        // logged as a warning and does not fail the request.
        try
        {
            // UNI侧端口按slotID、portID升序排序
            if (asnNativEthSrv.uniList.size() >= 2)
            {
                // Sorts ascending by slot, then by port, both read from each port's ctpKey FDN.
                // For example, slot 2 port 5 comes before slot 3 port 1, and slot 3 port 1 comes
                // before slot 3 port 4.
                Collections.sort(asnNativEthSrv.uniList, new Comparator<QAsnNativeEthSrvPort>()
                {
                    
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0, QAsnNativeEthSrvPort arg1)
                    {
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);
                        int slotid0 = FDNUtil.getSlotID(fdn0);
                        int portid0 = FDNUtil.getPortID(fdn0);
                        
                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);
                        int slotid1 = FDNUtil.getSlotID(fdn1);
                        int portid1 = FDNUtil.getPortID(fdn1);
                        
                        if (slotid0 > slotid1)
                        {
                            return 1;
                        }
                        if (slotid0 < slotid1)
                        {
                            return -1;
                        }
                        
                        if (portid0 > portid1)
                        {
                            return 1;
                        }
                        if (portid0 < portid1)
                        {
                            return -1;
                        }
                        
                        return 0;
                    }
                });
            }
            // NNI侧端口按slotID、portID升序排序
            if (asnNativEthSrv.nniList.size() >= 2)
            {
                // Uses the same slot-then-port order as the UNI list.
                Collections.sort(asnNativEthSrv.nniList, new Comparator<QAsnNativeEthSrvPort>()
                {
                    
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0, QAsnNativeEthSrvPort arg1)
                    {
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);
                        int slotid0 = FDNUtil.getSlotID(fdn0);
                        int portid0 = FDNUtil.getPortID(fdn0);
                        
                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);
                        int slotid1 = FDNUtil.getSlotID(fdn1);
                        int portid1 = FDNUtil.getPortID(fdn1);
                        
                        if (slotid0 > slotid1)
                        {
                            return 1;
                        }
                        if (slotid0 < slotid1)
                        {
                            return -1;
                        }
                        
                        if (portid0 > portid1)
                        {
                            return 1;
                        }
                        if (portid0 < portid1)
                        {
                            return -1;
                        }
                        
                        return 0;
                    }
                });
            }
        }
        catch (Exception e)
        {
            LOGGER.warn("[TEGetNativeElineSrvDetailInfoTask]Exception :" + e);
        }
    }
    
    /**
     * Appends the VLAN IDs of a UNI subinterface, parsed through InterfaceUtil.parseSlot. A
     * VLAN-type flow uses its vlanTypeVid value; any other flow type uses the dot1q bitmap text. A
     * null or blank bitmap adds nothing.
     */
    private void encodeVlan(QAsnNativeEthSrvPort asnSrvPort, EthSubIf subIf)
    {
        if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue())
        {
            List<Integer> vlanIDs = InterfaceUtil.parseSlot(subIf.getVlanTypeVid().toString());
            asnSrvPort.vlanIDs.addAll(vlanIDs);
        }
        else
        {
            String dot1qBitmapToDb = subIf.getDot1qBitmapToDb();
            // hasText already rejects null and whitespace-only text, so the trim below only strips
            // surrounding spaces before parsing.
            if (!StringUtils.hasText(dot1qBitmapToDb))
            {
                return;
                
            }
            if (!StringUtil.isEmpty(dot1qBitmapToDb))
            {
                // 去除首尾空格
                dot1qBitmapToDb = dot1qBitmapToDb.trim();
            }
            List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
            if (!CollectionUtils.isEmpty(dot1qBitmapToDbListList))
            {
                for (Integer vlanID : dot1qBitmapToDbListList)
                {
                    asnSrvPort.vlanIDs.add(vlanID);
                }
            }
        }
        
    }
    
    /**
     * Fills the port's QoS from the records stored under its ctpKey FDN. Each record yields a CAR
     * entry preset to invalid values (-1, empty strings, no bandwidth limit) and then filled with
     * the service class and color. CIR and PIR are set only when bandwidth limiting is on. Ingress
     * records go to the ingress slot and all others to egress; with several records in one
     * direction, the last one replaces the rest.
     */
    private void encodeQosVuni(QAsnNativeEthSrvPort asnSrvPort)
    {
        String ifFdn = StringUtil.globalString(asnSrvPort.ctpKey.strFDN);
        
        QAsnCTPQos asnQosVuni = new QAsnCTPQos();
        
        List<SvrQosVuni> svrQosVunis = this.fdn2SvrQosVuni_map.get(ifFdn);
        if (CollectionUtils.isEmpty(svrQosVunis))
        {
            LOGGER.warn("[TEGetNativeElineSrvDetailInfoTask]no qos vuni for " + ifFdn);
            return;
        }
        
        for (SvrQosVuni svrQosVuni : svrQosVunis)
        {
            QAsnCTPQosCar asnQosCar = new QAsnCTPQosCar();
            
            // 先将qos参数初始化为无效值
            asnQosCar.bandwidthLimit = false;
            asnQosCar.cbs = StringUtil.globalByte("");
            asnQosCar.cir = StringUtil.globalByte("");
            asnQosCar.ebs = StringUtil.globalByte("");
            asnQosCar.pir = StringUtil.globalByte("");
            asnQosCar.forwardPriority = -1;
            asnQosCar.packetColor = -1;
            asnQosCar.greenAction = -1;
            asnQosCar.greenColor = -1;
            asnQosCar.greenPriority = -1;
            asnQosCar.packetColor = -1;
            asnQosCar.redAction = -1;
            asnQosCar.redColor = -1;
            asnQosCar.redPriority = -1;
            asnQosCar.yellowAction = -1;
            asnQosCar.yellowColor = -1;
            asnQosCar.yellowPriority = -1;
            
            // 入方向
            if (svrQosVuni.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.INGRESS.intValue())
            {
                // The entry is attached before its fields are set. The later assignments still
                // apply because the same object is referenced.
                asnQosVuni.poQosCarIngress = asnQosCar;
                
                asnQosCar.forwardPriority = svrQosVuni.getQosServiceClass() != null
                    ? svrQosVuni.getQosServiceClass().intValue()
                    : -1;
                asnQosCar.packetColor = svrQosVuni.getQosColor() != null
                    ? svrQosVuni.getQosColor().intValue()
                    : -1;
                
                asnQosCar.bandwidthLimit = svrQosVuni.getBooleanBandwidth() != null
                    ? svrQosVuni.getBooleanBandwidth().booleanValue()
                    : false;
                // Example: booleanBandwidth true with CIR 1000 and PIR 2000 sends "1000" and
                // "2000". A false or null flag leaves both as empty strings.
                if (asnQosCar.bandwidthLimit)
                {
                    asnQosCar.cir = StringUtil.globalByte(svrQosVuni.getCir().toString());
                    asnQosCar.pir = StringUtil.globalByte(svrQosVuni.getPir().toString());
                }
            }
            else
            {
                // Any direction other than INGRESS, including an unknown code, is handled as
                // egress.
                asnQosVuni.poQosCarEgress = asnQosCar;
                
                asnQosCar.bandwidthLimit = svrQosVuni.getBooleanBandwidth() != null
                    ? svrQosVuni.getBooleanBandwidth().booleanValue()
                    : false;
                
                asnQosCar.forwardPriority = svrQosVuni.getQosServiceClass() != null
                    ? svrQosVuni.getQosServiceClass().intValue()
                    : -1;
                asnQosCar.packetColor = svrQosVuni.getQosColor() != null
                    ? svrQosVuni.getQosColor().intValue()
                    : -1;
                
                if (asnQosCar.bandwidthLimit)
                {
                    asnQosCar.cir = StringUtil.globalByte(svrQosVuni.getCir().toString());
                    asnQosCar.pir = StringUtil.globalByte(svrQosVuni.getPir().toString());
                }
            }
        }
        
        asnSrvPort.poQos = asnQosVuni;
    }
    
    /**
     * Adds the service to the response only when a VPWS instance was found. It then copies the
     * key, the deploy status, the description as the name, and the optional MTU, BPDU and tag
     * role; a null optional value leaves its attr field unchanged. srvMode is set here to the
     * instance type and may be overwritten from the port counts in encodeEthSrvLP.
     */
    private void encodeEthSrvBasic(QAsnGetNativeEthSrvDetailRsp rsp,
        QAsnNativeEthSrv asnNativEthSrv, String srvFdn)
    {
        QAsnUniResID asnSrvRes = fdn2SrvKeyAsn_map.get(srvFdn);
        
        VpwsInstance vpwsIns = fdn2VpwsInstance_map.get(srvFdn);
        
        if (vpwsIns == null)
        {
            LOGGER.error(
                "get vpwsIns from fdn2VpwsInstance_map is null! the srvFdn is:" + srvFdn);
            // A skipped service still passes through encodeEthSrvLP, which finds no interfaces,
            // because interfaces are only stored after an instance has been found.
            return;
        }
        // The service is added before its fields are set and is then filled in place.
        rsp.srvList.add(asnNativEthSrv);
        asnNativEthSrv.srvKey = asnSrvRes;
        asnNativEthSrv.srvMode = VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC;
        asnNativEthSrv.deployed = vpwsIns.getDeployStatus();
        asnNativEthSrv.srvName = StringUtil.globalByte(vpwsIns.getDescription());
        if (vpwsIns.getMtu() != null)
        {
            asnNativEthSrv.attr.mtu = vpwsIns.getMtu().intValue();
        }
        if (fdn2Bpdu_map.get(srvFdn) != null)
        {
            asnNativEthSrv.attr.bpdu = fdn2Bpdu_map.get(srvFdn).intValue();
        }
        if (vpwsIns.getServiceMode() != null)
        {
            asnNativEthSrv.attr.tagrole = vpwsIns.getServiceMode().intValue();
        }
        asnNativEthSrv.attr.poResult.errCode = 0;
        asnNativEthSrv.deployed = vpwsIns.getDeployStatus();
        
        asnNativEthSrv.poResult = new QAsnErrInfo();
        asnNativEthSrv.poResult.errCode = 0;
    }
    
    /**
     * Replaces the whole result with a new object. It keeps the error code carried by a
     * VMFException, uses a fixed default code for any other exception, and then logs the failure.
     */
    @Override
    protected void processError(Exception ex, QAsnGetNativeEthSrvDetailRsp rsp)
    {
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException)
        {
            rsp.result.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            // 默认错误码
            rsp.result.result = 0x42031780;
        }
        LOGGER.error("[TEGetNativeElineSrvDetailInfoTask]get native eth detail info failed!", ex);
    }
    
}
