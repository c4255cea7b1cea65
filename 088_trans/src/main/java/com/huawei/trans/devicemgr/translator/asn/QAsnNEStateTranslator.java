/*
 * Encodes a device's NE state into a QAsnNEState record; decoding does nothing, so incoming state
 * never changes the device.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

public class QAsnNEStateTranslator extends
        AbstractAsnTranslator<QAsnNEState, DevSysInfo> {
    @Override
    public void decode(QAsnNEState asn, DevSysInfo mo,
            IAsnTranslationContext context) throws VMFException {
        //nothing should be done.
        return;
    }

    /**
     * Skips null arguments. oneID is 0 and syncState is fixed at 1. commState is 0 only when
     * operStatus equals 3, and 1 for any other value, including null, because equals returns false
     * for a null argument.
     */
    @Override
    public void encode(DevSysInfo mo, QAsnNEState asn,
            IAsnTranslationContext context) throws VMFException {
        if ((null == asn) || (null == mo)) {
            return;
        }
        DevSysInfo devInfo = mo;
        QAsnNEState asnObj =asn;
        asnObj.oneID = 0;
        asnObj.neID = devInfo.getDevID();
        asnObj.syncState = 1;
        asnObj.commState = Integer.valueOf(3).equals(devInfo.getOperStatus())?0:1;
    }

    public Class<QAsnNEState> getAsnClass() {
        return QAsnNEState.class;
    }

    public Class<DevSysInfo> getMoClass() {
        return DevSysInfo.class;
    }
}
