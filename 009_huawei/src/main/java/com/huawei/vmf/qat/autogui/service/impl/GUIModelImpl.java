/*
 * Holds one generated screen description as three separately settable parts: the container XUI
 * text, the data dictionary XUI text and the widget data. Every field starts as null and each
 * setter overwrites its field without checks, so a getter returns null until its matching setter
 * has been called.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;

/**
 * 界面的描述类
 */
public class GUIModelImpl implements GUIModel
{
    /**
     * 页面的内容信息
     */
    private String containerXUI  = null;
    
    /**
     * 数据字典信息
     */
    private String dataDictionaryXUI = null;

    /**
     * 页面的控件描述
     */
    private WidgetsData widgetsData  = null;
    
    @Override
    public String getContainerXUI()
    {
        return containerXUI;
    }

    /**
     * @return the dataDictionaryXUI
     */
    @Override
    public String getDataDictionaryXUI()
    {
        return dataDictionaryXUI;
    }

    @Override
    public WidgetsData getWidgetsData()
    {
        return widgetsData;
    }

    @Override
    public void setContainerXUI(String containerXUI)
    {
        this.containerXUI = containerXUI;
    }

    /**
     * @param dataDictionaryXUI the dataDictionaryXUI to set
     */
    @Override
    public void setDataDictionaryXUI(String dataDictionaryXUI)
    {
        this.dataDictionaryXUI = dataDictionaryXUI;
    }
    
    @Override
    public void setWidgetsData(WidgetsData widgetsData)
    {
        this.widgetsData = widgetsData;
    }
}
