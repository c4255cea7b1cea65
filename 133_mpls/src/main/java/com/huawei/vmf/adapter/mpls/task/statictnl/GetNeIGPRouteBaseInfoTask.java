/*
 * Builds IGP base information per device for the nodes named in the request. It collects node IDs
 * from the address pairs, reads IS-IS TE and OSPF TE rows for them, and folds both into one
 * QAsnIGPRouteBaseInfo per device. A device-ID map shared by the two loops makes IS-IS and OSPF
 * data for the same node land in a single entry. Entries reach the response in the order devices
 * are first seen, IS-IS rows first. The DAO is a field shared by all runs of one task instance,
 * and it is rolled back after each run.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIGPRouteBaseInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPAddrPair;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnISISRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnOSPFRouteProcessInfoList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.OspfTE;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class GetNeIGPRouteBaseInfoTask extends
        AbstractQTask<QAsnGetNeIGPRouteBaseInfoReq, QAsnGetNeIGPRouteBaseInfoRsp>
{

    private IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    private Logger logger = RunLogger.getLogger(GetNeIGPRouteBaseInfoTask.class);
    
    @Override
    protected void executeTask(QAsnGetNeIGPRouteBaseInfoReq req,
            QAsnGetNeIGPRouteBaseInfoRsp rsp, Task task) 
    {
        rsp.oResult.result = 0;
        
        // Only neID of each pair is used; duplicate IDs are passed to the queries as they are.
        List<Integer> devIDLst = new ArrayList<Integer>(
                req.lstLsrNodeIDPair.size());
        for(Object ipAddrPair : req.lstLsrNodeIDPair)
        {
            devIDLst.add(((QAsnIPAddrPair)ipAddrPair).neID);
        }
        
        try{
        
            // Both queries run before any response data is built, so a failure in either leaves
            // the response list untouched.
            Collection<IsisTE> isisTEList = dao.queryByNeID(IsisTE.class, 
                    devIDLst, true);
            
            Collection<OspfTE> ospfTEList = dao.queryByNeID(OspfTE.class, 
                    devIDLst, true);
            
            /*构造设备与路由信息的map*/
            Map<Integer, QAsnIGPRouteBaseInfo> mapDevRouteInfo = 
               new HashMap<Integer, QAsnIGPRouteBaseInfo>();
            
            /*isis te遍历设备构造答复数据*/
            for(IsisTE isisTE :  isisTEList)
            {
                int devID = isisTE.getDevID();
                QAsnIGPRouteBaseInfo igpRouteInfo = mapDevRouteInfo.get(devID);
                // Creates the device entry on first sight and registers it in both the map and the
                // response, so the OSPF loop below reuses the same entry for that device.
                if(null == igpRouteInfo)
                {
                    igpRouteInfo  = new QAsnIGPRouteBaseInfo();
                    igpRouteInfo.neID = devID;    
                    mapDevRouteInfo.put(devID, igpRouteInfo);
                    rsp.lstIGPRouteBaseInfo.add(igpRouteInfo);
                }
                
                // Each IS-IS row becomes its own process entry with no merging, so two rows with
                // the same process ID give two entries.
                QAsnISISRouteProcessInfo isisRouteInfo = 
                        new QAsnISISRouteProcessInfo();
                
                isisRouteInfo.iProcessID = AsnUtil.bigIntegerValue(
                        isisTE.getProcessID());
                
                isisRouteInfo.iISISLevel = AsnUtil.bigIntegerValue(
                        isisTE.getIntLevel());
                
                // Created lazily, so a device with no IS-IS rows keeps a null IS-IS list; the OSPF
                // list below follows the same rule.
                if(null == igpRouteInfo.poLstISISProcessInfo)
                {
                    igpRouteInfo.poLstISISProcessInfo = 
                        new QAsnISISRouteProcessInfoList ();
                }
                igpRouteInfo.poLstISISProcessInfo.add(isisRouteInfo);       
            }
            
            /*key: 设备ID + 进程ID*/
            Map<String, QAsnOSPFRouteProcessInfo> mapProcessArea = new HashMap
                    <String, QAsnOSPFRouteProcessInfo>();
            /*ospf te遍历设备构造答复数据*/
            for(OspfTE ospfTE :  ospfTEList)
            {
                int devID = ospfTE.getDevID();
                QAsnIGPRouteBaseInfo igpRouteInfo = mapDevRouteInfo.get(devID);
                if(null == igpRouteInfo)
                {
                    igpRouteInfo  = new QAsnIGPRouteBaseInfo();
                    igpRouteInfo.neID = devID;    
                    mapDevRouteInfo.put(devID, igpRouteInfo);
                    rsp.lstIGPRouteBaseInfo.add(igpRouteInfo);
                }
                
                // OSPF rows are merged per device and process: rows (device 5, process 1, area 0)
                // and (5, 1, area 1) share the key "5:1", so one process entry is created and
                // receives both areas.
                String processKey = devID + ":" + ospfTE.getProcessID();
                QAsnOSPFRouteProcessInfo ospfRouterInfo = mapProcessArea
                        .get(processKey);
                
                if(null == ospfRouterInfo)
                {
                    ospfRouterInfo = new QAsnOSPFRouteProcessInfo();
                    ospfRouterInfo.iProcessID = 
                        AsnUtil.bigIntegerValue(ospfTE.getProcessID());
                    mapProcessArea.put(processKey, ospfRouterInfo);
                    if(null == igpRouteInfo.poLstOSPFProcessInfo)
                    {
                        igpRouteInfo.poLstOSPFProcessInfo = new 
                               QAsnOSPFRouteProcessInfoList();    
                    }
                    igpRouteInfo.poLstOSPFProcessInfo.add(ospfRouterInfo);
                }
                
                // Runs for every OSPF row, including the one that created the entry, so each row
                // adds exactly one area.
                ospfRouterInfo.lstAreaNum.add(AsnUtil.getBytes(ospfTE.getArea()));
            }
            
        }catch(VMFException e){
            logger.error("GetNeIGPRouteBaseInfoTask executeTask Failed!", e);
            // Any entries built before the failure stay in the response alongside the error code.
            rsp.oResult.result = e.getErrorCode();
        }finally{
            // Runs on success and failure alike; this method only reads, so there is nothing here
            // to commit.
            dao.rollback();
        }
        
    }
}
