/*
 * Static helpers that normalize device type names and product versions into the forms used as
 * folder names and lookup keys by the adapter managers; the class has only static members.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.tool.StringUtil;

/**
 * 适配器信息工具
 */
public abstract class AdapterInfoUtils
{
    /**
     * 规范设备类型名称.
     * @param devType 设备类型名称
     * @return 规范后的设备类型名称
     */
    public static String regularDevType(String devType)
    {
        // A null type maps to an empty string instead of failing.
        if (null == devType)
        {
            return "";
        }
        // 含(VC)的设备类型保持原样
        String tmpDevType = "";
        // Types containing (VC) skip all cleanup and are only lowercased.
        if (devType.contains("(VC)"))
        {
            tmpDevType = devType;
        }
        else
        {
            // 去掉设备类型名中含有的(V8)，如: devType=HA5006(V8)
            tmpDevType = devType.replace("(V8)", "");
            tmpDevType = tmpDevType.replace(" ", "");
            // Removes every non-word character except the hyphen, so "HA 5006(V8)" becomes HA5006
            // and finally ha5006.
            tmpDevType = tmpDevType.replaceAll("[\\W&&[^-]]+", ""); // 替换特殊字符，保留英文字母、数字、下划线和中划线
            // 以数字开头时加下划线前缀
            if (tmpDevType.matches("^[\\d]+[\\w]*"))
            {
                // A name made only of word characters that starts with a digit gets a leading
                // underscore, so 5GBox becomes _5gbox. A name containing a hyphen, such as 12-a,
                // does not match the pattern and keeps no prefix.
                tmpDevType = "_" + tmpDevType;
            }
        }
        return StringUtil.toDefaultLocaleLowerCase(tmpDevType);
    }

    /**
     * 规范产品版本后的字符串.
     * @param productVersion 产品版本号
     * @return 规范化后的产品版本号
     */
    public static String regularProductVersion(String productVersion)
    {
        return AdapterInfo.regularProductVersion(productVersion);
    }
}
