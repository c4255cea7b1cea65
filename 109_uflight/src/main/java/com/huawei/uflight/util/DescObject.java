/*
 * Parses one description line into an object name and an ordered list of named string properties.
 * It offers lookups by position or by name, a first/next cursor, a text form and escaped
 * additions. initialize must run before the name and area getters are used. It walks the line as a
 * small state machine: it first reads the name up to an unescaped =, then alternates between a
 * property name that ends at ( and a value that ends at ). Lookups by name trim both sides and
 * return the first match.
 */
package com.huawei.uflight.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义对象内容
 *
 */
class DescObject
{

    /**
     * Object name with escapes removed, as read by initialize and not trimmed; it stays null until
     * initialize runs, so getObjectName and toString need initialize to have run first.
     */
    StringBuffer sObjectName = null;

    private List<PropertyItem> vctPropertyItem = new ArrayList<PropertyItem>();

    private AreaDescObject areaObject = null;

    /**
     * Number of items the cursor methods have already handed out; it is 0 after construction, so
     * calling nextPropertyItem alone starts from the first item.
     */
    private int currentPointer;

    DescObject()
    {
        this.currentPointer = 0;
    }

    String getObjectName()
    {
        return sObjectName.toString();
    }

    int getPropertyCount()
    {
        return vctPropertyItem.size();
    }

    String getAreaObjectName()
    {
        if (null != areaObject)
        {
            String areaObjectName = areaObject.getAreaName();
            // An area named "[net]" gives "net"; an area name not wrapped in brackets, or no area
            // at all, gives an empty string.
            if (('[' == areaObjectName.charAt(0)) && (']' == areaObjectName.charAt(areaObjectName.length() - 1)))
            {
                return areaObjectName.substring(1, areaObjectName.length() - 1);
            }

            return "";
        }

        return "";
    }

    PropertyItem getPropertyItem(int index)
    {
        // Lookups by index return null for any position outside 0 to size-1 instead of throwing.
        if (index < 0 || index >= vctPropertyItem.size())
        {
            return null;
        }

        return vctPropertyItem.get(index);
    }

    PropertyItem getPropertyItem(String propertyName)
    {
        // A null propertyName throws at trim here, and the same holds for the other lookups by
        // name.
        propertyName = propertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++)
        {
            PropertyItem propertyItem = vctPropertyItem.get(i);

            if (propertyItem.getPropertyName().trim().equals(propertyName))
            {
                return propertyItem;
            }
        }

