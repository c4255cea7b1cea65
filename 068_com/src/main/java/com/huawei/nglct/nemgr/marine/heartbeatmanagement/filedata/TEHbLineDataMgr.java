/*
 * Gives static access to the per-plan test record files held by the TEHbLineFileDataMgr singleton,
 * which initHbLine stores in fileMgr. Until that call fileMgr is null, and every method that
 * delegates to it, except clear, throws NullPointerException. Record add, delete and lookup calls
 * pass straight through. fileExists also checks that the record's file exists on disk, and
 * getRealNEID maps an NE id through the NE list.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 功  能：　心跳线文件管理类<br>
 */
public final class TEHbLineDataMgr {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static final TEHbLineDataMgr OCAE_INSTANCE = new TEHbLineDataMgr();

    /**
     * Shared by all static methods and assigned only by initHbLineDataMgr, so it stays null until
     * initHbLine runs.
     */
    private static TEHbLineFileDataMgr fileMgr;

    private TEHbLineDataMgr()
    {
    }

    /**
     * 功能描述: 获取一个TEHbLineDataMgr实例<br>
     *
     *@return TEHbLineDataMgr
     */
    public static synchronized TEHbLineDataMgr getInstance()
    {
        return OCAE_INSTANCE;

    }

    /**
     * 功能描述: 初始化<br>
     */
    public synchronized void initHbLine(){
            initHbLineDataMgr();
    }

    /**
     * 功能描述: 初始化心跳线文件管理的相关资源<br>
     */
    private static void initHbLineDataMgr()
    {
        NORMAL_LOGGER.info("MARINE ---- BEGIN to initOTDRDataMgr");
        fileMgr = TEHbLineFileDataMgr.instance();
        NORMAL_LOGGER.info("MARINE ---- succeeded to initOTDRDataMgr");
    }

    /**
     *获取文件抽象路径
     */
    public static String getAbstractPath(int planId) {
        // For planId 5 this yields the storage path, a separator, "Plan5" and a trailing
        // separator, so callers append a bare file name directly.
        return TESLMConstants.HBLINE_RECORD_STORAGE_PATH + File.separator + "Plan" + planId + File.separator;
    }

    /**
     *删除planId下单个文件测试记录
     */
    public static void deleteRecordFromFile(int planId, String fileName) {
        // Wraps the single name in a list so both overloads share one queued removal on the file
        // manager.
        List<String> fileList = new ArrayList<>();
        fileList.add(fileName);
        deleteRecordFromFile(planId,fileList);
    }

    /**
     *删除planId下文件测试记录
     */
    public static void deleteRecordFromFile(int planId, List<String> deletingFileList) {
        fileMgr.deleteRecordFromFile(planId,deletingFileList);
    }

    /**
     *删除planId文件测试记录
     */
    public static void deleteTestRecord(int planId, String fileName) {
        fileMgr.deleteTestRecord(planId,fileName);
    }

    /**
     * 获取文件测试记录
     */
    public static List<String> getHistoryTestRecord(int planId) {
        return fileMgr.getHistoryTestRecord(planId);
    }

    /**
     *根据NEID获取真实NEID
     */
    public static int getRealNEID(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // -1 marks an NE id that the NE list does not know.
            return -1;
        }
        return ne.getRealNEID();
    }

    /**
     * 创建tmp文件
     */
    public static void makeTmpFile(int planId, String fileName) {
        fileMgr.makeTmpFile(planId,fileName);
    }

    /**
     * 清除数据
     */
    public static void clear() {
        // The null check lets clear run even when initHbLine never ran.
        if (fileMgr != null) {
            fileMgr.clear();
        }
    }

    /**
     * 添加planId文件测试记录
     */
    public static boolean addTestRecord(int planId, String fileName) {
        return fileMgr.addTestRecord(planId,fileName);
    }

    /**
     * 查询文件名是否存在
     */
    public static boolean fileExists(int planId, String fileName) {
        boolean exist = fileMgr.fileExists(planId, fileName);
        if (exist) {
            String absFilePath = getAbstractPath(planId) + fileName;
            // A path rejected by isSafePath counts as absent even though the record exists.
            if(!TEFileUtil.isSafePath(absFilePath))
            {
                return false;
            }
            File file = new File(absFilePath);
            // A record whose file is missing or is a directory on disk is reported as not
            // existing.
            if(!file.exists() || !file.isFile()){
                exist = false;
            }
        }

        return exist;
    }



}
