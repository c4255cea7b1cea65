/*
 * Holds every setting of one NE collection run and drives it; the pipelines receive the task
 * itself and read those settings back through its getters. The status field shows the run's
 * progress: WAITING while the key is claimed, RUNNING once the NE checks pass, then SUCCESS or
 * FAILURE. Each failure path also requests one collect status line through
 * NeTaskManager.loggerCollectStatus. The shared state lives in NeTaskManager, whose key map keeps
 * two runs with an equal NeTaskKey from overlapping. NeTaskBuilder collects the same fields and
 * hands them to the constructor in one call.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.common.TaskStatus;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.filter.ComFilter;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline.HftpTaskPipeline;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline.NetconfTaskPipeline;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline.TaskPipeline;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.task.TaskExecutor;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One collection run for a single NE and task period; execute() registers the task by key, checks
 * the NE, then runs either the HFTP file pipeline or the NETCONF pipeline, and releases the key at
 * the end if this run registered it.
 */
public class NeTask extends TaskExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger(NeTask.class);
    /**
     * Identity used to claim and release the run in NeTaskManager; its text form is
     * neID-taskName-taskId, e.g. 101-A-7.
     */
    private NeTaskKey key; //neid-tPeriod-taskid
    /**
     * NE whose communication and login status are checked, and whose device record is looked up
     * when a status line is logged.
     */
    private int neId;  // ne id
    private TaskPeriod taskPeriod;
    private boolean isSaveCsv; //是否生成CSV
    private boolean isSaveDB; // 是否入库
    private boolean isSaveTxt; //是否生成txt
    private boolean isReplenishZero; // 是否补0
    private String fileFullPath; //文件全路径
    private ComFilter filter; //针对热点的过滤逻辑
    /**
     * The constructor always overwrites this initial list with its argument, which is stored
     * without a null check.
     */
    private List<InstancePara> boardParas = new ArrayList<InstancePara>(); //单板信息
    /**
     * Written by execute() as the run progresses; it starts as whatever value the builder or
     * caller supplied.
     */
    private TaskStatus status; //任务状态
    /**
     * The task's own switch for the file strategy; isPerfFile turns NE file writing on or off to
     * match it.
     */
    private boolean isEnablePerfFile;
    /**
     * Minimum NE product version for the file strategy, compared against the device's product
     * version in isPerfFile.
     */
    private String neVersionSupportHftp; //ne version that support hftp
    private Map<Integer, Integer> nbiMap_evt; // event type and nbi id map
    private Map<Integer, List<Integer>> nbiMap_group; //group type and nbiids map
    /**
     * These last three are carried with the task for code that receives it through the getters;
     * toString leaves them out.
     */
    private String missionId;
    private int periodNum;
    private SchHistoryDataTask schTask;

    /**
     * Parameters are positional: fileFullPath comes before isReplenishZero, unlike the field
     * order, and three booleans sit side by side, so a swapped argument still compiles.
     * NeTaskBuilder.build passes them in this order. Collections and the filter are stored as the
     * given references.
     */
    public NeTask(NeTaskKey key, int neId, TaskPeriod taskPeriod, boolean isSaveCsv, boolean isSaveDB, boolean isSaveTxt,
            String fileFullPath, boolean isReplenishZero, ComFilter filter, List<InstancePara> boardParas, TaskStatus status, boolean isEnablePerfFile,
            String neVersionSupportHftp, Map<Integer, Integer> nbiMap_evt, Map<Integer, List<Integer>> nbiMap_group ,String missionId,int periodNum,SchHistoryDataTask schTask) {
        this.key = key;
        this.neId = neId;
        this.taskPeriod = taskPeriod;
        this.isSaveCsv = isSaveCsv;
        this.isSaveDB = isSaveDB;
        this.isSaveTxt = isSaveTxt;
        this.isReplenishZero = isReplenishZero;
        this.fileFullPath = fileFullPath;
        this.filter = filter;
        this.boardParas = boardParas;
        this.status = status;
        this.isEnablePerfFile = isEnablePerfFile;
        this.neVersionSupportHftp = neVersionSupportHftp;
        this.nbiMap_evt = nbiMap_evt;
        this.nbiMap_group = nbiMap_group;
        this.missionId = missionId;
        this.periodNum = periodNum;
        this.schTask = schTask;
    }

    /**
     * Starts a builder whose unset fields keep Java defaults: null references, 0 for neId and
     * periodNum, false for the flags, and an empty board list.
     */
    public static NeTaskBuilder builder() {
        return new NeTaskBuilder();
    }

    /**
     * No Exception escapes this method: any failure ends as FAILURE with a logged status line, and
     * the finally block still runs.
     */
    public void execute() {

        // This flag is set only after addNeTask succeeds, so a run rejected as a duplicate never
        // removes the entry of the run that still holds the key.
        boolean isRegistered = false;
        try {
            LOGGER.debug("PFM | Waiting for the previous task to be done, task : {}.", this);
            setStatus(TaskStatus.WAITING);

            // addNeTask returns false when an equal key is already registered. The
            // RuntimeException thrown here is caught below and logged as TE_UEASYERR_PERF_UNKNOW,
            // with a message naming the key.
            if (!NeTaskManager.getInstance().addNeTask(key, this)) {
                LOGGER.error("PFM | Discard the task : {}.", this);
                throw new RuntimeException("Task(" + getKey() + ") is discard.");
            }
            isRegistered = true;

            // Communication status is checked before login status, so an NE reporting 0 here is
            // logged as TE_UEASYERR_PERF_BREAK even if its login status would also match. Neither
            // check branch runs a pipeline.
            if (0 == TEServiceCenter.getNeCommuStatusService().getNeCommStatus(neId)) {
                // These status lines use "-" as start time and the NE's current date as end time,
                // with an InstancePara built from the NE id alone.
                NeTaskManager.loggerCollectStatus(this, new InstancePara(neId), "-", DateTimeUtil.getNeCurrentDate(),
                        PerfCollectErrorCode.TE_UEASYERR_PERF_BREAK, null);
                setStatus(TaskStatus.FAILURE);
            } else if (1 == TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neId)) {
                NeTaskManager.loggerCollectStatus(this, new InstancePara(neId), "-", DateTimeUtil.getNeCurrentDate(),
                        PerfCollectErrorCode.TE_UEASYERR_PERF_NOT_LOGIN, null);
                setStatus(TaskStatus.FAILURE);
            } else {
                setStatus(TaskStatus.RUNNING);

                TaskPipeline<?, ?> pipeline = null;
                logStage("Start to running");

                // This call can have side effects: depending on isEnablePerfFile it may enable or
                // disable file writing on the NE. It returns true only when the feature is on and
                // the NE already writes files, so a run that has just enabled file writing still
                // uses NETCONF.
                boolean isPerfFileStrategy = NeTaskManager.isPerfFile(this);
                logStage("Finished to determine the task strategy : " + isPerfFileStrategy);

                if (isPerfFileStrategy) {

                    pipeline = new HftpTaskPipeline(this);
                } else {

                    pipeline = new NetconfTaskPipeline(this);
                }

                // SUCCESS is set only if the pipeline returns without throwing.
                pipeline.execute();
                setStatus(TaskStatus.SUCCESS);
            }
        } catch (VMFException vfmEx) {
            setStatus(TaskStatus.FAILURE);
            LOGGER.error("PFM | failed to execute task : " + this + ".", vfmEx);
            NeTaskManager.loggerCollectStatus(this, new InstancePara(neId), "-", DateTimeUtil.getNeCurrentDate(),
                    PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, vfmEx.getErrorMessage());
        } catch (Exception e) {
            setStatus(TaskStatus.FAILURE);
            LOGGER.error("PFM | failed to execute task : " + this + ".", e);
            NeTaskManager.loggerCollectStatus(this, new InstancePara(neId), "-", DateTimeUtil.getNeCurrentDate(),
                    PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, e.getMessage());
        } finally {
            // Releases only a key this run registered. The end stage is then logged whether the
            // run succeeded, failed or was rejected.
            if (isRegistered) {
                NeTaskManager.getInstance().completeNeTask(key);
            }
            logStage("End to running");
        }
    }

    public boolean isEnablePerfFile() {
        return isEnablePerfFile;
    }

    public void setEnablePerfFile(boolean isEnablePerfFile) {
        this.isEnablePerfFile = isEnablePerfFile;
    }

    /**
     * Despite its name, this sets the task period, the same as setTaskPeriod.
     */
    public void setTaskName(TaskPeriod taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    public boolean isSaveCsv() {
        return isSaveCsv;
    }

    public void setSaveCsv(boolean isSaveCsv) {
        this.isSaveCsv = isSaveCsv;
    }

    public boolean isSaveDB() {
        return isSaveDB;
    }

    public void setSaveDB(boolean isSaveDB) {
        this.isSaveDB = isSaveDB;
    }

    public boolean isSaveTxt() {
        return isSaveTxt;
    }

    public void setSaveTxt(boolean isSaveTxt) {
        this.isSaveTxt = isSaveTxt;
    }

    public boolean isReplenishZero() {
        return isReplenishZero;
    }

    public void setReplenishZero(boolean isReplenishZero) {
        this.isReplenishZero = isReplenishZero;
    }

    /**
     * Leaves out the NBI maps, missionId, periodNum and schTask. This text is what appears in the
     * waiting, discard and failure log lines.
     */
    @Override
    public String toString() {
        return new StringBuffer("{").append("NeTaskKey=").append(key).append(",neId=").append(neId).append(",taskPeriod=")
                .append(taskPeriod).append(",isSaveCsv=").append(isSaveCsv).append(",isSaveDB=").append(isSaveDB).append(",isSaveTxt=")
                .append(isSaveTxt).append(",isReplenishZero=").append(isReplenishZero).append(",fileFullPath=").append(fileFullPath).append(",filter=")
                .append(filter).append(",boardParas=").append(boardParas).append(",status=").append(status).append(",isEnablePerfFile=")
                .append(isEnablePerfFile).append(",neVersionSupportHftp=").append(neVersionSupportHftp).append("}").toString();
    }

    /**
     * Text form of the key; for example, neID 101, taskName A and taskId 7 give 101-A-7.
     */
    public String getTaskKey() {
        return key.toString();
    }

    public NeTaskKey getKey() {
        return key;
    }

    public void setKey(NeTaskKey key) {
        this.key = key;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public TaskPeriod getTaskPeriod() {
        return taskPeriod;
    }

    public void setTaskPeriod(TaskPeriod taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    public String getFileFullPath() {
        return fileFullPath;
    }

    public void setFileFullPath(String fileFullPath) {
        this.fileFullPath = fileFullPath;
    }

    public ComFilter getFilter() {
        return filter;
    }

    public void setFilter(ComFilter filter) {
        this.filter = filter;
    }

    public List<InstancePara> getBoardParas() {
        return boardParas;
    }

    public void setBoardParas(List<InstancePara> boardParas) {
        this.boardParas = boardParas;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public String getNeVersionSupportHftp() {
        return neVersionSupportHftp;
    }

    public void setNeVersionSupportHftp(String neVersionSupportHftp) {
        this.neVersionSupportHftp = neVersionSupportHftp;
    }

    public Map<Integer, Integer> getNbiMap_evt() {
        return nbiMap_evt;
    }

    public void setNbiMap_evt(Map<Integer, Integer> nbiMap_evt) {
        this.nbiMap_evt = nbiMap_evt;
    }

    public Map<Integer, List<Integer>> getNbiMap_group() {
        return nbiMap_group;
    }

    public void setNbiMap_group(Map<Integer, List<Integer>> nbiMap_group) {
        this.nbiMap_group = nbiMap_group;
    }

    public String getMissionId() {
		return missionId;
	}

	public void setMissionId(String missionId) {
		this.missionId = missionId;
	}

    public int getPeriodNum() {
		return periodNum;
	}

	public void setPeriodNum(int periodNum) {
		this.periodNum = periodNum;
	}

	public SchHistoryDataTask getSchTask() {
		return schTask;
	}

	public void setSchTask(SchHistoryDataTask schTask) {
		this.schTask = schTask;
	}

	/**
	 * Mutable collector of NeTask fields; each setter returns the same builder for chaining. Each
	 * build() call creates a new NeTask that shares this builder's list, map and filter
	 * references.
	 */
	public static class NeTaskBuilder {

        private NeTaskKey key; //neid-tPeriod-taskid
        private int neId;  // ne id
        private TaskPeriod taskPeriod;
        private boolean isSaveCsv; //是否生成CSV
        private boolean isSaveDB; // 是否入库
        private boolean isSaveTxt; //是否生成txt
        private boolean isReplenishZero; // 是否补0
        private String fileFullPath; //文件全路径
        private ComFilter filter; //针对热点的过滤逻辑
        /**
         * A build() call hands this same list object to the task unless boardParas(...) has
         * replaced it.
         */
        private List<InstancePara> boardParas = new ArrayList<InstancePara>(); //单板信息
        private TaskStatus status; //任务状态
        private boolean isEnablePerfFile;
        private String neVersionSupportHftp; //ne version that support hftp
        private Map<Integer, Integer> nbiMap_evt; // event type and nbi id map
        private Map<Integer, List<Integer>> nbiMap_group; //group type and nbiids map
        private String missionId;
        private int periodNum;
        private SchHistoryDataTask schTask;

        /**
         * Private, so builders are created only through NeTask.builder().
         */
        private NeTaskBuilder() {

        }

        public NeTaskBuilder key(NeTaskKey key) {
            this.key = key;
            return this;
        }

        public NeTaskBuilder neId(int neId) {
            this.neId = neId;
            return this;
        }

        /**
         * Sets taskPeriod; the method's name matches NeTask.setTaskName, not the field.
         */
        public NeTaskBuilder taskName(TaskPeriod taskPeriod) {
            this.taskPeriod = taskPeriod;
            return this;
        }

        public NeTaskBuilder isSaveCsv(boolean isSaveCsv) {
            this.isSaveCsv = isSaveCsv;
            return this;
        }

        public NeTaskBuilder isSaveDB(boolean isSaveDB) {
            this.isSaveDB = isSaveDB;
            return this;
        }

        public NeTaskBuilder isSaveTxt(boolean isSaveTxt) {
            this.isSaveTxt = isSaveTxt;
            return this;
        }

        public NeTaskBuilder isReplenishZero(boolean isReplenishZero) {
            this.isReplenishZero = isReplenishZero;
            return this;
        }

        public NeTaskBuilder fileFullPath(String fileFullPath) {
            this.fileFullPath = fileFullPath;
            return this;
        }

        public NeTaskBuilder filter(ComFilter filter) {
            this.filter = filter;
            return this;
        }

        public NeTaskBuilder boardParas(List<InstancePara> boardParas) {
            this.boardParas = boardParas;
            return this;
        }

        public NeTaskBuilder status(TaskStatus status) {
            this.status = status;
            return this;
        }

        public NeTaskBuilder isEnablePerfFile(boolean isEnablePerfFile) {
            this.isEnablePerfFile = isEnablePerfFile;
            return this;
        }

        public NeTaskBuilder neVersionSupportHftp(String neVersionSupportHftp) {
            this.neVersionSupportHftp = neVersionSupportHftp;
            return this;
        }

        public NeTaskBuilder nbiMapEvt(Map<Integer, Integer> nbiMap_evt) {
            this.nbiMap_evt = nbiMap_evt;
            return this;
        }

        public NeTaskBuilder nbiMapGroup(Map<Integer, List<Integer>> nbiMap_group) {
            this.nbiMap_group = nbiMap_group;
            return this;
        }

        public NeTaskBuilder missionId(String missionId) {
            this.missionId = missionId;
            return this;
        }

        public NeTaskBuilder periodNum(int periodNum) {
            this.periodNum = periodNum;
            return this;
        }

        public NeTaskBuilder schTask(SchHistoryDataTask schTask) {
            this.schTask = schTask;
            return this;
        }

        /**
         * Maps the builder fields onto the positional constructor, keeping the
         * fileFullPath-before-isReplenishZero order. Nothing is validated here.
         */
        public NeTask build() {
            return new NeTask(key, neId, taskPeriod, isSaveCsv, isSaveDB, isSaveTxt, fileFullPath, isReplenishZero, filter,
                    boardParas, status, isEnablePerfFile, neVersionSupportHftp, nbiMap_evt, nbiMap_group, missionId, periodNum, schTask);
        }
    }

}
