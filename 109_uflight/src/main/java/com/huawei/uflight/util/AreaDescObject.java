/*
 * Holds one named area of description lines, each of the form name=prop(value)..., and finds the
 * line for an object name, parsing it into a DescObject. initialize stores the lines and can build
 * a table from names to line positions. getDescObject uses that table when it exists and otherwise
 * scans the lines, and getStringPropertyvalue chains that lookup with a property read. Object
 * names are read from a line with the same escape rules DescObject uses, but trimmed.
 */
package com.huawei.uflight.util;

import java.util.Hashtable;
import java.util.List;

/**
 * 定义区域内容
 *
 */

class AreaDescObject
{
    /**
     * Lines of the area; while this is null, which it is until initialize gets past its null
     * check, every lookup returns null.
     */
    private List<String> vctAreaContent = null;

    private String areaName = null;

    /**
     * Maps each trimmed object name to its line position; it is null when no index was requested
     * or building it failed.
     */
    private Hashtable<String, Integer> indexTable = null;

    static final int INIT_OBJECT_NAME_LENGTH = 20;

    String getAreaName()
    {
        return areaName;
    }

    /**
     * 获取对象描述信息
     * 
     * @param objectName
     *            参数类型：String 对象名
     * @return 对象描述信息对象
     */
    DescObject getDescObject(String objectName)
    {
        if (null == vctAreaContent)
        {
            return null;
        }

        if (null == objectName)
        {
            return null;
        }
        // Names are compared trimmed, to match the trimmed keys that getDescObjectName produces.
        objectName = objectName.trim();

        // 如果已经构建了索引表，则直接用索引表查询
        if (null != indexTable)
        {
            // A name that appears on several lines maps here to its last line, since later puts
            // overwrite earlier ones, whereas the scan below stops at the first.
            Integer index = indexTable.get(objectName);
            if (null == index)
            {
                return null;
            }
            String sDescObject = vctAreaContent.get(index);

            DescObject descObject = new DescObject();

            if (descObject.initialize(this, sDescObject))
            {
                return descObject;
            }
            return null;
        }

        // 无索引时，只能遍历查询
        DescObject descObject = new DescObject();

        for (int i = 0; i < vctAreaContent.size(); i++)
        {
            String sObject = vctAreaContent.get(i);
            // Empty lines are skipped, and lines whose name cannot be parsed are skipped too
            // instead of failing the lookup.
            if (0 == sObject.length())
            {
                continue;
            }
            String sObjectName = getDescObjectName(sObject);

            if (null == sObjectName)
            {
                continue;
            }

            if (sObjectName.equals(objectName))
            {// 找到匹配对象
                // The first line with a matching name decides the result: if it cannot be parsed,
                // no later line is tried.
                if (!descObject.initialize(this, sObject))
                {// 匹配对象构建失败
                    return null;
                }

                return descObject;
            }
        }

        return null;
    }

    /**
     * 初始化
     * 
     * @param areaName
     *            参数类型：String 区域名
     * @param areaInfo
     *            参数类型：List<String> 区域之内的内容，其中每个字符串都是一个对象描述信息内容
     * @param bBuildIndex
     *            参数类型：boolean true 建立索引 false 不建立索引
     * @return boolean 类型 true 正确 false 不正确
     */
    boolean initialize(String areaName, List<String> areaInfo, boolean bBuildIndex)
    {
        // The area name is kept even when areaInfo is null and false is returned.
        this.areaName = areaName;

        if (null == areaInfo)
        {
            return false;
        }

        this.vctAreaContent = areaInfo;

        if (bBuildIndex)
        {
            // 建立索引

            this.indexTable = new Hashtable<String, Integer>((int)(areaInfo.size() * 1.5));

            // Capacity is 1.5 times the line count, so 10 lines give 15. Any line without a
            // readable name, empty lines included, drops the whole index and returns false, but
            // the lines stay stored, so lookups fall back to scanning.
            for (int i = 0; i < areaInfo.size(); i++)
            {
                String sObjectName = getDescObjectName(areaInfo.get(i));
                if (null == sObjectName)
                {
                    this.indexTable = null;
                    return false;
                }

                indexTable.put(sObjectName, i);
            }

        }

        // 正确信息
        return true;
    }

    /**
     * 获取对象结点指定属性的字符串属性值
     * 
     * @param sObjectName
     *            参数类型：String 对象名
     * @param sPropertyName
     *            参数类型：String 属性名
     * @return 属性值字符串, 如果错误返回null
     */
    String getStringPropertyvalue(String sObjectName, String sPropertyName)
    {
        if (null == vctAreaContent)
        {
            return null;
        }

        DescObject descObject = getDescObject(sObjectName);
        if (null == descObject)
        {
            return null;
        }

        String sValue = descObject.getStringPropertyValue(sPropertyName);

        return sValue;
    }

    /**
     * 获取对象名称
     * 
     * @param sObjectLine
     *            参数类型：String 一行对象描述信息字符串
     * @return 对象名字符串
     */
    private String getDescObjectName(String sObjectLine)
    {
        int iPos = 0;

        // 对象名缓冲区
        StringBuffer sObjectName = new StringBuffer(INIT_OBJECT_NAME_LENGTH);
        boolean bConverted = false;

        if (0 == sObjectLine.length())
        {
            return null;
        }

        boolean bGetObjectName = false;

        // 获取对象名缓冲区
        int objectLineLength = sObjectLine.length();
        // A backslash escapes the next character, and only a backslash, (, ), | or = may be
        // escaped. An unescaped (, ) or | gives null, and the first unescaped = ends the name. For
        // example "a\|b =x(1)" gives "a|b"; a line with no unescaped = or a blank name gives null.
        for (; iPos < objectLineLength; iPos++)
        {
            char ch = sObjectLine.charAt(iPos);

            if ('\\' == ch)
            {
                if (bConverted)
                {
                    // 上一个字符也是转换字符反斜杠\

                    bConverted = false;
                    sObjectName.append(ch);
                }
                else
                {
                    // 设置是否进行转化状态
                    bConverted = true;
                }
            }
            else if ('(' == ch || ')' == ch || '|' == ch)
            {
                if (!bConverted)
                {
                    // 括号字符必须在转换状态下才合法
                    return null;
                }
                else
                {
                    sObjectName.append(ch);
                    // 当前字符也是转换字符，将转换状态置否
                    bConverted = false;
                }
            }
            else if ('=' == ch)
            {
                if (!bConverted)
                {
                    bGetObjectName = true;
                    // 未转义的等号表示对象名结束
                    break;
                }
                else
                {
                    sObjectName.append(ch);
                    // 当前字符也是转换字符，将转换状态置否
                    bConverted = false;
                }
            }
            else
            {
                if (bConverted)
                {
                    // 其他字符不允许转换
                    return null;
                }
                else
                {
                    sObjectName.append(ch);
                }
            }
        }

        if (!bGetObjectName)
        {
            // 如果没有获取到对象名，出错。
            return null;
        }

        String returnString = sObjectName.toString().trim();

        if (0 == returnString.length())
        {
            return null;
        }

        return returnString;
    }
}
