/*
 * Reads a device's ingress tunnel count from the database into the caller's map under the
 * "tunnelNum" key.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITunnelStatisticService;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelStatistic;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Description: tunnel statistic service class
 */
public class TunnelStatisticService implements ITunnelStatisticService {

    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Map key under which the ingress tunnel count is stored.
     */
    public static final String TUNNEL_NUM = "tunnelNum";



    public void queryTunnelStatistic(int neID, Map<String, Long> mapTunnel) throws VMFException {
        // Matches on devID and vrID; vrID is not set on the condition, so it matches on whatever
        // value a new TunnelStatistic holds.
        String[] tunnelStatisticFieldNames = new String[] {"devID", "vrID"};
        List<TunnelStatistic> tunnelStatisticConditions = new ArrayList<>();
        TunnelStatistic tunnelStatistic = new TunnelStatistic();
        tunnelStatistic.setDevID(neID);
        tunnelStatisticConditions.add(tunnelStatistic);
        try {
            MplsDao dao = MplsDao.newInstance();
            Collection<TunnelStatistic> tunnelStatistics = dao
                    .queryByFields(TunnelStatistic.class, tunnelStatisticFieldNames, tunnelStatisticConditions, false);
            if (!CollectionUtils.isEmpty(tunnelStatistics)) {
                // Each match overwrites the same key, so the last one iterated wins; when nothing
                // matches, the map is left untouched.
                for (TunnelStatistic tunnel : tunnelStatistics) {
                    mapTunnel.put(TUNNEL_NUM, tunnel.getIngressTunnel());
                }
            }
        } catch (VMFException e) {
            logger.error("get Tunnel number DB error");
        }
    }
}
