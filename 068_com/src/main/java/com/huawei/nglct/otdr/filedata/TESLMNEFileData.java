/*
 * Tracks the measurement files of one network element, grouped per logical line id into line file
 * data objects. Every public call looks up the line by id and forwards to that object. Adding a
 * record or updating a baseline creates the line entry on first use; deletes, marks and lookups on
 * an absent line do nothing or return false, null or a new empty list. Removing a whole line or
 * clearing everything first has each line object clean itself up and only then drops it from the
 * map.
 */
package com.huawei.nglct.otdr.filedata;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * SLM测试的网元文件数据管理类.
 */
public class TESLMNEFileData
{
    /**
     * 网元ID
     */
    private int neID = -1;
    
    /**
     * 文件数据MAP < key:indexID,value:测试文件数据>
     */
    private TIntObjectHashMap<TESLMTestLineFileData> fileDataMap = null;
    
    /**
     * 网元文件数据.
     * @param mNEID
     */
    public TESLMNEFileData(int mNEID)
    {
        // The map starts empty; line entries appear only through addTestRecord or updateBaseLine.
        this.neID = mNEID;
        
        fileDataMap = new TIntObjectHashMap<TESLMTestLineFileData>();
    }
    
    /**
     * 删除指定记录,返回结果表示需不需要进行进一步操作.
     * @param indexID
     * @param fileName
     * @return
     */
    public boolean deleteTestRecord(int indexID,String fileName)
    {
        // An absent line returns false, telling the caller no further work is needed; otherwise
        // the line's own answer is passed on.
        TESLMTestLineFileData mLineFileData = getLineFileData(indexID);
        
        if(null == mLineFileData)
        {
            return false;
        }
        
        return mLineFileData.deleteTestRecord(fileName);
    }
    
    /**
     * 删除线路文件数据,彻底清除.
     * @param indexID
     */
    public void deleteTestRecord(int indexID)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(indexID);
        
