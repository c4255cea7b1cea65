/*
 * Turns one board's collected history performance records into output for a task that is held in
 * the shared task field. load converts each PfmHistoryData into a HisDataContent and then hands
 * the list to loadPfmData. That method writes to every enabled target: grouped CSV files, database
 * rows or a tab-separated text file. It then logs the collection status for each period. The CSV
 * and text writers can first pad the data with zero-valued records, and they resolve device,
 * board, port and path names through shared caches and managers. Several loaders writing for one
 * scheduled task share its record counter, and the text writer guards that counter with the
 * scheduled task's lock.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.filter.ComFilter;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HisDataContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.addzero.HisPfmAddZero;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.ContentDBConvert;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.HisDataDBOpr;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog24h;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.HfsFileTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.task.TaskExecutor;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs as a task executor and serves as the Loader for PfmData. One instance is bound to a single
 * NeTask, and per-NE port signal lookups are cached for the life of the instance.
 */
public class CommonLoader extends TaskExecutor implements Loader<PfmData> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonLoader.class);

    /**
     * Supplies the output switches, the period, the file path, the filter and the NE ID that every
     * save method reads.
     */
    protected NeTask task;

    /**
     * Maps an indicator ID to its group ID. saveCsv drops any record whose indicator is not a key
     * here.
     */
    public Map<Integer, Integer> nbiMap_evt;

    /**
     * Maps a group ID to its ordered indicator IDs, which set both the CSV header columns and the
     * value column order of each row.
     */
    public Map<Integer, List<Integer>> nbiMap_group;

    /**
     * Keyed by group ID minus 500001, so group 500002 gives key 1 and title "RS Bit Error". The
     * title fills the first line of a new CSV file.
     */
    private static Map<Integer, String> mapMainList = new HashMap<>();

    /**
     * Static and concurrent, so the board capability answer is computed once per board type and
     * then shared by every loader instance.
     */
    private static Map<Integer, Boolean> bdTypeGtype = new ConcurrentHashMap<>();

    /**
     * Per-instance cache of port to signal type, filled on first use for each NE by
     * getPortSigByNe.
     */
    private Map<Integer, Map<TETransPort, Integer>> portSigMapByNe = new HashMap<>();

    /**
     * When true, saveCsv and saveText skip zero-padding even if the task asks for it.
     */
    private boolean isNEClock = false;

    /**
     * Compared with the path's cptype in the FDN builders to choose the path type to report.
     */
    public static final int U1G404 = 3722;

    public static final int V2T404 = 3653;

    public static final String PATHTYPE_CFP = "CFP";

    public static final String PATHTYPE_OCH = "OCH";

    public static final String PATHTYPE_CLIENT = "CLIENT";

    public static final int PATHTYPE_HASH_OCH = 12;

    public static final int FB_CTP_WDM_CLT = 200;

    public boolean isNEClock() {
        return isNEClock;
    }

    public void setNEClock(boolean isNEClock) {
        this.isNEClock = isNEClock;
    }

    static {
        // Keys 26 to 33 and 35 are not filled. A group with one of those offsets writes the text
        // "null" as its CSV title.
        mapMainList.put(1, "RS Bit Error");
        mapMainList.put(2, "MS Bit Error");
        mapMainList.put(3, "VC4 Path Error");
        mapMainList.put(4, "VC3/VC12 Path Error");
        mapMainList.put(5, "Others Errors");
        mapMainList.put(6, "AU Pointer Justification");
        mapMainList.put(7, "TU Pointer Justification");
        mapMainList.put(8, "RS Out-of-Frame Count");
        mapMainList.put(9, "Others Errors");
        mapMainList.put(10, "Receive Optical Power");
        mapMainList.put(11, "Transmitted Optical Power");
        mapMainList.put(12, "Working Temperature");
        mapMainList.put(13, "Bias Current");
        mapMainList.put(14, "Cooling Current");
        mapMainList.put(15, "Others");
        mapMainList.put(16, "Channel central wavelength");
        mapMainList.put(17, "Channel central wavelength offset");
        mapMainList.put(18, "Channel signal-to-noise ratio");
        mapMainList.put(19, "Optical Supervisory Channel Bit Error");
        mapMainList.put(20, "Bit Error on the Optical Transport Section");
        mapMainList.put(21, "Bit Error on the Optical Data Segment");
        mapMainList.put(22, "Cpu/Memory Usage");
        mapMainList.put(23, "IF Bit Error");
        mapMainList.put(24, "Microwave Receive Signal Level");
        mapMainList.put(25, "Microwave Transmit Signal Level");
        mapMainList.put(34, "FEC Performance");
        mapMainList.put(36, "TCM Performance");
    }

    /**
     * Copies both NBI maps from the task once, so later changes to the task's maps are not seen by
     * this loader.
     */
    public CommonLoader(NeTask task) {
        this.task = task;
        this.nbiMap_evt = this.task.getNbiMap_evt();
        this.nbiMap_group = this.task.getNbiMap_group();
    }

    /**
     * A null pfmData is logged and ignored. Empty data still runs the save steps, so zero-padding
     * and status logging still happen. Any exception is logged and recorded as an unknown
     * collection error against the board parameters.
     */
    @Override
    public void load(PfmData pfmData) {
        logStage("Start to load, pfmData = " + pfmData);
        if (pfmData == null) {
            LOGGER.error("PFM | pfmData is null.");
            return;
        }
        InstancePara para = pfmData.getPara();
        List<PfmHistoryData> pfmHistoryDatas = new ArrayList<>();
        String startTime = pfmData.getStartTime();
        String endTime = pfmData.getEndTime();
        try {
            // Only non-empty data is copied in, and an empty batch is logged as an error but not
            // treated as a failure.
            if (pfmData.getDatas() != null && pfmData.getDatas().size() > 0) {
                pfmHistoryDatas.addAll(pfmData.getDatas());
            } else {
                LOGGER.error("PFM | Performance data is empty. para:{}, startTime{}, endTime:{}.", para, startTime,
                        endTime);
            }
            // The source list is cleared once it has been converted, and the converted list is
            // cleared after saving, so neither holds records longer than needed.
            List<HisDataContent> hisDataContents = prePrepare(pfmHistoryDatas);
            pfmHistoryDatas.clear();
            loadPfmData(pfmData, hisDataContents);
            hisDataContents.clear();
        } catch (Exception ex) {
            LOGGER.error("Failed to load, pfmData : " + pfmData + ".", ex);
            NeTaskManager.loggerCollectStatus(task, para, startTime, endTime,
                    PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, ex.getMessage());
        }
        logStage("End to load, pfmData = " + pfmData);
    }

    /**
     * Fills in para.oneID before any writer runs, because the text output and the FDNs read it. It
     * then saves to each enabled target in turn: CSV, database, then text. Text is written only
     * when a file path is set.
     */
    protected void loadPfmData(PfmData pfmData, List<HisDataContent> hisDataContents) {
        LOGGER.debug("PFM | Start to load the board pfmData, boardPara={}, pfmData={}", pfmData.getPara(),
                hisDataContents.size());
        logStage("Start to load the board pfmData, " + pfmData.getPara().slotID);
        pfmData.getPara().oneID = TEServiceCenter.getTEMOService().getOneID(pfmData.getPara().neID);
        if (task.isSaveCsv()) {
            saveCsv(pfmData, hisDataContents);
        }
        if (task.isSaveDB()) {
            saveDB(hisDataContents);
        }
        if (task.isSaveTxt() && !task.getFileFullPath().isEmpty()) {
            saveText(pfmData, hisDataContents);
        }
        String startTime = pfmData.getStartTime();
        String endTime = pfmData.getEndTime();
        // A successful status is logged once for each collected period. Otherwise it is logged
        // once for the whole start to end range.
        if (pfmData.getPeriodTimes() != null && !pfmData.getPeriodTimes().isEmpty()) {
            for (String time : pfmData.getPeriodTimes()) {
                // Each period's start is derived by stepping back one task interval from that
                // period's end time.
                startTime = DateTimeUtil.getNeSubStrByNeStr(time, task.getTaskPeriod().getInterval());
                NeTaskManager.loggerCollectStatus(task, pfmData.getPara(), startTime, time, null, null);
            }
        } else {
            NeTaskManager.loggerCollectStatus(task, pfmData.getPara(), startTime, endTime, null, null);
        }
        LOGGER.debug("PFM | End to load the board pfmData.");
    }

    /**
     * Builds the CSV column header: six fixed columns, then one column per indicator of the group,
     * in nbiMap_group order.
     */
    protected String getSecondRow(Integer groupID) {
        StringBuffer rowBuf = new StringBuffer();
        rowBuf.append("DeviceID,").append("DeviceName,").append("ResourceID,").append("ResourceName,")
                .append("CollectionTime,").append("GranularityPeriod,");
        List<Integer> evts = this.nbiMap_group.get(groupID);
        for (Integer evt : evts) {
            rowBuf.append(evt.toString()).append(",");
        }
        // Drops the trailing comma and ends the row with CRLF. With an empty indicator list, the
        // comma after GranularityPeriod is removed instead.
        String row = rowBuf.substring(0, rowBuf.length() - 1) + "\r\n";
        return row;
    }

    /**
     * Groups records by indicator group and end time, then writes one CSV file per group and time
     * under data/group/minutes/date/time. If the file already exists, rows are appended and the
     * count in its first line is updated. A failure on one file is logged and does not stop the
     * other files.
     */
    protected void saveCsv(PfmData pfmData, List<HisDataContent> hisDatas) {
        // baseTime is the end time of the first raw record, or an empty string when there are
        // none. It is passed to zero-padding as its reference point.
        String baseTime = ((pfmData.getDatas() != null && pfmData.getDatas().size() > 0))
                ? (((PfmHistoryData) pfmData.getDatas().get(0)).getEndTime())
                : "";
        InstancePara para = pfmData.getPara();
        InstancePara lastPara = null;
        String lastObjDesc = "";
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(para.neID, para.slotID);
        boolean cpSupport = false;
        // Asks for the board capability only on the first sight of a board type. Later calls read
        // the shared cache.
        if (!bdTypeGtype.containsKey(boardtype)) {
            cpSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
            bdTypeGtype.put(boardtype, cpSupport);
        } else {
            cpSupport = bdTypeGtype.get(boardtype);
        }
        Map<String, Map<String, Map<Integer, String>>> boardMap = new HashMap<>();
        List<HisDataContent> tmpHisDatas = new ArrayList<HisDataContent>();
        Map<String, String> fdnMap = new HashMap<>();
        tmpHisDatas = hisDatas;
        // Zero-padding follows the explicit period list when one exists, and otherwise the start
        // to end range.
        if (task.isReplenishZero() && !isNEClock) {
            if (pfmData != null && pfmData.getPeriodTimes() != null && !pfmData.getPeriodTimes().isEmpty()) {
                tmpHisDatas = HisPfmAddZero.comAddHisDataZeroPeriod(this.task.getTaskPeriod().getTaskPeriodId(),
                        pfmData.getPeriodTimes(), pfmData.getPara(), hisDatas);
            } else if (pfmData.getStartTime() != null && pfmData.getEndTime() != null) {
                tmpHisDatas = HisPfmAddZero.comAddHisDataZero(this.task.getTaskPeriod().getTaskPeriodId(),
                        pfmData.getStartTime(), pfmData.getEndTime(), baseTime, pfmData.getPara(), hisDatas);
            }
            logStage("Finished to add zero data, board=" + para.slotID);
        }
        // The object description is computed only when the record's instance differs from the one
        // seen just before, and rows with the same group, time and description merge their
        // indicator values into one row.
        for (HisDataContent hisData : tmpHisDatas) {
            if (!nbiMap_evt.containsKey(hisData.indicatorID)) {
                continue;
            }
            String endTime = hisData.endTime;
            String groupID = this.nbiMap_evt.get(hisData.indicatorID).toString();
            Integer evtId = hisData.indicatorID;
            String value = hisData.value;
            // Combined key "group@@endTime". It is split again when the files are written, so the
            // separator must not occur in a group ID.
            String gropukey = groupID + "@@" + endTime;
            String objDesc = "";
            // When this record's instance compares equal to the previous one, the cached
            // description is reused.
            if (lastPara != null && (lastPara.compareTo(hisData.obj) == 0)) {
                objDesc = lastObjDesc;
                lastPara = new InstancePara(hisData.obj);
            }
            if (objDesc.isEmpty()) {
                int portSig = 0;
                // The port signal type goes into the description only for board types that passed
                // the capability check. Otherwise portSig stays 0.
                if (cpSupport) {
                    Map<TETransPort, Integer> sigByPt = this.portSigMapByNe.get(hisData.obj.neID);
                    if (sigByPt == null) {
                        sigByPt = getPortSigByNe(hisData.obj.neID);
                        this.portSigMapByNe.put(hisData.obj.neID, sigByPt);
                    }
                    // Subcard 255 must match the value used when getPortSigByNe builds its keys,
                    // or the lookup never hits.
                    TETransPort port = new TETransPort(hisData.obj.neID, hisData.obj.subrackID, hisData.obj.slotID, 255,
                            hisData.obj.portID);
                    if (sigByPt.containsKey(port)) {
                        portSig = sigByPt.get(port);
                    }
                }
                // The FDN is built once per description and stored for the row writer, which looks
                // it up by the same description string.
                objDesc = ObjDescConvert.encode(hisData.obj, portSig);
                fdnMap.put(objDesc, this.buildInstanceParaFDN(hisData.obj, objDesc));
                lastObjDesc = new String(objDesc);
                lastPara = new InstancePara(hisData.obj);
            }
            // LinkedHashMap keeps descriptions in first-seen order, so CSV rows follow input
            // order.
            if (!boardMap.containsKey(gropukey)) {
                boardMap.put(gropukey, new LinkedHashMap<>());
            }
            Map<String, Map<Integer, String>> descMap = boardMap.get(gropukey);
            if (!descMap.containsKey(objDesc)) {
                descMap.put(objDesc, new HashMap<>());
            }
            Map<Integer, String> evtMap = descMap.get(objDesc);
            evtMap.put(evtId, value);
        }
        for (String groupKey : boardMap.keySet()) {
            File file = null;
            FileOutputStream fileOutputStream = null;
            try {
                String groupID = groupKey.split("@@")[0];
                Integer groupID_i = Integer.valueOf(groupID);
                String endTime = groupKey.split("@@")[1];
                // For an end time of the form "YYYY-MM-DDThh:mm:ss", date becomes "YYYYMMDD", time
                // becomes "hhmmss", and strTime drops the seconds to give "hhmm".
                String date = endTime.split("T")[0].replaceAll("-", "");
                String time = endTime.split("T")[1].replace(":", "");
                String strTime = time.substring(0, time.length() - 2);
                String taskPeriodMinute = String.valueOf(this.task.getTaskPeriod().getMinuteInterval());
                String groupPath = this.task.getFileFullPath() + File.separator + "data" + File.separator + groupID
                        + File.separator + taskPeriodMinute + File.separator + date + File.separator + strTime;
                this.createDir(HFSUtil.getAbsolutePath(groupPath));
                String fileName = MessageFormat.format("PM_IG{0}_{1}_{2}_{3}Z_01.csv", groupID,
                        String.valueOf(this.task.getNeId()), taskPeriodMinute, date + strTime);
                String fileFullPath = groupPath + File.separator + fileName;
                // Registers the logical path with the task ID before writing, so the file is
                // recorded even if the write later fails.
                HfsFileTask.addLocalFile(this.task.getKey().getTaskId(), fileFullPath);
                int size = boardMap.get(groupKey).size();
                String hfsFileFullPath = HFSUtil.getAbsolutePath(fileFullPath);
                file = new File(hfsFileFullPath);
                // A new file gets the title line and the column header. An existing file only has
                // its row count raised by this batch's row count before rows are appended.
                if (!file.exists()) {
                    file.createNewFile();
                    fileOutputStream = new FileOutputStream(file, true);
                    // For example, group 500003 looks up key 2, which gives "MS Bit Error".
                    String MainTypeStr = mapMainList.get(groupID_i.intValue() - 500001);
                    // trailing spaces leave room for the count to grow when the first line is rewritten
                    String firstLine = MainTypeStr + "," + MainTypeStr + "," + size + "         " + "\r\n";
                    fileOutputStream.write(firstLine.getBytes("UTF-8"));
                    fileOutputStream.write(getSecondRow(groupID_i).getBytes("UTF-8"));
                } else {
                    // This must run before the stream is opened for appending, because it rewrites
                    // bytes at the start of the same file.
                    this.changeFirstLine(hfsFileFullPath, size);
                    fileOutputStream = new FileOutputStream(file, true);
                }
                for (String desc : boardMap.get(groupKey).keySet()) {
                    Integer neID = this.task.getNeId();
                    // The NE ID and name come from the task, not from the record, so every row is
                    // labelled with the task's NE.
                    DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
                    String neName = devInfo.getDevName();
                    Map<Integer, String> valueMap = boardMap.get(groupKey).get(desc);
                    String fdn = fdnMap.get(desc);
                    // Embedded double quotes are doubled so the description survives being wrapped
                    // in quotes as a CSV field.
                    desc = desc.replaceAll("\"", "\"\"");
                    StringBuffer rowBuf = new StringBuffer();
                    rowBuf.append(neID.toString()).append(",").append(neName).append(",").append("\"").append(fdn)
                            .append("\"").append(",").append("\"").append(desc).append("\"").append(",")
                            .append(endTime.replace("T", " ")).append(",").append(taskPeriodMinute).append(",");
                    // One cell per group indicator, in header order. A missing value leaves an
                    // empty cell, so columns stay aligned with the header.
                    for (Integer evtId : this.nbiMap_group.get(groupID_i)) {
                        if (valueMap.containsKey(evtId)) {
                            rowBuf.append(valueMap.get(evtId));
                        }
                        rowBuf.append(",");
                    }
                    // Removes the last comma and ends the row with CRLF, matching the header
                    // layout.
                    String row = rowBuf.subSequence(0, rowBuf.length() - 1).toString() + "\r\n";
                    fileOutputStream.write(row.getBytes("UTF-8"));
                }
                fileOutputStream.close();
                fileOutputStream = null;
            } catch (Exception ex) {
                LOGGER.error("PFM | Failed to save Csv.", ex);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                        fileOutputStream = null;
                    } catch (IOException e) {
                        LOGGER.error("PFM | Failed to close IO.", e);
                    }
                }
            }
        }
        logStage("Save Csv end, board=" + para.slotID);
    }

    /**
     * Returns at once if the path exists, and otherwise creates it with any missing parents. The
     * separator added to the local string does not affect mkdirs.
     */
    public void createDir(String destDirName) {
        File dir = new File(destDirName);
        if (dir.exists()) {
            return;
        }
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        dir.mkdirs();
        return;
    }

    /**
     * Adds size to the count in the third field of the first line and writes the line back in
     * place. For example, "T,T,9" plus 3 becomes "T,T,12", which uses one padding space. Any
     * leftover padding from the old line stays in the file.
     */
    public void changeFirstLine(String fileName, int size) {
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(fileName, "rw");
            if (rf != null) {
                String tmpStr = rf.readLine();
                // Expects at least three comma-separated fields with a numeric third one. Any
                // other form throws, which is logged, and the count is left unchanged.
                String type = tmpStr.split(",")[0];
                String oldSize = tmpStr.split(",")[2].trim();
                Integer newSize = Integer.valueOf(oldSize) + size;
                String row = type + "," + type + "," + newSize.toString();
                // No newline is written, so the original line ending and the following rows are
                // kept.
                rf.seek(0l);
                rf.writeBytes(row);
                rf.close();
            }
            rf = null;
        } catch (Exception e) {
            LOGGER.error("PFM | Failed to refresh the first line.", e);
        } finally {
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    LOGGER.error("PFM | Failed to close IO.", e);
                }
            }
        }
    }

    /**
     * Loads every "cSignalType" port attribute of the NE from the database into a map of port to
     * signal type. A query failure is logged, and an empty or partial map is returned.
     */
    protected Map<TETransPort, Integer> getPortSigByNe(int neid) {
        Map<TETransPort, Integer> attrMap = new HashMap<>();
        Collection<TEPortAttr> fieldCond = new ArrayList<>();
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neid);
        attrCond.setName("cSignalType");
        fieldCond.add(attrCond);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID", "name"};
        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                // Empty values are skipped because Integer.parseInt would reject them.
                if (tePortAttr.getValue() == null || "".equals(tePortAttr.getValue())) {
                    continue;
                }
                // A value that is not numeric throws NumberFormatException. That exception is not
                // a VMFException, so it is not caught here and leaves the method.
                attrMap.put(new TETransPort(neid, tePortAttr.getChassisID(), tePortAttr.getSlotID(), 255,
                        tePortAttr.getPortID()), Integer.parseInt(tePortAttr.getValue()));
            }
        } catch (VMFException e) {
            LOGGER.error("PFM | getPortDynContitions failed! for neid=" + neid, e);
        }
        return attrMap;
    }

    /**
     * Applies the same zero-padding rules as saveCsv, then writes the result through writeTxtFile
     * using the task's path and filter.
     */
    protected int saveText(PfmData pfmData, List<HisDataContent> hisDatas) {
        String baseTime = ((pfmData.getDatas() != null && pfmData.getDatas().size() > 0))
                ? (((PfmHistoryData) pfmData.getDatas().get(0)).getEndTime())
                : "";
        List<HisDataContent> txtContentRst = hisDatas;
        if (task.isReplenishZero() && !isNEClock) {
            if (pfmData.getPeriodTimes() != null && !pfmData.getPeriodTimes().isEmpty()) {
                txtContentRst = HisPfmAddZero.comAddHisDataZeroPeriod(this.task.getTaskPeriod().getTaskPeriodId(),
                        pfmData.getPeriodTimes(), pfmData.getPara(), hisDatas);
            } else if (pfmData.getStartTime() != null && pfmData.getEndTime() != null) {
                txtContentRst = HisPfmAddZero.comAddHisDataZero(this.task.getTaskPeriod().getTaskPeriodId(),
                        pfmData.getStartTime(), pfmData.getEndTime(), baseTime, pfmData.getPara(), txtContentRst);
            }
        }
        int iRetCode = writeTxtFile(txtContentRst, task.getFileFullPath(), this.task.getFilter());
        logStage("Save Txt end");
        return iRetCode;
    }

    /**
     * Appends each unfiltered record as one tab-separated line with resolved names, units and
     * threshold verdict. It returns -1 only when the task or its scheduled task is missing, and 0
     * otherwise, even after a write error.
     */
    protected int writeTxtFile(List<HisDataContent> tmpContentRst, String fileName, ComFilter filter) {
        if (task == null || task.getSchTask() == null) {
            LOGGER.error("Failed to get neTask & schTask.");
            return -1;
        }
        String taskName = task.getTaskPeriod().getTaskPeriodName();
        long count = 0;
        // This lock is shared with other writers of the same scheduled task, so the running record
        // count and the current sub file stay consistent between them.
        ReentrantLock lock = this.task.getSchTask().getLock();
        FileOutputStream output = null;
        try {
            // When the config switch is 1, output is split into numbered sub files instead of the
            // single configured file.
            boolean isSubPackage = TaskConfigMgr.getInt("Collect_Pfm_Subpackage_Switch").orElse(0) == 1;
            lock.lock();
            count = this.task.getSchTask().getDataCount();
            long fileIndex = 1l;
            // A path ending in "name.txt" becomes the pattern "name_{0}.txt". Files are named from
            // that pattern.
            String subFileNameFormat = fileName.replace(".txt", "_{0}.txt");
            String subFileName = "";
            String sup = "\t";
            for (HisDataContent content : tmpContentRst) {
                if (filter.filterPfmData(content)) {
                    continue;
                }
                if (isSubPackage) {
                    // start a new sub file every 250000 records
                    if (count % 250000 == 0) {
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } catch (Exception e) {
                            LOGGER.error("PFM | saveTxt | close failed, {}.", subFileName);
                        }
                        // The index comes from the shared count, so a count of 0 gives file _1 and
                        // a count of 250000 gives file _2.
                        fileIndex = count / 250000 + 1;
                        subFileName = MessageFormat.format(subFileNameFormat, fileIndex);
                        output = new FileOutputStream(HFSUtil.getAbsolutePath(subFileName), true);
                        task.getSchTask().setTxtFileName(
                                subFileName.substring(subFileName.lastIndexOf(File.separator) + 1));
                    } else if (output == null) {
                        fileIndex = count / 250000 + 1;
                        subFileName = MessageFormat.format(subFileNameFormat, fileIndex);
                        output = new FileOutputStream(HFSUtil.getAbsolutePath(subFileName), true);
                    }
                } else {
                    if (output == null) {
                        output = new FileOutputStream(HFSUtil.getAbsolutePath(fileName), true);
                    }
                }
                count++;
                int oneID = content.obj.oneID;
                String oneName = TEOneInfoCache.getInstance().getOneNameByID(oneID);
                int neID = content.obj.neID;
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
                String neName = devInfo.getDevName();
                String neType = devInfo.getDevProductName();
                int shelfID = content.obj.subrackID;
                int slotID = content.obj.slotID;
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
                String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
                if (boardName.indexOf("UNKNOWN") >= 0) {
                    boardName = "";
                }
                int portNo = content.obj.portID;
                int portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portNo);
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, boardType, portNo);
                if (portName.indexOf("UNKNOWN") >= 0) {
                    portName = "";
                }
                int fb = content.obj.fbtype;
                String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fb);
                int pathID = content.obj.nePathID;
                int eventID = content.indicatorID;
                IndicatorData data = IndicatorParser.getSdhEventByID(eventID);
                String eventName = data.getIndicatorDesc();
                String period = "15M";
                // Only the exact name "sdh_24hour_default" labels the period 24H. Every other task
                // name is labelled 15M.
                if (taskName.equals("sdh_24hour_default")) {
                    period = "24H";
                }
                String endTime = DateTimeUtil.getNmStrByNeStr(content.endTime);
                String value = content.value;
                String unitName = data.getIndicatorUnitName();
                String pmParam = data.getpMParameterName();
                int pmlocID = data.getpMLocation();
                String pmloc = PerformanceConst.GetPMLocation(pmlocID);
                String upLevel = "--";
                String downLevel = "--";
                String rstOfLevel = "--";
                // 15-minute tasks compare the value with both thresholds and report Over, Lower or
                // Normal. A value that cannot be parsed as a float throws, which ends the whole
                // write.
                if (taskName.equals("sdh_15minute_default")) {
                    upLevel = data.getThr15High().toString();
                    downLevel = data.getThr15mLow().toString();
                    if (Float.valueOf(content.value) > data.getThr15High()) {
                        rstOfLevel = "Over";
                    } else {
                        if (Float.valueOf(content.value) < data.getThr15mLow()) {
                            rstOfLevel = "Lower";
                        } else {
                            rstOfLevel = "Normal";
                        }
                    }
                } else if (taskName.equals("sdh_24hour_default")) {
                    upLevel = data.getThr24H().toString();
                    downLevel = data.getThr24H().toString();
                    if (Float.valueOf(content.value) > data.getThr24H()) {
                        rstOfLevel = "Over";
                    } else {
                        rstOfLevel = "Normal";
                    }
                }
                StringBuffer line = new StringBuffer();
                line.append(oneID).append(sup).append(oneName).append(sup).append(neID).append(sup).append(neName)
                        .append(sup).append(neType).append(sup).append(shelfID).append(sup).append(slotID).append(sup)
                        .append(boardType).append(sup).append(boardName).append(sup).append(portID).append(sup)
                        .append(portNo).append(sup).append(portName).append(sup).append(fb).append(sup).append(fbName)
                        .append(sup).append(pathID).append(sup).append(eventID).append(sup).append(eventName)
                        .append(sup).append(period).append(sup).append(endTime).append(sup).append(value).append(sup)
                        .append(unitName).append(sup).append(pmParam).append(sup).append(pmlocID).append(sup)
                        .append(pmloc).append(sup).append(upLevel).append(sup).append(downLevel).append(sup)
                        .append(rstOfLevel).append(sup).append("\r\n");
                // The bytes use the platform default charset, unlike the CSV writer, which always
                // uses UTF-8.
                output.write(line.toString().getBytes());
            }
        } catch (Exception ex) {
            LOGGER.error("PFM | saveTxt | save to " + fileName + " failed." + ex.toString());
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                LOGGER.error("PFM | saveTxt | close failed.", e);
            } finally {
                // The count is stored back and the lock released even after a failure, so records
                // already written are still counted.
                this.task.getSchTask().setDataCount(count);
                lock.unlock();
            }
        }
        return 0;
    }

    /**
     * Converts unfiltered records into rows for the 15-minute or the 24-hour table and stores them
     * in one batch. An empty list writes nothing.
     */
    protected void saveDB(List<HisDataContent> tmpContentRst) {
        String taskName = "sdh_15minute_default";
        if (tmpContentRst.size() > 0) {
            // The table is chosen from the first record's period alone, so the batch is assumed to
            // hold a single period.
            taskName = PerformanceConst.getSdhTaskByPeriod(tmpContentRst.get(0).period);
            int curID = 0;
            if (taskName.equals("sdh_15minute_default")) {
                List<TEPfmLog15m> dbMos = new ArrayList<>(tmpContentRst.size());
                for (HisDataContent content : tmpContentRst) {
                    if (task.getFilter().isDiscard(content)) {
                        continue;
                    }
                    // The NE context is set only when the NE ID changes from the previous record,
                    // so input grouped by NE needs few switches.
                    if (content.obj.neID != curID) {
                        curID = content.obj.neID;
                        TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(curID));
                    }
                    dbMos.add(ContentDBConvert.encode15m(content));
                }
                HisDataDBOpr.getInstance().addHisDataListToDB(dbMos);
            } else {
                List<TEPfmLog24h> dbMos = new ArrayList<>(tmpContentRst.size());
                for (HisDataContent content : tmpContentRst) {
                    if (task.getFilter().isDiscard(content)) {
                        continue;
                    }
                    if (content.obj.neID != curID) {
                        curID = content.obj.neID;
                        TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(curID));
                    }
                    dbMos.add(ContentDBConvert.encode24h(content));
                }
                HisDataDBOpr.getInstance().addHisDataListToDB24h(dbMos);
            }
            logStage("Save DB end");
        }
    }

    /**
     * Converts each raw record on its own. A record that fails to convert is logged and dropped,
     * and the rest are kept.
     */
    protected List<HisDataContent> prePrepare(List<PfmHistoryData> result) {
        List<HisDataContent> rst = new ArrayList<HisDataContent>(result.size());
        for (PfmHistoryData data : result) {
            try {
                HisDataContent content = new HisDataContent(data);
                rst.add(content);
            } catch (Exception ex) {
                LOGGER.error("PFM | prePrepare" + data.toString(), ex);
            }
        }
        logStage("Finished to prepare data");
        return rst;
    }

    /**
     * Builds the FDN for an instance and may fill in or rewrite its pathtype on the passed object.
     * On any exception it logs and returns an empty string.
     */
    private String buildInstanceParaFDN(InstancePara insPara, String objDesc) {
        String strFDN = "";
        try {
            int oneID = TEServiceCenter.getTEMOService().getOneID(insPara.neID);
            String funBlockID = String.valueOf(insPara.fbtype);
            // Fills in a missing path type by matching nmPathID against the paths on the port. If
            // nothing matches, pathtype stays empty or null.
            if (insPara.nePathID > 0 && (insPara.pathtype == null || insPara.pathtype.isEmpty())) {
                TETransPort port = new TETransPort(insPara.neID, insPara.subrackID, insPara.slotID, insPara.subcardID,
                        insPara.portID);
                Result<List<TEOTNPathObj>> pathObjsRst = TEV8PathMgr.getInstance().getAllPathByPort(port, true);
                if (pathObjsRst.isSucess() && pathObjsRst.getResultObj() != null) {
                    Optional<TEOTNPathObj> matchedPathObj = pathObjsRst.getResultObj().stream()
                            .filter(pathObj -> pathObj != null)
                            .filter(pathObj -> pathObj.getPathID() == insPara.nmPathID).findAny();
                    if (matchedPathObj.isPresent()) {
                        insPara.pathtype = matchedPathObj.get().getPathObjType();
                    }
                }
            }
            // The CFP type is swapped for OCH or CLIENT based on the cptype and fbtype pairs. Any
            // other CFP path takes its type from the object description, if one can be parsed.
            if (insPara.cptype == U1G404 && insPara.pathtype.equals(PATHTYPE_CFP) && insPara.fbtype == PATHTYPE_HASH_OCH) {
                insPara.pathtype = PATHTYPE_OCH;
            } else if (insPara.cptype == V2T404 && insPara.pathtype.equals(PATHTYPE_CFP) 
        		    && insPara.fbtype == FB_CTP_WDM_CLT) {
                insPara.pathtype = PATHTYPE_CLIENT;
            } else if (insPara.pathtype.equals(PATHTYPE_CFP) && objDesc != null && !objDesc.equals("")) {
                LOGGER.warn("pathtype is CFP,buildFDN again, insPara : {}", insPara);
                String tempPathType = getPathTypeByObjDesc(objDesc);
                if (tempPathType != null) {
                    insPara.pathtype = tempPathType;
                }
            }
            strFDN = FDNUtil.getFdnStr(oneID, insPara.neID, insPara.slotID, insPara.portID, insPara.nmPathID,
                    funBlockID, insPara.pathtype);
        } catch (Exception ex) {
            LOGGER.error("Failed to buildFDN , insPara : {}", insPara);
        }
        return strFDN;
    }

    /**
     * Returns the text between the last '-' and the first ':' after it. For example, "x-OCH:1:2"
     * gives indexMin 2 and indexMax 5, so the result is "OCH".
     */
    private String getPathTypeByObjDesc(String objDesc) {
        char[] cc = objDesc.toCharArray();
        int indexMin = 0;
        int indexMax = 0;
        char max = ':';
        char min = '-';
        // Scans from the end, so indexMax ends on the leftmost ':' to the right of the last '-'.
        for (int i = cc.length - 1; i >= 0; i--) {
            if (cc[i] == max) {
                indexMax = i;
            }
            if (cc[i] == min) {
                indexMin = i + 1;
                break;
            }
        }
        // Returns null when no '-' was found, when the slice would be empty, or when the ':' is
        // the last character, as in "x-OCH:".
        if (indexMax > indexMin && indexMax < cc.length - 1 && indexMin > 0) {
            return objDesc.substring(indexMin, indexMax);
        }
        return null;
    }

    /**
     * Builds an FDN in the same way as buildInstanceParaFDN, but without the fallback that reads
     * the path type from the object description.
     */
    private String buildFDN(InstancePara insPara) {
        String strFDN = "";
        try {
            int oneID = TEServiceCenter.getTEMOService().getOneID(insPara.neID);
            String funBlockID = String.valueOf(insPara.fbtype);
            if (insPara.nePathID > 0 && (insPara.pathtype == null || insPara.pathtype.isEmpty())) {
                TETransPort port = new TETransPort(insPara.neID, insPara.subrackID, insPara.slotID, insPara.subcardID,
                        insPara.portID);
                Result<List<TEOTNPathObj>> pathObjsRst = TEV8PathMgr.getInstance().getAllPathByPort(port, true);
                if (pathObjsRst.isSucess() && pathObjsRst.getResultObj() != null) {
                    Optional<TEOTNPathObj> matchedPathObj = pathObjsRst.getResultObj().stream()
                            .filter(pathObj -> pathObj != null)
                            .filter(pathObj -> pathObj.getPathID() == insPara.nmPathID).findAny();
                    if (matchedPathObj.isPresent()) {
                        insPara.pathtype = matchedPathObj.get().getPathObjType();
                    }
                }
            }
            if (insPara.cptype == U1G404 && insPara.pathtype.equals(PATHTYPE_CFP) && insPara.fbtype == PATHTYPE_HASH_OCH) {
                insPara.pathtype = PATHTYPE_OCH;
            }
            if (insPara.cptype == V2T404 && insPara.pathtype.equals(PATHTYPE_CFP) 
        		&& insPara.fbtype == FB_CTP_WDM_CLT) {
                insPara.pathtype = PATHTYPE_CLIENT;
            }
            strFDN = FDNUtil.getFdnStr(oneID, insPara.neID, insPara.slotID, insPara.portID, insPara.nmPathID,
                    funBlockID, insPara.pathtype);
        } catch (Exception ex) {
            LOGGER.error("Failed to buildFDN , insPara : {}", insPara);
        }
        return strFDN;
    }

    /**
     * Delegates to the bound task's key.
     */
    public String getTaskKey() {
        return task.getTaskKey();
    }
}
