/*
 * Holds the in-memory test records of one network element, grouped by line or index ID into
 * TERoadmFileData objects stored in a Trove int-keyed map. Each method looks up the entry for the
 * given ID and delegates to it. An unknown ID gives false, null or a new empty list, while both
 * add methods create the entry on first use. The class has no locking of its own;
 * TERoadmFileDataMgr calls fileExists and addTestRecord on it while holding its testRecordMap
 * monitor.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:网元对应的通道缓存记录<br>
 * 
 */
public class TERoadmNEFileData {
    /**
     * <网元ID>
     */
    private int neID = -1;

    /**
     * <网元对应光纤缓存记录>
     */
    private TIntObjectHashMap<TERoadmFileData> fileDataMap = null;

    public TERoadmNEFileData(int mNEID) {
        neID = mNEID;
        fileDataMap = new TIntObjectHashMap<TERoadmFileData>();
    }

    /**
     * 功能描述:删除指定测试文件<br>
     * 
     * @param indexID int:光纤ID
     * @param fileName String:文件名
     * @return boolean:true:删除成功;false:删除失败
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes"
    })
    public boolean deleteTestRecord(int indexID, String fileName) {
        // Returns false when the ID has no entry, without creating one.
        TERoadmFileData lineFileData = getLineFileData(indexID);
        if (null == lineFileData) {
            return false;
        }
        return lineFileData.deleteTestRecord(fileName);
    }

    /**
     * 功能描述:添加测试记录<br>
     * 
     * @param indexID int:光纤ID
     * @param file TERoadmFile:测试文件属性
     * @return boolean:true:添加成功;false:添加失败
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes"
    })
    public boolean addTestRecord(int indexID, TERoadmFile file) {
        // Files the record under the caller's indexID and this element's neID, whatever IDs the
        // file itself carries.
        TERoadmFileData lineFileData = fileDataMap.get(indexID);
        if (null == lineFileData) {
            lineFileData = new TERoadmFileData(neID, indexID);
            fileDataMap.put(indexID, lineFileData);
        }
        return lineFileData.addTestRecord(file);
    }

    /**
     * 功能描述:添加测试记录<br>
     * 
     * @param testFile TERoadmFile:测试文件属性
     * @return boolean:true:添加成功;false:添加失败
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes"
    })
    public boolean addTestRecord(TERoadmFile testFile) {
        // Takes both keys from the file: the line ID from getlineID and the neID from getNeID.
        // TERoadmFileDataMgr uses this overload.
        int lineID = testFile.getlineID();
        TERoadmFileData lineFileData = fileDataMap.get(lineID);
        if (null == lineFileData) {
            lineFileData = new TERoadmFileData(testFile.getNeID(), lineID);
            fileDataMap.put(lineID, lineFileData);
        }
        return lineFileData.addTestRecord(testFile);
    }

    /**
     * 功能描述:获取历史测试记录<br>
     * 
     * @param indexID int:光纤ID
     * @param testMode int:测试模式
     * @return List<String>:测试文件名集合
     */
    @SuppressWarnings("PMD.UseProperClassLoader")
    public List<String> getHistoryTestRecord(int indexID, int testMode) {
        TERoadmFileData lineFileData = fileDataMap.get(indexID);
        if (null == lineFileData) {
            // An unknown ID gives a new empty list instead of null, so callers can iterate without
            // a null check.
            return new ArrayList<String>();
        }

        return lineFileData.getHistoryTestRecord(testMode);
    }

    /**
     * 功能描述:获取测试属性信息<br>
     * 
     * @param indexID int:光纤ID
     * @param fileName String:文件名
     * @return TERoadmFile:测试文件属性信息
     */
    public TERoadmFile getTestRecordByFileName(int indexID, String fileName) {
        TERoadmFileData lineFileData = getLineFileData(indexID);
        if (null != lineFileData) {
            return lineFileData.getTestRecordByFileName(fileName);
        }

        return null;
    }

