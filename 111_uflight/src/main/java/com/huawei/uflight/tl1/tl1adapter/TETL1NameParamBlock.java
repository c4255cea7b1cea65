/*
 * Keeps one TL1 parameter block as name=value pairs in insertion order. setStrParam parses text
 * such as "AIDTYPE=IPPORT,AID=1/2/1" into the map, and toString writes it back in the same form.
 * Lookups by name and by position read the same map, while writes by position and setNull throw
 * UnsupportedOperationException. type() returns 0, which TETL1ParamLine checks before casting a
 * block to this class.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * 有名对象基类 该类所代表的参数块遵守name-value结构，并且有值，比如：验证码=QLOP，本类适配于以下情况的消息封装：
 * ENT-AIR::AIDTYPE=IPPORT,AID=102993/2/1 CPT-AIR::AIDTYPE=IPPORT,AID=102993/2/1,CPT=1
 * 若下发的消息中出现ALW或INH或NULL，则采用无名对象基类，比如下面的这些情况就不适配于此基类： ENT-AIR::AIDTYPE=IPPORT,AID=ALW ENT-AIR::AIDTYPE=IPPORT,AID=INH ENT-AIR::AIDTYPE=IPPORT,AID=NULL
 */
public class TETL1NameParamBlock extends TETL1ParamBlock
{
    public static final String NAMESEPARATOR = "=";

    /**
     * The length cap applies only to names parsed by setStrParam; setStrValue stores names of any
     * length.
     */
    private static final int NAME_LENGTH = 20;

    /**
     * 按照参数名-参数值的方式存储，保持插入顺序
     */
    private final Map<String, String> nameValueMap = new LinkedHashMap<String, String>();

    @Override
    public String toString()
    {
        // Every pair is followed by a comma, and the last one is cut off below, so the empty map
        // must return early: substring(0, -1) would throw.
        String strout = "";
        if (nameValueMap.isEmpty())
        {
            return strout;
        }
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, String> entry : nameValueMap.entrySet())
        {
            buf.append(entry.getKey());
            buf.append(NAMESEPARATOR);
            buf.append(entry.getValue());
            buf.append(",");
        }
        strout = buf.toString();
        strout = strout.substring(0, strout.length() - 1);
        return strout;
    }

    /**
     * 根据参数名为参数设置值，若不存在此参数名则直接添加.
     */
    @Override
    public boolean setStrValue(String name, String value)
    {
        // The value is not checked and may be null. Re-putting an existing name in a LinkedHashMap
        // keeps its original position.
        if (null == name || "".equals(name))
        {
            LoggerFactory.getLogger(getClass()).error("the name of parameter is empty");
            return false;
        }
        // 不论参数是否曾经存在，直接覆盖. 按照一次设置最新值的原则
        nameValueMap.put(name, value);
        return true;
    }

    /**
     * 修改参数只能通过参数名进行，因此此处不做支持.
     */
    @Override
    public boolean setStrValue(int position, String value)
    {
        throw new UnsupportedOperationException("You should not use setStrValue by position in TETL1NameParamBlock");
    }

    /**
     * 按参数名获取参数.
     */
    @Override
    public String getStrValue(String name, String defaultValue)
    {
        // Only the empty name is rejected here; a name that is absent, or whose value is null,
        // also falls back to defaultValue.
        if ("".equals(name))
        {
            LoggerFactory.getLogger(getClass()).error("the name of parameter is empty");
            return defaultValue;
        }
        String value = getStrValue(name);
        if (null == value)
        {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public String getStrValue(String name)
    {
        return nameValueMap.get(name);
    }

    /**
     * 按准确位置获取参数.
     */
    @Override
    public String getStrValue(int position, String defaultValue)
    {
        // A position equal to the size passes this check, but the walk below finds nothing and
        // returns null, so the default is used anyway; for example, with 2 pairs, position 2
        // yields defaultValue.
        if (position > nameValueMap.size())
        {
            LoggerFactory.getLogger(getClass()).error("Invalid position when getStrValue in TETL1NameParamBlock");
            return defaultValue;
        }
        String value = getStrValue(position);
        if (null == value)
        {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public String getStrValue(int position)
    {
        // Positions are found by walking the map in order, so each lookup costs time proportional
        // to the position.
        int index = 0;
        for (Map.Entry<String, String> entry : nameValueMap.entrySet())
        {
            if (index == position)
            {
                return entry.getValue();
            }
            index++;
        }
        return null;
    }

    /**
     * 获取该参数块所包含的参数个数.
     */
    @Override
    public int count()
    {
        return nameValueMap.size();
    }

    @Override
    public boolean deleteParam(String name)
    {
        // The method returns false both when the name is absent and when it was mapped to a null
        // value, even though that entry is removed.
        notEmpty(name);
        Object value = nameValueMap.remove(name);
        return (value != null ? true : false);
    }

    @Override
    public boolean setNull(int pos)
    {
        throw new UnsupportedOperationException("You should not use setNull in TETL1NameParamBlock");
    }

    @Override
    public void clear()
    {
        nameValueMap.clear();
    }

    @Override
    public int type()
    {
        return 0;
    }

    @Override
    public boolean setStrParam(String str)
    {
        // A null or empty string leaves the block unchanged and still counts as success.
        if (null == str || "".equals(str))
        {
            return true;
        }

        List<String> strLst = new ArrayList<String>();
        TETL1Util.token(str, ",", strLst);

        String name = null;
        String value = null;
        // Each comma-separated piece is split on "=". Pieces with an empty name, an over-long name
        // or a repeated name are logged and skipped, so the first occurrence wins, unlike
        // setStrValue, which overwrites. A piece with no "=" part is stored with an empty value.
        for (String subStr : strLst)
        {
            List<String> result = new ArrayList<String>();
            TETL1Util.token(subStr, "=", result);
            name = result.get(0);
            if ("".equals(name))
            {
                LoggerFactory.getLogger(getClass()).info("The name of parameter can't be null,the str is:" + subStr);
                continue;
            }
            if (name.length() > NAME_LENGTH)
            {
                LoggerFactory.getLogger(getClass()).info("The length of parameter name is too long,The name is:" + name);
                continue;
            }
            if (nameValueMap.containsKey(name))
            {
                LoggerFactory.getLogger(getClass()).info("The parameter whose name is " + name + " repeat!");
                continue;
            }
            if (result.size() == 1)
            {
                nameValueMap.put(name, "");
            }
            else
            {
                value = result.get(1);
                nameValueMap.put(name, value);
            }
        }
        return true;
    }

    /**
     * Returns the internal map itself, so changes made by the caller change this block.
     */
    public Map<String, String> getAllParams()
    {
        return nameValueMap;
    }
}
