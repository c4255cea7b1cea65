/*
 * Answers a member query for VLAN interfaces by finding which device interfaces are bound to each
 * requested VLAN port. parseReq keeps only the requested ports whose FDN names an interface of the
 * form VlanifN. For each of these it builds a (device, VLAN N) probe and adds an empty response
 * entry. The database is then read twice, first for MemberPort bindings by devID and vlanId, then
 * for the bound Interface records by devID, vrID and ifName. setResult2Rsp attaches each found
 * interface to every response entry whose device and VLAN it matches. rsp.result.result is set to
 * 0 first and changes only if an exception is thrown.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.vlan.model.MemberPort;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询接口是Vlan接口的绑定成员<br> 
 */
public class QAsnGetVlanIfMember
    extends AbstractQTask<QAsnGetAggrPortMemberReq, QAsnGetAggrPortMemberRsp>
{
    /**
     * Written into rsp.result.result at the start of every call. The early returns in executeTask
     * therefore report success.
     */
    private static final int SUCCESS = 0;
    
    /**
     * Result code for any exception other than VMFException.
     */
    private static final int FAIL = -1;
    
    /**
     * Returned by getVlanIDFromResID for a port that is not a VlanifN interface. It is only
     * compared against that method's output, so sharing -1 with FAIL causes no clash.
     */
    private static final int INVALID_INT = -1;
    
    /**
     * One static parser is used for two jobs: reading interface names out of request FDNs, and
     * building member resource IDs from database interfaces.
     */
    private static final InterfaceFdnParser IF_FDN_PARSER = new InterfaceFdnParser();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnGetVlanIfMember.class);
    
    @Override
    public void executeTask(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp, Task task)
    {
        // Preset before any work, so a request with no VLAN ports or no bindings still reports
        // success. The response entries parseReq has already added are kept.
        rsp.result.result = SUCCESS;
        try
        {
            // 解析参数，得到参数PortIndex的vlan ID。
            Collection<MemberPort> memberPortList = parseReq(req, rsp);
            
            // 到DB中去查找匹配的MemberPort
            Collection<MemberPort> dbMemberPortList = queryMemberPortFromDB(memberPortList);
            // Null means parseReq produced no probes, either because the request was null or empty
            // or because no port was a VLAN interface. queryMemberPortFromDB returns null for an
            // empty probe list.
            if (null == dbMemberPortList)
            {
                return;
            }
            
            // 根据数据库配置的MemberPort到数据库去查找匹配的接口，从而知道哪些接口绑定到了vlan接口
            Collection<Interface> dbIfList = queryInterfaceFromDB(dbMemberPortList);
            if (null == dbIfList)
            {
                return;
            }
            
            // 从数据库中能查到绑定vlan的接口，设置到rsp结果中。
            setResult2Rsp(dbIfList, dbMemberPortList, rsp);
        }
        catch (VMFException e)
        {
            LOGGER.error("QAsnGetVlanIfMember fail.", e);
            // A VMFException carries its own error code, which is passed through. Any other
            // exception, such as a failed cast of a request element, maps to FAIL.
            rsp.result.result = e.getErrorCode();
        }
        catch (Exception e)
        {
            LOGGER.error("QAsnGetVlanIfMember fail.", e);
            rsp.result.result = FAIL;
        }
    }
    
    private Collection<MemberPort> parseReq(QAsnGetAggrPortMemberReq req,
        QAsnGetAggrPortMemberRsp rsp)
    {
        // Returning null instead of an empty list still ends the task through
        // queryMemberPortFromDB's empty check. Nothing is added to rsp.
        if (null == req || CollectionUtils.isEmpty(req.portIndexList))
        {
            return null;
        }
        
        Collection<MemberPort> memberPortList = new ArrayList<MemberPort>();
        for (Object object : req.portIndexList)
        {
            // Each request element must be a QAsnUniResID. Any other type throws
            // ClassCastException, which executeTask turns into FAIL.
            QAsnUniResID resID = (QAsnUniResID)object;
            
            // 判断是否是vlan接口，不是则跳过.
            int vlanID = getVlanIDFromResID(resID);
            if (INVALID_INT == vlanID)
            {
                continue;
            }
            
            // 构造MemberPort对象.
            MemberPort memberPort = new MemberPort();
            // The probe fills only the two fields that queryMemberPortFromDB uses as query keys.
            memberPort.setDevID(resID.neID);
            memberPort.setVlanId(vlanID);
            memberPortList.add(memberPort);
            
            // 设置回rsp结果中.
            QAsnPortAndMember qAsnPortAndMember = new QAsnPortAndMember();
            // Each VLAN port gets exactly one response entry, in request order. Its member list is
            // left unset until setResult2Rsp finds a match.
            qAsnPortAndMember.portIndex = resID;
            rsp.memberInfoList.add(qAsnPortAndMember);
        }
        
        return memberPortList;
    }
    
    private Collection<MemberPort> queryMemberPortFromDB(
        Collection<MemberPort> memberPortList)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(memberPortList))
        {
            return null;
        }
        
        // Matches stored MemberPort records on both device and VLAN against any of the probes. The
        // returned records supply the ifName and vrID used to look up the interfaces.
        String[] fieldNames = {
            "devID", "vlanId"
        };
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(MemberPort.class, fieldNames, memberPortList, false);
    }
    
    private Collection<Interface> queryInterfaceFromDB(
        Collection<MemberPort> memberPortList)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(memberPortList))
        {
            return null;
        }
        
        // Each binding becomes an Interface probe keyed by device, VR and interface name, so only
        // interfaces that actually appear in a binding are loaded.
        Collection<Interface> ifList = new ArrayList<Interface>(memberPortList.size());
        for (MemberPort memberPort : memberPortList)
        {
            Interface inf = new Interface();
            inf.setDevID(memberPort.getDevID());
            inf.setVrID(memberPort.getVrID());
            inf.setIfName(memberPort.getIfName());
            ifList.add(inf);
        }
        
        String[] fieldNames = {
            "devID", "vrID", "ifName"
        };
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Interface.class, fieldNames, ifList, false);
    }
    
    private void setResult2Rsp(Collection<Interface> dbIfs,
        Collection<MemberPort> memberPortList, QAsnGetAggrPortMemberRsp rsp)
    {
        if (CollectionUtils.isEmpty(dbIfs) || null == rsp)
        {
            return;
        }
        
        // 遍历查询到的接口对象
        for (Interface inf : dbIfs)
        {
            // 设置到rsp中
            for (Object object : rsp.memberInfoList)
            {
                QAsnPortAndMember portAndMember = (QAsnPortAndMember)object;
                
                // 判断接口对象是vlan接口member，是则设置到rsp中。
                if (!isVlanIFMemeber(inf, portAndMember.portIndex, memberPortList))
                {
                    continue;
                }
                
                // 成员列表为空时先创建。
                if (null == portAndMember.memberInfoList)
                {
                    // The member list is created lazily, so an entry that matches no interface
                    // keeps a null list.
                    portAndMember.memberInfoList = new QAsnPortMemberInfoList();
                }
                QAsnPortMemberInfo memberInfo = new QAsnPortMemberInfo();
                // The member's resource ID is rebuilt from the database interface by the shared
                // parser, not copied from the request.
                memberInfo.memberPortIndex = IF_FDN_PARSER.getUniResID(inf);
                portAndMember.memberInfoList.add(memberInfo);
            }
        }
        return;
    }
    
    /**
     * 判断接口是否绑定到vlan接口.
     * @param memberIf 接口.
     * @param vlanIfResID vlan接口唯一资源ID.
     * @param memberPortList 接口绑定的vlan列表.
     * @return true：是vlan接口的member。
     */
    private boolean isVlanIFMemeber(Interface memberIf,
        QAsnUniResID vlanIfResID, Collection<MemberPort> memberPortList)
    {
        if (null == memberIf || null == vlanIfResID)
        {
            return false;
        }
        
        // 成员接口的网元ID必须与Vlan接口一致.
        if ((memberIf.getDevID()).intValue() != vlanIfResID.neID || CollectionUtils.isEmpty(memberPortList))
        {
            return false;
        }
        
        // 遍历成员接口绑定的VLAN列表，与vlan接口的VLAN match，则表示此接口为vlan接口的绑定成员.
        String memberIfName = memberIf.getIfName();
        
        for (MemberPort memberPort : memberPortList)
        {
            // A match needs one binding with the same interface name, the same device and the
            // entry's VLAN. Example: entry Vlanif10 on NE 5, with interface A on NE 5 bound to
            // VLAN 10, returns true. If A is bound only to VLAN 20, it returns false. The entry's
            // VLAN is re-parsed from its FDN on each iteration.
            if (memberIfName.equals(memberPort.getIfName())
                && memberPort.getDevID() == vlanIfResID.neID
                && memberPort.getVlanId().intValue() == getVlanIDFromResID(vlanIfResID))
            {
                return true;
            }
        }
        
        return false;
    }
    
    private int getVlanIDFromResID(QAsnUniResID vlanIfResID)
    {
        // The FDN string is parsed into an Interface only to read its name.
        Interface inf = IF_FDN_PARSER.getIndexMo(StringUtil.globalString(vlanIfResID.strFDN));
        String ifName = inf.getIfName();
        // Only the whole name is accepted. "Vlanif100" gives 100, while "Vlanif" alone or any
        // other prefix gives INVALID_INT.
        if (null != ifName && ifName.matches("Vlanif\\d+"))
        {
            return Integer.parseInt(ifName.replace("Vlanif", ""));
        }
        return INVALID_INT;
    }
}
