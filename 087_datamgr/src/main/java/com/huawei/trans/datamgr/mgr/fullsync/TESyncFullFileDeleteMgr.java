/*
 * Prunes old zip files from the sync directory under the APPShare directory, keeping the newest
 * RESERVED_FILE_NUMBER of them. processFileDelete runs three steps in order: readAllFileNames
 * records each zip's last-modified time and canonical path in static buffers and sorts the times,
 * filterDeleteFiles picks the oldest surplus names, and deleteFiles removes them and clears every
 * buffer. All buffers are static, so they are shared by every caller; the synchronized methods and
 * the lock object serialize access to them.
 */
package com.huawei.trans.datamgr.mgr.fullsync;

import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

/**
 * 文件删除基本类
 */
public class TESyncFullFileDeleteMgr
{
    //文件总数
    private static int currentFileTotalNum = 0;
    
    private static String FILE_NAME_SLASH = "_";
    
    private static String FILE_NAME_DOT = ".";
    
    //至少要保留的历史文件个数
    private static int RESERVED_FILE_NUMBER = 20;
    
    private static TESyncFullFileDeleteMgr FileDelMgrInstance = null;
    
    private static Object FileOperMutex;
    
    /**
     * Keyed by last-modified time, so two files with the same time keep only the later name put;
     * the sorted time list then holds that time twice, and the same name is queued twice while the
     * other file is never chosen.
     */
    private static Map<BigInteger, String> FileMap = new HashMap<BigInteger, String>();
    
    private static Collection<String> DelFiles = new ArrayList<String>();
    
    private static  ArrayList<BigInteger> AllFilesCreateTime = new ArrayList<BigInteger>(); 
    
    private static Object lock = new Object();
    private static ArrayList<Integer> DeleteFilesCreateTime = new ArrayList<Integer>();  
    
    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized TESyncFullFileDeleteMgr getInstance()
    {
        if (FileDelMgrInstance == null)
        {
            FileDelMgrInstance = new TESyncFullFileDeleteMgr();
        }
        return FileDelMgrInstance;
    }
    
    private final Logger logger = LoggerFactory.getLogger(TESyncFullFileDeleteMgr.class);
    
    private String getFileDir()
    {
        
        // 文件目录：APPShare目录下的同步文件目录
        try
        {
            // The path is the APPShare directory plus SynFullProcesser.SYNC_FILE_DIR; any
            // exception from the lookup is logged and null is returned.
            String rootPath = TESysManagerBean.getInstance().getAPPShareDir() + File.separator
                    + SynFullProcesser.SYNC_FILE_DIR;
            return rootPath;
        }
        catch (Exception e)
        {
            logger.error("getFileDir failed", e);
        }
        return null;
    }
    
    /** 
    * 读取该目录下的所有zip文件，记录其修改时间与文件名称
    */ 
    public synchronized void readAllFileNames()
    {
        synchronized (lock)
        {
            String filePath = getFileDir();
            File file = new File(filePath);
            if (file != null && file.exists() && file.isDirectory())
            {
                // Only names ending in .zip, checked case-insensitively, are listed; other files
                // and folders are never touched.
                File[] files = file.listFiles(new FilenameFilter()
                                                          {

                                                              @Override
                                                              public boolean accept(File dir, String name)
                                                              {
                                                                  //只操作压缩后的文件
                                                                  if (name.toLowerCase().endsWith(".zip"))
                                                                  {
                                                                      return true;
                                                                  }
                                                                  return false;
                                                              }
                });
                
                if (files == null)
                {
                    logger.warn("files is null");
                    return;
                }
                else if (files.length <= RESERVED_FILE_NUMBER)
                {
                    logger.info("current sync full file number is lowwer than 1000, number =" + files.length);
                    return;
                }
                
                // Kept for filterDeleteFiles to compute how many files are surplus; it is not
                // reset on the early returns above.
                currentFileTotalNum = files.length;
                
                try
                {
                    for (File fileFullSync : files)
                    {
                        // The canonical path is stored so deletion later needs no directory
                        // context; lastModified serves as the age key.
                        String fileName = fileFullSync.getCanonicalPath();
                        long createTime = fileFullSync.lastModified();
                        addFiles(createTime, fileName);
                        addFileCreateTime(createTime);
                    }
                }
                catch (IOException e)
                {
                    logger.error("readAllFileNames() IOException!");
                }
                // Ascending order puts the oldest times first, which filterDeleteFiles relies on.
                sortFileCreateTime();
            }
        }
    }
    

    
    public synchronized void processFileDelete()
    {
        // Order matters: filtering needs the sorted times from the read, and deletion needs the
        // queued names from the filter.
        readAllFileNames();
        filterDeleteFiles();
        deleteFiles();
        
    }
    
    /**
     * 把每个文件的创建的时间排序
     */
    public void sortFileCreateTime()
    {
      Collections.sort(AllFilesCreateTime);
    }
    /**
     * 把每个文件的创建时间与文件名称保存到map当中
    * @param createTime
    * @param fileName
    */
    public synchronized void addFiles(long createTime, String fileName)
    {
        FileMap.put(BigInteger.valueOf(createTime), fileName);
    }
    
    public synchronized void addFile(String fileName)
    {
        DelFiles.add(fileName);
    }
    
    public synchronized void addFileCreateTime(long createTime)
    {
        AllFilesCreateTime.add(BigInteger.valueOf(createTime));
    }
    
    // 选出最旧的多余文件，只保留RESERVED_FILE_NUMBER个
    public void filterDeleteFiles()
    {
        // Example: 25 zip files give 25 - 20 = 5, so the five oldest times at indices 0 to 4 are
        // looked up and their names queued.
        int deleteFileNum = currentFileTotalNum - RESERVED_FILE_NUMBER;
        
        // The buffers are empty after a run or an early return, and this check stops a stale count
        // from an earlier run being used to index them.
        if(!AllFilesCreateTime.isEmpty())
        {
            for(int i = 0; i < deleteFileNum; i++)
            {
                BigInteger createtime  = AllFilesCreateTime.get(i);
                if(FileMap.containsKey(createtime))
                {
                    String fileName = FileMap.get(createtime);
                    if(fileName != null)
                    {
                      addFile(fileName);
                    }
                }
            }
        }
    }
    
    public synchronized void deleteFiles()
    {
        for(Iterator<String> iter = DelFiles.iterator();iter.hasNext();)
        {
            String fileName = iter.next();
            logger.info("deleteFiles filename = "+fileName);
            File file = new File(fileName);
            // deleteRecursively removes a directory tree as well as a plain file; a failed delete
            // is not reported here.
            FileSystemUtils.deleteRecursively(file);
        }
        
        // Clearing the static buffers makes the next run start from an empty state rather than
        // adding to this run's entries.
        clearAllBufferData();
    }
    
    private synchronized void clearAllBufferData()
    {
        FileMap.clear();
        AllFilesCreateTime.clear();
        DelFiles.clear();
    }
    
}