        if(null != mLineFileData)
        {
            // deleteLineSelf runs before the entry is removed, since after removal this object
            // holds no reference to the line.
            mLineFileData.deleteLineSelf();
            
            removeLineFileData(indexID);
        }
    }
    
    /**
     * 添加记录.返回是否添加成功.
     * @param indexID
     * @param file
     * @return
     */
    public boolean addTestRecord(int indexID,TESLMTestFile file)
    {
        // The first record for a line creates its line data carrying this element's id; the result
        // is the line object's own success flag.
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(indexID));
        
        if(null == mLineFileData)
        {
            mLineFileData = new TESLMTestLineFileData(neID,indexID); 
            
            fileDataMap.put(Integer.valueOf(indexID), mLineFileData);
        }
        
        return mLineFileData.addTestRecord(file);
    }
    
    /**
     * 获取历史文件数据.
     * @param indexID
     * @param testMode
     * @return
     */
    public List<String> getHistoryTestRecord(int indexID,int testMode)
    {
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(indexID));
        
        if(null == mLineFileData)
        {
            // A fresh empty list rather than null, so callers can iterate without a check; the
            // reference-line and unsaved lookups do the same.
            return new ArrayList<String>();
        }
        
        return mLineFileData.getHistoryTestRecord(testMode);
    }
    
    /**
     * 获取指定的参考线.
     * @param indexID
     * @param testMode 
     * @return
     */
    public List<String> getRefLineRecord(int indexID,int testMode)
    {
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(indexID));
        
        if(null == mLineFileData)
        {
            return new ArrayList<String>();
        }
        
        return mLineFileData.getRefLineRecord(testMode);    
    }
    
    /**
     * 按文件名找到测量文件.
     * @param mIndexID
     * @param mTestMode
     * @param mFileName
     * @return
     */
    public TESLMTestFile getTestRecordByFileName(int mIndexID,int mTestMode,String mFileName)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(mIndexID);
        
        if(null != mLineFileData)
        {
            return mLineFileData.getTestRecordByFileName(mTestMode, mFileName);
        }
        
        // null when the line is unknown or when the line finds no matching file.
        return null;
    }
    
    /**
     * 获取未保存的文件记录.返回非完成状态的.
     * @param indexID
     * @return
     */
    public List<String> getUnsavedTestRecord(int indexID)
    {
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(indexID));
        
        if(null == mLineFileData)
        {
            return new ArrayList<String>();
        }
        
        return mLineFileData.getUnsavedTestRecord();
    }
    
    /**
     * 删除基准线.
     * 删除基准线需要按测量模式删除的.
     * @param indexID
     * @param testMode
     */
    public void deleteBaseLine(int indexID,int testMode)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(indexID);
        
        if(null == mLineFileData)
        {
            // Unlike updateBaseLine, a missing line is not created here.
            return ;
        }
        
        mLineFileData.deleteBaseLine(testMode);
    }
    
    /**
     * 清除所有数据.
     */
    public void clear()
    {
        TESLMTestLineFileData mLineFileData;
        
        // Keys are taken up front so each line's own clear runs before the map itself is emptied.
        int[] keys = fileDataMap.keys();
        
        for(int key : keys)
        {
            mLineFileData = fileDataMap.get(key);
            
            // Values are never null, since only newly built line objects are ever put into the
            // map.
            mLineFileData.clear();
        }
        
        fileDataMap.clear();
    }
    
    /**
     * 更新基准线
     * @param indexID
     * @param testMode
     * @param fileName
     */
    public void updateBaseLine(int indexID,int testMode,String fileName)
    {
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(indexID));
        
        if(null == mLineFileData)
        {
           // Setting a baseline on an unknown line creates the line entry first, as addTestRecord
           // does.
           mLineFileData = new TESLMTestLineFileData(neID,indexID); 
            
            fileDataMap.put(Integer.valueOf(indexID), mLineFileData);
        }
        
        mLineFileData.updateBaseLine(testMode, fileName);
    }
    
    /**
     * 获取基准线文件名.返回文件名包含路径和文件名,不是全路径.
     * @param indexID
     * @param testMode
     * @return
     */
    public String getBaseLineName(int indexID,int testMode)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(indexID);
        
        if(null == mLineFileData)
        {
            // For an unknown indexID this returns null whatever the testMode.
            return null;
        }
        
        return mLineFileData.getBaseLineFileName(testMode);
    }
    
    /**
     * 标记文件为已保存.
     * @param lineID
     * @param testMode
     * @param fileName
     */
    public void makeTestRecordSaved(int lineID,int testMode,String fileName)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(lineID);
        
        // Marking a file on an unknown line is ignored; makeTestRecordRefLine below does the same.
        if(null != mLineFileData)
        {
            mLineFileData.makeTestRecordSaved(testMode, fileName);
        }
    }
    
    /**
     * 标记文件为参考线.
     * @param lineID
     * @param testMode
     * @param fileName
     */
    public void makeTestRecordRefLine(int lineID,int testMode,String fileName)
    {
        TESLMTestLineFileData mLineFileData = getLineFileData(lineID);
        
        if(null != mLineFileData)
        {
            mLineFileData.makeTestRecordRefLine(testMode, fileName);
        }
    }
    
    /**
     * Drops only the map entry; callers run any line cleanup before this.
     */
    private void removeLineFileData(int indexID)
    {
        fileDataMap.remove(Integer.valueOf(indexID));
    }
    
    private TESLMTestLineFileData getLineFileData(int indexID)
    {
        return fileDataMap.get(Integer.valueOf(indexID));
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        // Hash and equality cover the element id and the whole line map, so they change whenever
        // files are added or removed.
        result = PRIME * result + ((fileDataMap == null) ? 0 : fileDataMap.hashCode());
        result = PRIME * result + neID;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TESLMNEFileData other = (TESLMNEFileData)obj;
        if (fileDataMap == null)
        {
            if (other.fileDataMap != null)
            {
                return false;
            }
        }
        else if (!fileDataMap.equals(other.fileDataMap))
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        return true;
    }
    
    /**
     * 判断测量文件是否存在.
     * @param mIndexID
     * @param mFileName
     * @return
     */
    public boolean fileExists(int mIndexID,String mFileName)
    {
        TESLMTestLineFileData mLineFileData = fileDataMap.get(Integer.valueOf(mIndexID));
        
        if(null != mLineFileData)
        {
            return mLineFileData.fileExists(mFileName);
        }
        
        // false also when the line itself is missing.
        return false;
    }

    /**
     * @return
     */
    public int[] getLineIDData()
    {       
        // Ids of every line that has an entry, in map order; deleting single records never removes
        // a line entry, so a line can appear here with no files left.
        return fileDataMap.keys();
    }    
}
