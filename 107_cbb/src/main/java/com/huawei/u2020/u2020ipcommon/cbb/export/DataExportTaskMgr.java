/*
 * Provides one shared entry point to add, poll and cancel data export tasks. Each task's
 * TaskContext lives in the initializer's ConcurrencyController, while a Tasker with the same uuid
 * goes into TaskCacheMgr and to TaskExecutor. A poll that sees SUCCESS or FAILED removes the
 * context, so each outcome can be read once.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export;

import com.huawei.u2020.u2020ipcommon.cbb.export.config.ConfigManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.init.InitializeManager;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.AddTaskResult;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.QueryStatusResult;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.StateEnum;
import com.huawei.u2020.u2020ipcommon.cbb.export.model.TaskContext;
import com.huawei.u2020.u2020ipcommon.cbb.export.scheduler.TaskCacheMgr;
import com.huawei.u2020.u2020ipcommon.cbb.export.scheduler.TaskExecutor;
import com.huawei.u2020.u2020ipcommon.cbb.export.scheduler.Tasker;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据导出 外部能力：<br>
 *
 * 1、添加导出任务<br>
 * 2.查询导出任务<br>
 * 3.取消导出任务<br>
 */
public final class DataExportTaskMgr {
  
  private static final Logger log = LoggerFactory.getLogger(DataExportTaskMgr.class);
  
  private DataExportTaskMgr() {
  }
  
  /**
   * Built on the first getInstance call; class initialization runs once, so all callers share one
   * instance.
   */
  private static class SingletonHolder {
    
    private static final DataExportTaskMgr INSTANCE = new DataExportTaskMgr();
  }
  
  public static DataExportTaskMgr getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  /**
   * 添加一个数据导出任务，任务ID随机生成 <br>
   * 
   * @param dataLabel 数据标签标识名
   * @return AddTaskResult
   */
  public AddTaskResult addExportTask(String dataLabel) {
    // A random UUID string becomes the task id.
    return addExportTask(dataLabel, UUID.randomUUID().toString());
  }

  /**
   * 添加一个数据导出任务，运行中的任务数达到并发上限时拒绝添加 <br>
   *
   * @param dataLabel 数据标签标识名
   * @param uuid 任务id
   * @return AddTaskResult
   */
  public AddTaskResult addExportTask(String dataLabel, String uuid) {
    AddTaskResult result;
    // When running tasks have reached the limit, the request is answered with DOING and nothing is
    // stored.
    if (!InitializeManager.getInstance().getInitializer().getConcurrencyController()
        .isExistRunningTask()) {
      // Only labels loaded by ConfigManager.initConfigs pass.
      if (ConfigManager.validate(dataLabel)) {
        TaskContext taskContext = new TaskContext(dataLabel, uuid);
        // The context is stored before the Tasker is submitted, so a query made right after this
        // call finds it; the default controller replaces any context with the same uuid.
        InitializeManager.getInstance().getInitializer().getConcurrencyController()
            .insertTask(taskContext);
        Tasker executeTask = new Tasker(uuid);
        TaskCacheMgr.getInstance().put(uuid, executeTask);
        TaskExecutor.getInstance().execute(executeTask);
        // The reference is the prefix plus the uuid, e.g. "exp-" and "ab12" give "exp-ab12";
        // failures return an empty reference.
        result = createAddResult(StateEnum.SUCCESS, "",
            InitializeManager.getInstance().getInitializer().getAddTaskResultPrefix() + uuid);
        log.info("add a new task success, {}", taskContext);
      } else {
        result = createAddResult(StateEnum.FAILED, "invalid dataLabel.", "");
        log.error("add a new task failed, invalid dataLabel = {}, uuid = {}", dataLabel, uuid);
      }
    } else {
      result = createAddResult(StateEnum.DOING,
          "Some task is running, please wait util last task ended then try again.", "");
      log.error("add a new task failed, Some task is running, dataLabel = {}, uuid = {}", dataLabel, uuid);
    }
    return result;
  }
  
  /**
   * 根据任务ID，查询数据导出任务的状态，任务执行成功或失败时会移除该任务。<br>
   * 
   * @param uuid 任务ID，全局唯一
   * @return QueryStatusResult
   */
  public QueryStatusResult queryExportTaskState(String uuid) {
    // The lookup runs before the uuid check, so an empty id still reaches the controller before
    // landing in the not-exist branch.
    TaskContext taskContext = InitializeManager.getInstance().getInitializer().getConcurrencyController()
        .queryTask(uuid);
    QueryStatusResult result;
    if (StringUtils.isEmpty(uuid) || Objects.isNull(taskContext)) {
      result = createQueryStatusResult(StateEnum.FAILED, "Task ID not exist.", null);
      log.error("get status failed, {}, {}", uuid, result.getErrCode());
      return result;
    }
    // Terminal states remove the context after building the result, so polling the same id again
    // gives FAILED with "Task ID not exist."
    if (taskContext.getState() == StateEnum.SUCCESS.getState()) {
      result = createQueryStatusResult(StateEnum.SUCCESS, "", taskContext.getDataPath());
      log.info("query status success, and this task execute success, {}", taskContext);
      InitializeManager.getInstance().getInitializer().getConcurrencyController().removeTask(uuid);
    } else if (taskContext.getState() == StateEnum.FAILED.getState()) {
      result = createQueryStatusResult(StateEnum.FAILED, taskContext.getErrCode(), null);
      log.info("query status success, and this task execute success, {}", taskContext);
      InitializeManager.getInstance().getInitializer().getConcurrencyController().removeTask(uuid);
    } else {
      // Every other state is reported as DOING and the context is kept.
      result = createQueryStatusResult(StateEnum.DOING, "", null);
      log.info("The task is running, {}", taskContext);
    }
    return result;
  }
  
  /**
   * 根据任务ID取消任务，任务不存在时同样返回true。<br>
   * 
   * @param uuid 任务ID，全局唯一
   * @return boolean
   */
  public boolean cancelExportTask(String uuid) {
    log.info("cancel task, {}", uuid);
    TaskContext taskContext = InitializeManager.getInstance().getInitializer().getConcurrencyController()
        .queryTask(uuid);
    // An unknown id counts as already cancelled, so true is returned in every case.
    if (Objects.isNull(taskContext)) {
      log.info("no found task, {}", uuid);
      return true;
    }
    // The flag is written back through updateTask; the context stays stored, so later queries
    // still find it.
    taskContext.setForceCancel(true);
    InitializeManager.getInstance().getInitializer().getConcurrencyController().updateTask(taskContext);
    // Drops this id's Tasker from TaskCacheMgr.
    TaskCacheMgr.getInstance().invalidate(uuid);
    return true;
  }
  
  /**
   * State carries the enum's toString text.
   */
  private AddTaskResult createAddResult(StateEnum stateEnum, String errCode, String taskRefer) {
    return new AddTaskResult().setState(stateEnum.toString()).setErrCode(errCode)
        .setTaskRefer(taskRefer);
  }
  
  private QueryStatusResult createQueryStatusResult(StateEnum stateEnum, String errCode,
      List<String> dataPath) {
    return new QueryStatusResult().setState(stateEnum.toString()).setErrCode(errCode)
        .setDataPath(dataPath);
  }
}
