/*
 * Builds the response to a get ARP security request. Each requested port ID is parsed to its
 * interface, the stored ArpInterface is found by device and interface name, and its strict
 * learning flag and unicast probing become that port's entry. Processing stops at the first
 * VMFException, whose error code replaces the success result; entries added before it stay in the
 * response.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_security_model.QAsnIfSecuArp;
import com.huawei.network.qasn.m_q_ip_security_op.QAsnGetIfSecuArpReq;
import com.huawei.network.qasn.m_q_ip_security_op.QAsnGetIfSecuArpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.Collections;

/**
 * Answers the stored ARP security settings of the requested ports, the settings SetIfSecuArpTask
 * writes: strict learning and the detect mode (unicast probing gives detect mode 1, otherwise none
 * is given). A port with no stored settings is left out.
 */
public class GetIfSecuArpTask extends AbstractQTask<QAsnGetIfSecuArpReq, QAsnGetIfSecuArpRsp> {
    /**
     * Detect mode value sent for a port whose stored settings have unicast probing on.
     */
    private static final int NBI_ARPSECU_IF_DETECT_MODE_UNICAST = 1;

    @Override
    protected void executeTask(QAsnGetIfSecuArpReq req, QAsnGetIfSecuArpRsp rsp, Task task) {
        // Success is set first and replaced only in the catch below.
        rsp.result.result = 0;
        InterfaceFdnParser parser = new InterfaceFdnParser();
        try {
            for (Object obj : req.securityPortList) {
                QAsnUniResID resID = (QAsnUniResID) obj;
                Interface ifMo = parser.getIndexMo(resID);
                ArpInterface key = new ArpInterface();
                key.setDevID(ifMo.getDevID());
                key.setIfName(ifMo.getIfName());
                Collection<ArpInterface> stored = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(ArpInterface.class, new String[] {"devID", "ifName"},
                        Collections.singletonList(key), false);
                // A port with no stored settings gets no entry, so the response list can be
                // shorter than the request list.
                if (stored.isEmpty()) {
                    continue;
                }
                // If several stored rows match, only the first the collection returns is used.
                ArpInterface arpIfMo = stored.iterator().next();
                QAsnIfSecuArp ifSecuArp = new QAsnIfSecuArp();
                ifSecuArp.securityPort = resID;
                ifSecuArp.arpInfo.iArpStrictLearning = AsnUtil.intValue(arpIfMo.getArpLearnStrict());
                // Boolean.TRUE.equals treats a null probe flag as false, in which case the detect
                // mode is not set.
                if (Boolean.TRUE.equals(arpIfMo.getProbeUnicast())) {
                    ifSecuArp.arpInfo.poArpDetectMode = NBI_ARPSECU_IF_DETECT_MODE_UNICAST;
                }
                rsp.ifSecuArpList.add(ifSecuArp);
            }
        } catch (VMFException e) {
            getLogger().error("GetIfSecuArpTask failed", e);
            // Entries already added for earlier ports remain in rsp although the result now
            // reports failure.
            rsp.result.result = e.getErrorCode();
        }
    }
}
