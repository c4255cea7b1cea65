/*
 * Asks for a reload of one device's L3VPN data when a single transaction creates at least 500
 * L3vpnInstance objects. handleChanges reads only the creates from the transaction context and
 * takes the device ID from the first L3vpnInstance among them. It sends that single ID as a
 * reliable event with code 69838, while smaller batches send nothing.
 */
package com.huawei.vmf.adapter.l3vpn.notify;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

import java.util.Arrays;
import java.util.Collection;

/**
 * 批量创建VPN Instance（不少于500个）时，通知重新加载该网元的L3VPN
 */
public class L3vpnInstanceChangeListener extends AbstractMOChangeListener {
    private final static Collection<Class<? extends MO>> MOTYPES = Arrays.asList(L3vpnInstance.class);
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start L3vpnInstanceChangeListener.");
        Collection<?> createl3vpnList = context.getChangeRecord(L3vpnInstance.class).getCreates();
        // The threshold is inclusive: 499 creates send nothing, while 500 or more can send the
        // report.
        if (createl3vpnList.size() >= 500) {
            QAsnNEIDList qasnReloadl3vpnRpt = new QAsnNEIDList();
            // Zero means no device was found; it stays zero when no element is an L3vpnInstance,
            // and the else branch then logs instead of sending.
            int neid = 0;
            L3vpnInstance instance = null;
            for (Object l3vpn : createl3vpnList) {
                if (l3vpn != null && l3vpn instanceof L3vpnInstance) {
                    instance = (L3vpnInstance) l3vpn;
                    neid = instance.getDevID();
                    // Only the first instance counts, so a batch spanning several devices reports
                    // that one device's ID alone.
                    break;
                }
            }
            if (neid != 0) {
                qasnReloadl3vpnRpt.add(neid);
                logger.info("start L3vpnInstanceChangeListener QAsnReloadServiceRpt.");
                sendReliableEvent(69838, qasnReloadl3vpnRpt);
            } else {
                logger.info("start L3vpnInstanceChangeListener QAsnReloadServiceRpt neid error.");
            }
        }
        logger.info("end L3vpnInstanceChangeListener.");
    }
}
