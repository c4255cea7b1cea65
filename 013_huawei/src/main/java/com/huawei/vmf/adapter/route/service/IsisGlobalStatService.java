/*
 * Fills a caller's map with one device's IS-IS node and peer counts, read from IsisGlobalStat rows
 * in the database.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.route.service.IIsisGlobalStatService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsisGlobalStat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * isis实例全局配置的实现类
 * @see
 */
public class IsisGlobalStatService implements IIsisGlobalStatService
{
    /**
     * queryISISStatistic writes the counts into the caller's map under these two keys.
     */
    public static final String NODE_NUM = "nodeNum"; // 中心设备上isis节点数
    public static final String ISIS_PEER_NUM = "isisPeerNum"; // 中心设备上isis邻居数
    
    private static final OssLog LOGGER = OssLogFactory.getLogger(IsisGlobalStatService.class);
    
    @Override
    public void queryISISStatistic(int neID, Map<String, Long> mapISIS) throws VMFException
    {
        // The query matches on devID and vrID, but only devID is set on the condition object
        // below.
        String[] isisStatisticFieldNames = new  String[] {"devID", "vrID"};
        List<IsisGlobalStat> isisGlobalStatConditions = new ArrayList<IsisGlobalStat>();

        IsisGlobalStat isisGlobalStat = new IsisGlobalStat();
        isisGlobalStat.setDevID(neID);
        isisGlobalStatConditions.add(isisGlobalStat);

        try
        {

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<IsisGlobalStat> isisGlobalStats = dao.queryByFields(IsisGlobalStat.class, isisStatisticFieldNames, isisGlobalStatConditions, false);

            // When several rows match, each row overwrites the same two keys, so the map ends with
            // the last row's counts. With no rows, the map is left as it was.
            if (!CollectionUtils.isEmpty(isisGlobalStats))
            {
                for (IsisGlobalStat isis : isisGlobalStats)
                {
                    mapISIS.put(NODE_NUM, isis.getGlobalPubNodeNumber());
                    mapISIS.put(ISIS_PEER_NUM, isis.getGlobalPubPeerNumber());
                }
            }

        }
        catch (VMFException e)
        {
            // The exception is caught and not rethrown, so the map stays unchanged and the method
            // returns normally despite its throws clause.
            LOGGER.error("get ISIS number DB error");
        }
        
    }
}
