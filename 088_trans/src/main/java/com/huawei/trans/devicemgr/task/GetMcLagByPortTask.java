/*
 * For each port given by a uniform resource ID, finds the MC-LAG the port belongs to and reports
 * it. The port FDN is parsed into an Interface and filled with port details by the DAO. That
 * interface is used to fetch the MC-LAG member record, whose device ID and local LAG ID are then
 * matched against the NE's MC-LAG list. On a match, an entry is built with the MC-LAG's IDs and
 * work state, plus the priority if the local LAG is found.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortMCLAG;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetMCLAGByPortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetMCLAGByPortRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.McLag;
import com.huawei.vmf.adapter.fservice.ifm.model.McLagMemberIf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GetMcLagByPortTask
{
    /**
     * RPC接口任务执行入口.
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    public void execute(QAsnGetMCLAGByPortReq req, QAsnGetMCLAGByPortRsp rsp, Task task)
    {
        rsp.result.result = 0;

        for (Iterator<?> iterator = req.lstPort.iterator(); iterator.hasNext();)
        {
            QAsnUniResID asnUniResID = (QAsnUniResID)iterator.next();
            // Ports without an FDN cannot be parsed into an interface and are skipped.
            if (asnUniResID.strFDN == null)
            {
                continue;
            }

            // getPortInfos takes a collection, so the single parsed interface is wrapped in a
            // one-element list and read back from it afterwards.
            Collection<Interface> ifMos = new ArrayList<Interface>();
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifMo=parser.getIndexMo(asnUniResID);
            ifMos.add(ifMo);
            TEDaoUtility.getPortInfos(ifMos);           

            McLagMemberIf mclagmemberif=TEDaoUtility.getMcLagMemberIfByInterface(ifMos.iterator().next());
            McLag mclag = null;
            Collection<McLag> mclags = TEDaoUtility.doGetMcLagByNeid(asnUniResID.neID);
            
            // If either lookup is missing, mclag stays null and the port produces no response
            // entry.
            if(( mclags!=null)&&( mclagmemberif!=null))
            {
                for (McLag t_mcLag : mclags)
                {
                    // A match needs both the same device and the same local LAG ID; the first
                    // match wins.
                    if (t_mcLag.getDevID().intValue()==mclagmemberif.getDevID().intValue()&&
                        t_mcLag.getLocalLagId().intValue()==mclagmemberif.getLocalLagId().intValue())
                    {
                        mclag = t_mcLag;
                        break;
                    }
                }
            }
            
            if (mclag != null)
            {
                QAsnPortMCLAG asnPortMcLag = new QAsnPortMCLAG();
                asnPortMcLag.port = asnUniResID;
                asnPortMcLag.mcLag.localID = mclag.getLocalLagId();
                asnPortMcLag.mcLag.peerID = mclag.getPeerLagId();
                asnPortMcLag.mcLag.mcsID = mclag.getProtocolTnlId();
                Lag lag= TEDaoUtility.doGetLagsByNeid(asnUniResID.neID, mclag.getLocalLagId());
                // If the LAG is absent, priority keeps whatever value the new response object
                // already holds.
                if(null!=lag)
                {
                    asnPortMcLag.mcLag.priority = lag.getPriority();
                }                               
                asnPortMcLag.mcLag.status = mclag.getWorkState();
                // The port field and the mcLag field both refer to the same request resource ID
                // object.
                asnPortMcLag.mcLag.mcLag = asnUniResID;
                rsp.lstMCLAG.add(asnPortMcLag);
            }
        }
    }
}
