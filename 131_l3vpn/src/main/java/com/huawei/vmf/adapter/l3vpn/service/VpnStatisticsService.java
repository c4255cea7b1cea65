/*
 * Reads the stored VPN statistics for one device and copies its VPN count and its static VPN peer
 * count into a map the caller passes in, under the keys l3vpn_vrf_num and l3vpn_bgp_peer.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVpnStatisticsService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnStatistics;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 获取设备VPN统计数据服务<br> 
 * 
 */
public class VpnStatisticsService implements IVpnStatisticsService {
    private static final OssLog logger = OssLogFactory.getLogger(VpnStatisticsService.class);
    
    /** VPN number*/
    public static final String VPN_NUM = "l3vpn_vrf_num";
    
    /** static VPN peer number*/
    public static final String STATIC_VPN_PEER_NUM = "l3vpn_bgp_peer";

    /**
     * 获取VPN相关信息
     * 
     * @param neID 网元ID
     * @param mapVpn 待更新map
     * @throws VMFException
     */
    public void queryVpnStatistics(int neID, Map<String, Long> mapVpn) throws VMFException {
        // The query matches on device ID and VR ID, but only the device ID is set on the condition
        // object.
        String[] vpnStatisticFieldNames = {"devID", "vrID"};
        List<VpnStatistics> vpnStatisticConditions = new ArrayList<VpnStatistics>();
        VpnStatistics vpnStatistic = new VpnStatistics();
        vpnStatistic.setDevID(neID);
        vpnStatisticConditions.add(vpnStatistic);
        try {
            L3vpnDao dao = L3vpnDao.newInstance();
            Collection<VpnStatistics> vpnStatistics = dao.queryByFields(VpnStatistics.class, vpnStatisticFieldNames,
                    vpnStatisticConditions, false);
            // With no rows, the map is left unchanged.
            if (CollectionUtils.isEmpty(vpnStatistics)) {
                return;
            }
            // Each row overwrites the same two keys, so with several rows the last row's values
            // stay in the map.
            for (VpnStatistics vpnpeer : vpnStatistics) {
                mapVpn.put(VPN_NUM, vpnpeer.getVpnNum());
                mapVpn.put(STATIC_VPN_PEER_NUM, vpnpeer.getStaticVpnPeerNum());

            }
        } catch (VMFException e) {
            // A database error is only logged and not rethrown, so the map keeps whatever it held
            // before the call.
            logger.error("get vpn number DB error");
        }
    }

}
