/*
 * Splits an MO link of the form name, operator, range (such as "Board=3") into its three parts, or
 * holds the parts as given. The split pattern and the operator lookup run separately over the same
 * text: the split yields name and range, while the operator is found by substring search with "!="
 * tested before "=". A malformed link raises MoVisitException with one fixed code.
 */
package com.huawei.core.basemo.model;

import com.huawei.core.basemo.exception.MoVisitException;

/**
 * MO链接解析结果：MOC名称、比较符和index范围
 */
public class MoUrlBean
{
    /**
     * 等于
     */
    public static final String EQUAL_REGULAR = "=";
    
    /**
     * 大于
     */
    public static final String MORE_REGULAR = ">";
    
    /**
     * 小于
     */
    public static final String LESS_REGULAR = "<";
    
    /**
     * 不等于
     */
    public static final String NOT_EQUAL_REGULAR = "!=";
    
    /**
     * 全部
     */
    public static final String ALL_RANGE = "*";
    
    /**
     * moc正则表达式
     */
    private static final String MO_URL_REGEX = EQUAL_REGULAR + "|" + MORE_REGULAR + "|" + LESS_REGULAR + "|"
        + NOT_EQUAL_REGULAR;
    
    /**
     * moc正则表达式分割结果长度
     */
    private static final int MO_URL_LENGTH = 2;
    
    /**
     * MOC名称
     */
    private String moc;
    
    /**
     * 比较符
     */
    private String regular;
    
    /**
     * index范围
     */
    private String range;
    
    /**
     * <默认构造函数>
     * @param moc
     * @param regular
     * @param range
     */
    public MoUrlBean(String moc, String regular, String range)
    {
        this.moc = moc;
        this.regular = regular;
        this.range = range;
    }
    
    /**
     * 从MO链接解析
     * @param mourl
     * @throws MoVisitException
     */
    public MoUrlBean(String mourl)
        throws MoVisitException
    {
        // The alternation is tried at each position, so in "a!=5" the "!" position matches "!="
        // and gives ["a","5"], while "a>=5" splits at both ">" and "=" into three parts and is
        // rejected below.
        String[] mocParts = mourl.split(MO_URL_REGEX);
        
        // Exactly two parts are required; String.split drops trailing empty strings, so "Board="
        // gives one part and fails, and a link with two operators gives three or more.
        if (mocParts.length == MO_URL_LENGTH)
        {
            this.moc = mocParts[0];
            this.range = mocParts[1];
            
            // The operator is looked up in the whole link rather than taken from the split, so
            // "Board=3" gives "=" here.
            String reg = parserRegular(mourl);
            if (null != reg)
            {
                this.regular = reg;
            }
            else
            {
                throw new MoVisitException(1090646019, mourl + " cannot find regular.");
            }
        }
        else
        {
            throw new MoVisitException(1090646019, mourl + " cannot be parser.");
        }
    }
    
    /**
     * 解析链接中的比较符
     * 
     * @param mourl
     * @return
     */
    private String parserRegular(String mourl)
    {
        // "!=" 包含 "="，须先判断
        if (mourl.contains(NOT_EQUAL_REGULAR))
        {
            return NOT_EQUAL_REGULAR;
        }
        else if (mourl.contains(EQUAL_REGULAR))
        {
            return EQUAL_REGULAR;
        }
        else if (mourl.contains(MORE_REGULAR))
        {
            return MORE_REGULAR;
        }
        else if (mourl.contains(LESS_REGULAR))
        {
            return LESS_REGULAR;
        }
        else
        {
            return null;
        }
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Rebuilds the link inside brackets, e.g. moc "Board", operator "=" and range "3" give
        // "[Board=3]".
        sb.append("[").append(moc).append(regular).append(range).append("]");
        return sb.toString();
    }
    
    public String getMoc()
    {
        return moc;
    }
    
    public String getRegular()
    {
        return regular;
    }
    
    public String getRange()
    {
        return range;
    }
    
}
