/*
 * Asks the alarm utility to synchronize device alarms for one network element when a full data
 * upload from it finishes, then logs the outcome. The element ID comes from the sync node; the
 * context is not used.
 */
package com.huawei.vmf.adapter.alarm.notify;

import com.huawei.vmf.adapter.alarm.util.AlarmOperationUtil;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AlarmNEUploadHandler
 *
 * @desc 监听NE数据全量上报
 */
public class AlarmNEUploadHandler implements INEUploadHandler {
  private static final Logger LOGGER = LoggerFactory.getLogger(AlarmNEUploadHandler.class);

  @Override
  public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context) {
    LOGGER.info("After first sync ne finished,send msg to FAULT to SyncDeviceAlarm");
    int ret = AlarmOperationUtil.doSyncDevAlarm(dataSyncSNNode.getNeID());
    // Only a zero return counts as success. Any other value is just logged as an error, with no
    // retry and no exception.
    if (0 != ret) {
      LOGGER.error("SyncDeviceAlarmTask:ISynchronizeJobProgressListener sendSyncMessage failed!");
    } else {
      LOGGER.info("SyncDeviceAlarmTask:ISynchronizeJobProgressListener SyncDeviceAlarm success!");
    }
  }
}
