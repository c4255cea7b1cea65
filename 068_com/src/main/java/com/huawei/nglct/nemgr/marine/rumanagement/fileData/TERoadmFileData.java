/*
 * Keeps the in-memory list of test record files for one network element and one optical line
 * index, with entries identified by file name. addTestRecord refuses a name that fileExists
 * already finds, so names stay unique as long as records are added only through it. Every lookup
 * is a linear scan of fileList. clear and makeTestRecordSaved also pass changes on through
 * TERoadmFileDataMgr and TERoadmDataMgr, while deleteTestRecord changes only the list. equals and
 * hashCode cover the file list together with both ids.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 网元某光路下的测试记录文件集合
 * <br>
 */
public class TERoadmFileData
{
    /**
     * -1 is the starting value. The constructor always replaces both ids.
     */
    private int neID = -1;
    private int indexID = -1;
    private List<TERoadmFile> fileList = null;
    
    /**
     * 
     * @param neID int
     * @param indexID int
     */
    public TERoadmFileData(int neID, int indexID){
        this.neID = neID;
        this.indexID = indexID;
        this.fileList = new ArrayList<TERoadmFile>();
    }
    
    /**
     * 
     * @param fileName String
     * @return boolean
     */
    public boolean deleteTestRecord(String fileName)
    {
        // A null or empty name returns false without scanning the list.
        if ( null == fileName || fileName.equals("")){
            return false;
        }
        
        Iterator<TERoadmFile> iter = fileList.iterator();
        TERoadmFile file = null;
        
        while (iter.hasNext())
        {
            file = iter.next();
            
            if ( fileName.equals(file.getFileName()))
            {
                // Removes only the first entry with that name, from memory only. Nothing is
                // deleted on disk or in TERoadmDataMgr here.
                iter.remove();
                
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 清除所有测试记录并删除对应文件
     */
    public void clear()
    {
        TERoadmFile file = null;
        String fileName = null;
        Iterator iter = fileList.iterator();
        // Names are collected so the records can be removed in one batch after each file has been
        // deleted one by one.
        List<String> deletingFileList = new ArrayList<String>(fileList
                .size() + 2);
        
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            fileName = file.getFileName();
            deletingFileList.add(fileName);
            
            TERoadmFileDataMgr.getInstance().deleteFile(neID, fileName);
        }
        
        // Batch removal of the records runs after all file deletions and before the list is
        // emptied. The list is therefore still full while deleteFile runs.
        TERoadmDataMgr
                .deleteRecordFromFile(neID, deletingFileList);
        this.fileList.clear();
    }
    
    /**
     * 
     * @param fileName String
     * @return TERoadmFile
     */
    public TERoadmFile getTestRecordByFileName(String fileName)
    {
        Iterator iter = fileList.iterator();
        TERoadmFile file = null;
        
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            
            // fileName must not be null. This method does not check it, so a null name throws
            // NullPointerException on the first entry.
            if ( fileName.equals(file.getFileName()))
                return file;
        }
        
        return null;
    }
    
    /**
     * 
     * @param testMode int
     * @param fileName String
     */
    public void makeTestRecordSaved(int testMode, String fileName)
    {
        Iterator iter = fileList.iterator();
        TERoadmFile file = null;
        TERoadmFileProperty state = null;
        
        // The scan does not stop at a match, so every entry with that name is marked saved and
        // refreshed in TERoadmDataMgr.
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            
            if ( fileName.equals(file.getFileName()))
            {
                file.setSaved(true);
                state = file.getState();
                file.getDevType();
                boolean isSaved = state.isSaved();
                boolean isTmp = state.isTmp();
                boolean isComplete = state.isComplete();
                TERoadmDataMgr.refreshFileProperty(neID, indexID, file.getFileName(), isSaved,
                        isTmp, isComplete);
            }
        }
    }
    
    /**
     * 
     * @param recFile TERoadmFile
     * @return boolean
     */
    public boolean addTestRecord(TERoadmFile recFile)
    {
        if ( null == recFile)
            return false;
        
        String fName = recFile.getFileName();
        
        // A duplicate name returns false and the existing entry is kept, not replaced.
        if ( !fileExists(fName))
        {
            fileList.add(recFile);
            
            return true;
        }
        
        return false;
    }
    
    /**
     * 
     * @param testMode int
     * @return List<String>
     */
    public List<String> getHistoryTestRecord(int testMode)
    {
        // Only records marked saved are listed. The names are sorted in natural String order, so
        // "a10" comes before "a2".
        List<String> fileNameList = new ArrayList<String>(fileList.size());
        Iterator iter = fileList.iterator();
        TERoadmFile file = null;
        
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            
            if ( !file.isSaved() )
                continue;
            
            fileNameList.add(file.getFileName());
        }
        
        Collections.sort(fileNameList);
        
        return fileNameList;
    }
    
    /**
     * 
     * @return List<String>
     */
    public List<String> getUnsavedTestRecord()
    {
        // The complement of getHistoryTestRecord: unsaved record names, also sorted as strings.
        List<String> fileNameList = new ArrayList<String>();
        Iterator iter = fileList.iterator();
        TERoadmFile file = null;
        
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            
            if ( !file.isSaved())
            {
                fileNameList.add(file.getFileName());
            }
        }
        
        Collections.sort(fileNameList);
        
        return fileNameList;
    }
    
    /**
     * 
     * @param fileName String
     * @return boolean
     */
    public boolean fileExists(String fileName)
    {
        // A null name is reported as absent instead of being compared.
        if ( null == fileName)
            return false;
        
        Iterator iter = fileList.iterator();
        TERoadmFile file = null;
        
        while (iter.hasNext())
        {
            file = (TERoadmFile) iter.next();
            
            if ( fileName.equals(file.getFileName()))
            {
                return true;
            }
        }
        
        return false;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Combines the list hash, indexID and neID with multiplier 31, matching the three fields
        // that equals compares.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((fileList == null) ? 0 : fileList.hashCode());
        result = PRIME * result + indexID;
        result = PRIME * result + neID;
        return result;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final TERoadmFileData other = (TERoadmFileData) obj;
        // Lists are equal when they hold equal records in the same order, so the same files added
        // in a different order make two objects unequal.
        if (fileList == null)
        {
            if (other.fileList != null)
                return false;
        }
        else if (!fileList.equals(other.fileList))
            return false;
        if (indexID != other.indexID)
            return false;
        if (neID != other.neID)
            return false;
        return true;
    }
    /**
     * @return the indexID
     */
    public int getIndexID()
    {
        return indexID;
    }
    /**
     * @param indexID the indexID to set
     */
    public void setIndexID(int indexID)
    {
        // Changing either id changes hashCode, so it must not be done while the object is a key in
        // a hashed collection.
        this.indexID = indexID;
    }
    /**
     * @return the neID
     */
    public int getNeID()
    {
        return neID;
    }
    /**
     * @param neID the neID to set
     */
    public void setNeID(int neID)
    {
        // Has the same effect on hashCode and equals as setIndexID.
        this.neID = neID;
    }
}
