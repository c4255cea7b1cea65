/*
 * Finds which of the requested NEs act as VPNv4 route reflectors. For every NE ID it builds a
 * PeerAF condition and a PeerGroupAF condition, both marked as reflect-client with the IPv4 VPN
 * address family. It queries the route DAO with each list in turn and adds the device IDs of the
 * matches to the response. A shared set keeps each device ID at most once across both queries.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpReflectorReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpReflectorRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds the NEs that reflect VPNv4 routes to peers or peer groups.
 */
public class GetBgpReflectorNe extends
    AbstractQTask<QAsnGetBgpReflectorReq, QAsnGetBgpReflectorRsp>
{
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Override
    protected void executeTask(QAsnGetBgpReflectorReq req, QAsnGetBgpReflectorRsp rsp, Task task)
    {
        Collection<PeerAF> peerAFConditions = new ArrayList<PeerAF>(req.neIDList.size());
        Collection<PeerGroupAF> groupAFConditions = new ArrayList<PeerGroupAF>(req.neIDList.size());
        // Every element of neIDList must be an Integer, since it is cast directly.
        for (Object ne : req.neIDList)
        {
            PeerAF peerAF = new PeerAF();
            peerAF.setDevID((Integer) ne);
            peerAF.setReflectClient(Boolean.TRUE);
            peerAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
            peerAFConditions.add(peerAF);

            PeerGroupAF peerGpAF = new PeerGroupAF();
            peerGpAF.setDevID((Integer) ne);
            peerGpAF.setReflectClient(Boolean.TRUE);
            peerGpAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
            groupAFConditions.add(peerGpAF);
        }

        // The success code is set before the queries, and the catch replaces it with the DAO error
        // code.
        rsp.result.result = 0;

        try
        {
            // Peer-level matches come first, then group-level ones not already found; for example,
            // peer results on devices 5, 5, 7 and group results on 7, 9 give reflectorList 5, 7,
            // 9.
            Set<Integer> flag = new HashSet<Integer>();
            Collection<PeerAF> peerAFs = RouteDao.create().queryReflectorVpnv4PeerAF(peerAFConditions);
            for (PeerAF peerAF : peerAFs)
            {
                if (flag.contains(peerAF.getDevID()))
                {
                    continue;
                }

                flag.add(peerAF.getDevID());
                rsp.reflectorList.add(peerAF.getDevID());
            }

            // If this second query fails, IDs already added from the peer query stay in the list
            // while the result carries the error code.
            Collection<PeerGroupAF> peerGpAFs = RouteDao.create().queryReflectorVpnv4PeerGroupAF(
                groupAFConditions);
            for (PeerGroupAF peerGpAF : peerGpAFs)
            {
                if (flag.contains(peerGpAF.getDevID()))
                {
                    continue;
                }

                flag.add(peerGpAF.getDevID());
                rsp.reflectorList.add(peerGpAF.getDevID());
            }

        }
        catch (VMFException e)
        {
            LOGGER.error("queryReflectorVpnv4PeerAF failed", e);
            rsp.result.result = e.getErrorCode();
        }

    }
}
