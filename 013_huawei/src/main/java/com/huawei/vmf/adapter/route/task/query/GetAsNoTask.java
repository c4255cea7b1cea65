/*
 * Looks up the AS number of each requested NE, with the router ID of its public BGP instance, and
 * returns them as device/AS pairs. BgpSite rows are loaded for all requested NE IDs. The public
 * BGP VRF of each NE (VR 0, VRF "_public_") is loaded and indexed by NE ID. Each site with a
 * usable AS number is then encoded with its NE's VRF. The response starts as success and takes the
 * DAO's error code if either load fails, and the DAO is rolled back on every exit.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDeviceAsPair;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAsNoReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAsNoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Queries the AS numbers of the requested NEs.
 */
public class GetAsNoTask extends AbstractQTask<QAsnGetAsNoReq, QAsnGetAsNoRsp>
{

    @Override
    protected void executeTask(final QAsnGetAsNoReq req, QAsnGetAsNoRsp rsp, Task task)
    {

        // Success is set first and is overwritten only in the catch block.
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<BgpSite> bgpSites = loadBgpSiteByDevIDs(req.neIDList, dao);
            Map<Integer, BgpVrf> neId2BgpVrf =
                neId2PublicBgpVrf(loadPublicBgpVrf(req.neIDList, dao));
            // encode cannot throw, so a failure can come only from the two loads above, before
            // this method adds any pair.
            for (BgpSite site : bgpSites)
            {

                // 去掉AS为空的NE
                if (StringUtil.isEmpty(site.getAsNumber()) || "--".equals(site.getAsNumber()))
                {
                    // A "--" AS number is skipped in the same way as an empty one.
                    continue;
                }

                // An NE whose public VRF was not found gets null here, and encode then leaves
                // poRouterID unset.
                rsp.devAsNoList.add(encode(site, neId2BgpVrf.get(site.getDevID())));
            }
        }
        catch (VMFException e)
        {
            getLogger().error("executeTask", e);
            rsp.result.retCode = e.getErrorCode();
            rsp.result.isSuccess = false;
            return;
        }
        finally
        {
            // Runs on every path, including the early return in the catch block; the task only
            // reads, so nothing is committed.
            dao.rollback();
        }
    }

    private QAsnDeviceAsPair encode(BgpSite site, BgpVrf bgpVrf)
    {
        QAsnDeviceAsPair ret = new QAsnDeviceAsPair();

        ret.asNo = StringUtil.globalByte(site.getAsNumber());
        // bgpInstID is always 0 in this reply.
        ret.bgpInstID = 0;
        ret.neID = site.getDevID();

        // router ID
        if (null != bgpVrf && !StringUtil.isEmpty(bgpVrf.getRouterId()))
        {
            ret.poRouterID = StringUtil.globalByte(bgpVrf.getRouterId());
        }

        return ret;
    }

    private Collection<BgpSite> loadBgpSiteByDevIDs(Collection<Integer> neIDs, IDao dao)
        throws VMFException
    {
        return Utility.filterPrMo(dao.queryByNeID(BgpSite.class, neIDs, false));
    }

    private Collection<BgpVrf> loadPublicBgpVrf(Collection<Integer> neIDs, IDao dao)
        throws VMFException
    {
        // Builds one lookup key per NE from its device ID, VR ID 0 and the public VRF name.
        Collection<BgpVrf> condition = new LinkedList<BgpVrf>();
        for (Integer ne : neIDs)
        {
            BgpVrf bgpVrf = new BgpVrf();
            bgpVrf.setDevID(ne);
            bgpVrf.setVrID(0);
            bgpVrf.setVrfName("_public_");
            condition.add(bgpVrf);
        }
        return Utility.filterPrMo(dao.queryByKey(BgpVrf.class, condition, false));
    }

    private Map<Integer, BgpVrf> neId2PublicBgpVrf(Collection<BgpVrf> bgpVrfs)
    {
        Map<Integer, BgpVrf> ret = new HashMap<Integer, BgpVrf>();
        for (BgpVrf bgpVrf : bgpVrfs)
        {
            // If two VRFs share a device ID, the later one in iteration order wins.
            ret.put(bgpVrf.getDevID(), bgpVrf);
        }
        return ret;
    }
}
