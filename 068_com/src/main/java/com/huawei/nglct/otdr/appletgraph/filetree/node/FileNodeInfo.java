/*
 * Holds the metadata of one file node: its file name, open flag, baseline and reference flags,
 * integer index, test mode and NE/slot/port IDs, and string time stamp, year and month. The
 * constructor sets node type 1 through the inherited setter. createFileNodeInfo builds a node from
 * a string map, parsing the five integer fields and copying the rest as given.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.node;

import java.util.HashMap;

public class FileNodeInfo extends NodeInfo {
    /**
     * Every field starts at a default ("" for strings, 0, false or -1) until a setter or
     * createFileNodeInfo overwrites it.
     */
    private String fileName = "";
    
    private int fileOpenFlag = 0;
    
    private boolean isBaseLine = false;
    
    private boolean isRefLine = false;

    private int indexID = -1;

    private int testMode = -1;

    private int lmiNeID = -1;

    private int lmiSlotID = -1;

    private int lmiPortID = -1;

    private String timeStamp = "";

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Year and month are kept as strings, unlike the int year and month in YearObj and MonthObj.
     * createFileNodeInfo stores them unparsed, so a missing key leaves them null.
     */
    private String year = "";

    private String month = "";


    public FileNodeInfo() {
        this.setNodeType(1);
    }
    
    public int getFileOpenFlag() {
        return fileOpenFlag;
    }

    public void setFileOpenFlag(int fileOpenFlag) {
        this.fileOpenFlag = fileOpenFlag;
    }


    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public int getLmiNeID() {
        return lmiNeID;
    }

    public void setLmiNeID(int lmiNeID) {
        this.lmiNeID = lmiNeID;
    }

    public int getLmiSlotID() {
        return lmiSlotID;
    }

    public void setLmiSlotID(int lmiSlotID) {
        this.lmiSlotID = lmiSlotID;
    }

    public int getLmiPortID() {
        return lmiPortID;
    }

    public void setLmiPortID(int lmiPortID) {
        this.lmiPortID = lmiPortID;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isBaseLine() {
        return isBaseLine;
    }

    public void setRefLine(boolean isRefLine) {
        this.isRefLine = isRefLine;
    }

    public boolean isRefLine() {
        return isRefLine;
    }

    public void setBaseLine(boolean isBaseLine ) {
        this.isBaseLine = isBaseLine;
    }

    /**
     * Rendering this object as text shows the inherited show name, not the file name.
     */
    @Override
    public String toString() {
        return this.getShowName();
    }

    /**
     * create file node info object
     */
    public static FileNodeInfo createFileNodeInfo(String fileName, HashMap<String, String> fileNameParamMap){
        // A missing key yields null. Integer.parseInt then throws NumberFormatException for the
        // five integer keys, so these must be present decimal integers, e.g. "12" becomes 12.
        // Missing string keys simply store null.
        String indexID = fileNameParamMap.get("indexID");
        String testMode = fileNameParamMap.get("testMode");
        String lmiNEID = fileNameParamMap.get("lmiNEID");
        String lmiSlotID = fileNameParamMap.get("lmiSlotID");
        String lmiPortID = fileNameParamMap.get("lmiPortID");
        String timeStamp = fileNameParamMap.get("timeStamp");
        String showName = fileNameParamMap.get("showName"); 
        String year = fileNameParamMap.get("year");
        String month = fileNameParamMap.get("month");
        
        FileNodeInfo fileObj = new FileNodeInfo();
        
        // Parsing runs after the object is built; if any value fails to parse, the exception
        // propagates and no object is returned.
        fileObj.setIndexID(Integer.parseInt(indexID));
        fileObj.setTestMode(Integer.parseInt(testMode));
        fileObj.setLmiNeID(Integer.parseInt(lmiNEID));
        fileObj.setLmiSlotID(Integer.parseInt(lmiSlotID));
        fileObj.setLmiPortID(Integer.parseInt(lmiPortID));
        fileObj.setTimeStamp(timeStamp);
        fileObj.setYear(year);
        fileObj.setMonth(month);
        fileObj.setFileName(fileName);
        // A fresh node is never marked as a baseline or reference line.
        fileObj.setBaseLine(false);
        fileObj.setRefLine(false);
        fileObj.setShowName(showName);
        
        return fileObj;
    }
}
