/*
 * Handles modify operations on UpdateActive objects through the composite-service base. It takes
 * the changed objects from the transaction context and builds nested contexts for them. It then
 * sends the configuration and reports the objects kept by the per-device success check.
 */
package com.huawei.core.alarm.intersender.service.impl;

import com.huawei.core.alarm.intersender.mo.UpdateActive;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

public class UpdateActiveService extends DefaultCompositeService<UpdateActive> {
    public UpdateActiveService() {
        super(UpdateActive.class);
    }

    @Override
    public void modify(Context context) {
        // The ArrayList constructor copies the changes into a list of their own, so later steps do
        // not work on the change record's collection.
        List<UpdateActive> mos = new ArrayList<>(context.getChangeRecord(UpdateActive.class).getAllChanges());

        /* 创建嵌套事务 */
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);

        for (NestingContext nestingContext : nestingContexts) {
            nestingContext.setUpdateDB(false); // 修改消息不需要刷库 VMF自己刷

        }

        /* 下发数据 */
        List<UpdateActive> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);

        /* 上报具体成功的设备 */
         List<UpdateActive> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        // The order matters here: reporting takes the output of the device check, which in turn
        // takes the output of sendConfig.
        reportMoConfigChanges(devOperSuccessMos, context);
    }
}
