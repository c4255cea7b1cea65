/*
 * Finds the L3 VE main interfaces that a list of vlan-aggr sub-interface keys belong to, and
 * returns each VE interface together with the request keys under it. Request FDNs are decoded into
 * interface primary keys, optionally read back through the DAO, cut to their parent names and
 * filtered by interface type. The parents are then loaded, and each non-L2 VE parent is paired
 * with the requested keys whose device and decoded parent name match. Errors are reported through
 * the returned result code instead of being thrown.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryL3VEIfByVlanAggIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryL3VEIfByVlanAggIfRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndex;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询vlanAggr子接口与VE口的对应关系
 * 
 */
public class QAsnGetL3VEIfByVlanAggIfTask 
{
    /**
     * 日志服务
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    
    public void executeTask(QAsnQueryL3VEIfByVlanAggIfReq req, QAsnQueryL3VEIfByVlanAggIfRsp rsp, Task task)
    {
        // The code returned by queryFromDB becomes the response result; pairs are appended to
        // rsp.lstIfPair as they are built.
        rsp.result.result = queryFromDB(req.lstVlanAggr, rsp.lstIfPair, true); // 真实db环境使用true
    }
    
    /**
     * 在db中queryByPrimaryKey，使用当前的fdn进行转换UniResld为pk，组织固定返回
     */
    public int queryFromDB(QAsnUniResIDList lstVlanAggr, QAsnL3VEIfIndexAndVlanAggrIfIndexList lstIfPair, boolean isCheckDB)
    {
        try
        {
            // A null or empty request returns 0 with no pairs.
            if (null == lstVlanAggr || CollectionUtils.isEmpty(lstVlanAggr))
            {
                return 0;
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // 1:需要获取到对子接口（即vlan-aggr），获取映射的V端口，需要解析父接口
            // 子接口名称包含'.'，需要筛选待查询vlan-aggr主接口
            Collection<Interface> subInterfaces = null;
            // indexMos keeps the decoded keys with their parent interface names and FDNs, which
            // the matching loops below rely on.
            List<Interface> indexMos = decodeFdns(lstVlanAggr);
            if (isCheckDB)
            {
                // 查询二层子接口，注意这里查询的是接口表的PK
                subInterfaces = dao.queryByKey(Interface.class, indexMos, false);
                // No stored sub-interface means there is nothing to pair, and the result is still
                // success.
                if (CollectionUtils.isEmpty(subInterfaces))
                {
                    return 0;
                }
                
            }
            else
            {
                // 不查询数据库，直接使用解析结果
                subInterfaces = indexMos;
            }
            Collection<Interface> fiterIndexs = new ArrayList<Interface>();
            String subIfName = null;
            for (Interface index : subInterfaces)
            {
                // 跳过主接口
                boolean isMainIf = InterfaceUtil.isMainInterface(index.getIfName());
                if(isMainIf)
                {
                    continue;
                }
                subIfName = index.getIfName();
                // The name is cut at the first '.', so "Agg1.100" becomes "Agg1". When isCheckDB
                // is false these are the same objects as indexMos, so their names change too. A
                // name without '.' is logged and kept as it is.
                if (null != subIfName && subIfName.indexOf(".") > -1)
                {
                    index.setIfName(subIfName.substring(0, subIfName.indexOf(".")));
                }
                else
                {
                    getLogger().error("queryFromDB to get IfName failed: subIfName=" + subIfName);
                }
                int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(index.getIfName());
                // Only parents whose name maps to type 65549 are kept for the second query.
                if (65549 == type)
                {
                    fiterIndexs.add(index);
                }   
            }
            if (CollectionUtils.isEmpty(fiterIndexs))
            {
                return 0;
            }
            // 2:获取当前接口的所有用户输入主接口（即vlan-aggr的父接口的所有VE接口）
            Collection<Interface> mainInterfaces = dao.queryByKey(Interface.class, fiterIndexs, false);
            // asn返回结构
            QAsnUniResID unAsn = null;
            QAsnL3VEIfIndexAndVlanAggrIfIndex asnReturnInfo = null;
            // Each non-L2 VE parent gets one pair, even when no requested key matches it; its key
            // list then stays empty.
            for (Interface veMainIf : mainInterfaces)
            {
                //筛选出VE口主接口
                if(Interface.VE_TYPE_ENUM.L2_VE.equals(veMainIf.getVeType()))
                {
                    continue;
                }
                // 返回当前VE接口的fdn
                asnReturnInfo = new QAsnL3VEIfIndexAndVlanAggrIfIndex();
                // 转换为Asn对象
                unAsn = new QAsnUniResID();
                TranslatorUtil.encodePortUniResID(veMainIf, unAsn);
                asnReturnInfo.l3VEPortIndex = unAsn;
                Collection<Interface> lstVlanAggrSubIf = new ArrayList<Interface>();
                // Requested keys are matched to this VE by device ID and by the parent name
                // decoded from the FDN, not by the cut name set above.
                for (Interface moVlanAggr : indexMos)
                {
                    String parentIfName = moVlanAggr.getIfParentIfName();
                    if (moVlanAggr.getDevID().equals(veMainIf.getDevID()) && null != parentIfName
                            && parentIfName.equals(veMainIf.getIfName()))
                    {
                        lstVlanAggrSubIf.add(moVlanAggr);
                    }
                }
                for (Interface moVlanAggrSubIf : lstVlanAggrSubIf)
                {
                    // Decoded keys are mapped back to the original request entries by comparing
                    // FDN strings, so a request entry listed twice is added twice.
                    for (Object obj : lstVlanAggr)
                    {
                        QAsnUniResID asnVlanAggr = (QAsnUniResID)obj;
                        if (moVlanAggrSubIf.getFdn().equals(StringUtil.globalString(asnVlanAggr.strFDN)))
                        {
                            asnReturnInfo.lstVlanAggrIfIndex.add(asnVlanAggr);
                        }
                    }
                }
                lstIfPair.add(asnReturnInfo);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("query failed!", e);
            // A VMFException's own error code is returned, and any other exception returns the
            // fixed code below. Pairs added before the failure stay in lstIfPair.
            return e.getErrorCode();
        }
        catch (Exception e)
        {
            getLogger().error("query Exception failed!", e);
            return 1107499876;
        }
        return 0;
    }
    
    /**
     * Fdn到接口PK的转换
     */
    protected List<Interface> decodeFdns(Collection<QAsnUniResID> fdns)
    {
        // Decodes every request FDN into an Interface key; queryFromDB uses this list both as DAO
        // keys and for matching by parent name.
        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        return fdnPaser.getIndexMos(fdns);
    }
    
    protected Logger getLogger()
    {
        return logger;
    }
}
