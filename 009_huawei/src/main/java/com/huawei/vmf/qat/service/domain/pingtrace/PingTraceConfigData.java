/*
 * Top-level customizable configuration for one ping/trace window: an id, GUI data, operation data,
 * key data and poll time data. getFeatureName derives a feature name from the object xpath of the
 * first test parameter, using ConfigFrameUtil.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;

/**
 * Ping/Trace可定制的配置数据。
 * 
 */
public class PingTraceConfigData
{
    // 是否可操作。
    public static final String IS_ACTION = "1";

    // 是否需要隐藏处理。
    public static final String IS_HIDE = "1";

    // 是否需要写日志。
    public static final String IS_WRITE_LOG = "1";
    
    public static final String IS_DELETE = "1";
    
    public static final String IS_BTN_ENABLE = "1";

    // MFE上用于区分不同维护窗口的ID标识
    private String id;

    // 与GUI相关的数据
    private GuiData guiData;

    // 操作数据，不同的操作对应xpath和action在一一对应关系。
    private OperarionData operarionData;

    // 关键字段数据配置
    private KeyData keyData;

    // 客户配置的请求信息数据
    private PollTimeData pollTimeData;

    // 取第一个测量参数对象的xpath解析特性名
    public String getFeatureName()
    {
        // The return inside the loop means only the first element is used. With null guiData or an
        // empty list the result is null, while a null testParms list throws.
        if (null != guiData)
        {
            List<TestParm> testParms = guiData.getTestParms();
            for (TestParm testParm : testParms)
            {
                return ConfigFrameUtil.getFeauterNameFromXpath(testParm.getObjXpath());
            }
        }
        return null;
    }

    public String getId()
    {
        return id;
    }
    
    public GuiData getGuiData()
    {
        return guiData;
    }

    public OperarionData getOperarionData()
    {
        return operarionData;
    }

    public KeyData getKeyData()
    {
        return keyData;
    }

    public PollTimeData getPollTimeData()
    {
        return pollTimeData;
    }

    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setGuiData(GuiData guiData)
    {
        this.guiData = guiData;
    }

    public void setOperarionData(OperarionData operarionData)
    {
        this.operarionData = operarionData;
    }

    public void setKeyData(KeyData keyData)
    {
        this.keyData = keyData;
    }

    public void setPollTimeData(PollTimeData pollTimeData)
    {
        this.pollTimeData = pollTimeData;
    }
}
