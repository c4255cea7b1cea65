/*
 * Reads route-manager statistics for one device from the default VMF database and copies two route
 * counters into a map supplied by the caller, under the two public key constants. A database
 * failure is logged and adds nothing to the map.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.route.service.IRmStatisticsService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.route.model.RmStatistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class RmStatisticsService implements IRmStatisticsService
{

    public static final String ACT_VPN_ROUTE_TOTAL_NUM = "L3vpn_local_private_route_num";

    public static final String ACT_VPN_ROUTE_DIRECT_NUM = "L3vpn_private_route_manage";

    private static final OssLog LOGGER = OssLogFactory.getLogger(RmStatisticsService.class);

    /**
    *@Description: get RM ActVpnRouteTotalNum and ActVpnRouteDirectNum statistic number
    *@Param: the neid and the map receiving the numbers
    *@return: void
    */
    @Override
    public void queryRmStatistic(int neID, Map<String, Long> mapRm) throws VMFException
    {

        //定义需要查询的字段的名称
        String[] rmStatisticFieldNames = new String[] {"devID", "vrID"};
        //定义查询的条件
        List<RmStatistics> rmGlobalStatConditions = new ArrayList<RmStatistics>();
        RmStatistics rmGlobalStat = new RmStatistics();
        rmGlobalStat.setDevID(neID);

        rmGlobalStatConditions.add(rmGlobalStat);
        //获取数据库操作句柄
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<RmStatistics> rmGlobalStats = dao.queryByFields(RmStatistics.class,
                   rmStatisticFieldNames, rmGlobalStatConditions, false);
            if (!CollectionUtils.isEmpty(rmGlobalStats))
            {
                // Every row writes the same two keys, so with several rows the map keeps the
                // values of whichever row the iteration reaches last; with no rows the map is left
                // unchanged.
                for (RmStatistics rmStatistic : rmGlobalStats)
                {
                    mapRm.put(
                       RmStatisticsService.ACT_VPN_ROUTE_TOTAL_NUM, rmStatistic.getActVpnRouteTotalNum()
                   );

                    // 获取RM 全局直接路由下发数目
                    mapRm.put(
                       RmStatisticsService.ACT_VPN_ROUTE_DIRECT_NUM, rmStatistic.getActVpnRouteDirectNum()
                   );
                }
            }

        }
        catch (VMFException e)
        {
            // The exception is not rethrown and its detail is not logged, so the caller gets a
            // normal return and can only judge success from the map's contents.
            LOGGER.error("get RM number DB error");
            return;
        }

    }

}
