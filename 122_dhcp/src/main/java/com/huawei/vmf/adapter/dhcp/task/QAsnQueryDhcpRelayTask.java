/*
 * Answers a DHCP relay query for a list of ports and returns one QAsnSAP per requested interface,
 * in request order. executeTask resolves each port ID into an Interface key and then calls
 * queryFromDB. queryFromDB runs eight bulk DAO queries covering all keys at once, then for each
 * interface uses getObject to pick out the matching rows. Address rows are attached to the relay
 * config and the other rows to the interface, and DhcpExtPoint.encode then fills the SAP from the
 * interface. If the query throws a VMFException, the error code goes into the response, and any
 * SAPs already added stay in the list.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnQueryDhcpRelayRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.dhcp.dao.DhcpDao;
import com.huawei.vmf.adapter.dhcp.service.DhcpExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.springframework.util.CollectionUtils;

public class QAsnQueryDhcpRelayTask extends AbstractQTask<QAsnQueryDhcpRelayReq, QAsnQueryDhcpRelayRsp>
{
    /**
     * Shared encoder used for every interface in a query.
     */
    final DhcpExtPoint dhcpExt = new DhcpExtPoint();
    
    @Override
    protected void executeTask(QAsnQueryDhcpRelayReq req, QAsnQueryDhcpRelayRsp rsp, Task task)
    {
        // 获取入口参数
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // An ordered list whose capacity is sized to the request, so response entries follow the
        // order of the port indexes.
        Collection<Interface> ifmKeys = new ArrayList<Interface>(req.portIndexList.size());
        for (Object asn : req.portIndexList)
        {
            Interface ifm = fdnParser.getIndexMo((QAsnUniResID) asn);
            ifmKeys.add(ifm);
        }
        // Preset to success and replaced only by the error code of a VMFException.
        rsp.result.result = 0;
        try
        {
            // 从数据库查询
            queryFromDB(ifmKeys, rsp);
        }
        catch (VMFException e)
        {
            getLogger().error("Get Dhcp Relay failed", e);
            // SAPs already appended to rsp.dhcpRelayInfoList before the failure are not removed.
            rsp.result.result = e.getErrorCode();
        }
    }
    
    private void queryFromDB(Collection<Interface> ifmKeys, QAsnQueryDhcpRelayRsp rsp) throws VMFException
    {
        DhcpDao dao = (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
        
        // Each query covers all requested interfaces in one call, and matching to a single
        // interface happens in memory. With N interfaces and R rows of a type, the matching cost
        // for that type is N times R reflective calls.
        Collection<DhcpRelayIfCfg> dhcpRelayResults = dao.queryDhcpRelayIfCfg(ifmKeys);
        Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs = dao.queryDhcpRelayGiaddrs(ifmKeys);
        Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs = dao.queryDhcpRelayServerAddrs(ifmKeys);
        Collection<DhcpRelaySourceOptAddr> sourceOptAddrs = dao.queryRelaySourceOptAddrs(ifmKeys);
        Collection<DhcpOpt82Intf> opt82Intfs = dao.queryDhcpOption82Intf(ifmKeys);
        Collection<DhcpIntfOpt82Formate> opt82Formates = dao.queryDhcpOption82Formates(ifmKeys);
        Collection<DhcpInterface> dhcpInterfaces = dao.queryDhcpInterface(ifmKeys);
        Collection<NdIfTable> ndIfTables = dao.queryNdIfTables(ifmKeys);
        
        for (Interface ifm : ifmKeys)
        {
            // 获取数据
            Collection<VmfMO> relayIfCfgs = getObject(ifm, dhcpRelayResults);
            
            // getObject returns null when the query found no rows and an empty list when none
            // match this interface; isEmpty covers both cases. A disabled placeholder makes an
            // interface without relay config still get an entry reporting relay as off.
            if (CollectionUtils.isEmpty(relayIfCfgs))
            {
                relayIfCfgs = new HashSet<VmfMO>();
                DhcpRelayIfCfg relayIfCfg = new DhcpRelayIfCfg();
                relayIfCfg.setIsEnable(false);
                relayIfCfgs.add(relayIfCfg);
            }
            
            // 设置输出消息
            DhcpRelayIfCfg relayIfCfg = (DhcpRelayIfCfg) relayIfCfgs.iterator().next();
            
            // 获取重复数据
            Collection<VmfMO> serverAddrs = getObject(ifm, dhcpRelayServerAddrs);
            if (!CollectionUtils.isEmpty(serverAddrs))
            {
                for (VmfMO o : serverAddrs)
                {
                    // Each address is added as its own single-element list, one call per matching
                    // row.
                    relayIfCfg.addDhcpRelayServerAddrs(Collections.singletonList((DhcpRelayServerAddr) o));
                }
                
            }
            Collection<VmfMO> giAddrs = getObject(ifm, dhcpRelayGiaddrs);
            if (!CollectionUtils.isEmpty(giAddrs))
            {
                for (VmfMO o : giAddrs)
                {
                    relayIfCfg.addDhcpRelayGiaddrs(Collections.singletonList((DhcpRelayGiaddr) o));
                }
            }
            Collection<VmfMO> srcOptAddrs = getObject(ifm, (Collection) sourceOptAddrs);
            if (!CollectionUtils.isEmpty(srcOptAddrs))
            {
                for (VmfMO o : srcOptAddrs)
                {
                    relayIfCfg.addDhcpRelaySourceOptAddrs(Collections.singletonList((DhcpRelaySourceOptAddr) (Object) o));
                }
            }
            Collection<VmfMO> opt82Ifs = getObject(ifm, opt82Intfs);
            if (!CollectionUtils.isEmpty(opt82Ifs))
            {
                for (VmfMO o : opt82Ifs)
                {
                    // Option82 interfaces, option82 formats, DHCP interfaces and ND tables are
                    // attached to the Interface itself, whereas the address rows above go into
                    // relayIfCfg.
                    ifm.addKeyRefMo(o);
                }
            }
            Collection<VmfMO> opt82Formate = getObject(ifm, opt82Formates);
            if (!CollectionUtils.isEmpty(opt82Formate))
            {
                for (VmfMO o : opt82Formate)
                {
                    ifm.addKeyRefMo(o);
                }
            }
            Collection<VmfMO> dhcpIfm = getObject(ifm, dhcpInterfaces);
            if (!CollectionUtils.isEmpty(dhcpIfm))
            {
                for (VmfMO o : dhcpIfm)
                {
                    ifm.addKeyRefMo(o);
                }
            }
            Collection<VmfMO> ndIfTablem = getObject(ifm, ndIfTables);
            if (!CollectionUtils.isEmpty(ndIfTablem))
            {
                for (VmfMO o : ndIfTablem)
                {
                    ifm.addKeyRefMo(o);
                }
            }
            
            QAsnSAP asn = new QAsnSAP();
            // Defaults are filled first, so any field the encoder does not set still has a value.
            AsnUtil.setDefaultAsnValue(asn);
            // The SAP is in the response before encoding, so an exception from encode leaves a
            // partly filled entry in the list.
            rsp.dhcpRelayInfoList.add(asn);
            asn.poDhcpRelay = new QAsnDhcpRelay();
            
            // The relay config is attached last, after its addresses were added, so the interface
            // carries the complete config when encode runs.
            ifm.addKeyRefMo(relayIfCfg);
            // 组装报文
            AsnTranslationContext context = new AsnTranslationContext();
            // Hands the target SAP to the encoder through the context under this key.
            context.addProperty("QUERY_SAP_BY_FILTERATTR", asn);
            dhcpExt.encode(ifm, asn, context);
            // The ctpKey fields are written after encode, so these values override anything the
            // encoder put there.
            asn.ctpKey.neID = ifm.getDevID();
            asn.ctpKey.strFDN = StringUtil.globalByte(ifm.getFdn());
            asn.ctpKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(ifm.getFdn()));
        }
    }
    
    // 通过反射读取MO的接口名，按设备、VR和接口名筛选属于该接口的MO
    private Collection<VmfMO> getObject(Interface ifm, Collection<? extends VmfMO> mos)
    {
        // Collects the matching MOs in their original order.
        Collection<VmfMO> vmfMos = new ArrayList<VmfMO>();
        if (CollectionUtils.isEmpty(mos))
        {
            // Returns null rather than an empty list for empty input; callers test the result with
            // CollectionUtils.isEmpty.
            return null;
        }
        // The accessor is resolved from the first element's class only and then invoked on every
        // element.
        Class<? extends VmfMO> clz = mos.iterator().next().getClass();
        
        String methodName = "getInterfaceName";
        // These three types expose the name as getIfName and all others as getInterfaceName; for
        // example, an NdIfTable collection uses getIfName.
        if (clz.equals(DhcpIntfOpt82Formate.class) || clz.equals(DhcpOpt82Intf.class) || clz.equals(NdIfTable.class))
        {
            methodName = "getIfName";
        }
        Method method = null;
        try
        {
            // A failed lookup is only logged; method stays null and the loop still runs.
            method = getMethod(clz, methodName);
        }
        catch (Exception e)
        {
            getLogger().error("get reflection method " + clz.getName() + "." + methodName + " failed.", e);
        }
        
        for (VmfMO mo : mos)
        {
            // A probe Interface built from the MO's device, VR and name is compared with
            // Interface.equals. When method is null, the probe's name is never set.
            Interface tmpIfm = new Interface();
            tmpIfm.setDevID(mo.getDevID());
            tmpIfm.setVrID(mo.getVrID());
            try
            {
                if (null != method)
                {
                    // Any exception from invoke, including a non-String return or an inaccessible
                    // method, is caught and logged, leaving the probe's name unset.
                    tmpIfm.setIfName((String) method.invoke(mo));
                }
            }
            catch (Exception e)
            {
                getLogger().error("exceute reflection method " + clz.getName() + "." + methodName + " failed.", e);
            }
            if (tmpIfm.equals(ifm))
            {
                vmfMos.add(mo);
            }
        }
        return vmfMos;
    }
    
    private Method getMethod(Class<? extends VmfMO> clz, String methodName) throws SecurityException
    {
        Method method = null;
        try
        {
            // getDeclaredMethod finds only methods declared on clz itself, so an accessor
            // inherited from a superclass is not found and null is returned.
            method = clz.getDeclaredMethod(methodName);
        }
        catch (NoSuchMethodException e)
        {
            // A missing accessor is logged at info level rather than thrown, and the caller then
            // matches without interface names.
            getLogger().info("No method " + methodName + " for class: " + clz.getName() + ".");
        }
        return method;
    }
}
