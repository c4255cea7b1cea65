/*
 * Holds one raw string from a value list and decodes its backslash escapes on demand: a backslash
 * followed by a backslash, '(', ')', '=' or '|' yields that character literally. getStringValue
 * decodes the value to one string and rejects any unescaped '(', ')', '=' or '|'. getValue instead
 * treats an unescaped '|' as a separator and returns the pieces. Both walk the raw value one
 * character at a time, using a flag that marks a backslash still waiting for its partner, and
 * return null on a bad escape. toString and setValue read and replace the raw, still-escaped text.
 */
package com.huawei.nglct.util.xml;

import java.util.Vector;

/**
 * 描述：值列表中的字符串条目类
 *
 */
public class TEStringValueItem extends TEValueItem
{
    /** 值 */
    private String value = null;

    /**
     * 构造方法
     * 
     * @param value
     *            值
     */
    public TEStringValueItem(final String value)
    {
        // The item type is fixed to STRING_TYPE so callers checking getType can tell it apart from
        // object items.
        super(STRING_TYPE);
        this.value = value;
    }

    /**
     * 获取字符串值。 注意：该方法只支持私有转换范围。
     * 
     * @return 值，失败则返回null。
     */
    public String getStringValue()
    {
        // 所有的字符必须在'\\'和'\'之内
        if (null == value)
        {
            // A null raw value gives null, the same result a malformed value gives.
            return null;
        }
        else if (0 == value.length())
        {
            return "";
        }

        // 以'\\'开始
        boolean bConverted = false;
        // bConverted is true right after an unpaired backslash, and the next character must then
        // be an escapable one. Example: raw "x\(1\)" decodes to "x(1)", while raw "x(1)" returns
        // null at the first '('.
        StringBuffer sTempValue = new StringBuffer();
        char ch;
        for (int iPos = 0; iPos < value.length(); iPos++)
        {
            ch = value.charAt(iPos);

            if ('\\' == ch)
            {
                // '\\'后面跟'\',则把'\'加进去
                if (bConverted)
                {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                // else：遇到'\'，标记后一个字符为转义字符
                else
                {
                    bConverted = true;
                }
            }
            else if (('(' == ch) || (')' == ch) || ('=' == ch) || ('|' == ch))
            {
                // '\\'后面跟'('或')'或'='或'|'，则是转换了的字符
                if (bConverted)
                {
                    sTempValue.append(ch);
                    bConverted = false;
                }
                else
                {
                    // An unescaped special character makes the whole value invalid, and nothing
                    // decoded so far is returned.
                    return null;
                }
            }
            else if ('\n' == ch)
            {
                // 描述中可直接换行，此时实际保存到文件中的为"\n"，因此如果之前是"\\"，则可直接添加换行而不抛出参数错误
                if (bConverted)
                {
                    // A newline is kept whether or not a backslash precedes it, so a backslash
                    // followed by a line break decodes to a bare line break.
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
                // '\\'后面跟其他字符，则失败
                if (bConverted)
                {
                    // Any other character after a backslash, such as a backslash followed by the
                    // letter n, is a bad escape.
                    return null;
                }
                sTempValue.append(ch);
            }
        }

        return sTempValue.toString();
    }

    /**
     * 获取值。 注意：该方法只支持私有转换范围。
     * 
     * @return 值，失败则返回null。
     */
    public String[] getValue()
    {
        // 所有的字符必须在'\\'和'\'之内
        if (null == value)
        {
            return null;
        }
        else
        {
            // Pieces are gathered in a Vector and copied into a String array at the end.
            Vector values = new Vector();
            if (0 == value.length())
            {
                values = null;
                String[] valueItems = new String[1];
                valueItems[0] = "";
                // An empty raw value yields a one-element array holding "", not an empty array.
                return valueItems;
            }

            // 以'\\'开始
            boolean bConverted = false;
            StringBuffer sTempValue = new StringBuffer();
            char ch;
            for (int iPos = 0; iPos < value.length(); iPos++)
            {
                ch = value.charAt(iPos);

                if ('\\' == ch)
                {
                    // '\\'后面跟'\',则把'\'加进去
                    if (bConverted)
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                    // else：遇到'\'，标记后一个字符为转义字符
                    else
                    {
                        bConverted = true;
                    }
                }
                else if (('(' == ch) || (')' == ch) || ('=' == ch))
                {
                    // '\\'后面跟'('或')'或'='，则是转换了的字符
                    if (bConverted)
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                    else
                    {
                        // An unescaped '(', ')' or '=' fails the whole split. Unlike in
                        // getStringValue, '|' is not in this set, because the next branch handles
                        // it as the separator.
                        values = null;
                        return null;
                    }
                }
                else if ('|' == ch)
                {
                    // '\\'后面跟'|'，则是转换了的字符；否则'|'为分隔符
                    if (bConverted)
                    {
                        sTempValue.append(ch);
                        bConverted = false;
                    }
                    else
                    {
                        // An unescaped '|' closes the current piece even when that piece is empty,
                        // so "a||b" gives ["a", "", "b"] and "a\|b|c" gives ["a|b", "c"].
                        values.add(sTempValue.toString());
                        sTempValue.setLength(0);
                    }
                }
                else
                {
                    // '\\'后面跟其他字符，则失败
                    if (bConverted)
                    {
                        // Newlines have no branch of their own here, so an escaped line break
                        // fails in this method although getStringValue accepts it.
                        values = null;
                        return null;
                    }
                    sTempValue.append(ch);
                }
            }
            // The last piece is added only when it is non-empty, so "a|" gives ["a"] with no
            // trailing empty entry.
            if (0 < sTempValue.length())
            {
                values.add(sTempValue.toString());
            }

            int iSize = values.size();
            String[] valueStrings = new String[iSize];
            for (int i = 0; i < iSize; i++)
            {
                valueStrings[i] = (String) values.elementAt(i);
            }

            return valueStrings;
        }
    }

    /**
     * 转换为字符串
     * 
     * @return 转换后的字符串
     */
    @Override
    public String toString()
    {
        // Returns the raw text with its escapes still in place, or null.
        return value;
    }
    
    /**
     * @param newValue 新值
     */
    public void setValue(final String newValue)
    {
       this.value = newValue;
    }

}
