/*
 * Returns full details for explicit paths named by device ID and path name. Each key becomes a
 * path condition and a hop condition, both with virtual router ID 0. Paths are read by key with
 * their referencing tunnels loaded, and hops are read by devID, vrID and explicitPathName. Hops
 * are grouped per path, attached to it, and each path is encoded with the resource IDs of its
 * RSVP-TE and SR-TE tunnels. A query or encode failure stops the task with a failure code in
 * oResult.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathDetail;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathDetailList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKeyList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryExpathDetailTask extends AbstractQTask<QAsnQueryExPathDetailReq, QAsnQueryExPathDetailRsp> {
    private static final Logger logger = LoggerFactory.getLogger(QueryExpathDetailTask.class);

    @Override
    protected void executeTask(QAsnQueryExPathDetailReq request, QAsnQueryExPathDetailRsp response, Task task) {
        response.oResult = new QAsnErrInfoReturn();
        // The result starts at 0 and is changed only in the two catch blocks below.
        response.oResult.result = 0;
        QAsnExpathKeyList lstExpathKey = request.lstExpathKey;
        ArrayList<ExplicitPath> conditions = new ArrayList<>();
        ArrayList<ExplicitPathHop> hopConditions = new ArrayList<>();
        Iterator<QAsnExpathKey> iter = lstExpathKey.iterator();
        while (iter.hasNext()) {
            ExplicitPath ePath = new ExplicitPath();
            QAsnExpathKey expathKey = iter.next();
            ePath.setDevID(expathKey.neID);
            ePath.setExplicitPathName(StringUtil.globalString(expathKey.strExpathName));
            // vrID is fixed at 0, so only paths in virtual router 0 can be found whatever the
            // request holds.
            ePath.setVrID(0);
            conditions.add(ePath);

            ExplicitPathHop ePathHop = new ExplicitPathHop();
            ePathHop.setDevID(expathKey.neID);
            // Hop conditions mirror the path conditions, so one hop query returns the hops of all
            // requested paths.
            ePathHop.setVrID(0);
            ePathHop.setExplicitPathName(StringUtil.globalString(expathKey.strExpathName));
            hopConditions.add(ePathHop);
        }
        logger.error("decode ExpathKey ok .");

        QAsnExpathTranslator qasnExpathTranslator = new QAsnExpathTranslator();

        MplsDao dao = MplsDao.newInstance();
        Collection<ExplicitPath> results;
        // These match the three fields set on each hop condition above.
        String[] fieldNames = { "devID", "vrID", "explicitPathName" };
        Collection<ExplicitPathHop> hops;
        try {
            results = dao.queryByKey(ExplicitPath.class, conditions, false);
            dao.getSrTeTunnelByExpPath(results, new ArrayList<SrTeTunnel>());
            // Runs before encoding because encodeListTunnelKey reads the tunnels each path
            // references.
            dao.loadExplicitPathTunnels(results);
            hops = dao.queryByFields(ExplicitPathHop.class, fieldNames, hopConditions, false);

        } catch (VMFException e) {
            // On a query failure the method returns with lstExpathDetail left unset.
            response.oResult.result = 1107499878;
            logger.error("query Expath error .", e);
            return;
        }

        // 按字段(devID,vrID,expaPathName)把hops分组
        HashMap<String, ArrayList<ExplicitPathHop>> hopsMap = new HashMap<>();
        setHopsToMap(hopsMap, hops);
        // 查询成功
        logger.error("load tunnel ok .");
        QAsnExpathDetailList qasnEpdetailList = new QAsnExpathDetailList();
        // If no paths were found, an empty detail list is returned and the result stays 0.
        if (!CollectionUtils.isEmpty(results)) {
            try {
                for (ExplicitPath explicitPath : results) {
                    // Must use the same devID/vrID/name form as setHopsToMap, for example
                    // "7/0/pathA", or no hops would match. A path without stored hops gets null
                    // from the map.
                    String hopKey = explicitPath.getDevID() + "/" + explicitPath.getVrID() + "/"
                        + explicitPath.getExplicitPathName();
                    explicitPath.setExplicitPathHops(hopsMap.get(hopKey));
                    QAsnExpathDetail qasnExplicit = new QAsnExpathDetail();
                    qasnExplicit.oExpath = (QAsnExpath) qasnExpathTranslator.encode(explicitPath,
                        new AsnTranslationContext());
                    qasnExplicit.lstTunnelKey = encodeListTunnelKey(explicitPath);
                    qasnEpdetailList.addElement(qasnExplicit);
                }
            } catch (VMFException e) {
                // One encode failure discards the whole list, because the method returns before
                // lstExpathDetail is set.
                response.oResult.result = 1107499878;
                logger.error("Expath encode error .", e);
                return;
            }
        }
        // 设置lstExpathDetail返回值
        response.lstExpathDetail = qasnEpdetailList;

    }

    /**
     * Groups hops into lists keyed devID/vrID/name, keeping query order within each list. Null
     * hops are skipped, and a null map or empty hop collection leaves everything unchanged.
     */
    private void setHopsToMap(HashMap<String, ArrayList<ExplicitPathHop>> hopsMap, Collection<ExplicitPathHop> hops) {
        if (CollectionUtils.isEmpty(hops) || (null == hopsMap)) {
            return;
        }
        for (ExplicitPathHop hop : hops) {
            if (null != hop) {
                String hopkey = hop.getDevID() + "/" + hop.getVrID() + "/" + hop.getExplicitPathName();// 按字段(devID,vrID,expaPathName)把hops分组
                ArrayList<ExplicitPathHop> hopList = hopsMap.get(hopkey);
                if (null == hopList) {
                    hopList = new ArrayList<>();
                }
                hopList.add(hop);
                // The put is repeated on every hop; it is needed only the first time a key's list
                // is created.
                hopsMap.put(hopkey, hopList);
            }

        }
    }

    /**
     * Builds a path's tunnel ID list with RSVP-TE tunnel IDs first, then SR-TE ones from a
     * router-type parser. The SR-TE collection goes through CollectionUtils.isEmpty, so null or
     * empty adds nothing.
     */
    private QAsnUniResIDList encodeListTunnelKey(ExplicitPath explicitPath) {
        QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
        RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
        Collection<RsvpTeTunnel> rsvpTeTunnels = explicitPath.getKeyRefMos(RsvpTeTunnel.class);
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels) {
            lstTunnelKey.add(rsvpTeTunnelFdnParser.getUniResID(rsvpTeTunnel));
        }
        Collection<SrTeTunnel> srTeTunnels = explicitPath.getKeyRefMos(SrTeTunnel.class);
        SRTeTunnelFdnParser<SrTeTunnel> srTeTunnelFdnParser
                = new SRTeTunnelFdnParser<>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        if (!CollectionUtils.isEmpty(srTeTunnels)) {
            for (SrTeTunnel srTeTunnel : srTeTunnels) {
                lstTunnelKey.add(srTeTunnelFdnParser.getUniResID(srTeTunnel));
            }
        }
        return lstTunnelKey;
    }

}
