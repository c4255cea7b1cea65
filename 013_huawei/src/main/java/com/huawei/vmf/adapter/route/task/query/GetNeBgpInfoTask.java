/*
 * Reports the public-VRF BGP instance of each network element in the request. For each NE ID it
 * builds a BgpVrf key with the VRF name "_public_", then reads the BgpSite rows by NE and the
 * BgpVrf rows by those keys through the default DAO. Each VRF is linked to the site with the same
 * device and VR IDs and encoded as its own QAsnNeBgpInfo. The result starts at 0, becomes the
 * exception's error code on a VMFException, and the DAO is rolled back in every case.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.translation.asn.bgp.QAsnBgpInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取ne上所有的bgpinstance
 */
public class GetNeBgpInfoTask extends AbstractQTask<QAsnGetNeBgpInfoReq, QAsnGetNeBgpInfoRsp> {

    private final Logger logger = LoggerFactory.getLogger(GetNeBgpInfoTask.class);

    @Override
    protected void executeTask(QAsnGetNeBgpInfoReq req, QAsnGetNeBgpInfoRsp rsp, Task task) {
        rsp.result.result = 0;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            //处理req结构，查询出来bgpvrf名称
            Collection<BgpVrf> bgpVrfKeys = new ArrayList<BgpVrf>(req.neIDList.size());
            for (Object devId : req.neIDList) {
                BgpVrf vrf = new BgpVrf();
                // NE IDs are cast to Integer, so a list element of another type throws
                // ClassCastException outside the VMFException handler.
                vrf.setDevID((Integer) devId);
                vrf.setVrfName("_public_");
                bgpVrfKeys.add(vrf);
            }

            Collection<BgpSite> bgpsites = dao.queryByNeID(BgpSite.class, req.neIDList, false);
            Collection<BgpVrf> bgpVrfs = dao.queryByKey(BgpVrf.class, bgpVrfKeys, true);

            //生成map，key为devID_vrID
            Map<String, BgpSite> devId2Sites = new HashMap<>();
            for (BgpSite bgpsite : bgpsites) {
                // For device 12 on VR 0 the key is "12_0"; a later site with the same key
                // overwrites the earlier one.
                devId2Sites.put(getVmfMoKey(bgpsite), bgpsite);
            }

            for (BgpVrf bgpVrf : bgpVrfs) {
                // When no site shares the VRF's key, null is passed to addKeyRefMo.
                bgpVrf.addKeyRefMo(devId2Sites.get(getVmfMoKey(bgpVrf)));

                // Each returned VRF gets its own entry holding a single instance, so an NE appears
                // once for each matching VRF row.
                QAsnNeBgpInfo neBgp = new QAsnNeBgpInfo();
                neBgp.neID = bgpVrf.getDevID();
                neBgp.bgpInstList.add(new QAsnBgpInstanceTranslator().encode(bgpVrf, new AsnTranslationContext()));

                rsp.bgpInfoList.add(neBgp);
            }
        } catch (VMFException e) {
            logger.error("execute", e);
            rsp.result.result = e.getErrorCode();
        } finally {
            // The rollback also runs on success, which ends the DAO's transaction after these
            // reads.
            dao.rollback();
        }
    }

    /**
     * Builds the devID_vrID string that joins sites to VRFs, for example "3_0".
     */
    private String getVmfMoKey(VmfMO bgpsite) {
        return bgpsite.getDevID() + "_" + bgpsite.getVrID();
    }

}
