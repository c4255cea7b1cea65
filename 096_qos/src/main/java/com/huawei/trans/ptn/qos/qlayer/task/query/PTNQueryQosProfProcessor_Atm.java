/*
 * Declares, through its annotation, a QUERY processor for profile type 5. processProfileToNE
 * neither reads nor changes the entity and returns 0. The base task therefore stores code 0 and
 * builds the response from the entity exactly as request conversion left it.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

/**
 * 查询N层ATM业务流分类策略
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 5,
        operationType = QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_Atm extends AbstractPTNQosProfProcessor {
    @PTNQosTaskMethodAutoWired
    @Override
    public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
        return 0;
    }
}
