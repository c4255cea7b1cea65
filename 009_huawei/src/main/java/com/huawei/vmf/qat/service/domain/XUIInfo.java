/*
 * Carries an XUI segment, a data segment and the WidgetsData parsed from them. Every field is
 * fixed by the constructor.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;

/**
 * <p>
 * 类配置信息dto
 */
public class XUIInfo
{
    /**
     * xui识别部分
     */
    private String xuiSegment;

    /**
     * 数据识别部分
     */
    private String dataSegment;

    /**
     * XUI与data部分解析封装的数据对象
     */
    private WidgetsData widgetsData;

    /**
     * There are no setters, so these three values cannot be changed once the object is built.
     */
    public XUIInfo(String xuiSegment, String dataSegment, WidgetsData widgetsData)
    {
        this.xuiSegment = xuiSegment;
        this.dataSegment = dataSegment;
        this.widgetsData = widgetsData;
    }

    public String getDataSegment()
    {
        return dataSegment;
    }

    public WidgetsData getWidgetsData()
    {
        return widgetsData;
    }

    public String getXuiSegment()
    {
        return xuiSegment;
    }

}
