/*
 * Holds the raw text of an object-type value, a '|'-separated list of description object names
 * with backslash escapes, and the area object those names are looked up in. getStringValue
 * unescapes the whole text as one string, while getValue splits it on unescaped '|' and resolves
 * each part to a TEDescObject of the area.
 */
package com.huawei.nglct.util.xml;

import java.util.Vector;

/**
 * 对象类型值列表包含一个或多个由管道分隔的字符串,每个字符串即代表一个描述对象的名字。
 * 对象类型条目支持转义字符(\),只有(\(),(\)),(\=),(\|)和(\\)可以作为一个一般字符来使用，其它字符前出现转义字符时
 * 解析失败；只有(\|)会被作为一个一般字符来使用,而(|)不会作为一个一般的字符来使用
 * 注意：条目名的任何一部分之前或之后的空格都将被丢掉
 *
 */
public class TEObjectValueItem extends TEValueItem
{
    private String sObjectNames = null;
    private TEAreaDescObject areaObject;
    /**
     * 对象类型的构造函数
     * @param newAreaObject 属性条目所从属的区域对象, 不能为null
     * @param sObjectName 对象类型的属性条目的多个值, 如果多个值采用'|'分隔
     */
    public TEObjectValueItem(TEAreaDescObject newAreaObject, String sObjectName) 
    { 
        super(1); 
        areaObject = newAreaObject;
        sObjectNames = sObjectName;
    } 
    
    /**
     * 获得逻辑意义上对象的名字，可以根据逻辑意义来获得对象的值
     */           
    public String getStringValue()
    {
        // The escape state is a one-step flag: a backslash sets it and the next character clears
        // it.
        if(null == sObjectNames)return null;
        char ch;
        boolean bConverted = false; 
        
        StringBuffer sTempValueBuff = new StringBuffer();
        
        for(int iPos = 0 ; iPos < sObjectNames.length() ; iPos++)
        {
            ch = sObjectNames.charAt(iPos);
            
            //把遇到的转义字符删除
            if('\\' == ch)
            {
                // Two backslashes in a row yield one literal backslash.
                if(bConverted)
                {
                    sTempValueBuff.append(ch);
                    bConverted = false;
                }
                else
                    bConverted = true;
                continue;
            }
        
            // '(', ')', '=' and '|' are kept only when escaped; unescaped, any of them makes the
            // whole result null, so "a\|b" gives "a|b" but "a|b" gives null.
            if('(' == ch || ')' == ch || '=' == ch || '|' == ch)
            {
                if(!bConverted)
                {
                    return null;
                }
                
                sTempValueBuff.append(ch);
                bConverted = false;
                continue;
            }
            
            // A backslash before any other character also gives null; a lone backslash at the very
            // end is dropped, since the loop ends with the flag still set.
            if(bConverted)
            {
                return null;
            }
            
            sTempValueBuff.append(ch);
            
         }
         
         return sTempValueBuff.toString();
    }            
    
    /**
     * 对象类型付值,返回多个分隔符分隔的字符串对应的描述对象的数组,
     * 其中描述对象来自从配置文件构造的区域对象
     * @return 原始对象的数组
     */
    public TEDescObject[] getValue()
    {
        Vector values = new Vector();
        // A null or empty raw text returns null rather than an empty array.
        if(null == sObjectNames || 0 == sObjectNames.length()) 
        {
            values = null;
            return null;
        }
        String sTempValue = "";
        char ch;
        boolean bConverted = false;
        
        TEDescObject descObjectTemp;
        for(int iPos = 0 ; iPos < sObjectNames.length() ; iPos++)
        {
            ch = sObjectNames.charAt(iPos);
            
            //把遇到的转义字符删除
            if('\\' == ch)
            {
                if(bConverted)
                {
                    sTempValue += ch;
                    bConverted = false;
                }
                else
                    bConverted = true;
                continue;
            }
        
            if('(' == ch || ')' == ch || '=' == ch )
            {
                if(!bConverted)
                {
                    values = null;
                    return null;
                }
                
                sTempValue += ch;
                bConverted = false;
                continue;
            }
            
            // An unescaped '|' closes the current name, which is trimmed and looked up; a name the
            // area does not know is left out, so "x | y" looks up "x" and "y".
            if('|' == ch)
            {
                if(bConverted)
                {
                    sTempValue += ch;
                    bConverted = false;
                }
                else
                {
                    sTempValue = sTempValue.trim();
                    descObjectTemp = areaObject.getDescObject(sTempValue);
                    if(null != descObjectTemp)
                    {
                        values.add(descObjectTemp);
                    }
                    sTempValue = "";
                }
                
                continue;
            }
            
            if(bConverted)
            {
                values = null;
                return null;
            }
            
            sTempValue += ch;
            
         }
         
         // The text after the last '|' is the final name, looked up only if non-empty after
         // trimming, so a trailing '|' adds nothing.
         sTempValue = sTempValue.trim();
         if(0 < sTempValue.length())
         {
             sTempValue = sTempValue.trim();
             descObjectTemp = areaObject.getDescObject(sTempValue);
             if(null != descObjectTemp)
             {
                 values.add(descObjectTemp);
             }
         }
         
         // The array holds only the names that resolved, so it can be empty, and a name repeated
         // in the text gives repeated entries.
         int iSize = values.size();
         TEDescObject [] descTemp = new TEDescObject [iSize];
         for(int i = 0; i < iSize; i++)
         {
             descTemp[i] = (TEDescObject)values.elementAt(i);
         }
         
         return descTemp;
    }
    
    /**
     * 取得对象类型的原始值
     * @return 原始值
     */
    public String toString()                      
    {              
        return sObjectNames;                         
    }                 
    
    
    /**
     * 设置对象类型的原始值
     * @param newValue 原始值, 不能为null
     */
    public void setValue(String newValue) 
    { 
        sObjectNames = newValue; 
    }    
}
