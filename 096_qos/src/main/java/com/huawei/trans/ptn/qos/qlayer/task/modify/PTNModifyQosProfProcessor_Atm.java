/*
 * Modify processor declared through its annotation for profile type 5 with the MODIFY operation.
 * processProfileToNE returns 0 and does nothing with the entity, so a modify routed here reports
 * success without acting on the element.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

@PTNQosTaskProcAutoWired(supportProfileTypes = 5, operationType = QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_Atm extends AbstractPTNQosProfProcessor {

    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
        int ulResult = 0;

        return ulResult;
    }

}
