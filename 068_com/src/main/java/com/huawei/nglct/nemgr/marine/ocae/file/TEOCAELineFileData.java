/*
 * Keeps the OCAE files known for one line of one NE. There is a list of ordinary test records,
 * plus at most one spectrum baseline (type 2) and one OSNR baseline (type 1), each held in its own
 * field. Records come in through addTestRecord or updateBaseLine. They leave through
 * deleteTestRecord and deleteBaseLine, which act on one file, or through clear and deleteLineSelf,
 * which act on the whole line. Physical files and persisted records are handled by calls to
 * TEOCAEFileDataMgr and TESLMOCAEDataMgr, keyed by the neID and lineID fixed at construction.
 */
package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.otdr.filedata.TESLMTestFileProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TEOCAELineFileData {
    private int neID = -1;
    private int lineID = -1;
    /**
     * Ordinary test records only, kept in insertion order; the two baseline files are never stored
     * here.
     */
    private List<TEOCAEBaseLineFile> fileList = null;
    
    /**
     * Baseline slots, each of which is null when that baseline is unset; getBaseLineFile0 maps
     * type 2 to specBaseLineFile and type 1 to osnrBaseLineFile.
     */
    private TEOCAEBaseLineFile specBaseLineFile = null;
    private TEOCAEBaseLineFile osnrBaseLineFile = null;
    
    public TEOCAELineFileData(int neID, int lineID){
        this.neID = neID;
        this.lineID = lineID;
        fileList = new ArrayList<TEOCAEBaseLineFile>();
    }
    
    public boolean deleteTestRecord(String fileName){
        // Null or empty names match nothing, so the method returns false without scanning.
        if(null == fileName || fileName.equals("")){
            return false;
        }
        
        Iterator<TEOCAEBaseLineFile> iter = fileList.iterator();
        while(iter.hasNext()){
            TEOCAEBaseLineFile file = iter.next();
            // Only the first record with this name is removed, and only from memory; neither the
            // stored file nor its record is touched.
            if(fileName.equals(file.getFileName())){
                iter.remove();
                return true;
            }
        }
        
        return false;
    }
    
    public void clear(){
        TEOCAEBaseLineFile file = null;
        String fileName = null;
        Iterator<TEOCAEBaseLineFile> iter = fileList.iterator();  
        // Names are gathered so that all persisted records can be removed in a single
        // deleteRecordFromFile call once every file has been deleted.
        List<String> deletingFileList = new ArrayList<String>(fileList.size() + 2);
        while(iter.hasNext()){
            file = iter.next();
            fileName = file.getFileName();
            deletingFileList.add(fileName);
            TEOCAEFileDataMgr.instance().deleteFile(neID, fileName);
        }
        
        if(null != specBaseLineFile){
            fileName = specBaseLineFile.getFileName();
            deletingFileList.add(fileName);
            TEOCAEFileDataMgr.instance().deleteFile(neID, fileName);
        }
        
        if(null != osnrBaseLineFile){
            fileName = osnrBaseLineFile.getFileName();
            deletingFileList.add(fileName);
            TEOCAEFileDataMgr.instance().deleteFile(neID, fileName);
        }
        
        TESLMOCAEDataMgr.deleteRecordFromFile(neID, deletingFileList);
        
        fileList.clear();
    }
    
    
    /**
     * Unlike clear, no file is deleted directly; each list record and each set baseline is handed
     * to makeFileTmp, and the list is then emptied.
     */
    public void deleteLineSelf(){
        TEOCAEBaseLineFile file = null;
        //totally delete files by setting them as tmp file.
        Iterator<TEOCAEBaseLineFile> iter = fileList.iterator();  
        while(iter.hasNext()){
            file = iter.next();
            makeFileTmp(file);
        }
        
        if(null != specBaseLineFile){
            makeFileTmp(specBaseLineFile);
        }
        
        if(null != osnrBaseLineFile){
            makeFileTmp(osnrBaseLineFile);
        }
        
        fileList.clear();
    }
    
    /**
     * Marks the in-memory file as temporary, then passes its line, type, name and the saved, tmp
     * and complete flags read from its state to TESLMOCAEDataMgr.makeTmpFile. Null input is
     * ignored.
     */
    private void makeFileTmp(TEOCAEBaseLineFile file){
        if(file == null){
            return;
        }
        file.setTmp(true);
        TESLMTestFileProperty state = file.getState();
        int baseLineType = file.getBaseLineType();
        String fileName = file.getFileName();
        boolean isSaved = state.isSaved();
        boolean isTmp = state.isTmp();
        boolean isComplete = state.isComplete();
        TESLMOCAEDataMgr.makeTmpFile(neID, lineID, baseLineType, fileName, isSaved, isTmp, isComplete);
    }
    
    
    public boolean addTestRecord(TEOCAEBaseLineFile recFile){
        if(null == recFile){
            return false;
        }
        
        String fName = recFile.getFileName();
        
        // recFile must carry a non-null name. A name that lacks "_ocae_baseline" and is not
        // already known, in the list or in either slot, is appended as a test record. A name that
        // has the marker, or is already known, goes to the baseline slot for its type and replaces
        // any earlier baseline there; any other type returns false.
        if(!fName.contains("_ocae_baseline") && !fileExists(fName)){
            fileList.add(recFile);
            return true;
        }else{
            int fileType = recFile.getBaseLineType();
            
            // base line type 2: spectrum, 1: OSNR
            if(2 == fileType){
                specBaseLineFile = recFile;
                return true;
            }else if(1 == fileType){
                osnrBaseLineFile = recFile;
                return true;
            }
        }
        
        return false;
    }
    
    
    
    /**
     * Returns the names of saved list records of the given type, sorted in String order. An empty
     * list is returned when nothing matches, and the baselines are never included.
     */
    public List<String> getHistoryTestRecord(int baseLineType){
        List<String> fileNameList = new ArrayList<String>(fileList.size());
        Iterator<TEOCAEBaseLineFile> iter = fileList.iterator();
        while(iter.hasNext()){
            TEOCAEBaseLineFile file = iter.next();
            if(file.getBaseLineType() == baseLineType && file.isSaved()){
                fileNameList.add(file.getFileName());
            }
        }
        
        Collections.sort(fileNameList);
        
        return fileNameList;
    }
    
    /**
     * If the type's slot is set, its file is deleted and its persisted record removed before the
     * slot is nulled. An unknown type finds no file and changes nothing.
     */
    public void deleteBaseLine(int baseLineType){
        String fileName = null;
        TEOCAEBaseLineFile file = getBaseLineFile0(baseLineType);
        if(null != file){
            fileName = file.getFileName();
            TEOCAEFileDataMgr.instance().deleteFile(neID, fileName);
            TESLMOCAEDataMgr.deleteRecordFromFile(neID, fileName);
        }
        
        if(2 == baseLineType){
            specBaseLineFile = null;
        }else if(1 == baseLineType){
            osnrBaseLineFile = null;
        }
    }
    
    private TEOCAEBaseLineFile getBaseLineFile0(int baseLineType){
        TEOCAEBaseLineFile file = null;
        if(baseLineType == 2){
            file = specBaseLineFile;
        }else if(baseLineType == 1){
            file = osnrBaseLineFile;
        }
        return file;
    }

    /**
     * Only types 2 and 1 are accepted. If the slot holds a different name, that baseline is fully
     * deleted first: with "a" set and "b" passed, file "a" is removed and a new object named "b"
     * is created. If the name is the same, the existing object is kept. fileName must be non-null
     * whenever the slot is set.
     */
    public void updateBaseLine(int baseLineType, String fileName){
        boolean isSpec = false;
        if(baseLineType == 2){
            isSpec = true;
        }else if(baseLineType == 1){
            isSpec = false;
        }else{
            return;
        }
        
        TEOCAEBaseLineFile fileTmp = getBaseLineFile0(baseLineType);
        if(fileTmp != null){
            String blFileName = fileTmp.getFileName();
            if(!fileName.equals(blFileName)){
                deleteBaseLine(baseLineType);
            }
        }
        
        TEOCAEBaseLineFile file = null;
        if(isSpec){
            if(specBaseLineFile == null){
                specBaseLineFile = new TEOCAEBaseLineFile(null);
            }
            file = specBaseLineFile;
        }else{
            if(osnrBaseLineFile == null){
                osnrBaseLineFile = new TEOCAEBaseLineFile(null);
            }
            file = osnrBaseLineFile;
        }
        
        file.setFileName(fileName);
    }

    public String getBaseLineFileName(int baseLineType){
        TEOCAEBaseLineFile file = getBaseLineFile0(baseLineType);
        return null != file ? file.getFileName() : null;
    }

    
    
    /**
     * Searches the test list, then the spectrum slot, then the OSNR slot, and returns true at the
     * first name match.
     */
    public boolean fileExists(String fileName){
        if(null == fileName){
            return false;
        }
        
        Iterator<TEOCAEBaseLineFile> iter = fileList.iterator();
        
        while(iter.hasNext()){
            TEOCAEBaseLineFile file = iter.next();
            if(fileName.equals(file.getFileName())){
                return true;
            }
        }
        
        if(specBaseLineFile != null){
            if(fileName.equals(specBaseLineFile.getFileName())){
                return true;
            }
        }
        
        if(osnrBaseLineFile != null){
            if(fileName.equals(osnrBaseLineFile.getFileName())){
                return true;
            }
        }
        
        return false;
    }
}