        return null;
    }

    String getPropertyName(int index)
    {
        if (index < 0 || index >= vctPropertyItem.size())
        {
            return null;
        }

        return vctPropertyItem.get(index).getPropertyName().trim();
    }

    ValueItem getPropertyValue(int index)
    {
        if (index < 0 || index >= vctPropertyItem.size())
        {
            return null;
        }

        return vctPropertyItem.get(index).getPropertyValue();
    }

    String getStringPropertyValue(int index)
    {
        if (index < 0 || index >= vctPropertyItem.size())
        {
            return null;
        }

        PropertyItem propertyItem = vctPropertyItem.get(index);
        return propertyItem.getStringPropertyValue();
    }

    String getStringPropertyValue(String propertyName)
    {
        propertyName = propertyName.trim();

        for (int i = 0; i < vctPropertyItem.size(); i++)
        {
            PropertyItem propertyItem = vctPropertyItem.get(i);

            if (propertyItem.getPropertyName().trim().equals(propertyName))
            {
                return propertyItem.getStringPropertyValue();
            }
        }

        return null;

    }

    String[] getStringPropertyValueArray(int index)
    {
        if (index < 0 || index >= vctPropertyItem.size())
        {
            return null;
        }

        PropertyItem propertyItem = vctPropertyItem.get(index);

        ValueItem valueItem = propertyItem.getPropertyValue();
        if (null == valueItem)
        {
            return null;
        }

        // A value of type 1 yields null here, whereas the lookup by name below yields an empty
        // array for the same case.
        if (1 == valueItem.getType())
        {
            return null;
        }

        // Other value items must be StringValueItem; anything else throws IllegalArgumentException
        // instead of returning a value.
        if (!(valueItem instanceof StringValueItem))
        {
            // 满足条件的属性对象的值应该为字符串类型

            throw new IllegalArgumentException("Field valueItem is invalid, "
                + "expected valueItem is instance of StringValueItem.");
        }

        return ((StringValueItem)valueItem).getValue();

    }

    String[] getStringPropertyValueArray(String propertyName)
    {
        propertyName = propertyName.trim();
        for (int i = 0; i < vctPropertyItem.size(); i++)
        {
            PropertyItem propertyItem = vctPropertyItem.get(i);

            if (propertyItem.getPropertyName().trim().equals(propertyName))
            {
                ValueItem valueItem = propertyItem.getPropertyValue();

                // Here a missing value, a value of type 1 and an unknown name all give an empty
                // array, never null.
                if (null == valueItem)
                {
                    return new String[0];
                }

                if (1 == valueItem.getType())
                {
                    return new String[0];
                }
                else if (!(valueItem instanceof StringValueItem))
                {
                    // 满足条件的属性对象的值应该为字符串类型

                    throw new IllegalArgumentException("Field valueItem is invalid, "
                        + "expected valueItem is instance of StringValueItem.");
                }

                return ((StringValueItem)valueItem).getValue();
            }
        }

        return new String[0];
    }

    ValueItem getPropertyValue(String propertyName)
    {
        propertyName = propertyName.trim();

        for (int i = 0; i < vctPropertyItem.size(); i++)
        {
            PropertyItem propertyItem = vctPropertyItem.get(i);
            if (propertyItem.getPropertyName().trim().equals(propertyName))
            {
                return propertyItem.getPropertyValue();
            }
        }

        return null;
    }

    PropertyItem firstPropertyItem()
    {
        // The pointer counts items returned, starting at 1. With two items, first gives item 0 and
        // sets the pointer to 1, next gives item 1 and sets it to 2, and a further next gives
        // null.
        currentPointer = 1;

        if (currentPointer > vctPropertyItem.size())
        {
            return null;
        }

        return vctPropertyItem.get(currentPointer -1);
    }

    PropertyItem nextPropertyItem()
    {
        if (currentPointer >= vctPropertyItem.size())
        {
            return null;
        }

        currentPointer = currentPointer + 1;
        return vctPropertyItem.get(currentPointer - 1);
    }

    boolean initialize(AreaDescObject areaObject, String sObjectLine)
    {
        int iPos = 0;

        // sObjectLine must not be null; an empty line or a null area fails before any state is
        // changed.
        if (0 == sObjectLine.length())
        {
            return false;
        }

        if (null == areaObject)
        {
            return false;
        }

        // Calling initialize again replaces the name but appends to the existing property list.
        this.areaObject = areaObject;
        this.sObjectName = new StringBuffer();

        boolean bConverted = false;
        boolean bGetObjectName = false;

        // (1) 获取对象名

        for (; iPos < sObjectLine.length(); iPos++)
        {
            char ch = sObjectLine.charAt(iPos);

            // In the name a backslash is dropped and escapes only the next backslash, (, ), | or
            // =. An escaped other character, or an unescaped (, ) or |, rejects the line.
            if ('\\' == ch)
            {
                if (bConverted)
                {
                    // 上一个字符也是转义字符，将转义状态取消。

                    bConverted = false;
                    sObjectName.append(ch);
                }
                else
                {
                    // 标记进行转义状态，注意转义字符不放入字符串中
                    bConverted = true;
                }
            }
            else if ('(' == ch || ')' == ch || '|' == ch)
            {
                if (!bConverted)
                {
                    // 括号字符必须在转义状态下才合法
                    return false;
                }
                else
                {
                    sObjectName.append(ch);
                    // 当前字符也是转义字符，将转义状态取消。
                    bConverted = false;
                }
            }
            else if ('=' == ch)
            {
                if (!bConverted)
                {
                    bGetObjectName = true;

                    // What follows the first unescaped = is trimmed and becomes the property text,
                    // so the name keeps any spaces before the = while the properties lose their
                    // edge spaces.
                    sObjectLine = sObjectLine.substring(iPos + 1);

                    sObjectLine = sObjectLine.trim();

                    break;
                }
                else
                {
                    sObjectName.append(ch);
                    // 当前字符也是转义字符，将转义状态取消。
                    bConverted = false;
                }
            }
            else
            {
                if (bConverted)
                {
                    // 其他字符不允许转义
                    return false;
                }
                else
                {
                    sObjectName.append(ch);
                }
            }
        }

        if (!bGetObjectName)
        {
            // 如果没有获取到对象名， 出错。
            return false;
        }

        // (2) 获取属性

        if (0 == sObjectLine.length())
        {
            // A line with nothing after the = has no properties and is rejected.
            return false;
        }

        iPos = 0;

        bConverted = false;
        // State 1 reads a property name and state 2 reads its value; sTempValue collects the
        // characters of whichever one is in progress.
        int iValueType = 1;

        StringBuffer sTempValue = new StringBuffer();

        String propertyName = "";
        String propertyValue = "";

        for (iPos = 0; iPos < sObjectLine.length(); iPos++)
        {
            char ch = sObjectLine.charAt(iPos);

            if (1 == iValueType)
            {
                // 获取属性名
                if ('\\' == ch)
                {
                    if (bConverted)
                    {
                        bConverted = false;
                        sTempValue.append(ch);
                    }
                    else
                    {
                        bConverted = true;
                    }
                }
                else if ('(' == ch)
                {
                    if (bConverted)
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                    else
                    {
                        // 获得第一个不\转义的括号，也就是表示属性名获取结束

                        propertyName = sTempValue.toString();

                        propertyName = propertyName.trim();

                        sTempValue.setLength(0);

                        iValueType = 2;
                    }
                }
                else if (')' == ch || '=' == ch || '|' == ch)
                {
                    // 以上三者的前面如果是\表示其本身，否则应该非法
                    if (!bConverted)
                    {
                        // In a name, an unescaped ), = or | rejects the line, and so does an
                        // escaped character other than these, a backslash and (.
                        return false;
                    }
                    else
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                }
                else if (!bConverted)
                {
                    sTempValue.append(ch);
                }
                else
                {
                    // 其他字符前面带有\ 非法
                    return false;
                }
            }
            else if (2 == iValueType)
            {
                if ('\\' == ch)
                {
                    if (bConverted)
                    {
                        bConverted = false;
                        sTempValue.append(ch);
                    }
                    else
                    {
                        // Inside a value the escaping backslash is kept, so values stay in the
                        // same escaped form that addProperty produces.
                        bConverted = true;
                        // 属性值中保留转义字符
                        sTempValue.append(ch);
                    }
                }
                else if (')' == ch)
                {// 如果遇到没有转义的), 则表示属性值读完，准备读取下一个属性对象
                    if (!bConverted)
                    {
                        propertyValue = sTempValue.toString();

                        sTempValue.setLength(0);

                        iValueType = 1;

                        // A value with an empty or blank name, such as "(x)", rejects the line.
                        if (0 >= propertyName.length())
                        {
                            return false;
                        }

                        // Each closed name and value pair becomes one property, in the order it
                        // appears in the line.
                        ValueItem valueItem = new StringValueItem(propertyValue);

                        vctPropertyItem.add(new PropertyItem(propertyName, valueItem));

                        propertyName = "";
                        iValueType = 1;
                    }
                    else
                    {
                        // )前面有\，表示)本身，添加然后将转义状态取消
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                }
                else if ('(' != ch && '=' != ch)
                {
                    // An unescaped | is taken literally inside a value, unlike in names, where it
                    // must be escaped.
                    if ('|' == ch)
                    {
                        if (bConverted)
                        {
                            sTempValue.append(ch);
                            bConverted = false;
                        }
                        else
                        {
                            sTempValue.append(ch);
                        }
                    }
                    else if ('n' == ch)
                    {
                        if (bConverted)
                        {
                            sTempValue.append('\n');
                            bConverted = false;
                        }
                        else
                        {
                            sTempValue.append(ch);
                        }
                    }
                    else
                    {
                        if (bConverted)
                        {
                            // 其他字符前面带有\，非法。
                            return false;
                        }
                        else
                        {
                            sTempValue.append(ch);
                        }
                    }
                }
                else
                { // (=前面如果是\表示其本身，否则应该非法
                    // An unescaped ( or = inside a value rejects the line.
                    if (!bConverted)
                    {
                        return false;
                    }
                    else
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                }
            }
            else if (3 == iValueType)
            {
                if ('\\' == ch)
                {
                    if (bConverted)
                    {
                        bConverted = false;
                        sTempValue.append(ch);
                    }
                    else
                    {
                        bConverted = true;
                        sTempValue.append(ch);
                    }
                }
                else if ('(' != ch && ')' != ch && '=' != ch)
                {
                    if ('|' == ch)
                    {
                        if (bConverted)
                        {
                            sTempValue.append(ch);
                            bConverted = false;
                        }
                        else
                        {
                            sTempValue.append(ch);
                        }
                    }
                    else
                    {
                        if (bConverted)
                        {
                            // 其他字符前面带有\，非法。
                            return false;
                        }
                        else
                        {
                            sTempValue.append(ch);
                        }
                    }
                }
                else
                { // ()=前面如果是\表示其本身，否则应该非法
                    if (!bConverted)
                    {
                        return false;
                    }
                    else
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                }
            }

        }

        // Leftover characters, such as a trailing name without ( or a value without its closing ),
        // reject the line, though properties already added stay in the list.
        if (0 < sTempValue.length())
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        // Rebuilds the text as name=, followed by each property preceded by a space, using
        // PropertyItem's own text form.
        StringBuffer sDescObject = new StringBuffer().append(sObjectName.toString()).append('=');
        for (int i = 0; i < vctPropertyItem.size(); i++)
        {
            sDescObject.append(' ').append(vctPropertyItem.get(i).toString());
        }
        return sDescObject.toString();
    }

    void addProperty(final String name, final String value)
    {
        int iPos = 0;

        int objectLineLength = value.length();
        StringBuffer valueTp = new StringBuffer();
        // Each (, ), | or = in value gets a backslash in front of it, so "a(b)" is stored as
        // "a\(b\)"; backslashes themselves are left as they are, and the name is stored unchanged.
        for (; iPos < objectLineLength; iPos++)
        {
            char ch = value.charAt(iPos);
            if ('(' == ch || ')' == ch || '|' == ch || '=' == ch)
            {
                valueTp.append('\\').append(String.valueOf(ch));
            }
            else
            {
                valueTp.append(ch);
            }
        }

        PropertyItem item = new PropertyItem(name, new StringValueItem(valueTp.toString()));
        vctPropertyItem.add(item);
    }

    void clearProperty()
    {
        // Only the properties are removed; the name, the area and the cursor keep their values.
        vctPropertyItem.clear();
    }
}
