/*
 * An annotation marks this class as the ADD processor for profile type 5.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

@PTNQosTaskProcAutoWired(supportProfileTypes = 5, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_Atm extends AbstractPTNQosProfProcessor
{
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(PTNQosProfileEntity inProfileEntity)
    {
        // The entity is left untouched and 0 is returned, so the base create flow records success
        // for this type with no further work.
        return 0;
    }
}
