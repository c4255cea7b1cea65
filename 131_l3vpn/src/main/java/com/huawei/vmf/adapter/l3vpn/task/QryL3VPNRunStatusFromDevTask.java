/*
 * Answers a run-status query for L3VPN instances by combining stored data with state read from
 * devices. executeTask turns each requested key into an L3vpnInstance and passes the set, with two
 * empty maps, to querySapByVrfs. It gathers device results through parseVrfStatusFromDev and
 * copies them into a Context, then calls setDeployStatus, encode and updateStatus in that order,
 * so the response is filled only after statuses are merged. encode builds one status record per
 * instance from its IPv4 and IPv6 unicast families, plus an "Interface" sub-record produced by a
 * registered ASN translator.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusList;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfoList;
import com.huawei.network.qasn.m_q_ipbase.QAsnSubObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnSubObjRunStatusList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.l3vpn.Activator;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QryL3VPNRunStatusFromDevTask
    extends AbstractQryL3vpnRunStatusTask<QAsnQryRunStatusReq, QAsnQryRunStatusRsp>
{
    private static final OssLog LOGGER = OssLogFactory
        .getLogger(QryL3VPNRunStatusFromDevTask.class);
    
    @Override
    protected void executeTask(QAsnQryRunStatusReq req, QAsnQryRunStatusRsp rsp, Task task)
    {
        // The result starts as success (0) and is overwritten only in the catch block, where a
        // VMFException from any later step replaces it with that exception's error code; other
        // exception types are not caught here.
        rsp.oResult.result = 0;
        try
        {
            //	从请求中解析VRF
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            // A HashSet, so keys that resolve to equal L3vpnInstance objects are kept once and
            // iteration order is not that of req.keyList.
            Set<L3vpnInstance> vrfs = new HashSet<L3vpnInstance>();
            int size = req.keyList.size();
            for (int i = 0; i < size; ++i)
            {
                vrfs.add((L3vpnInstance)parser.getIndexMo((QAsnUniResID)req.keyList
                    .get(i)));
            }
            
            //	查询VRF下所有的SAP
            Map<String, Interface> ifmsFromDB = new HashMap<String, Interface>();
            // Both maps start empty, and the same objects are later passed to setDeployStatus,
            // which is how the data gathered here reaches the status merge.
            Map<String, L3vpnInstance> vrfsFromDB = new HashMap<String, L3vpnInstance>();
            querySapByVrfs(vrfs, ifmsFromDB, vrfsFromDB);
            Map<VmfMO, ErrorInfo> moOperResults = new HashMap<VmfMO, ErrorInfo>();
            
            //	解析设备上的VRF的部署状态
            parseVrfStatusFromDev(vrfs, moOperResults);
            // The Context carries the task flag and the per-MO device results; encode hands it to
            // every translator context, and updateStatus receives it too.
            Context context = new Context();
            context.setTaskFlag("U2020");
            this.taskFlag = "U2020";
            for (Map.Entry<VmfMO, ErrorInfo> entry : moOperResults.entrySet())
            {
                context.addMoOperResult(entry.getKey(), entry.getValue());
            }
            //	合并MO状态和设备状态
            setDeployStatus(vrfs, ifmsFromDB, vrfsFromDB);
            //	映射上报
            encode(vrfs, rsp, context);
            //	更新VRF及VRF下SAP状态
            updateStatus(vrfs, context);
        }
        catch (VMFException e)
        {
            LOGGER.error("getVrfStatusFromDev failed", e);
            rsp.oResult.result = e.getErrorCode();
        }
    }

    /**
     * 填充响应
     * 
     * @param vrfs
     *            VRF集合
     * @param rsp
     *            响应
     * @param context
     *            上下文
     * @throws VMFException
     */
    private void encode(Collection<L3vpnInstance> vrfs, QAsnQryRunStatusRsp rsp, Context context)
        throws VMFException
    {
        // With no instances the method returns before rsp.statusList is assigned, so the response
        // keeps whatever list it already had.
        if (CollectionUtils.isEmpty(vrfs))
        {
            LOGGER.error("vrfs is empty.");
            return;
        }
        rsp.statusList = new QAsnObjRunStatusList();
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        for (L3vpnInstance vrf : vrfs)
        {
            QAsnObjRunStatus status = new QAsnObjRunStatus();
            // objKey is set before addVrfStatus runs because each address-family sub-record copies
            // it as its oStatusKey.
            status.objKey = parser.getUniResID(vrf);
            
            //	填充VRF状态，VRF的状态由各个地址簇的状态汇总
            if (!CollectionUtils.isEmpty(vrf.getVpnInstAFs()))
            {
                addVrfStatus(vrf, status);
            }
            // A fresh translation context per instance, marked as a GET and pointing at the shared
            // transaction context.
            IAsnTranslationContext translatorContext = new AsnTranslationContext();
            
            translatorContext.setOperType(EOperationType.GET);
            translatorContext.setTransactionContext(context);
            //	填充SAP状态
            Collection<Interface> ifms = vrf.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifms))
            {
                if (null == status.poSubObjList)
                {
                    status.poSubObjList = new QAsnSubObjRunStatusList();
                }
                // One "Interface" sub-record per instance; encodeInterface appends each translated
                // interface entry to its detail list.
                QAsnSubObjRunStatus subStatus = new QAsnSubObjRunStatus();
                subStatus.subObjType = "Interface"
                    .getBytes(StandardCharsets.UTF_8);
                encodeInterface(vrf,
                    subStatus.subObjDetailList,
                    Interface.class,
                    QAsnRunStatusInfo.class,
                    translatorContext);
                status.poSubObjList.add(subStatus);
            }
            
            rsp.statusList.add(status);
        }
    }
    
    /**
     * 添加VRF部署状态。
     * 
     * @param vrf
     *            VRF
     * @param status
     *            添加的VRF状态
     */
    private void addVrfStatus(L3vpnInstance vrf, QAsnObjRunStatus status)
    {
        // Each family status is -1 when the instance's deploy status is 0, otherwise the family's
        // own vrfStatus; if several families share a type the last one wins, and an absent type
        // stays null.
        Integer ipv4AfStatus = null;
        Integer ipv6AfStatus = null;
        
        for (VpnInstAF vpnInstAF : vrf.getVpnInstAFs())
        {
            if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
            {
                ipv4AfStatus = AsnUtil.intValue(vrf.getDeployStatus()) == 0
                    ? -1 : AsnUtil.intValue(vpnInstAF.getVrfStatus());
            }
            if (vpnInstAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV6UNI))
            {
                ipv6AfStatus = AsnUtil.intValue(vrf.getDeployStatus()) == 0
                    ? -1 : AsnUtil.intValue(vpnInstAF.getVrfStatus());
            }
        }
        
        // The worst value wins: any -1 gives -1, else any 0 gives 0, else 1. For example IPv4 = 1
        // and IPv6 = 0 gives 0; IPv4 = -1 with IPv6 = 1 gives -1; with neither family present both
        // are null and the total is 1.
        if ((null != ipv4AfStatus && -1 == ipv4AfStatus)
            || (null != ipv6AfStatus && -1 == ipv6AfStatus))
        {
            status.totalStatus = -1;
        }
        else if ((null != ipv4AfStatus && 0 == ipv4AfStatus)
            || (null != ipv6AfStatus && 0 == ipv6AfStatus))
        {
            status.totalStatus = 0;
        }
        else
        {
            status.totalStatus = 1;
        }
        
        // Sub-records are added only for families that were found, IPv4 before IPv6.
        addVrfSubStatus(status, ipv4AfStatus, "L3VPN_IPV4");
        addVrfSubStatus(status, ipv6AfStatus, "L3VPN_IPV6");
    }
    
    /**
     * 添加地址簇的子对象状态
     * 
     * @param status
     *            VRF的状态
     * @param afStatus
     *            地址簇的状态
     * @param subObjType
     *            子对象类型，ipv4和ipv6
     */
    private void addVrfSubStatus(QAsnObjRunStatus status, Integer afStatus,
        String subObjType)
    {
        // A null status means the family was not found on the instance, so no sub-record is
        // written.
        if (null == afStatus)
        {
            return;
        }
        if (null == status.poSubObjList)
        {
            status.poSubObjList = new QAsnSubObjRunStatusList();
        }
        
        QAsnSubObjRunStatus subStatus = new QAsnSubObjRunStatus();
        subStatus.subObjType = subObjType.getBytes(StandardCharsets.UTF_8);
        QAsnRunStatusInfo subStatusInfo = new QAsnRunStatusInfo();
        // The single detail entry is keyed by the parent instance's objKey, not by a key of the
        // address family.
        subStatusInfo.iRunStatus = afStatus;
        subStatusInfo.oStatusKey = status.objKey;
        
        if (null == subStatus.subObjDetailList)
        {
            subStatus.subObjDetailList = new QAsnRunStatusInfoList();
        }
        subStatus.subObjDetailList.add(subStatusInfo);
        status.poSubObjList.add(subStatus);
    }
        
    /**
     * 填充SAP信息
     * 
     * @param vrf
     *            VRF
     * @param asnList
     *            填充集合
     * @param moClazz
     *            模型类型
     * @param asnClazz
     *            asn类型
     * @param context
     *            上下文
     * @throws VMFException
     */
    private <AsnType extends FStruct, MoType extends VmfMO> void encodeInterface( L3vpnInstance vrf,
        Collection<AsnType> asnList, Class<MoType> moClazz, Class<AsnType> asnClazz,
        IAsnTranslationContext context)
        throws VMFException
    {
        Collection<MoType> keyRefMo = vrf.getKeyRefMos(moClazz);
        // The translator is looked up by the ASN and MO class pair; when none is registered
        // nothing is appended and no error is raised.
        IAsnTranslator<AsnType, MoType> translator = Activator.getAsnTranslator(asnClazz, moClazz);
        if (null != translator)
        {
            // The encoded entries are appended after any entries already in asnList.
            Collection<AsnType> asns = translator.encode(keyRefMo, context);
            asnList.addAll(asns);
        }
    }
}
