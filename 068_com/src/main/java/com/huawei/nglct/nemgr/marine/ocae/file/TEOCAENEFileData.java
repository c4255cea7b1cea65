/*
 * Holds the OCAE file data of one NE as a map from line index to TEOCAELineFileData. Most public
 * methods look up the line and forward to it. A missing line yields false, an empty list, null or
 * no action, except in addTestRecord and updateBaseLine, which first create and store an entry
 * with this NE's id. Entries leave the map only through deleteTestRecord(int), which removes one,
 * and clear, which removes all.
 */
package com.huawei.nglct.nemgr.marine.ocae.file;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

public class TEOCAENEFileData {
    private int neID = -1;
    /**
     * Trove map keyed by primitive int line index.
     */
    private TIntObjectHashMap<TEOCAELineFileData> fileDataMap = null;
    
    public TEOCAENEFileData(int mNEID) {
        neID = mNEID;
        fileDataMap = new TIntObjectHashMap<TEOCAELineFileData>();
    }
    
    /**
     * Removes a single in-memory record; false is returned when the line is unknown or the name is
     * not found.
     */
    public boolean deleteTestRecord(int indexID, String fileName){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            return false;
        }
        
        return lineFileData.deleteTestRecord(fileName);
    }
    
    /**
     * The line's files are first marked temporary through deleteLineSelf, and only afterwards is
     * the entry dropped from the map.
     */
    public void deleteTestRecord(int indexID){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null != lineFileData){
            lineFileData.deleteLineSelf();
            
            removeLineFileData(indexID);
        }
    }
    
    private void removeLineFileData(int indexID){
        fileDataMap.remove(indexID);
    }
    
    /**
     * Entries are created lazily here, so the first record for any index creates that line's data.
     */
    public boolean addTestRecord(int indexID, TEOCAEBaseLineFile file){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            lineFileData = new TEOCAELineFileData(neID, indexID);
            fileDataMap.put(indexID, lineFileData);
        }
        
        return lineFileData.addTestRecord(file);
    }
    
    
    /**
     * A new empty list is returned for an unknown line.
     */
    public List<String> getHistoryTestRecord(int indexID, int baseLineType){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            return new ArrayList<String>();
        }
        
        return lineFileData.getHistoryTestRecord(baseLineType);
    }
    
    
    
    public void deleteBaseLine(int indexID, int baseLineType){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            return;
        }
        
        lineFileData.deleteBaseLine(baseLineType);
    }
    
    
    /**
     * Each line first deletes its own files and records through TEOCAELineFileData.clear, and then
     * the whole map is emptied.
     */
    public void clear(){
        int[] keys = fileDataMap.keys();
        for(int key : keys){
            TEOCAELineFileData lineFileData = fileDataMap.get(key);
            lineFileData.clear();
        }
        
        fileDataMap.clear();
    }
    
    
    /**
     * Like addTestRecord, this creates the line entry if it is missing, so a baseline can be set
     * before any test record exists.
     */
    public void updateBaseLine(int indexID, int baseLineType, String fileName){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            lineFileData = new TEOCAELineFileData(neID, indexID);
            fileDataMap.put(indexID, lineFileData);
        }
        
        lineFileData.updateBaseLine(baseLineType, fileName);
    }
    
    
    public String getBaseLineName(int indexID, int baseLineType){
        TEOCAELineFileData lineFileData = getLineFileData(indexID);
        if(null == lineFileData){
            return null;
        }
        return lineFileData.getBaseLineFileName(baseLineType);
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination: with map hash m and neID n, the result is 31*(31+m)+n.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((fileDataMap == null) ? 0 : fileDataMap.hashCode());
        result = PRIME * result + neID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEOCAENEFileData other = (TEOCAENEFileData) obj;
        if (fileDataMap == null) {
            if (other.fileDataMap != null)
                return false;
        } else if (!fileDataMap.equals(other.fileDataMap))
            return false;
        if (neID != other.neID)
            return false;
        return true;
    }
    
    /**
     * Returns the line indexes that currently have data, in the map's own order.
     */
    public int[] getLineIDData(){
        return fileDataMap.keys();
    }
    
    private TEOCAELineFileData getLineFileData(int indexID){
        return fileDataMap.get(indexID);
    }

    public boolean fileExists(int indexID, String fileName){
        TEOCAELineFileData lineFileData = fileDataMap.get(indexID);
        if(null != lineFileData){
            return lineFileData.fileExists(fileName);
        }
        return false;
    }
}
