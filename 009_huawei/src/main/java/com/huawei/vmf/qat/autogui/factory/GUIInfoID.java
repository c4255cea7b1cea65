/*
 * Identifies one generated GUI by feature name, GUI type and model version, the key that
 * GUIFactory.getGUIXUI takes. The three fields are set only by the constructor and have no
 * setters. Two ids are equal only when they have the same runtime class and all three fields
 * match, and hashCode mixes the same three fields.
 */
package com.huawei.vmf.qat.autogui.factory;

import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.common.CommonUtil;

/**
 * 此类主要是FeatureName+GUIType+ModelVersion
 */
public class GUIInfoID
{
    private String featureName;

    private GUIType guiType;

    private String version;


    /**
     * 构造
     * @param featureName 特性名
     * @param version 版本号
     * @param guiType 类型
     */
    public GUIInfoID(String featureName, String version, GUIType guiType)
    {
        this.featureName = featureName;
        this.version = version;
        this.guiType = guiType;
    }

    /**
     * 重写equals
     * @param obj Object
     * @return 返回是否相等
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        GUIInfoID other = (GUIInfoID) obj;
        // The getClass check above makes a subclass instance unequal to a plain GUIInfoID even
        // when all three fields match.
        return CommonUtil.equals(this.featureName, other.featureName)
                && CommonUtil.equals(this.guiType, other.guiType)
                && CommonUtil.equals(this.version, other.version);
    }

    /**
     * Unlike equals and hashCode, this needs guiType to be non-null, or toString is called on
     * null.
     */
    public String getGUIType()
    {
        return guiType.toString();
    }

    /**
     * 重写hashCode
     * @return 返回hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Standard 31-multiplier fold; with all three fields null each step adds 0, giving
        // 31*31*31 = 29791.
        int result = 1;
        result = prime * result + ((this.featureName == null) ? 0 : this.featureName.hashCode());
        result = prime * result + ((this.guiType == null) ? 0 : this.guiType.hashCode());
        result = prime * result + ((this.version == null) ? 0 : this.version.hashCode());
        return result;
    }

    public String getFeatureName()
    {
        return featureName;
    }

    public String getVersion()
    {
        return version;
    }
}
