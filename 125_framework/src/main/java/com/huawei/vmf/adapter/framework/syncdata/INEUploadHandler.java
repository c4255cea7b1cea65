package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

/**
 * Called for NE-reported incremental changes carried by an SN sync node.
 */
public interface INEUploadHandler {

    /**
     * NE增量上报消息的处理方法
     * @param syncNode SN同步处理对象
     * @param context 上下文
     */
    void neUploadNotify(DataSyncSNNode syncNode, Context context);
}
