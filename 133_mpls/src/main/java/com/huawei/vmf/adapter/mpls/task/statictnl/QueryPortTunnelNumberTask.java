/*
 * Builds a health-check result reporting how many static tunnels use each port of each requested
 * device. executeTask collects the distinct device IDs and loads their static tunnels. It then
 * lets queryTunnelCount group the tunnels by device and interface name in the instance map ifmMap,
 * and turns every group into one result carrying devID, portName and tunnelNum name-value entries.
 * The map is filled and read within the same executeTask call, so queryTunnelCount must run before
 * the result loop.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryPortTunnelNumberTask extends
        AbstractQTask<QAsnHealthCheckTaskItemReq, QAsnHealthCheckTaskItemRsp>
{
    private static Logger logger = LoggerFactory.getLogger(QueryPortTunnelNumberTask.class);
    private static final Integer ZERO = 0;
    private static final String HEALTHCHECK_DEVID = "devID";
    private static final String HEALTHCHECK_PORT_NAME = "portName";
    private static final String HEALTHCHECK_TUNNEL_NUM = "tunnelNum";
    
    /**
     * Keys are one-entry maps from device ID to interface name; since HashMap equality compares
     * contents, two separately built keys with the same pair hit the same entry.
     */
    private Map<Map<Integer, String>, Collection<StaticTunnel>> ifmMap = new HashMap<Map<Integer,String>, Collection<StaticTunnel>>();
    @Override
    protected void executeTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        logger.debug("QueryPortTunnelNumberTask begin !");
        // Success is set up front, so an empty device list returns success with no results.
        rsp.errorCode.isSuccess = true;
        if (req.neList.isEmpty())
        {
            logger.debug("NeList is empty.");
            return;
        }
        // 1.获得neList中的devID
        Collection<Integer> devIdSet = new HashSet<Integer>(req.neList.size());
        for (Object devIDAsn : req.neList)
        {
            Integer devId = (Integer) devIDAsn;
            devIdSet.add(devId);
        }
        
        // 2.获得devID下所有的隧道
        MplsDao dao = MplsDao.newInstance();
        // An empty default lets the counting below run even when the query throws, producing no
        // results beside the error.
        Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
        try
        {
            staticTunnels = dao.queryStaticTunnelByDevId(devIdSet);
        }
        catch (VMFException e)
        {
            // The error code is recorded but processing does not return here.
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = e.getErrorCode();
            logger.info("QueryPortTunnelNumberTask queryStaticTunnel exception");
        }
        // 3.获得devID下所有的隧道以后遍历统计每个唯一的devid+ifName下的隧道数量
        queryTunnelCount(staticTunnels);
        for(Map.Entry<Map<Integer, String>, Collection<StaticTunnel>> entry : ifmMap.entrySet())
        {
            QAsnHealthCheckTaskItemResult qAsnHealthCheckTaskItemResult = new QAsnHealthCheckTaskItemResult();
            qAsnHealthCheckTaskItemResult.errorCode.isSuccess = true;
            // neID is always 0; the device ID travels in the devID entry instead.
            qAsnHealthCheckTaskItemResult.neID = BigInteger.valueOf(ZERO.intValue());
            QAsnNVSList qAsnNVSList = qAsnHealthCheckTaskItemResult.result;
            Map<Integer, String> ifmDevId = entry.getKey();
            Iterator<Map.Entry<Integer, String>> it = ifmDevId.entrySet().iterator();
            // Each key holds exactly one pair, so a single next() reads it.
            if (it.hasNext())
            {
                Map.Entry<Integer, String> ifmDevIdEntry = it.next();
                MplsUtil.addNameAndValue(HEALTHCHECK_DEVID, ifmDevIdEntry.getKey().toString(), qAsnNVSList);
                MplsUtil.addNameAndValue(HEALTHCHECK_PORT_NAME, ifmDevIdEntry.getValue(), qAsnNVSList);
            }
            Collection<StaticTunnel> stTunnels = entry.getValue();
            if (CollectionUtils.isEmpty(stTunnels))
            {
                MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_NUM, ZERO.toString(), qAsnNVSList);
            }
            else
            {
                // The count is the size of the grouped list, e.g. three tunnels on GE0/0/1 of
                // device 5 give devID 5, portName GE0/0/1, tunnelNum 3.
                MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_NUM, Integer.toString(stTunnels.size()), qAsnNVSList);
            }
            rsp.resultList.add(qAsnHealthCheckTaskItemResult);
        }
    }
    
    private void queryTunnelCount(Collection<StaticTunnel> staticTunnels)
    {
        // Null or empty input leaves ifmMap unchanged.
        if (CollectionUtils.isEmpty(staticTunnels))
        {
            return;
        }
        // A tunnel with both interface names is counted under each port; if both names are equal
        // it is added twice to the same list and counted twice.
        for (StaticTunnel tunnel : staticTunnels)
        {
            //1、统计入方向
            if (!StringUtil.isEmpty(tunnel.getIncomingIfName()))
            {
                Map<Integer, String> ifmDevId  = new HashMap<Integer, String>();
                ifmDevId.put(tunnel.getDevID(), tunnel.getIncomingIfName());
                if (ifmMap.containsKey(ifmDevId))
                {
                    ifmMap.get(ifmDevId).add(tunnel);
                }
                else
                {
                    Collection<StaticTunnel> staticTunnel = new ArrayList<StaticTunnel>();
                    staticTunnel.add(tunnel);
                    ifmMap.put(ifmDevId, staticTunnel);
                }
            }
            //2、统计出方向
            if (!StringUtil.isEmpty(tunnel.getOutgoingIfName()))
            {
                Map<Integer, String> ifmDevId  = new HashMap<Integer, String>();
                ifmDevId.put(tunnel.getDevID(), tunnel.getOutgoingIfName());
                if (ifmMap.containsKey(ifmDevId))
                {
                    ifmMap.get(ifmDevId).add(tunnel);
                }
                else
                {
                    Collection<StaticTunnel> staticTunnel = new ArrayList<StaticTunnel>();
                    staticTunnel.add(tunnel);
                    ifmMap.put(ifmDevId, staticTunnel);
                }
            }
        }
    }
}
