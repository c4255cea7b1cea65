/*
 * Builds L3vpnInstance objects that carry a traffic-statistics enable flag from a collection of
 * resource IDs. The shared parser resolves each ID to an instance and the flag is set on it. A
 * modify record naming the trafficStatisticEnable property is then added to the transaction
 * context, which comes from the caller's context object.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfPmsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

public class VrfPmsService implements IVrfPmsService {
    private L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();

    private static final OssLog logger = OssLogFactory.getLogger(VrfPmsService.class);

    @Override
    public Collection<L3vpnInstance> decodeVrfResStat(Collection<QAsnUniResID> qAsnUniResIDs, Boolean enable,
                                                      Object context) {
        // A null or empty input returns an empty list and adds no change records.
        if (CollectionUtils.isEmpty(qAsnUniResIDs)) {
            logger.info("The qAsnUniResIDs is null.");
            return Collections.emptyList();
        }
        // The list is sized to the input, and one instance is added for each ID.
        Collection<L3vpnInstance> mos = new ArrayList<>(qAsnUniResIDs.size());
        for (QAsnUniResID resID : qAsnUniResIDs) {
            L3vpnInstance mo = parser.getIndexMo(resID);
            // The caller must pass an IAsnTranslationContext as context, or this cast throws
            // ClassCastException on the first ID.
            IAsnTranslationContext ctx = (IAsnTranslationContext) context;
            //设置流量统计使能开关
            mo.setTrafficStatisticEnable(enable);
            setOperMask(mo, "trafficStatisticEnable", ctx);
            mos.add(mo);
        }
        if (CollectionUtils.isEmpty(mos)) {
            logger.error("Failed to call parser.getIndexMo.");
            return Collections.emptyList();
        }
        return mos;
    }

    /**
     * The change item holds only the property name, with null old and new values, so it marks
     * which field changed.
     */
    private void setOperMask(L3vpnInstance mo, String item, IAsnTranslationContext context) {
        IMOChangeRecord<L3vpnInstance> recorder =
                context.getTransactionContext().addChangeRecord(L3vpnInstance.class);
        recorder.addModify(mo, new PropertyChangeItem(item, null, null));
    }
}
