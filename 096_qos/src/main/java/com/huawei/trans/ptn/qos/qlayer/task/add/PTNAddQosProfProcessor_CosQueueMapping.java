package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

/**
 * CosQueue映射关系
 * Cos到队列的映射.
 * 
 * 实现为参数承载体，无需实现内容
 * 
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 14, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_CosQueueMapping extends
        AbstractPTNQosProfProcessor {
    
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
       
        return 0;
    }

}
