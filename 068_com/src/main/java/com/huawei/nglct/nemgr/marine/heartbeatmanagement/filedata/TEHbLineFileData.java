/*
 * Holds the in-memory list of test record files for one plan plus a separate current base-line
 * entry, and pairs list changes with disk and record-file cleanup through TEHbLineFileDataMgr and
 * TEHbLineDataMgr. Records enter only through addTestRecord, which also makes each new record the
 * base line. fileExists checks both the list and the base line, so adding the same name twice is
 * refused.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 功  能：　线路中的文件数据<br>
 */
public class TEHbLineFileData {
    /**
     * Extra room added to the initial capacity of the batch of names to delete.
     */
    private static final int CAPACITY_MORE_TWO = 2;

    private final int planId;

    private final List<TEHbLineFile> fileList;

    /**
     * The current base line: set by addTestRecord and updateBaseLine, cleared by deleteBaseLine,
     * and left untouched by clear and deleteLineSelf.
     */
    private TEHbLineFile hbLineFile;

    /**
     * 构造方法
     * @param planId
     */
    public TEHbLineFileData(int planId) {
        this.planId = planId;
        this.fileList = new ArrayList<>();
    }

    /** 功能描述：删除基准线文件测试记录<br>
     *
     * @param fileName
     * @return boolean
     */
    public boolean deleteTestRecord(String fileName) {
        // Only the in-memory list changes here; the first entry with a matching name is removed,
        // and an empty or null name returns false.
        if (null == fileName || fileName.equals("")) {
            return false;
        }

        Iterator<TEHbLineFile> iter = fileList.iterator();
        while (iter.hasNext()) {
            TEHbLineFile file = iter.next();
            if (fileName.equals(file.getFileName())) {
                iter.remove();
                return true;
            }
        }
        return false;
    }

    /** 功能描述：清理缓存，并删除基准线磁盘文件<br>
     */
    public void clear() {
        TEHbLineFile file = null;
        String fileName = null;
        Iterator<TEHbLineFile> iter = this.fileList.iterator();
        List<String> deletingFileList = new ArrayList<>(this.fileList.size() + CAPACITY_MORE_TWO);

        while (iter.hasNext()) {
            file = iter.next();
            fileName = file.getFileName();
            deletingFileList.add(fileName);
            // Each disk file is deleted now, but all names go into one batched record removal
            // after the loop.
            TEHbLineFileDataMgr.instance().deleteFile(this.planId, fileName);
        }

        TEHbLineDataMgr.deleteRecordFromFile(this.planId,deletingFileList);
        this.fileList.clear();
    }

    /** 功能描述：删除基准线文件记录<br>
     */
    public void deleteLineSelf()
    {
        TEHbLineFile file = null;
        for (TEHbLineFile file2 : this.fileList) {
            file = file2;
            // Unlike clear, each file gets its own queued record removal, then a disk delete, then
            // a queued property refresh through makeFileTmp.
            TEHbLineDataMgr.deleteRecordFromFile(this.planId, file.getFileName());
            TEHbLineFileDataMgr.instance().deleteFile(this.planId, file.getFileName());
            makeFileTmp(file);
        }

        this.fileList.clear();
    }

    private void makeFileTmp(TEHbLineFile file) {
        if (file == null) {
            return;
        }
        int planid = file.getPlanId();
        String fileName = file.getFileName();
        TEHbLineDataMgr.makeTmpFile(planid, fileName);
    }

    /** 功能描述：添加基准线文件测试记录<br>
     *
     * @param recFile
     * @return boolean
     */
    public boolean addTestRecord(TEHbLineFile recFile) {
        if (null == recFile) {
            return false;
        }
        String fileName = recFile.getFileName();
        // Names must contain "html" and be unknown to both the list and the base line; for
        // example, a second add of the same name returns false.
        if (fileName.contains("html") && !fileExists(fileName)) {
            this.fileList.add(recFile);
            // The newest accepted record becomes the base line.
            hbLineFile =  recFile;
            return true;
        }
        return false;
    }

    /** 功能描述：获取基准线文件测试记录<br>
     *
     * @param planid
     * @return List<String>
     */
    public List<String> getHistoryTestRecord(int planid) {
        List<String> fileNameList = new ArrayList<>(this.fileList.size());
        for (TEHbLineFile file : this.fileList) {
            // Entries for other plans are skipped, and the names are sorted in natural String
            // order.
            if (file.getPlanId() != planid) {
                continue;
            }
            fileNameList.add(file.getFileName());
        }

        Collections.sort(fileNameList);

        return fileNameList;
    }

    /** 功能描述：删除基准线<br>
     */
    public void deleteBaseLine()
    {
        String fileName = null;
        // Removes the base line's disk file and queues its record removal; a matching list entry,
        // if any, stays in the list.
        if (hbLineFile != null) {
            fileName = hbLineFile.getFileName();
            TEHbLineFileDataMgr.instance().deleteFile(this.planId, fileName);
            TEHbLineDataMgr.deleteRecordFromFile(this.planId,fileName);
        }
        this.hbLineFile = null;
    }

    /** 功能描述：添加基准线<br>
     *
     * @param fileName
     */
    public void updateBaseLine(String fileName) {
        if (hbLineFile != null) {
            String blFileName = hbLineFile.getFileName();
            // A different name first deletes the old base line from disk and records; the same
            // name keeps it. fileName must be non-null while a base line exists.
            if(!fileName.equals(blFileName)) {
                deleteBaseLine();
            }
        }
        TEHbLineFile file = null;
        if (hbLineFile == null) {
            // A fresh entry is built from a null name and then renamed; it is not added to the
            // list.
            hbLineFile = new TEHbLineFile(null);
        }
        file = hbLineFile;
        file.setFileName(fileName);
    }

    /** 功能描述：获取基准线名称<br>
     *
     * @return String
     */
    public String getHbLineFileName() {
        TEHbLineFile file = hbLineFile;
        String fileNameb = null != file ? file.getFileName() : null;
        return fileNameb;
    }

    /** 功能描述：查询文件是否存在<br>
     *
     * @param fileName
     * @return boolean
     */
    public boolean fileExists(String fileName) {
        if(null == fileName)
        {
            return false;
        }
        for (TEHbLineFile file : this.fileList) {
            if(fileName.equals(file.getFileName()))
            {
                return true;
            }
        }

        // Falls back to the base line, which may not be in the list after updateBaseLine.
        if(hbLineFile != null) {
            return fileName.equals(hbLineFile.getFileName());
        }

        return false;
    }

}
