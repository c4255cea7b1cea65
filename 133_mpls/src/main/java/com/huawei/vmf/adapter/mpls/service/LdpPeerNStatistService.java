/*
 * Looks up the stored LDP remote peer count for one network element and writes it into the
 * caller's map under REMOTE_PEER_NUM. It queries LdpPeerNStatist rows through MplsDao, matching on
 * devID and vrID, with a single condition object that has only devID set.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ILdpPeerNStatistService;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPeerNStatist;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 获取LDP中remotePeer数量
 *
 */
public class LdpPeerNStatistService implements ILdpPeerNStatistService {

    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * 网元上LDP下的remotePeer数量总和
     */
    public static final String REMOTE_PEER_NUM = "l2vpn_t_ldp_peer";

    @Override
    public void queryLdpPeerStatistic(int neID, Map<String, Long> mapLdpPeer) throws VMFException {

        String[] ldpPeerStatisticFieldNames = new String[] {"devID", "vrID"};
        List<LdpPeerNStatist> LdpPeerStatisticConditions = new ArrayList<>();
        LdpPeerNStatist ldpPeerStatistic = new LdpPeerNStatist();
        ldpPeerStatistic.setDevID(neID);
        LdpPeerStatisticConditions.add(ldpPeerStatistic);
        try {
            MplsDao dao = MplsDao.newInstance();
            Collection<LdpPeerNStatist> ldpPeerStatistics = dao.queryByFields(LdpPeerNStatist.class,
                                                                              ldpPeerStatisticFieldNames,
                                                                              LdpPeerStatisticConditions, false);
            // Every row writes to the same key, so when several rows match, the count from the
            // last row iterated remains; with no rows, the map is left untouched.
            if (!CollectionUtils.isEmpty(ldpPeerStatistics)) {
                for (LdpPeerNStatist ldpPeer : ldpPeerStatistics) {
                    mapLdpPeer.put(REMOTE_PEER_NUM, ldpPeer.getRemotePeerNum());
                }
            }
        } catch (VMFException e) {
            // A database failure is only logged and the map keeps its prior contents; the
            // exception is not rethrown.
            logger.error("get ldp peer number DB error");
        }
    }
}
