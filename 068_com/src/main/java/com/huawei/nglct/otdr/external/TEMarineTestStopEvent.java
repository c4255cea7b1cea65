package com.huawei.nglct.otdr.external;

/**
 * 海底线路停测事件
 */
public class TEMarineTestStopEvent
{
    /**
     * 网元id
     */
    private int neid;
    
    /**
     * 逻辑线路id
     */
    private int lineid;
    
    /**
     * 测试模式
     */
    private int testMode;

    /**
     * 测试类型
     */
    private int testType;
    
    /**
     * 返回码,0表示成功;其它表示错误码.
     */
    private int retCode;
    
    /**
     * 文件名
     */
    private String fileName;

    /**
     * getter function
     * @return
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * setter function
     * @param neid
     */
    public void setNeid(int neid)
    {
        // The NE ID is used both as the report's neID and as the key for the NE list lookup. An ID
        // the NE list does not know about makes that lookup fail.
        this.neid = neid;
    }

    /**
     * getter function
     * @return
     */
    public int getLineid()
    {
        return lineid;
    }

    /**
     * setter function
     * @param lineid
     */
    public void setLineid(int lineid)
    {
        this.lineid = lineid;
    }

    /**
     * getter function
     * @return
     */
    public int getTestMode()
    {
        return testMode;
    }

    /**
     * setter fuction
     * @param testMode
     */
    public void setTestMode(int testMode)
    {
        this.testMode = testMode;
    }

    /**
     * getter function
     * @return
     */
    public int getTestType()
    {
        return testType;
    }

    /**
     * setter function
     * @param testType
     */
    public void setTestType(int testType)
    {
        this.testType = testType;
    }

    /**
     * getter function
     * @return
     */
    public int getRetCode()
    {
        // A return code of 0 means success; TEMarineTestStopToNBI drops any event whose code is
        // not 0 without reporting it.
        return retCode;
    }

    /**
     * setter function
     * @param retCode
     */
    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * getter function
     * @return
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * setter function
     * @param fileName
     */
    public void setFileName(String fileName)
    {
        // The name is appended as-is to the NE's abstract path when reporting, so it should be
        // relative to that directory. No separator is inserted between them.
        this.fileName = fileName;
    }
}
