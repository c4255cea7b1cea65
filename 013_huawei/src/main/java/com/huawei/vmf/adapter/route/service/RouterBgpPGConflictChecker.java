/*
 * Checks BGP peer groups about to be created and reports errors on the groups and on the BGP VRFs
 * of this transaction that contain them. A group whose entry in the context's ebgp map equals 2
 * but has an empty group AS gets the AS error; a group not deleted in the same transaction and
 * found by RouteDao gets the conflict code unless it already has the AS error.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class RouterBgpPGConflictChecker extends DefaultMOConflictChecker<BgpPeerGroup>
{
    public static final int NE_ROUTE_PEERGROUP_ERROR_GROUP_CONFLICT = 555802654;

    public static final int NE_ROUTE_PEERGROUP_ERROR_EBGP_ASERROR = 555802656;

    public static final int ecmp_type = 2;

    public RouterBgpPGConflictChecker() {
        super(BgpPeerGroup.class);
    }

    @Override
    public OperResult checkCreate(Collection<BgpPeerGroup> mos, Context context)
    {
        OperResult operResult = new OperResult();
        // 空的时候，直接返回成功
        if (CollectionUtils.isEmpty(mos))
        {
            return operResult;
        }

        Map<BgpPeerGroup, Integer> errCodes = new HashMap<>();

        // Unchecked cast; when the ebgp property is absent the AS check is skipped for every
        // group.
        Map<BgpPeerGroup, Integer> map = (Map<BgpPeerGroup, Integer>) context.getProperty("ebgp");

        Collection<BgpPeerGroup> pgs = new ArrayList<>(mos);
        for (BgpPeerGroup mo : pgs)
        {
            Integer type = null;
            if (map != null)
            {
                type = map.get(mo);
                if (type != null && ecmp_type == type && StringUtils.isEmpty(mo.getGroupAs())) {
                    operResult.addMoOperResult(mo, NE_ROUTE_PEERGROUP_ERROR_EBGP_ASERROR);
                    errCodes.put(mo, NE_ROUTE_PEERGROUP_ERROR_EBGP_ASERROR);

                }
            }
        }
        Collection<BgpPeerGroup> moDeletes = context.getChangeRecord(BgpPeerGroup.class).getDeletes();
        // pgs is a copy, so removing this transaction's deletes does not touch the caller's
        // collection; deleted groups skip the database check but keep any AS error already in
        // errCodes.
        pgs.removeAll(moDeletes);

        RouteDao routeDao = RouteDao.create();
        Collection<BgpPeerGroup> bgpPeerGroups = routeDao.queryBgpPgFromDb(pgs);

        for (BgpPeerGroup mo : pgs)
        {
            Integer error = errCodes.get(mo);
            if ((error != null && error != 0) || !bgpPeerGroups.contains(mo)) {
                continue;
            }
            errCodes.put(mo, NE_ROUTE_PEERGROUP_ERROR_GROUP_CONFLICT);
        }

        Set<BgpVrf> bgpVrfs = context.getChangeRecord(BgpVrf.class).getAllChanges();
        for (BgpVrf bgpVrf : bgpVrfs)
        {
            for (Map.Entry<BgpPeerGroup, Integer> entry : errCodes.entrySet())
            {
                // Each changed VRF gets one result per flagged group it holds, so a VRF with two
                // conflicting groups receives the conflict code twice; conflict codes reach only
                // VRFs, while AS errors were also set on the group itself.
                if (CollectionUtils.isEmpty(bgpVrf.getBgpPeerGroups()) || !bgpVrf.getBgpPeerGroups().contains(entry.getKey())) {
                    continue;
                }
                operResult.addMoOperResult(bgpVrf, entry.getValue());
            }
        }

        return operResult;
    }

    public Class<BgpPeerGroup> getMoClazz() {
        return BgpPeerGroup.class;
    }

}
