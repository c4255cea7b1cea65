/*
 * Maps LSR IDs to the devices that use them. Each peer IP in the request is read as a string LSR
 * ID, and the DAO returns the device IDs for each. One (NE ID, peer IP) pair per device is then
 * added to the response.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.AsnDmfNeIDandPeerIP;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListReq;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class QueryNeIDListByLsrIDTask extends
    AbstractQTask<AsnGetNeIDListByPeerIPListReq, AsnGetNeIDListByPeerIPListRsp> {

    @Override
    protected void executeTask(AsnGetNeIDListByPeerIPListReq asnReq,
        AsnGetNeIDListByPeerIPListRsp asnResp, Task task) {

        Collection<String> lsrIds = new ArrayList<String>(asnReq.lstPeerIP.size());
        Iterator<Object> iter = asnReq.lstPeerIP.iterator();
        while (iter.hasNext()) {
            // Each list element must be a byte[]; anything else throws ClassCastException.
            String lsrId = AsnUtil.strValue((byte[]) iter.next());
            lsrIds.add(lsrId);
        }
        MplsDao dao = MplsDao.newInstance();
        try {
            Map<String, Collection<Integer>> devLsrIds = dao.queryDevIDByLsrID(lsrIds);
            if (devLsrIds != null) {
                for (Map.Entry<String, Collection<Integer>> entry : devLsrIds.entrySet()) {
                    // An LSR ID used by devices 5 and 7 yields two pairs, both carrying that LSR
                    // ID as peer IP.
                    for (Integer devId : entry.getValue()) {
                        AsnDmfNeIDandPeerIP asnDmfNeIDandPeerIP = new AsnDmfNeIDandPeerIP();
                        asnDmfNeIDandPeerIP.iNeID = devId;
                        asnDmfNeIDandPeerIP.strPeerIP = AsnUtil.getBytes(entry.getKey());
                        asnResp.lstNeIDandPeerIP.add(asnDmfNeIDandPeerIP);
                    }
                }
            }
        }
        catch (VMFException e) {
            // A query failure is only logged. The response gets no pairs, and this method sets no
            // result code.
            getLogger().error("QueryNeIDListByLsrIDTask error,lsrIds is " + lsrIds.toString());
        }
    }
}
