/*
 * Registered for profile type 15 add operations, processProfileToNE sends nothing to the device
 * and always reports success with 0, so adding this profile type never fails at this step.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

/**
 * 子WRR策略
 * 
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 15, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_WRR extends AbstractPTNQosProfProcessor {
    
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
        return 0;
    }

}
