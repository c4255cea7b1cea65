/*
 * Answers a query for the services bound to interfaces. Each requested SAP key whose network
 * element supports the L3VPN feature is parsed into an Interface model, and the whole collection
 * goes to the VRF service in one call. Each returned service record is then stamped with its
 * interface's element ID and FDN bytes and added to the response's success list. The result code
 * starts at 0 and becomes 2 only if the VRF query throws VMFException; in that case nothing is
 * added to the success list. The request and the response are logged in ASN.1 text form before and
 * after processing.
 */
package com.huawei.nglct.testcase;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.weblct.vmf_adapter.transition.VMFAdapterActivator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class TEGetIfBindServiceTask
{
    private static final Logger logger = TELogFactory.getE2ELogger();
    
    /**
     * Parser that turns a request's resource ID into an Interface model; each handler instance has
     * its own.
     */
    private InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
    
    
    /**
     * transation调用时的入口方法
     * 查询接口绑定服务
     * 判断该NE是否支持L3VPN特性，支持则做相应处理，返回支持 L3VPN特性的接口业务信息
     * 
     * @param req
     * @param rsp
     * @param task
     */
    protected void executeStartTask(QAsnGetIfBindSrvReq req, QAsnGetIfBindSrvRsp rsp, Task task)
    {
        // Both objects are required; if either is null the method returns before any result code
        // is written into rsp.
        if (null == req || null == rsp)
        {
            logger.error("req or rsp is null. execute Qtask error, taskName="
                + this.getClass().getName() + ", req=" + req + ", rsp=" + rsp);
            return;
        }
        logger.info(TEAsn1Util.getAsn1String(req));
        
        // 构造返回结果，默认都是执行成功的
        rsp.result.result = 0;
        Collection<Interface> ifms = new ArrayList<Interface>();
        // lstSapKey is iterated as raw objects, so every element must be a QAsnUniResID or the
        // cast below throws ClassCastException.
        for (Object obj : req.lstSapKey)
        {
            QAsnUniResID oAsn = (QAsnUniResID)obj;
            // 判断该NE是否支持L3VPN特性
            if (!TEConfigModelUtil.isSupportFeature(oAsn.neID, "FEATURE_ATTR_L3VPN"))
            {
                // 设备不支持L3VPN
                logger.info("device don't support L3VPN yet:{}", oAsn.neID);
                // An NE without L3VPN is skipped; the remaining keys are still checked.
                continue;
            }
            Interface mo = ifmFdnParser.getIndexMo(oAsn);
            // The element ID is copied onto the model because the response loop later reads it
            // back from the map key to fill sapKey.neID. The parent interface name is set to the
            // interface's own name.
            mo.setDevID(oAsn.neID);
            mo.setIfParentIfName(mo.getIfName());
            ifms.add(mo);
        }
        
        // 获取Ifm接口上layer3vpn业务绑定信息
        Map<Interface, QAsnInterfaceSrvInfo> ifmSrvInfoMap = null;
        try
        {
            // Called even when ifms is empty, for example when no key's element supports L3VPN.
            ifmSrvInfoMap = getSrvInfoByIfFdn(ifms);
        }
        catch (VMFException e)
        {
            // 设置VPN失败信息
            rsp.result.result = 2;
        }
        
        // The map is still null only when the query threw, so the failure path adds nothing and
        // leaves the result at 2.
        if (null != ifmSrvInfoMap)
        {
            for (Map.Entry<Interface, QAsnInterfaceSrvInfo> ifmSrvInfo : ifmSrvInfoMap.entrySet())
            {
                QAsnInterfaceSrvInfo ifSrvInfo = ifmSrvInfo.getValue();
                // The returned record's sapKey is overwritten from the interface key, so each
                // entry points back at the queried interface. The FDN string is encoded with the
                // platform default charset.
                ifSrvInfo.sapKey.neID = ifmSrvInfo.getKey().getDevID();
                ifSrvInfo.sapKey.strFDN = ifmSrvInfo.getKey().getFdn().getBytes();
                rsp.lstSuccessIfInfo.add(ifSrvInfo);
            }
        }
        logger.info(TEAsn1Util.getAsn1String(rsp));
    }
    
    /**
     * 查询接口业务信息
     * 
     * @param interfaces
     * @return 接口业务信息列表
     * @throws VMFException
     *             VMF框架异常
     */
    private Map<Interface, QAsnInterfaceSrvInfo> getSrvInfoByIfFdn(
        Collection<Interface> interfaces) throws VMFException
    {
        // Always returns a fresh non-null map, and a null answer from queryVrfByInterfaces becomes
        // an empty map. So the caller's null check only catches the exception path.
        Map<Interface, QAsnInterfaceSrvInfo> ifbindSrvInfos =
            new HashMap<Interface, QAsnInterfaceSrvInfo>();
        // 查询VPN业务信息
        IVrfService vrfservice = VMFAdapterActivator.getService(IVrfService.class);
        Map<Interface, QAsnInterfaceSrvInfo> vrfSrvInfos =
            vrfservice.queryVrfByInterfaces(interfaces);
        if (null != vrfSrvInfos)
        {
            ifbindSrvInfos.putAll(vrfSrvInfos);
        }
        return ifbindSrvInfos;
    }
}
