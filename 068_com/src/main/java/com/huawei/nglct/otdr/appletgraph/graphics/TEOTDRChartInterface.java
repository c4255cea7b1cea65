package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Color;
import java.util.List;

/**
 * 
 * Interface of chart. 
 */
public interface TEOTDRChartInterface {
    /**
     * Open a file based on the file index.
     * @param fileIndex
     * @param fileName
     */
    abstract void openFile(int fileIndex, String fileName);
    
    /**
     * Close the files which are in the given list.
     * @param fileNameList
     */
    abstract void closeFiles(List<String> fileNameList);
    
    /**
     * Initiate open files.
     * @param fileNameList
     */
    abstract void initOpenFiles(List<String> fileNameList);
        
    /**
     * Change the color.
     * @param color
     */
    abstract  void colorChange(Color color);
    
    /**
     * Get opened files' names. The name format : e.g. /TM1954 MW New Record/Port 1/20120112-114800
     * @return The file names.
     */
    abstract List<String> getOpenedFileNameList();    
    
    /**
     * Get file name of the selected chart.
     * e.g. "/TM1954 MW New Record/Port 1/20120112-114800"
     * @return The file name.
     */
    abstract String getSelectedFileName();
    
    /**
     * release resource.
     */
    abstract void dispose();
}
