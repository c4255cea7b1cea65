/*
 * Contract for storing TaskContext objects by uuid and for telling DataExportTaskMgr whether the
 * running-task limit has been reached.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.callback;

import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;

import java.util.List;

public interface ConcurrencyController {

  boolean isExistRunningTask();

  void insertTask(TaskContext taskContext);

  void removeTask(String uuid);

  void removeAll();

  void updateTask(TaskContext taskContext);

  TaskContext queryTask(String uuid);

  List<TaskContext> queryAllTasks();

}
