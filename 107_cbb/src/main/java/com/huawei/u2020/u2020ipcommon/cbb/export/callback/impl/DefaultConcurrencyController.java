/*
 * Keeps every TaskContext in one in-memory map keyed by uuid, with each method synchronized on the
 * instance. It counts DOING entries to enforce the initializer's concurrency limit.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.callback.impl;

import com.google.common.collect.Maps;
import com.huawei.u2020.u2020ipcommon.cbb.export.callback.ConcurrencyController;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

public class DefaultConcurrencyController implements ConcurrencyController {

  private final Map<String, TaskContext> cacheMap = Collections.synchronizedMap(Maps.newHashMap());

  @Override
  public synchronized boolean isExistRunningTask() {
    // Only contexts in DOING count; e.g. a limit of 2 with 2 DOING entries returns true and blocks
    // new tasks, and a limit of 0 always blocks.
    long doingCount = cacheMap.values().stream()
                              .filter(task -> task.getState() == StateEnum.DOING.getState())
                              .count();
    return InitializeManager.getInstance().getInitializer().getConcurrentCount() <= doingCount;
  }

  @Override
  public synchronized void insertTask(@NonNull TaskContext taskContext) {
    cacheMap.put(taskContext.getUuid(), taskContext);
  }

  @Override
  public synchronized void removeTask(String uuid) {
    cacheMap.remove(uuid);
  }

  @Override
  public synchronized void removeAll() {
    cacheMap.clear();
  }

  @Override
  public synchronized void updateTask(TaskContext taskContext) {
    // This is the same put as insertTask, so updating an unknown uuid adds it.
    cacheMap.put(taskContext.getUuid(), taskContext);
  }

  @Override
  public synchronized TaskContext queryTask(String uuid) {
    return cacheMap.get(uuid);
  }

  @Override
  public synchronized List<TaskContext> queryAllTasks() {
    // Returns a copy, so callers can iterate over it while the map changes.
    return new ArrayList<>(cacheMap.values());
  }
}
