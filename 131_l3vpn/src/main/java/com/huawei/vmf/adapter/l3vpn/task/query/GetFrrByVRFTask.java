/*
 * Answers a request for static FRR entries: each resource ID in the request is parsed into an
 * index StaticFrr, the whole index set is looked up in the VMF database in one call, and each
 * stored StaticFrr found is encoded into the response list. The result code starts at 0 and is
 * changed only when a VMFException is thrown inside the try block.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetFrrByVRFReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetFrrByVRFRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetFrrByVRFTask extends AbstractQTask<QAsnGetFrrByVRFReq, QAsnGetFrrByVRFRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetFrrByVRFTask.class);

    @Override
    protected void executeTask(QAsnGetFrrByVRFReq req, QAsnGetFrrByVRFRsp rsp, Task task) {
        L3vpnStaticFrrFdnParser fdnParser = new L3vpnStaticFrrFdnParser();
        QAsnVpnFrrTranslator translator = new QAsnVpnFrrTranslator();
        // Sized to the key count; one index object is added per key in request order, so a key
        // repeated in the request gives a repeated index object.
        Collection<StaticFrr> staticFrrIndexs = new ArrayList<>(req.lstFrrKey.size());
        for (Object asn : req.lstFrrKey) {
            QAsnUniResID frrResID = (QAsnUniResID) asn;
            // The FDN goes through StringUtil.globalString before parsing; the cast above expects
            // every element of lstFrrKey to be a QAsnUniResID.
            StaticFrr staticFrr = fdnParser.getIndexMo(StringUtil.globalString(frrResID.strFDN));
            staticFrrIndexs.add(staticFrr);
        }
        try {
            rsp.oResult.result = (0);
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
            Collection<StaticFrr> staticFrrs = dao.queryByKey(StaticFrr.class, staticFrrIndexs, false);
            // No match ends the call with result 0 and lstFrr left as it was, so the caller sees
            // success with no entries.
            if (CollectionUtils.isEmpty(staticFrrs)) {
                LOGGER.error("GetFrrByVRFTask executeTask error, srroute is empty.");
                return;
            }
            // The list is created only when absent, so entries already in lstFrr are kept and the
            // new ones are appended after them.
            if (null == rsp.lstFrr) {
                rsp.lstFrr = new QAsnVpnFrrList();
            }
            for (StaticFrr staticFrr : staticFrrs) {
                // Each entry is encoded with a fresh translation context, so nothing carries over
                // between entries.
                QAsnVpnFrr qasnVpnFrr = translator.encode(staticFrr, new AsnTranslationContext());
                rsp.lstFrr.add(qasnVpnFrr);
            }
        } catch (VMFException e) {
            // One fixed error code is reported for any VMFException thrown in the try block,
            // whatever its own code is.
            rsp.oResult.result = (1107499878);
            LOGGER.error("GetFrrByVRFReqTask executeTask failed!", e);
        }
    }
}
