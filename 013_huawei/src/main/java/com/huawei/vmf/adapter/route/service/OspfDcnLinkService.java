/*
 * Writes one device's OSPF DCN link count into a caller's map, read from OspfDcnLink rows in the
 * database. A failed query is logged and does not propagate.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.route.service.IOspfDcnLinkService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfDcnLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * OSPF DCN link的实现类
 * @see
 */
public class OspfDcnLinkService implements IOspfDcnLinkService
{
    /**
     * The key under which the count is stored in the caller's map.
     */
    public static final String OSPF_DCN_LINK_CNT = "dcn_link_num";
    private static final OssLog LOGGER = OssLogFactory.getLogger(OspfDcnLinkService.class);
    
    @Override
    public void queryOspfDcnLinkStatistic(int neID, Map<String, Long> mapDcn) throws VMFException
    {
        // The query names devID and vrID, while the condition object below has only devID set.
        String[] dcnStatisticFieldNames = new  String[] {"devID", "vrID"};
        List<OspfDcnLink> dcnGlobalStatConditions = new ArrayList<OspfDcnLink>();

        OspfDcnLink dcnGlobalStat = new OspfDcnLink();
        dcnGlobalStat.setDevID(neID);
        dcnGlobalStatConditions.add(dcnGlobalStat);

        try
        {

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<OspfDcnLink> dcnGlobalStats = dao.queryByFields(OspfDcnLink.class, dcnStatisticFieldNames, dcnGlobalStatConditions, false);

            // If several rows match, each overwrites the one key and the last row's count remains.
            // With no rows, the map is not touched.
            if (!CollectionUtils.isEmpty(dcnGlobalStats))
            {
                for (OspfDcnLink ospfDcnlink : dcnGlobalStats)
                {
                    mapDcn.put(OSPF_DCN_LINK_CNT, ospfDcnlink.getOspfDcnlinkCnt());
                }
            }

        }
        catch (VMFException e)
        {
            // The exception is not rethrown, so after a failed query the method returns normally
            // and the map keeps whatever it held before.
            LOGGER.error("get ospf dcn number DB error");
        }
        
    }
}
