/*
 * Answers a health-check request with, for each requested device, its counts of bidirectional and
 * unidirectional static tunnels and its tunnel maximum. executeTask gathers the device IDs, loads
 * their static tunnels through MplsDao and hands them to setdevIdTunnelMap, which groups the
 * tunnels by device in devIdTunnelMap and then calls getTunnelNum. getTunnelNum counts direction
 * codes for each requested device and records each count through setdevIdTunnelNum in
 * devIdTunnelNumMap. executeTask then turns each entry of that map into one result of name/value
 * pairs, adding the maximum read from NeCapabilityInfo. The two maps are instance fields written
 * only by these private methods during executeTask.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.capability.NeCapabilityInfo;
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
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryTunnelUsageTask extends AbstractQTask<QAsnHealthCheckTaskItemReq, QAsnHealthCheckTaskItemRsp> 
{
    private static Logger logger = LoggerFactory.getLogger(QueryTunnelUsageTask.class);
    
    /**
     * Direction codes matched against StaticTunnel.getDirection() in getTunnelNum: 1 counts as
     * bidirectional, 0 as unidirectional, and any other value is only logged.
     */
    private static final Integer BIDIRECTIONAL_TUNNEL = 1;
    
    private static final Integer UNBIDIRECTIONAL_TUNNEL = 0;
    
    /**
     * Labels stored in TunnelDirectional; executeTask maps BIDIRECTIONAL to doubleTunnelNum and
     * UNBIDIRECTIONAL to singleTunnelNum.
     */
    private static final String BIDIRECTIONAL = "bidirectional";
    
    private static final String UNBIDIRECTIONAL = "unbidirectional";
    
    private static final Integer ZERO = 0;
    
    /**
     * Tunnels grouped by their device ID, filled by setdevIdTunnelMap and read by getTunnelNum. It
     * may hold devices the DAO returned that were not requested, but only requested IDs are
     * counted.
     */
    private Map<Integer, Collection<StaticTunnel>> devIdTunnelMap = new HashMap<Integer, Collection<StaticTunnel>>();;
    
    /**
     * For each requested device, one TunnelDirectional per direction. It is a HashMap, so the
     * order of results in rsp.resultList follows its iteration order, not the request order.
     */
    private Map<Integer, Collection<TunnelDirectional>> devIdTunnelNumMap = new HashMap<Integer, Collection<TunnelDirectional>>();;
    
    /**
     * Names of the name/value pairs written into each result's list.
     */
    private static final String DEVID = "devID";
    
    private static final String SINGLE_TUNNEL_NUM = "singleTunnelNum";
    
    private static final String DOUBLE_TUNNEL_NUM = "doubleTunnelNum";
    
    private static final String MAX_TUNNEL_NUM = "maxTunnelNum";
    
    @Override
    protected void executeTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task) 
    {
        logger.info("QueryTunnelUsageTask begin !");
        // Success is set first; only a failed tunnel query clears it, while a failed getTunnelMax
        // is just logged.
        rsp.errorCode.isSuccess = true;
        
        // With no devices the response stays successful and carries no results.
        if (req.neList.isEmpty())
        {
        	logger.debug("NeList is empty.");
            return;
        }
        
        // A set drops repeated IDs, so a device listed twice still gets one result. Each neList
        // element must be an Integer for the cast below.
        Collection<Integer> devIdSet = new HashSet<Integer>(req.neList.size());
        Iterator<Object> it = req.neList.iterator();
        while (it.hasNext()) 
        {
            Integer devId = (Integer) it.next();
            devIdSet.add(devId);
        }
        
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
        try
        {
            // If this throws, the response is marked failed but processing continues with the
            // empty list. Requested devices then get zero counts.
            staticTunnels = dao.queryStaticTunnelByDevId(devIdSet);
        }
        catch (VMFException e)
        {
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = e.getErrorCode();
            logger.info("QueryTunnelUsageTask queryStaticTunnel exception");
        }
        
        // After this call devIdTunnelNumMap has an entry for every ID in devIdSet.
        setdevIdTunnelMap(devIdSet, staticTunnels);
        // Only devices present in the count map produce results. Devices without tunnels still
        // appear here with zero counts.
        Iterator<Entry<Integer, Collection<TunnelDirectional>>> numIt = devIdTunnelNumMap.entrySet().iterator();
        while (numIt.hasNext()) 
        {
            Entry<Integer, Collection<TunnelDirectional>> entry = numIt.next();
            Integer devID = entry.getKey();
            QAsnHealthCheckTaskItemResult qAsnHealthCheckTaskItemResult = new QAsnHealthCheckTaskItemResult();
            
            // Each per-device result is marked successful even when the tunnel query failed or the
            // maximum could not be read.
            qAsnHealthCheckTaskItemResult.errorCode.isSuccess = true;
            qAsnHealthCheckTaskItemResult.neID = BigInteger.valueOf(devID);
            
            QAsnNVSList qAsnNVSList = qAsnHealthCheckTaskItemResult.result;
            MplsUtil.addNameAndValue(DEVID, devID.toString(), qAsnNVSList);
            Collection<TunnelDirectional> directionNums = entry.getValue();
            
            if (!CollectionUtils.isEmpty(directionNums))
            {
                Iterator<TunnelDirectional> directionNumsIt = directionNums.iterator();
                while (directionNumsIt.hasNext())
                {
                    TunnelDirectional tunnelDirectional = directionNumsIt.next();
                    // Pairs are written in the order getTunnelNum built them, so a device with no
                    // tunnels lists doubleTunnelNum first and one with tunnels lists
                    // singleTunnelNum first.
                    if (tunnelDirectional.getTunnelDirectional().equals(BIDIRECTIONAL))
                    {
                        MplsUtil.addNameAndValue(DOUBLE_TUNNEL_NUM, tunnelDirectional.getTunnelNum()
                                .toString(),
                                qAsnNVSList);
                    }
                    else if (tunnelDirectional.getTunnelDirectional().equals(UNBIDIRECTIONAL))
                    {
                        MplsUtil.addNameAndValue(SINGLE_TUNNEL_NUM, tunnelDirectional.getTunnelNum()
                                .toString(),
                                qAsnNVSList);
                    }
                    else 
                    {
                    	logger.debug("tunnelDirectional is neither bidirectional nor unbidirectional.");
                    }
                }

            }

            // Falls back to 0 when getTunnelMax throws or returns null, so maxTunnelNum is always
            // present in the result.
            Integer realTunnelMax = ZERO;
            try
            {
                realTunnelMax = NeCapabilityInfo.getInstance().getTunnelMax(devID);
            }
            catch (VMFException e)
            {
                logger.error("QueryTunnelUsageTask getTunnelMax exception");
            }
            
            if (realTunnelMax == null)
            {
                realTunnelMax = ZERO;
            }
            MplsUtil.addNameAndValue(MAX_TUNNEL_NUM, realTunnelMax.toString(),
                    qAsnNVSList);
            rsp.resultList.add(qAsnHealthCheckTaskItemResult);
        }
    }
    
    /**
     * Groups the queried tunnels by device ID and then builds the counts. An empty or null tunnel
     * list still gives every requested device zero counts.
     */
    private void setdevIdTunnelMap(Collection<Integer> devIdSet, Collection<StaticTunnel> staticTunnels)
    {
        // With no tunnels grouping is skipped; getTunnelNum then finds no list for any device and
        // records zeros.
        if (CollectionUtils.isEmpty((staticTunnels)))
        {
            getTunnelNum(devIdSet);
            return;
        }
        Iterator<StaticTunnel> it = staticTunnels.iterator();
        while (it.hasNext())
        {
            StaticTunnel Tunnel = (StaticTunnel) it.next();
            // Appends to the device's existing list or starts a new one keyed by getDevID(), so
            // tunnels of the same device end up in one list.
            if (devIdTunnelMap.containsKey((Tunnel.getDevID())))
            {
                Collection<StaticTunnel> devIdTunnels = devIdTunnelMap.get(Tunnel.getDevID());
                devIdTunnels.add(Tunnel);
            }
            else
            {
                Collection<StaticTunnel> staticTunnel = new ArrayList<StaticTunnel>();
                staticTunnel.add(Tunnel);
                devIdTunnelMap.put(Tunnel.getDevID(), staticTunnel);
            }
        }
        
        getTunnelNum(devIdSet);
    }
    
    /**
     * Counts each requested device's tunnels by direction code and records both counts. Example:
     * tunnels with directions 1, 0, 0, null and 2 give unidirectional 2 and bidirectional 1; null
     * is skipped and 2 is only logged. A device with no list gets 0 for both.
     */
    private void getTunnelNum(Collection<Integer> devIdSet)
    {
        Iterator<Integer> it = devIdSet.iterator();
        while (it.hasNext())
        {
            Integer devId = (Integer) it.next();
            Collection<StaticTunnel> Tunnels = devIdTunnelMap.get(devId);
            if (CollectionUtils.isEmpty(Tunnels))
            {

                setdevIdTunnelNum(devId, ZERO, BIDIRECTIONAL);
                setdevIdTunnelNum(devId, ZERO, UNBIDIRECTIONAL);

            }
            else
            {
                Integer bidirectionalNumber = ZERO;
                Integer unBidirectionalNumber = ZERO;
                Iterator<StaticTunnel> tunnelsIterator = Tunnels.iterator();
                while (tunnelsIterator.hasNext())
                {
                    StaticTunnel tunnel = (StaticTunnel) tunnelsIterator.next();
                    if (tunnel.getDirection() == null)
                    {
                        continue;
                    }

                    if (UNBIDIRECTIONAL_TUNNEL.equals(tunnel.getDirection()))
                    {
                        unBidirectionalNumber++;
                    }
                    else if (BIDIRECTIONAL_TUNNEL.equals(tunnel.getDirection()))
                    {
                        bidirectionalNumber++;
                    }
                    else 
                    {
                    	logger.debug("tunnel direction is neither 0 nor 1.");
                    }
                }
                setdevIdTunnelNum(devId, unBidirectionalNumber, UNBIDIRECTIONAL);
                setdevIdTunnelNum(devId, bidirectionalNumber, BIDIRECTIONAL);
            }
        }
    }

    /**
     * Appends rather than replaces: a second call for the same device and label adds another
     * entry, and executeTask would emit that name twice. getTunnelNum calls it once per label per
     * device.
     */
    private void setdevIdTunnelNum(Integer devId, Integer num, String directional)
    {
        TunnelDirectional tunnelDirectional = new TunnelDirectional();
        tunnelDirectional.setTunnelDirectional(directional);
        tunnelDirectional.setTunnelNum(num);

        if (devIdTunnelNumMap.containsKey(devId))
        {
            Collection<TunnelDirectional> TunnelDirectionals = devIdTunnelNumMap.get(devId);
            TunnelDirectionals.add(tunnelDirectional);
        }
        else
        {
            Collection<TunnelDirectional> TunnelDirectionals = new ArrayList<TunnelDirectional>();
            TunnelDirectionals.add(tunnelDirectional);
            devIdTunnelNumMap.put(devId, TunnelDirectionals);
        }
    }
    
    /**
     * Holder pairing a direction label with its tunnel count, passed from getTunnelNum to
     * executeTask through devIdTunnelNumMap.
     */
    static class TunnelDirectional {
    	
    	private String tunnelDirectional;
    	
    	private Integer tunnelNum;

		public String getTunnelDirectional() {
			return tunnelDirectional;
		}

		public Integer getTunnelNum() {
			return tunnelNum;
		}

		public void setTunnelDirectional(String tunnelDirectional) {
			this.tunnelDirectional = tunnelDirectional;
		}

		public void setTunnelNum(Integer tunnelNum) {
			this.tunnelNum = tunnelNum;
		}
    	
    }

}
