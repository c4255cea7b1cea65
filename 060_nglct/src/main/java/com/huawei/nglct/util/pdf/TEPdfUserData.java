/*
 * Holds the content of one PDF report as plain fields with getters and setters; the setters store
 * the given references without checks or copies. A producer fills the fields it needs, and the PDF
 * writer renders each non-null field as a section and skips any field left null.
 */
package com.huawei.nglct.util.pdf;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class Name: TEPdfUserData.java.
 *
 *                       自动生成PDF类数据容器
 *
 */
public class TEPdfUserData {

    /**
     * Base name of the report; the writer adds the .pdf extension and puts the file in a report
     * folder.
     */
    private String fileName = null;

    private String title = null;

    /**
     * Rows for the user and time block, printed in the map's insertion order.
     */
    private LinkedHashMap<String, String> userTimeMap = null;

    private List<LinkedHashMap<String, String>> keyValueTables = null;

    /**
     * Each entry is one table given as a list of rows; the first row's length sets the column
     * count.
     */
    private List<ArrayList<ArrayList<String>>> normalTables = null;

    private BufferedImage img = null;

    private String lengend = null;


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinkedHashMap<String, String> getUserTimeMap() {
        return userTimeMap;
    }

    public void setUserTimeMap(LinkedHashMap<String, String> userTimeMap) {
        this.userTimeMap = userTimeMap;
    }

    public BufferedImage getImg() {
        return img;
    }

    public void setImg(BufferedImage img) {
        this.img = img;
    }

    public String getLengend() {

        return lengend;
    }

    public void setLengend(String lengend) {
        this.lengend = lengend;
    }

    public List<LinkedHashMap<String, String>> getKeyValueTables() {
        return keyValueTables;
    }

    public void setKeyValueTables(List<LinkedHashMap<String, String>> keyValueTables) {
        this.keyValueTables = keyValueTables;
    }

    public List<ArrayList<ArrayList<String>>> getNormalTables() {
        return normalTables;
    }

    public void setNormalTables(List<ArrayList<ArrayList<String>>> normalTables) {
        this.normalTables = normalTables;
    }

}
