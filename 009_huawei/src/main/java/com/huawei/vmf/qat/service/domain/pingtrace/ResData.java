/*
 * Plain holder of caption strings for a dialog, its buttons and its result areas, plus a
 * stopTestSupport flag. Every caption starts null and is filled only through its setter. The
 * getters return the stored values with no defaults, so a caption never set reads back as null.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * ;对应ping trace类型中的res标签.
 * 
 */
public class ResData
{
    //对话框的标题
    private String dialogCaption;
    
    //testParm的标题
    private String testParmCaption;
    
    //开始测试按钮标题
    private String startTestBtnCaption; 
    
    //停止测试按钮标题
    private String stopTestBtnCaption;
    
    //默认是false
    private boolean stopTestSupport = false;
    
    //导出到抛出测试报告的按钮标题
    private String saveAsBtnCaption;
    
    //测试结果标题
    private String resultCaption;
    
    //详细测试结果的标题
    private String resultDetailCaption;
    
    /**
     * Leaves all captions null and stopTestSupport false, the value its field initializer sets.
     */
    public ResData() {
    }

    /**
     * @return 返回stopTestSupport
     */
    public boolean getStopTestSupport()
    {
        // Returns false until setStopTestSupport(true) is called, since the field starts false.
        return stopTestSupport;
    }

    /**
     * @param dialogCaption 对dialogCaption进行赋值
     */
    public void setDialogCaption(String dialogCaption)
    {
        this.dialogCaption = dialogCaption;
    }

    /**
     * @param testParmCaption 对testParmCaption进行赋值
     */
    public void setTestParmCaption(String testParmCaption)
    {
        this.testParmCaption = testParmCaption;
    }

    /**
     * @param startTestBtnCaption 对startTestBtnCaption进行赋值
     */
    public void setStartTestBtnCaption(String startTestBtnCaption)
    {
        this.startTestBtnCaption = startTestBtnCaption;
    }

    /**
     * @param stopTestBtnCaption 对stopTestBtnCaption进行赋值
     */
    public void setStopTestBtnCaption(String stopTestBtnCaption)
    {
        // Stored regardless of stopTestSupport; the two are set independently and nothing here
        // checks one against the other.
        this.stopTestBtnCaption = stopTestBtnCaption;
    }

    /**
     * @param stopTestSupport 对stopTestSupport进行赋值
     */
    public void setStopTestSupport(boolean stopTestSupport)
    {
        // This is the only field with a non-null default, and passing false restores that default.
        this.stopTestSupport = stopTestSupport;
    }

    /**
     * @param saveAsBtnCaption 对saveAsBtnCaption进行赋值
     */
    public void setSaveAsBtnCaption(String saveAsBtnCaption)
    {
        // A null caption is accepted and later returned as is.
        this.saveAsBtnCaption = saveAsBtnCaption;
    }

    /**
     * @param resultCaption 对resultCaption进行赋值
     */
    public void setResultCaption(String resultCaption)
    {
        this.resultCaption = resultCaption;
    }

    /**
     * @param resultDetailCaption 对resultDetailCaption进行赋值
     */
    public void setResultDetailCaption(String resultDetailCaption)
    {
        this.resultDetailCaption = resultDetailCaption;
    }

    /**
     * @return 返回dialogCaption
     */
    public String getDialogCaption()
    {
        // Returns null if setDialogCaption was never called; the same holds for every caption
        // getter below.
        return dialogCaption;
    }

    /**
     * @return 返回testParmCaption
     */
    public String getTestParmCaption()
    {
        return testParmCaption;
    }

    /**
     * @return 返回startTestBtnCaption
     */
    public String getStartTestBtnCaption()
    {
        return startTestBtnCaption;
    }

    /**
     * @return 返回stopTestBtnCaption
     */
    public String getStopTestBtnCaption()
    {
        return stopTestBtnCaption;
    }

    /**
     * @return 返回saveAsBtnCaption
     */
    public String getSaveAsBtnCaption()
    {
        return saveAsBtnCaption;
    }

    /**
     * @return 返回resultCaption
     */
    public String getResultCaption()
    {
        return resultCaption;
    }

    /**
     * @return 返回resultDetailCaption
     */
    public String getResultDetailCaption()
    {
        return resultDetailCaption;
    }
}