    /**
     * 功能描述:获取未保存的临时测试记录<br>
     * 
     * @param indexID int:光口ID
     * @return List<String>:测试文件名集合
     */
    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.UseExplicitTypes"
    })
    public List<String> getUnsavedTestRecord(int indexID) {
        TERoadmFileData lineFileData = fileDataMap.get(indexID);
        if (null == lineFileData) {
            return new ArrayList<String>();
        }

        return lineFileData.getUnsavedTestRecord();
    }

    /**
     * 功能描述:清除所有信息<br>
     * 
     */
    @SuppressWarnings("PMD.UseProperClassLoader")
    public void clear() {
        // Each child is cleared before the map is emptied. Every key comes from the map itself, so
        // the get call never returns null in this loop.
        int[] keys = fileDataMap.keys();
        for (int key : keys) {
            TERoadmFileData lineFileData = fileDataMap.get(key);
            lineFileData.clear();
        }
        fileDataMap.clear();
    }

    /**
     * 功能描述:使指定测试文件已保存属性为true<br>
     * 
     * @param indexID int:光纤ID
     * @param testMode int:测试模式
     * @param fileName String:文件名
     */
    @SuppressWarnings({
        "PMD.UseExplicitTypes", "PMD.UseProperClassLoader"
    })
    public void makeTestRecordSaved(int indexID, int testMode, String fileName) {
        TERoadmFileData lineFileData = getLineFileData(indexID);
        if (null != lineFileData) {
            lineFileData.makeTestRecordSaved(testMode, fileName);
        }
    }

    /**
     * 功能描述:删除通道相关的测试记录<br>
     * 
     * @param indexID int:通道ID
     */
    @SuppressWarnings("PMD.UseProperClassLoader")
    private void removeLineFileData(int indexID) {
        fileDataMap.remove(indexID);
    }

    /**
     * 功能描述:获取通道对应的测试文件列表<br>
     * 
     * @param indexID int:通道ID
     * @return TERoadmFileData:通道对应的测试文件记录
     */
    @SuppressWarnings("PMD.ShortMethodName")
    private TERoadmFileData getLineFileData(int indexID) {
        return fileDataMap.get(indexID);
    }

    @SuppressWarnings({
        "PMD.UseProperClassLoader", "PMD.FieldAccessorMethodShouldBeFinal",
        "PMD.UseShortArrayInitializer"
    })
    @Override
    public int hashCode() {
        // The hash depends on the map's contents, so it changes whenever records are added or
        // removed. For example, a map hash of 0 and neID 5 give 31 * (31 * 1 + 0) + 5 = 966.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((fileDataMap == null) ? 0 : fileDataMap.hashCode());
        result = PRIME * result + neID;
        return result;
    }

    @SuppressWarnings({
        "PMD.FieldAccessorMethodShouldBeFinal", "PMD.HiddenFieldCheck",
        "PMD.UseProperClassLoader", "PMD.ClassRepresentsReference"
    })
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TERoadmNEFileData other = (TERoadmNEFileData) obj;
        // Two instances are equal when their maps are equal and their neIDs match; a null map
        // equals only another null map.
        if (fileDataMap == null) {
            if (other.fileDataMap != null) {
                return false;
            }
        } else if (!fileDataMap.equals(other.fileDataMap)) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        return true;
    }

    /**
     * 功能描述:测试记录是否存在<br>
     * 
     * @param indexID int:光纤ID
     * @param fileName String:文件名
     * @return boolean:true:存在;false:不存在
     */
    @SuppressWarnings({
        "PMD.UseExplicitTypes", "PMD.UseProperClassLoader"
    })
    public boolean fileExists(int indexID, String fileName) {
        // A false result covers both an unknown line ID and a file name that the line does not
        // hold.
        TERoadmFileData lineFileData = fileDataMap.get(indexID);
        if (null != lineFileData) {
            return lineFileData.fileExists(fileName);
        }
        return false;
    }

    /**
     * 功能描述:获取线路标识<br>
     * 
     * @return int[]:线路ID
     */
    @SuppressWarnings("PMD.MethodReturnsInternalArray")
    public int[] getLineIDData() {
        // Returns the line IDs currently held in the map, in no fixed order.
        return fileDataMap.keys();
    }
}
